/*
 * Shows rewards in a two-column grid with pull-to-refresh, paging on scroll, an empty view and a
 * no-internet view. init must run after the @BindView fields are set, because it dereferences them
 * with !!. A refresh or a scroll to the end asks the presenter for a page. The presenter then
 * calls back showLoading, setMaxPage, loadData, dismissLoading and showLoadMore. isLoading is
 * shared by both request paths, so at most one fetch started here is in flight until
 * dismissLoading clears it.
 */
package sg.talbenia.dealers.ui.rewards.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.OnClick
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.EndlessRecyclerOnScrollListener
import sg.talbenia.dealers.models.adapters.LoadMoreItem
import sg.talbenia.dealers.models.adapters.RewardItem
import sg.talbenia.dealers.models.objects.Reward
import sg.talbenia.dealers.utils.DeviceUtil

open class RewardView : LinearLayout, IRewardView {
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
    }

    @JvmField
    @BindView(R.id.swipe_refresh_layout)
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    @JvmField
    @BindView(R.id.recycler_view)
    var recyclerView: RecyclerView? = null

    @JvmField
    @BindView(R.id.noInternetView)
    var noInternetView: RelativeLayout? = null

    @JvmField
    @BindView(R.id.emptyView)
    var emptyView: LinearLayout? = null

    @JvmField
    @BindView(R.id.empty_text)
    var emptyText: TextView? = null

    @JvmField
    @BindView(R.id.action_link)
    var btnAction: TextView? = null

    /**
     * The presenter is created in init. It stays null before that, so the fetch calls that use !!
     * need init to have run.
     */
    private var presenter: RewardsPresenter? = null
    /**
     * This flag is set just before a fetch is issued and cleared only in dismissLoading.
     */
    private var isLoading = false
    /**
     * Holds the last page shown, as reported back through loadData, not the page that was
     * requested.
     */
    private var currPage = 1
    /**
     * The value stays 0 until the first response arrives, so no next page is requested before
     * then.
     */
    private var maxPage = 0
    private lateinit var adapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>>
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>

    var scrollListener: EndlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            // Request the next page unless a load is running or the last page is reached
            Handler().post {
                if (currPage < maxPage && !isLoading) {
                    isLoading = true
                    // The listener's own currentPage is ignored. For example, after page 2 of 5
                    // has loaded, page 3 is requested.
                    presenter!!.fetchRewards(currPage + 1)
                }
            }
        }
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    fun init() {
        emptyText!!.setText(R.string.no_blog)
        swipeRefreshLayout!!.setOnRefreshListener { refreshData() }

        adapter = FastItemAdapter()
        // The footer is a sub-adapter at index 1, so any load-more item is placed after the reward
        // items.
        footerAdapter = ItemAdapter.items()
        adapter.addAdapter(1, footerAdapter)

        val gridLayoutManager = GridLayoutManager(context, 2);

        recyclerView!!.layoutManager = gridLayoutManager
        recyclerView!!.adapter = adapter

        recyclerView!!.addOnScrollListener(scrollListener)

        presenter = RewardsPresenter(this)
        // The first page is loaded as soon as the view is initialised.
        refreshData()

    }

    fun refreshData() {
        // The connectivity check runs before the isLoading guard, so the no-internet state shows
        // even while a request is running.
        if (!DeviceUtil.isConnected(context.applicationContext)) {
            showNoInternetState()
            return
        }

        if (!isLoading) {
            noInternetView?.visibility = View.GONE
            // Resetting to page 1 makes the response replace the list instead of appending to it.
            currPage = 1
            isLoading = true
            presenter!!.fetchRewards(currPage)
        }
    }

    override fun setMaxPage(maxPage: Int) {
        this.maxPage = maxPage
    }

    override fun showLoading() {
        swipeRefreshLayout?.let {
            it.isRefreshing = true
        }
    }

    override fun dismissLoading() {
        // Clearing the flag lets both pull-to-refresh and load-more issue requests again.
        isLoading = false
        swipeRefreshLayout?.let {
            it.isRefreshing = false
        }
    }

    override fun showErrorMessage(errorMessage: String?) {

        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun showEmptyState() {
        emptyView?.let {
            it.visibility = View.VISIBLE
        }
    }

    fun dismissEmptyState() {
        emptyView?.let {
            it.visibility = View.GONE
        }
    }

    override fun showNoInternetState() {
        swipeRefreshLayout?.isRefreshing = false
        // The list is cleared so that earlier rewards are not left on screen behind the
        // no-internet view.
        adapter.clear()
        noInternetView?.visibility = View.VISIBLE
    }

    override fun loadData(rewards: List<Reward>, currentPage: Int) {
        // Page 1 replaces the list and resets the scroll listener's page count, while later pages
        // are appended.
        if (currentPage == 1) {
            adapter.clear()
            scrollListener.resetPageCount()
        }
        currPage= currentPage;
        for (reward in rewards) {
            adapter.add(RewardItem(reward, true))
        }
        adapter.notifyAdapterDataSetChanged()
        // The adapter count is taken after the add. An empty page 1 shows the empty view, but an
        // empty later page leaves the earlier items on screen.
        if (adapter.itemCount == 0) {
            showEmptyState()
        } else {
            dismissEmptyState()
            if (currentPage == 1) {
                // The list scrolls to the top only when a fresh first page has been loaded.
                recyclerView!!.smoothScrollToPosition(0)
            }
        }
    }

    override fun showLoadMore(isShown : Boolean) {
        // The footer is cleared first, so it holds at most one load-more item.
        footerAdapter.clear()
        if (isShown)
            footerAdapter.add(LoadMoreItem())

    }

    @OnClick(R.id.retryButton)
    fun onRetryClicked() {
        // Retry goes through the same connectivity check and isLoading guard as pull-to-refresh.
        refreshData()
    }

}
