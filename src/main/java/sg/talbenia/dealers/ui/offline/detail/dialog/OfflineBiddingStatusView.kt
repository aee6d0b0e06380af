/*
 * Shows or hides an overlay child that marks an auction as closed or revealing a snap bid. The
 * overlay and its title are assigned from outside and may be null, so each step checks them first.
 * settingView gives the overlay an exact size; the bid panel calls it once layout has measured its
 * container. The two show methods make the overlay clickable, match it to this view's visibility
 * and set the title; the two hide methods set it GONE and not clickable.
 */
package sg.talbenia.dealers.ui.offline.detail.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import sg.talbenia.dealers.R

open class OfflineBiddingStatusView : RelativeLayout {
    @JvmField
    var auctionEnd: RelativeLayout? = null

    @JvmField
    var auctionEndTitle: TextView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun init() {}

    /**
     * Reassigning the layout params, not just changing their fields, makes Android lay the overlay
     * out again. For example, 1080 by 400 pixels gives an overlay of exactly that size.
     */
    fun settingView(viewWidth: Int, viewHeight: Int) {
        var layoutParams: ViewGroup.LayoutParams? = null
        if (auctionEnd != null) layoutParams =
            auctionEnd!!.layoutParams

        layoutParams?.height = viewHeight
        layoutParams?.width = viewWidth

        if (auctionEnd != null) auctionEnd!!.layoutParams = layoutParams
    }

    fun revealingSnapBid() {
        if (auctionEnd != null) {
            // A clickable view takes the touches that land on it, so while shown, taps on the
            // overlay do not reach the views behind it.
            auctionEnd!!.isClickable = true
        }
        // takes over the visibility of this status view
        if (auctionEnd != null) {
            auctionEnd!!.visibility = visibility
        }
        if (auctionEndTitle != null) {
            // The two show methods differ only in this title string.
            auctionEndTitle!!.setText(context.getString(R.string.revealing_snap_bid))
        }
    }

    fun biddingHasClose() {
        if (auctionEnd != null) {
            auctionEnd!!.isClickable = true
        }
        // takes over the visibility of this status view
        if (auctionEnd != null) {
            auctionEnd!!.visibility = visibility
        }
        if (auctionEndTitle != null) {
            auctionEndTitle!!.setText(context.getString(R.string.bidding_has_closed))
        }
    }

    /**
     * hideView makes the same two changes in the other order, so either one hides the overlay.
     */
    fun hideBiddingHasClose() {
        if (auctionEnd != null) {
            auctionEnd!!.isClickable = false
        }
        if (auctionEnd != null) {
            auctionEnd!!.visibility = GONE
        }
    }

    fun hideView() {
        if (auctionEnd != null) {
            auctionEnd!!.visibility = GONE
        }
        if (auctionEnd != null) {
            auctionEnd!!.isClickable = false
        }
    }
}
