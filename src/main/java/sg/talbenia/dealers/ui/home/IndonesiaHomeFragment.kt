/*
 * Home tab variant that refreshes only the listing and popular category views, and shows follow or
 * unfollow toasts when favourite events arrive on the event bus. init registers with the default
 * EventBus and builds the FavouriteToast with this fragment as its callback, and onDestroy
 * unregisters. When the toast reports a follow or unfollow, the change is passed to the listing
 * view so the home list updates.
 */
package sg.talbenia.dealers.ui.home

import android.content.Context
import android.os.Bundle
import android.view.View

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.ViewById
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.models.events.HomeListFavouriteEvent
import sg.talbenia.dealers.ui.home.listing.HomeListingView
import sg.talbenia.dealers.ui.home.popular_categories.HomePopularCategoryView
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.FavouriteToast

@EFragment(R.layout.fragment_home)
open class IndonesiaHomeFragment : BaseFragment(), FavouriteToast.FollowAndUnFollowInterface {

    private var analyticsHelper: AnalyticsHelper? = null
    private var favouriteToast: FavouriteToast? = null


    @AfterViews
    fun init() {
        setFragmentTag(R.id.action_tab_home)
        analyticsHelper?.screen("screen_home")
        // Needs an attached activity. Until init runs, favouriteToast is null and incoming events
        // show nothing.
        favouriteToast = FavouriteToast(mActivity!!, this)
        // The guard keeps a repeated init, such as after the view is rebuilt, from registering
        // twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @JvmField
    @ViewById(R.id.listing_view)
    var listingView: HomeListingView? = null

    @JvmField
    @ViewById(R.id.popular_category_view)
    var popularCategoryView: HomePopularCategoryView? = null


    /**
     * The views and the helper are nullable, so calls made before injection simply do nothing.
     */
    override fun refreshData() {
        try {
            analyticsHelper?.screen("screen_home")

            listingView?.refresh()
            popularCategoryView?.refreshV2()
        } catch (e: UninitializedPropertyAccessException) {
            // Views not injected yet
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsHelper = AnalyticsHelper.getInstance()
    }

    override fun onResume() {
        super.onResume()

        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun homeListFavourite(homeListFavouriteEvent: HomeListFavouriteEvent) {
        // A false flag leads to the unfollow toast and true to the follow toast; both receive
        // mainBottomHight from config, or 0 when it is unset.
        if (!homeListFavouriteEvent.boolean) {
            favouriteToast?.showUnFollowToast(homeListFavouriteEvent.title,
                "auctionId",
                DefaultConfig.mainBottomHight ?: 0)
        } else{
            favouriteToast?.showFollowToast(homeListFavouriteEvent.title,
                "auctionId",
                DefaultConfig.mainBottomHight ?: 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Called back by FavouriteToast after a follow, so the listing view can update its home page
     * data.
     */
    override fun followInterface(auctionId: String) {
        // update homelist  data

        listingView?.homePageFollow()
    }

    override fun unfollowInterface(auctionId: String) {
        // update homelist  data

        listingView?.homePageUnfollow()
    }
}
