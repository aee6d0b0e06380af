/*
 * Shows a paged, searchable list of dealer records (CarData) above a horizontal row of filter
 * keys, and hands back the record the user tapped when they leave. The query text, the selected
 * key and the page number are kept in fields. Every change to them calls refreshUsers, which asks
 * SearchUserPresenter for that page, and the presenter answers through showDealersList,
 * showEmptyState or loadError. Page 1 replaces the list and later pages are appended to it. The
 * isLoading and hasEnded flags gate the scroll listener so that only one next-page request runs at
 * a time and paging stops after an empty page. init reads the view fields and dataSource, so they
 * must be set before it is called.
 */
package sg.talbenia.dealers.ui.admin_feature.search_users

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.reflect.TypeToken
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.select.SelectExtension
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.font.FontCache
import sg.talbenia.dealers.datasource.DealersDataSource
import sg.talbenia.dealers.models.adapters.SearchUserItem
import sg.talbenia.dealers.models.adapters.UserAutoCompleteItem
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.models.objects.KeyData
import sg.talbenia.dealers.ui.upload.th.event.DealerInformationEvent
import sg.talbenia.dealers.utils.DeviceUtil

open class SearchUserActivity : BaseActivity(), ISearchUserView {

    /**
     * JSON for an ArrayList of CarData; when it is non-empty it seeds the list and no first
     * request is sent.
     */
    @JvmField
    var userDataListString: String? = null
    /**
     * The tapped record; rebuilt lists highlight the item equal to it, and onBackPressed
     * serializes it into the result.
     */
    @JvmField
    var currCarData: CarData? = null

    @JvmField
    var dataSource: DealersDataSource? = null

    private var presenter: SearchUserPresenter? = null

    private val userAdapter: FastItemAdapter<UserAutoCompleteItem>
    private val keyAdapter: FastItemAdapter<SearchUserItem>
    private var userDataList = ArrayList<CarData>()

    /**
     * Latest text from the SearchView, sent with every query.
     */
    private var q: String? = null
    /**
     * Selected filter key; null or an empty string means no key is selected.
     */
    private var key: String? = null
    /**
     * Page numbers start at 1; the init block sets 1 and every reset sets it back to 1.
     */
    private var page: Int = 0
    /**
     * True from the moment the scroll listener asks for the next page until the presenter answers.
     */
    private var isLoading = false
    /**
     * Set only when a later page comes back empty, which stops further scroll paging.
     */
    private var hasEnded = false

    var currentuser: User? = null

    @JvmField
    var searchView: SearchView? = null

    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    @JvmField
    var recyclerViewUsers: RecyclerView? = null

    @JvmField
    var recyclerViewKeys: RecyclerView? = null

    @JvmField
    var emptyView: LinearLayout? = null

    @JvmField
    var emptyText: TextView? = null

    @JvmField
    var noInternetView: RelativeLayout? = null


