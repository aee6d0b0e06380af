package sg.talbenia.dealers.ui.auction.listingv2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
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
    @JvmField
    var emptyViewContainer: View? = null
    @JvmField
    var emptyViewText: TextView? = null
    @JvmField
    var emptyMessageText: TextView? = null
    @JvmField
    var toListAction: TextView? = null
    @JvmField
    var emptyViewImage: ImageView? = null
    @JvmField
    var searchContainer: LinearLayout? = null
    @JvmField
    var biddingExtendedView: TextView? = null
    @JvmField
    var tabLayout: TabLayout? = null

    protected var presenter: AuctionV2Presenter? = null

    /** The tab title of a page that is a tab; with it, getFragment and onShow serve a SimpleFragmentInterface subclass. */
    var name: String = ""

    fun getFragment(): Fragment = this

    fun getTitle(): String = name

    fun onShow() {}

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
