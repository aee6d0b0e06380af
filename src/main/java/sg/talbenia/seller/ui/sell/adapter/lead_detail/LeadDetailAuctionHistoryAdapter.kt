/*
 * Shows an auction history as a list of dated groups, one row per entry in auctionHistory.items.
 * Each row shows the entry's date and a nested vertical list whose adapter,
 * MYLeadDetailTextAndImageAdapter, is built from that entry's own items.
 */
package sg.talbenia.seller.ui.sell.adapter.lead_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import sg.talbenia.lib_network.lead.entity.AuctionHistory
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ItemAuctionHistoryBinding

class LeadDetailAuctionHistoryAdapter(
    var context: Context,
    var auctionHistory: AuctionHistory
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Inflates the row layout and wraps its binding in the holder, so binding can reach the date
     * text and nested list directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView = LayoutInflater.from(context).inflate(R.layout.item_auction_history, parent, false)
        val mItemView = ItemAuctionHistoryBinding.bind(mView)
        return SellCarAuctionHistoryViewHold(mItemView)
    }

    /**
     * Each bind gives the nested list a fresh layout manager and adapter, so a recycled row shows
     * only the current entry's items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as SellCarAuctionHistoryViewHold
        item.recyclerView.layoutManager = LinearLayoutManager(item.recyclerView.context, RecyclerView.VERTICAL, false)
        // Turns off item animations in the nested list.
        item.recyclerView.itemAnimator = null

        auctionHistory?.items?.get(position)?.let {
            item.auctionDate.text = it.date

            val mAdapter = MYLeadDetailTextAndImageAdapter(context, it.items, null)
            item.recyclerView.adapter = mAdapter
        }
    }

    override fun getItemCount(): Int {
        return auctionHistory.items.size
    }

    /**
     * The inherited implementation returns 0 for every position, so all rows share one holder
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Caches the date view and nested list from the binding for use in onBindViewHolder.
     */
    class SellCarAuctionHistoryViewHold(itemView: ItemAuctionHistoryBinding) : RecyclerView.ViewHolder(itemView.root) {
        var mItemView: ItemAuctionHistoryBinding? = itemView
        var auctionDate: TextView = itemView.auctionDate
        var recyclerView: RecyclerView = itemView.auctionHistoryItemsRecyclerview
    }
}
