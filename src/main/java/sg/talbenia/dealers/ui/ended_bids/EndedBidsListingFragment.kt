/*
 * Shows a paged, pull-to-refresh list of ended auctions for one status and lets the dealer submit
 * a financing application for an entry. The fragment asks EndedBidsPresenter for page currentPage,
 * and the presenter answers through setSuccessStatus or setErrorStatus, which update the list and
 * advance currentPage. refreshAuctionList only runs while isRefresh is set, and the scroll
 * listener only while moreLoading is set; fetches clear these flags and either answer sets both
 * again. getApplyNowSubmit opens a blocking dialog that stays up until submitSuccess or
 * submitError closes it.
 */
package sg.talbenia.dealers.ui.ended_bids

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.databinding.FragmentEndedBidsListingBinding
import sg.talbenia.dealers.models.events.EndedBidsEvent
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.ui.ended_bids.adapter.EndedBidsAdapter

class EndedBidsListingFragment : Fragment, IEndedBidsView {

    private var _binding: FragmentEndedBidsListingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, while _binding is set; reading it outside
     * that span throws.
     */
    private val binding get() = _binding!!

    // Kept in the arguments, which the framework restores when it recreates the fragment.
    private val mStatus: String? get() = arguments?.getString(ARG_STATUS)

    /**
     * Created in onCreateView; the presenter?. calls do nothing before that.
     */
    private var presenter: EndedBidsPresenter? = null

    private var auctionAdapter: EndedBidsAdapter? = null
    /**
     * Passed to EndedBidsAdapter; setSuccessStatus clears it or appends to it in place and then
     * calls notifyDataSetChanged.
     */
    private val auctionList: MutableList<Auction> = mutableListOf()

    private var progressDialog: MaterialDialog? = null

    /**
     * Next page to request, starting at 1. It only advances after a non-empty page arrives, and
     * currentPage == 1 marks an answer as a first page or refresh.
     */
    private var currentPage = 1

    /**
     * Total pages last reported by the server, 0 until the first answer. Example: totalPages 3
     * lets scrolling load pages 2 and 3; after page 3, currentPage is 4 and 4 <= 3 stops further
     * requests.
     */
    private var maxPage = 0
    /**
     * Cleared when the scroll listener starts a load-more, so repeated scroll-state changes cannot
     * start a second one.
     */
    private var moreLoading = true
    /**
     * Cleared by every fetch, so a swipe or onResume refresh is ignored while any list request is
     * pending.
     */
    private var isRefresh = true
    /**
     * The auction whose application is in progress; submitSuccess posts it in an EndedBidsEvent.
     */
    private var mAuction: Auction? = null

    /**
     * Fetching needs a status: the constructor puts it in the arguments, which the no-argument
     * constructor's recreated page gets back; fetchAuctionListingData asserts it is non-null.
     */
    constructor(status: String) : super() {
        arguments = Bundle().apply { putString(ARG_STATUS, status) }
    }

    constructor() : super()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentEndedBidsListingBinding.inflate(inflater, container, false)
        presenter = EndedBidsPresenter(this)
        // Hidden until an answer shows that the first page is empty or failed.
        binding.emptyView.layoutEmpty.visibility = View.GONE
        binding.emptyView.emptyText.text = getString(
            R.string.ended_bids_list_empty_title
        )
        binding.emptyView.emptyText.setTextColor(
            requireContext().getResourceColor(R.color.dark_text_color),
        )

