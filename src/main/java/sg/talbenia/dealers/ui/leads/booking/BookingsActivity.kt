/*
 * Shows bookings in two tabs, in progress and rejected, each one a FragmentBookingList inside a
 * non-swipeable pager. init sets up the toolbar and title, builds both fragments, hands them to a
 * SimplePagerAdapter and links the tab bar to the pager. Selecting a tab tells the matching
 * fragment to show itself and then refresh.
 */
package sg.talbenia.dealers.ui.leads.booking

import android.view.View
import com.google.android.material.tabs.TabLayout
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.NonSwipeableViewPager
import sg.talbenia.dealers.ui.leads.SimplePagerAdapter
import java.util.ArrayList

open class BookingsActivity : BaseActivity() {

    /**
     * These are nullable and never assigned here, so they must be set before init runs; while they
     * are null, the safe calls skip every pager and tab step.
     */
    @JvmField
    var tabs: TabLayout? = null
    @JvmField
    var viewpager: NonSwipeableViewPager? = null

    /**
     * Order matters: index 0 is the in-progress list and index 1 is the rejected list, matching
     * the tab positions.
     */
    private val fragments: ArrayList<SimpleFragmentInterface> = ArrayList<SimpleFragmentInterface>()

    private var fragmentAdapter: SimplePagerAdapter? = null
    private var bookingsListFragment: FragmentBookingList? = null
    private var rejectedListFragment: FragmentBookingList? = null

    private var currentView = 0

    open fun init(){
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            }
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayShowTitleEnabled(false)
            }
        }
        title?.text = getString(R.string.my_booking_list_title)


        bookingsListFragment = FragmentBookingList_.builder().build()
        rejectedListFragment = FragmentBookingList_.builder().build()

        bookingsListFragment?.name = "In progress"
        rejectedListFragment?.name = "Rejected"

        // Only the second fragment carries this flag, which is what sets it apart as the rejected
        // list.
        rejectedListFragment?.isRejectTab = true

        fragments.add(bookingsListFragment!!)
        fragments.add(rejectedListFragment!!)

        fragmentAdapter = SimplePagerAdapter(
            supportFragmentManager,
            fragments
        )

        viewpager?.offscreenPageLimit = 1
        viewpager?.adapter = fragmentAdapter
        tabs?.visibility = View.VISIBLE
        tabs?.setupWithViewPager(viewpager)

        tabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0.
                currentView = tab?.position?:0
                fragments[currentView].onShow()
                fragments[currentView].onRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

    }
}
