/*
 * Lists live offline auctions with swipe-to-refresh, loading pages through OfflinePresenter and
 * putting the auctions it calls back with into a FastItemAdapter. Live-bid events from EventBus
 * either patch matching rows and redraw them by position, or schedule a full reload when an
 * auction has ended or a preview bid turns active. Every reload and row redraw goes through a
 * Handler that holds the fragment weakly, and its queue is cleared in onDestroy. The adapter and
 * presenter are created in init, so until then every call made through them with ?. does nothing.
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
import sg.talbenia.dealers.ui.offline.listing.event.GoToOfflinePreViewEvent
import sg.talbenia.dealers.utils.DialogUtil

@EFragment(R.layout.common_auction_list_fragment)
open class OfflineLiveListingFragment : BaseFragment(), SimpleFragmentInterface, OfflineContract.View {

    /**
     * View fields stay null until AndroidAnnotations binds the layout, so every use goes through
     * ?.
     */
    @JvmField
    @ViewById(R.id.empty_bookings)
    var emptyViewText: TextView? = null

    @JvmField
    @ViewById(R.id.empty_bookings_image)
    var emptyViewImage: ImageView? = null

    @JvmField
    @ViewById(R.id.empty_car_message)
    var emptyMessageText: TextView? = null

    @JvmField
    @ViewById(R.id.to_list)
    var toListAction: TextView? = null

    @JvmField
    @ViewById(R.id.empty_view)
    var emptyViewContainer: View? = null

    @JvmField
    @ViewById(R.id.frame_layout)
    var frameLayout: FrameLayout? = null

    @JvmField
    @ViewById(R.id.frame_image)
    var frameImage: FrameLayout? = null

    @JvmField
    @ViewById(R.id.empty_image)
    var emptyImage: ImageView? = null

    @JvmField
    @ViewById(R.id.auction_list)
    var auctionListView: RecyclerView? = null

    @JvmField
    @ViewById(R.id.swipe_to_refresh)
    var swipeToRefresh: SwipeRefreshLayout? = null

    var auctionItems: ArrayList<OfflineAuctionListItem> = ArrayList()

    private var dialog: AuctionV2Dialog? = null
    /**
     * getTitle returns this value, so it is empty unless a caller sets it.
     */
    var name: String = ""

    /**
     * Handler() with no argument binds to the looper of the thread that creates the fragment, and
     * the messages it handles touch views and the adapter.
     */
    private val mHandler: Handler = ActionHandler(this)
    /**
     * One instance is shared by every list item that createAuctionListItem builds.
     */
    private val mItemInterface = ItemInterface(this)


    // An ended auction triggers a full reload; otherwise matching items are updated in place.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveBidsEvent(liveBidsEvent: LiveBidsEvent) {
        // Runs on the main thread, the same thread that clears and re-adds adapter items; row
        // redraws are still posted to mHandler.
        val relatedBids = liveBidsEvent.liveBids.data?.filter { bid ->
            bid.statusName == "auctions-ended"
        }

        // A null data list also lands here, and then crossBids is null too, so the method returns.
        if (relatedBids.isNullOrEmpty()) {
            // Keeps only bids whose auctionId matches some row already in the adapter.
            val crossBids = liveBidsEvent.liveBids.data?.filter { bid ->
                offlineLiveAdapter?.adapterItems?.any { it.liveAuction?.auctionId == bid.auctionId } == true
            }

            if (crossBids.isNullOrEmpty()) {
                return
            } else {
                // Each match sends its own NOTIFY_DATA message, so two bids for the same auction
                // redraw that row twice.
                crossBids.forEach { bid ->
                    offlineLiveAdapter?.adapterItems?.forEach { item ->
                        if (item.liveAuction?.auctionId == bid.auctionId) {
                            item.liveAuction?.updateLiveBid(bid)
                            val message = Message()
                            message.what = NOTIFY_DATA
                            message.obj = offlineLiveAdapter?.getAdapterPosition(item)
                            mHandler.sendMessage(message)
                        }
                    }
                }
            }
        } else {
            // Several ended events within a second collapse into one reload. Events at 0 ms and
            // 400 ms queue reloads for 1000 ms and 1400 ms, and the first one to run removes the
            // second.
            mHandler.sendEmptyMessageDelayed(REFRESH_DATA, DELAY_TIME)
        }
    }

    /**
     * For a position past the end, for example 5 when three rows exist, it redraws the whole list
     * instead of one row.
     */
    private fun notifyAuctionItem(notifyPosition: Int) {
        offlineLiveAdapter?.let {
            if (it.adapterItemCount > notifyPosition) {
                it.notifyItemChanged(notifyPosition)
            } else {
                it.notifyAdapterDataSetChanged()
            }
        }
    }

    @AfterViews
    fun init() {
        // init can run again when the view is recreated, so the check keeps the fragment from
        // registering twice. It is unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        emptyViewText?.text = resources.getString(R.string.auction_offline_live_empty_list_message)
        emptyMessageText?.text = resources.getString(R.string.auction_offline_completed_empty_list_message)
        emptyMessageText?.visibility = View.VISIBLE

        emptyViewImage?.let {
            it.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.now_preview_marketplace))
        }

        toListAction?.visibility = View.VISIBLE
        toListAction?.setText(R.string.go_to_preview)
        toListAction?.setOnClickListener {
            EventBus.getDefault().post(GoToOfflinePreViewEvent())
        }

        dialog = AuctionV2Dialog(requireContext())
        // Each init builds a new, empty adapter, and onResume then refills it from the network.
        offlineLiveAdapter = FastItemAdapter()

        val layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false)

        layoutManager.isMeasurementCacheEnabled = false
        // A pull refresh reloads at once, and handling it also removes any delayed reload still
        // queued.
        swipeToRefresh?.setOnRefreshListener { mHandler.sendEmptyMessage(REFRESH_DATA) }
        auctionListView?.layoutManager = layoutManager
        auctionListView?.setHasFixedSize(true)
        auctionListView?.adapter = offlineLiveAdapter
        // With no item animator, notifyItemChanged redraws a row without the default change
        // animation.
        auctionListView?.setItemAnimator(null)
        // The presenter is created last and gets this fragment as its view, so its callbacks land
        // in the methods below.
        offlinePresenter = OfflinePresenter(this)
    }

    private var offlinePresenter: OfflinePresenter? = null
    private var offlineLiveAdapter : FastItemAdapter<OfflineAuctionListItem>? = null

    override fun onResume() {
        super.onResume()
        // Every resume redraws all rows and then fetches the list again.
        offlineLiveAdapter?.notifyAdapterDataSetChanged()
        goRequestNetwork()
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getTitle(): String {
        return name
    }

    fun toggleEmptyView(shouldShow: Boolean) {
        if (shouldShow) {
            emptyImage?.setImageResource(R.drawable.no_image_market_place)
            emptyViewContainer?.visibility = View.VISIBLE
            auctionListView?.visibility = View.GONE
        } else {
            emptyViewContainer?.visibility = View.GONE
            auctionListView?.visibility = View.VISIBLE
        }
    }

    override fun onQueryUpdate(popularCategory: String) {}

    override fun onLiveAuctionsReceived(liveAuctions: ArrayList<LiveAuctionData>, lastPage: Int, totalPages: Int) {
        // Callbacks can arrive after the fragment is detached, when getString and requireContext
        // would fail.
        if (!isAdded) return

        swipeToRefresh?.isRefreshing = false
        // auctionItems holds only the items from this response; the empty view reflects every
        // row in the adapter.
        auctionItems.clear()

        // A lastPage of 1 or less replaces the list. Higher pages, for example 2, are appended to
        // the rows already shown.
        if (lastPage <= 1) {
            offlineLiveAdapter?.clear()
        }

        liveAuctions.forEach {
            // Auctions already in an ended status are left out of the list.
            if (!it.isEndedStatus)
                auctionItems.add(createAuctionListItem(it))
        }

        offlineLiveAdapter?.add(auctionItems)
        // The empty view appears only when the adapter holds no rows at all.
        toggleEmptyView((offlineLiveAdapter?.adapterItemCount ?: 0) == 0)
    }

    override fun onAuctionsFetchFailed(message: String?) {
        if (!isAdded) return

        swipeToRefresh?.isRefreshing = false
        // The spinner stops first, so a failed refresh does not leave it running behind the
        // dialog.
        DialogUtil.showErrorDialog(requireContext(), message)
    }

    fun createAuctionListItem(newLiveAuction: LiveAuctionData): OfflineAuctionListItem {
        return OfflineAuctionListItem().apply {
            auctionTimeStatusTitle = getString(R.string.my_cars_auction_ending_time_status_message)
            liveAuction = newLiveAuction
            priceLabel = getString(R.string.auction_item_current_price_label)
            startingPriceLabel = getString(R.string.auction_item_starting_price_label)
            showCurrentPrice = true
            showTap = false
            // This replaces the title set above: ended auctions get the ended message and all
            // others the ending-time message.
            auctionTimeStatusTitle = if (liveAuction?.isEndedStatus == true)
                getString(R.string.my_cars_auction_ended_time_status_message) else getString(R.string.my_cars_auction_ending_time_status_message)
            itemInterface = mItemInterface
        }
    }

    /**
     * These results answer the getRelatedAuctions call that onMorePressed makes while it opens the
     * dialog.
     */
    override fun onRelatedAuctionsChanged(auctionId: String, relatedAuctions: MutableList<RelatedAuction>) {
        dialog?.updateRelatedAuctions(auctionId, relatedAuctions)
    }

    override fun onError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onShow() {}

    /**
     * Uses the same one-second delay as event-driven reloads, so it merges with any of them
     * already queued.
     */
    override fun onRefresh() {
        mHandler.sendEmptyMessageDelayed(REFRESH_DATA, DELAY_TIME)
    }

    private fun goRequestNetwork() {
        offlinePresenter?.fetchOfflineLiveAuctions()
    }

    /**
     * The spinner started here stops in onLiveAuctionsReceived or in onAuctionsFetchFailed.
     */
    fun refresh() {
        swipeToRefresh?.isRefreshing = true
        goRequestNetwork()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)

        // Clears queued reloads and row redraws, so none of them runs after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun notifyAuctionList(auctionListNotifyEvent: AuctionListNotifyEvent) {
        offlineLiveAdapter?.notifyAdapterDataSetChanged()
    }

    override fun refreshData() {}

    /**
     * Runs on a background thread and only posts to mHandler, which moves the reload onto the
     * handler's looper.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    open fun refreshList(refreshListEvent: RefreshOfflinePreviewListingEvent) {
        refreshListEvent.liveBids?.let {
            val changedBids = it.filter { bid ->
                bid.statusName == "auctions-active"
            }

            if (changedBids.isNotEmpty()) {
                mHandler.sendEmptyMessageDelayed(REFRESH_DATA, DELAY_TIME)
            }
        }
    }

    companion object {
        /**
         * Delay in milliseconds before a reload that an event, or onRefresh, asks for.
         */
        const val DELAY_TIME: Long = 1000
        const val REFRESH_DATA = 100
        const val NOTIFY_DATA = 101

        /**
         * Holds the fragment weakly, so queued messages do not keep a destroyed fragment alive. If
         * it has been collected, the message does nothing.
         */
        private class ActionHandler(fragment: OfflineLiveListingFragment) : Handler() {
            private val mFragment: WeakReference<OfflineLiveListingFragment> = WeakReference(fragment)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                when (msg.what) {
                    REFRESH_DATA -> {
                        // Drops any other pending reloads, so a burst of requests leads to a
                        // single fetch.
                        removeMessages(REFRESH_DATA)
                        mFragment.get()?.refresh()
                    }
                    NOTIFY_DATA -> {
                        // msg.obj carries the adapter position that liveBidsEvent put there.
                        mFragment.get()?.notifyAuctionItem(msg.obj as Int)
                    }
                    else -> {
                    }
                }
            }
        }

        /**
         * Item callbacks reach the fragment through a weak reference and do nothing once it is
         * gone.
         */
        private class ItemInterface(fragment: OfflineLiveListingFragment) : OfflineAuctionListItem.ItemInterface {
            private val mFragment: WeakReference<OfflineLiveListingFragment> = WeakReference(fragment)

            override fun onMorePressed(offlineAuctionListItem: OfflineAuctionListItem) {
                offlineAuctionListItem.liveAuction?.let {
                    mFragment.get()?.apply {
                        // Starts loading related auctions and shows the history dialog, which
                        // onRelatedAuctionsChanged updates once the results arrive.
                        offlinePresenter?.getRelatedAuctions(it.auctionId)
                        dialog?.showHistory(it)
                    }
                }
            }

            override fun toDetail(offlineAuctionListItem: OfflineAuctionListItem) {
                mFragment.get()?.run {
                    // Without this permission, tapping an item opens nothing.
                    if (Permissions.allowedToLoadGlobalAuctionDetail()) {
                        AuctionThDetailActivity_.intent(context).auctionId(offlineAuctionListItem.liveAuction?.auctionId).isOwnAuction(false)
                                .start()
                                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
                    }
                }
            }
        }
    }
}
