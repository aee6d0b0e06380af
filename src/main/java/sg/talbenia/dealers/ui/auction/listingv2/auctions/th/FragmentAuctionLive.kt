package sg.talbenia.dealers.ui.auction.listingv2.auctions.th

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.FilterHelper
import sg.talbenia.dealers.models.events.AuctionListNotifyEvent
import sg.talbenia.dealers.models.events.FilterApplyEventLive
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel
import sg.talbenia.dealers.network.v2.auction.AuctionV2Dialog
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.services.v2.AuctionService
import sg.talbenia.dealers.ui.auction.detailv2.th.AuctionThDetailActivity_
import sg.talbenia.dealers.ui.auction.listingv2.AuctionListFragment
import sg.talbenia.dealers.ui.auction.listingv2.presenter.AuctionV2Presenter
import sg.talbenia.dealers.ui.filter.update.FilterCacheObject
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface
import sg.talbenia.dealers.utils.DialogUtil

/**
 * The marketplace tab of the TH/ID auctions page: live auctions, paged, narrowed by the stored live
 * filter and the quick category, and kept in step with live bids. FragmentAuctionPending reuses it
 * for the preview tab.
 */
@EFragment(R.layout.common_auction_list_fragment)
open class FragmentAuctionLive : AuctionListFragment(), SimpleFragmentInterface {

    protected var auctionAdapter: FastItemAdapter<AuctionListItemThailand>? = null
    private var dialog: AuctionV2Dialog? = null

    private var currentPage = 0
    private var totalPages = 1
    private var isLoadingMore = false
    private var quickCategories: HashSet<String>? = null

    protected open val listType = AuctionService.ListType.LIVE_AUCTION

    private val itemInterface = object : AuctionListItemThailand.ItemInterface {
        override fun toDetail(item: AuctionListItemThailand) {
            // Without this permission, tapping a row does nothing.
            if (Permissions.allowedToLoadGlobalAuctionDetail()) {
                AuctionThDetailActivity_.intent(context).auctionId(item.liveAuction?.auctionId)
                    .auctionStatus(item.liveAuction?.auction?.statusName).isOwnAuction(false)
                    .start()
                    .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
            }
        }

        override fun onMorePressed(item: AuctionListItemThailand) {
            // The dialog opens at once; the related auctions arrive through onRelatedAuctionsChanged.
            item.liveAuction?.let {
                presenter?.getRelatedAuctions(it.auctionId)
                dialog?.showHistory(it)
            }
        }

        override fun toFavouriteStatus(auction: AuctionListItemThailand, value: Boolean) {
            auction.liveAuction?.auctionId?.let {
                if (value) presenter?.follow(it) else presenter?.unFollow(it)
            }
        }
    }

    @AfterViews
    fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        showEmptyTexts()

