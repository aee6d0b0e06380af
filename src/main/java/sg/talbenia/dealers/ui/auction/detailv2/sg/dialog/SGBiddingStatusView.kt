/*
 * Holds a clickable status banner that covers the bidding area, either for a snap-bid reveal or
 * for closed bidding, and hides it again. settingView sizes the banner to the given pixel width
 * and height.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView

import sg.talbenia.dealers.R

open class SGBiddingStatusView : RelativeLayout {

    @JvmField
    @BindView(R.id.bidding_status)
    var auctionEnd: RelativeLayout? = null

    @JvmField
    @BindView(R.id.bidding_status_title)
    var auctionEndTitle: TextView? = null

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    fun init() {

    }

    fun settingView(viewWidth:Int,viewHight:Int){
        val lpAuctionEnd = auctionEnd?.layoutParams
        lpAuctionEnd?.height = viewHight
        lpAuctionEnd?.width=viewWidth
        auctionEnd?.layoutParams = lpAuctionEnd
    }

    fun revealingSnapBid(){
        auctionEnd?.isClickable = true
        // The banner copies this view's own visibility instead of forcing VISIBLE, so it appears
        // only while this view itself is visible.
        auctionEnd?.visibility = visibility
        auctionEndTitle?.text = context.getString(R.string.sg_v2_revealing_snap_bid)
    }



    fun biddingHasClose(){
        auctionEnd?.isClickable = true
        auctionEnd?.visibility = visibility
        auctionEndTitle?.text = context.getString(R.string.bidding_has_closed)
    }

    fun hideBiddingHasClose()
    {
        auctionEnd?.isClickable = false
        auctionEnd?.visibility = GONE
    }

    /**
     * Has the same effect as hideBiddingHasClose, applied through run on the banner.
     */
    fun hideView() {
        auctionEnd?.run {
            visibility=GONE
            isClickable = false
        }
    }
}
