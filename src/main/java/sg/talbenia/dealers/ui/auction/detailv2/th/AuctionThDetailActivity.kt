/*
 * Shows the detail screen for one auction and keeps it current. refreshData picks a presenter
 * fetch from the auctionStatus string, showDetailResult and showMetaDetail write the results into
 * the shared auction object, and refreshUI pushes that object into every sub-view. EventBus
 * subscribers merge live-bid, snap-it and session updates into the same auction object in place
 * and redraw. A CustomCountDownTimer counts down to extendedTimeEnd, rebuilds the bottom layout on
 * each tick and refetches when it finishes. Receivers and subscriptions are set up in init and
 * onResume and removed in onPause and onDestroy.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import sg.talbenia.dealers.models.events.NoPriorityPurchaseEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.DateUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.events.AuctionDetailNotifyEvent
import sg.talbenia.dealers.models.events.PriorityPurchaseSuccessEvent
import sg.talbenia.dealers.models.events.PriorityPurchaseUnSuccessEvent
import sg.talbenia.dealers.models.objects.ThAuction
import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.network.v2.event.SessionStateEvent
import sg.talbenia.dealers.network.v2.event.SnapItStateEvent
import sg.talbenia.dealers.ui.auction.detailv2.contract.IThDetailView
import sg.talbenia.dealers.ui.auction.listingv2.CustomCountDownTimer
import sg.talbenia.dealers.utils.FavouriteToast
import sg.talbenia.dealers.utils.FormatUtil

/**
 * Serves as the presenter's view, the countdown's tick listener and the follow toast's callback,
 * so all three paths end up changing the same auction field and the same sub-views.
 */
