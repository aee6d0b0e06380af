package sg.talbenia.dealers.ui.auction.listingv2.auctions.sg

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.custom.NonSwipeableViewPager
import sg.talbenia.dealers.ui.leads.SimplePagerAdapter
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface

/**
 * The my_cars tab: the live auctions page (inner tab 0), then the user's ended bids (route
 * /common/ended-bids), where won and lost auctions go.
 */
open class SGFragmentAuctions : BaseFragment() {

    @JvmField
    var viewpager: NonSwipeableViewPager? = null

    @JvmField
    var tabs: TabLayout? = null

    private val fragments: ArrayList<SimpleFragmentInterface> = ArrayList()

    fun init() {
        fragmentTag = R.id.action_tab_my_cars
        if (fragments.isEmpty()) {
            val liveFragment = SGFragmentAuctionLive_.builder().build()
            liveFragment.name = getString(R.string.my_car_market_place)
            fragments.add(liveFragment)
            val endedBids = ARouter.getInstance().build("/common/ended-bids").navigation() as BaseFragment
            fragments.add(object : SimpleFragmentInterface {
                override fun getFragment(): Fragment = endedBids
                override fun getTitle(): String = getString(R.string.history_ended)
                override fun onShow() {}
                override fun onRefresh() { if (endedBids.view != null) endedBids.refreshData() }
            })
        }
        viewpager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        viewpager?.currentItem = 0
        tabs?.setupWithViewPager(viewpager)
    }

    fun switchTab(tabPos: Int) {
        viewpager?.currentItem = tabPos
    }

    override fun refreshData() {
        viewpager?.let { fragments.getOrNull(it.currentItem)?.onRefresh() }
    }
}
