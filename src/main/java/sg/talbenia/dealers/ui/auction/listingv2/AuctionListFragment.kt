package sg.talbenia.dealers.ui.auction.listingv2

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.FilterReturnObject
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.ui.auction.listingv2.contract.AuctionV2Contract
import sg.talbenia.dealers.ui.auction.listingv2.presenter.AuctionV2Presenter

/**
 * A list page of the auction presenter. The presenter's listener leaves the auction service with the
 * page's view, so no list reaches a page that is gone. The bidding-card, accept/reject and filter
 * suggestion answers are for other views of the presenter and change nothing on a list.
 */
abstract class AuctionListFragment : BaseFragment(), AuctionV2Contract.View {

    @JvmField
    var swipeToRefresh: SwipeRefreshLayout? = null
    @JvmField
    var auctionListView: RecyclerView? = null

    protected var presenter: AuctionV2Presenter? = null

    override fun onDestroyView() {
        presenter?.removeAuctionListener()
        super.onDestroyView()
    }

    override fun maxBid(liveAuction: BaseThAuction) {}
    override fun placePrefix(liveAuction: BaseThAuction) {}
    override fun removeMaxBid() {}
    override fun showMaxBidError(error: String) {}
    override fun onAcceptBidSucceeded(liveAuction: LiveAuctionData) {}
    override fun onAcceptBidFailed(exception: Throwable) {}
    override fun onRejectBidSucceeded(liveAuction: LiveAuctionData) {}
    override fun onRejectBidFailed(exception: Throwable) {}
    override fun suggestListForFilter(filterSuggest: List<FilterReturnObject>) {}
    override fun suggestListForFilterPreview(filterSuggest: List<FilterReturnObject>) {}
    override fun suggestListForFilterError(error: String) {}
    override fun suggestListForFilterErrorPreview(error: String) {}
}
