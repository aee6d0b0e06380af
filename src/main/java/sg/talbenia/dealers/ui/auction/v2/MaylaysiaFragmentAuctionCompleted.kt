/*
 * Shows completed auctions as a paged, pull-to-refresh list and serves as one page of the tab
 * pager. init sets up the empty view, a history dialog, the list adapter, an endless-scroll
 * listener and a presenter fixed to the COMPLETED list type, then calls refresh. refresh resets
 * the paging state and calls loadMore, which asks the presenter for the next page. The presenter
 * answers through onLiveAuctionsReceived or onAuctionsFetchFailed, and both clear the loading
 * flags. Bid callbacks update matching rows in place, and an item's more action loads related
 * auctions into the dialog.
 */
package sg.talbenia.dealers.ui.auction.v2

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.view.View
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import java.util.concurrent.Executors
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.UiThread
import org.androidannotations.annotations.ViewById
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.EndlessRecyclerOnScrollListener
import sg.talbenia.dealers.network.v2.auction.LiveAuctionDataMytukar
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionSocketService.LiveBid
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionV2Dialog
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.services.v2.MytukarAuctionService
import sg.talbenia.dealers.ui.auction.list.v2.MyAuctionV2Contract
import sg.talbenia.dealers.ui.auction.list.v2.MyAuctionV2Presenter
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface
import sg.talbenia.dealers.utils.DialogUtil

@EFragment(R.layout.fragment_auction_list)
open class MaylaysiaFragmentAuctionCompleted : Fragment(), SimpleFragmentInterface, MyAuctionV2Contract.View {

    /**
     * Shared by every row that createAuctionListItem builds. A row without auction data does
     * nothing; otherwise the related-auction fetch starts, the history dialog opens, and
     * onRelatedAuctionsChanged fills the dialog later.
     */
    private val itemInterfaceMy: MyAuctionListItem.ItemInterface =
        object : MyAuctionListItem.ItemInterface {

            override fun onMorePressed(itemMy: MyAuctionListItem) {
                val liveAuctionMytukar = itemMy.liveAuctionMytukar
                if (liveAuctionMytukar != null) {
                    myAuctionPresenter?.getRelatedAuctions(liveAuctionMytukar.auctionId)
                    dialog?.showHistory(liveAuctionMytukar)
                }
            }
        }

    private var loadMoreThreshold = 10

    /**
     * Guards loadMore so only one page request is outstanding. Both presenter callbacks clear it,
     * and so does refresh.
     */
    private var isLoadingMore: Boolean = false
    private var currentListType: MytukarAuctionService.ListType? = null
    private var myAuctionPresenter: MyAuctionV2Presenter? = null
    private var myAuctionListAdapter: FastItemAdapter<MyAuctionListItem>? = null
    /**
     * Last page received; 0 means none yet, so loadMore asks for page 1. Example: after page 2 of
     * 5 arrives, the next scroll requests page 3, and once currentPage equals totalPages loadMore
     * stops requesting.
     */
    private var currentPage = 0
    private var totalPages: Int = 1

    var name = ""

    @ViewById
    @JvmField
    var swipeToRefresh: SwipeRefreshLayout? = null

    @ViewById(R.id.auction_list)
    @JvmField
    var auctionListView: RecyclerView? = null

    @ViewById(R.id.empty_message)
    @JvmField
    var emptyMessageText: TextView? = null

    @ViewById(R.id.empty_view_container)
    @JvmField
    var emptyViewContainer: View? = null

    @ViewById(R.id.empty_view_text)
    @JvmField
    var emptyViewText: TextView? = null

    @ViewById(R.id.empty_view_image)
    @JvmField
    var emptyViewImage: ImageView? = null

    private var dialog: MytukarAuctionV2Dialog? = null

    /**
     * A single worker thread; bid callbacks pass through it and then post their UI work to the
     * activity, so that work runs in arrival order.
     */
    private val executorService = Executors.newSingleThreadExecutor()

