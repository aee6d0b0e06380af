/*
 * Shows one bidder row in a FastAdapter list of bids, with a name, a price, an optional
 * depreciation line and a "yourself" badge. The adapter calls getViewHolder once per new row view,
 * and the holder looks up its child views then. The adapter calls bindView each time a row is
 * shown, and bindView restyles the row from the item's fields. The row at index 0 gets bold 20sp
 * text. Every other row gets medium 17sp text.
 */
package sg.talbenia.dealers.models

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont

class SGBiddingListItem(var nameStr: String?,
                        var priceStr: String?,
                        var isYourSelf: Boolean,
                        var index: Int,
                        var depreciation: String?,
) : AbstractItem<SGBiddingListItem.BiddingItemViewHolder>() {

    override fun getViewHolder(v: View): BiddingItemViewHolder {
        return BiddingItemViewHolder(v)
    }

    /**
     * Every instance reports view type 0, so FastAdapter treats all these rows as one view type
     * and may hand any of them a recycled holder.
     */
    override val type: Int
        get() = 0

    override val layoutRes: Int
        get() = R.layout.view_sg_v2_bidding_list

    /**
     * Each branch below sets the font, size, background and badge visibility again, so a recycled
     * holder keeps none of the style of the row it showed before.
     */
    override fun bindView(holder: BiddingItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        holder.name?.text = nameStr
        holder.price?.text = priceStr
        // A null depreciation hides the line. Any other value, even an empty string, is formatted
        // into the sg_v2_depreciation string resource and shown.
        if (depreciation == null) {
            holder.depreciation?.visibility = View.GONE
        } else {
            holder.depreciation?.let {
                it.text = it.context.getString(R.string.sg_v2_depreciation, depreciation)
                it.visibility = View.VISIBLE
            }
        }

        // Index 0 is the top-styled row, for example the first bid in the list. Any other index,
        // negative ones included, takes the medium styling.
        if (index == 0) {
            holder.name?.updateFont(holder.name!!.context, CustomFont.FontWeight.BOLD)
            holder.name?.textSize = 20f
            holder.price?.textSize = 20f
            holder.price?.updateFont(holder.price!!.context, CustomFont.FontWeight.BOLD)
            // For the current user's own bid, the row background and the badge use the "one"
            // colour and drawable. For other users, the background is white and the badge is
            // hidden.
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
     * Holds nullable references to the row's child views, looked up once when the holder is
     * created. bindView uses safe calls, so a missing id leaves that view untouched.
     */
    open class BiddingItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var price: CustomFont? = view.findViewById(R.id.price)
        var name: CustomFont? = view.findViewById(R.id.name)
        var yourself: CustomFont? = view.findViewById(R.id.yourself)
        var rlBg: RelativeLayout? = view.findViewById(R.id.rl_bg)
        var depreciation: CustomFont? = view.findViewById(R.id.depreciation)
    }
}
