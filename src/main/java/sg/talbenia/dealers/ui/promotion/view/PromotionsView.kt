/*
 * Shows a paged, pull-to-refresh list of promotions and acts as the view a PromotionsPresenter
 * reports to. init wires the item and footer adapters, the scroll listener and the presenter, then
 * loads page 1. refreshData restarts from page 1, while scrolling near the end asks for currPage +
 * 1 until maxPage is reached. isLoading is set before each fetch and cleared in dismissLoading, so
 * refresh and load-more never start a second request while one is pending.
 */
package sg.talbenia.dealers.ui.promotion.view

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
import sg.talbenia.dealers.models.adapters.LoadMoreItem
import sg.talbenia.dealers.models.adapters.PromotionItem
import sg.talbenia.dealers.models.objects.Promotion
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.DeviceUtil

open class PromotionsView : LinearLayout, IPromotionsView {
    private var presenter: PromotionsPresenter? = null
    @JvmField var emptyView: LinearLayout? = null
    @JvmField var emptyText: TextView? = null
    @JvmField var btnAction: TextView? = null
    @JvmField var noInternetView: RelativeLayout? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null
    private lateinit var adapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>>
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>

    /**
     * Last page loaded, copied from the response's current page; load-more requests currPage + 1.
     */
    private var currPage = 1
    /**
     * Total pages from the server; stays 0 until a response arrives, so 1 < 0 blocks any scroll
     * load before then.
     */
    private var maxPage = 0
    /**
     * Set when a fetch is requested and cleared in dismissLoading; while true both refresh and
     * load-more do nothing.
     */
    private var isLoading = false

    var scrollListener: EndlessRecyclerOnScrollListener =
        object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore(currentPage: Int) {
                Handler().post {
                    // Example: with currPage 2 and maxPage 3, page 3 is requested; after it loads
                    // currPage is 3 and further scrolling requests nothing.
                    if (currPage < maxPage && !isLoading) {
                        isLoading = true
                        presenter!!.fetchPromotions(currPage + 1)
                    }
                }
            }
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle)

    // This view offers no context menu
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {}

    /**
     * The layout fields must be assigned before this runs, or the non-null assertions throw.
     */
    fun init() {
        emptyText!!.setText(R.string.no_promotion)
        swipeRefreshLayout!!.setOnRefreshListener { refreshData() }

        adapter = FastItemAdapter()
        footerAdapter = ItemAdapter.items()
        // The footer adapter is placed at position 1, after the main items, so the load-more row
        // stays below the promotions.
        adapter.addAdapter(1, footerAdapter)

        val gridLayoutManager = LinearLayoutManager(context)
        recyclerView!!.layoutManager = gridLayoutManager
        recyclerView!!.adapter = adapter
        recyclerView!!.addOnScrollListener(scrollListener)

        presenter = PromotionsPresenter(this)

        // Only PromotionItem rows open a page, so the load-more footer ignores taps; returning
        // false leaves the click unconsumed.
        adapter.onClickListener = { _, _, item, _ ->
            if (item is PromotionItem) {
                openWebUrl(item)
            }
            false
        }

        refreshData()
    }

    fun refreshData() {
        // The offline check comes first, so a refresh with no connection empties the list and
        // shows the offline view without any request.
        if (!DeviceUtil.isConnected(context.applicationContext)) {
            showNoInternetState()
            return
        }

        if (!isLoading) {
            if (noInternetView != null) {
                noInternetView!!.visibility = GONE
            }

            // Page 1 makes loadData clear the old items when this response arrives.
            currPage = 1
            isLoading = true
            presenter!!.fetchPromotions(currPage)
        }
    }

    override fun setMaxPage(maxPage: Int) {
        this.maxPage = maxPage
    }

    override fun showLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.isRefreshing = true
        }
    }

    override fun dismissLoading() {
        // Clearing isLoading here lets the next refresh or load-more start after each response or
        // error.
        isLoading = false
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun showEmptyState() {
        if (emptyView != null) {
            emptyView!!.visibility = VISIBLE
        }
    }

    fun dismissEmptyState() {
        if (emptyView != null) {
            emptyView!!.visibility = GONE
        }
    }

    override fun showNoInternetState() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.isRefreshing = false
        }
        adapter.clear()
        if (noInternetView != null) {
            noInternetView!!.visibility = VISIBLE
        }
    }

    override fun loadData(promotions: List<Promotion>?, currentPage: Int) {
        // Page 1 means a fresh load: old items are dropped and the scroll listener's page count is
        // reset; later pages append.
        if (currentPage == 1) {
            adapter.clear()
            scrollListener.resetPageCount()
        }

        currPage = currentPage
        if(promotions != null) {
            for (promo in promotions) {
                adapter.add(PromotionItem(promo, true))
            }
        }

        adapter.notifyAdapterDataSetChanged()

        // The check counts all items after appending, so an empty later page leaves earlier
        // promotions on screen.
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
        // Clearing first keeps at most one load-more row in the footer.
        footerAdapter.clear()
        if (isShown) {
            footerAdapter.add(LoadMoreItem())
        }
    }

    fun onRetryClicked() {
        refreshData()
    }

    fun openWebUrl(item: PromotionItem) {
        trackingPromotionDetail()
        // Nothing opens when the promotion has no URL; a missing title is passed as empty text.
        item.promotion.url?.let { CommonPath.launchWebPage(it, item.promotion.title ?: "") }
    }

    fun trackingPromotionDetail() {
        // With useAuctionV2 the event goes through sendRudderTrack with the user's country id and
        // any exception is swallowed; otherwise a plain event records promotions_list as its
        // source.
        if (CountryLogic.getInstance().useAuctionV2()) {
            try {
                AnalyticsHelper.getInstance()
                    .sendRudderTrack("viewed_promotions_detail", "promotions",
                        null, null, null,
                        null, null, UserHelper.getUserContact()?.countryId, null,
                        null)
            } catch (e: Exception) {}
        } else {
            val values: MutableMap<String, Any> = HashMap()
            values["event_source"] = "promotions_list"

            AnalyticsHelper.getInstance().track("viewed_promotions_detail", values)
        }
    }
}
