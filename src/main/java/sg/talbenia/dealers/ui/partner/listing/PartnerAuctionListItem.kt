/*
 * Renders one of three row kinds in a FastAdapter list, chosen by itemIndex: a partner storefront
 * banner strip (0), a search and sort bar (1), or an auction card (any other value) filled from a
 * LiveAuctionData. The item is a bag of mutable settings that the caller fills before binding. The
 * nested ViewHolder looks up all child views once and, in bindView, copies those settings and the
 * auction's data into them. For COUNTDOWN_TO_END cards the holder starts a CustomCountDownTimer
 * with itself as the TimeInterface, so its tick callbacks redraw the time area and mark the
 * auction ended; unbindView cancels that timer. Clicks go to the optional ItemInterface.
 */
package sg.talbenia.dealers.ui.partner.listing

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.lang.ref.WeakReference
import sg.talbenia.base.utils.DateUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.CheckableImageView
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.PartnerStoreFronts
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.ui.auction.listingv2.CustomCountDownTimer
import sg.talbenia.dealers.ui.auction.search.AuctionSearchView
import sg.talbenia.dealers.ui.partner.view.PartnerStorefrontView
import sg.talbenia.dealers.utils.FormatUtil

/**
 * List row whose public fields hold defaults until the caller overwrites them; itemIndex 2 and
 * dateDisplay TIME_END mean a new item renders as an auction card showing the end time.
 */
class PartnerAuctionListItem : AbstractItem<PartnerAuctionListItem.ViewHolder>() {

  companion object {
    val TAG = "PartnerAuctionListItem"
  }

  /**
   * Source for the auction card; when null, the card's views are left untouched by bindView and
   * only the click listeners are set.
   */
  var liveAuction: LiveAuctionData? = null
  /**
   * Written into the status line on every card bind; a countdown that reaches zero replaces it
   * with R.string.auction_ended.
   */
  var auctionTimeStatusTitle: String = "Auction Ended"
  var priceLabel: String = "Current Price"
  var targetPriceLabel: String = "Target Price"
  var startingPriceLabel: String = "Start Price"
  var tapMessage: String = "Tap to accept or reject offer!"
  /**
   * Hides or shows priceContainer, but a start price with no bids later forces the container
   * visible again.
   */
  var showCurrentPrice:Boolean = true
  /**
   * Visibility of the tap message; REJECTED and AWARDED auctions hide it regardless of this flag.
   */
  var showTap:Boolean = true
  var isFavourite:Boolean = false
  /**
   * Selects which branch of the time area bindView runs; only COUNTDOWN_TO_END starts a timer.
   */
  var dateDisplay: DateDisplay = DateDisplay.TIME_END
  var itemInterface: ItemInterface? = null
  /**
   * 0 binds the banner row, 1 the search row, every other value an auction card.
   */
  var itemIndex: Int = 2
  /**
   * Set during a search-row bind to that holder's AuctionSearchView, so the owner can reach the
   * live search widget.
   */
  var partnerSellerSearch:AuctionSearchView? = null
  /**
   * Text restored into the search box each time the search row is bound.
   */
  var searchMessage:String? = null
  var storeFrontsData:PartnerStoreFronts.StoreFrontsData? = null
  /**
   * Passed to the search view's partnerSort on bind.
   */
  var sort:String? = null

  /**
   * Every row reports the same type, so holders are recycled across banner, search and card rows;
   * this is why bindView resets the visibility of all three sections on each bind.
   */
  override val type: Int
    get() = 0

  override val layoutRes: Int
    get() = R.layout.view_holder_partner_auction_list_item

  override fun getViewHolder(v: View): ViewHolder {
    return ViewHolder(v)
  }

  /**
   * How the card's time area is drawn: formatted end time, start time for preview auctions, a live
   * countdown to the extended end, or just the empty container.
   */
  enum class DateDisplay {
    TIME_END,
    COUNTDOWN_TO_START,
    COUNTDOWN_TO_END,
    NONE
  }

