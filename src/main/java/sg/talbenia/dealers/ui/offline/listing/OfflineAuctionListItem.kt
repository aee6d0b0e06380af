/*
 * Fills one row of a FastAdapter list with a single offline auction. The item carries a
 * LiveAuctionData, label texts and two display switches, all set by whoever builds it, and its
 * ViewHolder reads them in bindView to fill a fixed layout. Binding runs top to bottom, and later
 * steps overwrite earlier ones: the price text, the location text and the tap-message visibility
 * can each be set twice, so the last write wins. Taps on the row and on the more button are passed
 * to the item's ItemInterface, which must be set for those taps to do anything.
 */
package sg.talbenia.dealers.ui.offline.listing

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

import java.math.BigDecimal
import java.text.DecimalFormat

import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.ui.forms.VerifyAccountPopupActivity_
import sg.talbenia.dealers.utils.FormatUtil

class OfflineAuctionListItem : AbstractItem<OfflineAuctionListItem.ViewHolder>() {

    companion object {
        val TAG = "OfflineAuctionListItem"
    }

    /**
     * Callbacks fired by bindView's click listeners: toDetail when upperView is tapped,
     * onMorePressed when moreButton is tapped.
     */
    interface ItemInterface {
        fun toDetail(item: OfflineAuctionListItem)
        fun onMorePressed(item: OfflineAuctionListItem)

    }

    /**
     * When null, bindView skips all data filling and only wires the click listeners, so a recycled
     * view keeps what its previous binding showed.
     */
    var liveAuction: LiveAuctionData? = null
    var itemInterface : ItemInterface? = null
    var auctionTimeStatusTitle: String = "Auction Ended"
    var priceLabel: String = "Current Price"
    /**
     * Copied into the target price label on every bind, whether or not the target price row ends
     * up visible.
     */
    var targetPriceLabel: String = "Target Price"
    var startingPriceLabel: String = "Start Price"
    /**
     * Shown in the tap message area, but replaced by the no-bids message when the auction has
     * ended without bids.
     */
    var tapMessage: String = "Tap to accept or reject offer!"

    /**
     * Hides the price row when false, unless a start price is shown for a preview or bid-less
     * auction, which forces the row visible again.
     */
    var showCurrentPrice: Boolean = true
    var showTap: Boolean = true

    /**
     * FastAdapter tells item view types apart by this value, and every instance of this item
     * returns 0.
     */
    override val type: Int
        get() = 0

