/*
 * Bid panel on the offline auction detail screen. Its child views are assigned from outside, and
 * init reads them once to set fonts and the three quick-bid tap handlers. loadData keeps the
 * auction, passes it to the child views and sizes the status overlay after the next layout. Each
 * quick-bid button shows the increment for its index from FilterHelper and, when tapped, sends a
 * local broadcast with that amount. The action name starts with the host context's class name, so
 * only receivers that build the same name get it.
 */
package sg.talbenia.dealers.ui.offline.detail.dialog

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.utils.FormatUtil

open class OfflineDetailBiddingView : LinearLayout {
    /**
     * Set in init and used as the prefix of the broadcast action.
     */
    private var contextClass: String? = null

    @JvmField
    var timer: OfflineBiddingCountDownView? = null

    @JvmField
    var rl: RelativeLayout? = null

    @JvmField
    var ll: RelativeLayout? = null

    @JvmField
    var btnClose: ImageView? = null

    @JvmField
    var edit: OfflineBiddingEditView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Call this after the child fields are assigned. Only views that exist at that moment get the
     * font and a click handler.
     */
    fun init() {
        contextClass = context.javaClass.name

        if (biddingBtnOne != null) biddingBtnOne!!.updateFont(
            context,
            "medium"
        )
        if (biddingBtnTwo != null) biddingBtnTwo!!.updateFont(
            context,
            "medium"
        )
        if (biddingBtnThree != null) biddingBtnThree!!.updateFont(
            context,
            "medium"
        )

        // The indexes 0, 1 and 2 match those in setBiddingPriceText, so each button sends the same
        // increment it shows.
        if (rlPrefixOne != null) rlPrefixOne!!.setOnClickListener {
            requestBidAmountV2ToCalculate(
                0
            )
        }
        if (rlPrefixTwo != null) rlPrefixTwo!!.setOnClickListener {
            requestBidAmountV2ToCalculate(
                1
            )
        }
        if (rlPrefixThree != null) rlPrefixThree!!.setOnClickListener {
            requestBidAmountV2ToCalculate(
                2
            )
        }
    }

    @JvmField
    var biddingDetailInformation: OfflineBiddingDetailInformationView? = null

    @JvmField
    var biddingBtnOne: CustomFont? = null

    @JvmField
    var biddingBtnTwo: CustomFont? = null

    @JvmField
    var biddingBtnThree: CustomFont? = null

    @JvmField
    var rlPrefixOne: RelativeLayout? = null

    @JvmField
    var rlPrefixTwo: RelativeLayout? = null

    @JvmField
    var rlPrefixThree: RelativeLayout? = null

    @JvmField
    var auctionEndPartial: OfflineBiddingStatusView? = null

    /**
     * Holds the last auction given to loadData, which may be null. Its currencyCode picks the
     * increment amounts.
     */
    private var mAuction: BaseThAuction? = null

    /**
     * The close button gets clickListener, and the edit view gets the set and remove max-bid
     * listeners. Children that are null are skipped.
     */
    fun setClick(
        clickListener: View.OnClickListener,
        maxBidPriceClick: View.OnClickListener,
        removeMaxBidClick: View.OnClickListener
    ) {
        if (btnClose != null) {
            btnClose!!.setOnClickListener(clickListener)
        }
        if (edit != null) {
            edit!!.setClick(maxBidPriceClick, removeMaxBidClick)
        }
    }

    /**
     * The form the detail screen calls, with snap-it listeners; offline auctions have no snap-it,
     * so those two are not used.
     */
    fun setClick(
        clickListener: View.OnClickListener,
        maxBidPriceClick: View.OnClickListener,
        @Suppress("UNUSED_PARAMETER") snapClick: View.OnClickListener,
        removeMaxBidClick: View.OnClickListener,
        @Suppress("UNUSED_PARAMETER") removeSnapClick: View.OnClickListener
    ) = setClick(clickListener, maxBidPriceClick, removeMaxBidClick)

    /**
     * The children reload only when the auction is non-null, but the overlay is sized on every
     * call.
     */
    fun loadData(auction: BaseThAuction?) {
        this.mAuction = auction
        if (auction != null) {
            if (biddingDetailInformation != null) {
                biddingDetailInformation!!.loadData(auction)
            }
            if (edit != null) {
                edit!!.loadData(auction)
            }
        }

        setAuctionStatusChangeViewWh(ll, auctionEndPartial)
    }

    private fun setAuctionStatusChangeViewWh(
        mView: View?,
        auctionEnd: OfflineBiddingStatusView?
    ) {
        if (mView != null && mView.viewTreeObserver != null) {
            mView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener on its first callback makes it run once. Otherwise it
                    // would resize the overlay on every later layout pass.
                    mView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val mViewWidth = mView.width
                    val mViewHeight = mView.height

                    // Copying ll's measured size lets the closed-auction overlay cover exactly
                    // that area.
                    auctionEnd?.settingView(mViewWidth, mViewHeight)
                }
            })
        }
    }

    /**
     * Returns 0 if there is no highest bid or no amount, or if the conversion throws. For example,
     * an auction with no bids gives 0.
     */
    fun getSuggestedBidAmount(auction: BaseThAuction): Long {
        var bidAmount = DEFAULT_BID_AMOUNT
        try {
            bidAmount = auction.highestBid?.bidAmount?.toLong() ?: DEFAULT_BID_AMOUNT
        } catch (e: Exception) {
        }

        return bidAmount
    }

    /**
     * Call this after loadData so the increments use the auction's currency. If no increment table
     * is available, a null amount is passed to the formatter.
     */
    fun setBiddingPriceText() {
        biddingBtnOne?.text = FormatUtil.getTextWithCurrency(
            mAuction?.currencyCode,
            FilterHelper.getAuctionBidIncrement()?.getBidAmount(
                mAuction?.currencyCode,
                0
            )?.toLong()
        )
        biddingBtnTwo?.text = FormatUtil.getTextWithCurrency(
            mAuction?.currencyCode,
            FilterHelper.getAuctionBidIncrement()?.getBidAmount(
                mAuction?.currencyCode,
                1
            )?.toLong()
        )
        biddingBtnThree?.text = FormatUtil.getTextWithCurrency(
            mAuction?.currencyCode,
            FilterHelper.getAuctionBidIncrement()?.getBidAmount(
                mAuction?.currencyCode,
                2
            )?.toLong()
        )
    }

    /**
     * The broadcast is sent even when no amount is found; it then has no extra, and receivers must
     * handle that case. When found, the amount is sent as an Int under the same key as the action
     * suffix.
     */
    fun requestBidAmountV2ToCalculate(index: Int) {
        val valueToCalculate =
            FilterHelper.getAuctionBidIncrement()
                ?.getBidAmount(mAuction?.currencyCode, index)


        // For example, a context of class a.b.DetailActivity gives the action
        // a.b.DetailActivityv2_calculate_bid_amount, with no separator.
        val intent = Intent(contextClass + "v2_calculate_bid_amount")

        if (valueToCalculate != null) {
            intent.putExtra("v2_calculate_bid_amount", valueToCalculate.toInt())
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

    }

    fun getVisibilityOfBidding(auction: BaseThAuction): Boolean {
        return true
    }

    companion object {
        private const val source_view = "detail_bid_view"
        /**
         * Fallback for getSuggestedBidAmount.
         */
        private const val DEFAULT_BID_AMOUNT = 0L
    }
}
