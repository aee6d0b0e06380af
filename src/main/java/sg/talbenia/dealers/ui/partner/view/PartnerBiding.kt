/*
 * Partner bidding panel that shows the latest bid and its type, hosts the offer and option
 * sub-views, and checks an offer before posting a submit event on the EventBus. loadData passes
 * one auction to the panel and both sub-views. After the next layout pass it sizes the
 * closed-status overlay to the bidding area. Child views are public fields assigned from outside,
 * so any still null are skipped.
 */
package sg.talbenia.dealers.ui.partner.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import org.greenrobot.eventbus.EventBus

import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.events.PartnerBidingSubmitEvent
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.utils.FormatUtil

open class PartnerBiding : LinearLayout {

    @JvmField
    var layoutBinding: RelativeLayout? = null

    @JvmField
    var layoutLastBid: RelativeLayout? = null

    @JvmField
    var layoutMakeOffer: PartnerBidingMakeOffer? = null

    @JvmField
    var layoutOption: PartnerBidingSelectOption? = null

    @JvmField
    var bidType: CustomFont? = null

    @JvmField
    var txtLatestBid: CustomFont? = null

    @JvmField
    var btnSubmit: CustomFont? = null

    @JvmField
    var btnPartnerClose: ImageView? = null

    @JvmField
    var btnPartnerClose2: ImageView? = null

    @JvmField
    var viewFull: View? = null

    @JvmField
    var partnerBidingStatus: PartnerBiddingStatusView? = null

    /**
     * Holds the auction from the last loadData call; showOrHideLastBid reads its currency code.
     */
    private var mAuction: BaseThAuction? = null

    constructor(context: Context) : super(context) {}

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

    /**
     * Has an effect only once btnSubmit is bound. The checks run in order: empty offer text, then
     * a zero bid amount. Only an offer that passes both posts a PartnerBidingSubmitEvent, and that
     * event is built with no arguments.
     */
    fun initView() {
        btnSubmit?.setOnClickListener {
            if (layoutMakeOffer?.partnerBid?.text.toString().isEmpty()) {
                layoutMakeOffer?.errorMessage(context.getString(R.string.partner_biding_enter_offer_price))
            } else if (layoutMakeOffer?.bidAmount == 0.toLong()) {
                layoutMakeOffer?.errorMessage(context.getString(R.string.partner_biding_larger_amount))
            } else {
                EventBus.getDefault().post(PartnerBidingSubmitEvent())
            }

        }
    }

    fun loadData(auction: BaseThAuction) {
        mAuction = auction

        //Hide latest price
        if (auction.latestPrice == null) {
            showOrHideLastBid(false, null, null)
        } else {
            // The formatted price is built only when the auction has a currency code. Otherwise
            // null is passed as the amount.
            val symbol = mAuction?.currencyCode
            val latestPrice =
                if (mAuction != null && symbol != null) {
                    FormatUtil.getPartnerBidNumberFormat(
                        mAuction!!.latestPrice!!,
                        symbol
                    )
                } else null
            val bidType = mAuction?.userBid?.type
            showOrHideLastBid(true, latestPrice, bidType)

        }

        layoutMakeOffer?.loadData(auction)
        layoutOption?.loadData(auction)
        // Runs on every load, so each call registers another one-shot layout listener.
        setAuctionStatusChangeViewWh(layoutBinding)
    }

    fun showOrHideLastBid(display: Boolean, amount: String?, type: String?) {
        if (display) {
            layoutLastBid?.visibility = View.VISIBLE
            viewFull?.visibility = View.VISIBLE
            txtLatestBid?.text = sg.talbenia.base.utils.FormatUtil.getCurrencySymbol(mAuction?.currencyCode) + amount
            // Only "body_only" selects the body-only label. Any other type shows the whole-car
            // label, including null when there is no user bid.
            bidType?.text = if (type == "body_only") {
                context.getString(R.string.partner_biding_body_only)
            } else {
                context.getString(R.string.partner_biding_whole_car)
            }

            // The second close button appears only while the last-bid row is hidden.
            btnPartnerClose2?.visibility = View.GONE
        } else {
            layoutLastBid?.visibility = View.GONE
            viewFull?.visibility = View.GONE
            btnPartnerClose2?.visibility = View.VISIBLE
        }
    }

    private fun setAuctionStatusChangeViewWh(mView: View?) {
        if (mView != null) {
            // Width and height stay zero until layout, so they are read in the first global layout
            // callback. The listener removes itself first so it runs once. For example, a bidding
            // area laid out at 1080 by 400 px makes the overlay 1080 by 400.
            mView.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val mViewWidth = mView.width;
                    val mViewHight = mView.height;
                    partnerBidingStatus?.settingView(mViewWidth, mViewHight)


                }
            })
        }
    }

}
