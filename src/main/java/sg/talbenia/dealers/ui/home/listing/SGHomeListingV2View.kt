/*
 * Extends HomeListingView by splitting the empty state according to partner access and by applying
 * live bid events to the listed rows. The host calls onResumeView and onPauseView to register with
 * and unregister from the default EventBus. Both methods check registration first, so a repeated
 * call neither registers twice nor fails.
 */
package sg.talbenia.dealers.ui.home.listing

import android.content.Context
import android.util.AttributeSet
import android.view.View

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.ui.partner.view.PartnerEmptyView

/**
 * The Singapore home list: the home listing, kept up to date by live bids while the home tab is
 * resumed, and showing the partner empty view to a user without access to the auctions.
 */
open class SGHomeListingV2View : HomeListingView {

    @JvmField var partnerEmptyView: PartnerEmptyView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun showEmptyState() {
        // With access, the partner view is hidden and the normal empty view is shown. Without
        // access, the rows are cleared and the normal empty view stays hidden, so only the partner
        // view appears.
        if (Permissions.allowedToPartnerAndDealersAuctions()) {
            partnerEmptyView?.showOrHide(false)
            super.showEmptyState()
        } else {
            listingAdapter.clear()
            showMoreBtn?.visibility = View.GONE
            emptyView?.visibility = View.GONE
            partnerEmptyView?.showOrHide(true)
        }
    }

    override fun hideEmptyState() {
        super.hideEmptyState()
        // The partner view is hidden whenever rows exist, whatever the user's access.
        partnerEmptyView?.showOrHide(false)
    }

    fun onResumeView() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    fun onPauseView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Applies each bid to the listed auction it belongs to and redraws that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAuctionChanges(liveBidsEvent: LiveBidsEvent) {
        // Each bid is checked against every row by auction id, so one bid updates every row
        // showing that auction, and bids for auctions not in the list are dropped. MAIN thread
        // mode lets this code change the adapter directly.
        liveBidsEvent.liveBids.data?.forEach { bid ->
            listingAdapter.adapterItems.forEachIndexed { position, item ->
                if (item.liveAuction?.auctionId == bid.auctionId) {
                    item.liveAuction?.updateLiveBid(bid)
                    fastAdapter.notifyAdapterItemChanged(position)
                }
            }
        }
    }
}
