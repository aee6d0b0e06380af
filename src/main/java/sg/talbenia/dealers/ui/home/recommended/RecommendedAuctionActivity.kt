/*
 * Shows a vertical list of recommended auctions, with one load-more button as the last row. init
 * joins two item adapters into one FastAdapter, listings first and then the footer. It also sets
 * up the toolbar and pull-to-refresh, then creates the presenter and requests auctions. The
 * presenter answers through the view methods: the loading calls toggle the refresh spinner, and
 * loadAuctions replaces every listing row. Tapping the footer logs an analytics screen, broadcasts
 * a request to switch to the browse tab, and closes the activity.
 */
package sg.talbenia.dealers.ui.home.recommended

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.models.adapters.LoadMoreButtonItem
import sg.talbenia.dealers.models.adapters.WideListingItem
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.utils.AnalyticsHelper

open class RecommendedAuctionActivity : BaseActivity(), IRecommendedView {

    /**
     * init and the view callbacks dereference these views with !!, so they must be assigned before
     * init runs.
     */
    @JvmField
    var emptyView: LinearLayout? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    var mAdapter: FastAdapter<IItem<*>>? = null
    private val listingAdapter = ItemAdapter.items<WideListingItem>()
    private val footerAdapter = ItemAdapter.items<LoadMoreButtonItem>()

    private var presenter: RecommendedPresenter? = null

    fun init() {
        title!!.setText(R.string.home_recommended_auction_title)
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        // Order matters: listings are registered first, so the footer button always renders after
        // them.
        val adapters: MutableList<ItemAdapter<*>> = ArrayList<ItemAdapter<*>>()
        adapters.add(listingAdapter)
        adapters.add(footerAdapter)
        mAdapter = FastAdapter.with<IItem<*>>(adapters)

        val mLayoutManager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = mLayoutManager
        recyclerView!!.adapter = mAdapter

        addClickListenerForShowMoreButton()

        // A pull re-requests the whole list; the presenter is assigned a few lines below, within
        // this same init call.
        swipeRefreshLayout!!.setOnRefreshListener {
            presenter!!.getRecommendedAuction()
        }

        presenter = RecommendedPresenter(this)
        presenter!!.getRecommendedAuction()
    }

    private fun addClickListenerForShowMoreButton() {
        mAdapter!!.addEventHook(object : ClickEventHook<IItem<RecyclerView.ViewHolder>>() {
            // Only footer rows get the click hook, so taps on listing rows are not handled here.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is LoadMoreButtonItem.ViewHolder) {
                    viewHolder.itemView
                } else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<RecyclerView.ViewHolder>>, item: IItem<RecyclerView.ViewHolder>) {
                // Ignores taps once the activity is finishing, so a quick second tap cannot send
                // another tab-switch broadcast.
                if (isFinishing) {
                    return
                }

                if (item is LoadMoreButtonItem) {//load more button clicked
                    trackAction()
                    val context = v.context
                    // Local receivers registered for "switch_tab" get the browse tab id as an
                    // extra, and the activity then finishes itself.
                    val intent = Intent("switch_tab")
                    intent.putExtra("switch_tab", R.id.action_tab_browse)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    finish()
                }
            }
        })
    }

    private fun trackAction() {
        val map = HashMap<String, Any?>()
        map.put("source", "recommended")
        AnalyticsHelper.getInstance().screen("view_live", map)
    }


    override fun showLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.isRefreshing = true
        }
    }

    override fun dismissLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    override fun showEmptyState() {
        emptyView!!.visibility = View.VISIBLE
    }

    fun dismissEmptyState() {
        emptyView!!.visibility = View.GONE
    }

    override fun loadAuctions(auctionList: List<Auction>) {
        // Rows are rebuilt from scratch on each load. Three auctions give four rows: three
        // listings plus the button. An empty list shows the empty view, and the button is the only
        // row.
        listingAdapter.clear()
        if (!auctionList.isEmpty()) {
            dismissEmptyState()
            for (auction in auctionList) {
                listingAdapter.add(WideListingItem(auction))
            }
        } else {
            showEmptyState()
        }

        addShowMoreButton()
        mAdapter!!.notifyDataSetChanged()
    }

    fun addShowMoreButton() {
        // Clearing first keeps exactly one button, however many times loadAuctions runs.
        footerAdapter.clear()
        footerAdapter.add(LoadMoreButtonItem())
    }

}
