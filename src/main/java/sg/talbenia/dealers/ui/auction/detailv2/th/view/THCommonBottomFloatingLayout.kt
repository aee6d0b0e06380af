package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.models.events.PriorityPurchaseSuccessEvent
import sg.talbenia.dealers.models.events.PriorityPurchaseUnSuccessEvent
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.ThBiddingCard
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.auction.AuctionApiService
import sg.talbenia.dealers.services.callPhoneNumber
import sg.talbenia.dealers.ui.auction.detailv2.th.dialog.CommonDetailBiddingView
import sg.talbenia.dealers.ui.auction.detailv2.th.dialog.CommonDetailBiddingView_
import sg.talbenia.dealers.ui.auction.detailv2.th.dialog.PriorityPurchaseView
import sg.talbenia.dealers.ui.auction.detailv2.th.dialog.PriorityPurchaseView_
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.FormatUtil

/**
 * The TH bottom bar with its own bidding sheet and priority purchase sheet, for screens that show
 * an auction without the full detail screen's bidding (metadata, inspection, photos). Bids go
 * straight to the auction API; the screen hears the new state through its live bid events.
 */
open class THCommonBottomFloatingLayout : THBottomFloatingLayout, CommonDetailBiddingView.prefixClickInterface {

    var biddingView: CommonDetailBiddingView? = null
    var priorityPurchaseView: PriorityPurchaseView? = null
    var bidViewBSBehavior: BottomSheetBehavior<*>? = null

    private var bidSheet: BottomSheetDialog? = null
    private var purchaseSheet: BottomSheetDialog? = null
    private var pageName: String? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun initView() {
        priorityCallBtn?.setIconColor("#FF5722")
        biddingView = CommonDetailBiddingView_.build(context, this)
        bidSheet = BottomSheetDialog(context).apply {
            setContentView(biddingView!!)
            bidViewBSBehavior = behavior
        }
        priorityPurchaseView = PriorityPurchaseView_.build(context).apply {
            setInit({ purchaseSheet?.dismiss() }, { confirmPriorityPurchase() })
        }
        purchaseSheet = BottomSheetDialog(context).apply { setContentView(priorityPurchaseView!!) }
    }

    /**
     * type names the screen in the bid click's analytics event. The last argument is passed as
     * false by the detail screen and changes nothing here.
     */
    fun setupBottomLayout(auction: BaseThAuction, auctionStatus: String, type: String?, @Suppress("UNUSED_PARAMETER") isFromDetail: Boolean = false) {
        this.pageName = type
        setupBottomLayout(auction, auctionStatus)
    }

    fun startCountDown(d: Long, h: Long, m: Long, s: Long) {
        startCountDown(TimeUnit.DAYS.toMillis(d) + TimeUnit.HOURS.toMillis(h) + TimeUnit.MINUTES.toMillis(m) + TimeUnit.SECONDS.toMillis(s))
    }

    fun showPurchaseSuccess() {
        purchaseSheet?.dismiss()
        bidSheet?.dismiss()
        displayPurchaseSccessBottomLayout()
    }

