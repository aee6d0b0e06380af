/*
 * A LinearLayout card that shows one favourited auction, either as a live auction with a countdown
 * and top bids or as a preview with its start price and start time. Its view references are public
 * nullable fields and every use of them is null-safe, so anything left unassigned is silently
 * skipped. init sets up the bid list and price blurring once, and then loadDataLive or
 * loadDataPreview fills the card on each bind. Both loaders record the auction and list position,
 * and both share one CountDownToDate: the live path starts it and rewrites the countdown text on
 * each tick, while the preview path and unbindView stop it.
 */
package sg.talbenia.dealers.ui.auction.listingv2.favourites.th

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.DateUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.CheckableImageView
import sg.talbenia.dealers.models.adapters.FavourListV2BiddingListItem
import sg.talbenia.dealers.models.events.FavouriteListV2Event
import sg.talbenia.dealers.models.objects.Bid
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.ui.auction.listingv2.CountDownToDate
import sg.talbenia.dealers.ui.forms.VerifyAccountPopupActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.IntentUtil
import sg.talbenia.dealers.utils.isThaiCode
import androidx.recyclerview.widget.RecyclerView

/**
 * Open so it can be subclassed; the three constructors only pass their arguments through to
 * LinearLayout.
 */
open class FavouriteItemInfoView : LinearLayout {

    /**
     * The auction from the latest load call, kept so toDetailAcrivity can open its detail screen.
     */
    private var mLiveAuction: LiveAuctionData? = null
    /**
     * List position from the latest load call; the watch-button listeners capture the index
     * parameter rather than reading this field.
     */
    private var index = 0
    /**
     * One timer per card, reused across binds: loadDataLive starts it, and loadDataPreview and
     * unbindView stop it.
     */
    private var countDown = CountDownToDate()
    /**
     * Holds at most three rows, one for each of the top bids built in loadDataLive.
     */
    private val biddingListAdapter = FastItemAdapter<FavourListV2BiddingListItem>()
    /**
     * Scratch copy of the auction's bids, cleared and refilled on each live bind so the source
     * list is not reversed in place.
     */
    private var bidList = ArrayList<Bid>()

    @JvmField
    var layoutLive: LinearLayout? = null

    @JvmField
    var layoutPreview: LinearLayout? = null

    @JvmField
    var tvTitle: sg.talbenia.dealers.custom.font.CustomFont? = null

    @JvmField
    var dateDisplayContainer: RelativeLayout? = null

    @JvmField
    var favourTimeStatus: sg.talbenia.dealers.custom.font.CustomFont? = null

    @JvmField
    var favourCountDown: sg.talbenia.dealers.custom.TextViewWithImages? = null

    @JvmField
    var bidCountText: sg.talbenia.dealers.custom.font.CustomFont? = null

    @JvmField
    var bidderCountText: sg.talbenia.dealers.custom.font.CustomFont? = null

    @JvmField
    var favourCarPhoto: ImageView? = null

    @JvmField
    var maxPrice: sg.talbenia.dealers.custom.font.CustomFont? = null

    @JvmField
    var auctionIdText: sg.talbenia.dealers.custom.font.CustomFont? = null

    @JvmField
    var layoutMaxBid: LinearLayout? = null

    @JvmField
    var biddingList: RecyclerView? = null

    @JvmField
    var btnWatchIcon: CheckableImageView? = null

