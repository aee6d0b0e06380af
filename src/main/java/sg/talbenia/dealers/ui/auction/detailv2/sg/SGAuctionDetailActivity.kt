/*
 * Shows one auction's detail screen and runs bidding on it: fixed, max (automatic) and snap-it
 * (sniper) bids for open auctions, and a partner offer otherwise. Data comes in three ways:
 * SgDetailPresenter answers through the ISGDetailView callbacks, local broadcasts arrive keyed by
 * this class's name plus an action suffix, and EventBus delivers live-bid pushes. Every path
 * merges into the shared `auction` object and then calls refreshUI to redraw all sections. A bid
 * must pass the card's click gate, the snap-it check, the floor check, the increment check and the
 * three-times-start-price check before a confirm dialog sends it to the presenter. A countdown
 * timer built from extendedTimeEnd drives the bottom bar and re-fetches the auction when it
 * reaches zero.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.afollestad.materialdialogs.MaterialDialog

import java.lang.ref.WeakReference
import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.talbenia.base.event.ComposeEmailEvent
import sg.talbenia.base.extensions.composeEmail
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.DateUtil
import sg.talbenia.components.view.CommonToast
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.models.events.AuctionDetailNotifyEvent
import sg.talbenia.dealers.models.events.PartnerBidingSelectOptionEvent
import sg.talbenia.dealers.models.events.PartnerBidingSubmitEvent
import sg.talbenia.dealers.models.objects.AuctionBidIncrement
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.ThAuction
import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.network.v2.event.SnapItStateEvent
import sg.talbenia.dealers.trackevent.GenieEventTrack
import sg.talbenia.dealers.trackevent.GenieEventTrackHelper
import sg.talbenia.dealers.ui.auction.detailv2.contract.ISGDetailView
import sg.talbenia.dealers.ui.auction.listingv2.CustomCountDownTimer
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.FavouriteToast
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.getBidMultiplier

/**
 * Implements TickInterface to receive the countdown's onTick and onFinish, and
 * FollowAndUnFollowInterface so the favourite toast's buttons can follow or unfollow through the
 * presenter.
 */
open class SGAuctionDetailActivity : SGBaseAuctionDetailActivity(), ISGDetailView, CustomCountDownTimer.TickInterface,FavouriteToast.FollowAndUnFollowInterface {

    /**
     * onTick sets this to true once 41 seconds or fewer remain, and nothing here sets it back.
     * While it is set, every live-bid event rebuilds the countdown, so a pushed extendedTimeEnd
     * takes effect.
     */
    private var isFortysec: Boolean = false
    /**
     * Created in init after super.init. Every use is null-safe, so calls made before init do
     * nothing.
     */
    private var presenterSg: SgDetailPresenter? = null
    /**
     * Set by updateAuctionListItem. When it is non-null, onBackPressed hands it back to the
     * calling screen as a result.
     */
    private var updatedAuctionId: String? = null
    var favouriteToast : FavouriteToast? = null

