/*
 * Shows the user's own auctions in a RecyclerView whose FastAdapter joins two item adapters:
 * listing rows come first, then a footer that holds the load-more indicator. The lateinit views
 * must be assigned before init() runs, and init() must run before any fetch, because it builds the
 * adapter, presenter and listeners. fetchData starts a fresh listing with a cursor taken from the
 * current time in seconds. Each later page, requested by the endless scroll listener through
 * fetchMoreData, sends the cursor that loadData moved to the last loaded auction's createdAt. The
 * presenter reports back through the IYourAuctionView callbacks, and the isLoading flag keeps
 * requests from overlapping.
 */
package sg.talbenia.dealers.ui.your_auction

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.country.CountryLogic
import sg.talbenia.dealers.custom.EndlessRecyclerOnScrollListener
import sg.talbenia.dealers.models.adapters.LoadMoreItem
import sg.talbenia.dealers.models.adapters.YourListingItem
import sg.talbenia.dealers.models.events.MessageShowEvent
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.services.callPhoneNumber
import sg.talbenia.dealers.ui.upload.auction.UploadActivity_
import sg.talbenia.dealers.utils.DeviceUtil
import sg.talbenia.dealers.utils.IntentUtil

open class YourAuctionListingView : LinearLayout, IYourAuctionView {

    // UI
    lateinit var mAdapter: FastAdapter<IItem<*>>
    lateinit var emptyView: LinearLayout
    @JvmField
    var emptyText: TextView? = null
    lateinit var btnAction: TextView
    @JvmField
    var welcomeMessageText: TextView? = null
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var viewLayoutManager: LinearLayoutManager
    lateinit var noInternetView: RelativeLayout
    lateinit var btnRetry: TextView

    /**
     * When true, the next loadData replaces the rows instead of appending to them; fetchData sets
     * it and loadData clears it after that first replacement.
     */
    private var isClearListing = true
    /**
     * Set when a request starts and cleared only by dismissLoading; while it is true, fetchData
     * and fetchMoreData both return without sending anything.
     */
    private var isLoading = false
    /**
     * Set when a page comes back empty, so paging stops until fetchData resets it.
     */
    private var hasEnded = false
    /**
     * Together with searchKeyword, this holds the last filters given to fetchData, so refresh,
     * retry, paging and restart repeat the same query.
     */
    private var status = ""
    private var searchKeyword = ""

    lateinit var presenter: YourAuctionPresenter

    /**
     * Holds at most one LoadMoreItem, because showLoadMore clears it before adding.
     */
    var footerAdapter = ItemAdapter.items<IItem<*>>()
    var viewAdapter = ItemAdapter.items<YourListingItem>()

