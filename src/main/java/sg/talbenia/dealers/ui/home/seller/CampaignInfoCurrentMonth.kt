package sg.talbenia.dealers.ui.home.seller

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The agent's campaign rewards for the current month: whether a campaign is running, and the
 * amount earned so far as text with its currency.
 */
@Keep
data class CampaignInfoCurrentMonth(
    @SerializedName("has_active_campaign")
    val hasActiveCampaign: Boolean = false,
    @SerializedName("rewards_earned")
    val rewardsEarned: String = ""
)
