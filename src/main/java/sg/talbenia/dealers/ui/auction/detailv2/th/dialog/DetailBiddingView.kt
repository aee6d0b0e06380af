/*
 * Drives an auction's bidding panel: it binds child views, passes the loaded auction to the
 * detail, edit and timer views, and fills three quick-bid buttons with bid increments. `init()`
 * styles the buttons and wires the three prefix boxes, and `setClick` forwards the caller's
 * listeners. `loadData` stores the auction in `mAuction`, which `setBiddingPriceText` and
 * `requestBidAmountV2ToCalculate` later read for its currency code. Tapping a prefix box sends a
 * local broadcast carrying the increment at that index. The receiver is keyed by the host
 * context's class name, which `init()` records.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.dialog

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.BindView

import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.ui.auction.detailv2.th.view.SnapItExplainView
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isIndonesiaCode

open class DetailBiddingView : LinearLayout{
    @JvmField
    @BindView(R.id.rl)
    var rl: RelativeLayout? = null
    @JvmField
    @BindView(R.id.ll)
    var ll: RelativeLayout? = null

    @JvmField
    @BindView(R.id.bidding_detail_launch)
    var biddingDetailInformation: BiddingDetailInformationView? = null
    @JvmField
    @BindView(R.id.timer)
    var timer: BiddingCountDownView? = null
    @JvmField
    @BindView(R.id.bidding_edit)
    var edit: BiddingEditView? = null
    @JvmField
    @BindView(R.id.snap_it_explain)
    var snapItExplain: SnapItExplainView? = null
    @JvmField
    @BindView(R.id.close)
    var btnClose: ImageView? = null
    @JvmField
    @BindView(R.id.bidding_btn_one)
    var biddingBtnOne: CustomFont? = null
    @JvmField
    @BindView(R.id.bidding_btn_two)
    var biddingBtnTwo: CustomFont? = null
    @JvmField
    @BindView(R.id.bidding_btn_there)
    var biddingBtnThree: CustomFont? = null
    @JvmField
    @BindView(R.id.rl_prefix_one)
    var rlPrefixOne: RelativeLayout? = null
    @JvmField
    @BindView(R.id.rl_prefix_two)
    var rlPrefixTwo: RelativeLayout? = null
    @JvmField
    @BindView(R.id.rl_prefix_three)
    var rlPrefixThree: RelativeLayout? = null
    @JvmField
    @BindView(R.id.auction_end_view_partial_bidding)
    var auctionEndPartial: BiddingStatusView? = null

    /**
     * Set only by `loadData`. Until then it is null, so currency lookups pass a null currency
     * code.
     */
    private var mAuction: BaseThAuction? = null
    /**
     * Host context's class name. It prefixes the broadcast action, so only a receiver that
     * registered the same host-specific action gets the amount.
     */
    private var contextClass: String? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Call after the views are bound. Each prefix box maps to increment index 0, 1 or 2, matching
     * the button order used in `setBiddingPriceText`.
     */
    open fun init() {
        contextClass = context.javaClass.name
        biddingBtnOne?.updateFont(context, "medium")
        biddingBtnTwo?.updateFont(context, "medium")
        biddingBtnThree?.updateFont(context, "medium")

        rlPrefixOne?.setOnClickListener { view: View? ->
            requestBidAmountV2ToCalculate(0)
        }

        rlPrefixTwo?.setOnClickListener { view: View? ->
            requestBidAmountV2ToCalculate(1)
        }

        rlPrefixThree?.setOnClickListener { view: View? ->
            requestBidAmountV2ToCalculate(2)
        }
    }

    /**
     * The close button gets `clickListener`. The other four listeners go unchanged to the edit
     * view, in the same order.
     */
    open fun setClick(clickListener: View.OnClickListener, maxBidPriceClick: View.OnClickListener, snapItClick : View.OnClickListener, removeMaxBidClick : View.OnClickListener
                 ,removeSnapItClick: View.OnClickListener) {
        btnClose?.setOnClickListener(clickListener)
        edit?.setClick(maxBidPriceClick,snapItClick,removeMaxBidClick,removeSnapItClick)
    }

    /**
     * This class returns true for every auction. Subclasses can override it to hide bidding.
     */
    open fun getVisibilityOfBidding(auction: BaseThAuction): Boolean {
        return true
    }

    /**
     * An offline auction hides the timer. An ended auction, or a null one, stops the timer. A null
     * auction skips the child views but still sizes the status overlay.
     */
    open fun loadData(auction: BaseThAuction?) {
        this.mAuction = auction
        if (auction!= null && auction.isOffline()) {
            timer?.isVisible = false

        }
        if (auction != null) {
            if (auction.isEnd == true) {
                timer?.finishTime()
            }
            biddingDetailInformation?.loadData(auction)
            edit?.loadData(auction)

            // This only switches buttons to the bold, larger style. Nothing here restores the
            // medium font for a later auction in another currency.
            if (isIndonesiaCode(auction.currencyCode)) {
               prefixIndonesiaStyle()
            }
        } else {
            timer?.finishTime()
        }
        // This runs on every load, and each call registers a fresh one-shot layout listener.
        setAuctionStatusChangeViewWh(ll, auctionEndPartial)
    }

    // Once the layout is measured, passes its size to the status overlay
    private fun setAuctionStatusChangeViewWh(mView: View?, auctionEnd: BiddingStatusView?) {
        mView?.getViewTreeObserver()?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes it fire once. Otherwise the overlay would be
                // resized on every layout pass.
                mView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                var width = mView.width
                var height = mView.height
                auctionEnd?.settingView(width, height)
            }
        })
    }

    /**
     * A missing highest bid or bid amount throws on `!!`. The catch turns that into
     * `DEFAULT_BID_AMOUNT`, so an auction with no bids yields 0.
     */
    open fun getSuggestedBidAmount(auction: BaseThAuction): Long {
        return try {
            auction.highestBid!!.bidAmount!!.toLong()
        } catch (e: Exception) {
            DEFAULT_BID_AMOUNT
        }
    }

    /**
     * Each button shows the increment at index 0, 1 or 2 for the auction's currency. If no
     * increment table exists, the amount passed is null.
     */
    open fun setBiddingPriceText() {
        biddingBtnOne?.text = FormatUtil.getTextWithCurrency(
            mAuction?.currencyCode,
            FilterHelper.getAuctionBidIncrement()?.getBidAmount(mAuction?.currencyCode, 0)?.toLong()
        )
        biddingBtnTwo?.text = FormatUtil.getTextWithCurrency(
            mAuction?.currencyCode,
            FilterHelper.getAuctionBidIncrement()?.getBidAmount(mAuction?.currencyCode, 1)?.toLong()
        )
        biddingBtnThree?.text = FormatUtil.getTextWithCurrency(
            mAuction?.currencyCode,
            FilterHelper.getAuctionBidIncrement()?.getBidAmount(mAuction?.currencyCode, 2)?.toLong()
        )
    }


    /**
     * The action is `contextClass` followed by "v2_calculate_bid_amount". For example, index 1
     * sends the second increment for the current currency. When there is no amount, the broadcast
     * is still sent, but without the extra.
     */
    open fun requestBidAmountV2ToCalculate(index: Int) {
        var bidAmount = FilterHelper.getAuctionBidIncrement()?.getBidAmount(mAuction?.currencyCode, index)
        val prefixCalculate = Intent(
            contextClass + "v2_calculate_bid_amount"
        )
        bidAmount?.let {
            prefixCalculate.putExtra(
                "v2_calculate_bid_amount", it.toInt()
            )
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(prefixCalculate)
    }

    /**
     * Applied to all three quick-bid buttons: bold font at size 14.
     */
    open fun prefixIndonesiaStyle() {
        biddingBtnOne?.updateFont(context, "bold")
        biddingBtnTwo?.updateFont(context, "bold")
        biddingBtnThree?.updateFont(context, "bold")
        biddingBtnOne?.setTextSize(14f)
        biddingBtnTwo?.setTextSize(14f)
        biddingBtnThree?.setTextSize(14f)
    }

    companion object {
        private val source_view = "detail_bid_view"
        /**
         * Fallback returned by `getSuggestedBidAmount` when the bid chain has a null.
         */
        private const val DEFAULT_BID_AMOUNT = 0L
    }
}
