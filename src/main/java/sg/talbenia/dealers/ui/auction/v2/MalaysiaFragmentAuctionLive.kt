/*
 * Shows a paged list of live auctions in a RecyclerView and keeps it current from presenter
 * results and live bid pushes. init must run first: it builds the empty view, the adapter, the
 * endless-scroll listener and the presenter. refresh resets the paging state and calls loadMore,
 * which asks the presenter for the next page. onLiveAuctionsReceived replaces the list on page 1
 * and appends later pages. Bid callbacks pass through a single-thread executor and are then posted
 * to the UI thread, where they patch the matching row or reload the list.
 */
package sg.talbenia.dealers.ui.auction.v2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.EndlessRecyclerOnScrollListener
import sg.talbenia.dealers.network.v2.auction.LiveAuctionDataMytukar
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionSocketService
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionV2Dialog
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.services.v2.MytukarAuctionService
import sg.talbenia.dealers.ui.auction.list.v2.MyAuctionV2Contract
import sg.talbenia.dealers.ui.auction.list.v2.MyAuctionV2Presenter
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface
import sg.talbenia.dealers.utils.DialogUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class MalaysiaFragmentAuctionLive : Fragment(), SimpleFragmentInterface, MyAuctionV2Contract.View {

    open var name: String = ""

    @JvmField
    var swipeToRefresh: SwipeRefreshLayout? = null

    @JvmField
    var auctionListView: RecyclerView? = null

    @JvmField
    var emptyViewContainer: View? = null

    @JvmField
    var emptyViewImage: ImageView? = null

    @JvmField
    var emptyViewText: TextView? = null

    @JvmField
    var emptyMessageText: TextView? = null

    /**
     * Stops duplicate page requests and is cleared when a page arrives or a fetch fails.
     */
    private var isLoadingMore: Boolean = false
    /**
     * The last page received, 0 before any, so the next request is currentPage + 1.
     */
    private var currentPage: Int = 0
    /**
     * Starting at 1 lets the first loadMore pass its currentPage < totalPages check (0 < 1).
     */
    private var totalPages = 1
    private var loadMoreThreshold = 10
    private var currentListType: MytukarAuctionService.ListType? = null
    private var myAuctionPresenter: MyAuctionV2Presenter? = null
    private var myAuctionListAdapter: FastItemAdapter<MyAuctionListItem>? = null
    private var dialog: MytukarAuctionV2Dialog? = null
    /**
     * Bid callbacks are queued in arrival order on one thread before each is posted to the UI
     * thread.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    open fun init() {
        emptyViewText?.text = getString(R.string.auction_live_empty_list_message)
        emptyMessageText?.text = getString(R.string.auction_live_empty_message)
        emptyMessageText?.visibility = View.VISIBLE

        emptyViewImage?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.live_auctions_empty_image
            )
        )

        dialog = MytukarAuctionV2Dialog(requireContext())
        myAuctionListAdapter = FastItemAdapter()

        val layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        layoutManager.isMeasurementCacheEnabled = false
        swipeToRefresh?.setOnRefreshListener { refresh() }
        auctionListView?.layoutManager = layoutManager
        auctionListView?.adapter = myAuctionListAdapter
        auctionListView?.addOnScrollListener(object : EndlessRecyclerOnScrollListener(
            layoutManager,
            loadMoreThreshold
        ) {
            override fun onLoadMore(currentPage: Int) {
                LogUtil.d("onLoadMore")
                loadMore()
            }
        })

        myAuctionPresenter?.startLiveChannel()
        currentListType = MytukarAuctionService.ListType.LIVE_AUCTION
        // The presenter is created here, so its calls from onShow, loadMore and the item callback
        // do nothing until init has run.
        myAuctionPresenter = MyAuctionV2Presenter(
            currentListType!!,
            this
        )
    }

    open fun toggleEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            emptyViewContainer?.visibility = View.VISIBLE
            auctionListView?.visibility = View.GONE
        } else {
            emptyViewContainer?.visibility = View.GONE
            auctionListView?.visibility = View.VISIBLE
        }
    }

    /**
     * Marks the first row whose auction id matches the bid, then redraws only that row.
     */
    override fun onBidUpdateReceived(bid: MytukarAuctionSocketService.LiveBid) {
        executorService.execute {
            activity?.runOnUiThread {
                var adapterItemIndex = 0
                var shouldRefresh = false
                myAuctionListAdapter?.adapterItems?.let { adapterItems ->
                    // Only the first item of the matching auction is updated
                    for (item in adapterItems) {
                        val itemAction = item.liveAuctionMytukar

                        if (itemAction?.auctionId?.equals(bid.auctionId) == true) {
                            itemAction.updateLiveBid(bid)

                            // The index is looked up again because notifyItemChanged needs a
                            // position. It falls back to 0 if the adapter is gone.
                            adapterItemIndex = myAuctionListAdapter?.adapterItems?.indexOf(item) ?: 0
                            shouldRefresh = true
                            break
                        }
                    }
                }
                if (shouldRefresh) {
                    myAuctionListAdapter?.notifyItemChanged(adapterItemIndex)
                }

                // An ended auction reloads the whole list from page 1, not only the one row.
                if (LiveAuctionDataMytukar.AuctionStatus.fromTitle(bid.statusName) == LiveAuctionDataMytukar.AuctionStatus.ENDED) {
                    refresh()
                }
            }
        }
    }

    /**
     * The bid contents are not used. An empty list triggers a reload, and a non-empty list is left
     * as it is.
     */
    override fun onBidsUpdateReceived(bids: List<MytukarAuctionSocketService.LiveBid>) {
        executorService.execute {
            activity?.runOnUiThread {
                val adapterItems = myAuctionListAdapter?.adapterItems
                if (adapterItems != null) {
                    if (adapterItems.isEmpty()) {
                        refresh()
                    }
                }
            }
        }
    }

    override fun showLiveAuctions(
        listType: MytukarAuctionService.ListType,
        auctionMytukars: ArrayList<LiveAuctionDataMytukar>
    ) {}

    /**
     * For example, after refresh the page 1 result clears the adapter, and scrolling then requests
     * page 2, which is appended. The empty view is re-evaluated after every batch.
     */
    override fun onLiveAuctionsReceived(
        auctionMytukars: ArrayList<LiveAuctionDataMytukar>,
        page: Int,
        totalPages: Int
    ) {
        swipeToRefresh?.isRefreshing = false
        isLoadingMore = false
        this.currentPage = page
        this.totalPages = totalPages

        if (page <= 1) {
            myAuctionListAdapter?.clear()
        }

        val items = mutableListOf<MyAuctionListItem>()
        for (mytukar in auctionMytukars) {
            items.add(createAuctionListItem(mytukar))
        }

        myAuctionListAdapter?.add(items)
        toggleEmptyView(myAuctionListAdapter?.adapterItems.isNullOrEmpty())
    }

    override fun onAcceptBidSucceeded(liveAuctionMytukar: LiveAuctionDataMytukar) {

    }

    override fun onAcceptBidFailed(exception: Throwable) {

    }

    override fun onRejectBidSucceeded(liveAuctionMytukar: LiveAuctionDataMytukar) {

    }

    override fun onRejectBidFailed(exception: Throwable) {

    }

    override fun onQueryUpdate(popularCategory: String) {

    }

    /**
     * Resetting the flags lets the next scroll or refresh retry, and currentPage stays at the last
     * page that loaded.
     */
    override fun onAuctionsFetchFailed(message: String?) {
        swipeToRefresh?.isRefreshing = false
        isLoadingMore = false
        DialogUtil.showErrorDialog(requireContext(), message)
    }

    /**
     * Each row counts down to the auction end, shows the current price and routes its "more"
     * action to itemInterfaceMy.
     */
    open fun createAuctionListItem(liveAuctionMytukar: LiveAuctionDataMytukar): MyAuctionListItem {
        return MyAuctionListItem().apply {
            auctionTimeStatusTitle = getString(R.string.my_cars_auction_ending_time_status_message)
            this.liveAuctionMytukar = liveAuctionMytukar
            priceLabel = getString(R.string.auction_item_current_price_label)
            showCurrentPrice = true
            showTap = false
            dateDisplay = MyAuctionListItem.DateDisplay.COUNTDOWN_TO_END
            itemInterface = itemInterfaceMy
        }
    }

    override fun onRelatedAuctionsChanged(auctionId: String, relatedAuctions: List<RelatedAuction>) {
        dialog?.updateRelatedAuctions(auctionId, relatedAuctions)
    }

    override fun onError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * SimpleFragmentInterface
     */
    override fun getTitle(): String {
        return name
    }

    override fun getFragment(): Fragment {
        return this
    }

    /**
     * Subscribing goes through the presenter, so it only takes effect after init.
     */
    override fun onShow() {
        myAuctionPresenter?.subscribeLiveChannel()
    }

    override fun onRefresh() {
        refresh()
    }

    /**
     * EVENTS
     */
    private val itemInterfaceMy = object : MyAuctionListItem.ItemInterface {
        override fun onMorePressed(itemMy: MyAuctionListItem) {
            itemMy.liveAuctionMytukar?.let { myTukarAction ->
                myAuctionPresenter?.getRelatedAuctions(myTukarAction.auctionId)
                dialog?.showHistory(myTukarAction)
            }
        }
    }

    /**
     * No request is made while one is pending or once the last page is loaded, e.g. currentPage 3
     * of totalPages 3. The refresh spinner also serves as the load-more indicator.
     */
    open fun loadMore() {
        if (!isLoadingMore) {
            if (currentPage < totalPages) {
                isLoadingMore = true
                swipeToRefresh?.isRefreshing = true
                myAuctionPresenter?.loadAuctions(currentPage + 1)
            }
        }
    }

    /**
     * Resets to the initial paging state so that loadMore requests page 1, whose result then
     * replaces the list.
     */
    open fun refresh() {
        currentPage = 0
        totalPages = 1
        isLoadingMore = false
        loadMore()
    }
}