  /**
   * Callbacks for clicks on the item.
   */
  interface ItemInterface {
    /**
     * Called when the upper card area is tapped.
     */
    fun toDetail(itemPartner: PartnerAuctionListItem)
    /**
     * Called with the watch button's checked state read at the moment of the tap.
     */
    fun toFavouriteStatus(itemPartner: PartnerAuctionListItem, favourite: Boolean)
  }

  /**
   * Resolves every child view once at construction and serves as the countdown callback target for
   * the timer it owns.
   */
  open class ViewHolder(val view: View) : FastAdapter.ViewHolder<PartnerAuctionListItem>(view),
    CustomCountDownTimer.TimeInterface {

    private var titleText: CustomFont = view.findViewById(R.id.title_text)
    private var subTitleText: CustomFont = view.findViewById(R.id.sub_title_text)
    private var priceLabelText: CustomFont = view.findViewById(R.id.price_label_text)
    private var priceValueText: CustomFont = view.findViewById(R.id.price_value_text)
    private var targetLabelText: CustomFont = view.findViewById(R.id.target_price_label)
    private var targetValueText: CustomFont = view.findViewById(R.id.target_price_value_text)
    private var auctionPhoto: AppCompatImageView = view.findViewById(R.id.car_photo)
    private var priceContainer: View = view.findViewById(R.id.price_container)
    private var targetPriceContainer: View = view.findViewById(R.id.target_price_container)
    private var startPriceContainer: View = view.findViewById(R.id.start_price_container)
    private var locationInfoText: CustomFont = view.findViewById(R.id.location_info_text)
    private var bidCountText: CustomFont = view.findViewById(R.id.bid_count_text)
    private var bidderCountText: CustomFont = view.findViewById(R.id.bidder_count_text)
    private var auctionIdText: CustomFont = view.findViewById(R.id.auction_id_text)
    private var indonesiaCarInfo: CustomFont = view.findViewById(R.id.indonesia_car_info_txt)
    private var thLayout: View = view.findViewById(R.id.th_layout)
    private var dateDisplayContainer: View = view.findViewById(R.id.date_display_container)
    private var auctionTimeStatusText: CustomFont = view.findViewById(R.id.auction_time_status)
    private var timeInfoIcon: AppCompatImageView = view.findViewById(R.id.time_info_icon)
    private var timeInfoText: CustomFont = view.findViewById(R.id.time_info_text)
    private var tapMessageContainer: View = view.findViewById(R.id.tap_message_container)
    private var tapMessageText: CustomFont = view.findViewById(R.id.tap_message_text)
    private var auctionStatusText: CustomFont = view.findViewById(R.id.auctions_status_text)
    private var highRiskIcon: View = view.findViewById(R.id.high_risk_icon)
    private var superHighRiskIcon: View = view.findViewById(R.id.super_high_risk_icon)
    private var moreButton: View = view.findViewById(R.id.more_button)
    private var btnWatchIcon: CheckableImageView = view.findViewById(R.id.btn_watch_icon)
    private var isCarroCertified: CustomFont = view.findViewById(R.id.certified_flag)
    private var isConsignment: CustomFont = view.findViewById(R.id.consignment_flag)
    private var isTender: CustomFont = view.findViewById(R.id.tender_flag)
    private var isTopBidder: CustomFont = view.findViewById(R.id.top_bidder)
    private var sgTopBidder: CustomFont = view.findViewById(R.id.sg_v2_top_bidder)
    private var sgOutTopBidder: CustomFont = view.findViewById(R.id.sg_v2_out_top)
    private var sellerLabel: sg.talbenia.components.view.font.CustomFont = view.findViewById(R.id.partner_seller_label)
    private var upperView: LinearLayout = view.findViewById(R.id.upper_view)
    private var partnerSearch: AuctionSearchView = view.findViewById(R.id.partner_search)
    private var partnerBanners: PartnerStorefrontView = view.findViewById(R.id.partner_banners)
    private var startingPriceLabelText: CustomFont = view.findViewById(R.id.starting_price_label)

    /**
     * Auction from the last card bind, kept so the tick callbacks can set its auctionEnd flag.
     */
    private var liveAuction: LiveAuctionData? = null

    /**
     * Held weakly, so this holder alone does not keep the timer object alive.
     */
    private var countDownTimer: WeakReference<CustomCountDownTimer>? = null

    /**
     * Branches on itemIndex; each branch sets all three section visibilities because the holder
     * may have shown a different row kind before.
     */
    override fun bindView(itemPartner: PartnerAuctionListItem, payloads: List<Any>) {
      when (itemPartner.itemIndex) {
        0 -> {
          partnerBanners.loadData(itemPartner.storeFrontsData)
          partnerBanners.isVisible = true
          upperView.isVisible = false
          partnerSearch.isVisible = false
        }
        1 -> {
          partnerBanners.isVisible = false
          upperView.isVisible = false
          partnerSearch.isVisible = true
          partnerSearch.setSearchFocus(true)
          partnerSearch.setAddTextWatcher()
          partnerSearch.setHasFocus(false)
          partnerSearch.initView("partner_search", itemPartner.storeFrontsData?.groupId)
          partnerSearch.autoCompleteTextSearch?.setText(itemPartner.searchMessage)
          partnerSearch.partnerSort?.changeView(itemPartner.sort)
          // Publishes this holder's search view back onto the item for the caller.
          itemPartner.partnerSellerSearch = partnerSearch
        }
        else -> {
          partnerBanners.isVisible = false
          upperView.isVisible = true
          partnerSearch.isVisible = false
          itemPartner.liveAuction?.let { liveAuction ->
            this.liveAuction = liveAuction

            titleText.text = liveAuction.title
            // Provisional subtitle; it is replaced by the registration date further down this
            // block.
            subTitleText.text = view.context.getString(R.string.location_title) + " ${liveAuction.auction?.city}"

            // Open auctions show a price with a label that depends on whether bids exist; closed
            // auctions hide the label and show the closed text in the value slot.
            if (liveAuction.auctionTypeOpen()) {
              priceLabelText.isVisible = true
              priceLabelText.text =
                if (liveAuction.hasBids()) {
                  view.context.getString(R.string.current_price)
                } else {
                  view.context.getString(R.string.detail_metadata_start_price)
                }

              priceValueText.text =
                FormatUtil.getTextWithCurrencyFillIn(
                  liveAuction.auction?.currencyCode,
                  liveAuction.currentPrice
                )
            } else {
              priceLabelText.isVisible = false
              priceValueText.text = view.context.getString(R.string.partner_closed_auction)
            }

            if (liveAuction.auction?.auctionSource == null) {
              sellerLabel.isVisible = false
            } else {
              sellerLabel.isVisible = true
              sellerLabel.text = liveAuction.auction?.auctionSource
            }

            targetLabelText.text = itemPartner.targetPriceLabel
            startingPriceLabelText.text = itemPartner.startingPriceLabel
            tapMessageText.text = itemPartner.tapMessage

            if (itemPartner.showCurrentPrice) {
              priceContainer.isVisible = true
            } else {
              priceContainer.isVisible = false
            }

            if (itemPartner.showTap) {
              tapMessageContainer.isVisible = true
            } else {
              tapMessageContainer.isVisible = false
            }

            // Both risk icons are cleared first so a recycled holder does not keep icons from a
            // previous auction.
            highRiskIcon.isVisible = false
            superHighRiskIcon.isVisible = false

            if (liveAuction.isHighRisk) {
              highRiskIcon.isVisible = true
            }

            if (liveAuction.isSuperHighRisk) {
              superHighRiskIcon.isVisible = true
            }

            // When flags is null, the three flag labels keep their previous visibility.
            liveAuction.auction?.flags?.let { flag ->
              this.isCarroCertified.isVisible = flag.isCarroCertified == true
              this.isConsignment.isVisible = flag.isConsignment == true
              this.isTender.isVisible = flag.isTender == true
            }

            this.isTopBidder.isVisible = false

            // Open auctions use the user's highest and outbid flags. Closed auctions use
            // isPartnerBidState: 0 shows neither label, any value below 4 shows the top-3 text
            // (state 2 → top-3 label), and 4 or more shows the outbid label.
            if (liveAuction.auctionTypeOpen()) {
              // Show highest bid if current user has highest bid
              sgTopBidder.isVisible = liveAuction.isHighestBid
              sgOutTopBidder.isVisible = liveAuction.isOutBid
            } else {
              when {
                liveAuction.isPartnerBidState == 0 -> {
                  sgOutTopBidder.isVisible = false
                  sgTopBidder.isVisible = false
                }
                liveAuction.isPartnerBidState < 4 -> {
                  sgOutTopBidder.isVisible = false
                  sgTopBidder.isVisible = true
                  sgTopBidder.text = view.context.getString(R.string.partner_top3_bidder)
                }
                else -> {
                  sgTopBidder.isVisible = false
                  sgOutTopBidder.isVisible = true
                }
              }
            }
            // Show Auction Id for partner
            liveAuction.auction?.id?.let {
              // An id of 57 displays as "#57"; a null auction or id hides the label.
              auctionIdText.text = "#$it"
              auctionIdText.isVisible = true
            } ?: run {
              auctionIdText.isVisible = false
            }

            auctionStatusText.text = liveAuction.statusDisplayName
            // Only REJECTED (red) and AWARDED (green) show the status text, and both hide the tap
            // message; every other status hides the text.
            when (liveAuction.auctionStatus) {
              LiveAuctionData.AuctionStatus.REJECTED -> {
                tapMessageContainer.isVisible = false
                auctionStatusText.isVisible = true
                auctionStatusText.setTextColor(
                  ContextCompat.getColor(
                    view.context,
                    R.color.auction_status_red
                  )
                )
              }
              LiveAuctionData.AuctionStatus.AWARDED -> {
                tapMessageContainer.isVisible = false
                auctionStatusText.isVisible = true
                auctionStatusText.setTextColor(
                  ContextCompat.getColor(
                    view.context,
                    R.color.auction_status_green
                  )
                )
              }
              LiveAuctionData.AuctionStatus.ENDED -> {
                auctionStatusText.isVisible = false
                // An ended auction without bids swaps the tap message for the no-bids message.
                if (!liveAuction.hasBids()) {
                  tapMessageText.text = view.context.getString(R.string.auction_no_bids_message)
                }
              }
              else -> auctionStatusText.isVisible = false
            }

            // The photo's tag remembers the last loaded URL, so rebinding the same auction skips
            // reloading; the tag is updated only after the load call.
            if (liveAuction.firstImageUrl != auctionPhoto.tag) {
              ImageService.loadImageCache(
                view.context,
                liveAuction.firstImageUrl,
                ImageService.getBannerOptions(),
                auctionPhoto
              )
              auctionPhoto.tag = liveAuction.firstImageUrl
            }

            when {
              // The order of checks sets priority: the red last-forty-seconds background wins over
              // the gray ended one, and black is used otherwise.
              DateUtil.withinFortySeconds(liveAuction.extendedTimeEndDate) -> {
                dateDisplayContainer?.setBackgroundColor(
                  ContextCompat.getColor(
                    view.context,
                    R.color.gradient_red
                  )
                )
              }
              liveAuction.auctionEnd -> {
                dateDisplayContainer?.setBackgroundColor(
                  ContextCompat.getColor(
                    view.context,
                    R.color.gradient_gray_list_sg_v2
                  )
                )
              }
              else -> {
                dateDisplayContainer?.setBackgroundColor(
                  ContextCompat.getColor(
                    view.context,
                    R.color.gradient_black_list_sg_v2
                  )
                )
              }
            }
            // Unlike the other branches, COUNTDOWN_TO_END does not set dateDisplayContainer's
            // visibility, so it keeps its previous state.
            when (itemPartner.dateDisplay) {
              DateDisplay.TIME_END -> {
                dateDisplayContainer.isVisible = true
                timeInfoIcon.isVisible = false
                timeInfoText.isVisible = true

                liveAuction.timeEndDate?.let { date ->
                  try {
                    timeInfoText?.text = sg.talbenia.dealers.utils.DateUtil.getSimpleDateFormat()?.format(date)
                  } catch (exception: Exception) {
                    timeInfoText?.text = sg.talbenia.dealers.utils.DateUtil.getSimpleDateFormat()?.format(date)
                  }
                }
              }
              DateDisplay.COUNTDOWN_TO_START -> {
                // Only auctions whose statusName is "auctions-preview" show their start time; all
                // others hide the time container.
                if (liveAuction.auction?.statusName == "auctions-preview") {
                  dateDisplayContainer.isVisible = true
                  timeInfoIcon.setImageResource(R.drawable.ic_clock_white)
                  timeInfoIcon.isVisible = true
                  timeInfoText.isVisible = true
                  liveAuction.timeStartDate?.let { date ->
                    timeInfoText?.text = sg.talbenia.dealers.utils.DateUtil.getSelfServeHourMinutesDateFormat()?.format(date)
                  }
                } else {
                  dateDisplayContainer.isVisible = false
                }
              }
              DateDisplay.COUNTDOWN_TO_END -> {
                timeInfoIcon.setImageResource(R.drawable.ic_clock_white)
                timeInfoIcon.isVisible = true
                timeInfoText.isVisible = true

                val extendedTimeEndDate = liveAuction.extendedTimeEndDate
                // The timer from an earlier bind is cancelled before a new one starts, otherwise
                // two timers would drive the same views. With no extended end date, no timer runs
                // and the time text is not updated.
                countDownTimer?.get()?.cancelCountDownTimer()
                extendedTimeEndDate?.let { date ->
                  countDownTimer = WeakReference(CustomCountDownTimer(date, this))
                  countDownTimer?.get()?.start()
                }
              }
              DateDisplay.NONE -> {
                dateDisplayContainer.isVisible = true
                timeInfoIcon.isVisible = false
                timeInfoText.isVisible = false
              }
            }

            // Resets the status title on each bind, undoing an "ended" text left by a previous
            // countdown.
            auctionTimeStatusText.text = itemPartner.auctionTimeStatusTitle
            thLayout.isVisible = true
            indonesiaCarInfo.isVisible = false
            // Replaces the subtitle set near the top of this block with the original registration
            // date, or "-" when timeConversion returns null.
            subTitleText.text =
              view.context.getString(
              R.string.original_reg_date,
                liveAuction.timeConversion(liveAuction.auction?.oriRegDate) ?: "-"
            )
            // The location text view is used for the owner count.
            locationInfoText.text =view.context.getString(
              R.string.sg_v2_number_of_owner,
              liveAuction.ownerCount
            )
            bidCountText.text = liveAuction.bidCount.toString()
            bidderCountText.text = liveAuction.bidderCount.toString()

            // A non-null targetPrice shows its preformatted text; null hides the whole target row.
            liveAuction.targetPrice?.let {
              targetPriceContainer.isVisible = true
              targetValueText.text = liveAuction.targetPriceFormatted
            } ?: run {
              targetPriceContainer.isVisible = false
            }

            // The start-price row stays hidden. If a start price exists and there are no bids,
            // priceContainer is forced visible, and the value shows that start price for open
            // auctions or the closed text otherwise.
            startPriceContainer.isVisible = false
            liveAuction.startPrice?.let { startPrice ->
              if (!liveAuction.hasBids()) {
                priceContainer.isVisible = true
                priceValueText.text =
                  if (liveAuction.auctionTypeOpen()) {
                    FormatUtil.getTextWithCurrencyFillIn(
                      liveAuction.auction?.currencyCode,
                      startPrice
                    )
                  } else {
                    view.context.getString(R.string.partner_closed_auction)
                  }
              }
            }

            // The more button appears only when related auctions exist.
            if (liveAuction.hasRelatedAuctions()) {
              moreButton.isVisible = true
            } else {
              moreButton.isVisible = false
            }

            // A null favouriteStatus leaves the watch icon in its previous checked state.
            liveAuction.favouriteStatus?.let {
              btnWatchIcon.isChecked = it
            }
          }

          // Listeners are set on every bind, so a recycled holder reports the item it currently
          // shows.
          upperView.setOnClickListener {
            itemPartner.itemInterface?.toDetail(itemPartner)
          }

          btnWatchIcon.setOnClickListener {
            if (btnWatchIcon.isChecked) {
              itemPartner.itemInterface?.toFavouriteStatus(itemPartner,true)
            } else {
              itemPartner.itemInterface?.toFavouriteStatus(itemPartner,false)
            }
          }
        }
      }
    }

    /**
     * Stops the countdown and drops the reference so a recycled holder receives no ticks for the
     * item it no longer shows.
     */
    override fun unbindView(itemThailand: PartnerAuctionListItem) {
      countDownTimer?.get()?.cancelCountDownTimer()
      countDownTimer = null
    }

    /**
     * Picks the coarsest non-zero unit. For example, d=1 uses the day format with all four values,
     * d=0 with h=2 uses hours-minutes-seconds, d=h=0 with m=5 uses minutes and seconds, and m=0
     * with s=35 shows seconds with a red background. All zeros are handled the same way as
     * onTickFinish.
     */
    override fun onTickUntilFinished(d: Long, h: Long, m: Long, s: Long) {
      when {
        d != 0L -> {
          timeInfoText.text =
            String.format(view.context.getString(R.string.day_hour_time_minutes_value), d, h, m, s)
        }
        else ->
          when {
            h != 0L -> {
              timeInfoText.text =
                String.format(view.context.getString(R.string.day_time_minutes_value), h, m, s)
            }
            else ->
              when {
                // A tick that reaches zero marks the card ended without waiting for onTickFinish.
                m == 0L && s == 0L -> {
                  auctionTimeStatusText.text =
                    auctionTimeStatusText.context.resources.getString(R.string.auction_ended)
                  timeInfoIcon.isVisible = false
                  timeInfoText.isVisible = false
                  liveAuction?.let { it.auctionEnd = true }
                  dateDisplayContainer.setBackgroundColor(
                    ContextCompat.getColor(
                      view.context,
                      R.color.gradient_gray_list_sg_v2
                    )
                  )
                }
                m == 0L -> {
                  timeInfoText.text =
                    String.format(view.context.getString(R.string.time_seconds_value), s)

                  // Highlight the last 40 seconds in red
                  if (s <= 40L) {
                    dateDisplayContainer.setBackgroundColor(
                      ContextCompat.getColor(
                        view.context,
                        R.color.gradient_red
                      )
                    )
                  }
                }
                else -> {
                  timeInfoText.text =
                    String.format(
                      view.context.getString(R.string.time_minutes_value),
                      m,
                      s
                    )
                }
              }
          }
      }
    }

    /**
     * Switches the card to its ended look: ended title, hidden time icon and text, auctionEnd set
     * on the bound auction, and the gray background.
     */
    override fun onTickFinish() {
      auctionTimeStatusText.text =
        auctionTimeStatusText.context.resources.getString(R.string.auction_ended)
      timeInfoIcon.isVisible = false
      timeInfoText.isVisible = false
      liveAuction?.let { it.auctionEnd = true }
      dateDisplayContainer.setBackgroundColor(
        ContextCompat.getColor(
          view.context,
          R.color.gradient_gray_list_sg_v2
        )
      )
    }
  }
}