    /**
     * Asks for the next page once scrolling stops with the last item visible. For example, with 20
     * items and the last visible position at 19 (20 - 1), page goes from 1 to 2, and
     * refreshUsers(false) keeps that 2.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            val adapter = recyclerView.adapter!!
            val totalItemCount = adapter.itemCount
            val lastVisibleItemPosition = layoutManager!!.findLastVisibleItemPosition()
            val visibleItemCount = recyclerView.childCount
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItemPosition == totalItemCount - 1
                    && visibleItemCount > 0
                    && !isLoading
                    && !hasEnded) {
                // The flag is set before the request so that a second idle event cannot advance
                // page twice.
                isLoading = true
                page += 1
                refreshUsers(false)
            }
        }
    }

    init {
        userAdapter = FastItemAdapter()
        keyAdapter = FastItemAdapter()
        page = 1
    }

    fun init() {
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        title?.setText(R.string.search_users)

        // If dataSource is null, the presenter stays null and refreshUsers sends nothing.
        presenter = dataSource?.let { SearchUserPresenter(this, it) }

        this.currentuser = UserHelper.getUserContact()

        if (currentuser == null) {
            finish()
        }

        // With no seed list, page 1 is fetched now and arrives later through showDealersList.
        if (TextUtils.isEmpty(userDataListString)) {
            refreshUsers(true)
        } else {
            val type = object : TypeToken<ArrayList<CarData>>() {}.type
            userDataList = JsonHelper.parse(userDataListString, type)
        }

        setupSearchView()
        initUser()
        initKey()

        swipeRefreshLayout!!.setOnRefreshListener { refreshUsers(true) }
    }

    private fun initUser() {
        userAdapter.setHasStableIds(true)
        // A tap clears the previous selection and marks the tapped item. It stores the item's
        // record and posts it as a sticky DealerInformationEvent, so subscribers that register
        // later still receive it.
        userAdapter.setOnClickListener { v, adapter, item, position ->
            val selectExtension = SelectExtension<UserAutoCompleteItem>(userAdapter)
            selectExtension.deselect()

            // highlight
            adapter.getAdapterItem(position).isSelected = true
            item.isSelected = true
            currCarData = item.data
            EventBus.getDefault().postSticky(DealerInformationEvent(currCarData))
            // refresh
            userAdapter.notifyAdapterDataSetChanged()

            false
        }

        setupDataList(userDataList)
        recyclerViewUsers!!.layoutManager = LinearLayoutManager(this)
        recyclerViewUsers!!.adapter = userAdapter
        recyclerViewUsers!!.addOnScrollListener(scrollListener)
    }

    private fun initKey() {
        keyAdapter.setHasStableIds(true)
        // Tapping the selected key again clears key to an empty string. Tapping any other key
        // selects it. Both cases reload from page 1.
        keyAdapter.setOnClickListener { v, adapter, item, position ->
            val selectExtension = SelectExtension<SearchUserItem>(keyAdapter)
            selectExtension.deselect()

            if (!TextUtils.isEmpty(key) && key == item.data.key) {
                key = ""
                item.data.setSelect(false)
                keyAdapter.getAdapterItem(position).isSelectable = false
                item.isSelected = false
            } else {
                item.data.setSelect(true)
                keyAdapter.getAdapterItem(position).isSelectable = true
                item.isSelected = true
                key = item.data.key
            }

            refreshUsers(true)

            keyAdapter.notifyAdapterDataSetChanged()
            false
        }
        recyclerViewKeys!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewKeys!!.adapter = keyAdapter

        setupDataKeys()
    }

    /**
     * When offline, it shows the no-internet view and returns without changing page. With
     * resetPage false, it keeps the page the scroll listener already advanced.
     */
    fun refreshUsers(resetPage: Boolean) {

        if (!DeviceUtil.isConnected(applicationContext)) {
            showNoInternetView(true)
            return
        }

        if (resetPage) {
            page = 1
        }

        showEmptyView(false)
        showLoading(true)

        // The country code comes from the current user and is null when there is none.
        presenter?.queryDealerList(currentuser?.getCountryCode(), q, key, page)
    }

    fun retry() {
        refreshUsers(true)
    }

    private fun setupDataKeys() {
        // Adds one key item per entry from KeyData.instanceKeys, in that order.
        val keys = KeyData.instanceKeys()
        for (index in keys.indices) {
            keyAdapter.add(SearchUserItem(keys[index]))
        }
        keyAdapter.notifyAdapterDataSetChanged()
    }

    override fun onBackPressed() {
        val returnIntent = Intent()
        // Always returns RESULT_OK with currCarData serialized under SELECTED_USER, whether or not
        // a record was tapped.
        returnIntent.putExtra(SELECTED_USER, JsonHelper.serialize(currCarData))
        setResult(Activity.RESULT_OK, returnIntent)
        super.onBackPressed()
    }