    override fun getViewHolder(v: View): OfflineAuctionListItem.ViewHolder {
        return OfflineAuctionListItem.ViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.view_holder_auction_offline_list_item


    /**
     * Looks up every view once, when the holder is built; the layout must contain each of these
     * ids, because a missing one leaves a null in a non-null property and the holder fails to
     * construct.
     */
    class ViewHolder(val view: View) : FastAdapter.ViewHolder<OfflineAuctionListItem>(view) {

        private var titleText: TextView = view.findViewById(R.id.title_text)

        private var subTitleText: TextView = view.findViewById(R.id.sub_title_text)

        private var priceLabelText: TextView = view.findViewById(R.id.price_label_text)

        private var priceValueText: TextView = view.findViewById(R.id.price_value_text)

        private var targetLabelText: TextView = view.findViewById(R.id.target_price_label)

        private var targetValueText: TextView = view.findViewById(R.id.target_price_value_text)

        private var auctionPhoto: AppCompatImageView = view.findViewById(R.id.car_photo)

        private var priceContainer: View = view.findViewById(R.id.price_container)

        private var targetPriceContainer: View = view.findViewById(R.id.target_price_container)

        private var startPriceContainer: View = view.findViewById(R.id.start_price_container)

        private var locationInfoText: TextView = view.findViewById(R.id.location_info_text)

        private var bidCountText: TextView = view.findViewById(R.id.bid_count_text)

        private var bidderCountText: TextView = view.findViewById(R.id.bidder_count_text)

        private var auctionIdText: TextView = view.findViewById(R.id.auction_id_text)

        private var indonesiaCarInfo: TextView = view.findViewById(R.id.indonesia_car_info_txt)

        private var thLayout: View = view.findViewById(R.id.th_layout)

        private var tapMessageContainer : View = view.findViewById(R.id.tap_message_container)

        private var tapMessageText : TextView = view.findViewById(R.id.tap_message_text)

        private var auctionStatusText: TextView = view.findViewById(R.id.auctions_status_text)

        private var highRiskIcon: View = view.findViewById(R.id.high_risk_icon)

        private var superHighRiskIcon: View = view.findViewById(R.id.super_high_risk_icon)

        private var upperView: View = view.findViewById(R.id.upper_view)

        private var moreButton: View = view.findViewById(R.id.more_button)

        private var isCarroCertified: TextView = view.findViewById(R.id.certified_flag)

        private var isConsignment: TextView = view.findViewById(R.id.consignment_flag)

        private var isTender: TextView = view.findViewById(R.id.tender_flag)

        private var isTopBidder: TextView = view.findViewById(R.id.top_bidder)

        private var startingPriceLabelText: TextView = view.findViewById(R.id.starting_price_label)

        /**
         * Payloads are ignored, so every bind redraws the whole row.
         */
        override fun bindView(item: OfflineAuctionListItem, payloads: List<Any>) {
            item.liveAuction?.let { auction ->

                titleText.text = auction.title

                subTitleText.text = view.context.getString(R.string.location_title) + " " + auction.auction?.city

                // The same test decides, further down, whether the start price replaces the
                // current price, so the label and the shown value agree.
                if (auction.auction?.statusName == "auctions-preview" || !auction.hasBids()) {
                    priceLabelText.text = view.context.getString(R.string.detail_metadata_start_price)
                } else {
                    priceLabelText.text = view.context.getString(R.string.current_price)
                }


                if (Permissions.allowedToShowPrices()) {
                    // With prices allowed the filter is removed; otherwise the text is blurred and
                    // tapping it opens the account verification popup.
                    priceValueText.run(FormatUtil::removeFilter)
                } else {
                    priceValueText.run {
                        FormatUtil.applyBlurFilter(this)
                        setOnClickListener { VerifyAccountPopupActivity_.intent(context).start() }
                    }
                }

                targetLabelText.text = item.targetPriceLabel
                startingPriceLabelText.text = item.startingPriceLabel
                tapMessageText.text = item.tapMessage

                if(item.showCurrentPrice) priceContainer.visibility = View.VISIBLE else priceContainer.visibility = View.GONE
                if(item.showTap) tapMessageContainer.visibility = View.VISIBLE else tapMessageContainer.visibility = View.GONE

                // Both icons are reset before the checks because the view may be recycled; an
                // auction can show both at once.
                highRiskIcon.visibility = View.GONE
                superHighRiskIcon.visibility = View.GONE

                if (auction.isHighRisk) {
                    highRiskIcon.visibility = View.VISIBLE
                }
                if (auction.isSuperHighRisk) {
                    superHighRiskIcon.visibility = View.VISIBLE
                }

                // Flag visibility is only touched when the auction and its flags are present, and
                // a flag that is null counts as not set.
                auction.auction?.let { auc ->
                    auc.flags?.let {

                        if (it.isCarroCertified == true) {
                            isCarroCertified.visibility = View.VISIBLE
                        } else {
                            isCarroCertified.visibility = View.GONE
                        }

                        if (it.isConsignment == true) {
                            isConsignment.visibility = View.VISIBLE
                        } else {
                            isConsignment.visibility = View.GONE
                        }

                        if (it.isTender == true) {
                            isTender.visibility = View.VISIBLE
                        } else {
                            isTender.visibility = View.GONE
                        }
                    }
                }
                // The top bidder badge shows only when the highest bid's user id matches the
                // signed-in user's contact; with no highest bid it is hidden.
                auction.highestBid?.let { bid ->
                    if (bid.userId == UserHelper.getUserContact()?.userId) {
                        isTopBidder.visibility = View.VISIBLE
                    } else {
                        isTopBidder.visibility = View.GONE
                    }
                } ?: run {
                    isTopBidder.visibility = View.GONE
                }

                auction.auction?.id?.let {
                    // An id of 123 is shown as "#123".
                    auctionIdText.text = "#${it}"
                    auctionIdText.visibility = View.VISIBLE
                } ?: run {
                    auctionIdText.visibility = View.GONE
                }


                auctionStatusText.text = auction.statusDisplayName
                // ENDED hides the status text; AWARDED and REJECTED hide the tap message whatever
                // showTap says and show the status in green or red; any other status hides it.
                when (auction.auctionStatus) {
                    LiveAuctionData.AuctionStatus.ENDED -> {
                        auctionStatusText.visibility = View.GONE
                        if (!auction.hasBids()) {
                            tapMessageText.text = view.context.getString(R.string.auction_no_bids_message)
                        }
                    }
                    LiveAuctionData.AuctionStatus.AWARDED -> {
                        tapMessageContainer.visibility = View.GONE
                        auctionStatusText.visibility = View.VISIBLE
                        auctionStatusText.setTextColor(ContextCompat.getColor(view.context, R.color.auction_status_green))
                    }
                    LiveAuctionData.AuctionStatus.REJECTED -> {
                        tapMessageContainer.visibility = View.GONE
                        auctionStatusText.visibility = View.VISIBLE
                        auctionStatusText.setTextColor(ContextCompat.getColor(view.context, R.color.auction_status_red))
                    }
                    else -> {
                        auctionStatusText.visibility = View.GONE
                    }
                }


                // The image view's tag holds the last URL loaded into it, so binding the same
                // auction again skips the reload, while a recycled view with another URL loads
                // afresh.
                if (auction.firstImageUrl != auctionPhoto.tag) {
                    ImageService.loadImageCache(view.context, auction.firstImageUrl, ImageService.getBannerOptions(), auctionPhoto)
                    auctionPhoto.tag = auction.firstImageUrl
                }


                // TH layout is always shown; the Indonesia car info is hidden
                thLayout.visibility = View.VISIBLE
                indonesiaCarInfo.visibility = View.GONE

                subTitleText.text = view.context.getString(R.string.location_title) + " " + auction.auction?.city

                // Mileage is turned into a BigDecimal and grouped by thousands, so 12345 becomes
                // "12,345" followed by the distance unit; a fraction is rounded away, so 1234.6
                // becomes "1,235". A missing mileage shows "-".
                try {
                    if (auction.auction?.mileage != null) {
                        val textFormat = auction.auction?.mileage?.let { BigDecimal(it) }
                        val formatter = DecimalFormat("#,###")
                        val formattedText = formatter.format(textFormat)
                        locationInfoText.text = "$formattedText ${locationInfoText.context.getString(R.string.distance_unit_value)}"
                    } else {
                        locationInfoText.text = "-"
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                // A non-null location writes into the same text view and replaces the mileage
                // text.
                auction.location?.let { locationInfoText.text = it }
                bidCountText.text = auction.bidCount.toString()
                bidderCountText.text = auction.bidderCount.toString()
                // Sets the current price after the blur step; for preview or bid-less auctions it
                // is overwritten below by the start price.
                priceValueText.text = FormatUtil.getTextWithCurrencyFillIn(auction.auction?.currencyCode, auction.currentPrice)

                // The target row shows only when a target price exists, and its text comes from
                // the preformatted value rather than being formatted here.
                if (auction.targetPrice != null) {
                    targetPriceContainer.visibility = View.VISIBLE
                    targetValueText.text = auction.targetPriceFormatted
                } else {
                    targetPriceContainer.visibility = View.GONE
                }

                // Every branch hides the start price row. For a preview or bid-less auction the
                // start price goes into the main price row instead, which is forced visible even
                // when showCurrentPrice is false.
                auction.startPrice?.let { startPriceText ->

                    if (auction.auction?.statusName == "auctions-preview" || !auction.hasBids()) {
                        // Show the start price in place of the current price
                        startPriceContainer.visibility = View.GONE
                        priceContainer.visibility = View.VISIBLE
                        priceValueText.text = FormatUtil.getTextWithCurrencyFillIn(auction.auction?.currencyCode, startPriceText)
                    } else {
                        startPriceContainer.visibility = View.GONE
                    }

                } ?: run {
                    startPriceContainer.visibility = View.GONE
                }

                // The more button shows only when the auction reports related auctions.
                if (auction.hasRelatedAuctions()) {
                    moreButton.visibility = View.VISIBLE
                } else {
                    moreButton.visibility = View.GONE
                }


            }

            // Listeners are attached outside the null check, so they are set even when liveAuction
            // is null; with no ItemInterface a tap does nothing.
            moreButton.setOnClickListener {
                item.itemInterface?.onMorePressed(item)
            }

            upperView.setOnClickListener {
                item.itemInterface?.toDetail(item)
            }

        }

        /**
         * Nothing is cleared on unbind, so a view keeps its content, listeners and image tag until
         * it is bound again.
         */
        override fun unbindView(item: OfflineAuctionListItem) {
        }

    }
}
