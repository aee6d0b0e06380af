package sg.talbenia.dealers.ui.auction.listingv2.favourites.sg

import android.view.View
import sg.talbenia.dealers.R
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.services.v2.AuctionService
import sg.talbenia.dealers.ui.auction.listingv2.auctions.sg.SGAuctionListFragment
import sg.talbenia.dealers.ui.partner.listing.PartnerAuctionListItem

/**
 * The followed auctions. Unfollowing a car takes it off the list; bid changes arrive as
 * LiveBidsEvent and redraw their rows.
 */
open class SGFragmentFavourite : SGAuctionListFragment() {

    fun init() {
        fragmentTag = R.id.action_tab_browse
        initList(AuctionService.ListType.FOLLOW_LIST)
        tabLayout?.visibility = View.GONE
        searchContainer?.visibility = View.GONE
        biddingExtendedView?.visibility = View.GONE
        refreshData()
    }

    override fun refreshData() {
        swipeToRefresh?.isRefreshing = true
        presenter?.reloadAuctions()
    }

    override fun showEmpty(isEmpty: Boolean) {
        emptyViewContainer?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    override fun showFavouriteLiveAuctions(listType: AuctionService.ListType, auctions: ArrayList<LiveAuctionData>) {
        showAuctions(auctions)
    }

    override fun createAuctionListItem(auction: LiveAuctionData): PartnerAuctionListItem =
        super.createAuctionListItem(auction).apply { isFavourite = true }

    override fun updateFollowCountAndUserObjects(followCount: Int?, followAuctionList: List<Int>?, followed: Boolean) {
        super.updateFollowCountAndUserObjects(followCount, followAuctionList, followed)
        if (isAdded) refreshData()
    }
}
