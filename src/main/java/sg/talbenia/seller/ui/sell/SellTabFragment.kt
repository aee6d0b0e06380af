/*
 * Hosts the seller's sell tabs as a ViewPager with one sub-tab fragment per lead status group,
 * loaded through the view model. onCreateView registers with EventBus, builds the pager, starts
 * observing the status store and requests the data. onDestroyView unregisters. Each successful
 * load posts one badge count per status. The first load for a view builds the tabs; later loads
 * update only the current sub-tab. A tab index from a SellPageTabEvent that arrives before any
 * page exists is held until the next successful load.
 */
package sg.talbenia.seller.ui.sell

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.talbenia.base.event.RefreshTabEvent
import sg.talbenia.base.event.SellPageTabEvent
import sg.talbenia.base.event.SellerBadgeNumberEvent
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.lib_network.lead.entity.MYLeadStatusEntity
import sg.talbenia.seller.R
import sg.talbenia.seller.databinding.FragmentMySellCarBinding
import sg.talbenia.seller.entity.api.ViewState

class SellTabFragment : Fragment() {
    private var _binding: FragmentMySellCarBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    private lateinit var sellListingViewModel: SellListingViewModel
    /**
     * Keeps its contents across view destruction, so a recreated view reuses the same sub-tab
     * fragments instead of adding duplicates.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    private var mAdapter: MyAdapter? = null
    private val sellTabTitle = mutableListOf<String>()
    /**
     * Holds the groups from the last successful load, in the same order as the pages in fragments
     * and the titles in sellTabTitle.
     */
    private var statusList: ArrayList<MYLeadStatusEntity>? = arrayListOf()

    /**
     * Tab index waiting for pages to exist. For example, an event for position 2 that arrives
     * before the first load is stored here, then applied once the pages are built.
     */
    private var tabToSwitch: Int? = null
    /**
     * True from Loading until Success or Error, so refreshTabEvent skips a reload while one is
     * already in progress.
     */
    private var isRequest: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registration happens before the binding exists, so a sticky SellPageTabEvent delivered
        // here sees no pages and is stored in tabToSwitch.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        sellListingViewModel = ViewModelProvider(
            this,
            SellListingViewModelFactory
        )[SellListingViewModel::class.java]
        _binding = FragmentMySellCarBinding.inflate(inflater, container, false)

        // Only the visible page is moved to RESUMED, while the offscreen limit keeps up to three
        // pages on each side alive.
        mAdapter = MyAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        val viewPager = binding.viewMyPageNav
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = mAdapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Recolours every tab title so that only the one at the selected position uses the
            // selected colour.
            override fun onPageSelected(position: Int) {
                mAdapter!!.apply {
                    for (i in 0..count) {
                        binding.tabLayoutView.getTabAt(i)?.customView?.let { customView ->
                            customView.findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(requireContext(), if (position==i) R.color.my_top_tab_selected_text else R.color.my_top_tab_unselected_text))
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        initLeadStatusListener()
        sellListingViewModel.getMyLeadStatusInfo()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so changes to permission or verification apply when the user
        // returns to this screen.
        binding.layoutFloatingAction.visibility =
            if (Permissions.allowedToSellCars() && UserHelper.isVerified()) View.VISIBLE else View.GONE
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun switchTabEvent(event: SellPageTabEvent) {
        // A count above zero means the pages are built and the switch can happen now; otherwise it
        // waits for the next successful load.
        if ((_binding?.viewMyPageNav?.adapter?.count ?: 0) > 0) {
            _binding?.viewMyPageNav?.setCurrentItem(event.position, true)
        } else {
            tabToSwitch = event.position
        }
    }

    @SuppressLint("InflateParams")
    private fun initLeadStatusListener() {
        // Tied to the view lifecycle, so the observer is removed together with the view that it
        // changes.
        sellListingViewModel.myLeadStatusStore.observe(viewLifecycleOwner) {
            when (it.state) {
                ViewState.Loading.state -> {
                    isRequest = true
                }
                ViewState.Success.state -> {
                    isRequest = false
                    statusList = it.leadStatusResultEntity?.data

                    statusList?.forEach {
                        it.status?.forEach {
                            // Sent again after every successful load, including refreshes.
                            EventBus.getDefault().post(SellerBadgeNumberEvent(it.count, it.name))
                        }
                    }

                    // Sub-fragments are built only on the first success, and the tabs on the first
                    // success for each view. Later loads update just the current sub-tab, which
                    // assumes the list order matches the fragment order.
                    statusList?.let { list ->
                        if (binding.tabLayoutView.tabCount > 0) {
                            (fragments.get(binding.viewMyPageNav.currentItem) as SellSubTabFragment).updateTopNav(list.get(binding.viewMyPageNav.currentItem).status)
                        } else {
                            // The titles are rebuilt for each new view, while a sub-tab fragment
                            // is added only for positions that have none yet.
                            sellTabTitle.clear()
                            for (i in list) {
                                sellTabTitle.add(i.display_name)
                                if (fragments.size < list.size) fragments.add(SellSubTabFragment(i))
                            }
                            // The adapter's count and titles come from fragments and sellTabTitle,
                            // so it must be told that they changed before the tabs are set up.
                            mAdapter?.notifyDataSetChanged()

                            // Creates one tab per adapter page, titled by getPageTitle. The custom
                            // views below are set after this because this call replaces the tabs.
                            binding.tabLayoutView.setupWithViewPager(binding.viewMyPageNav)
                            mAdapter!!.apply {
                                for (i in 0..count) {
                                    binding.tabLayoutView.getTabAt(i)?.customView = LayoutInflater.from(requireContext()).inflate(R.layout.nav_item, null)?.apply {
                                        val view = findViewById<TextView>(R.id.title)
                                        view.text = list[i].display_name
                                        // The pager starts on page 0 here, so only the first title
                                        // gets the selected colour; onPageSelected recolours the
                                        // titles after that.
                                        if (i == 0) view.setTextColor(
                                            ContextCompat.getColor(requireContext(), R.color.my_top_tab_selected_text))
                                    }
                                }
                            }
                        }
                    }
                    // The stored index is applied only after tabs exist. The sticky event is then
                    // removed so a later register does not deliver it again.
                    tabToSwitch?.let { tabIndex ->
                        _binding?.viewMyPageNav?.setCurrentItem(tabIndex, true)
                        EventBus.getDefault().removeStickyEvent(SellPageTabEvent::class.java)
                        tabToSwitch = null
                    }
                }
                ViewState.Error.state -> {
                    isRequest = false
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTabEvent(refreshTabEvent: RefreshTabEvent) {
        if (isRequest) { return }
        sellListingViewModel.getMyLeadStatusInfo()
    }

    /**
     * Serves pages and titles straight from the fragment's lists, so both lists must stay the same
     * length and in the same order.
     */
    inner class MyAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return sellTabTitle[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops event handlers from running while the binding is null.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        _binding = null
        mAdapter = null
    }
}