    @JvmField
    var previewPrice: sg.talbenia.dealers.custom.font.CustomFont? = null


    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context?) : super(context) {
    }

    /**
     * Must run after biddingList and previewPrice are assigned, or the null-safe calls skip their
     * setup. The price permission is read only here, so the blur state does not change on later
     * loads unless init runs again.
     */
    fun init() {
        // Vertical scrolling is turned off, so the short bid list is laid out in full rather than
        // scrolling inside the card.
        val layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        biddingList?.layoutManager = layoutManager
        biddingList?.adapter = biddingListAdapter
        // With no item animator, rows swap without change animations when loadDataLive clears and
        // refills the adapter.
        biddingList?.setItemAnimator(null)

        if (Permissions.allowedToShowPricesFavourV2()) {
            previewPrice?.let { FormatUtil.removeFilter(it) }
        } else {
            previewPrice?.let {
                FormatUtil.applyBlurFilter(it)
                it.setOnClickListener {
                    val userContact = UserHelper.getUserContact()
                    // The verify-account popup opens only when isThaiCode returns false for the
                    // stored contact's country code; otherwise tapping the blurred price does
                    // nothing.
                    if (!isThaiCode(userContact?.countryCode)) {
                        VerifyAccountPopupActivity_.intent(it.context).start()
                    }
                }
            }
        }

    }

    /**
     * Shows the live layout first, then may switch back to the preview layout further down when
     * the auction has no bids.
     */
    fun loadDataLive(liveAuction: LiveAuctionData, index: Int) {
        this.index = index
        this.mLiveAuction = liveAuction
        layoutLive?.visibility = View.VISIBLE
        layoutPreview?.visibility = View.GONE
        tvTitle?.text = liveAuction.title
        bidCountText?.text = liveAuction.bidCount.toString()
        bidderCountText?.text = liveAuction.bidderCount.toString()
        // The photo's tag holds the URL last loaded into it, so rebinding the same auction skips
        // reloading the image; any different URL loads the new one and updates the tag.
        if (liveAuction.firstImageUrl != favourCarPhoto?.tag) {
            ImageService.loadImageCache(
                context,
                liveAuction.firstImageUrl,
                ImageService.getBannerOptions(),
                favourCarPhoto
            )
            favourCarPhoto?.tag = liveAuction.firstImageUrl
        }
        // Shows the id as "#" plus the id, for example "#42"; with no auction or id the label is
        // hidden.
        liveAuction.auction?.id?.let {
            auctionIdText?.text = "#" + it
            auctionIdText?.visibility = View.VISIBLE
        } ?: auctionIdText?.let { it.visibility = View.GONE }

        // When favouriteStatus is null the checked state is not touched, so a reused card keeps
        // the state from its previous bind.
        liveAuction.favouriteStatus?.let { btnWatchIcon?.setChecked(it) }

        // The listener is replaced on each bind and captures this bind's auction and index;
        // nothing is posted when auctionId is null.
        btnWatchIcon?.setOnClickListener {

            liveAuction.auctionId?.let {
                EventBus.getDefault()
                    .post(FavouriteListV2Event(2, index, it, 0L))
            }

        }

        // An ended auction stops the timer first, so no pending tick overwrites the ended label,
        // gray background and cleared countdown set here.
        if (liveAuction.auction?.statusName == "auctions-ended") {
            unbindView()
            favourTimeStatus?.text = context.getString(R.string.favourite_v2_ended)
            favourCountDown?.text = ""
            dateDisplayContainer?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.gradient_gray_list
                )
            )

        } else {
            // This sets only the starting colour; the tick callback can later turn the background
            // red but never turns it back to black.
            if (DateUtil.withinFortySeconds(liveAuction.extendedTimeEndDate)) {
                dateDisplayContainer?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gradient_red
                    )
                )
            } else {
                dateDisplayContainer?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gradient_black
                    )
                )
            }

            favourTimeStatus?.text = context.getString(R.string.favourite_v2_ends_in)
            liveAuction.extendedTimeEndDate?.let {
                // When extendedTimeEndDate is null no timer starts, and favourCountDown keeps
                // whatever text an earlier bind left.
                countDown.start(
                    it,
                    object : CountDownToDate.TimeInterface {
                        // Picks one of four displays from the remaining time: hours, minutes and
                        // seconds; minutes and seconds; seconds only; or the ended label when
                        // every part is zero.
                        override fun onTickUntilFinished(
                            d: Long,
                            h: Long,
                            m: Long,
                            s: Long
                        ) {

                            val builder = StringBuilder()
                            // Each time display starts with this clock marker and a space.
                            builder.append("[img src=ic_clock_white/]")
                                .append(" ")
                            // If any days or hours remain, the hours, minutes and seconds format is
                            // used, with whole days counted as hours.
                            // The minutes format is used only when days and hours are zero.
                            if (d > 0 || h > 0) {
                                // Days are folded into hours: d=1, h=2, m=5, s=9 passes 26, 5 and
                                // 9 to the format.
                                val countDownTime =
                                    String.format(
                                        context.getString(R.string.day_time_minutes_value),
                                        d * 24 + h,
                                        m,
                                        s
                                    )
                                builder.append(countDownTime)
                                favourCountDown?.text = builder.toString()
                            } else if (m > 0 || s > 0) {
                                // Here d and h are zero; for example m=3, s=0 uses the minutes
                                // format with 3 and 0, and m=0, s=12 falls through to seconds
                                // only.
                                if (m > 0) {
                                    val countDownTime =
                                        String.format(
                                            context.getString(R.string.time_minutes_value),
                                            m,
                                            s
                                        )
                                    builder.append(countDownTime)
                                    favourCountDown?.text = builder.toString()
                                } else {
                                    val countDownTime =
                                        String.format(
                                            context.getString(R.string.time_seconds_value),
                                            s
                                        )
                                    builder.append(countDownTime)
                                    favourCountDown?.text = builder.toString()
                                    // Reached only when days, hours and minutes are all zero, so
                                    // the background goes red once fewer than 41 seconds remain.
                                    if (s < 41) {
                                        dateDisplayContainer?.setBackgroundColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.gradient_red
                                            )
                                        )
                                    }
                                }
                            } else {
                                // An all-zero tick shows the ended label, which differs from the
                                // finish callback below.
                                favourTimeStatus?.text =
                                    context.getString(R.string.favourite_v2_ended)
                                favourCountDown?.text = ""
                            }

                        }

                        // On finish the card shows the ends-in label with a zero-seconds count,
                        // not the ended label that an all-zero tick shows.
                        override fun onTickFinish() {
                            favourTimeStatus?.text = context.getString(R.string.favourite_v2_ends_in)
                            favourCountDown?.let {
                                it.text = String.format(
                                    context.getString(R.string.time_seconds_value),
                                    0
                                )
                            }
                        }
                    })
            }
        }


        if (liveAuction.activeMaxBid) {
            // Passing true means the row is always updated; the amount comes from the auction's
            // activeMaxBid and is formatted with the auction currency.
            showMaxBidOwn(FormatUtil.getTextWithCurrencyFillIn(liveAuction.auction?.currencyCode, liveAuction.auction?.activeMaxBid?.amount), true)
        } else {
            hideMaxBidOwn(true)
        }

        // Bids decide the final layout: a non-empty list keeps the live layout, while an empty or
        // null list switches to the preview layout with the start price.
        val bids = liveAuction.auction?.bids
        if (bids != null) {
            if (bids.isNotEmpty()) {
                layoutLive?.visibility = View.VISIBLE
                layoutPreview?.visibility = View.GONE
                biddingListAdapter.clear()
                bidList.clear()
                var countPosition = -1
                for (bid in bids)
                    bidList.add(bid)

                // Reversed so the last element of bids ranks first: for bids [A, B, C, D] the rows
                // are D (one), C (two) and B (three), and A is not shown.
                bidList.reverse()

                for (bid in bidList) {
                    countPosition++

                    val isMyBidding =
                        UserHelper.getUserContact()?.userId == bid.userId

                    val ranking = when (countPosition) {
                        0 -> context.getString(R.string.favour_v2_ranking_one)
                        1 -> context.getString(R.string.favour_v2_ranking_two)
                        2 -> context.getString(R.string.favour_v2_ranking_three)
                        else -> "-"
                    }

                    this.biddingListAdapter.add(
                        FavourListV2BiddingListItem(
                            ranking, FormatUtil.getTextWithCurrencyFillIn(
                                liveAuction.auction?.currencyCode,
                                bid.bidAmount
                            ), isMyBidding,
                            countPosition,
                            liveAuction.auctionId,
                            liveAuction.title,
                            liveAuction.auction?.statusName,
                            context
                        )
                    )
                    // Stops after the row at position 2, so the adapter never holds more than
                    // three rows.
                    if (countPosition > 1) {
                        break
                    }
                }
                // The rows above are added to an adapter that was cleared first, so after this
                // call it holds only this auction's bids.
                biddingListAdapter.notifyDataSetChanged()

            } else {
                // A live auction with an empty bid list is shown like a preview card with its
                // start price, but the countdown set above stays running.
                layoutLive?.visibility = View.GONE
                layoutPreview?.visibility = View.VISIBLE
                previewPrice?.let { it.text = FormatUtil.getTextWithCurrencyFillIn(liveAuction.auction?.currencyCode, liveAuction.startPrice) }
            }
        } else {
            layoutLive?.visibility = View.GONE
            layoutPreview?.visibility = View.VISIBLE
            previewPrice?.let { it.text = FormatUtil.getTextWithCurrencyFillIn(liveAuction.auction?.currencyCode, liveAuction.startPrice) }
        }

    }

    /**
     * Prepares a card for an auction that has not started: it shows the preview layout and the
     * start price and fixes the start time in place of a countdown.
     */
    fun loadDataPreview(liveAuction: LiveAuctionData, index: Int) {
        this.index = index
        this.mLiveAuction = liveAuction
        layoutLive?.visibility = View.GONE
        layoutPreview?.visibility = View.VISIBLE
        tvTitle?.text = liveAuction.title
        bidCountText?.text = liveAuction.bidCount.toString()
        bidderCountText?.text = liveAuction.bidderCount.toString()
        // Always black here, replacing any red or gray left on a reused card by an earlier live
        // bind.
        dateDisplayContainer?.setBackgroundColor(ContextCompat.getColor(context, R.color.gradient_black))


        previewPrice?.text = FormatUtil.getTextWithCurrencyFillIn(liveAuction.auction?.currencyCode, liveAuction.startPrice)


        // Same URL-tag check as in loadDataLive, so switching a card between live and preview for
        // the same auction does not reload the photo.
        if (liveAuction.firstImageUrl != favourCarPhoto?.tag) {
            ImageService.loadImageCache(
                context,
                liveAuction.firstImageUrl,
                ImageService.getBannerOptions(),
                favourCarPhoto
            )
            favourCarPhoto?.tag = liveAuction.firstImageUrl
        }
        liveAuction.auction?.id?.let {
            auctionIdText?.text = "#" + it
            auctionIdText?.visibility = View.VISIBLE
        } ?: auctionIdText?.let { it.visibility = View.GONE }

        liveAuction.favouriteStatus?.let { btnWatchIcon?.setChecked(it) }

        btnWatchIcon?.setOnClickListener {

            liveAuction.auctionId?.let {
                EventBus.getDefault()
                    .post(FavouriteListV2Event(2, index, it, 0L))
            }

        }
        // Stops any countdown a previous loadDataLive started on this card, so its ticks stop
        // rewriting favourCountDown and the start time below is not overwritten.
        countDown.stop()
        favourTimeStatus?.text = context.getString(R.string.favourite_v2_starts)
        // When timeStartDate is null the countdown text is left as it was; when it is set, it is
        // formatted with DateUtil's self-serve hour-minute format after the clock marker.
        liveAuction.timeStartDate?.let {
            val builder = StringBuilder()
            builder.append("[img src=ic_clock_white/]")
                .append(" ")
            builder.append(
                sg.talbenia.dealers.utils.DateUtil.getSelfServeHourMinutesDateFormat()?.format(it)
            )
            favourCountDown?.text = builder.toString()
        }

    }


    /**
     * Stops the shared timer; loadDataLive calls this for ended auctions.
     */
    fun unbindView() {
        countDown.stop()
    }

    /**
     * When isSuccess is false nothing changes, and the row keeps its earlier price and visibility.
     */
    fun showMaxBidOwn(price: String, isSuccess: Boolean) {
        if (isSuccess) {
            maxPrice?.text = price
            layoutMaxBid?.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the price and hides the row only when isSuccess is true; false leaves both as they
     * were.
     */
    fun hideMaxBidOwn(isSuccess: Boolean) {
        if (isSuccess) {
            maxPrice?.text = ""
            layoutMaxBid?.visibility = View.GONE
        }
    }

    /**
     * Uses the auction from the latest load call, so before any load the analytics event and the
     * navigation both receive null ids.
     */
    fun toDetailAcrivity() {

        if (Permissions.allowedToLoadGlobalAuctionDetail()) {
            // Any exception from analytics is caught and ignored, so a tracking failure does not
            // stop the navigation that follows.
            try {
                AnalyticsHelper.getInstance().sendRudderTrack(
                    "clicked_favourite_auction",
                    "favourite_listing",
                    mLiveAuction?.auctionId,
                    mLiveAuction?.title,
                    null, null, null,
                    UserHelper.getUserContact()?.countryId,
                    null, null
                )
            } catch (e: Exception) {
            }
            // Passes the auction id, its status name and false, and runs only when the
            // global-detail permission check passes.
            IntentUtil.toV2Detail(context, mLiveAuction?.auctionId, mLiveAuction?.auction?.statusName, false)
        }
    }

}