    private fun setupSearchView() {
        val textView = searchView?.findViewById<TextView>(R.id.search_src_text)
        val font = getString(R.string.custom_font_regular)
        textView?.typeface = FontCache.getTypeface(font, this)
        textView?.textSize = 14f
        searchView!!.findViewById<View>(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT)
        // Both submitting and each keystroke reset to page 1 and query again.
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                DeviceUtil.hideSoftKeyboard(this@SearchUserActivity)
                q = s
                refreshUsers(true)
                return true
            }

            override fun onQueryTextChange(s: String): Boolean {
                q = s
                refreshUsers(true)
                return true
            }
        })
    }

    private fun setupDataList(userDataList: List<CarData>?) {
        // Replaces the whole adapter contents, then scrolls back to the top.
        userAdapter.clear()
        for (index in userDataList!!.indices) {
            val userAutoCompleteItem = UserAutoCompleteItem(userDataList[index])
            userAutoCompleteItem.isSelected = userDataList[index] == currCarData
            userAdapter.add(userAutoCompleteItem)
        }
        recyclerViewUsers!!.smoothScrollToPosition(0)
        recyclerViewUsers!!.addOnScrollListener(scrollListener)
        userAdapter.notifyAdapterDataSetChanged()
    }

    private fun addDataList(userDataList: List<CarData>?) {
        // Appends to the existing items without clearing them; used for pages after the first.
        for (index in userDataList!!.indices) {
            val userAutoCompleteItem = UserAutoCompleteItem(userDataList[index])
            userAutoCompleteItem.isSelected = userDataList[index] == currCarData
            userAdapter.add(userAutoCompleteItem)
        }
        userAdapter.notifyAdapterDataSetChanged()
    }

    fun showLoading(isShow: Boolean) {
        swipeRefreshLayout!!.isRefreshing = isShow
    }

    fun showEmptyView(isShow: Boolean) {
        if (isShow) {
            emptyText!!.setText(R.string.empty_state_default_title)
            emptyView!!.visibility = View.VISIBLE
        } else {
            emptyView!!.visibility = View.GONE
        }
    }

    fun showNoInternetView(isShow: Boolean) {
        if (isShow) {
            noInternetView!!.visibility = View.VISIBLE
        } else {
            noInternetView!!.visibility = View.GONE
        }
    }

    override fun showDealersList(dealerList: List<CarData>?) {
        showLoading(false)
        showNoInternetView(false)
        isLoading = false
        hasEnded = false
        // An empty page 1 shows the empty view. An empty later page sets hasEnded instead: for
        // example, page 3 returning [] keeps the list as it is and stops scroll paging.
        if (dealerList?.isEmpty()!!) {
            if (page == 1) {
                showEmptyView(true)
            } else {
                hasEnded = true
            }
        } else {
            showEmptyView(false)
        }


        // The page number decides between replacing the list and appending to it.
        if (page == 1) {
            setupDataList(dealerList)
        } else {
            addDataList(dealerList)
        }
    }

    /**
     * Called when the payload carries no data; it clears the loading flags so a later refresh or
     * scroll can run.
     */
    override fun showEmptyState() {
        showLoading(false)
        isLoading = false
        hasEnded = false
        showEmptyView(true)
    }

    /**
     * Any failed request shows the no-internet view and clears the loading state, so a later
     * scroll or retry can start a new request. A failed later page is asked for again on the
     * next scroll.
     */
    override fun loadError() {
        showLoading(false)
        isLoading = false
        hasEnded = false
        // For example, if the scroll listener moved page from 2 to 3 and that request fails, page
        // returns to 2, so the next scroll asks for 3 again.
        if (page > 1) {
            page -= 1
        }
        showNoInternetView(true)
    }

    companion object {

        /**
         * Intent extra key under which onBackPressed returns the serialized record.
         */
        const val SELECTED_USER = "selected_user"
    }
}
