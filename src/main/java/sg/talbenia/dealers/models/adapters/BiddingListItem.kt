/*
 * Shows one bidder row in a FastAdapter list of bids, with a name, a price and a "yourself" badge
 * marking the current user's bid. The adapter creates a BiddingItemViewHolder per row view and
 * then calls bindView to style the row from the item's fields. Index 0 picks the bold 20sp look
 * and the "one" background. Any other index picks the medium 17sp look and the "two" background.
 */
package sg.talbenia.dealers.models.adapters

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont

class BiddingListItem(var nameStr: String?,
                      var priceStr: String?,
                      var isYourSelf: Boolean,
                      var index: Int) : AbstractItem<BiddingListItem.BiddingItemViewHolder>() {

    override fun getViewHolder(v: View): BiddingItemViewHolder {
        return BiddingItemViewHolder(v)
    }

    /**
     * Every instance reports view type 0, so FastAdapter may reuse any of these holders for any
     * row of this kind.
     */
    override val type: Int
        get() = 0

    override val layoutRes: Int
        get() = R.layout.view_bidding_list

    /**
     * Both branches set the fonts, sizes, background and badge visibility again, because a
     * recycled holder would otherwise keep the previous row's styling.
     */
    override fun bindView(holder: BiddingItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        holder.name?.text = nameStr
        holder.price?.text = priceStr


        // For example, index 0 gives bold 20sp name and price text. Index 3 gives medium 17sp
        // text.
        if (index == 0) {
            holder.name?.updateFont(holder.name!!.context, CustomFont.FontWeight.BOLD)
            holder.name?.textSize = 20f
            holder.price?.textSize = 20f
            holder.price?.updateFont(holder.price!!.context, CustomFont.FontWeight.BOLD)
            // Only the user's own bid gets a coloured background and a visible badge whose font
            // weight matches the row. Other bids get a white background and a hidden badge.
            if (isYourSelf) {
                holder.rlBg?.background = holder.itemView.context.getDrawable(R.color.bidding_list_item_bg_one)
                holder.yourself?.apply {
                    visibility = View.VISIBLE
                    updateFont(context, CustomFont.FontWeight.BOLD)
                    background = holder.itemView.context.getDrawable(R.drawable.bg_bidding_list_item_yourself_one)
                }
            } else {
                holder.rlBg?.background = holder.itemView.context.getDrawable(R.color.white)
                holder.yourself?.visibility = View.GONE
            }
        } else {
            holder.name?.updateFont(holder.name!!.context, CustomFont.FontWeight.MEDIUM)
            holder.name?.textSize = 17f
            holder.price?.textSize = 17f
            holder.price?.updateFont(holder.price!!.context, CustomFont.FontWeight.MEDIUM)
            if (isYourSelf) {
                holder.rlBg?.background = holder.itemView.context.getDrawable(R.color.bidding_list_item_bg_two)
                holder.yourself?.apply {
                    visibility = View.VISIBLE
                    updateFont(context, CustomFont.FontWeight.MEDIUM)
                    background = holder.itemView.context.getDrawable(R.drawable.bg_bidding_list_item_yourself_two)
                }
            } else {
                holder.rlBg?.background = holder.itemView.context.getDrawable(R.color.white)
                holder.yourself?.visibility = View.GONE
            }
        }
    }

    /**
     * Looks up the row's child views once, when the holder is created. They are nullable, and
     * bindView uses safe calls, so a layout without one of these ids leaves that view unstyled.
     */
    class BiddingItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var price: CustomFont? = view.findViewById(R.id.price)
        var name: CustomFont? = view.findViewById(R.id.name)
        var yourself: CustomFont? = view.findViewById(R.id.yourself)
        var rlBg: RelativeLayout? = view.findViewById(R.id.rl_bg)
    }
}
