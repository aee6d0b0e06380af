/*
 * Loads the signed-in user's membership record and shows it in a tab-and-pager header, point
 * texts, three tier progress bars, and an error view with retry. init() sets the pager adapter,
 * ties the tabs to it and starts the first fetch, and retry starts the same fetch. The request
 * runs on the io scheduler and delivers to the main thread. A successful payload goes to
 * showMemberShip and a failure to showError. TIERS, TIER_TITLES and the bar list share one order,
 * so a tier's index selects its tab, its title and its bar.
 */
package sg.talbenia.dealers.ui.membership

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.MemberShipReturnObject
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.lib_network.ApiUrlConfig

/**
 * The user's membership tier page: one tab per tier, the current points, a progress bar per tier
 * towards the next one, and the top-tier note once the last tier is reached.
 */
open class Membership : BaseActivity() {

    @JvmField var tabLayout: TabLayout? = null
    @JvmField var pager: ViewPager? = null
    @JvmField var earnPoints: CustomFont? = null
    @JvmField var pointValue: CustomFont? = null
    @JvmField var progress: LinearLayout? = null
    @JvmField var progressBarSilver: RoundCornerProgressBar? = null
    @JvmField var progressBarGold: RoundCornerProgressBar? = null
    @JvmField var progressBarPlatinum: RoundCornerProgressBar? = null
    @JvmField var topTier: LinearLayout? = null
    @JvmField var errorView: LinearLayout? = null
    @JvmField var errorText: CustomFont? = null
    @JvmField var btnRetry: CustomFont? = null

    /**
     * The views must be assigned before init() is called, since it reads pager, tabLayout and
     * btnRetry only once.
     */
    open fun init() {
        pager?.adapter = TierPagerAdapter()
        tabLayout?.setupWithViewPager(pager)
        // Retry calls the same fetch, which hides the error view again before the new request.
        btnRetry?.setOnClickListener { fetchMemberShip() }
        fetchMemberShip()
    }

    private fun fetchMemberShip() {
        val userId = UserHelper.getUserContact()?.userId
        // Without a user id, no request is made and only the error view is shown.
        if (userId == null) {
            showError(getString(R.string.error_something_wrong))
            return
        }
        errorView?.visibility = View.GONE
        showLoading()
        // subscribeOn puts the request on the io scheduler, and observeOn delivers onNext and
        // onError on the main thread, where the views can be touched.
        UserApi().getClient()?.getUserMemberShip(ApiUrlConfig.personalUserMemberShipUrl(userId))
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<BasePayloadData<MemberShipReturnObject>>(this) {
                override fun onNext(t: BasePayloadData<MemberShipReturnObject>) {
                    super.onNext(t)
                    // A payload with null data updates nothing.
                    t.data?.let { showMemberShip(it) }
                }

                override fun onError(e: Throwable) {
                    // Loading is dismissed here before the error is shown.
                    dismissLoading()
                    showError(getString(R.string.error_something_wrong))
                }
            })
    }

    private fun showError(message: String) {
        errorText?.text = message
        errorView?.visibility = View.VISIBLE
    }

    /**
     * Bars of the tiers reached are full, the next tier's bar shows the points earned towards it,
     * and the bars above it are empty. The top tier hides the bars and shows its note instead.
     */
    private fun showMemberShip(memberShip: MemberShipReturnObject) {
        val points = memberShip.currentPoint ?: 0
        // %,d adds grouping separators for the default locale, so 12345 points shows as 12,345 in
        // an English locale.
        pointValue?.text = String.format("%,d", points)
        earnPoints?.text = getString(R.string.point_user_list, String.format("%,d", memberShip.pointToNextLevelLeft ?: 0))

        // Matching is case-insensitive through lowercase(). A null or unknown tier gives -1, which
        // leaves the pager where it is and the progress section visible.
        val tierIndex = TIERS.indexOf(memberShip.memberShipTier?.lowercase())
        if (tierIndex >= 0) pager?.currentItem = tierIndex

        // Only the last entry, platinum, counts as the top tier.
        val isTopTier = tierIndex == TIERS.size - 1
        topTier?.visibility = if (isTopTier) View.VISIBLE else View.GONE
        progress?.visibility = if (isTopTier) View.GONE else View.VISIBLE

        // A missing or zero next-level value is never divided by; the next tier's bar then stays
        // empty.
        val nextLevel = (memberShip.pointToNextLevel ?: 0).toFloat()
        listOf(progressBarSilver, progressBarGold, progressBarPlatinum).forEachIndexed { index, bar ->
            bar?.max = 1f
            bar?.progress = when {
                index <= tierIndex -> 1f
                // For gold with 3000 points and a pointToNextLevel of 5000, tierIndex is 1. The
                // silver and gold bars are full, platinum gets 3000 / 5000 = 0.6, and anything
                // above 1 is capped at 1. With -1, the silver bar is the partial one.
                index == tierIndex + 1 && nextLevel > 0 -> minOf(points / nextLevel, 1f)
                else -> 0f
            }
        }
    }

    /**
     * One page per tier, titled with its name.
     */
    private inner class TierPagerAdapter : PagerAdapter() {
        override fun getCount() = TIERS.size

        override fun getPageTitle(position: Int): CharSequence = TIER_TITLES[position]

        /**
         * instantiateItem returns the page view itself, so an identity check is the match.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = CustomFont(container.context)
            page.gravity = Gravity.CENTER
            page.text = TIER_TITLES[position]
            // The page is added to the container here and removed in destroyItem, so the pager
            // holds only the pages it currently keeps.
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    companion object {
        private val TIERS = listOf("silver", "gold", "platinum")
        private val TIER_TITLES = listOf("Silver", "Gold", "Platinum")
    }
}
