/*
 * Lists collapsible detail sections, using each section's sectionType as its title and showing its
 * content in a nested list. The nested adapter is chosen by matching that title against the
 * SellerCarDetailSectionType titles. Tapping a header flips isExpandable on the item in data and
 * rebinds that position. The rebind then swaps the arrow drawable and shows or hides the nested
 * list. Expansion state therefore lives in the shared data objects rather than in the holders.
 */
package sg.talbenia.seller.ui.sell.adapter.lead_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.DetailSectionItemBinding
import sg.talbenia.seller.entity.SellerCarDetailSectionData
import sg.talbenia.seller.entity.SellerCarDetailSectionType

class LeadDetailGroupAdapter(
    var context: Context,
    var data: List<SellerCarDetailSectionData>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView =
            LayoutInflater.from(context).inflate(R.layout.detail_section_item, parent, false)
        val mItemView = DetailSectionItemBinding.bind(mView)
        return SellCarDetailSectionViewHold(mItemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as SellCarDetailSectionViewHold

        // Inside this block, `it` is the section being bound.
        data[position].let {
            item.sectionTitle.text = it.sectionType

            // The click lambda names its view parameter `_`, so `it` still refers to the section
            // data rather than the clicked view.
            item.sectionLayout.setOnClickListener {_ ->
                it.isExpandable = !it.isExpandable
                // Rebinds only this row, which reapplies the arrow and visibility from the new
                // flag value.
                notifyItemChanged(position)
            }

            // For example, a section with isExpandable true gets the open arrow and a visible
            // list. When the flag is false, it gets the close arrow and the list is GONE, taking
            // no space.
            when (it.isExpandable) {
                true -> {
                    item.arrowImage.setBackgroundResource(R.drawable.ic_expandable_open)
                    item.itemRecyclerView.visibility = View.VISIBLE
                }

                else -> {
                    item.arrowImage.setBackgroundResource(R.drawable.ic_expandable_close)
                    item.itemRecyclerView.visibility = View.GONE
                }
            }

            item.itemRecyclerView.apply {
                // Turning off the measurement cache makes the layout manager measure nested
                // children again on each layout rather than reuse earlier sizes.
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
                    isMeasurementCacheEnabled = false
                }
                itemAnimator = null
            }

            // CAR_DETAILS, OFFERS and PAYMENT_DETAILS all use the text-and-image adapter, while
            // AUCTION_HISTORY uses LeadDetailAuctionHistoryAdapter.
            when (it.sectionType) {
                SellerCarDetailSectionType.CAR_DETAILS.title,
                SellerCarDetailSectionType.OFFERS.title,
                SellerCarDetailSectionType.PAYMENT_DETAILS.title -> {
                    // These section types require a non-null section, because `!!` throws a
                    // NullPointerException otherwise. The section's files are passed alongside its
                    // items.
                    val mAdapter = MYLeadDetailTextAndImageAdapter(
                        context,
                        it.section!!.items,
                        it.files
                    )
                    item.itemRecyclerView.adapter = mAdapter
                }

                SellerCarDetailSectionType.AUCTION_HISTORY.title -> {
                    // An AUCTION_HISTORY section requires a non-null auctionHistory, because `!!`
                    // throws otherwise.
                    val mAdapter = LeadDetailAuctionHistoryAdapter(
                        context,
                        it.auctionHistory!!
                    )
                    item.itemRecyclerView.adapter = mAdapter
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Caches the title, nested list, clickable header and arrow views from the binding.
     */
    class SellCarDetailSectionViewHold(itemView: DetailSectionItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        var mItemView: DetailSectionItemBinding? = itemView
        var sectionTitle: TextView = itemView.sectionTitle
        var itemRecyclerView: RecyclerView = itemView.itemRecyclerview
        var sectionLayout: View = itemView.sectionLayout
        var arrowImage: ImageView = itemView.expandableArrowImg
    }
}
