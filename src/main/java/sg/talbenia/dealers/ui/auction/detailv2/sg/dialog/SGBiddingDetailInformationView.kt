/*
 * Shows an auction's bid count, its bidder count and its top three bids in a list, or the starting
 * price when there are no bids. It also holds a panel for the current user's own maximum bid. init
 * attaches the RecyclerView to a FastItemAdapter and must run before loadData fills it, and
 * loadData rebuilds the list from scratch on each call. showMaxBidOwn and hideMaxBidOwn toggle the
 * own-bid panel and do nothing unless their success flag is true.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.mikepenz.fastadapter.adapters.FastItemAdapter

import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.SGBiddingListItem
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.Bid
import sg.talbenia.dealers.utils.FormatUtil

open class SGBiddingDetailInformationView:LinearLayout {

    @JvmField
    @BindView(R.id.drawerAuctionCnt)
    var auctionNum:TextView? = null

    @JvmField
    @BindView(R.id.drawerBidCnt)
    var auctionPerson:TextView? = null

    @JvmField
    @BindView(R.id.contentListView)
    var auctionList: RecyclerView? = null
    /**
     * Backing adapter for auctionList. loadData clears and refills it on each call.
     */
    private val detailFrameAuctionAdapter = FastItemAdapter<SGBiddingListItem>()

    @JvmField
    @BindView(R.id.highest_bid)
    var name:CustomFont? = null

    @JvmField
    @BindView(R.id.depreciation)
    var depreciationTxt:CustomFont? = null

    @JvmField
    @BindView(R.id.highest_bid_lyt)
    var highestBidLayout:RelativeLayout? = null

    @JvmField
    @BindView(R.id.rlOwn)
    var rlOwn:RelativeLayout?=null

    @JvmField
    @BindView(R.id.price)
    var priceTxt:CustomFont?=null

    @JvmField
    @BindView(R.id.starting_price)
    var thStartPrice:CustomFont?=null

    /**
     * Working copy of the auction's bids, reversed so that the last bid in auction.bids comes
     * first.
     */
    private var bidList: ArrayList<Bid> = ArrayList()

    constructor(context: Context): super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun init() {
        val layoutManagerAuction = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        auctionList?.layoutManager = layoutManagerAuction
        auctionList?.adapter = detailFrameAuctionAdapter

        name?.text = context.getString(R.string.sg_v2_filter_max)
    }

    fun loadData(auction:BaseThAuction) {
        auctionNum?.text = auction.bidCount.toString()
        auctionPerson?.text = auction.biddersCount.toString()

        //Init list
        if (auction.bids != null && auction.bids.size > 0 ) {
            // When there are bids, the starting-price block is hidden and the ranked list takes
            // its place.
            highestBidLayout?.visibility = View.GONE

            detailFrameAuctionAdapter.clear()
            bidList.clear()
            var i = -1
            for (bid in auction.bids) {
                bidList.add(bid)
            }
            // Reversing makes the last element of auction.bids rank first. Example: bids a, b, c,
            // d, e become e, d, c, b, a. Then e gets ranking one, d gets two, c gets three, and
            // the loop stops before b.
            bidList.reverse()
            for (bid in bidList) {
                i++
                val own: User? = UserHelper.getUserContact()
                val isOwn = own?.userId == bid.userId

                // Indices 0 to 2 map to the three ranking strings. The dash is only a fallback,
                // since the loop never passes index 2.
                var ranking = "-"
                when(i){
                    0 -> {
                        ranking = context.getString(R.string.bidding_card_ranking_one)
                    }
                    1 -> {
                        ranking = context.getString(R.string.bidding_card_ranking_two)
                    }
                    2 ->{
                        ranking = context.getString(R.string.bidding_card_ranking_three)
                    }
                }
                detailFrameAuctionAdapter.add(SGBiddingListItem(
                    ranking,
                    FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, bid.bidAmount),
                    isOwn,
                    i,
                    auction.getDepreciation(bid.depreciation)))
                // Breaking after index 2 means at most three items are added, whatever the number
                // of bids.
                if (i > 1) {
                    break
                }
            }
            detailFrameAuctionAdapter.notifyDataSetChanged()
        }
        else {
            highestBidLayout?.visibility = View.VISIBLE
            thStartPrice?.text = FormatUtil.getTextWithCurrencyFillIn(auction.currencyCode, auction.startPrice)
            thStartPrice?.updateFont(context,"bold")
        }
    }

    /**
     * Acts only when isSuccess is true. A null depreciation hides the depreciation line; otherwise
     * the value is formatted into the sg_v2_depreciation string.
     */
    fun showMaxBidOwn(price:String,isSuccess:Boolean,depreciation:String?){
        if (isSuccess) {
            priceTxt?.text = price
            priceTxt?.updateFont(context,"medium")
            rlOwn?.visibility = VISIBLE
            if(depreciation == null) {
                depreciationTxt?.visibility = GONE
            }
            else{
                depreciationTxt?.run {
                    visibility = VISIBLE
                    text = context.getString(R.string.sg_v2_depreciation, depreciation)
                }
            }
        }
    }

    /**
     * Clears the price and hides the own-bid panel and the depreciation line, but only when
     * isSuccess is true.
     */
    fun hideMaxBidOwn(isSuccess:Boolean){
        if (isSuccess) {
            priceTxt?.text = ""
            rlOwn?.visibility = GONE
            depreciationTxt?.visibility = GONE
        }
    }
}
