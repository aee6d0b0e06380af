/*
 * Shows one auction from a seller's list as a FastAdapter row, filling a card layout from a
 * LiveAuctionDataMytukar record and a few display settings held on the item. The caller sets the
 * public fields, and FastAdapter creates a ViewHolder and calls bindView to copy them into the
 * views. The status label is set in two passes: a per-status branch in bindView, then
 * checkAuctionStatus, which may overwrite that text and colour. Each holder owns one
 * CountDownToDate, which bindView may start and unbindView stops, so a recycled row never keeps
 * ticking for an item it no longer shows.
 */
package sg.talbenia.dealers.ui.auction.v2

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.network.v2.auction.LiveAuctionDataMytukar
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.utils.DateUtil

/**
 * List item whose fields are plain mutable settings read only during bindView, so changing them
 * only takes effect on the next bind.
 */
class MyAuctionListItem : AbstractItem<MyAuctionListItem.ViewHolder>() {

    /**
     * Chooses which branch of the date block in bindView runs: a formatted end date, a live
     * countdown to the start or end time, or a hidden date row.
     */
    enum class DateDisplay {
        TIME_END, COUNTDOWN_TO_START, COUNTDOWN_TO_END, NONE
    }

    /**
     * Callback for the row's more button, which passes back the item whose row was tapped.
     */
    interface ItemInterface {
        fun onMorePressed(itemMy: MyAuctionListItem)
    }

    companion object {
        /**
         * Log tag used when formatting the end date fails.
         */
        val TAG = "MyAuctionListItem"
    }

    /**
     * Auction shown by this row; every read goes through a safe call, so a null record leaves the
     * text views with null text and the optional containers hidden.
     */
    var liveAuctionMytukar: LiveAuctionDataMytukar? = null
    /**
     * Caption placed in the time status text on every bind, whichever date mode is used.
     */
    var auctionTimeStatusTitle = "Auction Ended:"
    var priceLabel = "Current Price:"
    var targetPriceLabel = "Target Price:"
    var startingPriceLabel = "Starting Price:"
    var tapMessage = "Tap to accept or reject offer!"
    /**
     * Only toggles the current price container; the price value is still written on every bind.
     */
    var showCurrentPrice = true
    /**
     * Can be overridden later in bindView, where the REJECTED and AWARDED statuses hide the tap
     * message container even when this is true.
     */
    var showTap = true
    /**
     * Together with a paid transaction or related auctions, makes the more button visible.
     */
    var isCompleted = false
    var dateDisplay: DateDisplay = DateDisplay.TIME_END
    var itemInterface: ItemInterface? = null

    /** the view type of this item */
    // All instances report the same type, so any holder of this layout can be reused for any
    // of these items.
    override val type: Int
        get() = 0

    /** defines the layout which will be used for this item in the list */
    override val layoutRes: Int
        get() = R.layout.view_holder_auction_list_item

    /**
     * Called by FastAdapter with a view inflated from layoutRes; each new holder looks up its
     * child views once.
     */
    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * Caches every child view of the card, so bindView only assigns values and never searches the
     * layout again.
     */
    class ViewHolder(val view: View) : FastAdapter.ViewHolder<MyAuctionListItem>(view) {

        private val titleText = view.findViewById<TextView>(R.id.title_text)
        private val subTitleText = view.findViewById<TextView>(R.id.sub_title_text)
        private val priceLabelText = view.findViewById<TextView>(R.id.price_label_text)
        private val priceValueText = view.findViewById<TextView>(R.id.price_value_text)
        private val targetLabelText = view.findViewById<TextView>(R.id.target_price_label)
        private val targetValueText = view.findViewById<TextView>(R.id.target_price_value_text)
        private val auctionPhoto = view.findViewById<AppCompatImageView>(R.id.car_photo)
        private val priceContainer = view.findViewById<View>(R.id.price_container)
        private val targetPriceContainer = view.findViewById<View>(R.id.target_price_container)
        private val startPriceContainer = view.findViewById<View>(R.id.start_price_container)
        private val locationInfoText = view.findViewById<TextView>(R.id.location_info_text)
        private val bidCountText = view.findViewById<TextView>(R.id.bid_count_text)
        private val bidderCountText = view.findViewById<TextView>(R.id.bidder_count_text)
        private val dateDisplayContainer = view.findViewById<View>(R.id.date_display_container)
        private val auctionTimeStatusText = view.findViewById<TextView>(R.id.auction_time_status)
        private val timeInfoIcon = view.findViewById<AppCompatImageView>(R.id.time_info_icon)
        private val timeInfoText = view.findViewById<TextView>(R.id.time_info_text)
        private val tapMessageContainer = view.findViewById<View>(R.id.tap_message_container)
        private val tapMessageText = view.findViewById<TextView>(R.id.tap_message_text)
        private val auctionStatusText = view.findViewById<TextView>(R.id.auctions_status_text)
        private val highRiskIcon = view.findViewById<View>(R.id.high_risk_icon)
        private val superHighRiskIcon = view.findViewById<View>(R.id.super_high_risk_icon)
        private val moreButton = view.findViewById<View>(R.id.more_button)
        private val startingPriceLabelText = view.findViewById<CustomFont>(R.id.starting_price_label)
        private val startingPriceValueText = view.findViewById<CustomFont>(R.id.starting_price_value_text)

