/*
 * Shows campaign history as a paged list with pull-to-refresh and load-more on scroll. onCreate
 * builds the view model, toolbar, list and listeners, requests page one, then observes the view
 * model's store. Every request goes through fetchAgentRewards with currentPage, and each result
 * arrives in the observer, which fills historyList, the same list the adapter draws. currentPage
 * equal to 1 marks a fresh load that replaces the list. moreLoading and isRefresh block
 * overlapping requests until a Success or Error clears them.
 */
package sg.talbenia.seller.ui.rewards.history

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import sg.talbenia.base.base.BaseActivity
import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.lib_network.lead.entity.CampaignHistoryEntity
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.ActivityCampaignHistoryBinding
import sg.talbenia.seller.entity.api.ViewState
import sg.talbenia.seller.ui.rewards.adapter.CampaignHistoryAdapter

class CampaignHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityCampaignHistoryBinding
    private lateinit var campaignHistoryViewModel: CampaignHistoryViewModel
    /**
     * Total pages from the latest response, or 0 when unknown. While it is 0, scroll load-more
     * cannot fire, since currentPage starts at 1.
     */
    private var maxPage = 0
    /**
     * Next page to request, starting at 1. It only advances when a page returns data.
     */
    private var currentPage = 1
    /**
     * Allows a scroll-triggered fetch. The scroll listener clears it, and Success or Error sets it
     * again.
     */
    private var moreLoading = true
    /**
     * Stops a pull-to-refresh from restarting while a refresh request is still pending.
     */
    private var isRefresh = true
    /**
     * This instance is handed to the adapter and changed in place, so replacing it would leave the
     * adapter showing a stale list.
     */
    private val historyList = mutableListOf<CampaignHistoryEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A custom factory is needed because the view model's constructor takes a
        // SellListingUseCase.
        val factory = CampaignHistoryModelFactory
        campaignHistoryViewModel =
            ViewModelProvider(this, factory)[CampaignHistoryViewModel::class.java]

        binding = ActivityCampaignHistoryBinding.inflate(
            layoutInflater
        )

        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        with(binding.campaignDetailToolbar) {
            setSupportActionBar(this.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
            this.title.text = getString(R.string.agent_rewards_campaign_history)
            this.tvId.visibility = View.GONE
        }
        binding.campaignDetailEmpty.updateTextFront(
            CustomFont.FontWeight.MEDIUM
        )

        binding.swipeToRefresh.setOnRefreshListener {
            refreshAgentRewards()
        }
        initCampaign()
        initLoadMore()
        // The first page is dispatched before the observer is attached below.
        fetchAgentRewards()
        getCampaignHistory()
    }

    private fun getCampaignHistory() {
        campaignHistoryViewModel.getCampaignHistory().observe(this) { it ->
            when (it.state) {
                // A first-page load shows the swipe spinner, while later pages show the moreData
                // footer instead.
                ViewState.Loading.state -> {
                    if (currentPage == 1) {
                        binding.swipeToRefresh.isRefreshing = true
                    } else {
                        binding.moreData.visibility = View.VISIBLE
                    }
                }
                ViewState.Success.state -> {
                    if (currentPage == 1) {
                        binding.swipeToRefresh.isRefreshing = false
                        // Clearing only on page one lets a refresh replace the list, while later
                        // pages append.
                        historyList.clear()
                    } else {
                        binding.moreData.visibility = View.GONE
                    }
                    val data = it.leadStatusResultEntity?.data
                    // A missing pagination block yields 0, which halts further paging.
                    maxPage = it.leadStatusResultEntity?.meta?.pagination?.total_pages ?: 0
                    if (!data.isNullOrEmpty()) {
                        // An empty page leaves currentPage unchanged, so the same page would be
                        // requested again.
                        currentPage++
                        binding.campaignDetailEmpty.hideView()
                        binding.campaignRecycle.visibility = View.VISIBLE
                        data.forEach { el -> historyList.add(el) }
                        run loadMore@{
                            // Keep fetching pages until at least 20 campaigns are listed
                            if (currentPage <= maxPage) {
                                // Counts the nested campaign entries, not the history rows. For
                                // example, 3 rows of 4 campaigns give 12, which is under 20. With
                                // currentPage 2 and maxPage 5, page 2 is then fetched straight
                                // away without any scrolling.
                                val total = historyList.sumOf { el -> el.campaign.size }
                                if (total < 20) {
                                    binding.campaignRecycle.adapter?.notifyDataSetChanged()
                                    fetchAgentRewards()
                                    // Skips the notifyDataSetChanged below, as the list was
                                    // already redrawn above.
                                    return@loadMore
                                }
                            }
                            binding.campaignRecycle.adapter?.notifyDataSetChanged()
                        }
                    } else {
                        // An empty later page keeps the rows already listed. Only an empty first
                        // page shows the empty view.
                        if (currentPage == 1) {
                            binding.campaignDetailEmpty.setupEmptyView(null)
                            binding.campaignRecycle.visibility = View.GONE
                        }
                    }
                    // Re-enables both scroll load-more and pull-to-refresh once the request has
                    // finished.
                    moreLoading = true
                    isRefresh = true
                }
                // On a first-page error, the empty view is shown, but rows from an earlier load
                // stay in historyList.
                ViewState.Error.state -> {
                    if (currentPage == 1) {
                        binding.swipeToRefresh.isRefreshing = false
                        binding.campaignDetailEmpty.setupEmptyView(null)
                    } else {
                        binding.moreData.visibility = View.GONE
                    }
                    moreLoading = true
                    isRefresh = true
                }
            }
        }
    }

    private fun fetchAgentRewards() {
        // The result is delivered through the store observed in getCampaignHistory, not returned
        // here.
        campaignHistoryViewModel.getCampaignHistory(currentPage)
    }

    /**
     * Resets the paging so the next Success clears the list. It is ignored while isRefresh is
     * false, which lasts until the pending response arrives.
     */
    fun refreshAgentRewards() {
        if (isRefresh) {
            isRefresh = false
            currentPage = 1
            maxPage = 0
            fetchAgentRewards()
        }
    }

    private fun initCampaign() {
        with(binding.campaignRecycle) {
            this.layoutManager = LinearLayoutManager(
                this.context,
                LinearLayoutManager.VERTICAL,
                false
            ).also { it.isMeasurementCacheEnabled = false }
            this.adapter = CampaignHistoryAdapter(this.context, historyList)
            this.itemAnimator = null
        }
    }

    private fun initLoadMore() {
        binding.campaignRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // An item count of 10 with the last visible position 9 gives 9 + 1 == 10, meaning
                // the last row is on screen.
                val adapter = binding.campaignRecycle.adapter
                if (adapter != null
                    && adapter.itemCount == lastVisibleItemPosition + 1
                    && currentPage <= maxPage
                    && moreLoading
                ) {
                    // Cleared before fetching so that further scroll-state changes cannot dispatch
                    // the same page again.
                    moreLoading = false
                    fetchAgentRewards()
                }
            }
        })
    }
}
