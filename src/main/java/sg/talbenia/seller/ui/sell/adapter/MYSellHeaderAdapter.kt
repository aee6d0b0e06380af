/*
 * Shows at most one campaign banner row above the sell list. setHeader stores the banner and
 * refreshes the list, and the row count depends on whether the banner has message text. Each
 * holder gets the adapter's tabName. When the user taps "find out" on a banner that has a
 * campaignId, the holder sends a tracking event with that tab name and the campaign data, then
 * opens the campaign detail screen through the router.
 */
package sg.talbenia.seller.ui.sell.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.lib_network.lead.entity.CampaignBanner
import sg.talbenia.seller.databinding.ItemSellLeadHeadBinding

class MYSellHeaderAdapter(private val tabName: String) : RecyclerView.Adapter<MYSellHeaderAdapter.HeaderViewHolder>() {

    private var header: CampaignBanner? = null

    fun setHeader(header: CampaignBanner?) {
        this.header = header
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return HeaderViewHolder.from(parent, tabName)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bind(header)
    }

    /**
     * A null header, a null message and an empty message all give 0 rows, so bind never runs with
     * nothing to show.
     */
    override fun getItemCount(): Int = if (header?.message.isNullOrEmpty()) 0 else 1

    class HeaderViewHolder(
        val binding: ItemSellLeadHeadBinding,
        private val tabName: String
        ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(header: CampaignBanner?) {
            header?.apply {
                binding.tvTitle.text = message
                // The listener is set again on every bind, so it always reads the banner bound
                // last. A banner without a campaignId makes the tap do nothing: no event is sent
                // and no navigation happens.
                binding.tvFindOut.setOnClickListener {
                    campaignId?.let {
                        MYEventTrackHelper.sendTrackEvent(
                            MyEventTrack.CLICKED_CAMPAIGN_FIND_OUT, hashMapOf(
                                "tab" to tabName,
                                "campaign_id" to it.toString(),
                                "campaign name" to campaignName.toString(),
                            )
                        )
                        // Navigation runs after the tracking event, so the event is sent even if
                        // the detail screen fails to open.
                        navigateToCampaignDetails(it)
                    }
                }
            }
        }

        private fun navigateToCampaignDetails(campaignId: Int) {
            SellerRouterPath.launchCampaignDetail(campaignId.toString())
        }

        companion object {
            fun from(parent: ViewGroup, tabName: String): HeaderViewHolder {
                val binding = ItemSellLeadHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HeaderViewHolder(binding, tabName)
            }
        }
    }
}