        /**
         * One countdown per holder, shared by the two countdown date modes and stopped in
         * unbindView.
         */
        private val countDown = CountDownToDate()

        /**
         * Writes the item into the recycled views. Each optional view has its visibility set
         * explicitly on each bind, so a row reused for another auction does not keep the previous
         * state. The steps run in order, because later steps depend on earlier ones: the tap
         * message and status text are first set from the item's fields and then overridden per
         * auction status.
         */
        override fun bindView(item: MyAuctionListItem, payloads: List<Any>) {
            titleText.text = item.liveAuctionMytukar?.title
            subTitleText.text = "ID ${item.liveAuctionMytukar?.auctionId}"
            priceLabelText.text = item.priceLabel
            targetLabelText.text = item.targetPriceLabel
            startingPriceLabelText.text = item.startingPriceLabel
            tapMessageText.text = item.tapMessage
            if (item.showCurrentPrice) {
                priceContainer.visibility = View.VISIBLE
            } else {
                priceContainer.visibility = View.GONE
            }
            if (item.showTap) {
                tapMessageContainer.visibility = View.VISIBLE
            } else {
                tapMessageContainer.visibility = View.GONE
            }

            // Both risk icons are hidden first and then shown as needed, so a recycled row does
            // not keep icons from an earlier auction; an auction flagged as both shows both icons.
            highRiskIcon.visibility = View.GONE
            superHighRiskIcon.visibility = View.GONE
            if (item.liveAuctionMytukar?.isHighRisk == true) {
                highRiskIcon.visibility = View.VISIBLE
            }
            if (item.liveAuctionMytukar?.isSuperHighRisk == true) {
                superHighRiskIcon.visibility = View.VISIBLE
            }
            // Default status text; the PENDING, PREVIEW and AWARDED branches replace it, and
            // checkAuctionStatus may replace it again.
            auctionStatusText.text =  item.liveAuctionMytukar?.statusDisplayName
            when(item.liveAuctionMytukar?.auctionStatus) {
                LiveAuctionDataMytukar.AuctionStatus.PENDING -> {
                    auctionStatusText.visibility = View.VISIBLE
                    auctionStatusText.text = item.liveAuctionMytukar?.auctionSeller?.status?.displayName
                }
                LiveAuctionDataMytukar.AuctionStatus.PREVIEW -> {
                    auctionStatusText.text = item.liveAuctionMytukar?.auctionSeller?.status?.displayName
                    auctionStatusText.visibility = View.VISIBLE
                }
                // Must run after the showTap step above so the hidden tap container wins. The red
                // colour stays unless checkAuctionStatus picks a branch that sets its own colour.
                LiveAuctionDataMytukar.AuctionStatus.REJECTED -> {
                    tapMessageContainer.visibility = View.GONE
                    auctionStatusText.visibility = View.VISIBLE
                    auctionStatusText.setTextColor(ContextCompat.getColor(view.context, R.color.auction_status_red))
                    checkAuctionStatus(item)
                }
                // The processing string and green colour set here are provisional;
                // checkAuctionStatus always writes a new text for this status, as every path it
                // can take for AWARDED sets one.
                LiveAuctionDataMytukar.AuctionStatus.AWARDED -> {
                    tapMessageContainer.visibility = View.GONE
                    auctionStatusText.text = itemView.context.getString(R.string.auction_status_processing)
                    auctionStatusText.visibility = View.VISIBLE
                    auctionStatusText.setTextColor(ContextCompat.getColor(view.context, R.color.text_status_green))
                    checkAuctionStatus(item)
                }
                LiveAuctionDataMytukar.AuctionStatus.ACTIVE -> {
                    auctionStatusText.visibility = View.GONE
                }
                // Keeps the tap container's visibility from showTap but swaps the text to the
                // no-bids message when the auction has no bids; otherwise the tapMessage set
                // earlier stays.
                LiveAuctionDataMytukar.AuctionStatus.ENDED -> {
                    auctionStatusText.visibility = View.GONE
                    item.liveAuctionMytukar?.let {
                        if (!it.hasBids()) {
                            tapMessageText.text = view.context.getString(R.string.auction_no_bids_message)
                        }
                    }
                    checkAuctionStatus(item)
                }
                else -> {
                    auctionStatusText.visibility = View.VISIBLE
                    checkAuctionStatus(item)
                }
            }
            // Clears the previous row's photo before the image is loaded, so no stale car picture
            // shows while the new one loads or when there is no image URL.
            auctionPhoto.setImageDrawable(null)
            item.liveAuctionMytukar?.firstImageUrl?.let {
                ImageService.loadImage(view.context, it, ImageService.getCenterFitOption(), auctionPhoto)
            }

            when (item.dateDisplay) {
                DateDisplay.TIME_END -> {
                    dateDisplayContainer.visibility = View.VISIBLE
                    timeInfoIcon.setImageResource(R.drawable.ic_date)
                    item.liveAuctionMytukar?.timeEndDate?.let { date ->
                        try {
                            timeInfoText.text =
                                DateUtil.getSimpleDateFormat()?.format(date)
                        } catch (e: Exception) {
                            LogUtil.d(TAG, "parse error: ${e.message}")
                        }
                    }
                }
                DateDisplay.COUNTDOWN_TO_START -> {
                    // The countdown to the start runs only for auctions in preview status;
                    // otherwise the date row is hidden.
                    if (item.liveAuctionMytukar?.isPreviewStatus == true) {
                        dateDisplayContainer.visibility = View.VISIBLE
                        timeInfoIcon.setImageResource(R.drawable.ic_clock_white)
                        item.liveAuctionMytukar?.timeStartDate?.let { date ->
                            countDown.start(date, object : CountDownToDate.TimeInterface {
                                override fun onTickUntilFinished(days: Long, hours: Long, minutes: Long, seconds: Long) {
                                    // Whole days are counted as hours. For example, days=2,
                                    // hours=3, minutes=5, seconds=9 gives "51h 5m 9s".
                                    timeInfoText.text = String.format("%dh %dm %ds", days * 24 + hours, minutes, seconds)
                                }
                            })
                        }
                    } else {
                        dateDisplayContainer.visibility = View.GONE
                    }
                }
                // Counts down to the extended end time and shows whole days as hours, as in the
                // start countdown, so days=1, hours=0, minutes=30, seconds=0 gives "24h 30m 0s".
                DateDisplay.COUNTDOWN_TO_END -> {
                    timeInfoIcon.setImageResource(R.drawable.ic_clock_white)
                    item.liveAuctionMytukar?.extendedTimeEndDate?.let { date ->
                        countDown.start(date, object : CountDownToDate.TimeInterface {
                            override fun onTickUntilFinished(days: Long, hours: Long, minutes: Long, seconds: Long) {
                                timeInfoText.text = String.format("%dh %dm %ds", days * 24 + hours, minutes, seconds)
                            }
                        })
                    }
                }
                DateDisplay.NONE -> {
                    dateDisplayContainer.visibility = View.GONE
                }
            }
            auctionTimeStatusText.text = item.auctionTimeStatusTitle
            // Defaults to a dash so a recycled row never shows the previous auction's location
            // when this one has none.
            locationInfoText.text = "-"
            item.liveAuctionMytukar?.location?.let {
                locationInfoText.text = it
            }
            bidCountText.text = item.liveAuctionMytukar?.bidCount
            bidderCountText.text = item.liveAuctionMytukar?.bidderCount
            priceValueText.text = item.liveAuctionMytukar?.currentPriceFormatted

            // The target price row appears only when a raw target price exists and then shows its
            // formatted form; the starting price below follows the same rule.
            if (item.liveAuctionMytukar?.targetPrice == null) {
                targetPriceContainer.visibility = View.GONE
            } else {
                targetPriceContainer.visibility = View.VISIBLE
                targetValueText.text = item.liveAuctionMytukar?.targetPriceFormatted
            }

            if (item.liveAuctionMytukar?.startPrice == null) {
                startPriceContainer.visibility = View.GONE
            } else {
                startPriceContainer.visibility = View.VISIBLE
                startingPriceValueText.text = item.liveAuctionMytukar?.startPriceFormatted
            }

            // The more button is shown when there are related auctions, a paid transaction or a
            // completed item, and hidden otherwise.
            if (item.liveAuctionMytukar?.hasRelatedAuctions() == true) {
                moreButton.visibility = View.VISIBLE
            } else if (item.liveAuctionMytukar?.transactionIsPaid == true || item.isCompleted) {
                moreButton.visibility = View.VISIBLE
            } else {
                moreButton.visibility = View.GONE
            }

            // Re-registered on every bind so the click refers to the item currently bound to this
            // holder.
            moreButton.setOnClickListener {
                item.itemInterface?.onMorePressed(item)
            }

        }

