/*
 * Shows an auction's bid count, its bidder count, and either its top three bids or its start
 * price, plus an optional row with the user's own max bid. The view fields are public and are not
 * assigned in this class, so they must be set before init. init wires auctionList to a vertical
 * LinearLayoutManager and the FastItemAdapter. loadData then refills the adapter from the
 * auction's bids. showMaxBidOwn and hideMaxBidOwn toggle the own-bid row and do nothing when
 * isSuccess is false.
 */
package sg.talbenia.dealers.ui.offline.detail.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.adapters.FastItemAdapter

import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.adapters.BiddingListItem
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.Bid
import sg.talbenia.dealers.utils.FormatUtil

open class OfflineBiddingDetailInformationView : LinearLayout {
    @JvmField
    var auctionNum: TextView? = null
    @JvmField
    var auctionPerson: TextView? = null
    @JvmField
    var auctionList: RecyclerView? = null
    @JvmField
    var highestBidLayout: RelativeLayout? = null
    @JvmField
    var thStartPrice: CustomFont? = null
    @JvmField
    var priceTxt: CustomFont? = null
    @JvmField
    var rlOwn: RelativeLayout? = null
    /**
     * Holds the ranking rows; it is cleared and refilled on each loadData that has bids.
     */
    private val detailFrameAuctionAdapter = FastItemAdapter<BiddingListItem>()
    /**
     * A working copy of auction.bids, reversed so that the auction's last bid is listed first.
     */
    private var bidList: ArrayList<Bid> = ArrayList()



    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun init() {
        val auctionListLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        auctionList?.setLayoutManager(auctionListLayoutManager)
        auctionList?.setAdapter(detailFrameAuctionAdapter)
    }

    fun loadData(auction: BaseThAuction) {
        auctionNum?.text = auction.bidCount.toString()
        auctionPerson?.text = auction.biddersCount.toString()
        // With at least one bid, the start-price block is hidden and the ranking list is rebuilt;
        // with null or empty bids, the start price is shown instead.
        if (auction.bids != null && 0 < auction.bids.size) {//有人歐過
            highestBidLayout?.visibility = View.GONE
            detailFrameAuctionAdapter.clear();
            bidList.clear();
            var intRank = -1;
            for (b in auction.bids) {
                bidList.add(b);
            }
            // Reversing puts the last entry of auction.bids at rank one, e.g. bids [a, b, c, d]
            // become rows d, c, b.
            bidList.reverse();
            for (bid in bidList) {
                val rank: String
                intRank += 1
                // Marks the row as the current user's when the stored contact's userId equals the
                // bid's userId.
                val isMyBid = UserHelper.getUserContact()?.userId == bid.userId

                when (intRank) {
                    0 -> rank = context.getString(R.string.bidding_card_ranking_one)
                    1 -> rank = context.getString(R.string.bidding_card_ranking_two)
                    2 -> rank = context.getString(R.string.bidding_card_ranking_three)
                    else -> rank = "-"
                }
                detailFrameAuctionAdapter.add(BiddingListItem(rank, FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, bid.bidAmount), isMyBid, intRank))
                // The loop breaks after adding the row with intRank 2, so at most three rows are
                // added; five bids give ranks 0, 1 and 2 only.
                if (intRank > 1) {
                    break;
                }
            }
            detailFrameAuctionAdapter.notifyDataSetChanged()
        } else {
            highestBidLayout?.visibility = View.VISIBLE
            thStartPrice?.text = FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, auction.startPrice)
            thStartPrice?.updateFont(context, "bold")
        }
    }

    /**
     * Only a successful result updates the row; with false, the previous text and visibility stay.
     */
    fun showMaxBidOwn(price: String, isSuccess: Boolean) {
        if (isSuccess) {
            priceTxt?.text = price
            priceTxt?.updateFont(context, "medium")
            rlOwn?.visibility = View.VISIBLE
        }
    }

    fun hideMaxBidOwn(isSuccess: Boolean) {
        if (isSuccess) {
            priceTxt?.text = ""
            rlOwn?.visibility = View.GONE
        }
    }
}
