/*
 * Home tab screen that refreshes a listing view and a seller view and shows follow or unfollow
 * toasts when a HomeListFavouriteEvent arrives on EventBus. The lateinit views must be assigned
 * before init runs or the fragment resumes. init then builds the FavouriteToast with the host
 * activity and registers the fragment on the bus, and onDestroy unregisters it. Toast callbacks
 * route back into the listing view.
 */
package sg.talbenia.dealers.ui.home

import android.content.Context
import android.os.Bundle
import android.view.View

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.models.events.HomeListFavouriteEvent
import sg.talbenia.dealers.ui.home.listing.SGHomeListingV2View
import sg.talbenia.dealers.ui.home.seller.SellerAndCalculateView
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.FavouriteToast

open class SingaporeHomeFragment : BaseFragment() {

    lateinit var sellerView: SellerAndCalculateView
    lateinit var listingView: SGHomeListingV2View
    lateinit var analyticsHelper: AnalyticsHelper
    var favouriteToast: FavouriteToast? = null


    /**
     * Both callbacks ignore auctionId and only tell the listing view to update its follow state.
     */
    private val followUnFollowIntertace = object : FavouriteToast.FollowAndUnFollowInterface {

        override fun followInterface(auctionId: String) {
            listingView.homePageFollow()
        }

        override fun unfollowInterface(auctionId: String) {
            listingView.homePageUnfollow()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        analyticsHelper = AnalyticsHelper.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        analyticsHelper = AnalyticsHelper.getInstance()
    }

    /**
     * listingView and sellerView are used here without a guard, so both must be assigned before
     * the first resume.
     */
    override fun onResume() {
        super.onResume()
        listingView.onResumeView()
        refreshData()
        sellerView.refresh()
    }

    fun init(){
        setFragmentTag(R.id.action_tab_home)

        analyticsHelper.screen("screen_home")

        // This throws if init runs before mActivity is set.
        favouriteToast = FavouriteToast(mActivity!!, followUnFollowIntertace)

        // The guard makes repeated init calls harmless, because EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    /**
     * If listingView is not yet assigned, the exception is swallowed and the refresh is skipped,
     * but the screen event has already been logged.
     */
    override fun refreshData() {
        try {
            analyticsHelper.screen("screen_home")
            listingView.refresh()
        }catch (e: UninitializedPropertyAccessException){
        }
    }

    /**
     * A false flag shows the unfollow toast and a true flag the follow toast. A null
     * mainBottomHight gives a bottom offset of 0, and no toast appears if init never ran.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun homeListFavourite(homeListFavouriteEvent: HomeListFavouriteEvent) {
        if (!homeListFavouriteEvent.boolean) {
            favouriteToast?.let { favourite ->
                favourite.showUnFollowToast(
                        homeListFavouriteEvent.title,
                        "auctionId",
                        DefaultConfig.mainBottomHight?.toInt() ?: 0
                )
            }

        } else {
            favouriteToast?.let { favourite ->
                favourite.showFollowToast(
                        homeListFavouriteEvent.title,
                        "auctionId",
                        DefaultConfig.mainBottomHight?.toInt() ?: 0
                )
            }

        }
    }

    /**
     * Unregistering only here means events still arrive while the fragment is paused.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        listingView.onPauseView()
    }
}
