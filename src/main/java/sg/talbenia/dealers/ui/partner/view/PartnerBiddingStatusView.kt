/*
 * Shows a "bidding closed" overlay. Its child views are public fields set from outside, since no
 * constructor inflates or binds them. Callers size the box with settingView, then show it with
 * biddingHasClose.
 */
package sg.talbenia.dealers.ui.partner.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import sg.talbenia.dealers.R

open class PartnerBiddingStatusView : RelativeLayout {

    @JvmField
    var auctionEnd: RelativeLayout? = null

    @JvmField
    var auctionEndTitle: TextView? = null

    @JvmField
    var btnBidingClose: ImageView? = null

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
    }

    fun init() {
    }

    fun settingView(viewWidth:Int,viewHight:Int){
        // Edits the current params in place and assigns them back so the box lays out again at the
        // new pixel size. A null auctionEnd skips every step.
        val aetParams =auctionEnd?.layoutParams;
        aetParams?.height= viewHight;
        aetParams?.width =viewWidth;
        auctionEnd?.layoutParams =aetParams;
    }

    fun biddingHasClose(latestPrice: String?){

        // The close button is shown only when there is no latest price. With a price, its
        // visibility is left unchanged.
        if (latestPrice == null) btnBidingClose?.visibility = View.VISIBLE
        auctionEnd?.isClickable = true
        auctionEnd?.visibility =visibility
        auctionEndTitle?.text = context.getString(R.string.bidding_has_closed)

    }



}