        dialog = AuctionV2Dialog(requireContext())
        auctionAdapter = FastItemAdapter()
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        auctionListView?.layoutManager = layoutManager
        auctionListView?.adapter = auctionAdapter
        // Live bids redraw single rows often; no change animation.
        auctionListView?.itemAnimator = null
        auctionListView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row is on screen.
                if (!isLoadingMore && currentPage < totalPages &&
                    layoutManager.findLastVisibleItemPosition() >= (auctionAdapter?.adapterItemCount ?: 0) - 1) {
                    isLoadingMore = true
                    loadPage(currentPage + 1)
                }
            }
        })
        swipeToRefresh?.setOnRefreshListener { refresh() }

        presenter = AuctionV2Presenter(listType, this)
    }

    protected open fun showEmptyTexts() = showEmptyTexts(R.string.auction_live_empty_list_message, null, R.drawable.now_preview_marketplace)

    /** The empty state's text, its message if any, and its picture. */
    protected fun showEmptyTexts(text: Int, message: Int?, image: Int) {
        view?.findViewById<TextView>(R.id.empty_bookings)?.text = getString(text)
        message?.let { view?.findViewById<TextView>(R.id.empty_car_message)?.text = getString(it) }
        view?.findViewById<ImageView>(R.id.empty_bookings_image)?.setImageDrawable(ContextCompat.getDrawable(requireContext(), image))
    }

    protected open fun storedFilter(): FilterCacheObject? = FilterHelper.getLiveFilter()

    protected open fun createAuctionListItem(liveAuction: LiveAuctionData) = AuctionListItemThailand().apply {
        this.liveAuction = liveAuction
        isFavourite = liveAuction.favouriteStatus == true
        auctionTimeStatusTitle = getString(R.string.my_cars_auction_ending_time_status_message)
        priceLabel = getString(R.string.auction_item_current_price_label)
        startingPriceLabel = getString(R.string.auction_item_starting_price_label)
        showTap = false
        dateDisplay = AuctionListItemThailand.DateDisplay.COUNTDOWN_TO_END
        itemInterface = this@FragmentAuctionLive.itemInterface
    }

    private fun loadPage(page: Int) {
        val filter = storedFilter()
        presenter?.loadAuctions(null, null, null, filter?.minPrice, filter?.maxPrice, filter?.minMile, filter?.maxMile,
            filter?.minYear, filter?.maxYear, page, quickCategories ?: filter?.categories, null, filter?.orderBy ?: "")
    }

    fun refresh() {
        swipeToRefresh?.isRefreshing = true
        loadPage(1)
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    private fun toggleEmptyView(isEmpty: Boolean) {
        view?.findViewById<View>(R.id.empty_view)?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        auctionListView?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun onLiveAuctionsReceived(auctions: ArrayList<LiveAuctionData>, page: Int, totalPages: Int) {
        // The service holds its listeners weakly, so a page already taken down may still be told.
        if (!isAdded) return
        swipeToRefresh?.isRefreshing = false
        isLoadingMore = false
        currentPage = page
        this.totalPages = totalPages
        // Page 1 or lower replaces the list; later pages append.
        if (page <= 1) auctionAdapter?.clear()
        auctionAdapter?.add(auctions.filter { !it.isEndedStatus() }.map { createAuctionListItem(it) })
        toggleEmptyView(auctionAdapter?.adapterItemCount == 0)
    }

    override fun showLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {
        showOwnList(listType)
    }

    override fun showPendingLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {
        showOwnList(listType)
    }

    /**
     * The service sends each list it loads to every page. The page's own pages come to it numbered
     * (onLiveAuctionsReceived); a list of its type loaded elsewhere only redraws the rows it shows,
     * whose auctions the service keeps up to date.
     */
    private fun showOwnList(listType: AuctionService.ListType) {
        if (listType == this.listType) auctionAdapter?.notifyAdapterDataSetChanged()
    }

    override fun showFavouriteLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {}

    override fun onAuctionsFetchFailed(message: String?) {
        if (!isAdded) return
        swipeToRefresh?.isRefreshing = false
        isLoadingMore = false
        DialogUtil.showErrorDialog(requireContext(), message)
    }

    override fun onError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onRelatedAuctionsChanged(auctionId: String, relatedAuctions: List<RelatedAuction>) {
        dialog?.updateRelatedAuctions(auctionId, relatedAuctions)
    }

    override fun onBidsUpdateReceived(bids: List<AuctionSocketModel.LiveBid>) {
        bids.forEach { bid -> updateRow(bid) }
    }

    private fun updateRow(bid: AuctionSocketModel.LiveBid) {
        auctionAdapter?.let { adapter ->
            adapter.adapterItems.forEachIndexed { position, item ->
                if (item.liveAuction?.auctionId == bid.auctionId) {
                    item.liveAuction?.updateLiveBid(bid)
                    adapter.notifyAdapterItemChanged(position)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveBidsEvent(liveBidsEvent: LiveBidsEvent) {
        val bids = liveBidsEvent.liveBids.data ?: return
        // An auction leaving this list's status reloads the list; other bids patch their rows.
        if (bids.any { it.statusName == "auctions-ended" && isShown(it.auctionId) }) refresh()
        else onBidsUpdateReceived(bids)
    }

    private fun isShown(auctionId: String?) = auctionAdapter?.adapterItems?.any { it.liveAuction?.auctionId == auctionId } == true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyAuctionList(auctionListNotifyEvent: AuctionListNotifyEvent) {
        auctionAdapter?.notifyAdapterDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun filterApplied(event: FilterApplyEventLive) {
        refresh()
    }

    override fun updateFollowCountAndUserObjects(followCount: Int?, followAuctionList: List<Int>?, followed: Boolean) {
        auctionAdapter?.adapterItems?.forEach { it.isFavourite = it.liveAuction?.favouriteStatus == true }
        auctionAdapter?.notifyAdapterDataSetChanged()
    }

    override fun onRefresh() {
        refresh()
    }

    /**
     * A quick category from the home page narrows the list to it; an empty one clears it.
     */
    override fun onQueryUpdate(popularCategory: String) {
        quickCategories = if (popularCategory.isEmpty()) null else hashSetOf(popularCategory)
        if (presenter != null) refresh()
    }
}
