/*
 * Keeps its own copy of the tiles, which setData replaces as a whole and setBadgeCount looks up by
 * tabName. A badge update redraws one position only, while setData redraws everything. Each bind
 * sets the icon, title, badge and click handler, and a click passes the clicked view's context to
 * that tile's own listener.
 */
package sg.talbenia.dealers.ui.home.seller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.talbenia.dealers.databinding.ItemSellerHomepageNavIconBinding
import sg.talbenia.dealers.models.objects.SellerHomeNavIcon

/**
 * The seller home tiles: icon, title and a badge with the count of the sell status the tile opens.
 */
class NavIconAdapter : RecyclerView.Adapter<NavIconAdapter.NavIconViewHolder>() {

    private val data = ArrayList<SellerHomeNavIcon>()

    fun setData(icons: List<SellerHomeNavIcon>) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        data.clear()
        data.addAll(icons)
        notifyDataSetChanged()
    }

    /**
     * Position of the tile whose tabName is name, or -1 when no tile has it.
     */
    fun getDataIndex(name: String): Int = data.indexOfFirst { it.tabName == name }

    /**
     * Sets the badge of the tile whose tabName is name; other tiles keep theirs.
     */
    fun setBadgeCount(count: Int, name: String) {
        val index = getDataIndex(name)
        // A name that matches no tile is ignored.
        if (index < 0) return
        // The count is written onto the shared tile object, so it lasts until setData brings in
        // new objects.
        data[index].badgeCount = count
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavIconViewHolder {
        val binding = ItemSellerHomepageNavIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NavIconViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NavIconViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    class NavIconViewHolder(val binding: ItemSellerHomepageNavIconBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(icon: SellerHomeNavIcon) {
            binding.ivIcon.setImageResource(icon.src)
            binding.tvTitle.setText(icon.title)
            // Rows are recycled, so the badge is hidden explicitly; otherwise a reused row could
            // keep another tile's count.
            if (icon.shouldShowBadge()) {
                binding.tvBadge.text = icon.badgeCount.toString()
                binding.tvBadge.visibility = View.VISIBLE
            } else {
                binding.tvBadge.visibility = View.GONE
            }
            binding.root.setOnClickListener { icon.onCLickListener.onClick(it.context) }
        }
    }
}
