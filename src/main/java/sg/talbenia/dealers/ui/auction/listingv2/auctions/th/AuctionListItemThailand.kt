/*
 * Binds one live auction into a recycled FastAdapter list row, choosing the price, badges,
 * country-specific details and date area from LiveAuctionData together with the labels and display
 * switches set on the item. The item holds per-row settings and the callback interface, and its
 * ViewHolder reads both in bindView, keeps the auction for later timer ticks, and routes row
 * clicks back through ItemInterface. In COUNTDOWN_TO_END mode bindView starts a
 * CustomCountDownTimer whose callbacks rewrite the time text and background on this holder, and
 * unbindView cancels it before the holder is reused. Several later steps in bindView overwrite
 * views set earlier, so the order of its steps decides what is shown.
 */
package sg.talbenia.dealers.ui.auction.listingv2.auctions.th

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.DecimalFormat
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.DateUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.CheckableImageView
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.ui.auction.listingv2.CustomCountDownTimer
import sg.talbenia.dealers.ui.forms.VerifyAccountPopupActivity_
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isSingaporeCode
import sg.talbenia.dealers.utils.isThaiCode

/**
 * List row model: the adapter creates a ViewHolder from layoutRes, and bindView copies this item's
 * settings and liveAuction into it.
 */
class AuctionListItemThailand : AbstractItem<AuctionListItemThailand.ViewHolder>() {

    /**
     * Callbacks from row clicks; each method receives this item so the listener can tell which row
     * was used.
     */
    interface ItemInterface {
        fun toDetail(item: AuctionListItemThailand)
        fun onMorePressed(item: AuctionListItemThailand)
        fun toFavouriteStatus(auction: AuctionListItemThailand, value: Boolean)
    }

    /**
     * Nullable: when unset, the click listeners wired in bindView call nothing.
     */
    var itemInterface: ItemInterface? = null
    /**
     * Source data for the row; when null, bindView skips all content updates and only wires the
     * click listeners.
     */
    var liveAuction: LiveAuctionData? = null
    var isFavourite: Boolean = false
    /**
     * Shown in the date area on every bind; a countdown that reaches zero replaces it with the
     * auction_ended resource string.
     */
    var auctionTimeStatusTitle: String = "Auction Ended"
    var priceLabel: String = "Current Price"
    /**
     * Copied into the target price label on bind; the value beside it is filled only when the
     * auction has a targetPrice.
     */
    var targetPriceLabel: String = "Target Price"
    var startingPriceLabel: String = "Start Price"
    /**
     * Copied into the tap message view on bind, but an ENDED auction with no bids shows
     * auction_no_bids_message instead.
     */
    var tapMessage: String = "Tap to accept or reject offer!"
    /**
     * Sets the price container's visibility, though the start price step near the end of bindView
     * can make it visible again.
     */
    var showCurrentPrice: Boolean = true
    /**
     * Sets the tap message container's visibility; REJECTED and AWARDED statuses hide it
     * regardless.
     */
    var showTap: Boolean = true
    /**
     * Selects which branch of the date display switch in bindView runs.
     */
    var dateDisplay: DateDisplay = DateDisplay.TIME_END

    override fun getViewHolder(v: View) = ViewHolder(v)

    override val layoutRes: Int
        get() = R.layout.view_holder_auction_list_item

    /**
     * A fixed value, so every instance of this item reports the same view type to the adapter.
     */
    override val type: Int
        get() = 0

    /**
     * Looks up every child view once at construction and implements
     * CustomCountDownTimer.TimeInterface, so a running timer reports its ticks straight to this
     * holder.
     */
    open class ViewHolder(val view: View) : FastAdapter.ViewHolder<AuctionListItemThailand>(view), CustomCountDownTimer.TimeInterface {

        private var titleText: TextView = view.findViewById(R.id.title_text)
        private var subTitleText: TextView = view.findViewById(R.id.sub_title_text)
        private var priceLabelText: TextView = view.findViewById(R.id.price_label_text)
        private var priceValueText: TextView = view.findViewById(R.id.price_value_text)
        private var targetLabelText: TextView = view.findViewById(R.id.target_price_label)
        private var targetValueText: TextView = view.findViewById(R.id.target_price_value_text)
        private var auctionPhoto: AppCompatImageView = view.findViewById(R.id.car_photo)
        private var priceContainer: View = view.findViewById(R.id.price_container)
        private var targetPriceContainer: View = view.findViewById(R.id.target_price_container)
        private var startPriceContainer : View = view.findViewById(R.id.start_price_container)
        private var locationInfoText: TextView = view.findViewById(R.id.location_info_text)

