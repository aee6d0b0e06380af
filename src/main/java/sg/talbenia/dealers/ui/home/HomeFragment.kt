/*
 * Home tab screen that refreshes its listing, recommended and popular category views and logs a
 * home screen view each time. refreshData runs from init after the views are bound, from
 * onViewCreated and from onResume. The same refresh can therefore run several times for one
 * appearance.
 */
package sg.talbenia.dealers.ui.home

import android.content.Context
import android.os.Bundle
import android.view.View

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.ViewById

import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.ui.home.listing.HomeListingView
import sg.talbenia.dealers.ui.home.popular_categories.HomePopularCategoryView
import sg.talbenia.dealers.ui.home.recommended.HomeRecommendedView
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.isSingaporeCode

@EFragment(R.layout.fragment_home)
open class HomeFragment : BaseFragment() {

    /**
     * Assigned in both onAttach and onCreate from the shared instance; reading it before then
     * throws.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    @AfterViews
    fun init() {
        setFragmentTag(R.id.action_tab_home)
        analyticsHelper.screen("screen_home")

        refreshData()
    }

    @ViewById(R.id.listing_view)
    lateinit var listingView: HomeListingView

    @ViewById(R.id.recommended_view)
    lateinit var recommendedView: HomeRecommendedView

    @ViewById(R.id.popular_category_view)
    lateinit var popularCategoryView: HomePopularCategoryView

    /**
     * Touching any lateinit property before it is set throws UninitializedPropertyAccessException.
     * That exception is caught here, so the whole refresh is skipped instead of crashing.
     */
    override fun refreshData() {
        try {
            analyticsHelper.screen("screen_home")

            listingView.refresh()

            recommendedView.refresh()

            recommendedView.visibility = View.GONE

            popularCategoryView.refresh()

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

    /**
     * True only when there is a user whose country code passes isSingaporeCode and who holds the
     * global new car listing permission; with no user it returns false.
     */
    private fun allowedToShowNewCars(): Boolean {
        user?.let {
            return isSingaporeCode(it.countryCode) && Permissions.allowedToLoadGlobalNewCarListing()
        }

        return false
    }
}
