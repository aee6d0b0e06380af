/*
 * Shows one related auction as a FastAdapter list row. The row holds a status label with a
 * colour-coded background, the start date and time, the bid count, the highest bid with its
 * currency symbol and the bidder count. The item only carries relatedAuction and currencyCode, and
 * all formatting happens in ViewHolder.bindView. bindView first writes "-" into every text field,
 * then overwrites each field with whatever data is present. Because every bind resets the fields
 * this way, unbindView can stay empty when rows are recycled.
 */
package sg.talbenia.dealers.ui.auction.listingv2

import android.view.View
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.math.BigDecimal
import java.util.Date
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.FormatUtil

class RelatedAuctionItem : AbstractItem<RelatedAuctionItem.ViewHolder>() {

    var relatedAuction: RelatedAuction? = null
    /**
     * Passed to FormatUtil for the symbol shown before the highest bid; when callers never set it,
     * the SGD symbol is used.
     */
    var currencyCode: String = "SGD"

    override val layoutRes: Int = R.layout.view_holder_related_auction_item
    /**
     * Every instance shares view type 0, so FastAdapter treats them all as one kind of row with
     * the same layout.
     */
    override val type: Int = 0

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val view: View) : FastAdapter.ViewHolder<RelatedAuctionItem>(view) {

        private val statusText: CustomFont = view.findViewById(R.id.status_text)
        private val statusContainer: View = view.findViewById(R.id.status_container)
        private val dateText: CustomFont = view.findViewById(R.id.date_text)
        private val bidsText: CustomFont = view.findViewById(R.id.bids_text)
        private val bidPriceText: CustomFont = view.findViewById(R.id.bid_price_text)
        private val timeText: CustomFont = view.findViewById(R.id.time_text)
        private val biddersText: CustomFont = view.findViewById(R.id.bidders_text)

        override fun bindView(item: RelatedAuctionItem, payloads: List<Any>) {
            // Bind status
            statusText.text = "-"
            item.relatedAuction?.status?.displayName?.let {
                statusText.text = it
            }
            // The colour is chosen by the status name, not its display name: green, red or blue by
            // group. A value outside the listed groups leaves the background as it was.
            when (LiveAuctionData.AuctionStatus.fromTitle(item.relatedAuction?.status?.name)) {
                LiveAuctionData.AuctionStatus.SOLD,
                LiveAuctionData.AuctionStatus.ACTIVE,
                LiveAuctionData.AuctionStatus.ENDED,
                LiveAuctionData.AuctionStatus.SCHEDULED,
                LiveAuctionData.AuctionStatus.AWARDED,
                LiveAuctionData.AuctionStatus.DRAFT -> statusContainer.background =
                    ContextCompat.getDrawable(view.context, R.drawable.bg_auction_status_green)

                LiveAuctionData.AuctionStatus.RESERVED,
                LiveAuctionData.AuctionStatus.REJECTED -> statusContainer.background =
                    ContextCompat.getDrawable(view.context, R.drawable.bg_auction_status_red)

                LiveAuctionData.AuctionStatus.PENDING,
                LiveAuctionData.AuctionStatus.CANCELLED,
                LiveAuctionData.AuctionStatus.UNKNOWN,
                LiveAuctionData.AuctionStatus.PREVIEW,
                LiveAuctionData.AuctionStatus.RESTARTED -> statusContainer.background =
                    ContextCompat.getDrawable(view.context, R.drawable.bg_auction_status_blue)

                else -> {

                }
            }

            // Bind date and time
            dateText.text = "-"
            timeText.text = "-"
            item.relatedAuction?.timeStart?.let {
                try {
                    // Both fields change only when the timeStart string parses to a date. A parse
                    // exception is logged under TAG and leaves both fields as "-".
                    val date: Date? = DateUtil.getServerUTCOffsetFormat()?.parse(it)
                    if (date != null) {
                        timeText.text = DateUtil.getAmPmTimeFormat()?.format(date)
                        dateText.text = DateUtil.getSimpleDateFormat()?.format(date)
                    }
                } catch (e: Exception) {
                    LogUtil.d(Convert.TAG, "parse error: ${e.message}")
                }
            }

            // Bind auction details
            bidsText.text = item.relatedAuction?.bidCount?.toString() ?: "-"
            bidPriceText.text = formatPrice(item.relatedAuction?.highestBid?.amount, item.currencyCode)
            biddersText.text = item.relatedAuction?.bidderCount?.toString() ?: "-"
        }

        // Returns "-" for a null price. Otherwise it returns the currency symbol, one space and
        // the number as formatted by FormatUtil.
        private fun formatPrice(price: BigDecimal?, currencyCode: String): String {
            return if (price == null) {
                "-"
            } else {
                "${FormatUtil.getCurrencySymbol(currencyCode)} ${FormatUtil.getFormattedNumber(price)}"
            }
        }

        override fun unbindView(item: RelatedAuctionItem) {
        }
    }

    companion object Convert {
        val TAG: String = "RelatedAuctionItem"
    }
}
