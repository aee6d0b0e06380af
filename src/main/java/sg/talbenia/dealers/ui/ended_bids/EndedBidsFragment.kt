/*
 * Hosts a ViewPager of three EndedBidsListingFragment pages (pending, awarded, lost) under a
 * TabLayout whose custom-view titles are recoloured on selection. The page list is built once and
 * kept when the view is made again. The inner adapter reads that list and writes back whichever
 * instance the pager actually attaches. While its view exists the fragment is registered on the
 * default EventBus. The type of each EndedBidsEvent decides whether it opens a financing dialog,
 * forwards to the current page or navigates to a detail screen.
 */
package sg.talbenia.dealers.ui.ended_bids

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.databinding.FragmentEndedBidsBinding
import sg.talbenia.dealers.models.events.EndedBidsEvent
import sg.talbenia.dealers.ui.ended_bids.dialog.FinancingDetailDialog
import sg.talbenia.dealers.utils.IntentUtil

class EndedBidsFragment : BaseFragment() {
    /**
     * Valid only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentEndedBidsBinding? = null
    private val binding get() = _binding!!
    private var mAdapter: MyAdapter? = null
    private var fragments: MutableList<Fragment> = mutableListOf()
    private val endBidsTitle = mutableListOf<String>()
    /**
     * One dialog helper is shared by all events that show financing dialogs.
     */
    private var financingDetailDialog = FinancingDetailDialog()

    /**
     * The *_NAME values are handed to each listing page; the event type constants are matched in
     * processEndedBidsEvent.
     */
    companion object {
        const val LOST_NAME = "lost"
        const val AWARDED_NAME = "awarded"
        const val PENDING_NAME = "pending"

        const val LOST_DISPLAY_NAME = "Lost"
        const val AWARDED_DISPLAY_NAME = "Awarded"
        const val PENDING_DISPLAY_NAME = "Pending"

        const val TO_FINANCING_DETAIL = "to_financing_detail"
        const val APPLY_NOW_SUBMITTED = "apply_now_submitted"
        const val TO_DETAIL = "to_detail"
        const val APPLIED_SUCCESS = "applied_success"

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The check prevents a second register when onCreateView runs again on the same instance,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        _binding = FragmentEndedBidsBinding.inflate(inflater, container, false)
        // With this behaviour only the visible page reaches RESUMED; the others stay at most
        // STARTED.
        mAdapter = MyAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.viewEndedBidsNav.apply {
            // A limit of 3 keeps all three pages alive beside the current one.
            offscreenPageLimit = 3
            adapter = mAdapter
        }
        binding.viewEndedBidsNav.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The selected tab's title gets the highlight colour and the rest the dark text
            // colour; tabs without a custom view are left as they are.
            override fun onPageSelected(position: Int) {
                for (i in 0..mAdapter!!.count) {
                    val tab = binding.tabLayoutView.getTabAt(i)
                    val view = tab?.customView
                    view?.let {
                        it.findViewById<TextView>(R.id.title).setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                if (position == i) R.color.component_voucher_in_app_text else R.color.dark_text_color
                            )
                        )
                    }
                }
            }

        })
        loadData()
        return binding.root
    }

    private fun loadData() {
        // The pages are made once; a view made again shows the same three.
        if (fragments.isEmpty()) {
        // Titles and fragments are appended in the same order, so index i in both lists refers to
        // the same page.
        endBidsTitle.add(PENDING_DISPLAY_NAME)
        fragments.add(EndedBidsListingFragment(PENDING_NAME))

        endBidsTitle.add(AWARDED_DISPLAY_NAME)
        fragments.add(EndedBidsListingFragment(AWARDED_NAME))

        endBidsTitle.add(LOST_DISPLAY_NAME)
        fragments.add(EndedBidsListingFragment(LOST_NAME))
        }

        // setupWithViewPager rebuilds the tabs from the adapter, so the titles are applied after
        // it.
        mAdapter?.notifyDataSetChanged()
        binding.tabLayoutView.setupWithViewPager(binding.viewEndedBidsNav)
        for (i in 0..mAdapter!!.count) {
            binding.tabLayoutView.getTabAt(i)?.text = endBidsTitle[i]
        }
        addTabDivider()
    }

    /**
     * Styles only those TabLayout children that are LinearLayouts, drawing a divider between their
     * own children with a padding of 50 pixels.
     */
    private fun addTabDivider() {
        val actionsCount = binding.tabLayoutView.tabCount
        for (index in 0..actionsCount) {
            val tab = binding.tabLayoutView.getChildAt(index)
            tab?.let { it ->
                (it as? LinearLayout)?.apply {
                    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                    dividerDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.shape_tab_divider)
                    dividerPadding = 50
                }
            }
        }
    }

    /**
     * Resets the pager to the first page, Pending.
     */
    override fun refreshData() {
        binding.viewEndedBidsNav.currentItem = 0
    }

    /**
     * Unregistering here pairs with the register in onCreateView, so no events arrive once the
     * binding is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }


    /**
     * Delivered on the main thread, so dialogs and views are touched directly; unmatched types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun processEndedBidsEvent(endedBidsEvent: EndedBidsEvent) {
        when (endedBidsEvent.type) {

            TO_FINANCING_DETAIL -> {
                financingDetailDialog.showFinancingDetailDialog(
                    requireContext(),
                    endedBidsEvent.auction
                )
            }
            APPLY_NOW_SUBMITTED -> {
                // The cast relies on every page being an EndedBidsListingFragment, which loadData
                // ensures.
                val fragment =
                    fragments[binding.viewEndedBidsNav.currentItem] as EndedBidsListingFragment
                fragment.getApplyNowSubmit(endedBidsEvent.auction)
            }

            TO_DETAIL -> {
                IntentUtil.toV2DetailResult(requireContext() , endedBidsEvent.auction.auctionId ,
                    endedBidsEvent.auction.status?.type, true, 1)
            }
            APPLIED_SUCCESS -> {
                // The submitted dialog is shown and then the visible page reloads its auction
                // list.
                financingDetailDialog.showFinancingDetailSubmittedDialog(endedBidsEvent.accountActivated)
                val fragment =
                    fragments[binding.viewEndedBidsNav.currentItem] as EndedBidsListingFragment
                fragment.refreshAuctionList()
            }

        }
    }

    inner class MyAdapter(
        fm: FragmentManager?,
        behaviour: Int ) : FragmentStatePagerAdapter( fm!!, behaviour ) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * The pager may attach a fragment restored by the FragmentManager instead of the one from
         * getItem; storing it keeps the list pointing at the live instance that events address.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments[position] = fragment
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return endBidsTitle[position]
        }
    }


}
