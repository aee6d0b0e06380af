/*
 * Shows a partner's auctions in a pull-to-refresh list: two header rows, then one row per auction.
 * Fetches go through PartnerPresenter with the current make, model, group id and sort, and results
 * arrive in onAuctionsReceived, which either rebuilds the list or merges into it. EventBus events
 * for live bids, listing refreshes and partner searches change this state. Refreshes and per-row
 * redraws are queued on a Handler that holds the activity only weakly. While the list scrolls, a
 * search bar pinned at the top trades its text, focus and sort with the header row at position 1.
 */
package sg.talbenia.dealers.ui.partner.listing

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.event.AuctionSearchEvent
import sg.talbenia.components.view.CommonToast
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.events.RefreshOnlineListingEvent
import sg.talbenia.dealers.models.objects.PartnerStoreFronts
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.network.v2.event.LiveBidsEvent
import sg.talbenia.dealers.services.v2.AuctionService
import sg.talbenia.dealers.trackevent.GenieEventTrack
import sg.talbenia.dealers.trackevent.GenieEventTrackHelper
import sg.talbenia.dealers.ui.auction.search.AuctionSearchView
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.DialogUtil
import sg.talbenia.dealers.utils.FavouriteToast
import sg.talbenia.dealers.utils.IntentUtil

/**
 * View side of PartnerContract, also receiving follow and unfollow requests from FavouriteToast.
 */
open class PartnerAuctionsActivity : BaseActivity(), PartnerContract.View, FavouriteToast.FollowAndUnFollowInterface {

    /**
     * Text of the in-list search header, captured before each fetch and copied into newly built
     * headers so typed text survives a list rebuild.
     */
    private var searchMessage: String? = null
    @BindView(R.id.swipe_to_refresh)
    @JvmField
    var swipeToRefresh: SwipeRefreshLayout? = null
    @BindView(R.id.recycler_partner_auctions)
    @JvmField
    var recyclerPartnerAuctions: RecyclerView? = null
    @BindView(R.id.empty_view)
    @JvmField
    var emptyView: View? = null
    @BindView(R.id.empty_view_text)
    @JvmField
    var emptyViewText: CustomFont? = null
    @BindView(R.id.empty_view_image)
    @JvmField
    var emptyViewImage: ImageView? = null
    @BindView(R.id.empty_view_message)
    @JvmField
    var emptyMessageText: CustomFont? = null
    @BindView(R.id.partner_search)
    @JvmField
    var partnerSearch: AuctionSearchView? = null
    /**
     * Adapter positions 0 and 1 hold header items whose liveAuction is null; auction rows start at
     * position 2.
     */
    private var partnerAuctionsAdapter: FastItemAdapter<PartnerAuctionListItem>? = null
    /**
     * Item whose favourite star was tapped last; updateFollowCountAndUserObjects reads its title
     * and id for the toast.
     */
    private var auctionListItemPartner: PartnerAuctionListItem? = null
    /**
     * Scratch list filled only during a full rebuild in onAuctionsReceived.
     */
    private val auctionItems: ArrayList<PartnerAuctionListItem> = ArrayList()
    /**
     * Auctions from a merge that matched no adapter row; cleared at the start of every result.
     */
    private val newAuctions = ArrayList<LiveAuctionData>()
    private var partnerPresenter: PartnerPresenter? = null
    @JvmField
    var storeFronts: PartnerStoreFronts.StoreFrontsData? = null
    /**
     * When true, the next result rebuilds the list instead of merging. Partner search sets it; a
     * result, onResume and refreshList clear it.
     */
    private var isReload: Boolean = false
    /**
     * Set after a sort change so that the result does not show the "cars available" toast.
     */
    private var isSortBtn = false
    /**
     * Sort key sent with every fetch and copied into header rows.
     */
    private var sort = "title_asc"
    /**
     * Search filters, null until a partner search event sets them; a search can reset them to
     * null.
     */
    private var make: String? = null
    private var model: String? = null
    private var favouriteToast: FavouriteToast? = null

