/*
 * Shows the auction listings for one lead status as a paged list, with an optional campaign banner
 * header, both stacked in one ConcatAdapter. A reload (onResume, swipe, or an ActionHandler
 * message) or scrolling to the end calls fetchAuctionListingData, which asks SellListingViewModel
 * for one page; the leadList observer then replaces or extends leadList and switches between the
 * list, the empty view and the loading indicators. EventBus events trigger reloads, scroll-to-top,
 * in-place bid updates on one row, or a reject request. currentPage, maxPage, moreLoading and
 * isRefresh are shared by the fetch, the observer and the scroll listener, and together they block
 * overlapping requests.
 */
package sg.talbenia.seller.ui.sell

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.event.FormSubmitSuccessEvent
import sg.talbenia.base.event.RefreshSellAuctionsEvent
import sg.talbenia.base.event.RefreshTabEvent
import sg.talbenia.base.event.SellPageSubTabEvent
import sg.talbenia.base.route.FormType
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.store.isMalaysiaCode
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.components.view.CommonToast
import sg.talbenia.lib_network.lead.entity.CampaignBanner
import sg.talbenia.lib_network.lead.entity.LeadEntity
import sg.talbenia.lib_network.lead.entity.LeadStatusEntity
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.FragmentSellAuctionListingBinding
import sg.talbenia.seller.entity.api.ViewState
import sg.talbenia.seller.entity.event.RefreshListEvent
import sg.talbenia.seller.entity.event.RejectAuctionEvent
import sg.talbenia.seller.entity.event.SellTobNavEvent
import sg.talbenia.seller.entity.event.UpdateSellAuctionEvent
import sg.talbenia.seller.ui.sell.adapter.MYSellAuctionAdapter
import sg.talbenia.seller.ui.sell.adapter.MYSellHeaderAdapter

class SellAuctionListingFragment : Fragment {

    /**
     * Passed to MYSellAuctionAdapter at creation; every change made here is followed by a notify
     * call on that adapter.
     */
    private val leadList = mutableListOf<LeadEntity>()
    /**
     * Next page to request, not the last one loaded: it is reset to 1 on refresh and grows only
     * after a non-empty page arrives.
     */
    private var currentPage = 1
    /**
     * Taken from total_pages; stays 0 until the first success, so the scroll listener cannot load
     * more before that.
     */
    private var maxPage = 0
    /**
     * False while a load-more request is pending; only a Success or Error result sets it back to
     * true.
     */
    private var moreLoading = true
    /**
     * Set false when any fetch starts and true again only on Success or Error, so
     * refreshAuctionList does nothing while a request is in flight.
     */
    private var isRefresh = true
    private var statusName: String? = null
    private var listUrl: String? = null
    private var auctionAdapter: MYSellAuctionAdapter? = null
    private var headerAdapter: MYSellHeaderAdapter? = null
    private var concatAdapter: ConcatAdapter? = null
    private var sellListingViewModel: SellListingViewModel? = null
    private var campaignBanner: CampaignBanner? = null
    private var _binding: FragmentSellAuctionListingBinding? = null
    /**
     * Throws once onDestroyView has set _binding to null.
     */
    private val binding get() = _binding!!
    private val mHandler = ActionHandler(this)
    private var progressDialog: MaterialDialog? = null

    private var mLeadStatusEntity: LeadStatusEntity? = null

    /**
     * With this constructor mLeadStatusEntity stays null, so statusName and listUrl are null and
     * fetchAuctionListingData sends no request.
     */
    constructor()

    constructor(leadStatusEntity: LeadStatusEntity) {
        mLeadStatusEntity = leadStatusEntity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // EventBus throws if the same subscriber registers twice, and this method can run again
        // for the same instance after onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        sellListingViewModel =
            ViewModelProvider(this, SellListingViewModelFactory).get(SellListingViewModel::class.java)
        _binding = FragmentSellAuctionListingBinding.inflate(inflater, container, false)
        binding.swipeToRefresh.setOnRefreshListener {
            refreshAuctionList()
        }
        // Without sell permission pull-to-refresh is off, and refreshAuctionList shows the empty
        // view instead of fetching.
        binding.swipeToRefresh.isEnabled = Permissions.allowedToSellCars()
        statusName = mLeadStatusEntity?.name
        listUrl = mLeadStatusEntity?.url
        auctionAdapter =
            MYSellAuctionAdapter(requireContext(),
                leadList,
                mLeadStatusEntity?.name ?: "")
        headerAdapter = MYSellHeaderAdapter(statusName ?: "")
        // The header comes first, so auction rows sit after any header rows in the combined
        // positions used by the scroll listener.
        concatAdapter = ConcatAdapter(headerAdapter!!, auctionAdapter!!)
        binding.sellCarRecycle.apply {
            val layout = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layout.isMeasurementCacheEnabled = false
            layoutManager = layout
            adapter = concatAdapter
            itemAnimator = null
        }
        initLoadMore()
        initAuctionListListener()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        refreshAuctionList()
    }