        binding.emptyView.emptyMessageText.text = getString(
            R.string.ended_bids_list_empty_message
        )
        binding.emptyView.emptyMessageText.visibility = View.VISIBLE
        binding.emptyView.emptyImg.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_ended_bids_empty,
            ),
        )
        binding.swipeToRefresh.setOnRefreshListener { refreshAuctionList() }
        auctionAdapter = EndedBidsAdapter(
            requireContext(),
            auctionList,
            mStatus,
        )
        binding.endedBidsRecycle.layoutManager =
            LinearLayoutManager(
                binding.endedBidsRecycle.context,
                LinearLayoutManager.VERTICAL,
                false,
            ).apply {
                isMeasurementCacheEnabled = false
            }
        binding.endedBidsRecycle.adapter = auctionAdapter
        binding.endedBidsRecycle.itemAnimator = null
        initLoadMore()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 each time the page becomes visible, which also serves as the first
        // load.
        refreshAuctionList()
    }

    fun refreshAuctionList() {
        if (isRefresh) {
            currentPage = 1
            maxPage = 0
            binding.swipeToRefresh.isRefreshing = true
            fetchAuctionListingData()
        }
    }

    fun getApplyNowSubmit(auction: Auction) {
        // Without a transaction no request is made; only a toast is shown.
        if (auction.transaction != null) {
            showLoading()
            // Stored before the request so submitSuccess knows which auction to report.
            this.mAuction = auction
            presenter?.validationCase(
                auction.inventory?.type,
                auction.inventory?.id,
                UserHelper.getUserContact()?.phone,
                auction.auctionId,
                auction.organizationId,
                auction.floorstockGroupInfo?.groupInfoId,
                auction.transaction?.id,
                auction.purchasePrice?.toString(),
                auction.requestedFinancingAmount?.toString(),
                auction.approvedFinancingAmount?.toString(),
                auction.downPaymentAmount?.toString(),
            )
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.ended_bids_financing_submitted_try_again),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    private fun fetchAuctionListingData() {
        isRefresh = false
        // mStatus!! throws if the fragment was created without a status.
        presenter?.getEndedBidsList(currentPage, mStatus!!)
    }

    private fun initLoadMore() {
        binding.endedBidsRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs only when the scroll state changes (drag, settle, idle), not on every
                // scrolled pixel.
                val position =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // True when the last item is visible. With an empty list the position is -1, so 0
                // == 0 also matches.
                if (auctionAdapter?.itemCount == (position + 1)) {
                    if (currentPage <= maxPage) {
                        if (moreLoading) {
                            moreLoading = false
                            binding.moreData.visibility = View.VISIBLE
                            fetchAuctionListingData()
                        }
                    }
                }
            }
        })
    }

    private fun showLoading() {
        // Builder.show() both creates and shows the dialog; later calls reuse the same dialog and
        // show it again after dismissLoading.
        if (progressDialog == null) {
            progressDialog =
                MaterialDialog.Builder(requireContext())
                    .customView(R.layout.dialog_loading, true)
                    .cancelable(false)
                    .show()
        }
        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    private fun dismissLoading() {
        progressDialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setErrorStatus() {
        // A failed first page hides the list and shows the empty view; a failed later page only
        // hides the footer loader.
        if (currentPage == 1) {
            binding.swipeToRefresh.isRefreshing = false
            binding.endedBidsRecycle.visibility = View.GONE
            binding.emptyView.layoutEmpty.visibility = View.VISIBLE
        } else {
            binding.moreData.visibility = View.GONE
        }
        // Both flags are reset so the user can retry by swiping or scrolling.
        moreLoading = true
        isRefresh = true
    }

    override fun setSuccessStatus(
        endedBidsList: List<Auction>?,
        maxPage: Int,
    ) {
        if (currentPage == 1) {
            binding.swipeToRefresh.isRefreshing = false
            // Cleared only for page 1, so a refresh replaces the list and later pages append to
            // it.
            auctionList.clear()
        } else {
            binding.moreData.visibility = View.GONE
        }
        moreLoading = true
        isRefresh = true
        // Stored even when the page is empty.
        this.maxPage = maxPage

        // An empty later page leaves currentPage unchanged, so the next scroll to the end asks for
        // the same page again.
        if (endedBidsList.isNullOrEmpty()) {
            if (currentPage == 1) {
                binding.endedBidsRecycle.visibility = View.GONE
                binding.emptyView.layoutEmpty.visibility = View.VISIBLE
            }
        } else {
            currentPage += 1
            binding.endedBidsRecycle.visibility = View.VISIBLE
            binding.emptyView.layoutEmpty.visibility = View.GONE

            for (item in endedBidsList) {
                auctionList.add(item)
            }
            auctionAdapter?.notifyDataSetChanged()
        }
    }

    override fun submitSuccess(accountActivated: Boolean) {
        dismissLoading()
        // With no stored auction nothing is posted; the dialog is still closed.
        mAuction?.let {
            EventBus.getDefault().post(EndedBidsEvent(it, "applied_success", accountActivated))
        }
    }

    override fun submitError(error: String?) {
        dismissLoading()
        Toast.makeText(
            requireContext(),
            error,
            Toast.LENGTH_LONG,
        ).show()
    }

    companion object {
        private const val ARG_STATUS = "status"
    }
}
