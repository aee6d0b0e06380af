/*
 * Shows a paged, pull-to-refresh list of agent reward entries for one lead status, loaded through
 * SellListingViewModel. A refresh resets paging to page one and asks the view model for data. The
 * observer then drops results for other status names, rebuilds or extends the sellCarDatas list
 * that the adapter reads, and reopens the moreLoading and isRefresh gates. Scrolling to the last
 * item requests the next page while currentPage is at most maxPage, and EventBus events can scroll
 * the list to the top or trigger a refresh.
 */
package sg.talbenia.seller.ui.sell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.talbenia.base.event.RefreshTabEvent
import sg.talbenia.base.event.SellPageSubTabEvent
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.store.isMalaysiaCode
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.lib_network.lead.entity.AgentRewardsEntity
import sg.talbenia.lib_network.lead.entity.LeadStatusEntity
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.FragmentSellAgentRewardsBinding
import sg.talbenia.seller.entity.api.ViewState
import sg.talbenia.seller.entity.event.GuideListScheduleEvent
import sg.talbenia.seller.entity.event.RefreshListEvent
import sg.talbenia.seller.entity.event.SellTobNavEvent
import sg.talbenia.seller.ui.sell.adapter.MYAgentRewardsAdapter

class SellAgentRewardsFragment : Fragment {

    private var _binding: FragmentSellAgentRewardsBinding? = null
    var mLeadStatusEntity: LeadStatusEntity? = null
    private var sellListingViewModel: SellListingViewModel? = null
    /**
     * The adapter holds this same list instance, so the observer mutates it in place and then
     * calls notifyDataSetChanged instead of handing over a new list.
     */
    private val sellCarDatas: MutableList<AgentRewardsEntity> = ArrayList()

    private val binding get() = _binding!!
    /**
     * currentPage is the next page to request and only advances on a non-empty success. For
     * example, with total_pages 3, after page 3 loads it becomes 4, which exceeds maxPage, so
     * load-more stops.
     */
    private var currentPage = 1
    /**
     * moreLoading is false while a load-more request is pending, and isRefresh is false while a
     * refresh is pending. Both are set back to true on success and on error, but not on loading.
     */
    private var moreLoading = true
    private var isRefresh = true
    private var maxPage = 0
    private var statusName: String? = null
    private var listUrl: String? = null
    private var progressDialog: MaterialDialog? = null

    /**
     * With the no-argument constructor mLeadStatusEntity stays null unless the saved bundle
     * restores it in onCreateView.
     */
    constructor()