    companion object {
        /**
         * Message codes for mHandler; DELAY_TIME is in milliseconds.
         */
        const val NOTIFY_DATA = 101
        const val REFRESH_DATA = 100
        const val ENDED_REFRESH = 102
        const val DELAY_TIME: Long = 1000

        /**
         * Built with the no-argument Handler, so it runs on the Looper of the thread that creates
         * the activity. The weak reference keeps delayed messages from holding the activity alive,
         * and messages that arrive after it is collected do nothing.
         */
        private class ActionHandler constructor(activity: PartnerAuctionsActivity) : Handler() {
            private val mActivity: WeakReference<PartnerAuctionsActivity> = WeakReference(activity)

            override fun handleMessage(message: Message) {
                super.handleMessage(message)
                when (message.what) {
                    REFRESH_DATA -> {
                        // Drops any other pending REFRESH_DATA so bursts collapse into one fetch.
                        // For example, two events half a second apart queue two delayed refreshes;
                        // the first one to fire removes the second.
                        removeMessages(REFRESH_DATA)
                        mActivity.get()?.refresh()
                    }
                    NOTIFY_DATA ->
                        mActivity.get()?.let {
                            // The return leaves handleMessage; obj carries an adapter position for
                            // NOTIFY_DATA and an auction id for ENDED_REFRESH.
                            return it.notifyAuctionItem(message.obj as Int)
                        }
                    ENDED_REFRESH ->
                        mActivity.get()?.let {
                            return it.endedRefresh(message.obj as Int)
                        }
                    else -> {
                    }
                }
            }
        }
    }

    private val mHandler: Handler = ActionHandler(this)

