/*
 * Drives the bottom bar of an auction detail screen: a status line, a countdown timer and a bid
 * button whose label, colour and clickability follow the auction's state. setupBottomLayout stores
 * the auction and calls hasServerTime, which first sets the status text from statusName and then
 * styles the button as active or ended. startCountDown is called repeatedly with the remaining
 * milliseconds to redraw the timer. endCountDown and hideBiddingBottomButton switch the bar to its
 * closed look. The shared auction field must be set before the status, countdown and button
 * methods do anything, and every child view is reached through safe calls, so an unassigned view
 * is skipped.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import java.util.concurrent.TimeUnit
import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.ResizableCallButtonVertical
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.FormatUtil

open class SGBottomFloatingLayout : LinearLayout {

    /**
     * Child views are not looked up here; callers assign them, and until a view is assigned every
     * update to it is silently skipped.
     */
    @JvmField
    var biddingBottomLayout: View? = null
    @JvmField
    var biddingBottomRightLayout: View? = null
    @JvmField
    var bidAuctionBtn: TextView? = null
    @JvmField
    var countdownLayout: View? = null
    @JvmField
    var countdownTimer: TextView? = null
    @JvmField
    var status: TextView? = null
    @JvmField
    var biddingCallBtn: ResizableCallButtonVertical? = null
    /**
     * Set by setupBottomLayout and read by the status, countdown and button methods, which return
     * early or skip their work while it is null.
     */
    var auction: BaseThAuction? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun init() {
        // Has no effect unless biddingCallBtn was assigned before this call.
        biddingCallBtn?.setIconColor("#FF5722")
    }

    fun clickBidAuctionBtn() {
    }

    fun setupBottomLayout(
        auction: BaseThAuction,
        auctionStatus: String
    ) {
        this.auction = auction
        // Status text is set before the button is styled. For "auctions-ended", setupAuctionStatus
        // already applies the ended button, and the check below then styles it again according to
        // isAuctionEndDetail.
        hasServerTime(auctionStatus)
        biddingCallBtn?.visibility = View.VISIBLE
    }

    fun hasServerTime(auctionStatus: String) {
        setupAuctionStatus(auctionStatus)
        // An auction that reports itself ended for its own statusName gets the grey, unclickable
        // button; any other result, including a null auction, takes the bidding path.
        if (auction?.isAuctionEndDetail(auction?.statusName) == true) displayAuctionEndBottomLayout() else displayBiddingBottomLayout()
    }

    fun displayBiddingBottomLayout() {
        // Without bid permission nothing changes here, so the layout and button keep whatever
        // state they had before.
        if (Permissions.allowedToBidV2() && auction != null) {
            biddingBottomLayout?.visibility = VISIBLE

            // An open-type auction gets two lines: the bold bid label, then the minimum text and
            // the default bid formatted with the auction's currency, in brackets. Any other type
            // gets only the bold label.
            val builder =
                if (auction?.auctionTypeOpen == true) buildString {
                    append("<b>")
                    append(context.getString(R.string.bid_auction))
                    append("</b>")
                    append("<br/>")
                    append("(")
                    append(context.getString(R.string.minimum_text))
                    append(" ")
                    append(FormatUtil.getTextWithCurrency(auction?.currencyCode, auction?.defaultBidAmount()))
                    append(")")
                } else buildString {
                    append("<b>")
                    append(context.getString(R.string.bid_auction))
                    append("</b>")
                }
            bidAuctionBtn?.apply {
                // Compact HTML mode turns the <b> and <br/> tags into bold styling and a line
                // break on the button.
                text = HtmlCompat.fromHtml(builder, HtmlCompat.FROM_HTML_MODE_COMPACT)
                isClickable = true
                setBackgroundResource(R.drawable.button_rounded_corner_primary)
            }
        }

    }

    /**
     * Uses the same label as the bidding button, but with no permission check. It leaves
     * biddingBottomLayout's visibility untouched and makes the button unclickable with a grey
     * background.
     */
    fun displayAuctionEndBottomLayout() {
        if (auction == null) {
            return
        }
        val builder =
            if (auction?.auctionTypeOpen == true) buildString {
                append("<b>")
                append(context.getString(R.string.bid_auction))
                append("</b>")
                append("<br/>")
                append("(")
                append(context.getString(R.string.minimum_text))
                append(" ")
                append(FormatUtil.getTextWithCurrency(auction?.currencyCode, auction?.defaultBidAmount()))
                append(")")
            } else buildString {
                append("<b>")
                append(context.getString(R.string.bid_auction))
                append("</b>")
            }
        bidAuctionBtn?.apply {
            text = HtmlCompat.fromHtml(builder, HtmlCompat.FROM_HTML_MODE_COMPACT)
            isClickable = false
            setBackgroundResource(R.drawable.button_rounded_corner_dark_gray_purchase)
        }
    }

    fun hideBiddingBottomButton(auction: BaseThAuction) {
        // Marks the passed auction, which may differ from the stored field, as ended.
        // setupAuctionStatus checks this flag before writing the "ends in" text again.
        auction.isEnd = true
        countdownTimer?.visibility = View.GONE
        status?.gravity = Gravity.CENTER
        setStatusBackGround()
        // Cancelled and ended auctions show both parts of the bar. Awarded auctions show the left
        // part only for open-type auctions and hide the right part. Any other status leaves
        // visibility unchanged.
        when (auction.statusName) {
            "auctions-cancelled", "auctions-ended" -> {
                biddingBottomLayout?.visibility = View.VISIBLE
                biddingBottomRightLayout?.visibility = View.VISIBLE
            }
            "auctions-awarded" -> {
                biddingBottomLayout?.visibility = if (auction.auctionTypeOpen) View.VISIBLE else View.GONE
                biddingBottomRightLayout?.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * time is the remaining duration in milliseconds. Preview auctions are skipped because their
     * timer text holds the start time set by setupAuctionStatus.
     */
    fun startCountDown(time: Long) {
        if (auction != null && auction?.statusName != "auctions-preview") {
            countdownLayout?.visibility = View.VISIBLE
            countdownTimer?.visibility = View.VISIBLE
            status?.gravity = Gravity.START
            // Each unit subtracts the larger units already counted. For example, 90,061,000 ms
            // gives toHours 25 minus 24, which is 1 hour, then 1 minute and 1 second alongside 1
            // day.
            val day = TimeUnit.MILLISECONDS.toDays(time)
            val hour = (TimeUnit.MILLISECONDS.toHours(time) -
                    TimeUnit.DAYS.toHours(day))
            val minutes = (TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.DAYS.toMinutes(day) -
                    TimeUnit.HOURS.toMinutes(hour))
            val seconds = (TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.DAYS.toSeconds(day) -
                    TimeUnit.HOURS.toSeconds(hour) - TimeUnit.MINUTES.toSeconds(minutes))
            val builder = StringBuilder()
            // Below 41000 ms the timer switches to a red background with white text and the white
            // clock token. At 41000 ms or more it uses the neutral colours, which resets a red bar
            // if time goes back up.
            if (time < 41000) {
                builder.append("[img src=ic_clock_white/]")
                builder.append(" ")
                countdownLayout?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.bidding_dialog_red)
                )
                status?.setTextColor(ContextCompat.getColor(context, R.color.white))
                countdownTimer?.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                builder.append("[img src=ic_clock_black/]")
                builder.append(" ")
                countdownLayout?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.bidding_dialog)
                )
                status?.setTextColor(
                    ContextCompat.getColor(context, R.color.bidding_list_item_title)
                )
                countdownTimer?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.bidding_list_item_title
                    )
                )
            }
            // Days, hours and minutes are left out when they are zero and padded to two digits
            // when below 10. Seconds are always shown. For example, 65,000 ms produces "01" plus
            // the minute abbreviation and "05" plus the second abbreviation, each followed by a
            // space.
            if (day < 10) {
                if (day > 0) {
                    builder.append("0" + day + context.getString(R.string.count_down_day_abbreviation) + " ")
                }
            } else {
                builder.append(day.toString() + context.getString(R.string.count_down_day_abbreviation) + " ")
            }
            if (hour < 10) {
                if (hour > 0) {
                    builder.append("0" + hour + context.getString(R.string.count_down_hour_abbreviation) + " ")
                }
            } else {
                builder.append(hour.toString() + context.getString(R.string.count_down_hour_abbreviation) + " ")
            }
            if (minutes < 10) {
                if (minutes > 0) {
                    builder.append(
                        "0" + minutes + context.getString(R.string.count_down_minutes_abbreviation) + " "
                    )
                }
            } else {
                builder.append(minutes.toString() + context.getString(R.string.count_down_minutes_abbreviation) + " ")
            }
            if (seconds < 10) {
                builder.append("0" + seconds + context.getString(R.string.count_down_seconds_abbreviation) + " ")
            } else {
                builder.append(seconds.toString() + context.getString(R.string.count_down_seconds_abbreviation) + " ")
            }
            countdownTimer?.text = builder.toString()
        }
    }

    /**
     * The timer is hidden and the status is centred with the closed text even when auction is
     * null. Only the button restyle depends on the stored auction.
     */
    fun endCountDown() {
        countdownTimer?.visibility = View.GONE
        setStatusBackGround()
        status?.gravity = Gravity.CENTER
        displayAuctionEndBottomLayout()
    }

    /**
     * Restores the neutral background and text colours, so a red under-41-second timer does not
     * persist once the auction is shown as closed.
     */
    private fun setStatusBackGround() {
        countdownLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.bidding_dialog))
        status?.text = context.getString(R.string.auction_has_closed)
        status?.setTextColor(ContextCompat.getColor(context, R.color.bidding_list_item_title))
    }

    /**
     * Branches only on the stored auction's statusName. Nothing happens while auction is null.
     */
    fun setupAuctionStatus(auctionStatus: String) {
        if (auction != null) {
            when (auction?.statusName) {
                "auctions-sold" -> {
                    status?.text = context.getString(R.string.auction_status_sold)
                }
                "auctions-rejected" -> {
                    status?.text = context.getString(R.string.auction_has_closed)
                }
                "auctions-cancelled" -> {
                    status?.text = context.getString(R.string.auction_has_closed)
                }
                "auctions-reserved" -> {
                    status?.text = context.getString(R.string.auction_status_reserved)
                }
                "auctions-restarted" -> {
                    status?.text = context.getString(R.string.auction_status_restarted)
                }
                "auctions-draft" -> {
                    status?.text = context.getString(R.string.auction_status_draft)
                }
                "auctions-ended" -> {
                    // These are the same closing steps as endCountDown, with the auction also
                    // flagged as ended.
                    auction?.isEnd = true
                    countdownTimer?.visibility = View.GONE
                    status?.gravity = Gravity.CENTER
                    setStatusBackGround()
                    displayAuctionEndBottomLayout()
                }
                "auctions-active", "auctions-ready" -> {
                    auction?.let {
                        // The text is written only when isEnd is false, so an auction already
                        // marked ended keeps its closed text across later status refreshes.
                        if (it.isEnd == false) {
                            status?.text =
                                context.getString(R.string.auction_ends_in) + ":"
                        }
                    }
                }
                "auctions-awarded" -> {
                    status?.text = context.getString(R.string.auction_has_closed)
                }
                "auctions-preview" -> {
                    auction?.let {
                        status?.text = context.getString(R.string.priority_purchase_status)
                        // Preview auctions show the formatted start time behind the clock token
                        // instead of a countdown. If no start time can be derived, the timer text
                        // is left as it was.
                        DateUtil.getAuctionStartTime(it.timeStart)
                            ?.let {
                                countdownTimer?.text = buildString {
                                    append("[img src=ic_clock_black/]")
                                    append(" ")
                                    append(DateUtil.getSelfServeHourMinutesDateFormat()?.format(it))
                                }
                            }
                    }
                }
                "auctions-scheduled" -> {
                    // Scheduled auctions hide the whole countdown area.
                    countdownLayout?.visibility = View.GONE
                    status?.text = context.getString(R.string.auction_status_awarded)
                }
                else -> {
                    // For an unrecognised status, the countdown area is hidden and the previous
                    // status text stays.
                    countdownLayout?.visibility = View.GONE
                }
            }
        }
    }
}
