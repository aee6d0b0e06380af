/*
 * Shows the inspection report for one auction and, when online and given an auction, keeps a
 * bottom bidding bar in step with a countdown and with live bid updates. The report data arrives
 * through a sticky EventBus event. Live bid and snap-it events overwrite fields of the held
 * auction in place and then redraw the bar through refreshUI. Callers must set auction, isOffline
 * and auctionStatus before init, because init registers for events, picks the tracking page name
 * and decides whether to start the countdown. onDestroy cancels the timer and unregisters from the
 * bus.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.inspection

import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.widget.NestedScrollView
import butterknife.BindView
import butterknife.OnClick
import butterknife.Optional
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.utils.DateUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.models.events.PriorityPurchaseInspectionEvent
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.network.v2.event.SnapItStateEvent
import sg.talbenia.dealers.ui.auction.detailv2.th.inspection.event.IndonesiaInspectionDataEvent
import sg.talbenia.dealers.ui.auction.detailv2.th.view.IndonesiaDetailInspectionView
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THCommonBottomFloatingLayout
import sg.talbenia.dealers.ui.auction.listingv2.CustomCountDownTimer

open class IndonesiaInspectionActivity : BaseActivity(), CustomCountDownTimer.TimeInterface {
    @JvmField
    @BindView(R.id.inspectionView)
    var inspectionView: IndonesiaDetailInspectionView? = null

    @JvmField
    @BindView(R.id.bottomFloatingLayout)
    var bottomFloatingLayout: THCommonBottomFloatingLayout? = null

    @JvmField
    @BindView(R.id.scrollview)
    var scrollview: NestedScrollView? = null

    @JvmField
    @BindView(R.id.top_btn)
    var topBtn: View? = null

    /**
     * Set by the caller before init. A null value, or isOffline being true, hides the bottom bar.
     * Event handlers mutate this object directly rather than replacing it.
     */
    @JvmField
    var auction: BaseThAuction? = null
    @JvmField
    var isOffline = false
    @JvmField
    var auctionStatus: String? = null
    /**
     * Held only weakly. countDown cancels any timer still reachable here before it installs a new
     * one, because countDown can run again from live bid events.
     */
    private var countDownTimer: WeakReference<CustomCountDownTimer>? = null
    // Set once fewer than 41 seconds remain; live bid updates then restart the countdown
    private var isFortysec = false
    /**
     * Chosen in init from auctionStatus and passed to every setupBottomLayout call.
     */
    private var trackPageName: String? = null
    /**
     * True between onResume and onPause, and read by priorityPurchaseInspectionNotify.
     */
    private var isCurrentPage = true

    /**
     * Because the subscription is sticky, an event posted before init registers is still delivered
     * on registration. The report is loaded from the event's auction, not from the auction field,
     * together with whatever auctionStatus holds at that moment.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getData(event: IndonesiaInspectionDataEvent) {
        inspectionView?.loadData(event.auction, true, auctionStatus)
    }

    @Optional
    @OnClick(R.id.top_btn)
    fun callTopPressed() {
        scrollview?.smoothScrollTo(0, 0)
    }

    fun init() {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        // Requires the title view to be bound; a null title throws here.
        title!!.setText(R.string.detail_inspection_title)
        // The top button appears once the scroll passes 1000 px and hides below that. The
        // visibility checks make each animation play only on a change of state, not on every
        // scroll event.
        scrollview?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY > 1000) {
                if (topBtn != null && topBtn!!.visibility == View.GONE) {
                    topBtn!!.visibility = View.VISIBLE
                    topBtn!!.startAnimation(
                        AnimationUtils.loadAnimation(
                            this@IndonesiaInspectionActivity, R.anim.bottom_up
                        )
                    )
                }
            } else {
                if (topBtn != null && topBtn!!.visibility == View.VISIBLE) {
                    topBtn!!.visibility = View.GONE
                    topBtn!!.startAnimation(
                        AnimationUtils.loadAnimation(
                            this@IndonesiaInspectionActivity, R.anim.bottom_down
                        )
                    )
                }
            }
        })
        // For example, "auctions-preview" gives the preview report name; any other value, null
        // included, gives the marketplace name.
        trackPageName =
            if (auctionStatus == "auctions-preview") "auction_listing_detail_preview_inspection_report" else "auction_listing_detail_marketplace_inspection_report"

        if (isOffline) {
            bottomFloatingLayout?.visibility = View.GONE
        } else {
            if (auction != null) {
                bottomFloatingLayout?.visibility = View.VISIBLE
                // countDown runs first, so the auction's isStart and isEnd flags are already set
                // when refreshUI draws the bar.
                countDown()
                refreshUI()
            } else {
                bottomFloatingLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Draws the bar from the current auction state. Live events call it after every matching
     * update. The bottom layout is set up only while a bidding view exists and auctionStatus is
     * known.
     */
    private fun refreshUI() {
        if (auction == null) return
        bottomFloatingLayout?.biddingView?.loadData(auction!!)
        bottomFloatingLayout?.biddingView?.let { biddingView ->
            biddingView.getSuggestedBidAmount(auction!!)
            if (auctionStatus != null) {
                bottomFloatingLayout?.setupBottomLayout(auction!!, auctionStatus!!, trackPageName)
            }
        }
        if (auction!!.isAuctionEndDetail(auctionStatus)) {
            bottomFloatingLayout?.hideBiddingBottomButton()
        }
        // For example, a preview screen whose auction a live event has just marked
        // "auctions-ended" shows the purchase-success state.
        if (auctionStatus == "auctions-preview" && auction!!.statusName == "auctions-ended") {
            bottomFloatingLayout?.showPurchaseSuccess()
        }
    }

    private fun countDown() {
        // Uses the server time from DateUtil when it is available, and falls back to the device
        // clock otherwise.
        var now: Long = System.currentTimeMillis()
        val time: Date? = DateUtil.serverNowTime
        if (time != null) {
            now = time.time
        }
        // An auction that has not started gets isStart false and keeps its earlier isEnd value. A
        // started auction has its end checked against extendedTimeEnd.
        if (auction != null && !auction!!.hasAuctionStarted(now)) {
            auction?.isStart = false
        } else {
            auction?.isStart = true
            auction?.isEnd = auction?.hasAuctionEnd(now, auction?.extendedTimeEnd)
        }
        if (auctionStatus != null) bottomFloatingLayout?.hasServerTime(auctionStatus!!)


        // The timer starts only when isEnd is exactly false. A null isEnd, as with a null auction,
        // starts no timer.
        if (auction?.isEnd == false) {
            val endTime =
                DateUtil.convertUTCToLocalDate(
                    DateUtil.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS,
                    auction?.extendedTimeEnd
                )
            countDownTimer?.get()?.cancelCountDownTimer()
            // If the end time cannot be converted, no timer is created and the bar does not tick.
            if (endTime != null) {
                countDownTimer = WeakReference(CustomCountDownTimer(endTime, this))
                countDownTimer?.get()?.start()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it no longer calls back into this finished activity.
        countDownTimer?.get()?.cancelCountDownTimer()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Every tick rebuilds the bottom layout and also mirrors the time into the bid sheet while
     * that sheet is expanded.
     */
    override fun onTickUntilFinished(d: Long, h: Long, m: Long, s: Long) {
        if (auction != null && auctionStatus != null) {
            bottomFloatingLayout?.setupBottomLayout(auction!!, auctionStatus!!, trackPageName)
        }
        bottomFloatingLayout?.startCountDown(d, h, m, s)
        if (bottomFloatingLayout?.bidViewBSBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomFloatingLayout?.biddingView?.timer?.startCommonTime(d, h, m, s)
        }
        // For example, d=0, h=0, m=0, s=40 sets the flag, while m=1, s=0 does not. Nothing in this
        // class clears the flag again.
        if (d <= 0 && h <= 0 && m <= 0 && s < 41) {
            isFortysec = true
        }
    }

    override fun onTickFinish() {
        // Marks the auction ended locally, without waiting for a live event to report it.
        auction?.isEnd = true
        if (auction != null && auctionStatus != null) {
            bottomFloatingLayout?.setupBottomLayout(auction!!, auctionStatus!!, trackPageName)
        }
        bottomFloatingLayout?.endCountDown()
        if (bottomFloatingLayout?.bidViewBSBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomFloatingLayout?.biddingView?.timer?.finishTime()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLivesBids(liveBidsEvent: LiveBidsEvent) {
        // Updates only the item whose auctionId matches. Null fields in an update keep the current
        // values. activeMaxBid and snapItBids are copied, nulls included, only when the event's
        // flags request it.
        liveBidsEvent.liveBids.data?.let { data ->
            for (b in data) {
                if (b.auctionId == auction?.auctionId) {
                    auction?.let { current ->
                        b.statusName?.let {
                            current.statusName = it
                            // An ended status stops the countdown at once.
                            if (current.statusName == "auctions-ended") {
                                current.isEnd = true
                                countDownTimer?.get()?.cancelCountDownTimer()
                            }
                        }
                        b.snapItState?.let { current.snapItState = it }
                        b.currentAmount?.let { current.currentAmount = it }
                        b.highestBid?.let { current.highestBid = it }
                        b.bids?.let { current.bids = it }
                        b.bidCount?.let { current.bidCount = it }
                        b.extendedTimeEnd?.let { current.extendedTimeEnd = it }
                        b.biddersCount?.let { current.biddersCount = it }
                        b.acceptedSnapItBid?.let { current.acceptedSnapItBid = it }
                        if (liveBidsEvent.isUpdateActiveMaxBid) {
                            current.activeMaxBid = b.activeMaxBid
                        }
                        if (liveBidsEvent.isUpdateSnapItBid) {
                            current.snapItBids = b.snapItBids
                        }
                    }
                    refreshUI()
                }
            }
            // In the last 40 seconds, each live bids event reruns countDown, even when no item
            // matched. This way a changed extendedTimeEnd restarts the timer toward the new end.
            if (isFortysec && auction?.statusName != "auctions-ended") {
                countDown()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSnapItState(snapItStateEvent: SnapItStateEvent) {
        snapItStateEvent.liveBids.data?.let { data ->
            for (b in data) {
                if (b.auctionId == auction?.auctionId) {
                    auction?.let { current ->
                        b.snapItState?.let { current.snapItState = it }
                        b.snapItBids?.let { current.snapItBids = it }
                        b.currentAmount?.let { current.currentAmount = it }
                        b.highestBid?.let { current.highestBid = it }
                        b.bids?.let { current.bids = it }
                        b.bidCount?.let { current.bidCount = it }
                        b.extendedTimeEnd?.let { current.extendedTimeEnd = it }
                        b.biddersCount?.let { current.biddersCount = it }
                        b.acceptedSnapItBid?.let { current.acceptedSnapItBid = it }
                    }
                    refreshUI()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isCurrentPage = true
    }

    override fun onPause() {
        super.onPause()
        isCurrentPage = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun priorityPurchaseInspectionNotify(priorityPurchaseInspectionEvent: PriorityPurchaseInspectionEvent) {
        // Closes the screen only while it is paused. A visible screen ignores the event.
        if (!isCurrentPage) {
            this@IndonesiaInspectionActivity.finish()
        }
    }
}
