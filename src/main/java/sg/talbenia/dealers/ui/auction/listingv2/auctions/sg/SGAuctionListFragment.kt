package sg.talbenia.dealers.ui.auction.listingv2.auctions.sg

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.dealers.R
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.services.v2.AuctionService
import sg.talbenia.dealers.ui.auction.listingv2.AuctionListFragment
import sg.talbenia.dealers.ui.auction.listingv2.presenter.AuctionV2Presenter
import sg.talbenia.dealers.ui.partner.listing.PartnerAuctionListItem
import sg.talbenia.dealers.utils.DialogUtil
import sg.talbenia.dealers.utils.FavouriteToast
import sg.talbenia.dealers.utils.IntentUtil

/**
 * The SG auction lists (live auctions, favourites): partner-style rows that open the SG detail and
 * follow or unfollow their car with a toast, kept in step with live bids.
 */
abstract class SGAuctionListFragment : AuctionListFragment(), FavouriteToast.FollowAndUnFollowInterface {

    protected val auctionsAdapter = FastItemAdapter<PartnerAuctionListItem>()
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

    /** Listens to the events, builds the presenter for the list type, and sets up the list and its pull to refresh. */
    protected fun initList(listType: AuctionService.ListType) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        presenter = AuctionV2Presenter(listType, this)
        favouriteToast = FavouriteToast(requireActivity(), this)
        swipeToRefresh?.setOnRefreshListener { refreshData() }
        auctionListView?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.adapter = auctionsAdapter
            it.itemAnimator = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /** Shows or hides the page's empty state. */
    protected abstract fun showEmpty(isEmpty: Boolean)

    /** Whether a car whose auction ends leaves the list. */
    protected open val dropsEndedAuctions = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAuctionChanges(liveBidsEvent: LiveBidsEvent) {
        liveBidsEvent.liveBids.data?.forEach { bid ->
            val item = auctionsAdapter.adapterItems.firstOrNull { it.liveAuction?.auctionId == bid.auctionId }
                ?: return@forEach
            val position = auctionsAdapter.getAdapterPosition(item)
            if (dropsEndedAuctions && bid.statusName == "auctions-ended") {
                auctionsAdapter.remove(position)
            } else {
                item.liveAuction?.updateLiveBid(bid)
                auctionsAdapter.notifyItemChanged(position)
            }
        }
        showEmpty(auctionsAdapter.adapterItemCount == 0)
    }

    /** Puts the cars in the list in place of the rows it held; a page already taken down shows nothing. */
    protected fun showAuctions(auctions: List<LiveAuctionData>) {
        if (!isAdded) return
        swipeToRefresh?.isRefreshing = false
        auctionsAdapter.clear()
        auctionsAdapter.add(auctions.map { createAuctionListItem(it) })
        showEmpty(auctions.isEmpty())
    }

    protected open fun createAuctionListItem(auction: LiveAuctionData): PartnerAuctionListItem {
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
        item.dateDisplay = if (ended) PartnerAuctionListItem.DateDisplay.TIME_END else PartnerAuctionListItem.DateDisplay.COUNTDOWN_TO_END
        item.itemIndex = 2
        item.itemInterface = itemInterface
        return item
    }

    override fun onAuctionsFetchFailed(message: String?) {
        if (!isAdded) return
        swipeToRefresh?.isRefreshing = false
        DialogUtil.showErrorDialog(requireContext(), message)
    }

    override fun onError(message: String) {
        swipeToRefresh?.isRefreshing = false
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun updateFollowCountAndUserObjects(followCount: Int?, followAuctionList: List<Int>?, followed: Boolean) {
        if (!isAdded) return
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

    // The rows take their lists from the page's own fetch; the other answers are not shown here.
    override fun showLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {}
    override fun showPendingLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {}
    override fun showFavouriteLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {}
    override fun onLiveAuctionsReceived(auctions: ArrayList<LiveAuctionData>, page: Int, totalPages: Int) {}
    override fun onBidsUpdateReceived(bids: List<AuctionSocketModel.LiveBid>) {}
    override fun onRelatedAuctionsChanged(auctionId: String, relatedAuctions: List<RelatedAuction>) {}
}
