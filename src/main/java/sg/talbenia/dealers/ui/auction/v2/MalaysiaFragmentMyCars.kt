/*
 * Hosts four child list pages behind a tab strip bound to a pager. init builds the pages once into
 * a list, wraps that list in a pager adapter on the child fragment manager and binds the tabs to
 * the pager. Selecting a tab records its position and then asks that page to show and to refresh
 * itself. refreshData later refreshes only the page last recorded.
 */
package sg.talbenia.dealers.ui.auction.v2

import android.view.View
import com.google.android.material.tabs.TabLayout
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.ViewById
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.custom.NonSwipeableViewPager
import sg.talbenia.dealers.ui.leads.SimplePagerAdapter
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface

open class MalaysiaFragmentMyCars : BaseFragment() {

    private var pendingFragment: MaylaysiaFragmentAuctionPending? = null
    private var liveMalaysiaFragment: MalaysiaFragmentAuctionLive? = null
    private var endedMalaysiaFragment: MalaysiaFragmentAuctionEnded? = null
    private var completedFragment: MaylaysiaFragmentAuctionCompleted? = null

    /**
     * The order of this list fixes the tab order: list index i is tab position i, and both the
     * selection listener and refreshData index it directly.
     */
    private val fragments = ArrayList<SimpleFragmentInterface>()
    private var fragmentAdapter: SimplePagerAdapter? = null
    /**
     * Position of the last selected tab. It stays 0, the first page, until a tab is selected, so
     * refreshData refreshes the first page by default.
     */
    private var currentView = 0

    @ViewById
    @JvmField
    var viewpager: NonSwipeableViewPager? = null

    @ViewById
    @JvmField
    var tabs: TabLayout? = null

    @AfterViews
    fun init() {

        fragmentTag = R.id.action_tab_my_cars

        // The pages are made once: a view made again gets the same pages, which the child
        // fragment manager still holds.
        if (fragments.isEmpty()) {
            pendingFragment = MaylaysiaFragmentAuctionPending_.builder().build()
            liveMalaysiaFragment = MalaysiaFragmentAuctionLive_.builder().build()
            endedMalaysiaFragment = MalaysiaFragmentAuctionEnded_.builder().build()
            completedFragment = MaylaysiaFragmentAuctionCompleted_.builder().build()

            // The completed page's getTitle returns this name, so names are set before the adapter
            // and tabs are built below.
            pendingFragment?.name = getString(R.string.my_cars_pending_title_my)
            liveMalaysiaFragment?.name = getString(R.string.my_cars_live_title)
            endedMalaysiaFragment?.name = getString(R.string.my_cars_ended_title)
            completedFragment?.name = getString(R.string.my_cars_completed_title)

            fragments.add(pendingFragment!!)
            fragments.add(liveMalaysiaFragment!!)
            fragments.add(endedMalaysiaFragment!!)
            fragments.add(completedFragment!!)
        }

        this.fragmentAdapter = SimplePagerAdapter(childFragmentManager, fragments)
        // With four pages, a limit of 4 covers the other three from any position, so every page
        // stays created instead of being dropped when off screen.
        viewpager?.offscreenPageLimit = 4
        viewpager?.adapter = fragmentAdapter
        tabs?.visibility = View.VISIBLE
        tabs?.setupWithViewPager(viewpager)

        tabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0.
                currentView = tab?.position ?: 0
                // onShow runs before onRefresh; on the completed page, onShow drops the
                // presenter's live channel before refresh starts a new first-page load.
                fragments[currentView].onShow()
                fragments[currentView].onRefresh()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })

    }

    /**
     * Called without any tab change; it refreshes whichever page currentView holds.
     */
    override fun refreshData() {
        fragments[currentView].onRefresh()
    }

}
