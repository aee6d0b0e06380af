/*
 * Bidding card panel that connects three quick-bid buttons, a close button and an edit view to a
 * callback supplied by the caller, and fills its child views from an auction. The fields are
 * assigned from outside, and init must run afterwards to attach the click listeners. Only the
 * two-argument constructor sets the callback, so with the other constructors clicks do nothing.
 * loadData stores the auction, updates the timer and child views, and sizes the status overlay to
 * ll once ll is laid out. The click handlers and setBiddingPriceText later read the stored auction
 * to pick the currency for the increment amounts.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.ui.auction.detailv2.th.view.SnapItExplainView
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isIndonesiaCode

open class CommonDetailBiddingView : LinearLayout {


    private var mAuction: BaseThAuction? = null
    private var contextClass: String? = null

    interface prefixClickInterface {
        fun prefixOne(amount: String?)
        fun prefixTwo(amount: String?)
        fun prefixThree(amount: String?)
        fun closeBiddingCardView()
        fun clickSnapIt()
        fun clickRemoveSnapIt()
        fun clickMaxBid()
        fun clickRemoveMaxBid()
    }

    private var mPrefixClickInterface: prefixClickInterface? = null

    @JvmField var snapItExplain: SnapItExplainView? = null
    @JvmField var auctionEndPartial: BiddingStatusView? = null
    @JvmField var ll: RelativeLayout? = null
    @JvmField var rl: RelativeLayout? = null
    @JvmField var biddingDetailInformation: BiddingDetailInformationView? = null

    @JvmField var edit: BiddingEditView? = null
    @JvmField var timer: BiddingCountDownView? = null
    @JvmField var btnClose: ImageView? = null

    @JvmField var rlPrefixOne: RelativeLayout? = null
    @JvmField var rlPrefixTwo: RelativeLayout? = null
    @JvmField var rlPrefixThree: RelativeLayout? = null

    @JvmField var biddingBtnOne: CustomFont? = null
    @JvmField var biddingBtnTwo: CustomFont? = null
    @JvmField var biddingBtnThree: CustomFont? = null

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    constructor(
        mContext: Context,
        mPrefixClickInterface: prefixClickInterface?
    ) : super(mContext) {
        this.mPrefixClickInterface = mPrefixClickInterface
    }

    fun init() {
        contextClass = context::class.java.name
        biddingBtnOne?.updateFont(context, "medium")
        biddingBtnTwo?.updateFont(context, "medium")
        biddingBtnThree?.updateFont(context, "medium")
        // Each button reads the increment at click time for the auction's currency, using index 0,
        // 1 or 2. A later loadData therefore changes the amount sent. Before loadData, the
        // currency code passed is null.
        rlPrefixOne?.setOnClickListener {
            mPrefixClickInterface?.prefixOne(
                FilterHelper.getAuctionBidIncrement()?.getBidAmount(mAuction?.currencyCode, 0)
            )
        }
        rlPrefixTwo?.setOnClickListener {
            mPrefixClickInterface?.prefixTwo(
                FilterHelper.getAuctionBidIncrement()?.getBidAmount(mAuction?.currencyCode, 1)
            )
        }
        rlPrefixThree?.setOnClickListener {
            mPrefixClickInterface?.prefixThree(
                FilterHelper.getAuctionBidIncrement()?.getBidAmount(mAuction?.currencyCode, 2)
            )
        }

        btnClose?.setOnClickListener {
            mPrefixClickInterface?.closeBiddingCardView()
        }

        setClick()
    }

    /**
     * Hands the same callback to the edit view, so edit must already be assigned when init runs.
     */
    private fun setClick() {
        edit?.setClickInterface(mPrefixClickInterface)
    }

    fun loadData(auction: BaseThAuction?) {
        this.mAuction = auction
        // An offline auction hides the timer, and an ended or null auction stops it through
        // finishTime. The checks are independent, so an auction that is both offline and ended
        // gets both.
        if (auction?.isOffline() == true) {
            timer?.visibility = View.GONE
        }
        if (auction?.isEnd == true) {
            timer?.finishTime()
        }
        // Child views load only for a non-null auction. An Indonesian currency code switches the
        // quick-bid labels to bold 14sp.
        if (auction != null) {
            biddingDetailInformation?.loadData(auction)
            edit?.loadData(auction)
            if (isIndonesiaCode(auction.currencyCode)) {
                prefixIndonesiaStyle()
            }
        } else {
            timer?.finishTime()
        }

        // Each loadData call adds a new listener, and each listener removes itself after its first
        // layout pass.
        setAuctionStatusChangeViewWh(ll, auctionEndPartial)

        setBiddingPriceText()
    }

    // Once mView is laid out, size the status overlay to match it.
    private fun setAuctionStatusChangeViewWh(mView: View?, mAuctionStatusChangeView: BiddingStatusView?) {
        mView?.viewTreeObserver?.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the overlay is sized once instead of on
                // every later layout pass.
                mView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val viewWidth: Int = mView.width
                val viewHight: Int = mView.height
                mAuctionStatusChangeView?.settingView(viewWidth, viewHight)
            }
        })
    }

    /**
     * Returns the highest bid as a Long. It returns 0 when there is no highest bid or its amount
     * is null, and also when the conversion throws.
     */
    fun getSuggestedBidAmount(auction: BaseThAuction): Long {
        var suggestedBidAmount = DEFAULT_BID_AMOUNT
        try {
            suggestedBidAmount = auction.highestBid?.bidAmount?.toLong() ?: DEFAULT_BID_AMOUNT
        } catch (ignored: Exception) {
        }
        return suggestedBidAmount
    }

    /**
     * The labels show the same increment amounts the click handlers send, formatted with the
     * auction's currency. A missing amount reaches FormatUtil as null.
     */
    fun setBiddingPriceText() {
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

    fun prefixIndonesiaStyle() {
        biddingBtnOne?.updateFont(context, "bold")
        biddingBtnTwo?.updateFont(context, "bold")
        biddingBtnThree?.updateFont(context, "bold")
        biddingBtnOne?.textSize = 14f
        biddingBtnTwo?.textSize = 14f
        biddingBtnThree?.textSize = 14f
    }

    companion object {
        private const val DEFAULT_BID_AMOUNT = 0L
    }
}
