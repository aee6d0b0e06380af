/*
 * Shows a paged, pull-to-refresh list of blog entries and hands fetching to a BlogsPresenter,
 * which reports back through the IBlogsView methods. init must run after the @JvmField views are
 * bound, because it dereferences them with !! and builds the adapters, the presenter and click
 * handling before the first refresh. Paging is driven by currPage, maxPage and isLoading:
 * refreshData and the scroll listener set isLoading before fetching, and dismissLoading clears it.
 * loadData replaces the list on page 1 and appends otherwise, while showLoadMore toggles a footer
 * row kept in a second adapter.
 */
package sg.talbenia.dealers.ui.blog.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import sg.talbenia.base.route.CommonPath
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.country.CountryLogic
import sg.talbenia.dealers.custom.EndlessRecyclerOnScrollListener
import sg.talbenia.dealers.models.adapters.BlogItem
import sg.talbenia.dealers.models.adapters.LoadMoreItem
import sg.talbenia.dealers.models.objects.Blog
import sg.talbenia.dealers.ui.home.blog.IBlogsView
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.DeviceUtil

open class BlogsView : LinearLayout, IBlogsView {

    private lateinit var adapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>>
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    private var presenter: BlogsPresenter? = null

    /**
     * Guards against overlapping fetches. It is set before each request and cleared only in
     * dismissLoading, so no further fetch starts until the presenter calls dismissLoading.
     */
    private var isLoading: Boolean = false
    /**
     * Holds the last page handed to loadData. The next scroll fetch asks for currPage + 1.
     */
    private var currPage: Int = 1
    /**
     * Stays 0 until setMaxPage is called, so the currPage < maxPage check blocks scroll paging
     * until then.
     */
    private var maxPage: Int = 0

    @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var emptyView: LinearLayout? = null
    @JvmField var emptyText: TextView? = null
    @JvmField var btnAction: TextView? = null
    @JvmField var noInternetView: RelativeLayout? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun init() {
        emptyText!!.setText(R.string.no_blog)

        swipeRefreshLayout!!.setOnRefreshListener() {
            refreshData()
        }

        adapter = FastItemAdapter()
        footerAdapter = ItemAdapter.items()
        // Registering the footer adapter at order 1 places its load-more row after the blog items.
        adapter.addAdapter(1, footerAdapter)

        val manager = LinearLayoutManager(context)
        recyclerView!!.layoutManager = manager
        recyclerView!!.adapter = adapter

        recyclerView!!.addOnScrollListener(scrollListener)
        presenter = BlogsPresenter(this)

        // Only BlogItem clicks open anything. Other rows, such as the footer, are ignored.
        adapter.onClickListener = { v, adapter, item, position ->
            when (item) {
                is BlogItem -> {
                    openWebUrl(item)
                }

            }
            false
        }

        refreshData()
    }

    fun refreshData() {
        // The offline check comes before the isLoading guard, so the list is cleared and the
        // no-internet view shown even while a fetch is pending.
        if (!DeviceUtil.isConnected(context.applicationContext)) {
            showNoInternetState()
        } else {
            if (isLoading) return
            noInternetView?.visibility = View.GONE
            // Restarting at page 1 makes loadData clear the list and reset the scroll listener
            // when the result arrives.
            currPage = 1
            isLoading = true
            presenter!!.fetchBlogs(currPage)
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {

    }

    override fun setMaxPage(maxPage: Int) {
        this.maxPage = maxPage
    }

    override fun showLoading() {
        swipeRefreshLayout?.isRefreshing = true
    }

    override fun dismissLoading() {
        isLoading = false
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun showEmptyState() {
        emptyView?.visibility = View.VISIBLE
    }

    fun dismissEmptyState() {
        emptyView?.visibility = View.GONE
    }

    override fun showNoInternetState() {
        swipeRefreshLayout?.isRefreshing = false
        adapter.clear()
        noInternetView?.visibility = View.VISIBLE
    }

    override fun loadData(blogs: List<Blog>?, currentPage: Int) {
        // A refresh after scrolling to page 3 arrives here as page 1. The old rows are dropped and
        // the listener's page count restarts, so endless scrolling begins again.
        if (currentPage == 1) {
            adapter.clear()
            scrollListener.resetPageCount()
        }
        currPage = currentPage

        blogs?.forEach {
            adapter.add(BlogItem(it))
        }

        adapter.notifyAdapterDataSetChanged()

        // After a later page, earlier rows are still counted, so an empty later page does not
        // bring up the empty state.
        if (adapter.itemCount == 0) {
            showEmptyState()
        } else {
            dismissEmptyState()
            if (currentPage == 1) {
                recyclerView!!.smoothScrollToPosition(0)
            }
        }
    }

    override fun showLoadMore(isShown: Boolean) {
        // Clearing first keeps at most one LoadMoreItem in the footer.
        footerAdapter.clear()
        if (isShown) {
            footerAdapter.add(LoadMoreItem())
        }
    }

    fun onRetryClicked() {
        refreshData()
    }

    fun trackingTopReadDetail(){
        // The country config picks which analytics call is made. Exceptions from the first call
        // are swallowed, so opening the page still goes ahead.
        if (CountryLogic.getInstance().useAuctionV2()) {
            try {
                AnalyticsHelper.getInstance().sendRudderTrack("viewed_top_reads_detail",
                    "top_reads",
                    null,
                    null,
                    null,
                    null,
                    null,
                    UserHelper.getUserContact()?.countryId,
                    null,null)
            }catch (e: Exception){

            }
        } else {
            val eventProperties = HashMap<String, Any>()
            eventProperties.put("event_source", "top_reads_list")
            AnalyticsHelper.getInstance().track("view_top_reads_detail", eventProperties)
        }
    }

    fun openWebUrl(item: BlogItem) {
        trackingTopReadDetail()
        val url = item.blog.url
        // With a null url nothing is launched, although the tracking event has already been sent.
        // A null title is passed as an empty string.
        url?.let {
            val title = item.blog.title
            CommonPath.launchWebPage(it, title ?: "")

        }
    }

    var scrollListener: EndlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            // Posting defers the check until after the scroll callback returns. It uses this
            // view's currPage rather than the listener's currentPage: with currPage 2 and maxPage
            // 3 it fetches page 3, and at page 3 it fetches nothing.
            Handler().post {
                if (currPage < maxPage && !isLoading) {
                    isLoading = true
                    presenter!!.fetchBlogs(currPage + 1)
                }
            }
        }
    }

}
