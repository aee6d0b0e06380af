/*
 * Shows agent reward entries in rows that each hold two alternate layouts. The first position
 * shows the active-campaigns header and hides the card, and every later position shows the card
 * and passes its entity to layoutAgentRewards.loadData.
 */
package sg.talbenia.seller.ui.sell.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.talbenia.lib_network.lead.entity.AgentRewardsEntity
import sg.talbenia.seller.databinding.ItemSellAgentRewardsBinding

class MYAgentRewardsAdapter(var context: Context, var data: List<AgentRewardsEntity>) :
    RecyclerView.Adapter<MYAgentRewardsAdapter.AgentRewardsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentRewardsViewHolder {
        val binding = ItemSellAgentRewardsBinding.inflate(LayoutInflater.from(context), parent, false)
        return AgentRewardsViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: AgentRewardsViewHolder, position: Int) {
        val binding = holder.mItemView ?: return

        val entity = data[position]
        // Position 0's entity is read but never passed to loadData, so the first list item only
        // fills the header slot.
        if (position == 0) {
            // Both layouts are set on each bind because a recycled holder may come from either
            // kind of position.
            binding!!.layoutActiveCampaigns.visibility = View.VISIBLE
            binding!!.layoutCardView.visibility = View.GONE
        } else {
            binding!!.layoutActiveCampaigns.visibility = View.GONE
            binding!!.layoutCardView.visibility = View.VISIBLE
            binding!!.layoutAgentRewards.loadData(entity)
        }
    }

    override fun getItemCount() = data.size

    class AgentRewardsViewHolder(itemView: ItemSellAgentRewardsBinding) : RecyclerView.ViewHolder(itemView.root) {
        var mItemView: ItemSellAgentRewardsBinding? = itemView
    }
}
