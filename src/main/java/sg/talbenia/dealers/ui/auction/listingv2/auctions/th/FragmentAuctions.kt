/*
 * Shows two auction pages in a tab-linked view pager: the pending page at index 0 and the live
 * marketplace page at index 1. Tab selection, EventBus events and switchTab all move between these
 * indexes and keep currentView in step, so refreshData reaches the page on screen. Each tab
 * selection also sends an analytics event and tells the chosen page to show and refresh. EventBus
 * registration runs from onStart to onDestroy, so events still arrive while the fragment is
 * stopped.
 */
package sg.talbenia.dealers.ui.auction.listingv2.auctions.th

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.ViewById
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.custom.NonSwipeableViewPager
import sg.talbenia.dealers.models.events.DirectPreviewEvent
import sg.talbenia.dealers.models.events.NoPriorityPurchaseEvent
import sg.talbenia.dealers.ui.leads.SimplePagerAdapter
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface
import sg.talbenia.dealers.utils.AnalyticsHelper

open class FragmentAuctions : BaseFragment() {


    @JvmField
    @ViewById(R.id.viewpager)
    var viewpager: NonSwipeableViewPager? = null;

    @JvmField
    @ViewById(R.id.tabs)
    var tabs: TabLayout? = null;




    /**
     * Page order matters: the tab listener, popularCategoryUpdate and the event handlers all index
     * into this list, with 0 as pending and 1 as live.
     */
    private var fragmentAdapter: SimplePagerAdapter? = null;
    private val fragments: ArrayList<SimpleFragmentInterface> = ArrayList();

    /**
     * Index of the page last chosen by a tab or event, starting at 0, the pending page.
     */
    private var currentView = 0;

    private var liveFragment : FragmentAuctionLive? = null;
    private var pendingFragment : FragmentAuctionPending? = null;


    @AfterViews
    fun init() {
        fragmentTag = R.id.action_tab_my_cars

        // The pages are made once: a view made again gets the same pages, which the child
        // fragment manager still holds.
        if (fragments.isEmpty()) {
            liveFragment = FragmentAuctionLive_.builder().build()
            pendingFragment = FragmentAuctionPending_.builder().build()


            pendingFragment?.name=getString(R.string.my_cars_pending_title)
            liveFragment?.name=getString(R.string.my_car_market_place)

            fragments.add(pendingFragment!!);
            fragments.add(liveFragment!!);
        }

        fragmentAdapter = SimplePagerAdapter(childFragmentManager, fragments);
        // With only two pages, a limit of 4 keeps both pages alive off screen.
        viewpager?.offscreenPageLimit = 4;
        viewpager?.adapter = fragmentAdapter;
        viewpager?.currentItem = 0;
        tabs?.visibility =View.VISIBLE
        tabs?.setupWithViewPager(viewpager);
        tabs?.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {

                // A null tab falls back to position 0. For example, choosing the second tab gives
                // 1, which sends the marketplace event and then shows and refreshes the live page.
                currentView=tab?.position ?: 0;
                sendRuddertrack(currentView)
                fragments[currentView].onShow()
                fragments[currentView].onRefresh()
            }
        })


    }



    override fun refreshData() {
        // Skips the call when currentView does not point into the list, such as when this runs
        // before init has built the pages.
        if (currentView < fragments.size) {
            fragments[currentView].onRefresh()
        }
    }

    /**
     * Only the live page at index 1 gets the new category, and only once both pages exist;
     * popularCategoryDisplay is not read here.
     */
    fun popularCategoryUpdate(popularCategory: String, popularCategoryDisplay: String) {
        if(fragments.size>1) {
            fragments[1].onQueryUpdate(popularCategory)
        }
    }


    /**
     * Passing -1 keeps the pager on the page recorded in currentView; any other value is used as
     * the pager index as given.
     */
    fun switchTab(tabPos: Int) {
        if (tabPos != -1) {
            viewpager?.currentItem = tabPos
        } else {
            viewpager?.currentItem = (currentView)
        }
    }

    override fun onStart() {
        super.onStart()
        // A stopped fragment runs onStart again while still registered, because unregistering
        // waits for onDestroy; the check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goToMarketplace(noPriorityPurchaseEvent: NoPriorityPurchaseEvent) {
        // currentView is set directly here too, so a later refreshData targets the live page.
        viewpager?.currentItem = 1;
        currentView=1
    }

    /**
     * Moves to the live page the same way as goToMarketplace, then hides the action bar. This
     * expects the host to be an AppCompatActivity that has a support action bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun directPreview(directPreviewEvent: DirectPreviewEvent) {
        viewpager?.currentItem = 1;
        currentView=1
        (activity as AppCompatActivity?)!!.supportActionBar!!.hide()
    }

    /**
     * Index 0 is reported as the preview click and any other index as the marketplace click. The
     * country id comes from the stored user contact and may be null. Any exception is swallowed,
     * so tracking can never stop a tab change.
     */
    private fun sendRuddertrack(index: Int) {
        try {
            if (index == 0) {
                AnalyticsHelper.getInstance().sendRudderTrack("clicked_auction_preview",
                    "auction_listing", null,
                    null, null, "preview", null, UserHelper.getUserContact()?.countryId,
                    null, "top_navigation")
            } else {
                AnalyticsHelper.getInstance().sendRudderTrack("clicked_auction_marketplace",
                    "auction_listing", null, null,
                    null, "marketplace", null,
                    UserHelper.getUserContact()?.countryId, null, "top_navigation")
            }
        }
        catch (e: Exception) {
        }
    }


}
