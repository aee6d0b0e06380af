/*
 * Shows a paged list of leads for one status tab and pulls each page through SellListingViewModel
 * into sellCarDatas, a list the fragment hands to its lead adapter. When the contact's country
 * code passes isMalaysiaCode, a banner header adapter is joined in front of MYSellLeadAdapter;
 * otherwise IDSellLeadCardAdapter is used alone. A refresh from onResume, a swipe, or a matching
 * RefreshListEvent restarts at page 1, and reaching the end of the list asks for the next page.
 * The flags isRefresh and moreLoading are cleared when a request goes out and set again when
 * Success or Error comes back, so overlapping requests are dropped. The status entity is kept as
 * JSON in the saved state, and EventBus registration lasts from onCreateView to onDestroyView.
 */
package sg.talbenia.seller.ui.sell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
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
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.store.isMalaysiaCode
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.lib_network.lead.entity.CampaignBanner
import sg.talbenia.lib_network.lead.entity.LeadEntity
import sg.talbenia.lib_network.lead.entity.LeadStatus
import sg.talbenia.lib_network.lead.entity.LeadStatusEntity
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.FragmentSellCarNavBinding
import sg.talbenia.seller.entity.api.ViewState
import sg.talbenia.seller.entity.event.GuideListScheduleEvent
import sg.talbenia.seller.entity.event.RefreshListEvent
import sg.talbenia.seller.entity.event.SellTobNavEvent
import sg.talbenia.seller.ui.sell.adapter.IDSellLeadCardAdapter
import sg.talbenia.seller.ui.sell.adapter.MYSellHeaderAdapter
import sg.talbenia.seller.ui.sell.adapter.MYSellLeadAdapter

class SellLeadListingFragment : Fragment {
    private var _binding: FragmentSellCarNavBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The fragment changes this list only in place (clear and add) and then calls
     * notifyDataSetChanged, so it never swaps in a new instance.
     */
    private val sellCarDatas = mutableListOf<LeadEntity>()

    private var progressDialog: MaterialDialog? = null

    private var leadAdapter: MYSellLeadAdapter? = null

    private var concatAdapter: ConcatAdapter? = null
    private var headerAdapter: MYSellHeaderAdapter? = null
    private var campaignBanner: CampaignBanner? = null

    /**
     * The page number to request next; it goes up only when a non-empty page arrives.
     */
    private var currentPage = 1
    /**
     * Set from pagination total_pages. For example, with 3 pages, after page 3 loads currentPage
     * becomes 4, so the check 4 <= 3 stops load-more.
     */
    private var maxPage = 0
    /**
     * When false, a load-more request is already in flight and scroll-end triggers are ignored.
     */
    private var moreLoading = true
    /**
     * When false, a refresh or load-more is still in flight and refreshLeadListing does nothing.
     */
    private var isRefresh = true

    private var statusName: String? = null
    var mLeadStatusEntity: LeadStatusEntity? = null

    private var idLeadAdapter: IDSellLeadCardAdapter? = null

    private var sellListingViewModel: SellListingViewModel? = null

    private var listUrl: String? = null

    /**
     * Used when the system recreates the fragment; mLeadStatusEntity is then read back from the
     * saved state in onCreateView.
     */
    constructor() //  // All fragment need implement default constructor
    constructor(leadStatusEntity: LeadStatusEntity) {
        mLeadStatusEntity = leadStatusEntity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The check is needed because onCreateView can run again on the same instance, and
        // EventBus throws if an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        savedInstanceState?.let {
            val jsonLeadStatusEntity = it.getString(LEAD_STATUS_KEY)
            if (!jsonLeadStatusEntity.isNullOrEmpty()) {
                mLeadStatusEntity =
                    Gson().fromJson(jsonLeadStatusEntity, LeadStatusEntity::class.java)
            }
        }

        sellListingViewModel =
            ViewModelProvider(this, SellListingViewModelFactory).get(SellListingViewModel::class.java)

        _binding = FragmentSellCarNavBinding.inflate(inflater, container, false)
        val root: View = binding.root
        binding.swipeToRefresh.setOnRefreshListener {
            refreshLeadListing()
        }
        // Without permission, pull-to-refresh is turned off; refreshLeadListing shows the empty
        // view instead.
        binding.swipeToRefresh.isEnabled = Permissions.allowedToSellCars()

        statusName = mLeadStatusEntity?.name
        listUrl = mLeadStatusEntity?.url

