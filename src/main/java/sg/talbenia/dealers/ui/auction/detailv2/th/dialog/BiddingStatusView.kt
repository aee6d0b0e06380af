/*
 * Shows or hides the auctionEnd overlay that announces a closing auction state, setting its title
 * from string resources and making it clickable while shown. The caller assigns auctionEnd and
 * auctionEndTitle and can size the overlay with settingView. Safe calls skip any field still null.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import sg.talbenia.dealers.R

open class BiddingStatusView : RelativeLayout {

    @JvmField var auctionEnd: RelativeLayout? = null
    @JvmField var auctionEndTitle: TextView? = null

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    fun init() {

    }

    /**
     * Writes the size into auctionEnd's current layout params, then reassigns them so the new size
     * takes effect.
     */
    fun settingView(viewWidth: Int, viewHight: Int) {
        val layoutParams = auctionEnd?.layoutParams
        layoutParams?.height = viewHight
        layoutParams?.width = viewWidth
        auctionEnd?.layoutParams = layoutParams
    }

    fun revealingSnapBid() {
        auctionEnd?.isClickable = true
        // Copies this view's own visibility instead of forcing VISIBLE, so the overlay stays
        // hidden while this view is hidden.
        auctionEnd?.visibility = this.visibility
        auctionEndTitle?.text = context.getString(R.string.revealing_snap_bid)
    }

    fun biddingHasClose() {
        auctionEnd?.isClickable = true
        auctionEnd?.visibility = this.visibility
        auctionEndTitle?.text = context.getString(R.string.bidding_has_closed)
    }

    fun hideBiddingHasClose() {
        auctionEnd?.isClickable = false
        auctionEnd?.visibility = View.GONE
    }

    fun hideView() {
        auctionEnd?.visibility = View.GONE
        auctionEnd?.isClickable = false
    }
}