    override fun clickBidAuctionBtn() {
        val auction = auction ?: return
        if (auction.isEnd == true) return
        AnalyticsHelper.getInstance().sendRudderTrack("clicked_make_bid", pageName, auction.auctionId, auction.title,
            null, "make_bid", null, auction.countryId, null, null)
        biddingView?.loadData(auction)
        bidSheet?.show()
        bidViewBSBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * With quota left the sheet offers the purchase at the auction's price; without, it explains
     * when the quota comes back and its button leaves for the marketplace.
     */
    override fun clickPriorityPurchaseTelephoneBtn() {
        val auction = auction ?: return
        if ((UserHelper.getUserContact()?.buyItNowQuota ?: 0) > 0) priorityPurchaseView?.loadAuction(auction)
        else priorityPurchaseView?.noDataLoad(auction)
        purchaseSheet?.show()
    }

    fun callHotline() {
        context.callPhoneNumber(FormatUtil.getNationalHotline(auction?.currencyCode))
    }

    private fun confirmPriorityPurchase() {
        val auction = auction ?: return
        val userId = UserHelper.getUserContact()?.userId
        if ((UserHelper.getUserContact()?.buyItNowQuota ?: 0) <= 0 || userId == null || auction.purchasePrice == null) {
            purchaseSheet?.dismiss()
            EventBus.getDefault().post(PriorityPurchaseUnSuccessEvent())
            return
        }
        AuctionApiService.getInstance().priorityPurchase(auction.auctionId, userId, auction.purchasePrice.toPlainString(), object : Callback<ThBiddingCard> {
            override fun onSuccess(result: ThBiddingCard) {
                EventBus.getDefault().post(PriorityPurchaseSuccessEvent())
            }

            override fun onFail(exception: Throwable) {
                showError(exception.message)
            }
        })
    }

    /**
     * A fixed bid is the auction's next bid amount plus the chosen increment.
     */
    private fun placeFixedBid(amount: String?) {
        val auction = auction ?: return
        val increment = amount?.toLongOrNull() ?: return
        AuctionApiService.getInstance().placeBid(auction.auctionId, (auction.placeBidAmount() + increment).toString(), object : Callback<ThBiddingCard> {
            override fun onSuccess(result: ThBiddingCard) {
                updateAuction(result.auction)
            }

            override fun onFail(exception: Throwable) {
                showError(exception.message)
            }
        })
    }

    override fun prefixOne(amount: String?) = placeFixedBid(amount)

    override fun prefixTwo(amount: String?) = placeFixedBid(amount)

    override fun prefixThree(amount: String?) = placeFixedBid(amount)

    override fun closeBiddingCardView() {
        bidSheet?.dismiss()
    }

    override fun clickMaxBid() {
        val edit = biddingView?.edit ?: return
        val auction = auction ?: return
        if (!edit.clickMaxBidBtn()) return
        AuctionApiService.getInstance().placeMaxBid(auction.auctionId, edit.getBidPrice().toString(), object : Callback<BasePayloadData<ThBiddingCard>> {
            override fun onSuccess(result: BasePayloadData<ThBiddingCard>) {
                if (result.errors.isNullOrEmpty()) {
                    edit.placeMaxBid(true)
                    updateAuction(result.data?.auction)
                } else {
                    edit.placeMaxBid(false)
                    edit.maxBidError(result.errors ?: "")
                }
            }

            override fun onFail(exception: Throwable) {
                edit.placeMaxBid(false)
                edit.maxBidError(exception.message ?: "")
            }
        })
    }

    override fun clickRemoveMaxBid() {
        val edit = biddingView?.edit ?: return
        val auction = auction ?: return
        if (!edit.clickRemoveMaxBidBtn()) return
        AuctionApiService.getInstance().removeMaxBid(auction.auctionId, object : Callback<ThBiddingCard> {
            override fun onSuccess(result: ThBiddingCard) {
                edit.removeMaxBid(true)
                auction.activeMaxBid = null
                biddingView?.loadData(auction)
            }

            override fun onFail(exception: Throwable) {
                edit.removeMaxBid(false)
                showError(exception.message)
            }
        })
    }

    override fun clickSnapIt() {
        val edit = biddingView?.edit ?: return
        val auction = auction ?: return
        if (!edit.clickSnapItBtn()) return
        val price = edit.getBidPrice()
        AuctionApiService.getInstance().placeSnapIt(auction.auctionId, price.toString(), object : Callback<BasePayloadData<ThBiddingCard>> {
            override fun onSuccess(result: BasePayloadData<ThBiddingCard>) {
                if (result.errors.isNullOrEmpty()) {
                    edit.placeSnapIt(FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, price.toBigDecimal()), true)
                    updateAuction(result.data?.auction)
                } else {
                    edit.placeSnapIt("", false)
                    edit.snapItError(result.errors ?: "")
                }
            }

            override fun onFail(exception: Throwable) {
                edit.placeSnapIt("", false)
                edit.snapItError(exception.message ?: "")
            }
        })
    }

    override fun clickRemoveSnapIt() {
        val edit = biddingView?.edit ?: return
        val auction = auction ?: return
        if (!edit.clickRemoveSnapItBtn()) return
        AuctionApiService.getInstance().removeSnapIt(auction.auctionId, object : Callback<ThBiddingCard> {
            override fun onSuccess(result: ThBiddingCard) {
                edit.removeSnapIt(true)
                auction.snapItBids = null
                biddingView?.loadData(auction)
            }

            override fun onFail(exception: Throwable) {
                edit.removeSnapIt(false)
                showError(exception.message)
            }
        })
    }

    /**
     * Copies the bid fields the server sent back into the shown auction, so the sheet updates
     * before the live bid event arrives.
     */
    private fun updateAuction(result: BaseThAuction?) {
        val auction = auction ?: return
        result ?: return
        result.activeMaxBid?.let { auction.activeMaxBid = it }
        result.bids?.let { auction.bids = it }
        result.snapItBids?.let { auction.snapItBids = it }
        result.highestBid?.let { auction.highestBid = it }
        result.bidCount?.let { auction.bidCount = it }
        result.biddersCount?.let { auction.biddersCount = it }
        biddingView?.loadData(auction)
    }

    private fun showError(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
