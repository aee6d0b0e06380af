/*
 * Shows a paged list of pending auctions, using a MyAuctionV2Presenter that this fragment drives
 * and that reports back to it as its view. init must run after the view fields are set and before
 * refresh or loadMore, because it builds the adapter, scroll listener, history dialog and
 * presenter. loadMore and refresh set the paging fields, and the fetch callbacks clear them. A
 * result for page 1 or lower replaces the list, and later pages are appended. Live bid updates
 * change matching items in place on the UI thread, and an item's "more" action fetches related
 * auctions for the history dialog.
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

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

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

/**
 * This class never assigns the view fields below. Every use goes through a safe call, so an
 * unbound view is skipped rather than failing.
 */
open class MaylaysiaFragmentAuctionPending: Fragment(), SimpleFragmentInterface, MyAuctionV2Contract.View {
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

    private var myAuctionListAdapter: FastItemAdapter<MyAuctionListItem>? = null
    private var myAuctionPresenter: MyAuctionV2Presenter? = null

    private var isLoadingMore = false
    /**
     * The last page delivered by the presenter. 0 means nothing is loaded yet, so the next request
     * is for page 1.
     */
    private var currentPage = 0
    /**
     * Starts at 1 so the first loadMore passes its currentPage < totalPages check. Each result
     * replaces it with the reported total.
     */
    private var totalPages = 1
    /**
     * Read only when init builds the scroll listener, so changing it afterwards has no effect.
     */
    private var loadMoreThreshold = 10

    /**
     * Bid callbacks are queued here one at a time and then posted to the UI thread, so the adapter
     * is only touched on the main thread.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    private var dialog: MytukarAuctionV2Dialog? = null
    private var currentListType: MytukarAuctionService.ListType? = null

    /**
     * Items without an auction do nothing. Otherwise the dialog opens at once, and its related
     * auctions arrive later through onRelatedAuctionsChanged.
     */
    private val itemInterfaceMy = object : MyAuctionListItem.ItemInterface {
        override fun onMorePressed(itemMy: MyAuctionListItem) {
            itemMy.liveAuctionMytukar?.let { liveAuction ->
                myAuctionPresenter?.getRelatedAuctions(liveAuction.auctionId)
                dialog?.showHistory(liveAuction)
            }
        }
    }
    /**
     * Returned by getTitle; it stays empty unless a caller sets it.
     */
    var name: String = ""

