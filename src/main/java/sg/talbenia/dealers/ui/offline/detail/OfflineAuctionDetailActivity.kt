/*
 * Shows the detail screen for an offline auction and keeps it in step with the server. The
 * presenter fetches the auction and calls back into this class, which merges the results into the
 * inherited auction field and redraws every sub-view through refreshUI. Live bid events from
 * EventBus and local broadcasts from the bidding sub-views also feed that same path. The auction,
 * auctionId and auctionStatus fields are shared by every callback. EventBus stays registered from
 * init to onDestroy, while the broadcast receiver is registered in onResume and removed in
 * onPause.
 */
package sg.talbenia.dealers.ui.offline.detail

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.afollestad.materialdialogs.MaterialDialog

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.models.objects.AuctionBidIncrement
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.CalculatorResponse
import sg.talbenia.dealers.models.objects.ThAuction
import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.getBidMultiplier

/**
 * Acts as the view for OfflineDetailPresenter. Its bid, max-bid and metadata callbacks all end in
 * a partial or full redraw of the inherited sub-views.
 */
class OfflineAuctionDetailActivity : BaseOfflineAuctionDetailActivity(), IOfflineAuctionDetailView {

    companion object {
        const val padding = 16
        const val MAX_BID_OVER_PRICE: String = "max_bid_over_price"
        const val PREFIX_PLACE_OVER_PRICE: String = "prefix_place_over_price"
        const val UPDATED_AUCTION_ID: String = "updated_auction_id"

        const val RESULT_CODE_REFRESH: Int = 256

        const val SHOW_MAX_BID: String = "show_max_bid"

        /**
         * Action suffixes for local broadcasts. onResume prefixes each one with this class's name,
         * and the receiver strips that prefix before matching.
         */
        const val REQUEST_V2_CALCULATE_BID_AMOUNT: String = "v2_calculate_bid_amount"
        const val REQUEST_CALCULATE_BID_AMOUNT: String = "calculate_bid_amount"
        const val REQUEST_CALCULATE_DEPRE: String = "calculate_depre"

        /**
         * Action suffix whose string extra carries one of the four banner commands below. The
         * receiver maps each command to a call on auctionEndPartial.
         */
        const val BIDDING_COUNTDOWN: String = "bidding_countdown"
        const val BIDDING_HAS_CLOSE: String = "bidding_has_close"
        const val REVEALING_SNAP_BID: String = "revealing_snap_bid"
        const val HIDE_BIDDING_HAS_CLOSE: String = "hide_bidding_has_close"
        const val HIDE_REVEALING_SNAP_BID: String = "hide_revealing_snap_bid"
    }

    /**
     * Presenter for auction details
     */
    private var presenterOffline: OfflineDetailPresenter? = null

    lateinit var auctionParent: CoordinatorLayout

    /**
     * Set through updateAuctionListItem. When it is non-null, onBackPressed hands it back to the
     * caller as the activity result.
     */
    private var updatedAuctionId: String? = null

