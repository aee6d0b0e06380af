/*
 * Shows a list of plain strings, one per row, with an optional bullet before each. Whether bullets
 * show is fixed for the adapter at construction, while setData swaps the strings and redraws the
 * whole list.
 */
package sg.talbenia.seller.ui.rewards.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.talbenia.seller.databinding.ItemTextBinding

class SimpleTextAdapter(
    private val hasBulletPoint: Boolean
) : RecyclerView.Adapter<SimpleTextAdapter.ViewHolder>() {

    /**
     * Empty until setData is called, so nothing shows before then.
     */
    private var items: List<String> = ArrayList()

    fun setData(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            item = items[position],
            hasBulletPoint = hasBulletPoint
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(
        private val binding: ItemTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: String,
            hasBulletPoint: Boolean
        ) {
            binding.apply {
                // GONE rather than INVISIBLE, so rows without bullets do not keep the bullet's
                // space.
                tvBulletPoint.visibility = if (hasBulletPoint) View.VISIBLE else View.GONE
                tvDescription.text = item
            }
        }

        companion object {
            /**
             * Inflates with attachToParent false because RecyclerView adds the row view to the
             * parent itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val binding = ItemTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }
}