    private fun initAuctionListListener() {

        sellListingViewModel?.leadList?.observe(viewLifecycleOwner) {
            // Drops results tagged with a different status name than this tab's.
            if (it.statusName != statusName) return@observe
            when (it.state) {
                ViewState.Loading.state -> {
                    // Page 1 uses the swipe spinner; later pages use the moreData footer.
                    if (currentPage == 1) {
                        binding.swipeToRefresh.isRefreshing = true
                    } else {
                        binding.moreData.visibility = View.VISIBLE
                    }
                }
                ViewState.Success.state -> {
                    // Count timers are cleared before leadList is cleared or extended.
                    auctionAdapter?.clearCountTimer()
                    if (currentPage == 1) {
                        binding.swipeToRefresh.isRefreshing = false
                        leadList.clear()
                    } else {
                        binding.moreData.visibility = View.GONE
                    }
                    maxPage = it.leadStatusResultEntity?.meta?.pagination?.total_pages ?: 0
                    val list = it.leadStatusResultEntity?.data
                    // An empty later page leaves currentPage unchanged, so reaching the end again
                    // can request the same page while currentPage <= maxPage.
                    if (list.isNullOrEmpty()) {
                        if (currentPage == 1) {
                            binding.sellCarRecycle.visibility = View.GONE
                            binding.sellCarRecycle.overScrollMode = View.OVER_SCROLL_NEVER
                            binding.viewEmpty.setupEmptyView(statusName)
                            auctionAdapter?.notifyDataSetChanged()
                        }
                    } else {
                        // Example: maxPage 3; page 1 arrives and currentPage becomes 2; pages 2
                        // and 3 raise it to 4, after which 4 <= 3 fails and loading stops.
                        currentPage++
                        binding.viewEmpty.hideView()
                        binding.sellCarRecycle.visibility = View.VISIBLE
                        binding.sellCarRecycle.overScrollMode = View.OVER_SCROLL_ALWAYS
                        list.forEach { lead ->
                            leadList.add(lead)
                        }
                        auctionAdapter?.notifyDataSetChanged()
                    }
                    // Recomputed from the combined count, so an empty first page is still shown if
                    // the header adapter reports rows.
                    concatAdapter?.let {
                        binding.sellCarRecycle.visibility =
                            if (it.itemCount > 0) View.VISIBLE else View.GONE
                    }
                    moreLoading = true
                    isRefresh = true
                }
                // On error the loaded rows stay in leadList; page 1 shows the empty view over
                // them.
                ViewState.Error.state -> {
                    LogUtil.d("auction listing error ->${it.error?.message}")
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

        // Only requested for MY agents; an error clears the header.
        sellListingViewModel?.campaignBanner?.observe(viewLifecycleOwner) {
            when (it.state) {
                ViewState.Success.state -> {
                    campaignBanner =
                        it.leadStatusResultEntity?.data
                    headerAdapter?.setHeader(campaignBanner)
                    concatAdapter?.let {
                        binding.sellCarRecycle.visibility =
                            if (it.itemCount > 0) View.VISIBLE else View.GONE
                    }
                }
                ViewState.Error.state -> {
                    headerAdapter?.setHeader(null)
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListing(refreshListEvent: RefreshListEvent) {
        // Goes through the handler so several refresh events queued together collapse into one
        // reload.
        if (refreshListEvent.statusName == statusName) {
            mHandler.sendMessage(Message().apply {
                this.what = REFRESH_DATA
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchSellNavEvent(sellPageSubTabEvent: SellPageSubTabEvent) {
        if (sellPageSubTabEvent.statusName == statusName) {
            // Scrolls to top only when the sub-tab event names this tab's status.
            binding.sellCarRecycle.scrollToPosition(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSellAuctions(event: RefreshSellAuctionsEvent) {
        // Waits DELAY_TIME (2000 ms) before reloading; a REFRESH_DATA handled earlier removes this
        // pending one.
        mHandler.sendEmptyMessageDelayed(REFRESH_DATA, DELAY_TIME)
    }

    /**
     * Runs on the main thread, the one that clears and refills leadList; adapter updates are
     * still posted to mHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSellAuction(event: UpdateSellAuctionEvent) {
        // Matches by auction id and checks every entry.
        leadList.forEachIndexed { i, lead ->
            if (event.auctionOfLead.id == lead.auction.id) {
                // A status change needs a full reload; otherwise only this item is updated
                if (event.auctionOfLead.status_name.isNullOrEmpty().not() && event.auctionOfLead.status_name != lead.auction.status_name) {
                    mHandler.sendMessage(Message().apply {
                        this.what = REFRESH_DATA
                    })
                    // Ends only this iteration; the loop carries on with the remaining leads.
                    return@forEachIndexed
                }
                // A null field in the event keeps the current value.
                lead.auction.current_amount =
                    event.auctionOfLead.current_amount ?: lead.auction.current_amount
                lead.auction.highest_amount =
                    event.auctionOfLead.highest_amount ?: lead.auction.highest_amount
                lead.auction.bid_count =
                    event.auctionOfLead.bid_count ?: lead.auction.bid_count
                lead.auction.bidders_count =
                    event.auctionOfLead.bidders_count ?: lead.auction.bidders_count
                if (event.auctionOfLead.extended_time_end.isNullOrEmpty().not())
                    lead.auction.extended_time_end = event.auctionOfLead.extended_time_end
                mHandler.sendMessage(Message().apply {
                    this.what = NOTIFY_DATA
                    // arg1 is the index in leadList, which is auctionAdapter's own position, not
                    // the position in concatAdapter.
                    this.arg1 = i
                })
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rejectAuction(rejectAuctionEvent: RejectAuctionEvent) {
        // Starts the request before the observer below is attached; the LiveData delivers its
        // latest value once observed.
        sellListingViewModel?.rejectAuction(
            rejectAuctionEvent.id,
            rejectAuctionEvent.targetPrice,
            rejectAuctionEvent.remarks)
        // Observed with the fragment as owner and only when no observer exists yet, so repeated
        // reject events do not stack observers.
        sellListingViewModel?.rejectAuction?.takeIf { !it.hasObservers() }?.observe(this) {
            when (it.state) {
                ViewState.Loading.state -> {
                    showLoading()
                }
                ViewState.Success.state -> {
                    dismissLoading()
                    CommonToast.showToastWithDetail(requireActivity(),
                        getString(R.string.toast_reject_highest_bid),
                        getString(R.string.toast_reject_highest_bid_desc))
                    // After a successful reject the list reloads, and the form-submit event is
                    // posted for other subscribers.
                    mHandler.sendMessage(Message().apply {
                        this.what = REFRESH_DATA
                    })
                    EventBus.getDefault()
                        .post(FormSubmitSuccessEvent(FormType.REJECTED_COUNTER_OFFER.type))
                }
                ViewState.Error.state -> {
                    dismissLoading()
                }
            }
        }
    }

    fun refreshAuctionList() {
        // Calls arriving while paused, including handler messages, are dropped; onResume reloads
        // anyway.
        if (!isResumed) return
        if (!Permissions.allowedToSellCars()) {
            binding.sellCarRecycle.visibility = View.GONE
            binding.viewEmpty.setupEmptyView(statusName)
            return
        }
        // Resets paging so the observer clears leadList when page 1 arrives.
        if (isRefresh) {
            currentPage = 1
            maxPage = 0
            fetchAuctionListingData()
            // Posts RefreshTabEvent for a Malaysian country code and SellTobNavEvent for any other
            // code, including a missing contact.
            if (UserHelper.getUserContact()?.countryCode.isMalaysiaCode()) {
                EventBus.getDefault().post(RefreshTabEvent())
            } else {
                EventBus.getDefault().post(SellTobNavEvent())
            }
        }
    }

    private fun fetchAuctionListingData() {
        // Cleared even when listUrl is null, in which case no request is sent.
        isRefresh = false
        listUrl?.let {
            sellListingViewModel?.getLeadList(it, currentPage, statusName)
            if (UserHelper.isMYAgent()) sellListingViewModel?.getCampaignBanner(it)
        }
    }

    private fun initLoadMore() {
        binding.sellCarRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs on scroll state changes, not on each scrolled pixel.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                auctionAdapter?.apply {
                    // The last visible index + 1 equals the total count only when the final row is
                    // visible, e.g. 21 rows and last visible index 20.
                    if (concatAdapter?.itemCount == lastVisibleItemPosition + 1
                        && currentPage <= maxPage
                        && moreLoading) {
                        // Cleared before fetching so further scroll events cannot start a second
                        // request for the same page.
                        moreLoading = false
                        fetchAuctionListingData()
                    }
                }
            }
        })
    }

    fun notifyAuctionData(position: Int) {
        auctionAdapter?.notifyItemChanged(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared first so later binding use throws instead of touching a destroyed view.
        _binding = null
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        auctionAdapter?.clearCountTimer()
        auctionAdapter = null
        sellListingViewModel = null
        // Drops pending REFRESH_DATA and NOTIFY_DATA messages so none runs after the view is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    // Holds the fragment weakly so pending messages do not leak it
    private class ActionHandler(fragment: SellAuctionListingFragment) :
        Handler(Looper.getMainLooper()) {
        private val mFragment: WeakReference<SellAuctionListingFragment> = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                REFRESH_DATA -> {
                    // Drops any other queued refresh, including a delayed one, so back-to-back
                    // requests cause one reload.
                    removeMessages(REFRESH_DATA)
                    mFragment.get()?.refreshAuctionList()
                }
                NOTIFY_DATA -> {
                    mFragment.get()?.notifyAuctionData(msg.arg1)
                }
            }
        }
    }

    fun showLoading() {
        // The dialog is built once and reused; later calls only show it again if it is hidden.
        progressDialog = progressDialog ?: MaterialDialog.Builder(requireContext())
            .customView(R.layout.dialog_loading, true)
            .cancelable(false)
            .show()
        progressDialog?.let {
            if (!it.isShowing)
                it.show()
        }
    }

    fun dismissLoading() {
        progressDialog?.dismiss()
    }

    companion object {
        const val REFRESH_DATA = 100
        const val NOTIFY_DATA = 101
        const val DELAY_TIME = 2000L
    }

}
