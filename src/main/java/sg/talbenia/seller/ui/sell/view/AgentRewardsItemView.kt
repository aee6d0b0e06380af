/*
 * Shows one agent rewards campaign card built from an AgentRewardsEntity. The view is hidden after
 * construction. loadData fills in the name, the new badge, the earned and total rewards and the
 * end date, then makes the view visible, and hideView hides it again. Tapping the card logs a
 * campaign click event and, when the entity has an id, opens that campaign's detail page.
 */
package sg.talbenia.seller.ui.sell.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import java.math.BigDecimal
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.DateTimeUtils
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.lib_network.lead.entity.AgentRewardsEntity
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ItemAgentRewardsBinding

class AgentRewardsItemView : LinearLayout {
    private var itemAgentRewardsBinding: ItemAgentRewardsBinding? = null

    constructor(context: Context?) : super(context, null) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initView()
    }

    private fun initView() {
        itemAgentRewardsBinding = ItemAgentRewardsBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_agent_rewards, this)
        )

        visibility = GONE
    }

    fun hideView() {
        visibility = GONE
    }

    fun loadData(entity: AgentRewardsEntity) {
        visibility = VISIBLE
        itemAgentRewardsBinding?.let {
            // The listener is replaced on each loadData call, so it always uses the latest entity.
            // The tracking event sends campaign_id, while navigation uses id.
            it.root.setOnClickListener {
                MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_CAMPAIGN_CARD, hashMapOf(
                    "tab" to "agent rewards",
                    "campaign_id" to entity.campaign_id,
                    "campaign name" to entity.campaign_name
                ))

                entity.id?.let { campaignId ->
                    SellerRouterPath.launchCampaignDetail(campaignId)
                }
            }

            it.campaignName.text = entity.campaign_name
            // Only an explicit true counts as viewed. A false or null value shows the new icon at
            // the end of the name.
            if (entity.has_viewed == true) {
                it.campaignName.setCompoundDrawables(null, null, null, null)
            } else {
                val iconNew = context.resources.getDrawable(R.drawable.ic_agent_rewards_item_new, null)
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size first.
                iconNew.setBounds(0, 0, iconNew.minimumWidth, iconNew.minimumHeight)
                it.campaignName.setCompoundDrawables(null, null, iconNew, null)
            }

            // A null amount shows "-". Otherwise the value is wrapped in a BigDecimal and
            // formatted with the signed-in user's country code, which may itself be null.
            it.rewardsEarned.text = entity.rewards_earned?.let { rewards ->
                FormatUtil.getTextWithCurrencyFillInSellFlow(UserHelper.getUserContact()?.countryCode, BigDecimal(rewards))
            } ?: "-"

            it.totalRewards.text = entity.total_rewards?.let { rewards ->
                FormatUtil.getTextWithCurrencyFillInSellFlow(UserHelper.getUserContact()?.countryCode, BigDecimal(rewards))
            } ?: "-"

            // end_date is read as a UTC timestamp in the yyyyMMdd_T_HHmmss_SSSSSS format,
            // converted to local time and shown in the hhmma_ddMMMyyyy pattern. A null date shows
            // "-".
            it.rewardsEndDate.text = entity.end_date?.let { endDate ->
                DateTimeUtils.convertDate(DateTimeUtils.convertUTCToLocalDate(
                    DateTimeUtils.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS,
                    endDate
                ), DateTimeUtils.DateFormatType.hhmma_ddMMMyyyy)
            } ?: "-"
        }
    }
}
