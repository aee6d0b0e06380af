package sg.talbenia.dealers.ui.auction.listingv2.auctions.sg

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.event.AuctionSearchEvent
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.events.RefreshOnlineListingEvent
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.FilterReturnObject
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.services.v2.AuctionService
import sg.talbenia.dealers.ui.auction.listingv2.contract.AuctionV2Contract
import sg.talbenia.dealers.ui.auction.listingv2.presenter.AuctionV2Presenter
import sg.talbenia.dealers.ui.auction.search.AuctionSearchView
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface
import sg.talbenia.dealers.ui.partner.listing.PartnerAuctionListItem
import sg.talbenia.dealers.ui.partner.view.PartnerEmptyView
import sg.talbenia.dealers.utils.DialogUtil
import sg.talbenia.dealers.utils.FavouriteToast
import sg.talbenia.dealers.utils.IntentUtil

/**
 * The live auctions of every seller, with make/model search and sort. Bid changes arrive as
 * LiveBidsEvent and redraw their rows; ended auctions leave the list.
 */
open class SGFragmentAuctionLive : BaseFragment(), AuctionV2Contract.View, SimpleFragmentInterface,
    FavouriteToast.FollowAndUnFollowInterface {

    @JvmField
    var swipeToRefresh: SwipeRefreshLayout? = null
    @JvmField
    var auctionListView: RecyclerView? = null
    @JvmField
    var emptyViewContainer: View? = null
    @JvmField
    var emptyViewText: CustomFont? = null
    @JvmField
    var emptyMessageText: CustomFont? = null
    @JvmField
    var toListAction: CustomFont? = null
    @JvmField
    var emptyViewImage: ImageView? = null
    @JvmField
    var emptyImage: ImageView? = null
    @JvmField
    var toList: ImageView? = null
    @JvmField
    var cateView: View? = null
    @JvmField
    var partnerEmptyView: PartnerEmptyView? = null
    @JvmField
    var frameImage: FrameLayout? = null
    @JvmField
    var searchBar: AuctionSearchView? = null

    var name: String = ""

    private var presenter: AuctionV2Presenter? = null
    private val auctionsAdapter = FastItemAdapter<PartnerAuctionListItem>()
    private var favouriteToast: FavouriteToast? = null
    private var followItem: PartnerAuctionListItem? = null
    private var sort = "time_end_asc"
    private var make: String? = null
    private var model: String? = null

    private val itemInterface = object : PartnerAuctionListItem.ItemInterface {
        override fun toDetail(itemPartner: PartnerAuctionListItem) {
            itemPartner.liveAuction?.let {
                if (!it.auctionEnd) IntentUtil.toV2Detail(context, it.auctionId, null, false, false)
            }
        }

        override fun toFavouriteStatus(itemPartner: PartnerAuctionListItem, isUnFollow: Boolean) {
            followItem = itemPartner
            itemPartner.liveAuction?.let {
                if (isUnFollow) presenter?.unFollow(it.auctionId) else presenter?.follow(it.auctionId)
            }
        }
    }

    fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        presenter = AuctionV2Presenter(AuctionService.ListType.LIVE_AUCTION, this)
        favouriteToast = FavouriteToast(requireActivity(), this)
        partnerEmptyView?.initView()
        // The bar starts hidden and without its text watcher, as the partner list's search row; this page shows it.
        searchBar?.visibility = View.VISIBLE
        searchBar?.setAddTextWatcher()
        searchBar?.initView("auctions_search")
        swipeToRefresh?.setOnRefreshListener { refresh() }
        auctionListView?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.adapter = auctionsAdapter
            it.itemAnimator = null
        }
        refresh()
    }

    fun hideTitipJualView() {
        frameImage?.visibility = View.GONE
    }

    private fun refresh() {
        swipeToRefresh?.isRefreshing = true
        presenter?.sgAuctions(make, model, sort)
    }

    override fun refreshData() {
        refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchRefreshList(auctionSearchEvent: AuctionSearchEvent) {
        if (auctionSearchEvent.type != "auctions_search") return
        if (auctionSearchEvent.isSort) {
            auctionSearchEvent.sort?.let { sort = it }
        } else {
            make = auctionSearchEvent.make
            model = auctionSearchEvent.model
        }
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(refreshListEvent: RefreshOnlineListingEvent) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAuctionChanges(liveBidsEvent: LiveBidsEvent) {
        liveBidsEvent.liveBids.data?.forEach { bid ->
            val item = auctionsAdapter.adapterItems.firstOrNull { it.liveAuction?.auctionId == bid.auctionId }
                ?: return@forEach
            val position = auctionsAdapter.getAdapterPosition(item)
            if (bid.statusName == "auctions-ended") {
                auctionsAdapter.remove(position)
            } else {
                item.liveAuction?.updateLiveBid(bid)
                auctionsAdapter.notifyItemChanged(position)
            }
        }
        partnerEmptyView?.showOrHide(auctionsAdapter.adapterItemCount == 0)
    }

    override fun onLiveAuctionsReceived(auctions: ArrayList<LiveAuctionData>, page: Int, totalPages: Int) {
        if (!isAdded) return
        swipeToRefresh?.isRefreshing = false
        auctionsAdapter.clear()
        auctionsAdapter.add(auctions.filter { !it.isEndedStatus() }.map { createAuctionListItem(it) })
        partnerEmptyView?.showOrHide(auctionsAdapter.adapterItemCount == 0)
    }

    private fun createAuctionListItem(auction: LiveAuctionData): PartnerAuctionListItem {
        val item = PartnerAuctionListItem()
        item.liveAuction = auction
        auction.auctionEnd = false
        item.auctionTimeStatusTitle = getString(R.string.my_cars_auction_ending_time_status_message)
        item.priceLabel = getString(R.string.auction_item_current_price_label)
        item.startingPriceLabel = getString(R.string.auction_item_starting_price_label)
        item.showCurrentPrice = true
        item.showTap = false
        item.dateDisplay = PartnerAuctionListItem.DateDisplay.COUNTDOWN_TO_END
        item.itemIndex = 2
        item.itemInterface = itemInterface
        return item
    }

    override fun onAuctionsFetchFailed(message: String?) {
        swipeToRefresh?.isRefreshing = false
        DialogUtil.showErrorDialog(requireContext(), message)
    }

    override fun onError(message: String) {
        swipeToRefresh?.isRefreshing = false
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun updateFollowCountAndUserObjects(followCount: Int?, followAuctionList: List<Int>?, followed: Boolean) {
        followItem?.liveAuction?.let {
            if (followed) {
                favouriteToast?.showFollowToast(it.title, it.auctionId, 0)
            } else {
                favouriteToast?.showUnFollowToast(it.title, it.auctionId, 0)
            }
        }
        auctionsAdapter.notifyDataSetChanged()
    }

    override fun followInterface(auctionId: String) {
        presenter?.follow(auctionId)
    }

    override fun unfollowInterface(auctionId: String) {
        presenter?.unFollow(auctionId)
    }

    // The SG list takes its pages from sgAuctions only; the other list results are not shown here.
    override fun showLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {}
    override fun showPendingLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {}
    override fun showFavouriteLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {}
    override fun maxBid(liveAuction: BaseThAuction) {}
    override fun placePrefix(liveAuction: BaseThAuction) {}
    override fun onAcceptBidSucceeded(liveAuction: LiveAuctionData) {}
    override fun onAcceptBidFailed(exception: Throwable) {}
    override fun onRejectBidSucceeded(liveAuction: LiveAuctionData) {}
    override fun onRejectBidFailed(exception: Throwable) {}
    override fun onBidsUpdateReceived(bids: List<AuctionSocketModel.LiveBid>) {}
    override fun onRelatedAuctionsChanged(auctionId: String, relatedAuctions: List<RelatedAuction>) {}
    override fun removeMaxBid() {}
    override fun showMaxBidError(error: String) {}
    override fun suggestListForFilter(filterSuggest: List<FilterReturnObject>) {}
    override fun suggestListForFilterPreview(filterSuggest: List<FilterReturnObject>) {}
    override fun suggestListForFilterError(error: String) {}
    override fun suggestListForFilterErrorPreview(error: String) {}

    override fun getFragment(): Fragment = this

    override fun getTitle(): String = name

    override fun onShow() {}

    override fun onRefresh() {
        refresh()
    }
}