        private var bidCountText: TextView = view.findViewById(R.id.bid_count_text)
        private var bidderCountText: TextView = view.findViewById(R.id.bidder_count_text)
        private var auctionIdText: TextView = view.findViewById(R.id.auction_id_text)
        private var indonesiaCarInfo: TextView = view.findViewById(R.id.indonesia_car_info_txt)

        private var thLayout: View = view.findViewById(R.id.th_layout)

        private var dateDisplayContainer: View = view.findViewById(R.id.date_display_container)
        private var auctionTimeStatusText: TextView = view.findViewById(R.id.auction_time_status)
        private var timeInfoIcon: AppCompatImageView = view.findViewById(R.id.time_info_icon)
        private var timeInfoText: TextView = view.findViewById(R.id.time_info_text)
        private var tapMessageContainer: View = view.findViewById(R.id.tap_message_container)
        private var tapMessageText: TextView = view.findViewById(R.id.tap_message_text)
        private var auctionStatusText: TextView = view.findViewById(R.id.auctions_status_text)
        private var highRiskIcon: View = view.findViewById(R.id.high_risk_icon)
        private var superHighRiskIcon: View = view.findViewById(R.id.super_high_risk_icon)
        private var upperView: View = view.findViewById(R.id.upper_view)
        private var moreButton: View = view.findViewById(R.id.more_button)
        private var btnWatchIcon: CheckableImageView = view.findViewById(R.id.btn_watch_icon)
        private var isCarroCertified : TextView = view.findViewById(R.id.certified_flag)
        private var isConsignment : TextView = view.findViewById(R.id.consignment_flag)
        private var isTender : TextView = view.findViewById(R.id.tender_flag)
        private var isTopBidder : TextView = view.findViewById(R.id.top_bidder)
        private var sgTopBidder : TextView = view.findViewById(R.id.sg_v2_top_bidder)
        private var sgOutTopBidder : CustomFont = view.findViewById(R.id.sg_v2_out_top)
        private var sellerLabel : sg.talbenia.components.view.font.CustomFont = view.findViewById(R.id.partner_seller_label)
        private var startingPriceLabelText: TextView = view.findViewById(R.id.starting_price_label)

        /**
         * Timer started for COUNTDOWN_TO_END; it is cancelled before a new one starts and again in
         * unbindView, so ticks from an earlier row do not reach a reused holder.
         */
        private var countDownTimer: WeakReference<CustomCountDownTimer?>? = null

        /**
         * Kept from the last bind so that onTickUntilFinished and onTickFinish can set auctionEnd
         * on the auction this holder is showing.
         */
        private var liveAuction: LiveAuctionData? = null

