package sg.talbenia.dealers.ui.auction.listingv2.favourites.sg

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.FilterReturnObject
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.services.v2.AuctionService
import sg.talbenia.dealers.ui.auction.listingv2.contract.AuctionV2Contract
import sg.talbenia.dealers.ui.auction.listingv2.presenter.AuctionV2Presenter
import sg.talbenia.dealers.ui.partner.listing.PartnerAuctionListItem
import sg.talbenia.dealers.utils.DialogUtil
import sg.talbenia.dealers.utils.FavouriteToast
import sg.talbenia.dealers.utils.IntentUtil

/**
 * The followed auctions. Unfollowing a car takes it off the list; bid changes arrive as
 * LiveBidsEvent and redraw their rows.
 */
open class SGFragmentFavourite : BaseFragment(), AuctionV2Contract.View, FavouriteToast.FollowAndUnFollowInterface {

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
    var emptyViewImage: ImageView? = null
    @JvmField
    var toListAction: TextView? = null
    @JvmField
    var searchContainer: LinearLayout? = null
    @JvmField
    var biddingExtendedView: TextView? = null
    @JvmField
    var tabLayout: TabLayout? = null

    private var presenter: AuctionV2Presenter? = null
    private val auctionsAdapter = FastItemAdapter<PartnerAuctionListItem>()
    private var favouriteToast: FavouriteToast? = null
    private var followItem: PartnerAuctionListItem? = null

    private val itemInterface = object : PartnerAuctionListItem.ItemInterface {
        override fun toDetail(itemPartner: PartnerAuctionListItem) {
            itemPartner.liveAuction?.let {
                IntentUtil.toV2Detail(context, it.auctionId, null, false, false)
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
        fragmentTag = R.id.action_tab_my_cars
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        presenter = AuctionV2Presenter(AuctionService.ListType.FOLLOW_LIST, this)
        favouriteToast = FavouriteToast(requireActivity(), this)
        tabLayout?.visibility = View.GONE
        searchContainer?.visibility = View.GONE
        biddingExtendedView?.visibility = View.GONE
        swipeToRefresh?.setOnRefreshListener { refreshData() }
        auctionListView?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.adapter = auctionsAdapter
            it.itemAnimator = null
        }
        refreshData()
    }

    override fun refreshData() {
        swipeToRefresh?.isRefreshing = true
        presenter?.reloadAuctions()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAuctionChanges(liveBidsEvent: LiveBidsEvent) {
        liveBidsEvent.liveBids.data?.forEach { bid ->
            val item = auctionsAdapter.adapterItems.firstOrNull { it.liveAuction?.auctionId == bid.auctionId }
                ?: return@forEach
            item.liveAuction?.updateLiveBid(bid)
            auctionsAdapter.notifyItemChanged(auctionsAdapter.getAdapterPosition(item))
        }
    }

    override fun showFavouriteLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {
        // The service holds its listeners weakly, so a page already taken down may still be told.
        if (!isAdded) return
        swipeToRefresh?.isRefreshing = false
        auctionsAdapter.clear()
        auctionsAdapter.add(auctions.map { createAuctionListItem(it) })
        emptyViewContainer?.visibility = if (auctions.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun createAuctionListItem(auction: LiveAuctionData): PartnerAuctionListItem {
        val item = PartnerAuctionListItem()
        item.liveAuction = auction
        val ended = auction.isEndedStatus()
        auction.auctionEnd = ended
        item.auctionTimeStatusTitle = getString(
            if (ended) R.string.my_cars_auction_ended_time_status_message else R.string.my_cars_auction_ending_time_status_message
        )
        item.priceLabel = getString(R.string.auction_item_current_price_label)
        item.startingPriceLabel = getString(R.string.auction_item_starting_price_label)
        item.showCurrentPrice = true
        item.showTap = false
        item.isFavourite = true
        item.dateDisplay = if (ended) PartnerAuctionListItem.DateDisplay.TIME_END else PartnerAuctionListItem.DateDisplay.COUNTDOWN_TO_END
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
        refreshData()
    }

    override fun followInterface(auctionId: String) {
        presenter?.follow(auctionId)
    }

    override fun unfollowInterface(auctionId: String) {
        presenter?.unFollow(auctionId)
    }

    // The favourites take their list from the follow list only; the other results are not shown here.
    override fun showLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {}
    override fun showPendingLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {}
    override fun onLiveAuctionsReceived(auctions: ArrayList<LiveAuctionData>, page: Int, totalPages: Int) {}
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
}
