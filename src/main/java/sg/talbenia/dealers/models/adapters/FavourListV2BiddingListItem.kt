/*
 * Renders one bidder's name and price row in a favourite auction's bidding list, and opens the
 * auction detail when the row is tapped. A permission check decides whether the price is shown
 * plainly or blurred. A blurred price opens an account verification popup on tap unless the
 * contact's country code passes isThaiCode. Styling depends on index: row 0 gets 15sp text in the
 * title colour and a green marker on the user's own bid, and later rows get 14sp grey text and a
 * red marker. Font, size, colour and marker visibility are set again on every bind, because row
 * views are recycled.
 */
package sg.talbenia.dealers.models.adapters

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.items.AbstractItem

import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.ui.forms.VerifyAccountPopupActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.IntentUtil
import sg.talbenia.dealers.utils.isThaiCode

/**
 * <pre>
 * bidding list item.
 *
</pre> *
 */
class FavourListV2BiddingListItem(
    var nameStr: String?,
    var priceStr: String?,
    var isYourSelf: Boolean,
    var index: Int,
    var auctionId: String?,
    var auctionTitle: String?,
    var auctionStatus: String?,
    var mContext: Context?
) :
    AbstractItem<FavourListV2BiddingListItem.BiddingItemViewHolder>() {
    override val type: Int
        get() = 0

    override val layoutRes: Int
        get() = R.layout.item_bidding_list_favourite_v2

    override fun getViewHolder(v: View): BiddingItemViewHolder {
        return BiddingItemViewHolder(v)
    }

    override fun bindView(holder: BiddingItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.name?.text = nameStr
        holder.price?.text = priceStr
        // Each bind either removes or applies the blur filter, so a recycled price view does not
        // keep the previous item's filter state.
        if (Permissions.allowedToShowPricesFavourV2()) {
            holder.price?.let { FormatUtil.removeFilter(it) }
        } else {
            holder.price?.let { price ->
                FormatUtil.applyBlurFilter(price)
                // With no contact, the null country code is still passed to isThaiCode. When that
                // check fails, the tap starts the verification popup from the price view's
                // context; otherwise the tap does nothing.
                price.setOnClickListener {
                    val userContact = UserHelper.getUserContact()
                    if (!userContact?.countryCode.isThaiCode()) {
                        VerifyAccountPopupActivity_
                            .intent(price.context)
                            .start()
                    }
                }
            }
        }

        // Index 0 gets larger text, a medium name and a bold price, all in the title colour. Later
        // rows get smaller grey text with medium weight. Both branches set every property
        // explicitly, so a recycled view does not carry the other branch's look.
        if (index == 0) {
            if (holder.name != null) {
                holder.name?.updateFont(
                    holder.name!!.context,
                    CustomFont.FontWeight.MEDIUM
                )
                holder.name?.textSize = 15f
                holder.name?.setTextColor(
                    ContextCompat.getColor(
                        holder.name!!.context,
                        R.color.bidding_list_item_title
                    )
                )
            }
            if (holder.price != null) {
                holder.price?.textSize = 15f
                holder.price?.updateFont(
                    holder.price!!.context,
                    CustomFont.FontWeight.BOLD
                )
                holder.price?.setTextColor(
                    ContextCompat.getColor(
                        holder.price!!.context,
                        R.color.bidding_list_item_title
                    )
                )
            }
            // The marker gets a bold font and a green background on row 0. When it is not shown,
            // it is made INVISIBLE rather than GONE, so it keeps its space in the layout.
            if (isYourSelf) {
                if (holder.yourself != null) {
                    holder.yourself?.visibility = View.VISIBLE
                    holder.yourself?.updateFont(
                        holder.yourself!!.context,
                        CustomFont.FontWeight.BOLD
                    )
                    holder.yourself?.setBackground(
                        holder.itemView.context.getDrawable(
                            R.drawable.bg_favourite_list_yourself_green
                        )
                    )
                }
            } else {
                if (holder.yourself != null) {
                    holder.yourself?.visibility = View.INVISIBLE
                }
            }
        } else {
            if (holder.name != null) {
                holder.name?.updateFont(
                    holder.name!!.context,
                    CustomFont.FontWeight.MEDIUM
                )
                holder.name?.textSize = 14f
                holder.name?.setTextColor(
                    ContextCompat.getColor(
                        holder.name!!.context,
                        R.color.bidding_countdown_grey
                    )
                )
            }
            if (holder.price != null) {
                holder.price?.textSize = 14f
                holder.price?.updateFont(
                    holder.price!!.context,
                    CustomFont.FontWeight.MEDIUM
                )
                holder.price?.setTextColor(
                    ContextCompat.getColor(
                        holder.price!!.context,
                        R.color.bidding_countdown_grey
                    )
                )
            }
            // Later rows show the same marker with a medium font and a red background.
            if (isYourSelf) {
                if (holder.yourself != null) {
                    holder.yourself?.visibility = View.VISIBLE
                    holder.yourself?.updateFont(
                        holder.yourself!!.context,
                        CustomFont.FontWeight.MEDIUM
                    )
                    holder.yourself?.setBackground(
                        holder.itemView.context.getDrawable(
                            R.drawable.bg_favourite_list_yourself_red
                        )
                    )
                }
            } else {
                // Only later rows that are not the user's own reset rl_bg to white. No other
                // branch touches that background.
                if (holder.rlBg != null) {
                    holder.rlBg?.setBackground(
                        holder.itemView.context.getDrawable(R.color.white)
                    )
                }
                if (holder.yourself != null) {
                    holder.yourself?.visibility = View.INVISIBLE
                }
            }
        }
        // A tap does nothing unless the permission check passes. When it passes, an analytics
        // event carrying the auction id, the title and the contact's country id is sent first, and
        // then the detail screen opens.
        holder.layout?.setOnClickListener {
            if (Permissions.allowedToLoadGlobalAuctionDetail()) {
                // Analytics errors are swallowed so they cannot stop the navigation below.
                try {
                    val userContact = UserHelper.getUserContact()
                    AnalyticsHelper.getInstance().sendRudderTrack(
                        "clicked_favourite_auction",
                        "favourite_listing",
                        auctionId,
                        auctionTitle,
                        null,
                        null,
                        null,
                        userContact?.countryId,
                        null,
                        null
                    )

                } catch (e: Exception) {
                    //nothing
                }
                // Navigation uses the mContext passed in at construction, not the tapped view's
                // context, and passes false as the last argument.
                IntentUtil.toV2Detail(
                    mContext,
                    auctionId,
                    auctionStatus,
                    false
                )
            }
        }
    }

    /**
     * Every view is looked up as nullable, and bindView guards each use with a null check or a
     * safe call.
     */
    class BiddingItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var price: CustomFont? = view.findViewById<View>(R.id.price) as CustomFont?
        var name: CustomFont? = view.findViewById<View>(R.id.name) as CustomFont?
        var yourself: CustomFont? = view.findViewById<View>(R.id.yourself) as CustomFont?
        var rlBg: RelativeLayout? = view.findViewById<View>(R.id.rl_bg) as RelativeLayout?
        var layout: LinearLayout? = view.findViewById<View>(R.id.layout) as LinearLayout?
    }
}