        override fun bindView(item: AuctionListItemThailand, payloads: List<Any>) {

            item.liveAuction?.let { liveAuction ->
                this.liveAuction = liveAuction

                val auction = liveAuction.auction

                subTitleText.text = view.context.getString(R.string.location_title).plus(" ").plus(auction?.city)
                titleText.text = liveAuction.title

                // Open auctions show "current price" only when the auction is past preview and has
                // bids, otherwise the start price label, with the formatted currentPrice as the
                // value; closed auctions get an empty label and the closed-auction text in place
                // of an amount.
                if (liveAuction.auctionTypeOpen()) {
                    priceLabelText.text =
                        if (auction?.statusName != "auctions-preview" && liveAuction.hasBids())
                            view.context.getString(R.string.current_price)
                        else
                            view.context.getString(R.string.detail_metadata_start_price)

                    priceValueText.text = FormatUtil.getTextWithCurrencyFillIn(auction?.currencyCode,liveAuction.currentPrice)
                } else if (!liveAuction.auctionTypeOpen()) {
                    priceLabelText.text = ""
                    priceValueText.text = view.context.getString(R.string.partner_closed_auction)
                }

                // The seller label appears only when the auction names a source, and it shows that
                // source as written.
                if(auction?.auctionSource == null){
                    sellerLabel.visibility = View.GONE
                } else{
                    sellerLabel.visibility = View.VISIBLE
                    sellerLabel.text = auction.auctionSource
                }

                // When the price may not be shown, it is blurred, and tapping it opens the account
                // verification popup for users whose contact country code is not Thai.
                if(liveAuction.priceDisplay()){
                    FormatUtil.removeFilter(priceValueText)
                }else{
                    FormatUtil.applyBlurFilter(priceValueText)
                    priceValueText.setOnClickListener {
                        if(!isThaiCode(UserHelper.getUserContact()?.countryCode)){
                            VerifyAccountPopupActivity_.intent(priceValueText.context).start()
                        }
                    }
                }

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

                // Both risk icons are hidden first because holders are reused; without the reset,
                // an icon from a previous row would stay visible.
                highRiskIcon.visibility = View.GONE
                superHighRiskIcon.visibility = View.GONE

                if (liveAuction.isHighRisk()) {
                    highRiskIcon.visibility = View.VISIBLE
                }
                if (liveAuction.isSuperHighRisk()) {
                    superHighRiskIcon.visibility = View.VISIBLE
                }

                liveAuction.auction?.flags?.let { flag ->
                    isCarroCertified.visibility = if(flag.isCarroCertified == true) View.VISIBLE else View.GONE
                    isConsignment.visibility = if(flag.isConsignment == true) View.VISIBLE else View.GONE
                    isTender.visibility = if(flag.isTender == true) View.VISIBLE else View.GONE
                }

                // Singapore rows use the two sg badges and hide the generic top-bidder badge. Open
                // auctions show them from isHighestBid and isOutBid. Closed ones use
                // isPartnerBidState: 0 hides both, any other value below 4 (for example 2) shows
                // the top-3 text, and 4 or more shows the out badge.
                if(isSingaporeCode(auction?.countryCode)){
                    isTopBidder.visibility = View.GONE
                    if(liveAuction.auctionTypeOpen()){
                        sgTopBidder.visibility = if(liveAuction.isHighestBid()) View.VISIBLE else View.GONE
                        sgOutTopBidder.visibility = if(liveAuction.isOutBid()) View.VISIBLE else View.GONE
                    }else{
                        if(liveAuction.isPartnerBidState() == 0){
                            sgOutTopBidder.visibility = View.GONE
                            sgTopBidder.visibility = View.GONE
                        }else if(liveAuction.isPartnerBidState() < 4){
                            sgOutTopBidder.visibility = View.GONE
                            sgTopBidder.visibility = View.VISIBLE
                            sgTopBidder.text = view.context.getString(R.string.partner_top3_bidder)
                        }else{
                            sgTopBidder.visibility = View.GONE
                            sgOutTopBidder.visibility = View.VISIBLE
                        }
                    }
                }else{
                    sgTopBidder.visibility = View.GONE
                    sgOutTopBidder.visibility = View.GONE
                    isTopBidder.visibility = if(liveAuction.isHighestBid()) View.VISIBLE else View.GONE
                }

                // A present id is shown with a hash prefix, so id 1234 becomes "#1234"; a null id
                // hides the view.
                auction?.id?.let { auctionId ->
                    auctionIdText.text = "#$auctionId"
                    auctionIdText.visibility = View.VISIBLE
                } ?: kotlin.run {
                    auctionIdText.visibility = View.GONE
                }
                auctionStatusText.text = liveAuction.statusDisplayName

                // REJECTED and AWARDED show the status text in red or green and hide the tap
                // prompt. ENDED hides the status text and, if there were no bids, changes the
                // prompt to the no-bids message. Every other status hides the status text.
                when (liveAuction.auctionStatus) {
                    LiveAuctionData.AuctionStatus.REJECTED -> {
                        tapMessageContainer.visibility = View.GONE
                        auctionStatusText.visibility = View.VISIBLE
                        auctionStatusText.setTextColor(ContextCompat.getColor(view.context, R.color.auction_status_red))
                    }
                    LiveAuctionData.AuctionStatus.AWARDED -> {
                        tapMessageContainer.visibility = View.GONE
                        auctionStatusText.visibility = View.VISIBLE
                        auctionStatusText.setTextColor(ContextCompat.getColor(view.context, R.color.auction_status_green))
                    }
                    LiveAuctionData.AuctionStatus.ENDED -> {
                        auctionStatusText.visibility = View.GONE
                        if (!liveAuction.hasBids())
                            tapMessageText.text = view.context.getString(R.string.auction_no_bids_message)
                    }
                    else -> auctionStatusText.visibility = View.GONE
                }

                // The image view's tag holds the last loaded URL, so rebinding the same auction
                // skips a reload; after a new load the tag is set to the new URL.
                if (liveAuction.getFirstImageUrl() != auctionPhoto.tag) {
                    ImageService.loadImageCache(view.context, liveAuction.getFirstImageUrl(), ImageService.getBannerOptions(), auctionPhoto)
                    auctionPhoto.tag = liveAuction.getFirstImageUrl()
                }

                // An extended end time within forty seconds turns the background red; otherwise it
                // is gray once auctionEnd is set and black while the auction runs.
                if (DateUtil.withinFortySeconds(liveAuction.getExtendedTimeEndDate())) {
                    dateDisplayContainer.setBackgroundColor(ContextCompat.getColor(view.context, R.color.gradient_red))
                } else {
                    if (liveAuction.auctionEnd) {
                        dateDisplayContainer.setBackgroundColor(ContextCompat.getColor(view.context, R.color.gradient_gray_list_sg_v2))
                    } else {

                        dateDisplayContainer.setBackgroundColor(ContextCompat.getColor(view.context, R.color.gradient_black_list_sg_v2))

                    }
                }

                when (item.dateDisplay) {
                    DateDisplay.TIME_END -> {
                        dateDisplayContainer.visibility = View.VISIBLE
                        timeInfoIcon.visibility = View.GONE
                        timeInfoText.visibility = View.GONE
                        // In TIME_END mode the container is shown but the icon and time text are
                        // hidden, and the end date is still written into the hidden text view.
                        liveAuction.getTimeEndDate()?.let {
                            try {
                                timeInfoText.text = sg.talbenia.dealers.utils.DateUtil.getSimpleDateFormat()?.format(it)
                            } catch (e: Exception) {
                                timeInfoText.text = sg.talbenia.dealers.utils.DateUtil.getSimpleDateFormat()?.format(it)
                            }
                        }
                    }
                    // Only preview auctions show a clock icon and a start time formatted to hours
                    // and minutes; any other status hides the whole date container.
                    DateDisplay.COUNTDOWN_TO_START -> {
                        val auction = liveAuction.auction
                        if (auction?.statusName == "auctions-preview") {
                            timeInfoIcon.setImageResource(R.drawable.ic_clock_white)
                            timeInfoIcon.visibility = View.VISIBLE
                            timeInfoText.visibility = View.VISIBLE
                            liveAuction.getTimeStartDate()?.let {
                                timeInfoText.text = sg.talbenia.dealers.utils.DateUtil.getSelfServeHourMinutesDateFormat()?.format(it)
                            }
                        } else {
                            dateDisplayContainer.visibility = View.GONE
                        }
                    }
                    DateDisplay.COUNTDOWN_TO_END -> {
                        timeInfoIcon.setImageResource(R.drawable.ic_clock_white)
                        timeInfoIcon.visibility = View.VISIBLE
                        timeInfoText.visibility = View.VISIBLE
                        val dateEnd = liveAuction.getExtendedTimeEndDate()
                        // Any running timer is cancelled before a new one is built, so two timers
                        // never write to the same text view; if there is no extended end date, no
                        // timer is started.
                        countDownTimer?.get()?.cancelCountDownTimer()
                        if (dateEnd != null) {
                            countDownTimer = WeakReference(CustomCountDownTimer(dateEnd, this))
                            countDownTimer?.get()?.let {
                                it.start()
                            }
                        }
                    }
                    DateDisplay.NONE -> {
                        dateDisplayContainer.visibility = View.VISIBLE
                        timeInfoIcon.visibility = View.GONE
                        timeInfoText.visibility = View.GONE
                    }
                }
                auctionTimeStatusText.text = item.auctionTimeStatusTitle

                // Country decides the detail block. Indonesia hides the shared layout and builds
                // one text of the form "<tax expiry label>: <date> | <plate label>: <plate> |
                // <mileage label>: <mileage><unit>", followed by a line with the city; a missing
                // tax date or plate shows "-".
                if(isIndonesiaCode(liveAuction?.auction?.countryCode)) {
                    thLayout.visibility = View.GONE
                    indonesiaCarInfo.visibility = View.VISIBLE

                    indonesiaCarInfo.text = "${indonesiaCarInfo.context.getString(R.string.detail_metadata_tax_expiry_date)}: ${liveAuction?.auction?.taxExpirationDate ?: "-"} | ${indonesiaCarInfo.context.getString(R.string.indonesia_list_car_plate)}: ${liveAuction?.auction?.carPlateShort ?: "-"} | ${indonesiaCarInfo.context.getString(R.string.mile_age)}: ${liveAuction.mileage}${indonesiaCarInfo.context.getString(R.string.distance_unit_value)}\n${indonesiaCarInfo.context.getString(R.string.detail_metadata_city)}: ${liveAuction.indonesiaLocation}"
                }else if(isThaiCode(liveAuction?.auction?.countryCode)){
                    thLayout.visibility = View.VISIBLE
                    indonesiaCarInfo.visibility = View.GONE
                    // The subtitle is set again to the location label plus the city, the same text
                    // the start of the method writes.
                    subTitleText.text = view.context.getString(R.string.location_title).plus(" ").plus(liveAuction?.auction?.city)
                    try {
                        // A null mileage shows "-". Otherwise the value becomes a BigDecimal and
                        // is grouped by thousands, so 123456 becomes "123,456" followed by the
                        // distance unit, and a NumberFormatException leaves the text as it was.
                        if (liveAuction?.auction?.mileage == null) {
                            locationInfoText.text = "-"
                        } else {
                            val mileage =
                                DecimalFormat("#,###").format(
                                    liveAuction?.auction?.mileage?.let { BigDecimal(it) }
                                )
                            locationInfoText.text = mileage + locationInfoText.context.getString(R.string.distance_unit_value)
                        }
                    }catch(e: NumberFormatException){
                        e.printStackTrace()
                    }
                    // A non-null location then replaces the mileage text in the same view, so
                    // mileage stays only when there is no location.
                    liveAuction?.location?.let {
                        locationInfoText.text = it
                    }
                }else if (isSingaporeCode(liveAuction?.auction?.countryCode)) {
                    // Singapore puts the original registration date in the subtitle, shown as "-"
                    // when conversion returns null, and the owner count in the location view.
                    thLayout.visibility = View.VISIBLE
                    indonesiaCarInfo.visibility = View.GONE
                    subTitleText.text = view.context.getString(R.string.original_reg_date,
                        liveAuction.timeConversion(liveAuction.auction?.oriRegDate) ?: "-")
                    locationInfoText.text = view.context.getString(R.string.sg_v2_number_of_owner, liveAuction.ownerCount)
                }

                bidCountText.text = liveAuction.bidCount.toString()
                bidderCountText.text = liveAuction.bidderCount.toString()

                // The target container appears only when targetPrice is non-null, and the value
                // text comes from getTargetPriceFormatted.
                if (liveAuction.targetPrice != null) {
                    targetPriceContainer.visibility = View.VISIBLE
                    targetValueText.text = liveAuction.getTargetPriceFormatted()
                } else {
                    targetPriceContainer.visibility = View.GONE
                }

                // The start price container is always hidden here. A non-null startPrice on a
                // preview auction or one without bids forces the price container visible and
                // replaces the value set earlier: the formatted start price for open auctions, the
                // closed-auction text otherwise.
                startPriceContainer.visibility = View.GONE
                liveAuction.startPrice?.let { price ->
                    if (liveAuction.auction?.statusName == "auctions-preview" || !liveAuction.hasBids()) {
                        priceContainer.visibility = View.VISIBLE
                        priceValueText.text = if (liveAuction.auctionTypeOpen()) {
                            FormatUtil.getTextWithCurrencyFillIn(liveAuction.auction?.currencyCode,price)
                        } else {
                            view.context.getString(R.string.partner_closed_auction)
                        }
                    }
                }

                // The more button appears only when the auction has related auctions.
                if(liveAuction.hasRelatedAuctions()){
                    moreButton.visibility = View.VISIBLE
                }else{
                    moreButton.visibility = View.GONE
                }
                // A null favourite status leaves the checkbox as it was, which may be the state
                // from a previous row.
                liveAuction.getFavouriteStatus()?.let { status ->
                    btnWatchIcon.isChecked = status
                }
            }

            // Listeners are attached outside the liveAuction block, so they are set even when the
            // item has no auction data.
            moreButton.setOnClickListener {
                item.itemInterface?.onMorePressed(item)
            }

            upperView.setOnClickListener {
                item.itemInterface?.toDetail(item)
            }

            // The callback receives the opposite of the checked state at click time, so a checked
            // icon requests false and an unchecked one requests true.
            btnWatchIcon.setOnClickListener {
                if(btnWatchIcon.isChecked){
                    item.itemInterface?.toFavouriteStatus(item,false)
                }else{
                    item.itemInterface?.toFavouriteStatus(item,true)
                }
            }
        }