    /**
     * EventBus registration here is paired with the unregister in onDestroy. The bid button
     * listener is attached with ?., so it is silently skipped if bottomFloatingLayout is null.
     */
    override fun init() {
        EventBus.getDefault().register(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        super.init()

        presenterOffline = OfflineDetailPresenter(this)
        bottomFloatingLayout?.bidAuctionBtn?.setOnClickListener { onBidAuctionBtnClicked() }
        checkUser()
        presenterOffline?.getUserDealerInfoInDetail()
    }

    override fun refreshData() {
        // Picks the fetch by status. Active and preview load the auction in "live" or "preview"
        // mode, and the four ended or cancelled states load only end-of-auction metadata. Any
        // other value, including null, is rewritten to "auctions-active" and fetched live, so
        // later status checks treat the auction as live.
        when (auctionStatus) {
            "auctions-active" ->
                presenterOffline?.fetchThAuction(auctionId, "live", false)
            "auctions-cancelled",
            "Ended",
            "auctions-awarded",
            "auctions-ended" ->
                presenterOffline?.fetchAuctionMetaDetailForAuctionEnd(auctionId)
            "auctions-preview" ->
                presenterOffline?.fetchThAuction(auctionId, "preview", false)
            else -> {
                auctionStatus = "auctions-active"
                presenterOffline?.fetchThAuction(auctionId, "live", false)
            }
        }
    }

    /**
     * Only a successful placement merges the returned bid state. A failure leaves the screen
     * unchanged here.
     */
    override fun placeBidPrice(thAuction: BaseThAuction, isSuccess: Boolean) {
        if (isSuccess) {
            changeAuction(thAuction)
        }
    }

    /**
     * On success, the returned state is merged and the input is cleared. On failure, the edit view
     * is told the placement did not succeed, so it can reset its button state.
     */
    override fun placeMaxBidPrice(thAuction: BaseThAuction, isSuccess: Boolean) {
        if (isSuccess) {
            changeAuction(thAuction)
            biddingView?.edit?.clearEdittext()
        } else {
            biddingView?.edit?.placeMaxBid(isSuccess)
        }
    }

    /**
     * On success, only the local max bid is cleared and only the bidding view is reloaded, not the
     * full refreshUI.
     */
    override fun removeMaxBidPrice(isSuccess: Boolean) {
        if (isSuccess) {
            auction?.activeMaxBid = null
            biddingView?.loadData(auction)
        } else {
            biddingView?.edit?.removeMaxBid(isSuccess)
        }
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Marks the max-bid placement as failed, then shows the message inline in the bidding editor
     * instead of as a toast.
     */
    override fun showMaxBidError(errorMessage: String) {
        biddingView?.edit?.placeMaxBid(false)
        biddingView?.edit?.maxBidError(errorMessage)
    }

    /**
     * Returns without sending anything until an auction has loaded. The auction's id, title and
     * country are filled in from the current auction.
     */
    private fun sendRudderTrack(
            event: String,
            pageName: String,
            session: String?,
            button: String?,
            detail: String?,
            additional: String?,
            components: String?
    ) {
        val auction = auction ?: return

        AnalyticsHelper.getInstance().sendRudderTrack(
                event,
                pageName,
                auction.auctionId,
                auction.title,
                session,
                button,
                detail,
                auction.countryId,
                additional,
                components
        )
    }

    /**
     * Listens for five class-prefixed actions while the screen is in the foreground. It then
     * reloads the bidding view from the cached auction so the state is current after returning.
     */
    override fun onResume() {
        registerBroadcastReceiver(
                listOf(
                        this.javaClass.name + REQUEST_CALCULATE_DEPRE,
                        this.javaClass.name + REQUEST_CALCULATE_BID_AMOUNT,
                        this.javaClass.name + REQUEST_V2_CALCULATE_BID_AMOUNT,
                        this.javaClass.name + BIDDING_COUNTDOWN,
                        this.javaClass.name + SHOW_MAX_BID
                ), broadcastReceiver
        )
        auction?.let { biddingView?.loadData(it) }
        super.onResume()
    }

    override fun onPause() {
        // Mirrors the registration in onResume, so broadcasts are not handled while the screen is
        // paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        EventBus.getDefault().unregister(this)
        // Stops the inherited countdown so it does not keep ticking after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        super.onDestroy()
    }

    /**
     * Bid button pressed
     */
    override fun submitBid(bidAmount: String?) {
        // The outcome comes back through placeBidPrice.
        presenterOffline?.submitBid(auctionId, bidAmount)
    }

    override fun submitPurchaseNowBid() {
    }

    /**
     * The dialog cannot be cancelled. Its only exit is OK, which runs onBackPressed, so a pending
     * updatedAuctionId is still returned.
     */
    override fun dataIsNotValid() {
        MaterialDialog.Builder(this)
                .title(R.string.whoops)
                .content(R.string.invalid_data_error_msg)
                .positiveText(R.string.ok)
                .positiveColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .cancelable(false)
                .onPositive { _, _ -> onBackPressed() }
                .show()
    }

    /**
     * With fromRestart set, the screen adopts the id from the response. Otherwise the screen's own
     * id is written onto the auction, so both agree before redrawing.
     */
    override fun showDetailResult(auction: ThAuction?, fromRestart: Boolean) {
        this.auction = auction
        if (fromRestart) {
            auctionId = auction?.auctionId
        } else {
            auction?.auctionId = auctionId
        }

        if (auction != null) {
            var inspectionSummary: String? = null
            // Default inspection items are folded into the defect list. If that list is null, it
            // becomes the default list itself; otherwise the defaults are appended to it.
            auction.inspection?.let { inspection ->
                if (inspection.inspectionDefectItems == null) {
                    inspection.inspectionDefectItems = inspection.inspectionDefaultItems
                } else {
                    inspection.inspectionDefaultItems?.let { items ->
                        for (newItem in items) {
                            inspection.inspectionDefectItems.add(newItem)
                        }
                    }
                }

                // Every report overwrites the summary, so only the last report decides. For
                // example, if report A has "inspection_summary" and a later report B lacks it, the
                // result is null.
                inspection.reports?.forEach {
                    inspectionSummary = it.items?.find { it.name == "inspection_summary" }?.value?.toString()
                }
            }

            this.inspectionView?.loadData(
                    auction,
                    false,
                    this.auctionStatus,
                    true
            )

            this.offlineDetailInspectionSummaryView?.loadData(inspectionSummary)
        }

        refreshUI()
    }

    /**
     * Does nothing until an auction is loaded. It redraws every sub-view from the current auction
     * and is the common end point of fetches, bid results and live updates.
     */
    fun refreshUI() {
        auction?.let { auction ->
            biddingView?.loadData(auction)
            titleView?.loadData(auction)
            awardView?.loadData(auction, auctionStatus)
            photosView?.loadPhotoData(
                    auction.getPhotos(false),
                    auction,
                    this.auctionStatus,
                    true
            )

            // Click handlers are wired into the bidding view only when it reports that bidding is
            // visible for this auction.
            if (biddingView?.getVisibilityOfBidding(auction) == true) {
                bidViewWithV2()
            }
            biddingView?.let { view ->
                view.getSuggestedBidAmount(auction)
                // The bottom bar needs a non-null status, so it is left as it is when
                // auctionStatus is null.
                if (this.auctionStatus != null) {
                    bottomFloatingLayout?.setupBottomLayout(
                            auction,
                            this.auctionStatus!!,
                            "auction_listing_detail",
                            false
                    )
                }
            }

            biddingView?.setBiddingPriceText()

            this.metadataView?.loadData(
                    auction,
                    this.auctionStatus,
                    true
            )
            this.cacatView?.loadData(auction)
            this.documentView?.loadData(auction)

            // Runs after setupBottomLayout, so ended auctions end up with the bid button hidden
            // even if the setup showed it.
            if (auction.isAuctionEndDetail(this.auctionStatus)) {
                bottomFloatingLayout?.hideBiddingBottomButton()
            }
        }
    }

    /**
     * The screen has no calculator display, so this callback does nothing.
     */
    override fun displayBidAmountCalculatorResult(
            data: CalculatorResponse.CalculatorData?,
            additionalData: String?,
            sourceView: String?
    ) {
    }

    override fun displayDepreciationCalculatorResult(
            data: CalculatorResponse.CalculatorData?,
            additionalData: String?,
            sourceView: String?
    ) {

    }

    override fun showCalculatorError() { /* ignored */
    }

    override fun showSnapError(errorMessage: String) {
    }

    /**
     * Tracks the click first, then opens the expanded bidding dialog.
     */
    fun onBidAuctionBtnClicked() {
        this.sendRudderTrack(
                "clicked_make_bid",
                "auction_listing_detail",
                null,
                "make_bid",
                null,
                null,
                null
        )
        expandBidViewDialog()
    }

    fun callButtonSellerPressed() {
        callAssignee()
    }

    fun callButtonBiddingPressed() {
        callAssignee()
    }

    override fun updateAuctionListItem(auctionId: String?) {
        updatedAuctionId = auctionId
    }

    /**
     * With an updated id, the screen finishes with RESULT_OK and the id extra instead of the
     * default back behaviour. Otherwise it goes back normally.
     */
    override fun onBackPressed() {
        if (updatedAuctionId != null) {
            val resultIntent = Intent()
            resultIntent.putExtra(UPDATED_AUCTION_ID, updatedAuctionId)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    fun onResult() {
        refreshData()
    }

    /**
     * Handlers are passed in a fixed order: close, max bid, snap, remove max bid, remove snap.
     */
    private fun bidViewWithV2() {
        biddingView?.setClick(
                biddingViewBtnCloseClick,
                maxBidPriceBtnClick,
                snapListener,
                removeMaxBidClick,
                removeSnapListener
        )
    }

    /**
     * Max bid button click in the bidding view
     */
    private val maxBidPriceBtnClick = View.OnClickListener {
        // Acts only when the editor accepts the click. A missing bid price or a missing auction
        // aborts before tracking.
        if (biddingView?.edit?.clickMaxBidBtn() == true) {
            val biddingPrice = biddingView?.edit?.bidPrice?.toLong() ?: return@OnClickListener
            if (auctionId == null || auction == null) {
                return@OnClickListener
            }

            val jsonObject = JSONObject()
            jsonObject.put("bids", auction?.getBidCount())
            jsonObject.put("bidders", auction?.biddersCount)
            val auctionPrice = auction?.currencyCode?.let {
                FormatUtil.getNumberFormat(biddingPrice, it)
            }
            sendRudderTrack(
                    "clicked_max_bid",
                    "auction_listing_detail",
                    null,
                    "max_bid",
                    auctionPrice,
                    jsonObject.toString(),
                    null
            )
            // save Max Bid price
            if (auction?.aboveTheLowestPrice(BigDecimal.valueOf(biddingPrice)) == true) {
                // A max bid must clear the lowest price and land on a step of the increment. Only
                // then is it sent; otherwise the editor is reset with an error.
                if (isPriceProper(BigDecimal.valueOf(biddingPrice))) {
                    requestBidPrice(biddingPrice, false, MAX_BID_OVER_PRICE)
                } else {
                    // Uses the configured increment for the currency, falling back to
                    // getBidMultiplier. The formatted value replaces every "2" character in the
                    // error string resource.
                    val auctionBidIncrement = FilterHelper.getAuctionBidIncrement()
                    val bidIncrement = auctionBidIncrement?.let { increment ->
                        auction?.currencyCode?.let {
                            FormatUtil.getNumberFormat(
                                    increment.getBidIncrement(it)
                                            .toLong(), it
                            )
                        }
                    } ?: auction?.currencyCode?.let {
                        FormatUtil.getNumberFormat(
                                getBidMultiplier(auction?.currencyCode), it
                        )
                    }
                    biddingView?.edit?.placeMaxBid(false)
                    biddingView?.edit?.maxBidError(
                            getString(R.string.set_bid_price_error)
                                    .replace("2", bidIncrement.toString())
                    )
                }
            } else {
                biddingView?.edit?.placeMaxBid(false)
                biddingView?.edit?.maxBidError(getString(R.string.bidding_card_lower_current_price))
            }
        }
    }

    /**
     * Checks that price minus startPrice is a whole multiple of the increment. With a start of
     * 1000 and an increment of 500, 2500 gives 1500 with remainder 0 and passes, while 2700 gives
     * 1700 with remainder 200 and fails. It returns false when no auction is loaded.
     */
    private fun isPriceProper(price: BigDecimal): Boolean {
        val auction = auction ?: return false

        val difference = price.subtract(auction.startPrice)
        val auctionBidIncrement = FilterHelper.getAuctionBidIncrement()
        val bidIncrement = auctionBidIncrement?.getBidIncrement(auction.currencyCode)
                ?: BigDecimal.valueOf(getBidMultiplier(auction.currencyCode).toLong())
        return difference.remainder(bidIncrement).signum() == 0
    }

    /**
     * Acts only when the editor accepts the click. The current max bid value is tracked, formatted
     * in the auction currency, before removal is requested; the result arrives in
     * removeMaxBidPrice.
     */
    private val removeMaxBidClick = View.OnClickListener {
        if (biddingView?.edit?.clickRemoveMaxBidBtn() == true) {
            val jsonObject = JSONObject()
            jsonObject.put("bids", auction?.getBidCount())
            jsonObject.put("bidders", auction?.biddersCount)
            val auctionPrice = auction?.currencyCode?.let { code ->
                auction?.maxBidValue?.let {
                    FormatUtil.getNumberFormat(
                            it.toLong(), code
                    )
                }
            }
            sendRudderTrack(
                    "clicked_remove_max_bid",
                    "auction_listing_detail",
                    null,
                    "remove_max_bid",
                    auctionPrice,
                    jsonObject.toString(),
                    null
            )
            // Remove Max Bid Price
            if (auctionId != null) {
                presenterOffline?.removeMaxBiddingPrice(auctionId)
            }
        }
    }

    private val snapListener = View.OnClickListener {  }

    private val removeSnapListener = View.OnClickListener {  }

    /**
     * Runs on the main thread. Entries for other auctions are skipped, and each non-null field of
     * a matching entry overwrites the cached value. refreshUI runs once per matching entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLivesBids(liveBidsEvent: LiveBidsEvent) {
        val liveBids = liveBidsEvent.liveBids.data
        if (liveBids?.isNotEmpty() == true) {
            for (liveBid in liveBids) {
                if (liveBid.auctionId != auctionId) {
                    continue
                }

                auction?.let {
                    if (liveBid.statusName != null) {
                        it.statusName = liveBid.statusName
                        // When a preview turns active, the local status is switched and a full
                        // live fetch is started, since preview data lacks the live bidding
                        // details.
                        if (this.auctionStatus == "auctions-preview" && it.statusName == "auctions-active") {
                            this.auctionStatus = "auctions-active"
                            presenterOffline?.fetchThAuction(it.auctionId, "live", false)
                        }

                        // Setting isEnd makes requestBidPrice refuse later bids. The closed banner
                        // is shown at once.
                        if (it.statusName == "auctions-ended") {
                            it.isEnd = true
                            biddingView?.auctionEndPartial?.biddingHasClose()
                        }
                    }

                    liveBid.currentAmount?.let { currentAmount ->
                        it.currentAmount = currentAmount
                    }

                    liveBid.highestBid?.let { highestBid ->
                        it.highestBid = highestBid
                    }

                    liveBid.bids?.let { bids ->
                        it.bids = bids
                    }

                    liveBid.bidCount?.let { bidCount ->
                        it.bidCount = bidCount.toInt()
                    }

                    liveBid.extendedTimeEnd?.let { extendedTimeEnd ->
                        it.extendedTimeEnd = extendedTimeEnd
                    }

                    liveBid.biddersCount?.let { bidderCount ->
                        it.biddersCount = bidderCount.toInt()
                    }

                    // Copied only when the event asks for it, and then even a null value clears
                    // the local max bid.
                    if (liveBidsEvent.isUpdateActiveMaxBid) {
                        it.activeMaxBid = liveBid.activeMaxBid
                    }
                }
                refreshUI()
            }
        }
    }

    /**
     * Merges only the non-null fields of a bid response, so null fields keep their old values. It
     * does nothing until both objects exist.
     */
    private fun changeAuction(baseThAuction: BaseThAuction?) {
        auction ?: return
        baseThAuction ?: return

        baseThAuction.activeMaxBid?.let {
            auction?.activeMaxBid = it
        }

        baseThAuction.bids?.let {
            auction?.bids = it
        }

        baseThAuction.snapItBids?.let {
            auction?.snapItBids = it
        }

        baseThAuction.highestBid?.let {
            auction?.highestBid = it
        }

        baseThAuction.bidCount?.let {
            auction?.bidCount = it
        }

        baseThAuction.biddersCount?.let {
            auction?.biddersCount = it
        }

        refreshUI()
    }

    /**
     * Overwrites six metadata fields, null values included, then reloads only the metadata view.
     */
    override fun showMetaDetail(result: AuctionV2MetaDetailData) {
        auction?.subModel = result.subModel
        auction?.gasType = result.gasType
        auction?.color = result.color
        auction?.licencePlateNumber = result.licencePlateNumber
        auction?.vehicleConditionDescription = result.vehicleConditionDescription
        auction?.reservePriceRange = result.reservePriceRange

        auction?.let {
            metadataView?.loadData(it, auctionStatus)
        }
    }

    override fun getAuctionBiddingPrice(auctionBidIncrement: AuctionBidIncrement) { /* ignored */ }

    /**
     * Ended auctions are refused with a toast. For max bids, isCancel only marks the placement as
     * failed. For ordinary bids, a cancel sends nothing, and any other type is ignored.
     */
    private fun requestBidPrice(amountPrice: Long, isCancel: Boolean, type: String) {
        if (auction?.isEnd == true) {
            Toast.makeText(this, getString(R.string.the_auction_invalid), Toast.LENGTH_SHORT).show()
            return
        }

        if (type == MAX_BID_OVER_PRICE) {
            if (isCancel) {
                biddingView?.edit?.placeMaxBid(false)
            } else {
                presenterOffline?.setMaxBiddingPrice(auctionId, amountPrice.toString())
            }
        } else if (type == PREFIX_PLACE_OVER_PRICE && !isCancel) {
            presenterOffline?.setBiddingPrice(auctionId, amountPrice.toString())
        }
    }

    /**
     * Handles broadcasts from the bidding sub-views. Actions arrive prefixed with this class's
     * name.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.isEmpty(intent.action)) {
                return
            }

            // Removes every occurrence of the class name. An empty action has already returned, so
            // the toString of null is not reached.
            when (val action = intent.action?.replace(this@OfflineAuctionDetailActivity.javaClass.name, "").toString()) {
                REQUEST_V2_CALCULATE_BID_AMOUNT -> {
                    // The extra is keyed by the action suffix itself and defaults to 0 when
                    // absent.
                    val amount = intent.getIntExtra(action, 0)
                    if (auctionId == null || auction == null || auction == null) {
                        return
                    }

                    val jsonObject = JSONObject()
                    jsonObject.put("bids", auction?.getBidCount())
                    jsonObject.put("bidders", auction?.biddersCount)
                    // Both values format the same amount and are sent in the button and detail
                    // slots of the tracking call.
                    val minAuctionPrice = auction?.currencyCode?.let { FormatUtil.getNumberFormat(amount, it) }
                    val maxAuctionPrice = auction?.currencyCode?.let { FormatUtil.getNumberFormat(amount, it) }
                    sendRudderTrack(
                            "clicked_fixed_bid",
                            "auction_listing_detail",
                            null,
                            minAuctionPrice,
                            maxAuctionPrice,
                            jsonObject.toString(),
                            null
                    )
                    if (auction != null) {
                        // The fixed step is added to the next allowed bid. For example, a
                        // placeBidAmount of 10000 plus a step of 500 sends 10500 as an ordinary
                        // bid.
                        val price = auction?.placeBidAmount() ?: return
                        requestBidPrice(price + amount, false, PREFIX_PLACE_OVER_PRICE)
                    }
                }

                SHOW_MAX_BID -> {
                    // A missing or empty value hides the user's own max bid, and any other value
                    // is shown as that max bid.
                    val maxSnapValue = intent.getStringExtra(action)
                    if (maxSnapValue.isNullOrEmpty()) {
                        biddingView?.biddingDetailInformation?.hideMaxBidOwn(true)
                    } else {
                        biddingView?.biddingDetailInformation?.showMaxBidOwn(maxSnapValue, true)
                    }
                }

                BIDDING_COUNTDOWN -> {
                    val stringExtra = intent.getStringExtra(action)
                    if (TextUtils.isEmpty(stringExtra) || stringExtra == null) {
                        return
                    }

                    when (stringExtra) {
                        // Only the four banner commands are acted on. Any other value of the extra
                        // is ignored.
                        HIDE_BIDDING_HAS_CLOSE, BIDDING_HAS_CLOSE, HIDE_REVEALING_SNAP_BID, REVEALING_SNAP_BID -> {
                            when (stringExtra) {
                                HIDE_BIDDING_HAS_CLOSE -> {
                                    biddingView?.auctionEndPartial?.hideBiddingHasClose()
                                }
                                BIDDING_HAS_CLOSE -> {
                                    biddingView?.auctionEndPartial?.biddingHasClose()
                                }
                                HIDE_REVEALING_SNAP_BID -> {
                                    biddingView?.auctionEndPartial?.hideView()
                                }
                                REVEALING_SNAP_BID -> {
                                    biddingView?.auctionEndPartial?.revealingSnapBid()
                                }
                            }
                        }
                    }
                }

            }
        }
    }
}