        /**
         * Sets the final status text and colour from the transaction fields. A non-empty name
         * other than "Processing" gives the paid string when paid and the car-in string otherwise,
         * both green. "Processing" with paid false shows the name in the processing colour, and
         * with paid true shows paid in green. Any other case falls through to the checks on
         * auction status.
         */
        private fun checkAuctionStatus(itemMy: MyAuctionListItem) {
            if (!itemMy.liveAuctionMytukar?.transactionStatusName.isNullOrEmpty() && itemMy.liveAuctionMytukar?.transactionStatusName != "Processing") {
                if (itemMy.liveAuctionMytukar?.transactionIsPaid == true) {
                    auctionStatusText.text = itemView.context.getString(R.string.auction_status_paid)
                } else {
                    auctionStatusText.text = itemView.context.getString(R.string.auction_status_car_in)
                }
                auctionStatusText.setTextColor(ContextCompat.getColor(view.context, R.color.auction_status_green))
            }else if (itemMy.liveAuctionMytukar?.transactionStatusName == "Processing" &&
                    itemMy.liveAuctionMytukar?.transactionIsPaid == false){
                        auctionStatusText.text = itemMy.liveAuctionMytukar?.transactionStatusName
                        auctionStatusText.setTextColor(ContextCompat.getColor(view.context, R.color.processing_clolor))
            }else if (itemMy.liveAuctionMytukar?.transactionStatusName == "Processing" &&
                    itemMy.liveAuctionMytukar?.transactionIsPaid == true){
                auctionStatusText.text =  itemView.context.getString(R.string.auction_status_paid)
                auctionStatusText.setTextColor(ContextCompat.getColor(view.context, R.color.auction_status_green))
            } else if(itemMy.liveAuctionMytukar?.auctionStatus == LiveAuctionDataMytukar.AuctionStatus.REJECTED) {
                auctionStatusText.text = auctionTimeStatusText.context.resources.getString(R.string.approval_status_rejected)
            } else {
                // A null name also passes the != "" test, so an AWARDED auction with no name shows
                // "Processing", while an empty name shows "Cancelled" in red.
                if (itemMy.liveAuctionMytukar?.auctionStatus == LiveAuctionDataMytukar.AuctionStatus.AWARDED &&
                        itemMy.liveAuctionMytukar?.transactionStatusName != "") {
                            auctionStatusText.setTextColor(ContextCompat.getColor(view.context, R.color.processing_clolor))
                            auctionStatusText.text = "Processing"
                }else if (itemMy.liveAuctionMytukar?.transactionStatusName == "") {
                    if(itemMy.liveAuctionMytukar?.auctionStatus == LiveAuctionDataMytukar.AuctionStatus.AWARDED){
                        auctionStatusText.text = "Cancelled"
                        auctionStatusText.setTextColor(ContextCompat.getColor(view.context, R.color.auction_status_red))
                    }else{
                        auctionStatusText.text = "Awarded"
                        auctionStatusText.setTextColor(ContextCompat.getColor(view.context, R.color.auction_status_green))
                    }
                } else {
                    auctionStatusText.text = "Awarded"
                    auctionStatusText.setTextColor(ContextCompat.getColor(view.context, R.color.auction_status_green))
                }
            }
        }

        /**
         * Stops the ticking callback before the holder is reused, so an old countdown cannot
         * overwrite the time text of the next bound item.
         */
        override fun unbindView(itemMy: MyAuctionListItem) {
            countDown.stop()
        }

    }
}
