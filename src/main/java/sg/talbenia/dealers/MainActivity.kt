package sg.talbenia.dealers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.event.PushNotificationEvent
import sg.talbenia.base.event.UnauthorizedEvent
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.auctionreview.AuctionReviewPopupActivity_
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.models.events.ChangePersonaEvent
import sg.talbenia.dealers.models.objects.LoginResult
import sg.talbenia.dealers.models.objects.Review
import sg.talbenia.dealers.network.ConfigApi
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel
import sg.talbenia.dealers.network.v2.auction.AuctionSocketService
import sg.talbenia.dealers.network.v2.auction.MytukarAuctionSocketService
import sg.talbenia.dealers.network.v2.event.RequestSessionStateEvent
import sg.talbenia.dealers.network.v2.event.SessionStateEvent
import sg.talbenia.dealers.network.v2.event.StartLiveChannelsEvent
import sg.talbenia.dealers.services.v2.AuctionService
import sg.talbenia.dealers.services.v2.MytukarAuctionService
import sg.talbenia.dealers.ui.auction.listingv2.auctions.sg.SGFragmentAuctions
import sg.talbenia.dealers.ui.auction.listingv2.auctions.sg.SGFragmentAuctions_
import sg.talbenia.dealers.ui.auction.listingv2.auctions.th.FragmentAuctions
import sg.talbenia.dealers.ui.auction.listingv2.auctions.th.FragmentAuctions_
import sg.talbenia.dealers.ui.auction.listingv2.favourites.sg.SGFragmentFavourite_
import sg.talbenia.dealers.ui.auction.listingv2.favourites.th.FragmentFavouritesListV2_
import sg.talbenia.dealers.ui.auction.v2.MalaysiaFragmentMyCars_
import sg.talbenia.dealers.ui.home.IndonesiaHomeFragment_
import sg.talbenia.dealers.ui.home.SellerHomeFragment_
import sg.talbenia.dealers.ui.home.SingaporeHomeFragment_
import sg.talbenia.dealers.ui.home.ThailandHomeFragment_
import sg.talbenia.dealers.ui.inbox.InboxFragment_
import sg.talbenia.dealers.ui.splash.SplashActivity_
import sg.talbenia.dealers.utils.IntentUtil
import sg.talbenia.dealers.utils.ShowingDialogsOnMainPagePresenter
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isMalaysiaCode
import sg.talbenia.dealers.utils.isThaiCode
import sg.talbenia.lib_network.ApiUrlConfig
import sg.talbenia.seller.ui.sell.SellTabFragment

/**
 * The main screen: one page per bottom tab, chosen by the user's country. MainActivity_ fills the
 * views and extras, then calls init().
 */
open class MainActivity : BaseActivity(), ShowingDialogsOnMainPagePresenter.MainPageView {

    @JvmField
    var viewpager: ViewPager? = null

    @JvmField
    var bottomNavigationView: BottomNavigationView? = null

    @JvmField
    var headerLogo: ImageView? = null

    @JvmField
    var homeSearch: View? = null

    @JvmField
    var pushNotificationAuctionId: String? = null

    @JvmField
    var pushNotificationAction: String? = null

    private val tabIds = intArrayOf(
        R.id.action_tab_home, R.id.action_tab_browse, R.id.action_tab_my_cars,
        R.id.action_tab_inbox, R.id.action_tab_profile
    )
    private var tabTitles = intArrayOf()
    private val fragments = ArrayList<Fragment>()
    private var presenter: ShowingDialogsOnMainPagePresenter? = null

