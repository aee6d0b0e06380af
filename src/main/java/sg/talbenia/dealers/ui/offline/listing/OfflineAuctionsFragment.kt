/*
 * Shows two auction listing pages, a preview page and a live page, in a ViewPager linked to a
 * TabLayout, and opens on the live page. init registers with the default EventBus, builds the two
 * pages once into the shared fragments list, then links adapter, pager and tabs. Choosing a tab
 * stores its index in currentView and calls that page's onShow and onRefresh, so refreshData
 * refreshes whichever page was last chosen. A GoToOfflinePreViewEvent moves to the preview page,
 * and onDestroy ends the EventBus registration.
 */
package sg.talbenia.dealers.ui.offline.listing

import android.view.View
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.ViewById
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.ui.leads.SimplePagerAdapter
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface
import sg.talbenia.dealers.ui.offline.listing.event.GoToOfflinePreViewEvent

@EFragment(R.layout.fragment_my_autcion)
open class OfflineAuctionsFragment : BaseFragment() {
    @JvmField
    @ViewById
    var tabs: TabLayout? = null

    @JvmField
    @ViewById
    var viewpager: ViewPager? = null

    /**
     * Index 0 is the preview page and index 1 the live page; switchTab and currentView rely on
     * this order.
     */
    private val fragments = ArrayList<SimpleFragmentInterface>()
    private var fragmentAdapter: SimplePagerAdapter? = null
    private var offlinePreviewListingFragment: OfflinePreviewListingFragment? = null
    private var offlineLiveListingFragment: OfflineLiveListingFragment? = null
    /**
     * Index of the last tab chosen; it stays 0 until a tab listener runs.
     */
    private var currentView = 0

    @AfterViews
    fun init() {
        // init runs each time the view is made, so the check stops a second register call, which
        // EventBus rejects for a subscriber already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The pages are made once: a view made again gets the same pages, which the child
        // fragment manager still holds.
        if (fragments.isEmpty()) {
            offlinePreviewListingFragment = OfflinePreviewListingFragment_.builder().build()
            offlinePreviewListingFragment?.name = getString(R.string.my_cars_pending_title)
            fragments.add(offlinePreviewListingFragment!!)
            offlineLiveListingFragment = OfflineLiveListingFragment_.builder().build()
            offlineLiveListingFragment?.name = getString(R.string.my_car_market_place)
            fragments.add(offlineLiveListingFragment!!)
        }
        fragmentAdapter =
            SimplePagerAdapter(childFragmentManager, fragments)
        viewpager?.apply {
            // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either one.
            offscreenPageLimit = 2
            adapter = fragmentAdapter
            currentItem = 0
        }
        tabs?.apply {
            visibility = View.VISIBLE
            setupWithViewPager(viewpager)

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        val tabIndex: Int = it.getPosition()
                        viewpager?.setCurrentItem(tabIndex, false)
                        // A page can be refreshed here before its own view exists, since this runs
                        // on any tab change, including the switchTab call at the end of init.
                        currentView = tab.position
                        fragments[currentView].onShow()
                        fragments[currentView].onRefresh()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }

        // The pager starts at item 0 and is then moved to 1, so the first tab event shows and
        // refreshes the live page.
        switchTab(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goToPreviewEvent(goToOfflinePreViewEvent: GoToOfflinePreViewEvent){
        switchTab(0)
    }


    override fun refreshData() {
        fragments[currentView].onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    open fun switchTab(tabPos: Int) {
        // A value of -1 means go back to the page in currentView, and any other value is used as
        // the page index.
        if (tabPos != -1){
            viewpager?.setCurrentItem(tabPos)
        }else{
            viewpager?.setCurrentItem(currentView)
        }

    }

}