        val myLinearLayoutManager =
            LinearLayoutManager(binding.sellCarRecycle.context, RecyclerView.VERTICAL, false)
        myLinearLayoutManager.isMeasurementCacheEnabled = false
        binding.sellCarRecycle.layoutManager = myLinearLayoutManager
        // If the entity or its name is null, no adapter is attached and the list stays blank.
        mLeadStatusEntity?.name?.let {
            if (UserHelper.getUserContact()?.countryCode.isMalaysiaCode()) {
                leadAdapter = MYSellLeadAdapter(requireContext(), sellCarDatas, it)
                headerAdapter = MYSellHeaderAdapter(statusName?:"")
                // The header adapter comes first, so the banner sits at position 0 and lead items
                // are shifted by one.
                concatAdapter = ConcatAdapter(headerAdapter!!,leadAdapter!!)
                binding.sellCarRecycle.adapter = concatAdapter
            } else {
                idLeadAdapter = IDSellLeadCardAdapter(requireContext(), sellCarDatas, it)
                binding.sellCarRecycle.adapter = idLeadAdapter
            }
        }
        binding.sellCarRecycle.itemAnimator = null

        initLoadMore()
        initLeadListListener()
        return root
    }

    override fun onResume() {
        super.onResume()
        if (statusName == "ended_request") {
            MYEventTrackHelper.sendTrackEvent(MyEventTrack.VIEWED_ENDED_REQUESTED, hashMapOf("tab" to "ended request"))
        }
        refreshLeadListing()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val jsonLeadStatusEntity = Gson().toJson(mLeadStatusEntity)
        outState.putString(LEAD_STATUS_KEY, jsonLeadStatusEntity)
        super.onSaveInstanceState(outState)
    }

    private fun initLeadListListener() {
        sellListingViewModel?.leadList?.observe(viewLifecycleOwner) {

            // Emissions tagged with a different status name are ignored.
            if (it.statusName != statusName) return@observe

            // A currentPage of 1 means a refresh, which shows the swipe spinner; a higher page
            // means load-more, which shows the footer indicator.
            if (it.state == ViewState.Loading.state) {
                if (currentPage == 1) {
                    binding.swipeToRefresh.isRefreshing = true
                } else {
                    binding.moreData.visibility = View.VISIBLE
                }
            } else if (it.state == ViewState.Success.state) {
                // handle success case here
                if (currentPage == 1) {
                    binding.swipeToRefresh.isRefreshing = false
                    // The old items are cleared only once page 1 succeeds, so they stay visible
                    // while it loads.
                    sellCarDatas.clear()
                } else {
                    binding.moreData.visibility = View.GONE
                }
                maxPage = it.leadStatusResultEntity?.meta?.pagination?.total_pages ?: 0
                // An empty later page changes nothing and leaves currentPage as it is.
                if (it.leadStatusResultEntity?.data.isNullOrEmpty()) {
                    if (currentPage == 1) {
                        binding.sellCarRecycle.overScrollMode = View.OVER_SCROLL_NEVER
                        binding.viewEmpty.setupEmptyView(statusName)
                        leadAdapter?.notifyDataSetChanged()

                        idLeadAdapter?.notifyDataSetChanged()
                    }
                } else {
                    currentPage++
                    binding.viewEmpty.hideView()
                    binding.sellCarRecycle.visibility = View.VISIBLE
                    binding.sellCarRecycle.overScrollMode = View.OVER_SCROLL_ALWAYS

                    it.leadStatusResultEntity?.data?.forEach { leadEntity ->
                        sellCarDatas.add(leadEntity)
                    }
                    leadAdapter?.notifyDataSetChanged()
                    idLeadAdapter?.notifyDataSetChanged()
                }
                // Only the concat path changes visibility here; the count includes the header, so
                // a banner alone keeps the list visible.
                concatAdapter?.let {
                    binding.sellCarRecycle.isVisible = it.itemCount>0
                }
                // Both request gates open again after any success, empty or not.
                moreLoading = true
                isRefresh = true
            } else if (it.state == ViewState.Error.state) {
                LogUtil.e("error " + it.error)
                // handle error case here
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

        // Banner results fill the header; an error clears it. Without a header adapter, on the
        // non-concat path, these calls do nothing.
        sellListingViewModel?.campaignBanner?.observe(viewLifecycleOwner) {
            if(it.state == ViewState.Loading.state){

            }else if(it.state == ViewState.Success.state){
                campaignBanner = it.leadStatusResultEntity?.data
                headerAdapter?.setHeader(campaignBanner)
                concatAdapter?.let {
                    binding.sellCarRecycle.isVisible = it.itemCount>0
                }
            }else if(it.state == ViewState.Error.state){
                headerAdapter?.setHeader(null)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchSellNavEvent(sellPageSubTabEvent: SellPageSubTabEvent) {
        // Each tab's fragment receives the event, and only the one whose status matches reacts.
        if(sellPageSubTabEvent.statusName != statusName) return
        if (sellPageSubTabEvent.isScrollTop) {
            // force scroll to top
            binding.sellCarRecycle.scrollToPosition(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListing(refreshListEvent: RefreshListEvent) {
        if(refreshListEvent.statusName== statusName)refreshLeadListing()
    }

    fun refreshLeadListing() {
        if (!Permissions.allowedToSellCars()) {
            binding.sellCarRecycle.visibility = View.GONE
            binding.viewEmpty.setupEmptyView(statusName)
            return
        }
        // A refresh that arrives while a request is in flight is dropped, not queued.
        if (isRefresh) {
            isRefresh = false
            currentPage = 1
            maxPage = 0
            fetchLeadListingData()
            // Which tab event is posted depends on the same country-code test used to pick the
            // adapters in onCreateView.
            if(UserHelper.getUserContact()?.countryCode.isMalaysiaCode()){
                EventBus.getDefault().post(RefreshTabEvent())
            }else{
                EventBus.getDefault().post(SellTobNavEvent())
            }
        }
    }

    private fun fetchLeadListingData(){
        // Sends a GuideListScheduleEvent with the status name before each fetch when the
        // guideListSchedule setting is on.
        if (DefaultConfig.guideListSchedule) {
            EventBus.getDefault().post(
                GuideListScheduleEvent(
                    statusName
                )
            )
        }
        // With no URL, nothing is requested.
        listUrl?.let {
            sellListingViewModel?.getLeadList(
                url = it,
                currentPage = currentPage,
                statusName = statusName)
            // The banner is requested again on every fetch, load-more included.
            if(shouldFetchBanner()) sellListingViewModel?.getCampaignBanner(it)
        }
    }

    private fun shouldFetchBanner():Boolean{
        // True only for an MY agent on the inspection, offers or biddings tab; the name match
        // ignores case, and a null status gives false.
        return UserHelper.isMYAgent() &&
                statusName?.let {
                    it.equals(LeadStatus.TAB_STATUS_INSPECTION.statusName, true) ||
                            it.equals(LeadStatus.TAB_STATUS_OFFERS.statusName, true) ||
                            it.equals(LeadStatus.TAB_STATUS_BIDDINGS.statusName, true)
                }?: false
    }

    private fun showLoading() {
        // Builds one non-cancelable dialog on first use and reuses it; show is skipped while it is
        // already visible.
        if (progressDialog == null) {
            progressDialog = MaterialDialog.Builder(requireContext())
                .customView(R.layout.dialog_loading, true)
                .cancelable(false).build()
        }
        if (progressDialog?.isShowing == false) {
            progressDialog?.show()
        }
    }

    private fun dismissLoading() {
        progressDialog?.dismiss()
    }

    private fun initLoadMore() {
        binding.sellCarRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs when the scroll state changes, not on every scrolled pixel.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val last = layoutManager.findLastVisibleItemPosition()
                if (binding.sellCarRecycle.adapter != null) {
                    // The end is reached when the last visible position plus one equals the
                    // adapter's item count. For example, with 1 header and 20 leads, the count is
                    // 21 and the last visible position is 20.
                    val isAtTheEnd =
                        binding.sellCarRecycle.adapter!!.itemCount == last + 1
                    // currentPage <= maxPage stops fetching past the last page; moreLoading stops
                    // a second request while one is in flight.
                    if (isAtTheEnd && currentPage <= maxPage && moreLoading) {
                        moreLoading = false
                        fetchLeadListingData()
                    }
                }
            }
        })
    }

    companion object {
        const val LEAD_STATUS_KEY = "lead_status"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Unregisters together with dropping the binding, because the subscriber methods read the
        // binding.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // Drops only the reference; the ViewModel itself is still owned by the fragment's
        // ViewModelStore.
        sellListingViewModel = null
    }
}
