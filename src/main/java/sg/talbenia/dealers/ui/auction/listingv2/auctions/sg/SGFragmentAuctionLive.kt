package sg.talbenia.dealers.ui.auction.listingv2.auctions.sg

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.event.AuctionSearchEvent
import sg.talbenia.dealers.models.events.RefreshOnlineListingEvent
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.services.v2.AuctionService
import sg.talbenia.dealers.ui.auction.search.AuctionSearchView
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface
import sg.talbenia.dealers.ui.partner.view.PartnerEmptyView

/**
 * The live auctions of every seller, with make/model search and sort. Bid changes arrive as
 * LiveBidsEvent and redraw their rows; ended auctions leave the list.
 */
open class SGFragmentAuctionLive : SGAuctionListFragment(), SimpleFragmentInterface {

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

    private var sort = "time_end_asc"
    private var make: String? = null
    private var model: String? = null

    override val dropsEndedAuctions = true

    fun init() {
        initList(AuctionService.ListType.LIVE_AUCTION)
        partnerEmptyView?.initView()
        // The bar starts hidden and without its text watcher, as the partner list's search row; this page shows it.
        searchBar?.visibility = View.VISIBLE
        searchBar?.setAddTextWatcher()
        searchBar?.initView("auctions_search")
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

    override fun showEmpty(isEmpty: Boolean) {
        partnerEmptyView?.showOrHide(isEmpty)
    }

    override fun onLiveAuctionsReceived(auctions: ArrayList<LiveAuctionData>, page: Int, totalPages: Int) {
        showAuctions(auctions.filter { !it.isEndedStatus() })
    }

    override fun onRefresh() {
        refresh()
    }
}