    fun init() {
        emptyViewText?.text = getString(R.string.auction_pending_empty_list_message)
        emptyMessageText?.text = getString(R.string.auction_pending_empty_message)
        emptyMessageText?.setVisibility(View.VISIBLE)

        emptyViewImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.pending_auctions_empty_image))

        dialog = MytukarAuctionV2Dialog(requireContext())

        myAuctionListAdapter = FastItemAdapter()
        val layoutManager = LinearLayoutManager(context,
            RecyclerView.VERTICAL, false)
        layoutManager.isMeasurementCacheEnabled = false

        swipeToRefresh?.setOnRefreshListener {
            refresh()
        }

        auctionListView?.setLayoutManager(layoutManager)
        auctionListView?.setAdapter(myAuctionListAdapter)

        // Requests the next page when the list is scrolled near its end
        val scrollListener: EndlessRecyclerOnScrollListener =
            object : EndlessRecyclerOnScrollListener(layoutManager, loadMoreThreshold) {
                // The listener's page number is ignored; loadMore works from this fragment's own
                // currentPage.
                override fun onLoadMore(currentPage: Int) {
                    LogUtil.d("onLoadMore")
                    loadMore()
                }
            }

        auctionListView?.addOnScrollListener(scrollListener)

        currentListType = MytukarAuctionService.ListType.PENDING

        // currentListType is assigned just above, so the !! cannot throw here.
        myAuctionPresenter = MyAuctionV2Presenter(currentListType!!, this)
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getTitle(): String {
        return name
    }

    /**
     * The list and the empty view are always shown opposite each other.
     */
    fun toggleEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            emptyViewContainer?.setVisibility(View.VISIBLE)
            auctionListView?.setVisibility(View.GONE)
        } else {
            emptyViewContainer?.setVisibility(View.GONE)
            auctionListView?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Changes only the first item whose auction id matches, then redraws the whole list. If no
     * item matches, or the adapter has no items, nothing is redrawn.
     */
    override fun onBidUpdateReceived(bid: MytukarAuctionSocketService.LiveBid) {
        executorService.execute {
            activity?.runOnUiThread {
                if (myAuctionListAdapter?.adapterItems != null) {
                    val adapterItemList = myAuctionListAdapter?.adapterItems!!

                    var shouldNotify = false
                    for (item in adapterItemList) {
                        // A null auction or null id counts as no match.
                        if (item.liveAuctionMytukar?.auctionId?.equals(bid.auctionId)?:false) {
                            item.liveAuctionMytukar?.updateLiveBid(bid)

                            shouldNotify = true
                            break
                        }
                    }

                    if (shouldNotify) {
                        myAuctionListAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * The bid contents are not used. A refresh happens only when the adapter exists and currently
     * holds no items; otherwise this does nothing.
     */
    override fun onBidsUpdateReceived(bids: List<MytukarAuctionSocketService.LiveBid>) {
        executorService.execute {
            activity?.runOnUiThread {
                // Reload only while the list is still empty
                var shouldUpdate = false
                val adapterItemList = myAuctionListAdapter?.adapterItems
                if (myAuctionListAdapter != null && adapterItemList != null && adapterItemList.isEmpty()) {
                    shouldUpdate = true
                }

                if (shouldUpdate) {
                    refresh()
                }
            }
        }
    }

    /**
     * Each result ends any refresh spinner and load-in-progress flag before adding items. For
     * example, with 3 pages, receiving page 2 appends its items and sets currentPage to 2, so the
     * next scroll asks for page 3. After page 3, currentPage equals totalPages and loadMore stops
     * requesting.
     */
    override fun onLiveAuctionsReceived(
        auctionMytukars: ArrayList<LiveAuctionDataMytukar>,
        page: Int,
        totalPages: Int
    ) {
        swipeToRefresh?.setRefreshing(false)
        this.isLoadingMore = false
        this.currentPage = page
        this.totalPages = totalPages

        if (page <= 1) {
            myAuctionListAdapter?.clear()
        }

        val myAuctionListItems = arrayListOf<MyAuctionListItem>()
        for (auction in auctionMytukars) {
            val myAuctionListItem = createAuctionListItem(auction)

            myAuctionListItems.add(myAuctionListItem)
        }

        myAuctionListAdapter?.add(myAuctionListItems)

        // Checked after adding, so an empty first page shows the empty view.
        toggleEmptyView(myAuctionListAdapter?.adapterItems.isNullOrEmpty())
    }

    override fun showLiveAuctions(
        listType: MytukarAuctionService.ListType,
        auctionMytukars: ArrayList<LiveAuctionDataMytukar>
    ) {
    }

    /**
     * currentPage is left unchanged, so the next scroll or refresh asks for the same page again.
     */
    override fun onAuctionsFetchFailed(message: String?) {
        swipeToRefresh?.setRefreshing(false)
        this.isLoadingMore = false

        DialogUtil.showErrorDialog(requireContext(), message)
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
     * Pending items show a countdown to the start instead of a current price, and tapping them is
     * turned off.
     */
    fun createAuctionListItem(liveAuctionMytukar: LiveAuctionDataMytukar): MyAuctionListItem {
        val myAuctionListItem = MyAuctionListItem()
        myAuctionListItem.auctionTimeStatusTitle = getString(R.string.my_cars_auction_go_live_time_status_message_my)
        myAuctionListItem.liveAuctionMytukar = liveAuctionMytukar
        myAuctionListItem.showCurrentPrice = false
        myAuctionListItem.showTap = false
        myAuctionListItem.dateDisplay = MyAuctionListItem.DateDisplay.COUNTDOWN_TO_START
        myAuctionListItem.itemInterface = itemInterfaceMy

        return myAuctionListItem
    }

    override fun onRelatedAuctionsChanged(
        auctionId: String,
        relatedAuctions: List<RelatedAuction>
    ) {
        dialog?.updateRelatedAuctions(auctionId, relatedAuctions)
    }

    override fun onError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onShow() {
        myAuctionPresenter?.unSubscribeLiveChannel()
    }

    override fun onRefresh() {
        refresh()
    }

    /**
     * The flag blocks overlapping requests while scrolling. It is cleared only by a fetch result
     * or failure callback.
     */
    fun loadMore() {
        if (!isLoadingMore && currentPage < totalPages) {
            isLoadingMore = true

            swipeToRefresh?.setRefreshing(true)

            myAuctionPresenter?.loadAuctions(currentPage + 1)
        }
    }

    /**
     * Because isLoadingMore is cleared here, a refresh during a fetch still in progress sends a
     * second request for page 1.
     */
    fun refresh() {
        currentPage = 0
        totalPages = 1
        isLoadingMore = false

        loadMore()
    }
}