    /**
     * A position at or past the current item count, for example after rows were removed since the
     * message was queued, falls back to a full redraw.
     */
    private fun notifyAuctionItem(postion: Int) {
        partnerAuctionsAdapter?.let { adapter ->
            if (adapter.adapterItemCount > postion) {
                adapter.notifyItemChanged(postion)
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Removes the first row whose auction id, as a string, equals the given id, and stops there so
     * iteration does not continue over the changed list. With fewer than three items left (headers
     * plus at most one row), it fetches again. For example, headers plus one auction make 3, and
     * removing that auction leaves 2, so refresh runs; this also happens when no row matched.
     */
    private fun endedRefresh(auctionId: Int) {
        partnerAuctionsAdapter?.let { adapter ->
            val adaptor: FastItemAdapter<PartnerAuctionListItem> = adapter

            for (item in adaptor.adapterItems) {
                if (item.liveAuction != null && item.liveAuction?.auctionId == auctionId.toString()) {
                    adaptor.remove(adaptor.getAdapterPosition(item))
                    adaptor.notifyDataSetChanged()
                    break
                }
            }
            if (adaptor.adapterItemCount < 3) {
                refresh()
            }
        }
    }

    /**
     * One callback object shared by every row and header created here.
     */
    private val mItemInterface = ItemInterface(this)

    /**
     * Row callbacks that hold the activity only weakly, so a tap after the activity is collected
     * is ignored.
     */
    private class ItemInterface constructor(activity: PartnerAuctionsActivity) : PartnerAuctionListItem.ItemInterface {
        private val mActivity = WeakReference(activity)

        // Only acts for auctions not flagged auctionEnd, which createAuctionListItem sets for
        // ended rows. It sends a tracking event with group and auction ids, then opens the detail
        // screen.
        override fun toDetail(itemPartner: PartnerAuctionListItem) {
            mActivity.get()?.let { partnerAuctionsActivity ->
                itemPartner.liveAuction?.let { liveAuction ->
                    if (!liveAuction.auctionEnd) {
                        val map = HashMap<String, String?>()
                        map["Company_id"] = partnerAuctionsActivity.storeFronts?.groupId
                        map["Auction_id"] = itemPartner.liveAuction?.auctionId
                        GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_SELLER_STORE_VIEW_AUCTION, null, map)

                        IntentUtil.toV2Detail(partnerAuctionsActivity
                                , itemPartner.liveAuction?.auctionId, null, false, true)
                    }
                }

            }
        }

        // The item is stored before the presenter call so the follow result can show that item's
        // title. A follow also sends an analytics event; an unfollow goes straight to the
        // presenter.
        override fun toFavouriteStatus(itemPartner: PartnerAuctionListItem, isUnFollow: Boolean) {
            mActivity.get()?.let { partnerAuctionsActivity ->
                partnerAuctionsActivity.auctionListItemPartner = itemPartner
                itemPartner.liveAuction?.let { liveAuction ->
                    if (!isUnFollow) {
                        AnalyticsHelper.getInstance().sendRudderTrack("clicked_fav_auction", "partner store", "star icon", liveAuction.auctionId, null)
                        partnerAuctionsActivity.partnerPresenter?.followAuction(liveAuction.auctionId)
                    } else {
                        partnerAuctionsActivity.partnerPresenter?.unFollowAuction(liveAuction.auctionId)
                    }
                }
            }
        }
    }

    /**
     * Main-thread handler for live bid pushes. If any bid in the event has status
     * "auctions-ended", only the ended ones are handled, each queued as ENDED_REFRESH. Otherwise,
     * bids matching a row update it in place. For example, an event with live bid A and ended bid
     * B handles only B.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAuctionChanges(liveBidsEvent: LiveBidsEvent) {
        val listOnWatchBids = liveBidsEvent.liveBids.data
        val endedBidItems = listOnWatchBids?.filter { it.statusName == "auctions-ended" }
        if (endedBidItems == null || endedBidItems.isEmpty()) {
            // Keeps bids whose auctionId matches some row; with no adapter, the elvis default
            // drops them all.
            val updateItems = listOnWatchBids?.filter {
                partnerAuctionsAdapter?.adapterItems?.any { item -> item.liveAuction != null && item.liveAuction?.auctionId == it.auctionId }
                        ?: false
            }

            if (updateItems == null || updateItems.isEmpty()) {
                return
            }
            for (item in updateItems) {
                partnerAuctionsAdapter?.adapterItems?.forEach {
                    if (it.liveAuction != null && it.liveAuction?.auctionId == item.auctionId) {
                        // The data changes here on the main thread; the redraw is queued through
                        // the handler.
                        it.liveAuction?.updateLiveBid(item)

                        // One NOTIFY_DATA per matched row, carrying that row's position at the
                        // time of sending.
                        val msg = Message()
                        msg.what = NOTIFY_DATA
                        msg.obj = partnerAuctionsAdapter?.getAdapterPosition(it)
                        mHandler.sendMessage(msg)
                    }
                }

            }
        } else {
            for (item in endedBidItems) {
                item.auctionId?.let { auctionId ->
                    val msg = Message()
                    msg.what = ENDED_REFRESH
                    // The id is sent as an Int; endedRefresh converts it back to a string to
                    // compare.
                    msg.obj = auctionId.toInt()
                    mHandler.sendMessage(msg)
                }
            }
        }

    }

    /**
     * Runs on a background thread; posting to mHandler moves the refresh onto the handler's
     * thread. Clearing both flags makes the result merge and show the count toast.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun refreshList(refreshListEvent: RefreshOnlineListingEvent) {
        isReload = false
        isSortBtn = false
        mHandler.sendEmptyMessageDelayed(REFRESH_DATA, DELAY_TIME)
    }

    /**
     * Ignores any event whose type is not "partner_search". isReload forces the result to rebuild
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun searchRefreshList(auctionSearchEvent: AuctionSearchEvent) {
        if (auctionSearchEvent.type == "partner_search") {
            isReload = true
            isSortBtn = auctionSearchEvent.isSort
            // For a sort event, a null sort keeps the old key but still schedules a refresh.
            if (auctionSearchEvent.isSort) {
                auctionSearchEvent.sort?.let {
                    sort = it
                    sendEvent(it)
                }
                mHandler.sendEmptyMessageDelayed(REFRESH_DATA, DELAY_TIME)
            } else {
                // Make and model are taken even when null, which clears those filters; the search
                // tracking event is sent only when make is set.
                make = auctionSearchEvent.make
                model = auctionSearchEvent.model
                if (make != null) {
                    val map = HashMap<String, String?>()
                    map["Company_id"] = storeFronts?.groupId
                    map["Search_term"] = "$make $model"
                    GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_SELLER_STORE_SEARCH, null, map)
                }
                mHandler.sendEmptyMessageDelayed(REFRESH_DATA, DELAY_TIME)
            }

        }
    }

    /**
     * Sets up the screen and schedules the first fetch. The isRegistered check stops a repeat call
     * from registering twice.
     */
    fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        toolbar?.let { toolbar ->
            setSupportActionBar(toolbar)
            supportActionBar?.let {
                // show back button on toolbar
                it.setDisplayHomeAsUpEnabled(true)
                // hide actionbar title text
                it.setDisplayShowTitleEnabled(false)
            }
        }
        title?.text = getString(R.string.partner_detail_seller)
        emptyViewText?.text = getString(R.string.partner_empty_title)
        emptyMessageText?.text = getString(R.string.partner_empty_message)
        emptyMessageText?.visibility = View.VISIBLE
        emptyViewImage?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_partner_empty))
        favouriteToast = FavouriteToast(this, this)
        partnerAuctionsAdapter = FastItemAdapter()
        // Presenter for the PARTNER_AUCTION list type, reporting back to this view.
        this.partnerPresenter = PartnerPresenter(AuctionService.ListType.PARTNER_AUCTION, this)

