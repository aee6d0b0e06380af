/*
 * Shows a paged list of ended auctions and lets the seller accept or reject a bid on one through a
 * dialog. init builds the dialog, adapter, scroll listener and an ENDED-type presenter, so it must
 * run after the view fields are set and before anything else. Loading goes refresh or scroll →
 * loadMore → presenter.loadAuctions(page), and the response returns through
 * onLiveAuctionsReceived. That method clears the list for the first page and appends later pages.
 * currentPage, totalPages and isLoadingMore are shared by these methods and keep one page request
 * in flight at a time.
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

import sg.talbenia.dealers.R
import sg.talbenia.dealers.network.v2.auction.LiveAuctionDataMytukar
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionSocketService
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionV2Dialog
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.services.v2.MytukarAuctionService
import sg.talbenia.dealers.ui.auction.list.v2.MyAuctionV2Contract
import sg.talbenia.dealers.ui.auction.list.v2.MyAuctionV2Presenter
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface
import sg.talbenia.dealers.utils.DialogUtil

open class MalaysiaFragmentAuctionEnded : Fragment(), SimpleFragmentInterface, MyAuctionV2Contract.View {
    private var myAuctionPresenter: MyAuctionV2Presenter? = null
    /**
     * The two socket callbacks queue work on this one worker, which immediately posts it to the UI
     * thread, so the adapter is still changed on the main thread.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    private var myAuctionListAdapter: FastItemAdapter<MyAuctionListItem>? = null
    private var currentListType: MytukarAuctionService.ListType? = null
    private var dialog: MytukarAuctionV2Dialog? = null
    @JvmField var auctionListView: RecyclerView? = null
    @JvmField var swipeToRefresh: SwipeRefreshLayout? = null
    @JvmField var emptyViewContainer: View? = null
    @JvmField var emptyViewImage: ImageView? = null
    @JvmField var emptyViewText: TextView? = null
    @JvmField var emptyMessageText: TextView? = null
    /**
     * Fee read from the auction when the user accepts, written back onto the auction returned by
     * onAcceptBidSucceeded.
     */
    private var agentFee = 0
    /**
     * Zero means no page is loaded yet. With totalPages at 1, the first loadMore passes its check
     * (0 < 1) and requests page 1.
     */
    private var currentPage = 0
    private var totalPages = 1
    private var isLoadingMore = false
    private val loadMoreThreshold = 10
    /**
     * Creates no data request itself. The list stays empty until refresh or onRefresh is called.
     */
    fun init() {
        emptyViewText?.text = getString(R.string.auction_ended_empty_list_message)
        emptyMessageText?.text = getString(R.string.auction_ended_empty_message)
        emptyMessageText?.visibility = View.VISIBLE
        emptyViewImage?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ended_auctions_empty_image
            )
        )
        dialog = MytukarAuctionV2Dialog(requireContext())
        dialog!!.dialogInterface =
            object : MytukarAuctionV2Dialog.DialogInterface {
                override fun onRejectBid(liveAuctionMytukar: LiveAuctionDataMytukar) {
                    myAuctionPresenter?.rejectBid(liveAuctionMytukar)
                }

                override fun onAcceptBid(liveAuctionMytukar: LiveAuctionDataMytukar) {
                    // Cached here because the accepted auction passed back on success gets this
                    // fee reassigned before it is shown.
                    agentFee = liveAuctionMytukar.auctionSeller?.agentFee!!
                    myAuctionPresenter?.acceptBid(liveAuctionMytukar)
                }
            }
        myAuctionListAdapter = FastItemAdapter()
        // Returns true for every click. The approval dialog opens only for auctions that have
        // ended and have bids, and other clicks do nothing.
        myAuctionListAdapter!!.onClickListener =
            { _, _, auction, _ ->
                val liveAuctionMytukar = auction.liveAuctionMytukar
                if (liveAuctionMytukar != null) {
                    if (liveAuctionMytukar.isEndedStatus() && liveAuctionMytukar.hasBids()) {
                        dialog?.showBidApproval(liveAuctionMytukar)
                    }
                }
                true
            }
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        layoutManager.isMeasurementCacheEnabled = false
        swipeToRefresh?.setOnRefreshListener { refresh() }
        auctionListView?.layoutManager = layoutManager
        auctionListView?.adapter = myAuctionListAdapter
        // The listener calls loadMore when the scroll comes within loadMoreThreshold items of the
        // end.
        auctionListView?.addOnScrollListener(
            AuctionEndedScrollListener(
                layoutManager,
                this,
                loadMoreThreshold
            ))
        currentListType = MytukarAuctionService.ListType.ENDED
        // Created last. Until then every myAuctionPresenter?. call in this class is skipped.
        myAuctionPresenter = MyAuctionV2Presenter(currentListType!!, this@MalaysiaFragmentAuctionEnded)
    }

    /**
     * The more button asks the presenter for related auctions while the history dialog opens. The
     * result reaches the dialog later through onRelatedAuctionsChanged.
     */
    private val itemInterfaceMy: MyAuctionListItem.ItemInterface =
        object : MyAuctionListItem.ItemInterface {
            override fun onMorePressed(itemMy: MyAuctionListItem) {
                val liveAuctionMytukar: LiveAuctionDataMytukar? = itemMy.liveAuctionMytukar
                if (liveAuctionMytukar == null) return
                myAuctionPresenter?.getRelatedAuctions(liveAuctionMytukar.auctionId)
                dialog?.showHistory(liveAuctionMytukar)
            }
        }

    fun toggleEmptyView(isListEmpty: Boolean) {
        if (isListEmpty) {
            emptyViewContainer?.visibility = View.VISIBLE
            auctionListView?.visibility = View.GONE
        } else {
            emptyViewContainer?.visibility = View.GONE
            auctionListView?.visibility = View.VISIBLE
        }
    }

    override fun onBidUpdateReceived(bid: MytukarAuctionSocketService.LiveBid) {
        // Applies a single live bid to the first listed auction whose id equals the bid's. Items
        // with a null id never match, and no match means no redraw.
        executorService.execute{
            activity?.runOnUiThread{
                val adapterItems: List<MyAuctionListItem>? =
                    myAuctionListAdapter?.adapterItems

                // The adapter is null before init, and then the update is dropped.
                if (myAuctionListAdapter == null || adapterItems == null) {
                    return@runOnUiThread
                }

                val matchingItem = adapterItems.find { item ->
                    val auctionId = item.liveAuctionMytukar?.auctionId
                    auctionId != null && auctionId == bid.auctionId
                }

                if (matchingItem != null) {
                    val auction = matchingItem.liveAuctionMytukar
                    auction?.updateLiveBid(bid)

                    myAuctionListAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The bid contents are not used. This only acts as a trigger to reload.
     */
    override fun onBidsUpdateReceived(bids: List<MytukarAuctionSocketService.LiveBid>) {
        executorService.execute {
            activity?.runOnUiThread {
                // Reload only while the list is still empty
                val shouldReloadAuctions = myAuctionListAdapter?.adapterItems?.isEmpty() ?: false
                if (shouldReloadAuctions) {
                    refresh()
                }
            }
        }
    }

    /**
     * The page number drives replace versus append. For example, page 1 (or 0) clears the old
     * items before adding, and page 2 is added after page 1's items.
     */
    override fun onLiveAuctionsReceived(
        auctionMytukars: ArrayList<LiveAuctionDataMytukar>,
        page: Int,
        totalPages: Int
    ) {
        // Ends both the pull-to-refresh spinner and the load-more lock, so the next scroll can
        // request the following page.
        swipeToRefresh?.isRefreshing = false
        isLoadingMore = false
        currentPage = page
        this.totalPages = totalPages
        if (page <= 1) {
            myAuctionListAdapter?.clear()
        }
        val myAuctionListItems: MutableList<MyAuctionListItem> = ArrayList()
        for (liveAuction in auctionMytukars) {
            myAuctionListItems.add(createAuctionListItem(liveAuction))
        }
        myAuctionListAdapter?.add(myAuctionListItems)
        // Uses the whole adapter's item count, not only this page's.
        toggleEmptyView(myAuctionListAdapter?.adapterItems.isNullOrEmpty())
    }

    /**
     * currentPage stays unchanged, so the next loadMore requests the same page again.
     */
    override fun onAuctionsFetchFailed(message: String?) {
        swipeToRefresh?.isRefreshing = false
        isLoadingMore = false
        DialogUtil.showErrorDialog(requireContext(), message)
    }

    override fun onRelatedAuctionsChanged(auctionId: String, relatedAuctions: List<RelatedAuction>) {
        dialog?.updateRelatedAuctions(auctionId, relatedAuctions)
    }

    /**
     * Restores the cached fee before showing the accepted state. It then swaps the item in place
     * for immediate feedback and reloads everything from page 1.
     */
    override fun onAcceptBidSucceeded(liveAuctionMytukar: LiveAuctionDataMytukar) {
        liveAuctionMytukar.auctionSeller?.agentFee = agentFee
        dialog?.showBidAccepted(liveAuctionMytukar)
        // indexOfLast gives -1 when no item has this id. takeIf turns that into null so no
        // replacement is attempted.
        val index = myAuctionListAdapter?.adapterItems?.indexOfLast {
            liveAuctionMytukar.auctionId == it.liveAuctionMytukar?.auctionId
        }?.takeIf { it >= 0 }
        if (index != null) {
            myAuctionListAdapter?.set(index, createAuctionListItem(liveAuctionMytukar))
            myAuctionListAdapter?.notifyAdapterDataSetChanged()
        }
        refresh()
    }

    /**
     * Only a toast is shown. The list and dialog keep their current state.
     */
    override fun onAcceptBidFailed(exception: Throwable) {
        Toast.makeText(context, exception.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Same in-place swap and full reload as an accepted bid, without the agent fee handling.
     */
    override fun onRejectBidSucceeded(liveAuctionMytukar: LiveAuctionDataMytukar) {
        dialog?.showBidRejected(liveAuctionMytukar)
        val index = myAuctionListAdapter?.adapterItems?.indexOfLast {
            liveAuctionMytukar.auctionId == it.liveAuctionMytukar?.auctionId
        }?.takeIf { it >= 0 }
        if (index != null) {
            val myAuctionListItem = createAuctionListItem(liveAuctionMytukar)
            myAuctionListAdapter?.set(index, myAuctionListItem)
            myAuctionListAdapter?.notifyAdapterDataSetChanged()
        }
        refresh()
    }

    override fun onRejectBidFailed(exception: Throwable) {
        Toast.makeText(context, exception.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returned as the tab title. It stays empty unless the host assigns it.
     */
    var name = ""
    override fun getTitle(): String {
        return name
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onShow() {
        myAuctionPresenter?.unSubscribeLiveChannel()
    }

    override fun showLiveAuctions(
        listType: MytukarAuctionService.ListType,
        auctionMytukars: ArrayList<LiveAuctionDataMytukar>
    ) {
    }

    override fun onQueryUpdate(popularCategory: String) {}
    override fun onRefresh() {
        refresh()
    }

    /**
     * Skips the call while a page is pending or the last page is loaded. For example, with
     * currentPage 2 and totalPages 3 it requests page 3, and after that response 3 < 3 fails and
     * loading stops.
     */
    fun loadMore() {
        if (!isLoadingMore && currentPage < totalPages) {
            isLoadingMore = true
            // Shows the refresh spinner for scroll loads as well, and the response or failure
            // turns it off.
            swipeToRefresh?.isRefreshing = true
            myAuctionPresenter?.loadAuctions(currentPage + 1)
        }
    }

    /**
     * Clearing isLoadingMore forces a page-1 request even while another page request is still
     * pending.
     */
    fun refresh() {
        currentPage = 0
        totalPages = 1
        isLoadingMore = false
        loadMore()
    }

    /**
     * Every item gets the ended-time and final-price labels and the shared itemInterfaceMy, so
     * list refreshes and in-place swaps look the same.
     */
    fun createAuctionListItem(liveAuctionMytukar: LiveAuctionDataMytukar): MyAuctionListItem {
        val item = MyAuctionListItem()
        item.auctionTimeStatusTitle =
            getString(R.string.my_cars_auction_ended_time_status_message)
        item.liveAuctionMytukar = liveAuctionMytukar
        item.priceLabel = getString(R.string.auction_item_final_price_label)
        item.showCurrentPrice = true
        item.showTap = true
        item.dateDisplay = MyAuctionListItem.DateDisplay.TIME_END
        item.itemInterface = itemInterfaceMy
        return item
    }

    /**
     * Shown as a short toast without changing loading state or the spinner.
     */
    override fun onError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
