/*
 * Shows the bidding panel of an auction detail screen: an auction summary, an edit area, a status
 * overlay, a countdown and three preset bid buttons. The annotated child views must be bound
 * before init runs; otherwise the null-safe calls do nothing. loadData stores the auction, hands
 * it to the summary and edit views, finishes the countdown when bidding is over, and sizes the
 * status overlay after layout. setBiddingPriceText reads the stored auction, so it belongs after
 * loadData. Tapping a preset row does not bid directly; it sends a local broadcast carrying the
 * chosen increment.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.dialog

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.BindView

import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isIndonesiaCode

open class SGDetailBiddingView : LinearLayout {

    /**
     * Set by loadData and read only for its currency code in setBiddingPriceText; null until
     * loadData runs.
     */
    private var mAuction: BaseThAuction? = null

    @BindView(R.id.ll)
    @JvmField
    var ll: RelativeLayout? = null

    @BindView(R.id.auction_edit)
    @JvmField
    var edit: SGBiddingEditView? = null

    @BindView(R.id.auction_end)
    @JvmField
    var auctionEndPartial: SGBiddingStatusView? = null

    @BindView(R.id.detail_bidding_information)
    @JvmField
    var biddingDetailInformation: SGBiddingDetailInformationView? = null



    @BindView(R.id.rl)
    @JvmField
    var rl: RelativeLayout? = null

    @BindView(R.id.timer)
    @JvmField
    var timer: SGBiddingCountDownView? = null

    @BindView(R.id.btnClose)
    @JvmField
    var btnClose: ImageView? = null

    @BindView(R.id.rlPrefixOne)
    @JvmField
    var rlPrefixOne: RelativeLayout? = null

    @BindView(R.id.rlPrefixTwo)
    @JvmField
    var rlPrefixTwo: RelativeLayout? = null

    @BindView(R.id.rlPrefixThree)
    @JvmField
    var rlPrefixThree: RelativeLayout? = null

    @BindView(R.id.btnBidOne)
    @JvmField
    var biddingBtnOne: CustomFont? = null

    @BindView(R.id.btnBidTwo)
    @JvmField
    var biddingBtnTwo: CustomFont? = null

    @BindView(R.id.btnBidThree)
    @JvmField
    var biddingBtnThree: CustomFont? = null
    /**
     * Captured in init and used as the action prefix in requestBidAmountV2ToCalculate, so only
     * receivers registered under the host's class name get the broadcast.
     */
    private var contextClass: String? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The three rows pass indices 0 to 2, not amounts; the index selects the increment from
     * FilterHelper.
     */
    fun init() {
        contextClass = context.javaClass.name
        biddingBtnOne?.updateFont(context,"medium")
        biddingBtnTwo?.updateFont(context,"medium")
        biddingBtnThree?.updateFont(context,"medium")

        rlPrefixOne?.setOnClickListener { requestBidAmountV2ToCalculate(0) }
        rlPrefixTwo?.setOnClickListener { requestBidAmountV2ToCalculate(1) }
        rlPrefixThree?.setOnClickListener { requestBidAmountV2ToCalculate(2) }
    }

    /**
     * Only the close button is handled here; the other four listeners are passed unchanged to the
     * edit view.
     */
    fun setClick(clickListener: OnClickListener,
                 maxBidPriceClick: OnClickListener,
                 snapItClick: OnClickListener,
                 removeMaxBidClick: OnClickListener,
                 removeSnapItClick: OnClickListener) {
        btnClose?.setOnClickListener(clickListener)
        edit?.setClick(
                maxBidPriceClick,
                snapItClick,
                removeMaxBidClick,
                removeSnapItClick
        )
    }

    fun loadData(auction: BaseThAuction?) {
        mAuction = auction
        if (auction != null) {
            // isEnd is nullable, so a null value counts as not ended and leaves the countdown
            // running.
            if (auction.isEnd != null && auction.isEnd) {
                timer?.finishTime()
            }
            biddingDetailInformation?.loadData(auction)
            edit?.loadData(auction)
            if(isIndonesiaCode(auction.currencyCode)) {
                prefixIndonesiaStyle()
            }
        } else {
            // A missing auction also stops the countdown, so no timer keeps ticking without data.
            timer?.finishTime()
        }
        // Runs for both null and non-null auctions, so the overlay is sized in either case.
        setAuctionStatusChangeViewWh(ll, auctionEndPartial)
    }

    private fun setAuctionStatusChangeViewWh(mView: View?, auctionEnd: SGBiddingStatusView?) {
        if (mView != null) {
            // Size the status view once the container has been laid out
            mView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first keeps the sizing to one pass per loadData call
                    // instead of one per layout change.
                    mView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val width = mView.width
                    val height = mView.height

                    auctionEnd?.settingView(width, height)
                }
            })
        }
    }

    /**
     * Ignores the auction and always returns true.
     */
    fun getVisibilityOfBidding(auction: BaseThAuction): Boolean {
        return true
    }

    /**
     * Any exception while reading or converting the highest bid falls back to DEFAULT_BID_AMOUNT,
     * so the caller receives 0 rather than a crash.
     */
    fun getSuggestedBidAmount(auction: BaseThAuction): Long {
        return try {
            auction.highestBid.bidAmount.toLong()
        } catch (e: Exception) {
            Companion.DEFAULT_BID_AMOUNT
        }
    }

    fun setBiddingPriceText() {
        // Uses the same indices 0, 1 and 2 as the row listeners in init, so each label matches the
        // amount its row broadcasts.
        biddingBtnOne?.text = FormatUtil.getTextWithCurrency(mAuction?.currencyCode, FilterHelper.getAuctionBidIncrement()?.getSgBidAmount(0)?.toLong())
        biddingBtnTwo?.text = FormatUtil.getTextWithCurrency(mAuction?.currencyCode, FilterHelper.getAuctionBidIncrement()?.getSgBidAmount(1)?.toLong())
        biddingBtnThree?.text = FormatUtil.getTextWithCurrency(mAuction?.currencyCode, FilterHelper.getAuctionBidIncrement()?.getSgBidAmount(2)?.toLong())
    }

    private fun requestBidAmountV2ToCalculate(amount: Int){
     var value =   FilterHelper.getAuctionBidIncrement()?.getSgBidAmount(amount)
        // For a host class named a.B, the action becomes "a.Bv2_calculate_bid_amount".
        val intent = Intent("${contextClass}v2_calculate_bid_amount")
        // The broadcast is sent even without an increment, so receivers must handle a missing
        // extra.
        if(value != null) {
            intent.putExtra("v2_calculate_bid_amount", value!!.toInt())
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

    }
    /**
     * Switches the three buttons to bold 14sp; nothing in this class restores the medium font set
     * by init.
     */
    fun prefixIndonesiaStyle() {
            biddingBtnOne?.updateFont(context,"bold")
            biddingBtnTwo?.updateFont(context,"bold")
            biddingBtnThree?.updateFont(context,"bold")
        biddingBtnOne?.setTextSize(14f)
        biddingBtnTwo?.setTextSize(14f)
        biddingBtnThree?.setTextSize(14f)

    }




    companion object {
        private const val source_view = "detail_bid_view"
        private const val DEFAULT_BID_AMOUNT: Long = 0
    }
}
