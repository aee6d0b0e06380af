/*
 * Custom layout that shows the user's inbox as a paged, pull-to-refresh list and implements
 * IInboxView for InboxPresenter. init wires a local-broadcast refresh receiver, swipe refresh, the
 * adapter with its load-more footer, endless scrolling and item clicks, then loads page 1.
 * refreshData restarts from page 1, and the scroll listener asks for currPage + 1 until maxPage.
 * isLoading is set before each request and cleared in dismissLoading, so a second request cannot
 * start while one is pending.
 */
package sg.talbenia.dealers.ui.inbox

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.OnClick
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import sg.talbenia.dealers.R
import sg.talbenia.dealers.R2
import sg.talbenia.dealers.custom.EndlessRecyclerOnScrollListener
import sg.talbenia.dealers.models.adapters.InboxItem
import sg.talbenia.dealers.models.adapters.LoadMoreItem
import sg.talbenia.dealers.models.objects.Inbox
import sg.talbenia.dealers.utils.DeviceUtil
import sg.talbenia.dealers.utils.IntentUtil

open class InboxView : LinearLayout, IInboxView {
    /**
     * Unlike the fields below, this one has no binding annotation, so the empty-state calls do
     * nothing until a caller assigns it.
     */
    @JvmField
    var emptyView: View? = null
    @JvmField
    @BindView(R2.id.empty_text)
    var emptyText: TextView? = null
    @JvmField
    @BindView(R2.id.recycler_view)
    var recyclerView: RecyclerView? = null
    @JvmField
    @BindView(R2.id.btn_action)
    var btnAction: TextView? = null
    @JvmField
    @BindView(R2.id.swipe_refresh_layout)
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    @JvmField
    @BindView(R2.id.no_internet_view)
    var noInternetView: RelativeLayout? = null

    /**
     * Added at order 1, after the main item adapter, so its single load-more row sits below the
     * inbox rows.
     */
    private val footerAdapter = ItemAdapter.items<IItem<*>>()

    private lateinit var inboxItemAdapter: FastItemAdapter<IItem<*>>

    private var presenter: InboxPresenter? = null

    /**
     * currPage is the last page added to the list. maxPage stays 0 until the first response, so no
     * load-more fires before then.
     */
    private var currPage = 1
    private var maxPage: Int = 0
    private var isLoading: Boolean = false

    open var scrollListener: EndlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
        // The listener's own currentPage is ignored; paging follows currPage, which loadData
        // updates. Example: with currPage 2 and maxPage 3, page 3 is requested; once currPage is
        // 3, nothing happens.
        override fun onLoadMore(currentPage: Int) {
            val handler = Handler()
            handler.post {
                if (currPage < maxPage) {
                    if (isLoading)
                        return@post
                    isLoading = true
                    presenter!!.getInboxList(currPage + 1)
                }
            }
        }
    }

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {

    }

    open fun init() {
        emptyText?.setText(R.string.no_inbox)
        val intentFilter = IntentFilter()
        intentFilter.addAction(REQUEST_REFRESH_INBOX)
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter)

        swipeRefreshLayout?.setOnRefreshListener({ refreshData() })

        inboxItemAdapter = FastItemAdapter()
        inboxItemAdapter.addAdapter(1, footerAdapter)

        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = inboxItemAdapter
            it.addOnScrollListener(scrollListener)
        }

        presenter = InboxPresenter(this)

        // Only InboxItem rows with a non-empty auctionId open the auction detail. Returning false
        // leaves the click unconsumed.
        inboxItemAdapter.onClickListener = { v, adapter, item, position ->
            if (item is InboxItem) {
                if (!TextUtils.isEmpty(item.auctionId)) {
                    IntentUtil.toV2Detail(
                        context, item.auctionId, item.auctionStatusNmae,
                        true
                    )
                }
            }
            false
        }
        refreshData()
    }

    /**
     * Any code in the app can send REQUEST_REFRESH_INBOX through LocalBroadcastManager to reload
     * this list.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (REQUEST_REFRESH_INBOX == intent.action) {
                this@InboxView.refreshData()
            }
        }
    }

    open fun refreshData() {
        // When offline, the list is cleared and the no-internet view is shown, and no request is
        // made.
        if (!DeviceUtil.isConnected(context.applicationContext)) {
            showNoInternetState()
            return
        }
        // A refresh while a request is pending is dropped, so it cannot overlap a page load.
        if (!isLoading) {
            noInternetView?.visibility = View.GONE
            currPage = 1
            isLoading = true
            presenter?.getInboxList(currPage)
        }
    }

    override fun setMaxPage(maxPage: Int) {
        this.maxPage = maxPage
    }

    override fun showLoading() {
        swipeRefreshLayout?.isRefreshing = true
    }

    override fun dismissLoading() {
        // Clearing isLoading here is what re-enables both refreshData and load-more after a
        // response.
        isLoading = false
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun showEmptyState() {
        emptyView?.visibility = View.VISIBLE
    }

    open fun dismissEmptyState() {
        emptyView?.visibility = View.GONE
    }

    override fun showNoInternetState() {
        swipeRefreshLayout?.isRefreshing = false
        noInternetView?.visibility = View.VISIBLE
        // Rows are cleared so stale entries do not show beside the no-internet view.
        inboxItemAdapter.clear()
    }

    override fun loadData(inboxList: List<Inbox>, currentPage: Int) {
        // Page 1 replaces the rows and resets the scroll listener's count, while later pages
        // append.
        if (currentPage == 1) {
            inboxItemAdapter.clear()
            scrollListener.resetPageCount()
        }
        currPage = currentPage

        for (inbox in inboxList) {
            inboxItemAdapter.add(InboxItem(inbox))
        }
        inboxItemAdapter.notifyAdapterDataSetChanged()

        // Example: page 1 with 0 items shows the empty state, while page 3 with 0 items keeps the
        // existing rows.
        if (currentPage == 1 && inboxList.isEmpty()) {
            showEmptyState()
        } else {
            dismissEmptyState()
            if (currentPage == 1) {
                recyclerView?.smoothScrollToPosition(0)
            }
        }
    }

    override fun showLoadMore(isShown: Boolean) {
        // Clearing first keeps at most one footer row, however often this is called.
        footerAdapter.clear()
        if (isShown) {
            footerAdapter.add(LoadMoreItem())
        }
    }

    @OnClick(R2.id.btn_action)
    open fun onRetryClicked() {
        refreshData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes init's registrations so the receiver and scroll listener do not outlive the view.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
        recyclerView?.removeOnScrollListener(scrollListener)
    }

    companion object {
        const val REQUEST_REFRESH_INBOX = "request_refresh_inbox"
    }
}
