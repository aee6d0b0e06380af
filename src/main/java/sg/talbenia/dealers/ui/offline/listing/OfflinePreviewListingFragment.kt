/*
 * Shows offline auctions in preview status as a swipe-to-refresh list with an empty-state view.
 * init wires the views, adapter, refresh listener and presenter, and onResume and refresh ask the
 * presenter for the preview page. The result comes back through onLiveAuctionsReceived, which
 * drops ended auctions, fills the adapter and switches between list and empty view. EventBus
 * events about live bids schedule a delayed refresh through a Handler that merges repeated
 * requests into one. Item callbacks load related auctions into a dialog or open the detail screen,
 * and both the Handler and the item callback hold the fragment only weakly.
 */
package sg.talbenia.dealers.ui.offline.listing

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mikepenz.fastadapter.adapters.FastItemAdapter

import java.lang.ref.WeakReference

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import org.androidannotations.annotations.ViewById
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.models.events.AuctionListNotifyEvent
import sg.talbenia.dealers.models.events.RefreshOfflinePreviewListingEvent
import sg.talbenia.dealers.network.v2.auction.AuctionV2Dialog
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.network.v2.auction.RelatedAuction
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.ui.auction.detailv2.th.AuctionThDetailActivity_
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface
import sg.talbenia.dealers.utils.DialogUtil

/**
 * The class is open because AndroidAnnotations generates a subclass that injects the views, the
 * argument and the layout.
 */
@EFragment(R.layout.fragment_offline_preview_listing)
open class OfflinePreviewListingFragment : BaseFragment(), SimpleFragmentInterface, OfflineContract.View {
    /**
     * Injected from the fragment arguments and returned by getTitle.
     */
    @set:FragmentArg
    var name: String = ""
    /**
     * Scratch list rebuilt on every response; it holds only the latest batch, while the adapter
     * holds everything shown.
     */
    var auctionItems = ArrayList<OfflineAuctionListItem>()

    @JvmField
    @ViewById(R.id.swipe_to_refresh)
    var swipeToRefresh: SwipeRefreshLayout? = null

    @JvmField
    @ViewById(R.id.frame_layout)
    var frameLayout: FrameLayout? = null

    @JvmField
    @ViewById(R.id.empty_view_container)
    var emptyViewContainer: View? = null

    @JvmField
    @ViewById(R.id.empty_view_image)
    var emptyViewImage: ImageView? = null

    @JvmField
    @ViewById(R.id.empty_view_message)
    var emptyViewText: TextView? = null

    @JvmField
    @ViewById(R.id.empty_message_text)
    var emptyMessageText: TextView? = null

    @JvmField
    @ViewById(R.id.to_list)
    var toListAction: TextView? = null

    /**
     * Null until init runs, which is why every use goes through a safe call.
     */
    private var offlinePreviewAdapter: FastItemAdapter<OfflineAuctionListItem>? = null

    @JvmField
    @ViewById(R.id.frame_image)
    var frameImage: FrameLayout? = null

    @JvmField
    @ViewById(R.id.empty_image)
    var emptyImage: ImageView? = null

    @JvmField
    @ViewById
    var auctionListView: RecyclerView? = null

    /**
     * Created last in init; while it is null, goRequestNetwork does nothing.
     */
    private var offlinePresenter: OfflinePresenter? = null
    private var dialog: AuctionV2Dialog? = null

    /**
     * Page number of the most recent response.
     */
    private var currentPage = 0

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * delayed refreshes run on that thread.
     */
    private val mHandler: Handler = ActionHandler(this)
    /**
     * One instance is shared by every list item.
     */
    private val mItemInterface: OfflineAuctionListItem.ItemInterface = ItemInterface(this)

