package sg.talbenia.dealers.ui.auction.listingv2.favourites.th

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.adapters.FavouritesListV2ItemAdapter
import sg.talbenia.dealers.models.events.FavouriteListV2Event
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.services.v2.AuctionService
import sg.talbenia.dealers.ui.auction.detailv2.th.view.RevokeUnFollowView
import sg.talbenia.dealers.ui.auction.listingv2.AuctionListFragment
import sg.talbenia.dealers.ui.auction.listingv2.presenter.AuctionV2Presenter
import sg.talbenia.dealers.utils.DialogUtil

/**
 * The favourites tab (TH/ID): the followed auctions as cards that bid, set or remove a max bid and
 * unfollow on the spot. The cards post FavouriteListV2Event (1 bid, 2 unfollow, 3 max bid, 4 remove
 * max bid); after an unfollow a banner offers to follow again.
 */
@EFragment(R.layout.fragment_auction_v2_list)
open class FragmentFavouritesListV2 : AuctionListFragment() {

    @JvmField
    var revokeUnfollow: RevokeUnFollowView? = null

    private var adapter: FavouritesListV2ItemAdapter? = null
    private val auctions = ArrayList<LiveAuctionData>()
    private var lastUnfollowed: LiveAuctionData? = null

    @AfterViews
    fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        tabLayout?.visibility = View.GONE
        searchContainer?.visibility = View.GONE
        biddingExtendedView?.visibility = View.GONE
        revokeUnfollow?.visibility = View.GONE
        revokeUnfollow?.initClick {
            // Following again undoes the last unfollow.
            lastUnfollowed?.let { presenter?.follow(it.auctionId) }
            revokeUnfollow?.visibility = View.GONE
        }

        adapter = FavouritesListV2ItemAdapter(requireContext(), auctions)
        auctionListView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        auctionListView?.adapter = adapter
        auctionListView?.itemAnimator = null
        swipeToRefresh?.setOnRefreshListener { refreshData() }

        presenter = AuctionV2Presenter(AuctionService.ListType.FOLLOW_LIST, this)
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun refreshData() {
        swipeToRefresh?.isRefreshing = true
        presenter?.reloadAuctions()
    }

    override fun showFavouriteLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {
        swipeToRefresh?.isRefreshing = false
        this.auctions.clear()
        this.auctions.addAll(auctions)
        adapter?.notifyDataSetChanged()
        val isEmpty = auctions.isEmpty()
        emptyViewContainer?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        auctionListView?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardAction(event: FavouriteListV2Event) {
        when (event.type) {
            // A quick bid is the auction's next bid amount plus the chosen increment.
            1 -> auctions.firstOrNull { it.auctionId == event.auctionId }?.placeBidAmount()?.let {
                presenter?.setBiddingPrice(event.auctionId, (it + event.amount).toString())
            }
            2 -> {
                lastUnfollowed = auctions.getOrNull(event.index)
                presenter?.unFollow(event.auctionId)
            }
            3 -> presenter?.setMaxBiddingPrice(event.auctionId, event.amount.toString())
            4 -> presenter?.removeMaxBiddingPrice(event.auctionId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveBidsEvent(liveBidsEvent: LiveBidsEvent) {
        liveBidsEvent.liveBids.data?.let { onBidsUpdateReceived(it) }
    }

    override fun onBidsUpdateReceived(bids: List<AuctionSocketModel.LiveBid>) {
        bids.forEach { bid ->
            auctions.forEachIndexed { index, auction ->
                if (auction.auctionId == bid.auctionId) {
                    auction.updateLiveBid(bid)
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    // A bid, max bid or its removal changes the card's state on the server; the list is read again.
    override fun maxBid(liveAuction: BaseThAuction) = refreshData()

    override fun placePrefix(liveAuction: BaseThAuction) = refreshData()

    override fun removeMaxBid() = refreshData()

    override fun showMaxBidError(error: String) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
    }

    override fun updateFollowCountAndUserObjects(followCount: Int?, followAuctionList: List<Int>?, followed: Boolean) {
        if (!followed) {
            revokeUnfollow?.loadData(lastUnfollowed?.title)
            revokeUnfollow?.visibility = View.VISIBLE
        }
        refreshData()
    }

    override fun onAuctionsFetchFailed(message: String?) {
        swipeToRefresh?.isRefreshing = false
        DialogUtil.showErrorDialog(requireContext(), message)
    }

    override fun onError(message: String) {
        swipeToRefresh?.isRefreshing = false
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // The favourites list is not paged and shows no related auctions.
    override fun showLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {}
    override fun showPendingLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {}
    override fun onLiveAuctionsReceived(auctions: ArrayList<LiveAuctionData>, page: Int, totalPages: Int) {}
    override fun onRelatedAuctionsChanged(auctionId: String, relatedAuctions: List<RelatedAuction>) {}
}
