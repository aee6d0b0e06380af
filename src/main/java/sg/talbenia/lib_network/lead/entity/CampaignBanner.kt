/*
 * Holds a campaign banner; Gson maps snake_case JSON keys to the camelCase properties.
 */
package sg.talbenia.lib_network.lead.entity

import com.google.gson.annotations.SerializedName

data class CampaignBanner(
    @SerializedName("campaign_id")
    val campaignId: Int?,
    @SerializedName("campaign_name")
    val campaignName: String?,
    @SerializedName("message")
    val message: String?)