    @AfterViews
    fun init() {
        // The check prevents a second registration when init runs again for a recreated view,
        // because EventBus throws on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        emptyViewText?.text = getString(R.string.auction_pending_empty_list_message)
        emptyMessageText?.text = getString(R.string.auction_pending_empty_message)
        emptyMessageText?.visibility = View.VISIBLE
        emptyViewImage?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.now_preview_marketplace))
        toListAction?.visibility = View.GONE

        dialog = AuctionV2Dialog(requireContext())

        offlinePreviewAdapter = FastItemAdapter()

        auctionListView?.apply {
            // Measurement caching is off, so items are measured again on each layout pass.
            val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(auctionListView?.context, RecyclerView.VERTICAL, false).also {
                it.isMeasurementCacheEnabled = false
            }
            layoutManager = linearLayoutManager
            adapter = offlinePreviewAdapter
            // Without an animator, whole-list notifications redraw items without change
            // animations.
            itemAnimator = null
        }

        swipeToRefresh?.setOnRefreshListener {
            refresh()
        }

        offlinePresenter = OfflinePresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds the items already shown before the fresh fetch replaces them.
        offlinePreviewAdapter?.notifyAdapterDataSetChanged()
        goRequestNetwork()
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getTitle(): String {
        return name
    }

    override fun onShow() {
    }

    fun toggleEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            emptyImage?.setImageResource(R.drawable.no_car_in_pending)
            emptyViewContainer?.visibility = View.VISIBLE
            auctionListView?.visibility = View.GONE
        } else {
            emptyViewContainer?.visibility = View.GONE
            auctionListView?.visibility = View.VISIBLE
        }
    }

    override fun onLiveAuctionsReceived(auctions: ArrayList<LiveAuctionData>, page: Int, totalPages: Int) {
        // Responses can arrive after the fragment is detached, and getString or requireContext
        // would then throw.
        if (!isAdded) return

        swipeToRefresh?.isRefreshing = false

        auctionItems.clear()

        this.currentPage = page

        // Page 0 or 1 clears the list and a higher page appends; the presenter always requests
        // page 0, so each response replaces the whole list.
        if (page <= 1) {
            offlinePreviewAdapter?.clear()
        }

        for (auction in auctions) {
            // Ended auctions are never added, so a response of three auctions with one ended shows
            // two rows.
            if (!auction.isEndedStatus) {
                auctionItems.add(createAuctionListItem(auction))
            }
        }

        offlinePreviewAdapter?.add(auctionItems)

        // Counts the adapter, not this batch; if every auction in a page-0 response has ended, the
        // count is 0 and the empty view appears.
        toggleEmptyView((offlinePreviewAdapter?.adapterItemCount ?: 0) == 0)
    }

    override fun onAuctionsFetchFailed(message: String?) {
        if (!isAdded) return

        // Stops the spinner on failure as well, so a failed pull-to-refresh does not keep
        // spinning.
        swipeToRefresh?.isRefreshing = false

        DialogUtil.showErrorDialog(requireContext(), message)
    }

    fun createAuctionListItem(newLiveAuction: LiveAuctionData): OfflineAuctionListItem {
        val auctionListItem = OfflineAuctionListItem()

        auctionListItem.auctionTimeStatusTitle = getString(R.string.my_cars_auction_ending_time_status_message)

        auctionListItem.liveAuction = newLiveAuction
        auctionListItem.priceLabel = getString(R.string.auction_item_current_price_label)
        auctionListItem.startingPriceLabel = getString(R.string.auction_item_starting_price_label)
        auctionListItem.showCurrentPrice = true
        auctionListItem.showTap = false

        // Replaces the title set above according to the auction's ended status.
        auctionListItem.auctionTimeStatusTitle =
            if (auctionListItem.liveAuction != null && auctionListItem.liveAuction!!.isEndedStatus) getString(R.string.my_cars_auction_ended_time_status_message) else getString(R.string.my_cars_auction_ending_time_status_message)
        auctionListItem.itemInterface = mItemInterface

        return auctionListItem
    }

    override fun onRelatedAuctionsChanged(auctionId: String, relatedAuctions: MutableList<RelatedAuction>) {
        // The auction id is passed along with the list so the dialog knows which auction the list
        // belongs to.
        dialog?.updateRelatedAuctions(auctionId, relatedAuctions)
    }

    override fun onError(message: String) {
        // context may be null here when the fragment is detached.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onRefresh() {
        refresh()
    }

    override fun onQueryUpdate(popularCategory: String) {
    }

    override fun refreshData() {
    }

    private fun goRequestNetwork() {
        offlinePresenter?.fetchOfflinePreviewAuctions()
    }

    fun refresh() {
        // The spinner is cleared again by whichever response callback runs next.
        swipeToRefresh?.isRefreshing = true
        goRequestNetwork()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping queued messages keeps a delayed refresh from running after destruction.
        mHandler.removeCallbacksAndMessages(null)
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    // Refresh when an auction shown in the list has left the preview status
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveBidsEvent(liveBidsEvent: LiveBidsEvent) {
        // Keeps bids for auctions currently listed whose status is no longer "auctions-preview";
        // for example, a listed auction that moves to live matches, and a bid for an unlisted
        // auction does not.
        val newBids = liveBidsEvent.liveBids.data?.filter {
            it.statusName != "auctions-preview" && offlinePreviewAdapter?.adapterItems?.any { oldItem -> oldItem.liveAuction?.auctionId == it.auctionId } == true
        }

        // The refresh is delayed by DELAY_TIME, which is 1000 ms.
        if (!newBids.isNullOrEmpty()) mHandler.sendEmptyMessageDelayed(REFRESH_DATA, DELAY_TIME)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyAuctionList(auctionListNotifyEvent: AuctionListNotifyEvent) {
        offlinePreviewAdapter?.notifyAdapterDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun refreshList(refreshListEvent: RefreshOfflinePreviewListingEvent) {
        // Runs on a background thread and only posts to the Handler, so the refresh itself runs on
        // the Handler's thread; it fires when any bid in the event still has preview status.
        if (refreshListEvent.liveBids?.any { it.statusName == "auctions-preview" } == true) mHandler.sendEmptyMessageDelayed(REFRESH_DATA, DELAY_TIME)
    }

    /**
     * The weak reference lets a pending message outlive the fragment without keeping it in memory,
     * and a cleared reference makes the message do nothing.
     */
    private class ActionHandler(fragment: OfflinePreviewListingFragment) : Handler() {
        private var mFragment: WeakReference<OfflinePreviewListingFragment>

        init {
            mFragment = WeakReference<OfflinePreviewListingFragment>(fragment)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == REFRESH_DATA) {
                // Removing the remaining REFRESH_DATA messages merges a burst into one refresh:
                // three events within a second cause one refresh when the first delay expires, and
                // the other two are discarded.
                removeMessages(REFRESH_DATA)

                mFragment.get()?.refresh()
            }
        }
    }

    /**
     * Holds the fragment weakly, so items kept by the adapter do not keep a destroyed fragment
     * alive.
     */
    private class ItemInterface(fragment: OfflinePreviewListingFragment) : OfflineAuctionListItem.ItemInterface {
        private var mFragment: WeakReference<OfflinePreviewListingFragment>

        init {
            mFragment = WeakReference<OfflinePreviewListingFragment>(fragment)
        }

        override fun onMorePressed(offlineAuctionListItem: OfflineAuctionListItem) {
            offlineAuctionListItem.liveAuction?.let {
                // The request is sent before the dialog opens; cached results may reach the dialog
                // at once, and fresh ones arrive later through onRelatedAuctionsChanged.
                mFragment.get()?.offlinePresenter?.getRelatedAuctions(it.auctionId)
                mFragment.get()?.dialog?.showHistory(it)
            }
        }

        override fun toDetail(offlineAuctionListItem: OfflineAuctionListItem) {
            // Without this permission a tap on the item does nothing.
            if (Permissions.allowedToLoadGlobalAuctionDetail()) {
                mFragment.get()?.let {
                    // The status passed is always "auctions-preview" and the auction is never
                    // marked as the user's own.
                    AuctionThDetailActivity_.intent(it.context)
                        .auctionId(offlineAuctionListItem.liveAuction?.auctionId)
                        .auctionStatus("auctions-preview")
                        .isOwnAuction(false)
                        .start()
                        .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
                }
            }
        }
    }

    companion object {
        /**
         * Message code the Handler recognises, and the delay in milliseconds before a refresh
         * runs.
         */
        const val REFRESH_DATA: Int = 100
        const val DELAY_TIME: Long = 1000L
    }
}
