/*
 * A FastAdapter list row that shows one related auction: its status label and status colour, its
 * start date and time, its bid count, its highest bid with a currency symbol, and its bidder
 * count. The caller fills relatedAuction and currencyCode. ViewHolder.bindView then reads both on
 * every bind and writes each view. Any missing value shows as "-". Because holders are recycled,
 * bindView resets every text view before filling it, so a row never keeps values from a previous
 * auction.
 */
package sg.talbenia.dealers.ui.auction.v2

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

import java.math.BigDecimal

import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.network.v2.auction.LiveAuctionDataMytukar
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.FormatUtil

class RelatedAuctionItem : AbstractItem<RelatedAuctionItem.ViewHolder>() {

    /**
     * When this is null, every text view shows "-". The background is still set from whatever
     * fromTitle returns for a null name.
     */
    @JvmField
    var relatedAuction: RelatedAuction? = null
    /**
     * Only used to look up the symbol in formatPrice. It stays "SGD" unless setCurrencyCode runs
     * before the row is bound.
     */
    @JvmField
    var currencyCode: String = "SGD"

    // The setter form the MY dialog calls.
    fun setRelatedAuction(data: RelatedAuction?) { relatedAuction = data }
    fun setCurrencyCode(code: String) { currencyCode = code }

    /**
     * Called for each view inflated from layoutRes.
     */
    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(val view: View) : FastAdapter.ViewHolder<RelatedAuctionItem>(view) {

        // Views are looked up once per holder and reused on every later bind of a recycled row.
        private val statusText: TextView = view.findViewById(R.id.status_text)
        private val statusContainer: View = view.findViewById(R.id.status_container)
        private val dateText: TextView = view.findViewById(R.id.date_text)
        private val bidsText: TextView = view.findViewById(R.id.bids_text)
        private val bidPriceText: TextView = view.findViewById(R.id.bid_price_text)
        private val timeText: TextView = view.findViewById(R.id.time_text)
        private val biddersText: TextView = view.findViewById(R.id.bidders_text)

        override fun bindView(item: RelatedAuctionItem, payloads: List<Any>) {
            // Reset first: if the new item has no displayName, the previous row's status text
            // would otherwise stay.
            statusText.text = "-"

            item.relatedAuction?.status?.displayName?.let {
                statusText.text = it
            }


            // Background colour by status name
            when (LiveAuctionDataMytukar.AuctionStatus.fromTitle(item.relatedAuction?.status?.name)) {
                // The colour comes from status.name, not the displayName shown. For example, a
                // name that maps to SOLD gives green, whatever its label reads.
                LiveAuctionDataMytukar.AuctionStatus.ACTIVE,
                LiveAuctionDataMytukar.AuctionStatus.DRAFT,
                LiveAuctionDataMytukar.AuctionStatus.AWARDED,
                LiveAuctionDataMytukar.AuctionStatus.SCHEDULED,
                LiveAuctionDataMytukar.AuctionStatus.ENDED,
                LiveAuctionDataMytukar.AuctionStatus.SOLD -> {
                    statusContainer.background = ContextCompat.getDrawable(view.context, R.drawable.bg_auction_status_green)
                }

                LiveAuctionDataMytukar.AuctionStatus.REJECTED,
                LiveAuctionDataMytukar.AuctionStatus.RESERVED -> {
                    statusContainer.background = ContextCompat.getDrawable(view.context, R.drawable.bg_auction_status_red)
                }

                LiveAuctionDataMytukar.AuctionStatus.CANCELLED,
                LiveAuctionDataMytukar.AuctionStatus.PREVIEW,
                LiveAuctionDataMytukar.AuctionStatus.RESTARTED,
                LiveAuctionDataMytukar.AuctionStatus.PENDING-> {
                    statusContainer.background = ContextCompat.getDrawable(view.context, R.drawable.bg_auction_status_blue)
                }

                // UNKNOWN gets the same blue as the cancelled and pending group.
                LiveAuctionDataMytukar.AuctionStatus.UNKNOWN -> {statusContainer.background = ContextCompat.getDrawable(view.context, R.drawable.bg_auction_status_blue)}
            }


            // Date & Time from timeStart
            dateText.text = "-"
            // Both fields are cleared up front, so a missing timeStart, a null parse result or a
            // thrown parse error all leave "-".
            timeText.text = "-"
            item.relatedAuction?.timeStart?.let { timeStr ->
                try {
                    // timeStart is read as a server UTC-offset timestamp and split into a date and
                    // an am/pm time. Of six fraction digits (microseconds) only the milliseconds are read.
                    val date = DateUtil.serverUTCOffsetFormat?.parse(timeStr)
                    // The formatters are nullable and read with ?., so the parse or either format
                    // call can yield null. In that case the fields stay "-" or become null text.
                    if (date != null) {
                        timeText.text = DateUtil.amPmTimeFormat?.format(date)
                        dateText.text = DateUtil.simpleDateFormat?.format(date)                      }
                } catch (e: Exception) {
                    // The error is only logged at debug level and binding carries on with the
                    // price fields.
                    LogUtil.d(TAG, "parse error: ${e.message}")
                }
            }

            // Bids / Price / Bidders
            bidsText.text = item.relatedAuction?.bidCount?.toString() ?: "-"
            // A null highestBid or amount gives "-". Otherwise the text is the currency symbol, a
            // space, then the formatted amount.
            bidPriceText.text = formatPrice(item.relatedAuction?.highestBid?.amount, item.currencyCode)
            biddersText.text = item.relatedAuction?.bidderCount?.toString() ?: "-"
        }

        private fun formatPrice(price: BigDecimal?, currencyCode: String): String {
            if (price == null) return "-"
            val symbol = FormatUtil.getCurrencySymbol(currencyCode)
            val formatted = FormatUtil.getFormattedNumber(price)
            return "$symbol $formatted"
        }

        // Nothing is held per item, so there is nothing to release.
        override fun unbindView(item: RelatedAuctionItem) {}
    }

    /**
     * Every RelatedAuctionItem reports the same type, so all rows share one holder layout.
     */
    override val type: Int
        get() = 0

    override val layoutRes: Int
        get() = R.layout.view_holder_related_auction_item

    companion object Convert {
        val TAG = "RelatedAuctionItem"
    }
}
