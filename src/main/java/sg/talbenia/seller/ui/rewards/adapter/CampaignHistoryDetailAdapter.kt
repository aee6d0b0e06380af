/*
 * Lists the campaigns inside one history group, showing each campaign's name and rewards earned,
 * and opens that campaign's detail screen when a row is tapped. Rewards are formatted as currency
 * using the country code of the stored user contact.
 */
package sg.talbenia.seller.ui.rewards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.lib_network.lead.entity.CampaignsEntity
import sg.talbenia.seller.databinding.ItemCampaignHistoryDetailBinding

class CampaignHistoryDetailAdapter(
    var context: Context,
    var data: ArrayList<CampaignsEntity>
) :
    RecyclerView.Adapter<CampaignHistoryDetailAdapter.CampaignHistoryDetailViewHolder>() {

    class CampaignHistoryDetailViewHolder(itemView: ItemCampaignHistoryDetailBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var mItemView: ItemCampaignHistoryDetailBinding? = null

        init {
            mItemView = itemView
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CampaignHistoryDetailViewHolder {
        return CampaignHistoryDetailViewHolder(
            ItemCampaignHistoryDetailBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CampaignHistoryDetailViewHolder, position: Int) {
        // Each bind replaces the click listener, so a recycled row opens the campaign now at its
        // position rather than the one it showed before.
        holder.mItemView?.let { view ->
            val item = data[position]
            view.root.setOnClickListener {
                SellerRouterPath.launchCampaignDetail(item.campaign_id)
            }
            view.campaignName.text = item.campaign_name
            // A null rewards_earned shows a dash; otherwise the value is turned into a BigDecimal
            // and formatted, with the country code passed on as null when getUserContact returns
            // no contact.
            view.rewardsEarned.text =
                item.rewards_earned?.let {
                    val user = UserHelper.getUserContact()
                    FormatUtil.getTextWithCurrencyFillInSellFlow(
                        user?.countryCode, BigDecimal(it)
                    )
                } ?: "-"
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
