/*
 * Groups a mutable list of CampaignsEntity rows under one title string.
 */
package sg.talbenia.lib_network.lead.entity

import java.util.ArrayList

data class CampaignHistoryEntity(
    val title: String,
    var campaign: ArrayList<CampaignsEntity>
)