open class AuctionThDetailActivity : ThBaseAuctionDetailActivity(),
    IThDetailView, CustomCountDownTimer.TimeInterface, FavouriteToast.FollowAndUnFollowInterface {

    /**
     * Built in init after super.init(). Until then every presenterTh?. call does nothing.
     */
    private var presenterTh: ThDetailPresenter? = null
    /**
     * Filled by updateAuctionListItem. When it is non-null, onBackPressed ends the screen with
     * RESULT_OK and returns this id.
     */
    private var updatedAuctionId: String?= null
    /**
     * Set in onTickUntilFinished once fewer than 41 seconds remain. getLivesBids reads it to
     * decide whether to rebuild the countdown.
     */
    private var isFortysec = false
    /**
     * Created in init with this activity as both context and callback, so its follow and unfollow
     * taps come back through followInterface and unfollowInterface.
     */
    private var favouriteToast: FavouriteToast?= null

    lateinit var auctionParent: CoordinatorLayout

    override fun init() {
        // The isRegistered check keeps a repeated init from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this@AuctionThDetailActivity)) {
            EventBus.getDefault().register(this@AuctionThDetailActivity)
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // The base init runs after the window flag is set and before the presenter exists, so
        // presenter calls made during it are skipped.
        super.init()
        presenterTh = ThDetailPresenter(this)
        checkUser()
        favouriteToast = FavouriteToast(this@AuctionThDetailActivity,this@AuctionThDetailActivity)
    }


    /**
     * Maps the status to a fetch. "auctions-preview" fetches with "preview" and "auctions-active"
     * with "live". The four ended-type values ("auctions-ended", "Ended", "auctions-awarded",
     * "auctions-cancelled") fetch only meta detail. Any other value, including null, falls
     * through.
     */
    override fun refreshData() {
        when (auctionStatus) {
            "auctions-preview" -> {
                presenterTh?.fetchThAuction(auctionId, "preview",false)
                return
            }
            "auctions-active" -> {
                presenterTh?.fetchThAuction(auctionId, "live",false)
                return
            }
            "auctions-ended" -> {
                presenterTh?.fetchAuctionMetaDetailForAuctionEnd(auctionId)
                return
            }
            "Ended" -> {
                presenterTh?.fetchAuctionMetaDetailForAuctionEnd(auctionId)
                return
            }
            "auctions-awarded" -> {
                presenterTh?.fetchAuctionMetaDetailForAuctionEnd(auctionId)
                return
            }
            "auctions-cancelled" -> {
                presenterTh?.fetchAuctionMetaDetailForAuctionEnd(auctionId)
                return
            }
        }
        // Fallback case: for example, a null status becomes "auctions-active" here, so later
        // refreshes and refreshUI treat the auction as live.
        auctionStatus = "auctions-active"
        presenterTh?.fetchThAuction(auctionId, "live",false)

    }

    override fun onResume() {
        // The action prefix is the runtime class name, so a subclass listens under its own name.
        // Senders must build the action the same way, as "<class name><suffix>".
        val action = this.javaClass.name
        registerBroadcastReceiver(
            listOf(
                "$action$PRIORITY_PURCHASE_EXPLAIN_CLOSE",
                "$action$TH_DETAIL_AUCTION_FAVORITES"
            )
            , broadcastReceiver
        )
        // The receiver lives only between onResume and onPause, so broadcasts sent while the
        // screen is hidden are not delivered to it.
        super.onResume()
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this@AuctionThDetailActivity)
            .unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    /**
     * Strips the class-name prefix and matches the rest against the two suffixes. Any action whose
     * remainder matches neither suffix is ignored.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!TextUtils.isEmpty(intent.action)) {
                val action = this@AuctionThDetailActivity.javaClass.name
                when (intent.action?.replace(action, "")) {
                    PRIORITY_PURCHASE_EXPLAIN_CLOSE -> {
                        // Saves the user tier before hiding the explanation panel.
                        auction?.saveUserTier()
                        priorityPurchaseExplain?.visibility = View.GONE

                    }
                    TH_DETAIL_AUCTION_FAVORITES -> {
                        // The boolean extra uses the same key as the action suffix. A missing
                        // extra reads as false and therefore unfollows.
                        if (intent.getBooleanExtra(TH_DETAIL_AUCTION_FAVORITES,false)){
                            presenterTh?.followTheAuction(auctionId)
                        }else {
                            presenterTh?.unfollowTheAuction(auctionId)
                        }

                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregisters again in case onPause did not run. LocalBroadcastManager ignores a receiver
        // that is not registered.
        LocalBroadcastManager.getInstance(this@AuctionThDetailActivity)
            .unregisterReceiver(broadcastReceiver)
        if (EventBus.getDefault().isRegistered(this@AuctionThDetailActivity)) {
            EventBus.getDefault().unregister(this@AuctionThDetailActivity)
        }
        // The timer is held only through a WeakReference, so if it has been collected there is
        // nothing to cancel.
        countDownTimer?.get()?.cancelCountDownTimer()
        super.onDestroy()
    }

    override fun dataIsNotValid() {
        // The dialog cannot be cancelled, so the only exit is OK, which goes through onBackPressed
        // and still returns updatedAuctionId if one was recorded.
        MaterialDialog.Builder(this@AuctionThDetailActivity)
            .title(R.string.whoops)
            .content(R.string.invalid_data_error_msg)
            .positiveText(R.string.ok)
            .positiveColor(ContextCompat.getColor(this@AuctionThDetailActivity, R.color.colorPrimary))
            .cancelable(false)
            .onPositive { _, _ -> onBackPressed() }.show()
    }


    /**
     * With fromRestart the screen adopts the id from the server result. Otherwise the screen's own
     * id is written onto the result, so later id comparisons in the event handlers use the id this
     * screen was opened with.
     */
    override fun showDetailResult(result: ThAuction?,fromRestart: Boolean) {
        auction = result
        if (fromRestart){
            auctionId = auction?.auctionId
        }else{
            auction?.auctionId = auctionId
        }

        // The UI is redrawn before the inspection lists are merged. The inspection view is loaded
        // afterwards with the merged lists.
        refreshUI()
        result?.let { auction ->
            var summary: String? = null
            auction.inspection?.let { inspection ->
                if (inspection.inspectionDefectItems == null) {
                    // When there are no defect items, the default list object itself becomes the
                    // defect list. When both exist, the defaults are appended to the defects.
                    inspection.inspectionDefectItems = inspection.inspectionDefaultItems
                } else {
                    inspection.inspectionDefaultItems?.let { defaultItems ->
                        defaultItems.forEach {
                            inspection.inspectionDefectItems.add(it)
                        }
                    }
                }
                // The summary of the last report is the one shown
                inspection.reports?.forEach { report ->
                    summary = report.items?.find { it?.name == "inspection_summary" }?.value?.toString()
                }
            }
            // Runs only for a non-null result. A null result leaves the previous inspection views
            // and countdown untouched.
            inspectionView?.loadData(auction, false, auctionStatus, auction.isOffline)
            thInspectionSummaryView?.loadData(summary)

            // Recomputes start and end flags and restarts the timer for the fresh data.
            countDown()
        }
    }

    /**
     * Redraws every section from this.auction and does nothing when it is null. It is called after
     * fetches and after every matching live or snap-it event.
     */
    fun refreshUI() {
        this.auction?.let { result ->
            bottomFloatingLayout?.biddingView?.loadData(result)
            titleView?.loadData(result)
            awardView?.loadData(result, auctionStatus)
            photosView?.loadPhotoData(
                result.getPhotos(false),
                result,
                auctionStatus,
                result.isOffline
            )
            bottomFloatingLayout?.priorityPurchaseView?.apply {
                // The explanation popup is considered only when the priority purchase view reports
                // a purchase price to show.
                if (showPurchasePrice(result)) {
                    purchaseViewWithV2()
                }
            }
            // The bottom layout is rebuilt only when auctionStatus is set.
            auctionStatus?.run {
                bottomFloatingLayout?.setupBottomLayout(result, this, "auction_listing_detail", false)
            }
            metadataView?.loadData(result, auctionStatus, result.isOffline)
            cacatView?.loadData(result)
            documentView?.loadData(result)

            // Ended-type detail hides the bid button and the follow control.
            if (result.isAuctionEndDetail(auctionStatus)) {
                bottomFloatingLayout?.hideBiddingBottomButton()
                titleView?.hideFollow()
            }
            // A screen opened as preview whose auction now reports "auctions-ended" switches to
            // the purchase-success state. showPurchaseSuccess sets that status itself, so later
            // redraws keep landing here.
            if (auctionStatus == "auctions-preview"){
                if (result.statusName == "auctions-ended"){
                    showPurchaseSuccess()
                }
            }
        }
    }


    fun onResult() {
        refreshData()
    }

    /**
     * Writes the new followed-ids list into the cached contact and saves it. With no cached
     * contact nothing is saved, but the toggle and toast still update.
     */
    override fun updateFollowCountAndUserObject(
        followCount: Int?,
        followAuctionList: MutableList<Int>?,
        isFollow: Boolean
    ) {
        val user = UserHelper.getUserContact()
        user?.followedAuctionsIds = followAuctionList
        if (user != null) {
          UserHelper.saveUserContact(user)
        }
        titleView?.setChecked(isFollow)
        if (!isFollow){
            // The toast offset comes from the stored bottom height and falls back to 0 when none
            // is stored.
            favouriteToast?.showUnFollowToast(auction?.title,auctionId,DefaultConfig.getMainBottomHight()?.toInt() ?: 0)
        }else{
            favouriteToast?.showFollowToast(auction?.title,auctionId, DefaultConfig.getMainBottomHight()?.toInt() ?: 0)
        }
    }

    override fun updateAuctionListItem(auctionId: String?) {
        updatedAuctionId = auctionId
    }

    /**
     * With a recorded id the result carries it under "updated_auction_id" before finishing.
     * Otherwise the default back handling applies and no result is set here.
     */
    override fun onBackPressed() {
        if (updatedAuctionId != null){
            val result = Intent()
            result.putExtra("updated_auction_id", updatedAuctionId)
            setResult(RESULT_OK, result)
            finish()
        }else{
            super.onBackPressed()
        }

    }

    /**
     * A known user with a buy-it-now quota of exactly 0 never sees the popup. A null user does not
     * return early here.
     */
    private fun purchaseViewWithV2() {
        var user = UserHelper.getUserContact()
        if (user != null && user?.buyItNowQuota == 0) {
            return
        }
        // Both conditions must hold: the auction's own status is preview and it asks for the
        // explanation view.
        if (auction?.statusName == "auctions-preview") {
            if(auction?.isShowPurchaseExplainView == true){
                showPriorityPurchasePopu()
            }
        }
    }

    /**
     * Only entries whose auctionId equals this screen's id are merged. Each matching entry
     * triggers its own refreshUI, even when auction is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLivesBids(liveBidsEvent: LiveBidsEvent) {
        liveBidsEvent.liveBids.data?.let {
            for (bid in it) {
                if (bid.auctionId == auctionId) {
                    auction?.let { ativeAuction ->
                        bid.statusName?.let { time ->
                            ativeAuction.statusName = time
                            // Example: a screen opened as preview receives statusName
                            // "auctions-active". The screen switches to active and refetches with
                            // "live", so later refreshData calls also use "live".
                            if (auctionStatus == "auctions-preview" && ativeAuction.statusName == "auctions-active"){
                                auctionStatus = "auctions-active"
                                presenterTh?.fetchThAuction(ativeAuction.auctionId, "live",false)
                            }
                            // Once ended, the timer stops so no further ticks rebuild the bottom
                            // layout.
                            if (auction?.statusName == "auctions-ended") {
                                auction?.isEnd = true
                                countDownTimer?.get()?.cancelCountDownTimer()
                            }
                        }

                        // Each field is copied only when the event carries it, so a partial
                        // payload keeps the earlier values.
                        bid.snapItState?.run {
                            ativeAuction.snapItState = this
                        }
                        bid.currentAmount?.run {
                            ativeAuction.currentAmount = this
                        }
                        bid.highestBid?.run {
                            ativeAuction.highestBid = this
                        }
                        bid.bids?.run {
                            ativeAuction.bids = this
                        }
                        bid.bidCount?.run {
                            ativeAuction.bidCount = this
                        }
                        bid.extendedTimeEnd?.run {
                            ativeAuction.extendedTimeEnd = this
                        }
                        bid.biddersCount?.run {
                            ativeAuction.biddersCount = this
                        }
                        bid.acceptedSnapItBid?.run {
                            ativeAuction.acceptedSnapItBid = this
                        }
                        // Unlike the fields above, activeMaxBid and snapItBids are copied whenever
                        // their flag is true, even when null, so a null in the payload clears the
                        // stored value.
                        if (liveBidsEvent.isUpdateActiveMaxBid == true) {
                            ativeAuction.activeMaxBid = bid.activeMaxBid
                        }
                        if (liveBidsEvent.isUpdateSnapItBid == true) ativeAuction.snapItBids =
                            bid.snapItBids
                    }
                    refreshUI()
                }
            }
            // In the last seconds a new bid may extend the end time, so restart the countdown
            if (isFortysec && auction?.statusName != "auctions-ended")
                // isFortysec is never set back to false, so once set, every later live-bids event
                // before the auction has ended restarts the countdown, even one with no bid for
                // this auction.
                resetCountDown()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSnapItState(snapItStateEvent: SnapItStateEvent) {
        snapItStateEvent.liveBids.data?.let {
            for (bid in it) {
                if (bid.auctionId == auctionId) {
                    auction?.let { ativeAuction ->
                        bid.snapItState?.run {
                            ativeAuction.snapItState = this
                        }
                        bid.snapItBids?.run {
                            ativeAuction.snapItBids = this
                        }
                        bid.currentAmount?.run {
                            ativeAuction.currentAmount = this
                        }
                        bid.highestBid?.run {
                            ativeAuction.highestBid = this
                        }
                        bid.bids?.run {
                            ativeAuction.bids = this
                        }
                        bid.bidCount?.run {
                            ativeAuction.bidCount = this
                        }
                        bid.extendedTimeEnd?.run {
                            ativeAuction.extendedTimeEnd = this
                        }
                        bid.biddersCount?.run {
                            ativeAuction.biddersCount = this
                        }
                        bid.acceptedSnapItBid?.run {
                            ativeAuction.acceptedSnapItBid = this
                        }
                    }
                    refreshUI()
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSessionStateEvent(sessionStateEvent: SessionStateEvent) {
        val sessionState = sessionStateEvent.sessionState
        // Only the exact state "extended" shows the extended banner. Any other value, or a missing
        // session state, hides it.
        if ("extended" == sessionState?.state) {
            titleView?.setDisplayExtendedView(true)
        } else {
            titleView?.setDisplayExtendedView(false)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toFollowAuction(auctionDetailNotifyEvent: AuctionDetailNotifyEvent) {
        auction?.run {
            titleView?.loadData(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun priorityPurchaseSuccessNotify(priorityPurchaseSuccessEvent: PriorityPurchaseSuccessEvent) {
        showPurchaseSuccess()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun priorityPurchaseUnSuccessNotify(priorityPurchaseUnSuccessEvent: PriorityPurchaseUnSuccessEvent) {
        // Closes the screen directly, so no updated_auction_id result is set; the auctions page goes to the marketplace.
        EventBus.getDefault().post(NoPriorityPurchaseEvent())
        finish()
    }

    /**
     * Uses server time when available and the device clock otherwise. Before the start only
     * isStart is set and isEnd keeps its previous value.
     */
    private fun countDown() {
        val nowTime =
            DateUtil.getServerNowTime()?.time ?: System.currentTimeMillis()

        if (auction?.hasAuctionStarted(nowTime) == false) {
            auction?.isStart = false
        } else {
            auction?.isStart = true
            // isEnd is computed against extendedTimeEnd, so an extension pushed by live bids moves
            // the end.
            auction?.isEnd = auction?.hasAuctionEnd(nowTime, auction?.extendedTimeEnd)
        }
        auctionStatus?.run {
            bottomFloatingLayout?.hasServerTime(this)
        }
        // A timer starts only when isEnd is exactly false. A null isEnd skips it.
        if (auction?.isEnd == false) {
            val date =
                DateUtil.convertUTCToLocalDate(DateUtil.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, auction?.extendedTimeEnd)
            // Any running timer is cancelled before a new one is made, so at most one timer from
            // this method ticks into this screen.
            countDownTimer?.get()?.cancelCountDownTimer()
            // If extendedTimeEnd cannot be parsed, the old timer is still cancelled and no new one
            // starts.
            date?.let {
                countDownTimer = WeakReference(CustomCountDownTimer(date, this))
                countDownTimer?.get()?.start()
            }
        }

    }

    private fun resetCountDown() {
        // Rebuilds the timer from the current extendedTimeEnd through countDown.
        countDown()
    }

    private fun showPriorityPurchasePopu() {
        priorityPurchaseExplain?.loadData()
        priorityPurchaseExplain?.visibility = View.VISIBLE
    }

    /**
     * Copies six metadata fields into the auction and redraws only the metadata view. When auction
     * is still null, the data is dropped.
     */
    override fun showMetaDetail(auctionV2MetaDetailData: AuctionV2MetaDetailData) {
        auction?.apply {
            subModel = auctionV2MetaDetailData.subModel
            gasType = auctionV2MetaDetailData.gasType
            color = auctionV2MetaDetailData.color
            licencePlateNumber = auctionV2MetaDetailData.licencePlateNumber
            vehicleConditionDescription = auctionV2MetaDetailData.vehicleConditionDescription
            reservePriceRange =  auctionV2MetaDetailData.reservePriceRange
            metadataView?.loadData(this, this@AuctionThDetailActivity.auctionStatus)
        }
    }

    private fun showPurchaseSuccess() {
        bottomFloatingLayout?.displayPurchaseSccessBottomLayout()
        purchaseSuccess?.visibility = View.VISIBLE
        // The message reads: image token, space, success text, space, then the price formatted
        // with the auction's currency, or "-" when there is no price.
        var tipString = StringBuilder()
        tipString.append("[img src=ic_purchase_success/]")
        tipString.append(" ")
        tipString.append(getString(R.string.purchase_success_content))
        tipString.append(" ")
        auction?.let {
            it.purchasePrice?.let { price ->
                tipString.append(
                    FormatUtil.getTextWithCurrency(
                        it.currencyCode,
                        price
                    )
                )
            } ?: run {
                tipString.append("-")
            }
            // Marking the auction ended makes later redraws treat it as ended detail.
            it.statusName = "auctions-ended"
        }
        purchaseSuccess?.text = tipString.toString()
        // Pull-to-refresh is turned off so a refresh cannot redraw over the success state.
        swipeRefreshLayout?.isEnabled = false
        titleView?.hideHighestBidAndStarLayout()

        if (priorityPurchaseExplain != null){
            priorityPurchaseExplain?.visibility = View.GONE
        }

    }

    /**
     * On each tick the bottom layout is rebuilt before its countdown is updated. The sheet's own
     * timer is updated only while the bidding sheet is expanded.
     */
    override fun onTickUntilFinished(d: Long, h: Long, m: Long, s: Long) {
        auction?.let {
            auctionStatus?.run {
                bottomFloatingLayout?.setupBottomLayout(
                    it,
                    this,
                    "auction_listing_detail",
                    false
                )
            }
        }

        bottomFloatingLayout?.startCountDown(d, h, m, s)

        val isBsHadExpand =
            bottomFloatingLayout?.bidViewBSBehavior?.state == BottomSheetBehavior.STATE_EXPANDED

        if (isBsHadExpand) {
            bottomFloatingLayout?.biddingView?.timer?.startCommonTime(d, h, m, s)
        }
        // Example: d=0, h=0, m=0, s=40 sets the flag, while s=41 or m=1 does not.
        if (d <= 0 && h <= 0 && m <= 0 && s < 41) {
            isFortysec = true
        }
    }

    /**
     * Marks the auction ended and redraws the bottom area before refetching. auctionStatus is left
     * unchanged, so an active screen refetches with "live" rather than fetching meta detail.
     */
    override fun onTickFinish() {
        auction?.let { ativeAuction ->
            ativeAuction.isEnd = true
            auctionStatus?.run {
                bottomFloatingLayout?.setupBottomLayout(
                    ativeAuction,
                    this,
                    "auction_listing_detail",
                    false
                )
            }
        }

        bottomFloatingLayout?.endCountDown()

        val isBsHadExpand =
            bottomFloatingLayout?.bidViewBSBehavior?.state == BottomSheetBehavior.STATE_EXPANDED

        if (isBsHadExpand) {
            bottomFloatingLayout?.biddingView?.timer?.finishTime()
        }

        // Follow is hidden here because the auction has ended on this screen.
        titleView?.hideFollow()
        refreshData()
    }

    override fun followInterface(auctionId: String) {
        // The toast's follow action goes to the same presenter call as the favourites broadcast.
        presenterTh?.followTheAuction(auctionId)
    }

    override fun unfollowInterface(auctionId: String) {
        presenterTh?.unfollowTheAuction(auctionId)
    }

    companion object {
        const val UPDATED_AUCTION_ID = "updated_auction_id"
        const val HIDE_BIDDING_HAS_CLOSE = "hide_bidding_has_close"
        const val BIDDING_HAS_CLOSE = "bidding_has_close"
        const val REQUEST_V2_CALCULATE_BID_AMOUNT = "v2_calculate_bid_amount"
        const val SHOW_MAX_BID = "show_max_bid"
        const val MAX_BID_OVER_PRICE = "max_bid_over_price"
        /**
         * Appended to the class name to form the broadcast action that closes the priority
         * purchase explanation.
         */
        const val PRIORITY_PURCHASE_EXPLAIN_CLOSE = "priority_purhase_explain_close"
        const val REVEALING_SNAP_BID = "revealing_snap_bid"
        const val HIDE_REVEALING_SNAP_BID = "hide_revealing_snap_bid"
        const val SNAP_IT_OVER_PRICE = "snap_it_over_price"
        const val PREFIX_PLACE_OVER_PRICE = "prefix_place_over_price"
        const val SNAP_IT_EXPLAIN = "snap_it_explain"
        const val BIDDING_COUNTDOWN = "bidding_countdown"
        /**
         * Serves both as the favourites action suffix and as the key of its boolean follow extra.
         */
        const val TH_DETAIL_AUCTION_FAVORITES = "th_detail_auction_favorites"
        const val RESULT_CODE_REFRESH = 256
        const val REQUEST_TO_AWARD_BID = 1
        const val padding = 16
    }

}