        val linearLayoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false)
        linearLayoutManager.isMeasurementCacheEnabled = false

        // Pull-to-refresh clears isSortBtn so the count toast shows, and leaves isReload as it is.
        swipeToRefresh?.setOnRefreshListener {
            isSortBtn = false
            refresh()
        }
        recyclerPartnerAuctions?.let { recycler ->
            recycler.layoutManager = linearLayoutManager
            recycler.setHasFixedSize(true)
            recycler.adapter = partnerAuctionsAdapter
            // With no item animator, the frequent notifyItemChanged calls from live bids redraw
            // rows without change animations.
            recycler.itemAnimator = null
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Position 1 is the in-list search header. First visible 0 hides the top bar,
                    // and greater than 1 shows it. At exactly 1, the top bar shows when scrolling
                    // down (dy > 0) and hides otherwise. The cast relies on the
                    // LinearLayoutManager set above.
                    val firstItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (firstItemPosition > 1) {
                        setSearchStatus(true)
                    } else if (firstItemPosition == 1) {
                        if (dy > 0) {
                            setSearchStatus(true)
                        } else {
                            setSearchStatus(false)
                        }
                    } else if (firstItemPosition < 1) {
                        setSearchStatus(false)
                    }
                }
            })
        }
        // The first load goes through the delayed REFRESH_DATA path, so it merges with any refresh
        // queued at the same time.
        refreshData()
        partnerSearch?.initView("partner_search", storeFronts?.groupId)
    }

    /**
     * Returning to the screen resets both flags, so the next result merges and shows the count.
     */
    override fun onResume() {
        super.onResume()
        isReload = false
        isSortBtn = false
    }

    /**
     * Moves search state between the pinned top bar and the header at position 1, only when the
     * top bar changes visibility, so repeated scroll calls do nothing. The side being hidden loses
     * its text watcher and the side being shown gains one, so only one of them drives searching.
     * Text is copied across, and focus moves only if the source had it. With text, the cursor goes
     * to its end.
     */
    private fun setSearchStatus(isSearchTop: Boolean) {
        if (isSearchTop) {
            if (partnerSearch?.visibility == View.GONE) {
                partnerSearch?.visibility = View.VISIBLE
                partnerAuctionsAdapter?.adapterItems?.let { adapter ->
                    if (adapter.size > 1) {
                        adapter[1].partnerSellerSearch?.let { search ->
                            search.setRemoveTextWatcher()
                            search.setClearFocus()
                            partnerSearch?.let { top ->
                                top.setSearchFocus(true)
                                top.setAddTextWatcher()
                                val topText = search.autoCompleteTextSearch?.text
                                if (topText.isNullOrEmpty()) {
                                    if (search.isHasFocus) {
                                        top.autoCompleteTextSearch?.let {
                                            it.isFocusable = true
                                            it.requestFocus()
                                        }
                                        top.setHasFocus(true)
                                    }
                                    top.autoCompleteTextSearch?.text?.clear()
                                } else {
                                    top.autoCompleteTextSearch?.setText(search.autoCompleteTextSearch?.text)
                                    if (search.isHasFocus) {
                                        top.autoCompleteTextSearch?.let {
                                            it.isFocusable = true
                                            it.requestFocus()
                                            it.setSelection(search.autoCompleteTextSearch?.text!!.length)
                                        }
                                    } else {
                                        top.setClearFocus()
                                    }
                                }
                            }
                            // The in-list header gives up focus after handing over to the top bar.
                            search.setSearchFocus(false)
                            search.setHasFocus(false)
                            partnerSearch?.partnerSort?.let {
                                // The top bar's sort view takes the sort shown in the in-list
                                // header.
                                it.changeView(search.partnerSort?.sort)
                            }
                        }
                    }
                }
            }
        } else {
            partnerSearch?.let { top ->
                if (top.visibility == View.VISIBLE) {
                    top.visibility = View.GONE
                    top.setRemoveTextWatcher()
                    top.setClearFocus()
                    partnerAuctionsAdapter?.adapterItems?.let { adapter ->
                        if (adapter.size > 1) {
                            adapter[1].partnerSellerSearch?.let { search ->
                                search.setSearchFocus(true)
                                search.setAddTextWatcher()
                                val topText = top.autoCompleteTextSearch?.text
                                if (topText.isNullOrEmpty()) {
                                    if (top.isHasFocus) {
                                        search.autoCompleteTextSearch?.let {
                                            it.isFocusable = true
                                            it.requestFocus()
                                        }
                                        search.setHasFocus(true)
                                    }
                                    search.autoCompleteTextSearch?.text?.clear()
                                } else {
                                    search.autoCompleteTextSearch?.setText(top.autoCompleteTextSearch?.text)
                                    if (top.isHasFocus) {
                                        search.autoCompleteTextSearch?.let {
                                            it.isFocusable = true
                                            it.requestFocus()
                                            it.setSelection(top.autoCompleteTextSearch?.text!!.length)
                                        }
                                    } else {
                                        search.setClearFocus()
                                    }
                                }
                                top.partnerSort?.let {
                                    it.changeView(partnerSearch?.partnerSort?.sort)
                                }
                            }
                        }
                    }
                    // The top bar gives up focus after handing over to the in-list header.
                    top.setSearchFocus(false)
                    top.setHasFocus(false)
                }
            }
        }

    }

    /**
     * The list stays visible even when empty, so the header rows remain; only the empty view is
     * toggled.
     */
    fun toggleEmptyView(isEmpty: Boolean) {
        emptyView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        recyclerPartnerAuctions?.visibility = View.VISIBLE
    }

    /**
     * Shows the spinner, then fetches; the result or error callbacks clear it.
     */
    private fun refresh() {
        swipeToRefresh?.isRefreshing = true
        goRequestNetwork()
    }

    /**
     * Captures the header's current search text before fetching so the rebuilt headers keep it.
     */
    private fun goRequestNetwork() {
        partnerAuctionsAdapter?.adapterItems?.let {
            if (it.size > 1) {
                it[1].partnerSellerSearch?.let { partnerSellerSearch ->
                    searchMessage = partnerSellerSearch.autoCompleteTextSearch?.text.toString()
                }
            }
        }
        partnerPresenter?.fetchPartnerAuctions(make, model, storeFronts?.groupId, sort)
    }

    /**
     * Schedules rather than runs the fetch, so it is de-duplicated with other pending REFRESH_DATA
     * messages.
     */
    private fun refreshData() {
        mHandler.sendEmptyMessageDelayed(REFRESH_DATA, Companion.DELAY_TIME)
    }

    /**
     * isAdapterNotEmpty is true when the adapter has no items. In that case, or when isReload is
     * set, the list is rebuilt: two headers, then every auction not in ended status. Otherwise
     * each auction is merged into the existing rows.
     */
    override fun onAuctionsReceived(auctions: ArrayList<LiveAuctionData>) {
        swipeToRefresh?.isRefreshing = false
        newAuctions.clear()
        var adapterItemCount = 0
        val isAdapterNotEmpty = partnerAuctionsAdapter?.adapterItems?.isEmpty() == true
        if (isAdapterNotEmpty || isReload) {
            isReload = false
            this.auctionItems.clear()
            partnerAuctionsAdapter?.clear()
            partnerAuctionsAdapter?.add(createAuctionListHeader(0))
            partnerAuctionsAdapter?.add(createAuctionListHeader(1))
            for (auction in auctions) {
                if (!auction.isEndedStatus) {
                    auctionItems.add(createAuctionListItem(auction))
                }
            }
            if (auctionItems.size > 0) {
                partnerAuctionsAdapter?.add(auctionItems)
            }
        } else {
            for (auction in auctions) {
                val adapterItems = partnerAuctionsAdapter?.adapterItems
                adapterItems?.let {
                    var index = 0
                    for (item in it) {
                        // The scan stops at the first row with the same id. Reaching the last
                        // index without a match marks the auction as new. Headers never match
                        // because their liveAuction is null.
                        if (item.liveAuction == null || item.liveAuction?.auctionId != auction.auction?.id) {
                            val adapter = partnerAuctionsAdapter?.adapterItems
                            adapterItemCount = adapter?.size ?: 0
                            if (index == adapterItemCount - 1) {
                                newAuctions.add(auction)
                                break
                            }
                        } else {
                            // A matched row is updated in place, and its redraw is queued on the
                            // handler.
                            item.liveAuction?.updateNewAuction(auction.auction)
                            val msg = Message()
                            msg.what = NOTIFY_DATA
                            msg.obj = partnerAuctionsAdapter?.getAdapterPosition(item)
                            mHandler.sendMessage(msg)
                            break
                        }
                        index++
                    }
                }
            }
            if (newAuctions.size > 0) {
                for (newItem in newAuctions) {
                    // Each new auction is inserted at position 2, just below the headers, so a
                    // batch ends up reversed. New X then Y gives Y, X, then the older rows.
                    // Merging neither drops ended auctions nor removes rows missing from the
                    // result.
                    partnerAuctionsAdapter?.add(2, createAuctionListItem(newItem))
                }
            }
        }
        // the first two adapter items are the headers
        val countAuctions = partnerAuctionsAdapter?.adapterItems?.size ?: 0
        // For example, 7 adapter items give "5 cars available"; the toast is skipped after a sort
        // change.
        if (countAuctions > 2 && !isSortBtn) {
            CommonToast.showAuctionsSearch(this, "${countAuctions - 2} cars available", 0)
        }
        // The empty view shows when there are no rows beyond the two headers.
        toggleEmptyView(countAuctions - 2 <= 0)
    }


    /**
     * On failure, the spinner stops and an error dialog shows; the list is left unchanged.
     */
    override fun onAuctionsFetchFailed(message: String?) {
        swipeToRefresh?.isRefreshing = false
        DialogUtil.showErrorDialog(this, message)
    }


    /**
     * Presenter callback after follow or unfollow. It toasts using the item stored by the last
     * star tap, then redraws every row so star states refresh.
     */
    override fun updateFollowCountAndUserObjects(isFollowed: Boolean) {
        auctionListItemPartner?.liveAuction?.let {
            if (!isFollowed) {
                favouriteToast?.showUnFollowToast(it.title, it.auctionId, 0)
            } else {
                favouriteToast?.showFollowToast(it.title, it.auctionId, 0)
            }
        }
        partnerAuctionsAdapter?.notifyDataSetChanged()
    }

    override fun onError(message: String) {
        swipeToRefresh?.isRefreshing = false
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Requests from FavouriteToast go straight to the presenter and leave auctionListItemPartner
     * unchanged.
     */
    override fun followInterface(auctionId: String) {
        partnerPresenter?.followAuction(auctionId)
    }

    override fun unfollowInterface(auctionId: String) {
        partnerPresenter?.unFollowAuction(auctionId)
    }

    /**
     * Builds an auction row. auctionEnd is reset to false, then set true for ended status; ended
     * rows get TIME_END and the ended title, others a countdown. itemIndex 2 marks it as an
     * auction row whatever its position.
     */
    private fun createAuctionListItem(auction: LiveAuctionData): PartnerAuctionListItem {
        val partnerAuction = PartnerAuctionListItem()
        partnerAuction.auctionTimeStatusTitle = getString(R.string.my_cars_auction_ending_time_status_message)
        partnerAuction.liveAuction = auction
        partnerAuction.priceLabel = getString(R.string.auction_item_current_price_label)
        partnerAuction.startingPriceLabel = getString(R.string.auction_item_starting_price_label)
        partnerAuction.showCurrentPrice = true
        partnerAuction.liveAuction?.auctionEnd = false
        partnerAuction.showTap = false
        partnerAuction.dateDisplay = when {
            partnerAuction.liveAuction?.isEndedStatus == true -> {
                partnerAuction.liveAuction?.auctionEnd = true
                PartnerAuctionListItem.DateDisplay.TIME_END
            }
            else -> PartnerAuctionListItem.DateDisplay.COUNTDOWN_TO_END
        }
        partnerAuction.auctionTimeStatusTitle = when {
            partnerAuction.liveAuction?.isEndedStatus == true -> getString(R.string.my_cars_auction_ended_time_status_message)
            else -> getString(R.string.my_cars_auction_ending_time_status_message)
        }
        partnerAuction.itemIndex = 2
        partnerAuction.itemInterface = mItemInterface
        return partnerAuction
    }

    /**
     * Builds a header row. A null liveAuction keeps it out of every id match; index 0 or 1 picks
     * the header kind. Copying searchMessage, storeFronts and sort lets a rebuilt header show the
     * current search state.
     */
    private fun createAuctionListHeader(index: Int): PartnerAuctionListItem {
        val partnerSellerSearch = PartnerAuctionListItem()
        partnerSellerSearch.liveAuction = null
        partnerSellerSearch.itemIndex = index
        partnerSellerSearch.itemInterface = mItemInterface
        partnerSellerSearch.searchMessage = searchMessage
        partnerSellerSearch.storeFrontsData = storeFronts
        partnerSellerSearch.sort = sort
        return partnerSellerSearch
    }

    /**
     * Detaches the presenter listener and unregisters from EventBus. Removing all messages (null
     * token) stops any queued refresh or redraw from running afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        partnerPresenter?.removeAuctionListener()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Sends a sort tracking event. Ascending and descending keys share a label, and any other key
     * maps to the end-time label. The label is used both as the event argument and as
     * Button_label.
     */
    private fun sendEvent(sort: String) {
        val sortTool = when (sort) {
            "title_asc" -> getString(R.string.partner_sort_auction_title)
            "title_desc" -> getString(R.string.partner_sort_auction_title)
            "original_registration_date_desc" -> getString(R.string.partner_sort_red_date)
            "original_registration_date_asc" -> getString(R.string.partner_sort_red_date)
            else -> getString(R.string.partner_sort_end_time)
        }
        val map = HashMap<String, String>()
        map["Button_label"] = sortTool
        GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_SORT, sortTool, map)

    }
}