    @AfterViews
    fun init() {
        emptyViewText?.text = getString(R.string.auction_completed_empty_list_message)
        emptyMessageText?.text = getString(R.string.auction_completed_empty_message)
        emptyMessageText?.visibility = View.VISIBLE
        emptyViewImage?.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.completed_auctions_empty_image)
        )

        dialog = MytukarAuctionV2Dialog(requireContext())

        myAuctionListAdapter = FastItemAdapter()
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        manager.setMeasurementCacheEnabled(false)
        swipeToRefresh?.setOnRefreshListener { refresh() }
        auctionListView?.layoutManager = manager
        auctionListView?.adapter = myAuctionListAdapter
        val scrollListener: EndlessRecyclerOnScrollListener =
            object : EndlessRecyclerOnScrollListener(manager, loadMoreThreshold) {
                // The listener's own page number is ignored; paging follows currentPage as set by
                // the presenter's replies.
                override fun onLoadMore(currentPage: Int) {
                    loadMore()
                }
            }
        auctionListView?.addOnScrollListener(scrollListener)
        // The list type is set before the presenter is built because the presenter takes it at
        // construction; refresh then issues the first page request.
        currentListType = MytukarAuctionService.ListType.COMPLETED
        myAuctionPresenter = MyAuctionV2Presenter(currentListType!!, this@MaylaysiaFragmentAuctionCompleted)
        refresh()
    }

    /**
     * Shows either the empty container or the list, never both.
     */
    fun toggleEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            emptyViewContainer?.visibility = View.VISIBLE
            auctionListView?.visibility = View.GONE
        } else {
            emptyViewContainer?.visibility = View.GONE
            auctionListView?.visibility = View.VISIBLE
        }
    }


    override fun getFragment(): Fragment {
        return this
    }

    override fun getTitle(): String {
        return name
    }

    /**
     * This page drops the presenter's live channel when shown rather than subscribing to it.
     */
    override fun onShow() {
        myAuctionPresenter?.unSubscribeLiveChannel()
    }

    override fun onRefresh() {
        refresh()
    }

    @Override
    override fun onBidUpdateReceived(bid: LiveBid) {

        executorService.execute(Runnable {

            activity?.runOnUiThread {
                // Rows are matched on auctionId. A bid for an auction not in the list is ignored,
                // and a match redraws the whole list through notifyDataSetChanged.
                myAuctionListAdapter?.adapterItems?.find { it.liveAuctionMytukar?.auctionId?.equals(bid.auctionId) == true }?.let {
                    it.liveAuctionMytukar?.updateLiveBid(bid)
                    myAuctionListAdapter?.notifyDataSetChanged()
                }
            }
        })

    }

    @Override
    override fun onBidsUpdateReceived(bids: List<LiveBid>) {
        executorService.execute(Runnable {
            activity?.runOnUiThread {
                // The bids are not applied here; they only trigger a reload when the list is
                // empty.
                if (myAuctionListAdapter?.adapterItems?.isEmpty() == true) {
                    refresh()
                }
            }
        })
    }

    @UiThread
    override fun onLiveAuctionsReceived(
        auctionMytukars: ArrayList<LiveAuctionDataMytukar>,
        page: Int,
        totalPages: Int
    ) {
        // The spinner and loading flag are cleared first. A page of 1 or lower replaces the list,
        // and later pages append. Example: refresh receives page 1 of 3, clears the list and shows
        // it; scrolling then fetches page 2, which is added below.
        swipeToRefresh?.setRefreshing(false)
        isLoadingMore = false
        currentPage = page
        this.totalPages = totalPages
        if (page <= 1) {
            myAuctionListAdapter?.clear()
        }

        val auctionListItems: MutableList<MyAuctionListItem> = mutableListOf()
        for (data in auctionMytukars) {
            auctionListItems.add(createAuctionListItem(data))
        }

        myAuctionListAdapter?.add(auctionListItems)

        // isNullOrEmpty is also true when the adapter is null, so the empty view shows in that
        // case too.
        toggleEmptyView(myAuctionListAdapter?.adapterItems.isNullOrEmpty())

    }

    @UiThread
    override fun onAuctionsFetchFailed(message: String?) {
        swipeToRefresh?.setRefreshing(false)
        isLoadingMore = false
        // The paging counters keep their values, so a later scroll retries the same next page.
        DialogUtil.showErrorDialog(requireContext(), message)
    }

    /**
     * Every completed row gets the same fixed settings: the ended time-status text, the final
     * price label with the price shown, showTap off, the completed flag and the end-time date
     * display. Only the auction data differs between rows.
     */
    fun createAuctionListItem(liveAuctionMytukar: LiveAuctionDataMytukar): MyAuctionListItem {

        val auctionListItem: MyAuctionListItem = MyAuctionListItem()

        auctionListItem.auctionTimeStatusTitle =
            getString(R.string.my_cars_auction_ended_time_status_message)
        auctionListItem.liveAuctionMytukar = liveAuctionMytukar
        auctionListItem.priceLabel = getString(R.string.auction_item_final_price_label)
        auctionListItem.showCurrentPrice = true

        auctionListItem.showTap = false
        auctionListItem.isCompleted = true

        auctionListItem.dateDisplay = MyAuctionListItem.DateDisplay.TIME_END

        auctionListItem.itemInterface = itemInterfaceMy
        return auctionListItem
    }

    @UiThread
    override fun onRelatedAuctionsChanged(
        auctionId: String,
        relatedAuctions: List<RelatedAuction>
    ) {
        dialog?.updateRelatedAuctions(auctionId, relatedAuctions)
    }

    @UiThread
    override fun onError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Requests currentPage + 1 only when no request is pending and pages remain. The spinner is
     * turned on here and turned off in either presenter callback.
     */
    fun loadMore() {
        if (!isLoadingMore && currentPage < totalPages) {
            isLoadingMore = true
            swipeToRefresh?.setRefreshing(true)
            myAuctionPresenter?.loadAuctions(currentPage + 1)
        }
    }

    /**
     * Clearing isLoadingMore lets a refresh start even while a load-more is pending. totalPages
     * is reset to 1 so the first page is always requested.
     */
    fun refresh() {
        // Worked case: with currentPage 0 and totalPages 1, loadMore requests page 1, and the
        // reply to page 1 clears the list before adding rows.
        currentPage = 0
        totalPages = 1
        isLoadingMore = false
        loadMore()
    }

    /**
     * This page leaves the accept, reject, list and query callbacks of the contract empty.
     */
    override fun onAcceptBidSucceeded(liveAuctionMytukar: LiveAuctionDataMytukar) {
    }

    override fun onAcceptBidFailed(exception: Throwable) {
    }

    override fun onRejectBidSucceeded(liveAuctionMytukar: LiveAuctionDataMytukar) {
    }

    override fun onRejectBidFailed(exception: Throwable) {
    }

    override fun showLiveAuctions(
        listType: MytukarAuctionService.ListType,
        auctionMytukars: ArrayList<LiveAuctionDataMytukar>
    ) {
    }

    override fun onQueryUpdate(popularCategory: String) {
    }

}
