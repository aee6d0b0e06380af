/*
 * Shows an auction's metadata screen with a bottom bidding bar that stays live while the auction
 * runs. A subclass or caller first assigns metadataView, bottomFloatingLayout, auction,
 * auctionStatus and isOffline, then calls init. init registers for EventBus events, fills the
 * metadata view and, when online with an auction, starts the countdown and refreshes the bar.
 * Timer ticks and live-bid or snap-it events all change the same shared auction object, and each
 * then rebuilds the bottom layout from it. onDestroy cancels the timer and unregisters from
 * EventBus.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.meta

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.lang.ref.WeakReference
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.talbenia.base.utils.DateUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.network.v2.event.SnapItStateEvent
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THCommonBottomFloatingLayout
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THDetailMetaDataView
import sg.talbenia.dealers.ui.auction.listingv2.CustomCountDownTimer

open class MetaDetailActivity : BaseActivity(), IMetaDetailView, CustomCountDownTimer.TimeInterface {
    /**
     * Set once fewer than 41 seconds remain; this code never clears it, and it lets later live-bid
     * events restart the countdown.
     */
    private var isFortysec = false
    /**
     * Holds the current timer, so any earlier timer can be cancelled before a new one starts or
     * when the screen is destroyed.
     */
    private var countDownTimer: WeakReference<CustomCountDownTimer>? = null
    @JvmField
    var metadataView: THDetailMetaDataView? = null
    @JvmField
    var bottomFloatingLayout: THCommonBottomFloatingLayout? = null
    private var presenter: MetaDetailPresenter? = null

    @JvmField
    var auction: BaseThAuction? = null
    @JvmField
    var auctionStatus: String? = null
    @JvmField
    var isOffline = false

    fun init() {
        // The guard keeps a second init call from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        presenter = MetaDetailPresenter(this)


        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowTitleEnabled(false)
            }
        }

        title?.let {
            it.setText(R.string.detail_metadata_title)
        }

        metadataView?.let {
            it.loadData(auction, auctionStatus)
            it.generateMetaItemsInside()
        }


        // Offline or auction-less screens hide the bidding bar and start no timer.
        if (isOffline) bottomFloatingLayout?.visibility = View.GONE
        else if (auction != null) {
            bottomFloatingLayout?.visibility = View.VISIBLE
            countDown()
            refreshUI()
        } else
            bottomFloatingLayout?.visibility = View.GONE
    }

    /**
     * Rebuilds the bidding bar from the current auction state; it is called after init and after
     * each matching event.
     */
    private fun refreshUI() {
        auction?.let { auction ->
            bottomFloatingLayout?.biddingView?.loadData(auction)
            // The bottom layout is set up only when both the bidding view and auctionStatus exist.
            bottomFloatingLayout?.biddingView?.let { biddingView ->
                biddingView.getSuggestedBidAmount(auction)
                auctionStatus?.let { auctionStatus ->
                    bottomFloatingLayout?.setupBottomLayout(
                            auction,
                            auctionStatus,
                            "auction_listing_detail_car_information"
                    )
                }
            }

            if (auction.isAuctionEndDetail(auctionStatus))
                bottomFloatingLayout?.hideBiddingBottomButton()

            // Covers a screen opened as a preview whose auction has since been marked ended, for
            // example by a live-bid status update.
            if(auctionStatus == "auctions-preview" && auction.statusName == "auctions-ended") bottomFloatingLayout?.showPurchaseSuccess()
        }
    }

    private fun countDown() {
        // Update server time with auction and timer
        val serverTime: Date? = DateUtil.getServerNowTime()
        // Falls back to the device clock when no server time is known.
        val now: Long = serverTime?.time ?: System.currentTimeMillis()
        // If auction is null, the comparison is false and the else branch runs, where every safe
        // call does nothing.
        if (auction?.hasAuctionStarted(now) == false) auction?.isStart = false
        else {
            auction?.isStart = true
            auction?.isEnd = auction?.hasAuctionEnd(now, auction?.extendedTimeEnd);
        }

        // The bottom layout gets the status whether or not a timer starts.
        auctionStatus?.let { bottomFloatingLayout?.hasServerTime(it) }

        // Only count down while auction not ended
        if (auction?.isEnd == false) {
            // The end time is parsed from extendedTimeEnd, so a deadline extended by live bids is
            // picked up on the next call; a null parse starts no timer.
            val endDate: Date? = DateUtil.convertUTCToLocalDate(
                    DateUtil.DateFormatType.yyyyMMdd_T_HHmmss_SSSSSS,
                    auction?.extendedTimeEnd
            )
            // Cancels the old timer before replacing it, so two timers never tick into the same
            // callbacks.
            countDownTimer?.get()?.cancelCountDownTimer()
            endDate?.let {
                // This activity is the TimeInterface, so ticks arrive in onTickUntilFinished and
                // onTickFinish.
                countDownTimer = WeakReference(CustomCountDownTimer(it, this))
                countDownTimer?.get()?.start()
            }
        }
    }

    /**
     * Called on each timer tick with the remaining time; it redraws the bar, then the countdown
     * text.
     */
    override fun onTickUntilFinished(days: Long, hours: Long, minutes: Long, seconds: Long) {
        // Update timer
        auction?.let { auction ->
            auctionStatus?.let { auctionStatus ->
                bottomFloatingLayout?.setupBottomLayout(
                    auction,
                    auctionStatus,
                    "auction_listing_detail_car_information"
                )
            }
        }

        bottomFloatingLayout?.startCountDown(days, hours, minutes, seconds)
        // The bidding view's own timer is updated only while its bottom sheet is expanded.
        if (bottomFloatingLayout?.bidViewBSBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomFloatingLayout?.biddingView?.timer?.startCommonTime(
                days,
                hours,
                minutes,
                seconds
            )
        }

        // For example 0,0,0,40 sets the flag, while 0,0,1,0 does not.
        if (days <= 0 && hours <= 0 && minutes <= 0 && seconds < 41) isFortysec = true
    }

    /**
     * Runs when the timer reaches the end time.
     */
    override fun onTickFinish() {

        // isEnd is set before setupBottomLayout so the rebuilt bar shows the ended state.
        auction?.let { auction ->
            auction.isEnd = true
            auctionStatus?.let { auctionStatus ->
                bottomFloatingLayout?.setupBottomLayout(
                        auction,
                        auctionStatus,
                        "auction_listing_detail_car_information"
                )
            }
        }
        bottomFloatingLayout?.endCountDown()
        if (bottomFloatingLayout?.bidViewBSBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomFloatingLayout?.biddingView?.timer?.finishTime()
        }
    }

    /**
     * Receives presenter results; nothing is drawn from them here.
     */
    override fun showMetaData(result: AuctionV2MetaDetailData) {
    }

    /**
     * Runs on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLivesBids(liveBidsEvent: LiveBidsEvent) {
        // Only entries whose auctionId matches this auction are applied; fields are copied only
        // when non-null.
        liveBidsEvent.liveBids.data?.forEach { liveBid ->
            if (liveBid.auctionId == auction?.auctionId) {
                auction?.let { auction ->
                    liveBid.statusName?.let {
                        auction.statusName = it
                        if (auction.statusName == "auctions-ended") {
                            auction.isEnd = true
                            countDownTimer?.get()?.cancelCountDownTimer()
                        }
                    }

                    liveBid.snapItState?.let { auction.snapItState = it }
                    liveBid.currentAmount?.let { auction.currentAmount = it }
                    liveBid.highestBid?.let { auction.highestBid = it }
                    liveBid.bids?.let { auction.bids = it }
                    liveBid.bidCount?.let { auction.bidCount = it }
                    liveBid.extendedTimeEnd?.let { auction.extendedTimeEnd = it }
                    liveBid.biddersCount?.let { auction.biddersCount = it }

                    liveBid.acceptedSnapItBid?.let { auction.acceptedSnapItBid = it }
                    // A null flag counts as false; unlike the fields above, activeMaxBid is
                    // assigned even when the incoming value is null.
                    if (liveBidsEvent.isUpdateActiveMaxBid == true) auction.activeMaxBid =
                        liveBid.activeMaxBid
                    if (liveBidsEvent.isUpdateSnapItBid == true) auction.snapItBids =
                        liveBid.snapItBids
                }
                refreshUI()
            }
        }

        // After the 40-second mark, each event restarts the countdown from a possibly extended
        // extendedTimeEnd, unless the auction has ended.
        if (liveBidsEvent.liveBids.data != null && isFortysec && auction?.statusName != "auctions-ended") countDown()
    }

    /**
     * Like getLivesBids, but it always copies non-null snapItBids, leaves statusName alone and
     * never restarts the countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSnapItState(snapItStateEvent: SnapItStateEvent) {
        snapItStateEvent.liveBids.data?.forEach { liveBid ->
            if (liveBid.auctionId == auction?.auctionId) {
                auction?.let { auction ->
                    liveBid.snapItState?.let { auction.snapItState = it }
                    liveBid.snapItBids?.let { auction.snapItBids = it }
                    liveBid.currentAmount?.let { auction.currentAmount = it }
                    liveBid.highestBid?.let { auction.highestBid = it }
                    liveBid.bids?.let { auction.bids = it }
                    liveBid.bidCount?.let { auction.bidCount = it }
                    liveBid.extendedTimeEnd?.let { auction.extendedTimeEnd = it }
                    liveBid.biddersCount?.let { auction.biddersCount = it }

                    liveBid.acceptedSnapItBid?.let { auction.acceptedSnapItBid = it }

                }
                refreshUI()
            }
        }
    }

    /**
     * Cancelling the timer stops ticks to views that are gone, and unregistering stops event
     * delivery.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.get()?.cancelCountDownTimer()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }
}