    fun init() {
        // setContentView notifies the views again on every call; the tabs are built once.
        if (fragments.isNotEmpty()) return
        (application as MainApplication).initCountryLogic()
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        initTabs()
        registerBroadcastReceiver(listOf(SWITCH_TAB), object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                switchTab(intent.getIntExtra(SWITCH_TAB, R.id.action_tab_home), intent)
            }
        })
        startLiveChannels()
        handlePushAndDeepLink()
        presenter = ShowingDialogsOnMainPagePresenter(this, this)
        presenter?.requestVersionConfig()
    }

    /**
     * Tab pages by country, placed where the app's switch_tab senders and push actions expect them:
     * the followed and bid-on auctions under browse and the auction lists under my_cars; for
     * Malaysia the agent's own cars, then the sell page that the seller categories switch to.
     */
    private fun initTabs() {
        val countryCode = getUserContact()?.countryCode
        val pages: List<Fragment> = when {
            isMalaysiaCode(countryCode) -> listOf(SellerHomeFragment_.builder().build(),
                MalaysiaFragmentMyCars_.builder().build(), SellTabFragment())
            isThaiCode(countryCode) -> listOf(ThailandHomeFragment_.builder().build(),
                FragmentFavouritesListV2_.builder().build(), FragmentAuctions_.builder().build())
            isIndonesiaCode(countryCode) -> listOf(IndonesiaHomeFragment_.builder().build(),
                FragmentFavouritesListV2_.builder().build(), FragmentAuctions_.builder().build())
            else -> listOf(SingaporeHomeFragment_.builder().build(),
                SGFragmentFavourite_.builder().build(), SGFragmentAuctions_.builder().build())
        }
        tabTitles = if (isMalaysiaCode(countryCode)) {
            intArrayOf(R.string.main_tab_home, R.string.my_cars_title, R.string.title_sell, R.string.tab_notification, R.string.title_profile)
        } else {
            intArrayOf(R.string.main_tab_home, R.string.main_tab_favourites, R.string.main_tab_auctions, R.string.tab_notification, R.string.title_profile)
        }
        fragments.addAll(pages)
        fragments.add(InboxFragment_.builder().build())
        fragments.add(ARouter.getInstance().build("/common/profile").navigation() as Fragment)
        // After a recreation the fragment manager has restored the pages under the pager adapter's
        // tags, and the pager shows those; the list takes them so that tab calls reach them.
        fragments.indices.forEach { i -> supportFragmentManager.findFragmentByTag("android:switcher:${viewpager?.id}:$i")?.let { fragments[i] = it } }

        val menu: Menu = bottomNavigationView!!.menu
        menu.clear()
        tabIds.forEachIndexed { i, id -> menu.add(Menu.NONE, id, i, tabTitles[i]) }
        viewpager?.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
        }
        bottomNavigationView?.setOnItemSelectedListener { item ->
            showTab(tabIds.indexOf(item.itemId))
            true
        }
        showTab(0)
    }

    /** Shows a tab's page; a page already built reloads its content (BaseFragment.refreshData). */
    private fun showTab(index: Int) {
        viewpager?.currentItem = index
        (fragments.getOrNull(index) as? BaseFragment)?.takeIf { it.view != null }?.refreshData()
        headerLogo?.visibility = if (index == 0) View.VISIBLE else View.GONE
        title?.text = if (index == 0) "" else getString(tabTitles[index])
    }

    /**
     * Receiver of the local "switch_tab" broadcast: the tab id, and for the page in it an inner tab
     * (1000 + page), a popular category, or a seller category (which the seller page takes from
     * SellPageTabEvent).
     */
    private fun switchTab(tabId: Int, intent: Intent?) {
        val index = tabIds.indexOf(tabId)
        if (index < 0) return
        bottomNavigationView?.selectedItemId = tabId
        val page = fragments[index]
        val innerTab = intent?.getIntExtra(INNER_TAB_POSITION, -1) ?: -1
        if (innerTab >= INNER_TAB_BASE) {
            (page as? FragmentAuctions)?.switchTab(innerTab - INNER_TAB_BASE)
            (page as? SGFragmentAuctions)?.switchTab(innerTab - INNER_TAB_BASE)
        }
        intent?.getStringExtra(SELECTED_POPULAR_CATEGORY)?.let { category ->
            (page as? FragmentAuctions)?.popularCategoryUpdate(category, intent.getStringExtra(SELECTED_POPULAR_CATEGORY_DISPLAY) ?: category)
        }
    }

    /**
     * A push or deep link: the auction it names opens in its detail page; its action picks a tab.
     */
    private fun handlePushAndDeepLink() {
        pushNotificationAuctionId?.takeIf { it.isNotEmpty() }?.let {
            IntentUtil.toV2Detail(this, it, null, false)
        }
        pushNotificationAction?.let { switchTab(tabForAction(it), null) }
        pushNotificationAuctionId = null
        pushNotificationAction = null
    }

    private fun tabForAction(action: String): Int = when (action) {
        MyFirebaseMessagingService.ACTION_BID_SURPASSES, MyFirebaseMessagingService.ACTION_BID_CREATED,
        MyFirebaseMessagingService.ACTION_ENDING_SOON, MyFirebaseMessagingService.ACTION_START_SOON ->
            R.id.action_tab_browse
        MyFirebaseMessagingService.ACTION_AUCTION_WON, MyFirebaseMessagingService.ACTION_CAR_IN_PROCESSING,
        MyFirebaseMessagingService.ACTION_AUCTION_PUBLISHED, MyFirebaseMessagingService.ACTION_AUCTION_UPLOADED ->
            R.id.action_tab_my_cars
        MyFirebaseMessagingService.ACTION_VERIFICATION_APPROVED, MyFirebaseMessagingService.ACTION_VERIFICATION_REQUESTED ->
            R.id.action_tab_profile
        else -> R.id.action_tab_home
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handlePushAndDeepLink()
    }

    /**
     * Malaysia's own auction socket, or the live-auction socket, whose connection posts
     * StartLiveChannelsEvent.
     */
    private fun startLiveChannels() {
        if (isMalaysiaCode(getUserContact()?.countryCode)) {
            MytukarAuctionSocketService.instance.reload()
            MytukarAuctionService.getInstance().init()
        } else {
            // The live-auction cache listens to the socket from its first start on, once per process.
            if (!auctionServiceStarted) {
                AuctionService.getInstance().init()
                auctionServiceStarted = true
            }
            AuctionSocketService.instance.initWebSocket()
            AuctionSocketService.instance.startPusher()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartLiveChannels(event: StartLiveChannelsEvent) {
        val user = getUserContact() ?: return
        val country = AuctionSocketService.Country.values()
            .firstOrNull { it.code == user.countryCode } ?: AuctionSocketService.Country.UNKNOWN
        AuctionSocketService.instance.subscribeToLiveAuctionsByCountry(country)
        AuctionSocketService.instance.subscribeTime()
        user.userId?.let { AuctionSocketService.instance.subscribeUsers(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestSessionState(event: RequestSessionStateEvent) {
        ConfigApi.configApiClient()?.getSessionState(ApiUrlConfig.getSessionStateUrl)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<BasePayloadData<AuctionSocketModel.SessionState>>(null) {
                override fun onNext(t: BasePayloadData<AuctionSocketModel.SessionState>) {
                    t.data?.state?.let { DefaultConfig.saveExtendedState(it) }
                    EventBus.getDefault().post(SessionStateEvent(t.data))
                }
            })
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPushNotification(event: PushNotificationEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        event.action?.let { switchTab(tabForAction(it), null) }
    }

    /**
     * Any 401 ends the session: back to the splash, which clears it and says why.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnauthorized(event: UnauthorizedEvent) {
        SplashActivity_.intent(this).isUnAuthorized(true)
            .flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).start()
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangePersona(event: ChangePersonaEvent) {
        UserApi().getClient()?.changePersona(ApiUrlConfig.getChangePersonaUrl(), event.persona.value ?: return)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<LoginResult>(this) {
                override fun onNext(t: LoginResult) {
                    super.onNext(t)
                    t.data?.let {
                        UserHelper.saveUserContact(it)
                        BaseActivity.user = it
                        recreate()
                    }
                }
            })
    }

    override fun showPendingReviews(reviewList: List<Review>, totalPage: Int) {
        AuctionReviewPopupActivity_.intent(this).pendingReviewList(ArrayList(reviewList)).totalPage(totalPage).start()
    }

    override fun showMorePendingReviews(reviewList: List<Review>) {
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        const val SWITCH_TAB = "switch_tab"
        const val INNER_TAB_POSITION = "inner_tab_position"
        const val SELECTED_POPULAR_CATEGORY = "selected_popular_category"
        const val SELECTED_POPULAR_CATEGORY_DISPLAY = "selected_popular_category_display"
        private const val INNER_TAB_BASE = 1000
        private var auctionServiceStarted = false
    }
}
