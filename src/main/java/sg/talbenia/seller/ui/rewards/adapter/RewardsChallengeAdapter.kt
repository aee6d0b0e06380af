/*
 * Lists a campaign's challenges, each as a rank number and a description, styled by one shared
 * active flag. Active lists use the regular challenge icon and primary color; inactive ones use
 * the expired icon and expired color. setData replaces the list and the flag together and redraws
 * every row.
 */
package sg.talbenia.seller.ui.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.lib_network.lead.entity.CampaignChallenge
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ItemCampaignChallengeBinding

class RewardsChallengeAdapter : RecyclerView.Adapter<RewardsChallengeAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list shows nothing until setData is called.
     */
    private var challenges: List<CampaignChallenge> = ArrayList()
    /**
     * One flag for the whole list, not per item; it defaults to active.
     */
    private var isActive = true

    fun setData(
        challenges: List<CampaignChallenge>,
        isActive: Boolean = true,
        ) {
        this.challenges = challenges
        this.isActive = isActive
        // A full refresh is needed because a flag change restyles every row, not only the rows
        // whose items changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            item = challenges[position],
            isActive = isActive
        )
    }

    override fun getItemCount(): Int {
        return challenges.size
    }

    class ViewHolder(
        private val binding: ItemCampaignChallengeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Icon and text color are set on every bind, in both branches, so a recycled holder never
         * keeps the style of an earlier list.
         */
        fun bind(
            item: CampaignChallenge,
            isActive: Boolean
        ) {
            val context = binding.root.context
            val icon = if (isActive)
                R.drawable.ic_campaign_challenge
            else R.drawable.ic_campaign_challenge_expired
            val textColor = context.getResourceColor(
                if (isActive)
                    R.color.colorPrimary
                else R.color.colorCampaignExpired
            )
            binding.apply {
                ivRankBg.setImageResource(icon)
                tvRank.setTextColor(textColor)
                tvRank.text = item.rank.toString()
                tvDescription.text = item.challenge
            }
        }

        /**
         * Inflates with attachToParent false because RecyclerView adds the row view to the parent
         * itself.
         */
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = ItemCampaignChallengeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }
}
