/*
 * Drives the floating bottom bar of an auction detail screen from a BaseThAuction and a status
 * string passed in by the caller. setupBottomLayout stores the auction, and setupAuctionStatus
 * then writes the status text. hasServerTime next shows one of three arrangements: a bidding
 * button, a greyed ended button, or a priority-purchase row with quota and price. The countdown
 * methods rewrite the timer text and close the auction view. The child views are public fields set
 * from outside this class, and every access goes through ?., so views that were never assigned are
 * skipped.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import java.util.concurrent.TimeUnit
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.ResizableCallButtonVertical
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.FormatUtil

open class THBottomFloatingLayout : LinearLayout {

    @JvmField
    var biddingBottomLayout: View? = null
    @JvmField
    var priorityPurchaseLayout: View? = null

    @JvmField
    var userHighestBidLayout: View? = null
    @JvmField
    var userHighestBid: TextView? = null
    @JvmField
    var tagYou: TextView? = null


    @JvmField
    var biddingBottomRightLayout: View? = null
    @JvmField
    var dividerLeft: View? = null
    @JvmField
    var dividerRight: View? = null

    @JvmField
    var bidAuctionBtn: TextView? = null
    @JvmField
    var noPurchasePrompt: TextView? = null
    @JvmField
    var status: TextView? = null
    @JvmField
    var countdownLayout: View? = null
    @JvmField
    var countdownTimer: TextView? = null

    @JvmField
    var priorityCallBtn: ResizableCallButtonVertical? = null
    @JvmField
    var priorityPurchaseNum: TextView? = null
    @JvmField
    var priorityPurchaseBtn: View? = null
    @JvmField
    var thPriorityIcon: ImageView? = null

    @JvmField
    var thPriorityPurchasePrice: TextView? = null

    /**
     * Shared state for every display method; setupBottomLayout assigns it, and most branches read
     * it through ?. so they tolerate null.
     */
    var auction: BaseThAuction? = null


    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * The auction must be stored first, because both calls below read this.auction rather than
     * taking it as a parameter.
     */
    fun setupBottomLayout(auction: BaseThAuction, auctionStatus: String) {
        this.auction = auction
        setupUserHighestBidInformation()
        hasServerTime(auctionStatus)
    }


    /**
     * setupAuctionStatus runs before the branch below, so for an ended auction the end layout
     * chosen below is applied last. A null auction or a null statusName falls through to the
     * bidding layout.
     */
    fun hasServerTime(auctionStatus: String) {
        setupAuctionStatus(auctionStatus)
        if (auction?.statusName == "auctions-preview") {
            displayPriorityPurchaseBottomLayout()
        } else if (auction?.statusName == "auctions-ended") {
            displayAuctionEndBottomLayout()
        } else {
            displayBiddingBottomLayout()
        }
    }

    fun displayBiddingBottomLayout() {
        // Without bid permission the method returns before touching any view, so whatever
        // visibility was set earlier stays in place.
        if (!Permissions.allowedToBidV2()) {
            return
        }
        biddingBottomLayout?.visibility = View.VISIBLE
        priorityPurchaseLayout?.visibility = View.GONE

        // Bold label, a line break, then the minimum bid with its currency in parentheses,
        // rendered as HTML by the apply block below.
        val bidPrice = "<b>" + context.getString(R.string.bid_auction) + "</b>" +
                "<br/>(" +
                context.getString(R.string.minimum_text) + " " +
                FormatUtil.getTextWithCurrency(auction?.currencyCode, auction?.defaultBidAmount()) +
                ")"
        bidAuctionBtn?.apply {
            text =
                    HtmlCompat.fromHtml(bidPrice, HtmlCompat.FROM_HTML_MODE_COMPACT)
            isClickable = true
            setBackgroundResource(R.drawable.button_rounded_corner_primary)
        }
    }

    /**
     * Builds the same label as the bidding layout but makes the button non-clickable and grey, and
     * hides the right-hand part of the bar.
     */
    fun displayAuctionEndBottomLayout() {
            biddingBottomLayout?.visibility = View.VISIBLE
            priorityPurchaseLayout?.visibility = View.GONE

            val bidPrice = "<b>" + context.getString(R.string.bid_auction) + "</b>" +
                    "<br/>(" +
                    context.getString(R.string.minimum_text) + " " +
                    FormatUtil.getTextWithCurrency(
                        auction?.currencyCode,
                        auction?.defaultBidAmount()
                    ) +
                    ")"

            bidAuctionBtn?.apply {
                text =
                    HtmlCompat.fromHtml(bidPrice, HtmlCompat.FROM_HTML_MODE_COMPACT)
                isClickable = false
                setBackgroundResource(R.drawable.button_rounded_corner_dark_gray_purchase)
            }

            biddingBottomRightLayout?.visibility = View.GONE
    }

    fun displayPriorityPurchaseBottomLayout() {
        priorityPurchaseLayout?.visibility = View.VISIBLE
        biddingBottomLayout?.visibility = View.GONE

        // This branch is taken only when the auction is non-null and reports no priority purchase;
        // a null auction goes to the else branch.
        if (auction?.hasPriorityPurchase() == false) {
            priorityPurchaseBtn?.visibility = View.GONE
            priorityCallBtn?.apply {
                setIconColor("#FF5722")
                val callButtonString = context.getString(R.string.phone)
                text = callButtonString
            }
        } else {
            // A missing contact or quota displays as 0. The equality check below is false for
            // null, so that case still takes the enabled, primary-coloured branch.
            priorityPurchaseNum?.text = (UserHelper.getUserContact()?.buyItNowQuota ?: 0).toString()

            // The price is wrapped in parentheses, for example "(" + formatted price + ")".
            thPriorityPurchasePrice?.text = "(${FormatUtil.getTextWithCurrency(auction?.currencyCode, auction?.purchasePrice)})"


            if (UserHelper.getUserContact()?.buyItNowQuota == 0) {
                thPriorityIcon?.setImageResource(R.drawable.ic_small_rocket)

                noPurchasePrompt?.visibility = visibility
                priorityPurchaseBtn?.isEnabled = true
                priorityPurchaseBtn?.setBackgroundResource(R.drawable.button_rounded_corner_dark_gray_purchase)
            } else {
                noPurchasePrompt?.visibility = View.GONE

                priorityPurchaseBtn?.isEnabled = true
                priorityPurchaseBtn?.setBackgroundResource(R.drawable.button_rounded_corner_primary)
            }
        }
    }

    /**
     * Shows the purchase row without its purchase button or countdown, leaving only the call
     * button with its icon colour and phone label.
     */
    fun displayPurchaseSccessBottomLayout() {
        priorityPurchaseLayout?.visibility = View.VISIBLE
        biddingBottomLayout?.visibility = View.GONE
        priorityPurchaseBtn?.visibility = View.GONE
        countdownLayout?.visibility = View.GONE
        priorityCallBtn?.apply {
            setIconColor("#FF5722")
            val callButtonString = context.getString(R.string.phone)
            text = callButtonString
        }
    }

    /**
     * Empty here; the class is open, so subclasses supply the click behaviour for this button and
     * the one below.
     */
    open fun clickBidAuctionBtn() {
    }

    open fun clickPriorityPurchaseTelephoneBtn() {
    }


    /**
     * Setting isEnd keeps the "ready"/"active" branch of setupAuctionStatus from writing the "ends
     * in" text back over the closed message.
     */
    fun hideBiddingBottomButton() {
        auction?.isEnd = true
        countdownTimer?.visibility = View.GONE
        status?.gravity = Gravity.CENTER
        status?.text = context.getString(R.string.auction_has_closed)

        biddingBottomLayout?.visibility = View.VISIBLE
        priorityPurchaseLayout?.visibility = View.GONE
        biddingBottomRightLayout?.visibility = View.GONE
    }

    private fun setupUserHighestBidInformation() {
        userHighestBidLayout?.visibility = View.GONE
    }

    /**
     * Does nothing when no auction is stored or when it is in preview, because in preview the
     * timer row shows the start time written by setupAuctionStatus.
     */
    fun startCountDown(time: Long) {
        if (auction != null && auction!!.statusName != "auctions-preview") {
            countdownLayout?.visibility = View.VISIBLE
            // Example: 90061000 ms gives days 1, hours 25-24=1, minutes 1501-1440-60=1, seconds
            // 90061-86400-3600-60=1, rendered as 01, 01, 01 and 01 with their abbreviations.
            val days = TimeUnit.MILLISECONDS.toDays(time)
            var hours = TimeUnit.MILLISECONDS.toHours(time) - TimeUnit.DAYS.toHours(days)
            var minutes = TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours)
            var seconds = TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes)

            val countdown = StringBuilder()
            // The same marker text is written before the preview start time in setupAuctionStatus.
            countdown.append("[img src=ic_clock_black/]")
            countdown.append(" ")
            // Zero days, hours and minutes are left out; values 1 to 9 get a leading zero.
            if (days < 10) {
                if (days > 0) {
                    countdown.append("0" + days + context.getString(R.string.count_down_day_abbreviation) + " ")
                }
            } else {
                countdown.append(days.toString() + context.getString(R.string.count_down_day_abbreviation) + " ")
            }
            if (hours < 10) {
                if (hours > 0) {
                    countdown.append("0" + hours + context.getString(R.string.count_down_hour_abbreviation) + " ")
                }
            } else {
                countdown.append(hours.toString() + context.getString(R.string.count_down_hour_abbreviation) + " ")
            }

            if (minutes < 10) {
                if (minutes > 0) {
                    countdown.append("0" + minutes + context.getString(R.string.count_down_minutes_abbreviation) + " ")
                }
            } else {
                countdown.append(minutes.toString() + context.getString(R.string.count_down_minutes_abbreviation) + " ")
            }

            // Seconds are always written, so the string is never only the marker; 0 seconds shows
            // as 00. For 3723000 ms the text is 01h 02m 03s with the string-resource
            // abbreviations, and days are omitted.
            if (seconds < 10) {
                countdown.append("0" + seconds + context.getString(R.string.count_down_seconds_abbreviation) + " ")
            } else {
                countdown.append(seconds.toString() + context.getString(R.string.count_down_seconds_abbreviation) + " ")
            }
            countdownTimer?.text = countdown.toString()
        }
    }

    /**
     * Unlike hideBiddingBottomButton, this leaves auction.isEnd unchanged, so a later
     * setupAuctionStatus call on a ready or active auction rewrites the status text.
     */
    fun endCountDown() {
        countdownTimer?.visibility = View.GONE
        status?.text = context.getString(R.string.auction_has_closed)
        status?.gravity = Gravity.CENTER
        displayAuctionEndBottomLayout()
    }

    /**
     * auctionStatus is read only in the ended branch; every other branch depends solely on the
     * stored auction's statusName. Nothing happens when no auction is stored.
     */
    fun setupAuctionStatus(auctionStatus: String) {
        auction?.let {
            if (it.statusName != null) {
                when (it.statusName) {
                    "auctions-sold" -> {
                        status?.text = context.getString(R.string.auction_status_sold)
                    }
                    "auctions-rejected" -> {
                        status?.text = context.getString(R.string.auction_status_rejected)
                    }
                    "auctions-awarded" -> {
                        status?.text = context.getString(R.string.auction_status_awarded)
                    }
                    "auctions-cancelled" -> {
                        status?.text = context.getString(R.string.auction_status_cancelled)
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
                        it.isEnd = true
                        // The caller's status, not the auction's own status, decides between the
                        // purchase-success row and the closed-auction bar.
                        if (auctionStatus == "auctions-preview"){
                            displayPurchaseSccessBottomLayout()
                        }else{
                            countdownTimer?.visibility = View.GONE
                            status?.gravity = Gravity.CENTER
                            status?.text = context.getString(R.string.auction_has_closed)
                            displayAuctionEndBottomLayout()
                        }
                    }
                    "auctions-ready", "auctions-active" -> {
                        // Leaves the status text untouched once the auction has been marked ended
                        // by hideBiddingBottomButton or the ended branch.
                        if (it.isEnd == false) {
                            status?.text = context.getString(R.string.auction_ends_in) + ":"
                        }
                    }
                    "auctions-preview" -> {
                        status?.text = context.getString(R.string.priority_purchase_status)
                        val date = DateUtil.getAuctionStartTime(it.timeStart)
                        // When the start time cannot be turned into a date, the timer text keeps
                        // its previous value.
                        if (date != null) {
                            val dateText = StringBuilder()
                            dateText.append("[img src=ic_clock_black/]")
                            dateText.append(" ")
                            dateText.append(DateUtil.getSelfServeHourMinutesDateFormat()?.format(date))
                            countdownTimer?.text = dateText.toString()
                        }
                    }
                    "auctions-scheduled" -> {
                        countdownLayout?.visibility = View.GONE
                        status?.text = context.getString(R.string.auction_status_awarded)
                    }
                    else -> {
                        // Any status not listed, and a null status below, hides the whole
                        // countdown row and leaves the status text unchanged.
                        countdownLayout?.visibility = View.GONE
                    }
                }
            } else {
                countdownLayout?.visibility = View.GONE
            }
        }
    }


}