    /**
     * Paging cursor passed to the presenter: a fresh fetch sets it to the current epoch seconds as
     * a string, and each loaded page moves it to its last auction's createdAt.
     */
    private var timestamp: String? = null

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle)

    fun init() {
        // viewAdapter is listed first, so listing rows take global positions from 0 upward;
        // updateAuctionListItem and getItemPositionByAuctionId depend on this.
        mAdapter = FastAdapter.with(listOf(viewAdapter, footerAdapter))
        if (Permissions.allowedToCreateAuctions()) {
            btnAction.visibility = View.VISIBLE
        } else {
            btnAction.visibility = View.GONE
        }

        viewLayoutManager = LinearLayoutManager(context)
        with(recyclerView) {
            layoutManager = viewLayoutManager
            adapter = mAdapter
            // scrollListener is a property initializer and is built during construction, so it
            // already exists here even though it is declared at the end of the class.
            addOnScrollListener(scrollListener)
        }

        presenter = YourAuctionPresenter(this)

        // Tapping a listing row opens its detail screen, and footer items are ignored; returning
        // true marks every click as handled.
        mAdapter.onClickListener = { _, _, item, _ ->
            if (item is YourListingItem) {
                IntentUtil.toV2DetailResult(context, item.auctionId, null, true, 1)
            }
            true
        }

        mAdapter.addEventHook(object : ClickEventHook<IItem<*>>() {
            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*>>, item: IItem<*>) {
                if (item is YourListingItem) {
                    val auction = item.auction
                    // A null auction or a null contact number skips the call.
                    auction?.contactNumber?.apply {
                        callPhoneNumber(context, auction.contactNumber)
                    }
                }
            }
        })

        // Refresh and retry both repeat the last search and status.
        swipeRefreshLayout.setOnRefreshListener {
            fetchData(searchKeyword, status)
        }

        btnRetry.setOnClickListener {
            fetchData(searchKeyword, status)
        }

        btnAction.setOnClickListener {
            onCreateAuctionClicked()
        }

        // This decides the final visibility of btnAction, keeping the permission check above.
        if (CountryLogic.getInstance().showHomeScreenWelcomeMessage()) {
            // In welcome mode the action button is hidden whatever the user's permissions are.
            emptyText?.text = context.getString(R.string.welcome_message_title)
            welcomeMessageText?.text = context.getString(R.string.welcome_message_content)
            welcomeMessageText?.visibility = View.VISIBLE
            btnAction.visibility = View.GONE
        } else {
            emptyText?.setText(R.string.no_auctions_home)
            welcomeMessageText?.visibility = View.GONE
            btnAction.visibility = if (Permissions.allowedToCreateAuctions()) View.VISIBLE else View.GONE
        }
    }

    fun fetchData(searchKeyword: String, status: String) {
        // This check runs before the filters are stored, so a call that returns here leaves the
        // previous searchKeyword and status in place.
        if (CountryLogic.getInstance().hideProfileFeatures()) {
            showEmptyState()
            return
        }
        this.searchKeyword = searchKeyword
        this.status = status
        // When offline, the filters are still stored, so retry uses them once the connection
        // returns.
        if (!DeviceUtil.isConnected(context.applicationContext)) {
            showNoInternetState()
            return
        }

        if (!isLoading) {
            noInternetView.visibility = View.GONE
            isClearListing = true
            isLoading = true
            hasEnded = false
            scrollListener.resetPageCount()
            // Milliseconds become whole seconds, for example 1700000000123 becomes "1700000000".
            timestamp = (Calendar.getInstance().timeInMillis / 1000).toString()
            presenter.getYourAuctions(timestamp, searchKeyword, status, true)
        }
    }

    fun fetchMoreData() {
        if (CountryLogic.getInstance().hideProfileFeatures()) {
            showEmptyState()
            return
        }
        // No request is sent while one is running or after an empty page has ended the list.
        if (!isLoading && !hasEnded) {
            isLoading = true
            presenter.getYourAuctions(timestamp, searchKeyword, status, false)
        }
    }

    fun cancelCurrentAuction(auctionId: String?) {
        // Each confirmation dialog passes the id to the presenter only if it is non-empty; a null
        // or empty id makes "yes" do nothing.
        MaterialDialog.Builder(context)
                .title(R.string.confirmation)
                .content(R.string.cancel_auction_confirmation)
                .positiveColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .positiveText(R.string.yes)
                .onPositive { _, _ ->
                    if (!TextUtils.isEmpty(auctionId)) presenter.cancelCurrentAuction(auctionId)
                }
                .negativeColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .negativeText(R.string.no)
                .show()
    }

    fun publishCurrentAuction(auctionId: String?) {
        MaterialDialog.Builder(context)
                .title(R.string.confirmation)
                .content(R.string.publish_auction_confirmation)
                .positiveColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .positiveText(R.string.yes)
                .onPositive { _, _ ->
                    if (!TextUtils.isEmpty(auctionId)) presenter.updateAuctionToPublish(auctionId)
                }
                .negativeColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .negativeText(R.string.no)
                .show()
    }

    fun onRestartAuction(auctionId: String?) {
        MaterialDialog.Builder(context)
                .title(R.string.confirmation)
                .content(R.string.restart_auction_confirmation)
                .positiveColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .positiveText(R.string.yes)
                .onPositive { _, _ ->
                    if (!TextUtils.isEmpty(auctionId)) presenter.restartAuction(auctionId)
                }
                .negativeColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .negativeText(R.string.no)
                .show()
    }

    fun onCreateAuctionClicked() {
        UploadActivity_.intent(context).start().withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    // Events
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        TODO("not implemented")
    }

    override fun showLoading() {
        // These isInitialized checks let presenter callbacks arrive before the views are bound
        // without throwing.
        if (this::swipeRefreshLayout.isInitialized) {
            swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun dismissLoading() {
        // This is the only place that clears isLoading, so the presenter must call it after each
        // request to allow the next one.
        isLoading = false
        if (this::swipeRefreshLayout.isInitialized) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun showEmptyState() {
        if (this::emptyView.isInitialized) {
            emptyView.visibility = View.VISIBLE
        }
    }

    fun hideEmptyState() {
        if (this::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun showNoInternetState() {
        if (this::swipeRefreshLayout.isInitialized) {
            swipeRefreshLayout.isRefreshing = false
        }
        if (this::noInternetView.isInitialized) {
            noInternetView.visibility = View.VISIBLE
        }
        // Listing rows are removed while the footer is left as it is.
        viewAdapter.clear()
    }

    /**
     * Example: after fetchData, a page of 3 auctions clears the rows, adds 3 and sets timestamp to
     * the third one's createdAt; a later empty page sets hasEnded. Null auctions are still added
     * as rows, and a null last auction sets timestamp to null.
     */
    override fun loadData(auctionList: MutableList<out Auction?>) {
        if (isClearListing) {
            isClearListing = false
            viewAdapter.clear()
        }
        if (auctionList.isNotEmpty()) {
            for (i in 0 until auctionList.size) {
                viewAdapter.add(YourListingItem(auctionList[i]))
                if (i == auctionList.size - 1) {
                    timestamp = auctionList[i]?.createdAt
                }
            }
        } else {
            hasEnded = true
        }

        mAdapter.notifyAdapterDataSetChanged()

        // itemCount includes the footer, so a visible LoadMoreItem also hides the empty state.
        if (mAdapter.itemCount == 0) {
            showEmptyState()
        } else {
            hideEmptyState()
        }
    }

    override fun onRestartAuctionSuccess() {
        // The second fetchData is skipped whenever the first one started a request, because
        // isLoading is still true.
        fetchData(searchKeyword, status)
        recyclerView.smoothScrollToPosition(0)
        fetchData(searchKeyword, status)
    }

    override fun onCancelAuctionSuccess(message: String) {
        // Clears the loading flag and spinner, then posts the message on the default EventBus for
        // its subscribers to show.
        dismissLoading()
        EventBus.getDefault().post(MessageShowEvent(message))
    }

    override fun onPublishAuctionSuccess(message: String) {
        dismissLoading()
        EventBus.getDefault().post(MessageShowEvent(message))
    }

    override fun updateAuctionListItem(pos: Int, auction: Auction?) {
        // pos is a global adapter position; it matches the viewAdapter index because listing rows
        // come first.
        if (pos < mAdapter.itemCount) {
            viewAdapter.set(pos, YourListingItem(auction))
            mAdapter.notifyAdapterItemChanged(pos)
        }
    }

    fun requestAuctionItem(auctionId: String) {
        presenter.getAuctionDetail(auctionId)
    }

    override fun updateAuctionListItem(auctionId: String?, auction: Auction?) {
        auctionId?.let {
            // A null id or an id with no matching row changes nothing.
            val pos = getItemPositionByAuctionId(auctionId)
            if (pos != -1) {
                updateAuctionListItem(pos, auction)
            }
        }
    }

    /**
     * Scans the listing rows in order and returns the first row whose auctionId matches, or -1 if
     * none does. The cast holds because indices below viewAdapter's size are listing rows.
     */
    fun getItemPositionByAuctionId(auctionId: String): Int {
        val adapterItems = viewAdapter.adapterItems
        for (index in 0 until adapterItems.size) {
            val item = mAdapter.getItem(index) as YourListingItem
            if (item.auctionId == auctionId) {
                return index
            }
        }

        return -1
    }

    override fun showLoadMore(isShown: Boolean) {
        footerAdapter.clear()

        if (isShown) {
            footerAdapter.add(LoadMoreItem())
        }
    }

    /**
     * fetchMoreData is posted instead of being called directly, so any adapter changes it triggers
     * happen after RecyclerView's scroll callback has finished.
     */
    private val scrollListener = object : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            recyclerView.post { fetchMoreData() }
        }
    }
}
