/*
 * Shows the user's own auctions with a keyword search and a status filter, and hands loading and
 * item actions to YourAuctionListingView. Search text, whether submitted or debounced, and filter
 * choices all end in fetchData(searchKeyword, filterStatus). Local broadcasts for create, restart,
 * cancel and publish, plus EventBus MessageShowEvent, trigger a refresh or a per-item action. Both
 * listeners are registered in init and removed in onDestroy. The options menu offers add and
 * filter; filter opens a context menu anchored on the search view.
 */
package sg.talbenia.dealers.ui.your_auction

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.ViewById
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.configs.country.CountryLogic
import sg.talbenia.dealers.custom.font.FontCache
import sg.talbenia.dealers.models.events.MessageShowEvent
import sg.talbenia.dealers.ui.upload.auction.UploadActivity_
import sg.talbenia.dealers.ui.upload.th.UploadThaiAuctionActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.DeviceUtil
import sg.talbenia.dealers.utils.isThaiCode
import java.util.HashMap

@EFragment(R.layout.fragment_your_auction)
open class YourAuctionFragment : BaseFragment() {

    @ViewById(R.id.search_view)
    @JvmField
    var searchView: SearchView? = null

    @ViewById(R.id.your_listing_view)
    @JvmField
    var yourListingView: YourAuctionListingView? = null

    /**
     * The no-argument Handler binds to the creating thread's looper and serves only to delay
     * searchRunnable.
     */
    private val handler = Handler()
    private var searchKeyword = ""
    /**
     * Holds the display key of the chosen filter, empty when no filter is active.
     */
    private var selectedFilterStatusTitle = ""

    /**
     * Maps filter display keys to the status values sent to fetchData. It is filled only when the
     * context menu is built, which is also the only place a filter can be chosen.
     */
    private val filterStatusMap: MutableMap<String, String> = HashMap()

    companion object {
        const val REQUEST_CREATE_AUCTION = "6457"
        // For restart, cancel and publish, the action string also serves as the extra key holding
        // the auction id or stock number.
        const val REQUEST_RESTART_AUCTION = "request_restart_auction"
        const val REQUEST_CANCEL_AUCTION = "request_cancel_auction"
        const val REQUEST_PUBLISH_AUCTION = "request_publish_auction"

    }

    override fun onResume() {
        super.onResume()
        // Keeps the search field from holding focus when the screen returns.
        searchView!!.clearFocus()
    }

    @AfterViews
    fun init() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(REQUEST_CREATE_AUCTION)
        intentFilter.addAction(REQUEST_RESTART_AUCTION)
        intentFilter.addAction(REQUEST_PUBLISH_AUCTION)
        intentFilter.addAction(REQUEST_CANCEL_AUCTION)
        if (context != null) {
            LocalBroadcastManager.getInstance(context!!)
                .registerReceiver(broadcastReceiver, intentFilter)
        }