    /**
     * Registration is guarded because EventBus throws when the same subscriber registers twice.
     * onDestroy unregisters it.
     */
    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        super.init()
        presenterSg = SgDetailPresenter(this)
        checkUser()
        favouriteToast = FavouriteToast(this, this)
    }

    /**
     * When an auction ID has changed, the screen returns RESULT_OK with that ID under
     * UPDATED_AUCTION_ID and finishes itself, skipping the default back handling. Otherwise back
     * works as usual.
     */
    override fun onBackPressed() {
        if(updatedAuctionId != null){
            val result = Intent()
            result.putExtra(UPDATED_AUCTION_ID, updatedAuctionId)
            setResult(Activity.RESULT_OK, result)
            finish()
        }else{
            super.onBackPressed()
        }
    }

    override fun onResume() {
        // Each action is the runtime class name plus a suffix from the companion object, so only
        // broadcasts built with the same prefix match. In a subclass of this open class,
        // javaClass.name is the subclass name, and the receiver strips that same value.
        val packageName = javaClass.name
        registerBroadcastReceiver(listOf(packageName + REQUEST_CALCULATE_DEPRE,
            packageName + REQUEST_CALCULATE_BID_AMOUNT, packageName + REQUEST_V2_CALCULATE_BID_AMOUNT,
            packageName + BIDDING_COUNTDOWN, packageName + SHOW_MAX_BID, packageName + PRIORITY_PURCHASE_EXPLAIN_CLOSE,
            packageName + SG_DETAIL_AUCTION_FAVORITES, packageName + SNAP_IT_EXPLAIN),
                broadcastReceiver)
        super.onResume()
    }

    override fun onPause() {
        // Registration follows resume and pause, so broadcasts sent while the screen is paused are
        // not received.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The timer is cancelled before its reference is cleared. Clearing it first would leave
        // nothing to cancel.
        countDownTimer?.get()?.cancelCountDownTimer()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Removes the class-name prefix from the action and switches on what is left. For example,
     * "<class name>show_max_bid" becomes "show_max_bid". A suffix matching no branch is ignored.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!TextUtils.isEmpty(intent.action)) {
                val packageName = this@SGAuctionDetailActivity.javaClass.name
                val action = intent.action
                val type: String = action?.replace(packageName, "").toString()
                when (type) {
                    SHOW_MAX_BID -> {
                        // A null or empty extra hides the user's max-bid row. Any other value is
                        // shown together with the depreciation of the active max bid.
                        val maxBid: String? = intent.getStringExtra(SHOW_MAX_BID)
                        if (maxBid.isNullOrEmpty()) {
                            //代表沒有max bid
                            biddingView?.biddingDetailInformation?.hideMaxBidOwn(true)
                        } else {
                            biddingView?.biddingDetailInformation?.showMaxBidOwn(maxBid, true, auction?.getDepreciation(auction?.activeMaxBid?.getDepreciation()))
                        }
                    }
                    REQUEST_V2_CALCULATE_BID_AMOUNT -> {
                        // The extra is the increment picked on the card and defaults to 0 when
                        // absent. It is added to placeBidAmount() to form the fixed bid: 10,000
                        // plus 500 gives 10,500. That amount then goes through the snap-it check
                        // and the over-price check, but not the increment check.
                        val result = intent.getIntExtra(REQUEST_V2_CALCULATE_BID_AMOUNT, 0)
                        if (auctionId != null && auction != null) {
                            GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_FIXED_BID, auction?.currencyCode?.let {
                                FormatUtil.getNumberFormat(result,
                                    it) })
                            //是否不能用bid
                            if (auctionRevealsStatus()) {
                                auction?.let { bidOverPrice(((it.placeBidAmount()) + result).toLong(),
                                    PRIFIX_PLACE_OVER_PRICE) }
                            }

                        }
                    }
                    BIDDING_COUNTDOWN -> {
                        // The extra is a second-level state saying which end-of-auction banner to
                        // show or hide. An empty value or an unknown value changes nothing.
                        val listType = intent.getStringExtra(BIDDING_COUNTDOWN)
                        if (!TextUtils.isEmpty(listType)) {
                            when (listType) {
                                HIDE_REVEALING_SNAP_BID -> {
                                    //隱藏顯示Reavaling Snap it
                                    biddingView?.auctionEndPartial?.hideView()
                                }
                                REVEALING_SNAP_BID -> {
                                    //顯示Reavaling Snap it
                                    biddingView?.auctionEndPartial?.revealingSnapBid()
                                }
                                BIDDING_HAS_CLOSE -> {
                                    biddingView?.auctionEndPartial?.biddingHasClose()
                                }
                                HIDE_BIDDING_HAS_CLOSE -> {
                                    biddingView?.auctionEndPartial?.hideBiddingHasClose()
                                }
                            }
                        }
                    }
                    SG_DETAIL_AUCTION_FAVORITES -> {
                        // A true extra logs the tap and follows the auction. False or a missing
                        // extra unfollows it. The presenter answers through
                        // updateFollowCountAndUserObject.
                        if (intent.getBooleanExtra(SG_DETAIL_AUCTION_FAVORITES, false)) {
                            GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_AUCTION_FAVOURITE, null, hashMapOf("Auction_id" to auctionId))
                            presenterSg?.followTheAuction(auctionId)
                        } else {
                            presenterSg?.unfollowTheAuction(auctionId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-fetches the auction according to its current status.
     */
    fun onResult() {
        refreshData()
    }

    /**
     * Wires the five open-bidding card buttons. refreshUI calls this on each redraw, but only when
     * the card reports its bidding section as visible.
     */
    private fun bidViewWithV2() {
        biddingView?.setClick(biddingViewBtnCloseClick, maxBidPriceBtnClick, snapItBtnClick, removeMaxBidClick, removeSnapItClick)
    }

    /**
     * Every rejection calls placeMaxBid(false) to reset the card's button, and most also show an
     * inline error. Only a bid that passes the snap-it check, the floor check and the increment
     * check reaches bidOverPrice. A refusal from auctionRevealsStatus resets the button without an
     * inline error, because that method shows its own toast.
     */
    private var maxBidPriceBtnClick = View.OnClickListener {

        biddingView?.edit?.let { edit ->
            if (edit.clickMaxBidBtn()) {
                biddingView?.edit?.getBidPrice()?.let { bidPrice ->
                    if (auctionId != null && auction != null) {
                        GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_AUTO_BID)

                        if (auctionRevealsStatus()) {
                            if (auction?.aboveTheLowestPrice(bidPrice.toBigDecimal()) == true) {
                                //驗證 bid 是否適合
                                if (isPriceProper(bidPrice.toBigDecimal())) {
                                    bidOverPrice(bidPrice, MAX_BID_OVER_PRICE)
                                } else {
                                    biddingView?.edit?.placeMaxBid(false)
                                    // Every "2" character in the error resource text is replaced
                                    // with the formatted minimum increment.
                                    biddingView?.edit?.maxBidError(getString(R.string.set_bid_price_error).replace("2", unitPrice().toString()))
                                }
                            } else {
                                biddingView?.edit?.placeMaxBid(false)
                                biddingView?.edit?.maxBidError(getString(R.string.bidding_card_lower_current_price))
                            }
                        } else {
                            biddingView?.edit?.placeMaxBid(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same gate order as the max-bid click, but resets through placeSnapIt and passes
     * the bid on as a sniper bid.
     */
    private var snapItBtnClick = View.OnClickListener {

        biddingView?.edit?.let { edit ->
            if (edit.clickSnapItBtn()) {
                biddingView?.edit?.getBidPrice()?.let { bidPrice ->
                    if (auctionId != null && auction != null) {
                        GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_SNIPER_BID)

                        if (auctionRevealsStatus()) {
                            if (auction?.aboveTheLowestPrice(bidPrice.toBigDecimal()) == true) {
                                //驗證 bid 是否適合
                                if (isPriceProper(bidPrice.toBigDecimal())) {
                                    bidOverPrice(bidPrice, SNAP_IT_OVER_PRICE)
                                } else {
                                    biddingView?.edit?.placeSnapIt("", false)
                                    biddingView?.edit?.snapItError(getString(R.string.set_bid_price_error).replace("2", unitPrice().toString()))
                                }
                            } else {
                                biddingView?.edit?.placeSnapIt("", false)
                                biddingView?.edit?.snapItError(getString(R.string.bidding_card_lower_current_price))
                            }
                        } else {
                            biddingView?.edit?.placeSnapIt("", false)
                        }
                    }
                }
            }
        }
    }

    /**
     * The presenter is asked only when an auction ID exists. Its result comes back through
     * removeMaxBidPrice.
     */
    private var removeMaxBidClick = View.OnClickListener {

        biddingView?.edit?.let { edit ->
            if (edit.clickRemoveMaxBidBtn()) {
                GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_REMOVE_AUTO_BID)
                if (auctionId != null) {
                    presenterSg?.removeMaxBiddingPrice(auctionId)
                }
            }
        }
    }

    /**
     * The presenter's result comes back through removeSnapItPrice.
     */
    private var removeSnapItClick = View.OnClickListener {

        biddingView?.edit?.let { edit ->
            if (edit.clickRemoveSnapItBtn()) {
                GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_REMOVE_SNIPER_BID)
                if (auctionId != null) {
                    presenterSg?.removeSnapItPrice(auctionId)
                }
            }
        }
    }

    //是否可以bidding點進去
    private fun auctionRevealsStatus(): Boolean {
        // Blocks every bid path in one case only: snap-it is disabled and the user holds a
        // successful snap-it bid, and then a toast asks them to remove it first. Every other
        // combination returns true, including a null auction.
        if (auction?.snapItState == "disabled") {
            if(auction?.snapItBids != null){
                if(auction?.snapItIsSuccess() == true){
                    Toast.makeText(this, getString(R.string.sg_please_remove_snap_it), Toast.LENGTH_SHORT).show()
                    return false
                }

            }
        }
        return true
    }

    override fun refreshData() {
        // Preview and active auctions load the full record, flagged "preview" or "live". The five
        // finished statuses load only metadata, which arrives in showMetaDetail. A null or unknown
        // status is rewritten to "auctions-active" and fetched live, so later status checks see it
        // as active.
        when (auctionStatus) {
            "auctions-preview" -> presenterSg?.fetchThAuction(
                auctionId,
                "preview",
                false
            )

            "auctions-active" -> presenterSg?.fetchThAuction(auctionId, "live", false)
            "auctions-cancelled" -> presenterSg?.fetchAuctionMetaDetailForAuctionEnd(auctionId)
            "auctions-ended" -> presenterSg?.fetchAuctionMetaDetailForAuctionEnd(auctionId)
            "auctions-awarded" -> presenterSg?.fetchAuctionMetaDetailForAuctionEnd(auctionId)
            "auctions-rejected" -> presenterSg?.fetchAuctionMetaDetailForAuctionEnd(auctionId)
            "Ended" -> presenterSg?.fetchAuctionMetaDetailForAuctionEnd(auctionId)
            else -> {
                auctionStatus = "auctions-active"
                presenterSg?.fetchThAuction(auctionId, "live", false)
            }
        }
    }

    /**
     * The received object replaces the stored auction. After a restart, the server's ID replaces
     * the screen's ID. Otherwise, the screen's ID is written onto the new object, so later calls
     * keep using the ID the screen was opened with.
     */
    override fun showDetailResult(auction: ThAuction?, fromRestart: Boolean) {
        this.auction = auction
        when (fromRestart) {
            true -> {
                auctionId = auction?.auctionId
            }
            else -> {
                auction?.auctionId = auctionId
            }
        }

        refreshUI()

        auction?.let {
            var summaryString : String? = null
            // Merges the default inspection items into the defect items. With no defect list, the
            // default list itself is assigned; otherwise each default item is appended. Running
            // this again on the same object therefore appends the defaults again.
            it.inspection?.let {
                if(it.inspectionDefectItems == null){
                    it.inspectionDefectItems = it.inspectionDefaultItems
                }else{
                    if (it.inspectionDefaultItems != null) {
                        it.inspectionDefaultItems.forEach {
                            defaultItem -> it.inspectionDefectItems.add(defaultItem)
                        }
                    }
                }

                // Each report overwrites summaryString, so the value comes from the last report in
                // the list. A last report without the summary item leaves it null.
                it.reports?.forEach{
                    summaryString = it.items?.firstOrNull { item -> item.name == "inspection_summary" }?.value?.toString()
                }


            }

            inspectionView?.loadData(it, false, auctionStatus, true)
            inspectionSummaryView?.loadData(summaryString)
            // Restarts the countdown from the end time just loaded.
            countDown()
        }

    }

    /**
     * The dialog can only be left through OK. OK runs onBackPressed, so an updated auction ID can
     * still be returned.
     */
    override fun dataIsNotValid() {
        MaterialDialog.Builder(this)
            .title(R.string.whoops)
            .content(R.string.invalid_data_error_msg)
            .positiveText(R.string.ok)
            .positiveColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .cancelable(false)
            .onPositive { _, _ ->
                onBackPressed()
            }.show()
    }

    /**
     * A failed fixed bid leaves the card unchanged. Error text arrives through the show*Error
     * callbacks instead.
     */
    override fun placeBidPrice(thAuction: BaseThAuction, isSuccess: Boolean) {
        if (isSuccess) {
            changeAuction(thAuction)
        }

    }

    /**
     * On success, the response is merged into the auction and the input is cleared. On failure,
     * only the button state is reset.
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
     * The result carries no auction, so success clears the local max bid directly; changeAuction
     * can't do this because it skips null fields. Only the bidding card is reloaded.
     */
    override fun removeMaxBidPrice(isSuccess: Boolean) {
        if (isSuccess) {
            auction?.activeMaxBid = null
            biddingView?.loadData(auction)
        } else {
            biddingView?.edit?.removeMaxBid(isSuccess)
        }
    }

    override fun placeSnapItPrice(thAuction: BaseThAuction, isSuccess: Boolean) {
        if (isSuccess) {
            changeAuction(thAuction)
            biddingView?.edit?.clearEdittext()
        } else {
            biddingView?.edit?.placeSnapIt("", isSuccess)
        }
    }

    /**
     * Success clears snapItBids locally, for the same reason as in removeMaxBidPrice.
     */
    override fun removeSnapItPrice(isSuccess: Boolean) {
        if (isSuccess) {
            auction?.snapItBids = null
            biddingView?.loadData(auction)

        } else {
            biddingView?.edit?.removeSnapIt(isSuccess)
        }
    }

    override fun showMaxBidError(errorMessage: String) {
        biddingView?.edit?.placeMaxBid(false)
        biddingView?.edit?.maxBidError(errorMessage)
    }

    override fun showSnapError(errorMessage: String) {
        biddingView?.edit?.placeSnapIt("", false)
        biddingView?.edit?.snapItError(errorMessage)
    }

    /**
     * Compares the server message with localized strings. "Price now below current" just
     * refreshes. "Max bid not found" clears the local max bid and then refreshes. Any other text
     * is shown as a toast above the bottom bar, offset 0 when that height is unknown. A message
     * worded differently from the resource also falls through to the toast.
     */
    override fun showLowPriceError(errorMessage: String) {
        when (errorMessage) {
            getString(R.string.bidding_price_lower_current_price) -> {
                refreshData()
            }
            getString(R.string.bidding_max_bid_not_found) -> {
                removeMaxBidPrice(true)
                refreshData()
            }
            else -> {
                CommonToast.showAuctionDetailPrefixError(
                    this@SGAuctionDetailActivity, errorMessage, DefaultConfig.mainBottomHight ?: 0
                )
            }
        }
    }

    override fun placePartnerBidPrice(auction: BaseThAuction) {
        changeAuction(auction)
    }

    override fun showPartnerBidError(errorMessage: String) {
        partnerBidingView?.layoutMakeOffer?.errorMessage(errorMessage)
    }

    /**
     * Copies end-of-auction metadata onto the current auction. With no auction loaded, nothing is
     * stored or shown.
     */
    override fun showMetaDetail(result: AuctionV2MetaDetailData) {
        auction?.subModel = result.subModel
        auction?.gasType = result.gasType
        auction?.color = result.color
        auction?.licencePlateNumber = result.licencePlateNumber
        auction?.vehicleConditionDescription = result.vehicleConditionDescription
        auction?.reservePriceRange = result.reservePriceRange
        auction?.let {
            metadataView?.loadData(it)
        }
    }

    /**
     * Merges a bid response field by field and skips each null, so a response can add or replace
     * values but never clear them. Clearing is left to removeMaxBidPrice and removeSnapItPrice.
     * Does nothing when no auction is loaded.
     */
    private fun changeAuction(baseSgAuction: BaseThAuction) {
        auction?.let { auction ->
            baseSgAuction.activeMaxBid?.let { maxBid ->
                auction.activeMaxBid = maxBid
            }
            baseSgAuction.bids?.let { bids ->
                auction.bids = bids
            }
            baseSgAuction.snapItBids?.let { snapIt ->
                auction.snapItBids = snapIt
            }
            baseSgAuction.highestBid?.let { highestBid ->
                auction.highestBid = highestBid
            }
            baseSgAuction.bidCount?.let { bidCount ->
                auction.bidCount = bidCount
            }
            baseSgAuction.biddersCount?.let { biddersCount ->
                auction.biddersCount = biddersCount
            }
            baseSgAuction.biddersHighestBid?.let { biddersHighestBid ->
                auction.biddersHighestBid = biddersHighestBid
            }
            baseSgAuction.userBid?.let { userBid ->
                auction.userBid = userBid
            }
            baseSgAuction.isInTop3?.let { isInTop3 ->
                auction.isInTop3= isInTop3
            }

            // A single redraw runs after all fields are merged, not one per field.
            refreshUI()
        }
    }

    //填入欄位資料
    private fun refreshUI() {
        // Open auctions get the bidding card and closed ones the partner offer view; every other
        // section then reloads from the same object. End-of-auction statuses hide the bidding
        // button and the follow control last, after the loads above that could show them again.
        auction?.apply {
            if (auctionTypeOpen) {
                setupBiddingView()
                biddingView?.loadData(this)
                if (biddingView?.getVisibilityOfBidding(this) == true) {
                    bidViewWithV2()
                }
                biddingView?.setBiddingPriceText()
            } else {
                setupPartnerBidingView()
                partnerBidingView?.loadData(this)
            }
            sgFinancingPrice?.displayFinancingPrice(this)
            partnerStorefront?.loadData(storefrontDetail, true, fromPartnerAuctions, true)
            reviewView?.loadData(this)
            this@SGAuctionDetailActivity.auctionStatus?.let { bottomFloatingLayout?.setupBottomLayout(this , it) }
            titleView?.loadData(this)

            awardView?.loadData(this, this@SGAuctionDetailActivity.auctionStatus)

            photosView?.loadPhotoData(this.getPhotos(false), this)
            metadataView?.loadData(this)

            // The sgcm section is shown only when the auction has an sgcmUrl.
            sgcmUrl?.let {
                partnerSgcm?.showSgcm(it, auctionId, title)
            }
            if (this.isAuctionEndDetail(this@SGAuctionDetailActivity.auctionStatus)) {
                bottomFloatingLayout?.hideBiddingBottomButton(this)
                titleView?.hideFollow()
            }
        }
    }

    private fun countDown() {
        // Server time is preferred so the countdown agrees with the server clock, with device time
        // as the fallback. Before the start, only isStart is set and isEnd keeps its old value.
        // After the start, isEnd is recomputed from extendedTimeEnd.
        val nowTime = DateUtil.getServerNowTime()?.time ?: System.currentTimeMillis()
        if (auction?.hasAuctionStarted(nowTime) == false) {
            auction?.isStart = false
        } else {
            auction?.isStart = true
            //判斷結束
            auction?.isEnd = auction?.hasAuctionEnd(nowTime, auction?.extendedTimeEnd)
        }

        auctionStatus?.let { bottomFloatingLayout?.hasServerTime(it) }

        auction?.apply {
            // A timer runs only when isEnd is exactly false; null counts as not running. The old
            // timer is cancelled first so two timers never tick together. An end time that can't
            // be converted leaves no timer at all.
            if (isEnd == false) {
                val endTime = DateUtil.convertUTCToLocalDate(DateUtil.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS, extendedTimeEnd)
                countDownTimer?.get()?.cancelCountDownTimer()
                countDownTimer = null


                endTime?.let {
                    countDownTimer = WeakReference(CustomCountDownTimer(it, this@SGAuctionDetailActivity))
                    countDownTimer?.get()?.start()
                }
            }
        }
    }

    /**
     * getLivesBids calls this in the final seconds so that a changed extendedTimeEnd restarts the
     * timer.
     */
    private fun resetCountDown() {
        countDown()
    }

    override fun getAuctionBiddingPrice(auctionBidIncrement: AuctionBidIncrement) {
    }

    /**
     * Applies pushed live-bid rows on the main thread. Only rows for this auction that
     * isLatestAuction accepts for their createdAt are applied, and each applied row triggers a
     * full redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLivesBids(liveBidsEvent: LiveBidsEvent) {
        liveBidsEvent.liveBids.data?.let { data ->
            data.forEach {
                if (it.auctionId == auctionId && auction?.isLatestAuction(it.createdAt) == true) {
                    auction?.let { auction ->
                        it.statusName?.let { statusName ->
                            auction.statusName = statusName
                            // When a preview turns live, the screen switches its own status and
                            // re-fetches the full live record.
                            if(auctionStatus == "auctions-preview" && auction.statusName == "auctions-active") {
                                auctionStatus = "auctions-active"
                                presenterSg?.fetchThAuction(auction.auctionId, "live", false)
                            }
                            // An ended status marks the auction ended and stops and drops the
                            // timer.
                            if(auction.statusName == "auctions-ended") {
                                auction.isEnd = true
                                countDownTimer?.get()?.cancelCountDownTimer()
                                countDownTimer = null
                            }
                        }
                        // A null field in the push keeps the stored value, so a push carrying only
                        // some fields updates just those.
                        auction.snapItState = it.snapItState ?: auction.snapItState
                        auction.currentAmount = it.currentAmount ?: auction.currentAmount
                        auction.highestBid = it.highestBid ?: auction.highestBid
                        auction.bids = it.bids ?: auction.bids
                        auction.bidCount = it.bidCount ?: auction.bidCount
                        auction.extendedTimeEnd = it.extendedTimeEnd ?: auction.extendedTimeEnd
                        auction.biddersCount = it.biddersCount ?: auction.biddersCount
                        auction.acceptedSnapItBid = it.acceptedSnapItBid ?: auction.acceptedSnapItBid
                        auction.createdAt = it.createdAt ?: auction.createdAt
                        auction.isInTop3 = it.isInTop3 ?: auction.isInTop3
                        auction.userBid = it.userBid ?: auction.userBid
                        // Max bid and snap-it bids are replaced only when the event's flags say
                        // so, and then even with null. This is how a push can clear them.
                        if(liveBidsEvent.isUpdateActiveMaxBid) auction.activeMaxBid = it.activeMaxBid
                        if(liveBidsEvent.isUpdateSnapItBid) auction.snapItBids = it.snapItBids
                    }
                    refreshUI()
                }
            }
            // Runs once per event, after the loop. In the last 41 seconds a bid can move
            // extendedTimeEnd, so the timer is rebuilt unless the status is ended.
            if(isFortysec && auction?.statusName != "auctions-ended") {
                resetCountDown()
            }
        }
    }

    /**
     * Uses the same row filter as getLivesBids. Snap-it bids keep their stored value when the push
     * has none, the status is not touched and the countdown is not rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSnapItState(snapItStateEvent: SnapItStateEvent) {
        snapItStateEvent.liveBids.data?.forEach {
            if (it.auctionId == auctionId && auction?.isLatestAuction(it.createdAt) == true) {
                auction?.let { auction ->
                    auction.snapItState = it.snapItState ?: auction.snapItState
                    auction.snapItBids = it.snapItBids ?: auction.snapItBids
                    auction.currentAmount = it.currentAmount ?: auction.currentAmount
                    auction.highestBid = it.highestBid ?: auction.highestBid
                    auction.bids = it.bids ?: auction.bids
                    auction.bidCount = it.bidCount ?: auction.bidCount
                    auction.extendedTimeEnd = it.extendedTimeEnd ?: auction.extendedTimeEnd
                    auction.biddersCount = it.biddersCount ?: auction.biddersCount
                    auction.acceptedSnapItBid = it.acceptedSnapItBid ?: auction.acceptedSnapItBid
                    auction.createdAt = it.createdAt ?: auction.createdAt
                }
                refreshUI()
            }
        }
    }

    override fun updateFollowCountAndUserObject(followCount: Int?, followAuctionList: List<Int>?, isFollow: Boolean) {
        // Saves the returned followed-auction list into the stored user contact, then sets the
        // follow control and shows the matching toast. With no stored user, saving is skipped but
        // the UI still updates.
        val user = UserHelper.getUserContact()
        user?.followedAuctionsIds = followAuctionList
        if (user != null) {
            UserHelper.saveUserContact(user)
        }
        if(!isFollow) {
            titleView?.setChecked(false)
            favouriteToast?.showUnFollowToast(auction?.title, auctionId, DefaultConfig.mainBottomHight ?: 0)
        } else {
            titleView?.setChecked(true)
            favouriteToast?.showFollowToast(auction?.title, auctionId, DefaultConfig.mainBottomHight ?: 0)
        }
    }

    //有更新狀態的auction 為來重新整理用
    override fun updateAuctionListItem(auctionId: String?) {
        // Nothing is refreshed here. The ID is only handed back when the user leaves through
        // onBackPressed.
        updatedAuctionId = auctionId
    }

    /**
     * 格式化最低的加價金額
     */
    private fun unitPrice(): String? {
        // Uses the configured increment for the auction's currency, or the currency's bid
        // multiplier when none is configured. With no auction or no currency code, both branches
        // yield null.
        var numberUnitPrice: String? = null
        FilterHelper.getAuctionBidIncrement()?.let {
            numberUnitPrice = auction?.let { auction ->
                auction.currencyCode?.let { currencyCode ->
                    FormatUtil.getNumberFormat(it.getBidIncrement(currencyCode).toLong(), currencyCode)
                }
            }
        }
        return numberUnitPrice ?: run {
            auction?.currencyCode?.let { currencyCode ->
                FormatUtil.getNumberFormat(
                        auction?.currencyCode.getBidMultiplier(), currencyCode
                )
            }
        }
    }

    /**
     * A bid is proper when its distance from the start price is an exact multiple of the
     * increment. With start 1,000 and increment 100, a bid of 1,300 leaves 300 with remainder 0
     * and is accepted; 1,250 leaves 250 with remainder 50 and is rejected. Returns false with no
     * auction. The increment comes from the same source as unitPrice, so the error text matches
     * this rule.
     */
    private fun isPriceProper(bidPrice: BigDecimal): Boolean {
        auction?.apply {
            val sub = bidPrice.subtract(startPrice)
            val bidIncrement = FilterHelper.getAuctionBidIncrement()?.getBidIncrement(currencyCode) ?:
            BigDecimal.valueOf(currencyCode.getBidMultiplier().toLong())
            return sub.remainder(bidIncrement).signum() == 0
        }
        return false
    }

    override fun submitBid(bidAmount: String) {
    }

    override fun submitPurchaseNowBid() {
    }

    /**
     * Caps a bid at three times the start price; the cap applies only when the start price is
     * above zero. With start 5,000, a bid of 15,000 goes to the confirm dialog and 15,001 is
     * stopped. A stopped fixed bid gets the over-bidding dialog; a stopped max or snap-it bid gets
     * an inline error. The start price is truncated to a whole number before multiplying.
     */
    private fun bidOverPrice(amountPrice : Long, type : String) {
        //超過起標價三倍要有警告
        auction?.apply {
            if (startPrice != null && startPrice > 0.toBigDecimal()) {
                if ((startPrice?.toLong() ?: 0L) * 3 < amountPrice) {
                    when (type) {
                        PRIFIX_PLACE_OVER_PRICE -> {
                            showOverBiddingDialog((startPrice?.toLong()?: 0L) * 3, type)
                        }
                        MAX_BID_OVER_PRICE -> {
                            biddingView?.edit?.placeMaxBid(false)
                            biddingView?.edit?.maxBidError(getString(R.string.sg_over_price_alert))
                        }
                        SNAP_IT_OVER_PRICE -> {
                            biddingView?.edit?.placeSnapIt("", false)
                            biddingView?.edit?.snapItError(getString(R.string.sg_over_price_alert))
                        }
                    }
                } else {
                    showConfirmBidDialog(amountPrice, type)
                }
            } else {
                showConfirmBidDialog(amountPrice, type)
            }
        }
    }

    /**
     * A non-cancelable notice whose only button dismisses it. No bid is sent.
     */
    protected fun showOverBiddingDialog(amountPrice : Long, type : String) {
        overBiddingDialog = MaterialDialog.Builder(this)
                .customView(R.layout.view_sg_over_bidding, false)
                .cancelable(false).build()
        overBiddingDialog?.apply {
            window?.setBackgroundDrawableResource(R.color.transparent)
            val btnConfirm = findViewById(R.id.btn_confirm) as TextView
            val confirmContent = findViewById(R.id.content) as TextView

            FormatUtil.getTextWithCurrency(auction?.currencyCode, amountPrice)
            confirmContent.text = getString(R.string.sg_over_price_alert)

            btnConfirm.setOnClickListener {
                overBiddingDialog?.dismiss()
            }
            show()
        }
    }

    /**
     * The type picks the content text and the tracking label: "fixed" for fixed bids and partner
     * offers, "auto" for max bids and "sniper" for snap-it. Max-bid and snap-it buttons are reset
     * while the dialog is open. Nothing is sent until Confirm, which calls requestBidPrice.
     */
    private fun showConfirmBidDialog(bid: Long, type : String) {
        if (confirmBidDialog != null) {
            confirmBidDialog = null
        }
        confirmBidDialog = MaterialDialog.Builder(this)
            .customView(R.layout.view_sg_v2_bid_confirm, false)
            .cancelable(false).build()

        confirmBidDialog?.apply {
            window?.setBackgroundDrawableResource(R.color.transparent)
            val btnConfirm = findViewById(R.id.btn_confirm) as TextView
            val btnCancel = findViewById(R.id.btn_cancel) as TextView
            val confirmContent = findViewById(R.id.confirm_content) as TextView

            var strType = ""
            val strContent = when (type) {
                PRIFIX_PLACE_OVER_PRICE -> {
                    strType = "fixed"
                    getString(R.string.favourite_sg_v2_confirm_content)
                }
                PARTNER_BID -> {
                    strType = "fixed"
                    getString(R.string.favourite_sg_v2_confirm_content)
                }
                MAX_BID_OVER_PRICE -> {
                    biddingView?.edit?.placeMaxBid(false)
                    strType = "auto"
                    getString(R.string.favourite_sg_v2_confirm_content_max_bid)
                }
                SNAP_IT_OVER_PRICE -> {
                    biddingView?.edit?.placeSnapIt("", false)
                    strType = "sniper"
                    getString(R.string.favourite_sg_v2_confirm_content_snap_it)
                }
                else -> {
                    strType = "fixed"
                    getString(R.string.favourite_sg_v2_confirm_content)
                }
            } + " " + auction?.title + "?"


            val currencyCode = auction?.currencyCode
            val priceStrWithCurrency = FormatUtil.getTextWithCurrency(currencyCode, bid)
            // Open auctions show the plain bid depreciation. Partner offers show that depreciation
            // labelled whole car, or only a body-only label.
            var depText = auction?.getBidDepreciation(BigDecimal.valueOf(bid), null)

            //價格插入在內容中第一個 '1' 的位置
            val priceStartSize = strContent.indexOf('1')

            val confirmContentSpanStr = when {
                auction?.auctionTypeOpen == true -> {
                    strContent.replaceFirst("1", "${priceStrWithCurrency}  ${depText}")
                }
                partnerBidingView?.layoutOption?.bidType == PARTNER_OPTION_WHOLE_CAR -> {
                    depText = auction?.getBidDepreciation(BigDecimal.valueOf(bid), getString(R.string.partner_biding_whole_car))
                    strContent.replaceFirst("1", "${priceStrWithCurrency}  ${depText}")
                }
                else -> {
                    depText = "(${getString(R.string.partner_biding_body_only)})"
                    strContent.replaceFirst("1", "${priceStrWithCurrency}  ${depText}")
                }
            }
            val depLength = depText?.length ?: 0

            val spannableString = SpannableString(confirmContentSpanStr)
            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    this@SGAuctionDetailActivity,
                    R.color.colorPrimary
                )
            )
            // The colour runs from the first '1' across the price, two spaces and the depreciation
            // text; the smaller size covers only the depreciation. With '1' at 10, an 8-character
            // price and 6 characters of depreciation, colour spans 10 to 26 and size spans 20 to
            // 26.
            spannableString.setSpan(
                colorSpan,
                priceStartSize,
                priceStartSize + 2 + priceStrWithCurrency.length + depLength,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                RelativeSizeSpan(0.9f),
                priceStartSize + 2 + priceStrWithCurrency.length,
                priceStartSize + 2 + priceStrWithCurrency.length + depLength,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            confirmContent.text = spannableString
            btnConfirm.setOnClickListener {
                confirmBidDialog?.dismiss()
                //埋點事件
                GenieEventTrackHelper.sendTrackEvent(
                    GenieEventTrack.CLICK_CONFIRM_BID, null, hashMapOf(
                        "Company_id" to UserHelper.getUserContact()?.activeGroupId,
                        "Auction_id" to auctionId,
                        "Type" to auction?.auctionType,
                        "Bid_Type" to strType
                    )
                )

                // This is the only call to requestBidPrice in this class, and it always passes
                // isCancel as false.
                requestBidPrice(bid, false, type)
            }

            btnCancel.setOnClickListener {
                confirmBidDialog?.dismiss()
            }
            show()
        }
    }

    /**
     * An auction already marked ended is refused with a toast. Otherwise the type selects the
     * presenter call and the amount is sent as a decimal string. A partner bid reads the amount
     * and option from the offer view instead of using bid. The isCancel branches only reset button
     * state.
     */
    private fun requestBidPrice(bid: Long, isCancel: Boolean, type: String) {
        if (auction?.isEnd == true) {
            Toast.makeText(this, getString(R.string.the_auction_invalid), Toast.LENGTH_SHORT).show()
        } else {
            when (type) {
                PRIFIX_PLACE_OVER_PRICE -> {
                    if (!isCancel) {
                        presenterSg?.setBiddingPrice(auctionId, bid.toString())
                    }
                }
                MAX_BID_OVER_PRICE -> {
                    if (isCancel) {
                        biddingView?.edit?.placeMaxBid(false)
                    } else {
                        presenterSg?.setMaxBiddingPrice(auctionId, bid.toString())
                    }
                }
                PARTNER_BID -> {
                    presenterSg?.setPartnerBiddingPrice(auctionId, partnerBidingView?.layoutMakeOffer?.bidAmount.toString(), partnerBidingView?.layoutOption?.bidType)
                }
                SNAP_IT_OVER_PRICE -> {
                    if (isCancel) {
                        biddingView?.edit?.placeSnapIt("", false)
                    } else {
                        presenterSg?.setSnapItPrice(auctionId, bid.toString())
                    }
                }
            }
        }
    }

    /**
     * A detail notify event reloads only the title section, which includes the follow state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toFollowAuction(auctionDetailNotifyEvent: AuctionDetailNotifyEvent) {
        auction?.let {
            titleView?.loadData(it)
        }
    }

    /**
     * The offer amount is 0 when the view holds none, and it must be a proper increment step
     * before the confirm dialog opens. Otherwise the offer view shows the increment error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun partnerBidingSubmit(partnerBidingSubmitEvent: PartnerBidingSubmitEvent) {
        val bidAmount = (partnerBidingView?.layoutMakeOffer?.bidAmount ?: 0).toLong()
        if (isPriceProper(bidAmount.toBigDecimal())) {
            AnalyticsHelper.getInstance().sendRudderTrack("place_closed_bid", "auction details page", "submit", auctionId, null)
            showConfirmBidDialog(bidAmount, PARTNER_BID)
        } else {
            partnerBidingView?.layoutMakeOffer?.errorMessage(getString(R.string.set_bid_price_error).replace("2", unitPrice().toString()))
        }
    }


    /**
     * Choosing whole car shows the estimate layout; body only or no selection hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun partnerBidingSelectOption(partnerBidingSelectOptionEvent: PartnerBidingSelectOptionEvent) {
        when (partnerBidingView?.layoutOption?.bidType) {
            PARTNER_OPTION_WHOLE_CAR -> {
                partnerBidingView?.layoutMakeOffer?.estLayout = true
            }
            else -> {
                partnerBidingView?.layoutMakeOffer?.estLayout = false
            }
        }
    }

    /**
     * Opens an email composer with a fixed recipient, body and subject.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun composeEmailEvent(composeEmailEvent: ComposeEmailEvent) {
        composeEmail("finance@mail.example",
            "Hi, I am interested to find out more about Acme Financing. Can I have more information?",
            "Enquiry: Dealer Acme Financing")
    }

    /**
     * Hands the call button press to callAssignee.
     */
    fun callButtonBiddingPressed() {
        callAssignee()
    }


    /**
     * The toast's follow buttons go straight to the presenter, whose answer returns through
     * updateFollowCountAndUserObject.
     */
    override fun followInterface(auctionId : String) {
        presenterSg?.followTheAuction(auctionId)
    }

    override fun unfollowInterface(auctionId : String) {
        presenterSg?.unfollowTheAuction(auctionId)
    }
    /**
     * 倒數計時  bidding card  1秒
     */
    override fun onTick(millisUntilFinished: Long) {
        // Each tick rebuilds the bottom layout from the current auction and status and passes the
        // remaining time to the bottom countdown. The card timer is driven only while the sheet
        // behavior's state equals 3.
        auction?.let {
            auctionStatus?.let { status -> bottomFloatingLayout?.setupBottomLayout(it, status) }
        }

        bottomFloatingLayout?.startCountDown(millisUntilFinished)
        if(bidViewBSBehavior?.state == 3)biddingView?.timer?.startTimer(millisUntilFinished)

        // 41,000 ms is 41 seconds.
        if(millisUntilFinished <= 41000) {
            isFortysec = true
        }
    }

    /**
     * 倒數計時  bidding card  0秒
     */
    override fun onFinish() {
        // Marks the auction ended locally. A partner auction shows its closed state with the
        // latest price. Both countdown displays stop and follow is hidden. A re-fetch by the
        // current status then lets the server's final state replace the local one.
        auction?.let { ath ->
            ath.isEnd = true
            auctionStatus?.let { bottomFloatingLayout?.setupBottomLayout(ath, it) }
            if(!ath.auctionTypeOpen) {
                partnerBidingView?.partnerBidingStatus?.biddingHasClose(ath.latestPrice)
            }
        }

        bottomFloatingLayout?.endCountDown()

        if(bidViewBSBehavior?.state == 3) biddingView?.timer?.finishTime()
        titleView?.hideFollow()
        refreshData()
    }

    /**
     * 展開bid view dialog
     */
    fun onBidAuctionBtnClicked() {
        // Logs the tap with group, auction and type, then opens the open-bidding sheet or the
        // partner offer sheet.
        GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_VIEW_BIDDING_CARD, null, hashMapOf("Company_id" to UserHelper.getUserContact()?.activeGroupId,
                "Auction_id" to auctionId, "Auction_type" to auction?.auctionType))

        if (auction?.auctionTypeOpen == true) {
            expandBidViewDialog()
        } else {
            expandPartnerBidViewDialog()
        }
    }

    /**
     * Holds the suffixes for local broadcast actions, which are appended to the class name, and
     * the extra keys. Also holds the bid type keys passed from bidOverPrice through
     * showConfirmBidDialog to requestBidPrice.
     */
    companion object {
        const val BIDDING_COUNTDOWN = "bidding_countdown"
        const val BIDDING_HAS_CLOSE = "bidding_has_close"
        const val HIDE_BIDDING_HAS_CLOSE = "hide_bidding_has_close"
        const val HIDE_REVEALING_SNAP_BID = "hide_revealing_snap_bid"
        const val MAX_BID_OVER_PRICE = "max_bid_over_price"
        const val PARTNER_BID = "partner_bid"
        /**
         * These values are compared with the offer view's bidType to choose the estimate layout
         * and the confirm text.
         */
        const val PARTNER_OPTION_BODY_ONLY = "body_only"
        const val PARTNER_OPTION_WHOLE_CAR = "whole_car"
        const val PRIFIX_PLACE_OVER_PRICE = "prifix_place_over_price"
        const val PRIORITY_PURCHASE_EXPLAIN_CLOSE = "priority_purhase_explain_close"
        const val REQUEST_CALCULATE_BID_AMOUNT = "calculate_bid_amount"
        const val REQUEST_CALCULATE_DEPRE = "calculate_depre"
        const val REQUEST_V2_CALCULATE_BID_AMOUNT = "v2_calculate_bid_amount"
        const val RESULT_CODE_REFRESH = 256
        const val REVEALING_SNAP_BID = "revealing_snap_bid"
        /**
         * The same value serves as the action suffix and as the key of the boolean follow extra.
         */
        const val SG_DETAIL_AUCTION_FAVORITES = "th_detail_auction_favorites"
        const val SHOW_MAX_BID = "show_max_bid"
        const val SNAP_IT_EXPLAIN = "snap_it_explain"
        const val SNAP_IT_OVER_PRICE = "snap_it_over_price"
        const val UPDATED_AUCTION_ID = "updated_auction_id"
        const val padding = 16
    }

}
