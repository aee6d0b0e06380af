/*
 * Hosts the CVA main screen, made of a toolbar, a three-item bottom navigation and a ViewPager2
 * holding two routed fragments. onCreate must fill the menu before anything reads it, then build
 * the fragments and only then the pager that displays them. The selection listener maps menu items
 * to pager pages, but the middle item opens a separate request screen instead of a page. pageIndex
 * follows menu positions, not pager positions, and decides which tab icons look selected. EventBus
 * subscribers turn app-wide events into toasts, a logout event and analytics calls, and the chosen
 * locale is applied when the base context is attached.
 */
package sg.talbenia.cva

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.navigation.NavigationBarView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.event.FeedbackEvent
import sg.talbenia.base.event.LogoutAppEvent
import sg.talbenia.base.event.NoNetEvent
import sg.talbenia.base.event.UnauthorizedEvent
import sg.talbenia.base.route.CVARoutePath
import sg.talbenia.base.utils.LocaleHelper
import sg.talbenia.components.view.CommonToast
import sg.talbenia.cva.databinding.CvaActivityMainBinding
import sg.talbenia.dealers.trackevent.CVAEventTrack
import sg.talbenia.dealers.trackevent.CVAEventTrackHelper
import sg.talbenia.dealers.trackevent.EventTrackEvent
import sg.talbenia.dealers.utils.AnalyticsHelper

class CVAMainActivity : AppCompatActivity(), NavigationBarView.OnItemSelectedListener {
    private lateinit var binding: CvaActivityMainBinding
    private lateinit var menu: Menu
    /**
     * Menu position of the selected tab (0 home, 2 profile), not the pager position.
     */
    private var pageIndex = 0

    /**
     * Order matters: index 0 is the home page and index 1 is the profile page.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private lateinit var fragmentAdapter: CVAFragmentPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy so events are not sent to a destroyed activity.
        EventBus.getDefault().register(this)

        CVAEventTrackHelper.sendTrackEvent(CVAEventTrack.CVA_SELL_VIEW_HOME)

        binding = CvaActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layoutCvaMain.cvaMainToolbar.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(false)
            it.setDisplayShowTitleEnabled(false)
            it.show()
        }
        setTopLogo()

        ARouter.getInstance().inject(this)

        initBottomNav()
        initFragments()
        initViewpager()
    }

    override fun onResume() {
        super.onResume()

        // set up Language
        if (LocaleHelper.isChangeLanguage) {
            // The flag is cleared before restarting so the new instance does not restart again in
            // its own onResume.
            LocaleHelper.isChangeLanguage = false
            // Relaunching with the same intent rebuilds the screen, and attachBaseContext then
            // applies the new locale.
            finish()
            startActivity(intent)
        }
    }

    private fun initBottomNav() {
        menu = binding.layoutCvaMain.navView.menu
        menu.clear()
        menu.add(0, R.id.cva_navigation_home, 0, R.string.cva_title_home)
        menu.add(0, R.id.cva_navigation_request, 1, R.string.cva_title_request)
        menu.add(0, R.id.cva_navigation_profile, 2, R.string.cva_title_profile)

        // Needs the three items added above, since changeBottomNavigation reads menu items 0 to 2
        // by position.
        changeBottomNavigation(pageIndex)

        binding.layoutCvaMain.navView.setOnItemSelectedListener(this)
    }

    private fun initFragments() {
        fragments.add(ARouter.getInstance().build("/cva/homepage").navigation() as Fragment)
        fragments.add(ARouter.getInstance().build("/common/profile").navigation() as Fragment)
    }

    private fun initViewpager() {
        fragmentAdapter = CVAFragmentPagerAdapter(this, fragments)

        // Swiping is disabled, so pages change only through the bottom navigation.
        binding.layoutCvaMain.cvaViewPager.isUserInputEnabled = false
        binding.layoutCvaMain.cvaViewPager.adapter = fragmentAdapter
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.cva_navigation_home) {
            pageIndex = 0
            // Home is position 0 both in the menu and in the pager, so pageIndex can be used as
            // the page directly.
            binding.layoutCvaMain.cvaViewPager.currentItem = pageIndex
            setTopLogo()
            changeBottomNavigation(pageIndex)
        } else if (itemId == R.id.cva_navigation_request) {
            CVAEventTrackHelper.sendTrackEvent(CVAEventTrack.CVA_CLICKED_REQUEST)
            CVARoutePath.launchCVARequestActivity()
            // Returning false leaves the current tab selected, because request opens another
            // screen rather than a page.
            return false
        } else if (itemId == R.id.cva_navigation_profile) {
            // Profile is menu position 2 but pager page 1, since the request item has no page.
            pageIndex = 2
            binding.layoutCvaMain.cvaViewPager.currentItem = 1
            binding.layoutCvaMain.cvaMainToolbar.title.text = getString(R.string.cva_title_profile)
            binding.layoutCvaMain.cvaMainToolbar.headerLogo.visibility = View.GONE
            changeBottomNavigation(pageIndex)
        }
        return true
    }

    /**
     * Swaps each tab's icon between its selected and grey drawable; any index other than 2 falls
     * back to the home-selected look.
     */
    private fun changeBottomNavigation(index: Int) {
        when (index) {
            0 -> {
                menu.getItem(0).setIcon(R.drawable.ic_tab_home_selected)
                menu.getItem(1).setIcon(R.drawable.ic_tab_offer)
                menu.getItem(2).setIcon(R.drawable.nv_profile_grey)
            }
            2 -> {
                menu.getItem(0).setIcon(R.drawable.nv_home_grey)
                menu.getItem(1).setIcon(R.drawable.ic_tab_offer)
                menu.getItem(2).setIcon(R.drawable.ic_tab_sell_profile_selected)
            }
            else -> {
                menu.getItem(0).setIcon(R.drawable.ic_tab_home_selected)
                menu.getItem(1).setIcon(R.drawable.ic_tab_offer)
                menu.getItem(2).setIcon(R.drawable.nv_profile_grey)
            }
        }
    }

    private fun setTopLogo() {
        // Clears the profile title set on tab switch so only the logo shows on home.
        binding.layoutCvaMain.cvaMainToolbar.title.text = ""
        val headerLogo = binding.layoutCvaMain.cvaMainToolbar.headerLogo
        headerLogo.visibility = View.VISIBLE
        headerLogo.setImageResource(R.drawable.ic_cva_home_top_logo)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedbackSuccessEvent(feedbackEvent: FeedbackEvent) {
        CommonToast.showToastWithDetail(this,
                getString(R.string.cva_feedback_successfully_submitted),
                getString(R.string.cva_feedback_successfully_message))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unauthorizedEvent(unauthorizedEvent: UnauthorizedEvent) {
        // Turns a failed authorisation into an app-wide logout event for other subscribers to
        // handle.
        EventBus.getDefault().post(LogoutAppEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNoNetToast(event: NoNetEvent) {
        CommonToast.showNoInternet(this)
    }

    /**
     * Runs off the main thread, so the analytics send does not block the UI.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun sellerEventTrack(eventTrackEvent: EventTrackEvent) {
        AnalyticsHelper.getInstance().sendTrack(eventTrackEvent.eventName,
                eventTrackEvent.pageName,
                eventTrackEvent.button,
                eventTrackEvent.data)
    }

    // setup language
    override fun attachBaseContext(base: Context) {
        // Wraps the context with the saved locale before any resources are loaded.
        super.attachBaseContext(LocaleHelper.setLocale(base))
    }
}