        // EventBus throws on a second register, and init runs again whenever the views are
        // recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        setupSearchView()
        refreshData()
    }

    fun onBidAwarded(auctionId: String?) {
        yourListingView!!.requestAuctionItem(auctionId!!)
    }

    private fun setupSearchView() {
        // search_src_text is the SearchView's inner text field; it gets the app's regular font at
        // 14sp.
        searchView!!.findViewById<TextView>(R.id.search_src_text).let { searchText ->
            searchText.typeface = FontCache.getTypeface(
                getString(R.string.custom_font_regular),
                requireContext()
            )
            searchText.textSize = 14f
        }

        // Removes the background of the SearchView's inner search plate.
        searchView!!.findViewById<View>(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                DeviceUtil.hideSoftKeyboard(activity)

                searchKeyword = query
                onSearchChanged()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Debounce typing before searching
                handler.removeCallbacks(searchRunnable)
                searchKeyword = newText
                // Typing "a" then "ab" within 800 ms cancels the first post, so a single fetch
                // runs with "ab" 800 ms after the last keystroke.
                handler.postDelayed(searchRunnable, 800)
                return true
            }
        })
    }

    private fun onSearchChanged() {
        yourListingView?.fetchData(searchKeyword, filterStatus)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMEssage(event: MessageShowEvent) {
        // Blank messages produce neither a toast nor a refresh.
        if (event.message.isNotBlank()) {
            Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
            refreshData()
        }
    }

    /**
     * Reads searchKeyword only when it runs, so the fetch uses the latest text.
     */
    private val searchRunnable = Runnable { onSearchChanged() }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing action throws here, and any action outside the four below is ignored.
            when (intent.action!!) {
                REQUEST_CREATE_AUCTION -> refreshData()
                REQUEST_RESTART_AUCTION -> {
                    val auctionId = intent.getStringExtra(REQUEST_RESTART_AUCTION)
                    yourListingView!!.onRestartAuction(auctionId)
                }
                REQUEST_CANCEL_AUCTION -> {
                    val stockNo = intent.getStringExtra(REQUEST_CANCEL_AUCTION)
                    yourListingView!!.cancelCurrentAuction(stockNo)
                }
                REQUEST_PUBLISH_AUCTION -> {
                    val stockNo = intent.getStringExtra(REQUEST_PUBLISH_AUCTION)
                    yourListingView!!.publishCurrentAuction(stockNo)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (context != null) {
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(broadcastReceiver)
        }
    }

    override fun refreshData() {
        // Logs the screen on every refresh; searches through onSearchChanged fetch without
        // logging.
        AnalyticsHelper.getInstance().screen("screen_auction_my")
        yourListingView!!.fetchData(searchKeyword, filterStatus)
    }

    /**
     * No filter gives an empty status. Otherwise the chosen key is looked up in the map, and the
     * call throws if the key is absent.
     */
    private val filterStatus: String get() = if (TextUtils.isEmpty(selectedFilterStatusTitle)) "" else filterStatusMap[selectedFilterStatusTitle]!!

    @AfterInject
    fun afterInject() {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears existing items so that this fragment's menu replaces them instead of adding to
        // them.
        menu.clear()
        // The add item appears only when the user may create auctions and the country does not
        // hide profile features; otherwise only the sort menu is shown.
        if(Permissions.allowedToCreateAuctions()){
            if (CountryLogic.getInstance().hideProfileFeatures()) {
                inflater.inflate(R.menu.sort, menu)
            } else {
                inflater.inflate(R.menu.sort_and_add, menu)
            }
        } else {
            inflater.inflate(R.menu.sort, menu)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add -> {
                // A Thai country code opens the Thai upload screen, and any other code opens the
                // general one.
                if (!isThaiCode(user?.countryCode)) {
                    UploadActivity_.intent(this).start()
                        .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
                } else {
                    UploadThaiAuctionActivity_.intent(this).start()
                        .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
                }
                true
            }
            R.id.action_filter -> {
                // Registered just before opening; the items are built in onCreateContextMenu.
                registerForContextMenu(searchView!!)
                mActivity!!.openContextMenu(searchView)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        menu.setHeaderTitle(R.string.sort_option_title)
        // The two arrays pair up by index, so values must have at least as many entries as keys.
        val keys = resources.getStringArray(R.array.filter_status_key)
        val values = resources.getStringArray(R.array.filter_status_value)
        for (i in keys.indices) {
            // The map is refilled each time the menu opens, and a repeated key keeps the last
            // value.
            filterStatusMap[keys[i]] = values[i]
            val item = menu.add(keys[i])
            // titleCondensed keeps the plain key, so the check mark later appended to the title
            // does not break matching.
            item.titleCondensed = keys[i]
            item.setOnMenuItemClickListener { item ->
                // Selecting the active filter again clears it
                var newSelectedItem = item.titleCondensed.toString()
                if (selectedFilterStatusTitle == newSelectedItem) {
                    newSelectedItem = ""
                }

                selectedFilterStatusTitle = newSelectedItem
                refreshData()
                // Returning false leaves the click unconsumed, so normal context item handling
                // still runs.
                false
            }

            addCheckMarkToMenuIfNeeded(item)
        }
        super.onCreateContextMenu(menu, v, menuInfo)
    }

    private fun addCheckMarkToMenuIfNeeded(item: MenuItem) {
        // With no active filter, no item gets a check mark.
        if (TextUtils.isEmpty(selectedFilterStatusTitle)) {
            return
        }

        if (item.titleCondensed.toString() == selectedFilterStatusTitle) {
            item.title = item.title.toString() + getString(R.string.checkmark)
        }
    }
}
