/*
 * Carries one campaign row with every field, including rewards and dates, as String.
 */
package sg.talbenia.lib_network.lead.entity

data class CampaignsEntity(
    val id: String,
    var campaign_id: String,
    val campaign_name: String,
    val rewards_earned: String,
    val end_date: String
)
