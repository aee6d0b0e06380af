/*
 * Holds the full details of one campaign. Each property is tied to its snake_case JSON key by
 * Gson's @SerializedName, so the Kotlin names can differ from the wire names.
 */
package sg.talbenia.lib_network.lead.entity

import com.google.gson.annotations.SerializedName

/**
 * Dates stay as raw strings and reward counts as Ints. Gson does not enforce Kotlin non-null
 * types, so a missing key can leave a property null.
 */
data class CampaignDetail(

    @SerializedName("id") val id: Int,
    @SerializedName("campaign_id") val campaignId: Int,
    @SerializedName("campaign_name") val campaignName: String,
    @SerializedName("campaign_about") val campaignAbout: List<String>,
    @SerializedName("campaign_active") val campaignActive: Boolean,
    @SerializedName("campaign_challenge") val campaignChallenges: List<CampaignChallenge>,
    @SerializedName("campaign_terms") val campaignTerms: List<String>,
    @SerializedName("description_text") val descriptionText: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("rewards_earned") val rewardsEarned: Int,
    @SerializedName("total_rewards") val totalRewards: Int,
)