        /**
         * Cancelling here stops ticks from updating a holder the adapter is about to reuse for
         * another item.
         */
        override fun unbindView(item: AuctionListItemThailand) {
            countDownTimer?.get()?.cancelCountDownTimer()
            countDownTimer = null
        }

        /**
         * The timer's parts decide the text. Any days uses the day format, and hours above zero
         * use the hours format. Minutes above zero use the minutes format. With only seconds left
         * (for example 25), seconds are shown, and at 40 or fewer the background turns red. All
         * zeros ends the auction the same way onTickFinish does.
         */
        override fun onTickUntilFinished(days: Long, hours: Long, minutes: Long, seconds: Long) {
            if (days == 0L) {
                if (hours == 0L) {
                    if (minutes == 0L && seconds == 0L) {
                        auctionTimeStatusText.text = auctionTimeStatusText.context.resources.getString(R.string.auction_ended)
                        timeInfoIcon.visibility = View.GONE
                        timeInfoText.visibility = View.GONE
                        liveAuction?.auctionEnd = true
                        dateDisplayContainer.setBackgroundColor(ContextCompat.getColor(view.context, R.color.gradient_gray_list_sg_v2))
                    } else {
                        if (minutes == 0L) {
                            timeInfoText.text = String.format(view.context.getString(R.string.time_seconds_value), seconds)
                            if (seconds <= 40) {
                                dateDisplayContainer.setBackgroundColor(ContextCompat.getColor(view.context, R.color.gradient_red))
                            }
                        } else {
                            timeInfoText.text = String.format(view.context.getString(R.string.time_minutes_value), minutes, seconds)
                        }
                    }
                } else {
                    timeInfoText.text = String.format(view.context.getString(R.string.day_time_minutes_value), hours, minutes, seconds)
                }
            } else {
                timeInfoText.text = String.format(view.context.getString(R.string.day_hour_time_minutes_value), days, hours, minutes, seconds)
            }
        }

        /**
         * Shows the ended title, hides the icon and time text, sets auctionEnd on the stored
         * auction so later binds choose the gray background, and turns the background gray.
         */
        override fun onTickFinish() {
            auctionTimeStatusText.text = auctionTimeStatusText.context.resources.getString(R.string.auction_ended)
            timeInfoIcon.visibility = View.GONE
            timeInfoText.visibility = View.GONE
            liveAuction?.auctionEnd = true
            dateDisplayContainer.setBackgroundColor(ContextCompat.getColor(view.context, R.color.gradient_gray_list_sg_v2))
        }
    }

    /**
     * Date area modes: TIME_END shows the container without a visible time, COUNTDOWN_TO_START
     * shows the start time for preview auctions, COUNTDOWN_TO_END runs a live timer, and NONE
     * shows the container with the icon and time hidden.
     */
    enum class DateDisplay {
        TIME_END, COUNTDOWN_TO_START, COUNTDOWN_TO_END, NONE
    }

    companion object {
        /**
         * Fixed tag string holding the class name.
         */
        val TAG = "AuctionListItemThailand"
    }
}