    constructor(leadStatusEntity: LeadStatusEntity) {
        this.mLeadStatusEntity = leadStatusEntity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Register the EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A non-empty saved JSON string replaces whatever the constructor supplied. A null or
        // empty string leaves the current value untouched.
        savedInstanceState?.let {
            val restored = it.getString(LEAD_STATUS_KEY)
            if (!restored.isNullOrEmpty()) {
                mLeadStatusEntity = Gson().fromJson(restored, LeadStatusEntity::class.java)
            }
        }

        // Init ViewModel
        sellListingViewModel =
            ViewModelProvider(this, SellListingViewModelFactory).get(SellListingViewModel::class.java)

        _binding = FragmentSellAgentRewardsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        binding.viewEmpty.updateTextFront(CustomFont.FontWeight.MEDIUM)
        binding.swipeToRefresh.setOnRefreshListener {
            refreshLeadListing()
        }

        // Init Value Status
        statusName = mLeadStatusEntity?.name
        // statusName and listUrl are captured once here, so later changes to mLeadStatusEntity do
        // not reach filtering or fetching.
        listUrl = mLeadStatusEntity?.url

        binding.headerView?.displayView(true)

        binding.sellCarRecycle.let {
            val linearLayoutManager = LinearLayoutManager(it.context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            linearLayoutManager.isMeasurementCacheEnabled = false
            it.layoutManager = linearLayoutManager
            it.adapter = MYAgentRewardsAdapter(requireContext(), sellCarDatas)
            it.itemAnimator = null
        }
        // Both setup calls use binding, so they must run after inflation.
        initLoadMore()
        initLeadListListener()
        return root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, but refreshLeadListing ignores the call while an earlier
        // refresh has not finished.
        refreshLeadListing()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val json = Gson().toJson(mLeadStatusEntity)
        outState.putString(LEAD_STATUS_KEY, json)
        super.onSaveInstanceState(outState)
    }

    private fun initLeadListListener() {
        // States whose statusName differs from this fragment's are ignored. Because the observer
        // is tied to viewLifecycleOwner, it stops once the view is destroyed.
        sellListingViewModel?.agentRewardsList?.observe(viewLifecycleOwner) { sellListState ->
            if (sellListState.statusName != this.statusName) return@observe
            sellListState.apply {
                when (state) {
                    ViewState.Loading.state -> {
                        // A current page of 1 means the request is a refresh, so the swipe spinner
                        // is used instead of the bottom moreData view.
                        if (currentPage == 1) {
                            binding.swipeToRefresh.isRefreshing = true
                        } else {
                            binding.moreData.visibility = View.VISIBLE
                        }
                    }

                    ViewState.Success.state -> {
                        if (currentPage == 1) {
                            binding.swipeToRefresh.isRefreshing = false
                            binding.sellCarRecycle.visibility = View.VISIBLE
                            sellCarDatas.clear()
                            // Each page-one success starts the list with an all-null entry. The
                            // list therefore holds at least one item even when the page is empty,
                            // and itemCount in the scroll check includes it.
                            sellCarDatas.add(AgentRewardsEntity(null, null, null, null, null, null, null))
                        } else {
                            binding.moreData.visibility = View.GONE
                        }
                        // A missing pagination value gives 0, and since currentPage is at least 1,
                        // no load-more request can follow.
                        maxPage =
                            sellListState.leadStatusResultEntity?.meta?.pagination?.total_pages
                                ?: 0
                        // An empty page does not advance currentPage, so a later bottom scroll can
                        // request the same page again while it is within maxPage.
                        if (sellListState.leadStatusResultEntity?.data.isNullOrEmpty()) {
                            if (currentPage == 1) {
                                binding.viewEmpty.setupEmptyView(statusName)
                            }
                        } else {
                            currentPage++
                            binding.viewEmpty.hideView()
                            sellListState.leadStatusResultEntity?.data?.forEach { sellEntity ->
                                sellCarDatas.add(sellEntity)
                            }
                        }
                        binding.sellCarRecycle.adapter?.notifyDataSetChanged()
                        moreLoading = true
                        isRefresh = true
                    }

                    ViewState.Error.state -> {
                        LogUtil.e("error $error")
                        // A failed first page hides the list and shows the empty view. A failed
                        // later page only hides the footer and keeps the loaded items.
                        if (currentPage == 1) {
                            binding.swipeToRefresh.isRefreshing = false
                            binding.sellCarRecycle.visibility = View.GONE
                            binding.viewEmpty.setupEmptyView(statusName)
                        } else {
                            binding.moreData.visibility = View.GONE
                        }
                        moreLoading = true
                        isRefresh = true
                    }
                }
            }
        }
    }

    // Scroll to top when this status tab asks for it
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchSellNavEvent(event: SellPageSubTabEvent) {
        // Only the tab whose status matches reacts, and only when the event asks for scrolling.
        if (event.statusName == statusName) {
            if (event.isScrollTop) {
                binding.sellCarRecycle.scrollToPosition(0)
            }
        }
    }

    // Reload the list when a refresh targets this status
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListing(refreshListEvent: RefreshListEvent) {
        if (refreshListEvent.statusName == statusName) {
            refreshLeadListing()
        }
    }

    fun refreshLeadListing() {
        // This gate drops refresh requests while one is pending. It reopens only when the observer
        // receives a success or error.
        if (isRefresh) {
            isRefresh = false
            currentPage = 1
            maxPage = 0
            fetchLeadListingData()

            // After starting the fetch, the code posts a tab refresh event whose type depends on
            // whether the user's country code counts as Malaysian.
            if (isMalaysiaCode(UserHelper.getUserContact()?.countryCode)) {
                EventBus.getDefault().post(RefreshTabEvent())
            } else {
                EventBus.getDefault().post(SellTobNavEvent())
            }
        }
    }

    private fun fetchLeadListingData() {
        // The guide event is posted before every page request, including load-more pages, whenever
        // the config flag is set.
        if (DefaultConfig.guideListSchedule) {
            EventBus.getDefault().post(GuideListScheduleEvent(statusName))
        }

        // With no URL nothing is requested, so no success or error state arrives to reopen the
        // gates.
        listUrl?.let {
            sellListingViewModel?.getAgentRewardsList(it, currentPage, statusName)
        }
    }

    private fun initLoadMore() {
        binding.sellCarRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // This is true when the last visible position is the adapter's last index, for
                // example 11 items with position 10 visible.
                val totalItemCount = binding.sellCarRecycle.adapter?.itemCount == lastVisibleItem + 1
                if (totalItemCount) {
                    // Clearing moreLoading before fetching stops repeated scroll events from
                    // sending duplicate page requests.
                    if (currentPage <= maxPage && moreLoading) {
                        moreLoading = false
                        fetchLeadListingData()
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared and EventBus is unregistered, so event handlers stop touching the
        // destroyed view.
        _binding = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The next onCreateView obtains the view model again from the provider.
        sellListingViewModel = null
    }

    /**
     * The dialog is built once, reused afterwards, and shown only if it is not already visible.
     */
    private fun showLoading() {
        if (progressDialog == null) {
            progressDialog = MaterialDialog.Builder(requireContext())
                .customView(R.layout.dialog_loading, true)
                .cancelable(false)
                .build()
        }
        if (progressDialog?.isShowing == false) {
            progressDialog?.show()
        }
    }

    private fun dismissLoading() {
        progressDialog?.dismiss()
    }

    companion object {
        /**
         * This is the bundle key under which the lead status is stored as a Gson JSON string.
         */
        const val LEAD_STATUS_KEY = "lead_status"
    }
}
