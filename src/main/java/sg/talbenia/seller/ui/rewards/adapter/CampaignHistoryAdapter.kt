/*
 * Shows campaign history as an outer list whose rows each hold a title and a nested list of
 * campaigns. Binding a row builds a fresh CampaignHistoryDetailAdapter over that row's campaign
 * entries, so each group renders its own list. The outer rows are read from data by position, so
 * whoever replaces data must also call a notify method for the list to redraw.
 */
package sg.talbenia.seller.ui.rewards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.talbenia.lib_network.lead.entity.CampaignHistoryEntity
import sg.talbenia.seller.databinding.ItemCampaignHistoryBinding

class CampaignHistoryAdapter(
    var context: Context,
    var data: List<CampaignHistoryEntity>
) :
    RecyclerView.Adapter<CampaignHistoryAdapter.CampaignHistoryViewHolder>() {

    class CampaignHistoryViewHolder(itemView: ItemCampaignHistoryBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        /**
         * Nullable copy of the constructor binding, set once in init; binding code reaches the
         * row's views through it.
         */
        var mItemView: ItemCampaignHistoryBinding? = null

        init {
            mItemView = itemView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignHistoryViewHolder {
        return CampaignHistoryViewHolder(
            ItemCampaignHistoryBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CampaignHistoryViewHolder, position: Int) {
        holder.mItemView?.let {
            val item = data[position]
            it.time.text = item.title
            // The nested list gets a new layout manager and adapter on every bind, so a recycled
            // holder never shows the entries of the row it held before.
            with(it.campaignHistoryDetailRecyclerview) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                (layoutManager as? LinearLayoutManager)?.isMeasurementCacheEnabled = false
                adapter =
                    CampaignHistoryDetailAdapter(context, item.campaign)
                itemAnimator = null
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
