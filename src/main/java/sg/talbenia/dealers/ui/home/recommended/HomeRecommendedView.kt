/*
 * Home-screen strip of recommended auctions in a horizontal list, hidden whenever it has no items.
 * init registers a local refresh receiver, sets up the list and its click hook, and creates the
 * presenter; refresh then asks the presenter for auctions, guarded by isLoading. The presenter
 * drives the view through showLoading, dismissLoading, loadAuctions and showErrorMessage, and
 * dismissLoading is the only place isLoading is cleared. The show-all button either opens the full
 * recommended list or broadcasts a tab switch, depending on the user's country code.
 */
package sg.talbenia.dealers.ui.home.recommended

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.User
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.models.adapters.SmallListingItem
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.IntentUtil
import sg.talbenia.dealers.utils.isThaiCode

@EViewGroup(R.layout.view_recommended_auction)
open class HomeRecommendedView : LinearLayout, IRecommendedView {
    @JvmField
    @ViewById(R.id.title)
    var title: TextView? = null

    @JvmField
    @ViewById(R.id.recyclerView)
    var homeRecyclerView: RecyclerView? = null

    @JvmField
    @ViewById(R.id.btn_show_all)
    var btnHomeShowAll: TextView? = null

    private var presenter: RecommendedPresenter? = null

    private val adapter = FastItemAdapter<SmallListingItem>()

    private var isLoading: Boolean = false

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("request_refresh_auctions_main" == intent.action) {
                refresh()
            }
        }
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    @AfterViews
    fun init() {
        val filter = IntentFilter()
        filter.addAction("request_refresh_auctions_main")
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, filter)

        // Hides the show-all button when auctions may not be loaded; checked only once, at bind
        // time.
        checkPermission()

        title?.text = context.getString(R.string.home_recommended_auction_title)
        btnHomeShowAll?.text = context.getString(R.string.show_all)

        // The hook binds to the whole item view of each listing holder, so a tap anywhere on a
        // card counts; other holder types get no listener.
        adapter.addEventHook(object : ClickEventHook<SmallListingItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is SmallListingItem.SmallListingItemViewHolder) {
                    viewHolder.itemView
                } else null
            }
            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<SmallListingItem>, item: SmallListingItem) {
                // Items without an auction id are ignored on tap.
                if (!item.auctionId.isNullOrEmpty()) {
                    IntentUtil.toV2Detail(context, item.auctionId, null, false, false)
                }
            }
        })

        // Layout manager and adapter are attached once here; later loads only change the adapter's
        // items.
        val manLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        homeRecyclerView?.layoutManager = manLayoutManager
        homeRecyclerView?.adapter = adapter

        presenter = RecommendedPresenter(this)
    }

    fun refresh() {
        // A second refresh while one is running is dropped; the flag is cleared in dismissLoading.
        if (!isLoading) {
            isLoading = true
            presenter?.getRecommendedAuction()
        }
    }

    private fun checkPermission() {
        btnHomeShowAll?.visibility = if (Permissions.allowedToLoadAuctions()) View.VISIBLE else View.GONE
    }

    @Click(R.id.btn_show_all)
    fun onShowAll() {
        val user: User? = BaseActivity.user
        // When isThaiCode is false for the user's country code, the full recommended list screen
        // opens; otherwise a switch_tab broadcast carries the browse tab id.
        if (!isThaiCode(user?.countryCode)) {
            val event = HashMap<String, Any>()
            event["event_source"] = "home_rec"
            event["button_label"] = "show_all"
            AnalyticsHelper.getInstance().track("viewed_used_cars_rec", event)
            RecommendedAuctionActivity_.intent(context)
                    .start()
                    .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)

        } else {
            trackingHomeTopAuctionSeeAll()
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("switch_tab").putExtra("switch_tab", R.id.action_tab_browse))
        }
    }

    fun trackingHomeTopAuctionSeeAll() {
        val event = HashMap<String, Any>()
        event["event_source"] = "home_top_auctions"
        event["button_label"] = "show_all"
        AnalyticsHelper.getInstance().track("viewed_used_car_top", event)
    }

    override fun showLoading() {
        // Three placeholder items with no auction fill the row while loading; dismissLoading
        // clears them.
        adapter.add(SmallListingItem(null))
        adapter.add(SmallListingItem(null))
        adapter.add(SmallListingItem(null))
    }

    override fun dismissLoading() {
        // Clears the loading flag and every item, so the placeholders added by showLoading are
        // removed.
        isLoading = false
        homeRecyclerView!!.clearAnimation()
        adapter.clear()
    }

    override fun showErrorMessage(errorMessage: String?) {
        // An error hides the whole strip rather than showing a message.
        showEmptyState()
    }

    override fun loadAuctions(auctionList: List<Auction>) {
        adapter.clear()
        // Example: three auctions give three items and a visible strip; an empty list leaves
        // itemCount 0 and hides the strip.
        if (!auctionList.isNullOrEmpty()) {
            auctionList.forEach {
                adapter.add(SmallListingItem(it))
            }
        }
        adapter.notifyDataSetChanged()

        if (adapter.itemCount == 0) {
            showEmptyState()
        } else {
            dismissEmptyState()
        }
    }

    override fun showEmptyState() {
        // Empty state means the whole view is gone, not a placeholder message.
        visibility = View.GONE
    }

    fun dismissEmptyState() {
        visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the registration in init, so the receiver stops calling refresh on a detached
        // view.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
    }
}
