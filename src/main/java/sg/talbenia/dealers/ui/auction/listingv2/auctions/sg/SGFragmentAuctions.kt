package sg.talbenia.dealers.ui.auction.listingv2.auctions.sg

import android.view.View
import com.google.android.material.tabs.TabLayout
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.custom.NonSwipeableViewPager
import sg.talbenia.dealers.ui.leads.SimplePagerAdapter
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface

/**
 * The browse tab: the live auctions page. There is a single page, so the tab strip stays hidden.
 */
open class SGFragmentAuctions : BaseFragment() {

    @JvmField
    var viewpager: NonSwipeableViewPager? = null

    @JvmField
    var tabs: TabLayout? = null

    private val fragments: ArrayList<SimpleFragmentInterface> = ArrayList()

    fun init() {
        fragmentTag = R.id.action_tab_browse
        if (fragments.isEmpty()) {
            val liveFragment = SGFragmentAuctionLive_.builder().build()
            liveFragment.name = getString(R.string.my_car_market_place)
            fragments.add(liveFragment)
        }
        viewpager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        viewpager?.currentItem = 0
        tabs?.visibility = View.GONE
    }

    override fun refreshData() {
        fragments.firstOrNull()?.onRefresh()
    }
}
