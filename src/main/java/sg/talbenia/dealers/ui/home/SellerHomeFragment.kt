/*
 * Drives the seller home screen: it shows the user's name and role, a strip of navigation icons
 * and a rewards dashboard whose state comes back from SellerHomePresenter through the
 * ISellerHomeView callbacks. refreshData runs from onViewCreated, onResume and init, and only MY
 * agents ask the presenter for rewards. onRewardsAmountFetched then picks which dashboard child to
 * show, or hides it. EventBus subscriptions live from onCreate to onDestroy and let other screens
 * update nav badges, show a no-network toast or open the insurance web page. A main-looper
 * ActionHandler with a weak reference shows the insurance guide overlay 300 ms after onResume.
 */
package sg.talbenia.dealers.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.xtoast.XToast

import java.lang.ref.WeakReference
import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import q.rorbin.badgeview.Badge

import sg.talbenia.base.event.NoNetEvent
import sg.talbenia.base.event.SellHomeInsuranceEvent
import sg.talbenia.base.event.SellPageTabEvent
import sg.talbenia.base.event.SellerBadgeNumberEvent
import sg.talbenia.base.extensions.hide
import sg.talbenia.base.extensions.isInternetAvailable
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.DateUtil
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.base.views.RecyclerViewIndicator
import sg.talbenia.components.view.CommonToast
import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.custom.font.CustomFont as DealersCustomFont
import sg.talbenia.dealers.custom.guideview.InsuranceGuideView
import sg.talbenia.dealers.models.objects.SellerHomeNavIcon
import sg.talbenia.dealers.network.v2.auction.AuctionSocketService
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.dealers.ui.home.seller.CampaignInfoCurrentMonth
import sg.talbenia.dealers.ui.home.seller.ISellerHomeView
import sg.talbenia.dealers.ui.home.seller.NavIconAdapter
import sg.talbenia.dealers.ui.home.seller.SellerHomePresenter
import sg.talbenia.dealers.ui.web.InsuranceWebActivity
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.DeviceUtil
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isMalaysiaCode
import sg.talbenia.dealers.utils.isThaiCode
import sg.talbenia.guideview.GuideBuilder
import sg.talbenia.lib_network.lead.entity.LeadStatus

open class SellerHomeFragment : BaseFragment(), ISellerHomeView {
    private var presenter: SellerHomePresenter? = null
    /**
     * True only between onResume and onPause; showToolTip reads it so the accept guide is only
     * scheduled while the screen is in front.
     */
    var isResume = false

    /**
     * The lateinit views must be assigned before init runs, because init, initNavRecyclerView and
     * the presenter callbacks read them; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rvIcons: RecyclerView

    lateinit var userName: TextView

    lateinit var userType: TextView

    lateinit var verifyImg: ImageView

    lateinit var toAcceptBtn: View

    lateinit var toCompletedBtn: View

    lateinit var layout: View

    lateinit var rewardsDashboard: ViewSwitcher

    lateinit var tvNotStartedCampaignTitle: CustomFont

    lateinit var tvStartedCampaignTitle: CustomFont

    lateinit var tvStartedCampaignRewardsEarned: CustomFont

    lateinit var rvIndicator: RecyclerViewIndicator

    lateinit var getAnOfferTv: TextView

    lateinit var getAnOfferImg: ImageView

    /**
     * Both stay null unless the setters below are called; handleToAcceptBadge and showToolTip do
     * nothing while badgeTwo is null.
     */
    private var badgeTwo: Badge? = null
    private var badgeOne: Badge? = null

    private lateinit var mAdapter: NavIconAdapter

    private var analyticsHelper: AnalyticsHelper = AnalyticsHelper.getInstance()

    private var toScheduleName = ""
    private var toAcceptName = ""
    private var toCompletedName = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        analyticsHelper = AnalyticsHelper.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscribers below receive events
        // for the whole fragment lifetime, including while paused; ThreadMode.MAIN delivers them
        // on the UI thread.
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()
    }

    override fun onResume() {
        super.onResume()

        isResume = true
        // On first display this runs right after the call in onViewCreated, so two screen_home
        // events are sent.
        refreshData()

        // The points views are hidden on every resume, after showTopInformation has filled in the
        // point text.
        requireView().findViewById<View>(R.id.points_divider).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.points_icon).visibility = View.GONE
        requireView().findViewById<DealersCustomFont>(R.id.user_point).visibility = View.GONE
        // Message 0 reaches ActionHandler.handleMessage after 300 ms, which calls showGuide;
        // showGuide shows nothing if the insurance icon is not laid out by then.
        if (isMalaysiaCode() && DefaultConfig.getGuideInsuranceValue("guide_Insurance")) {
            mHandler.sendEmptyMessageDelayed(0, 300)
        }
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    fun getBadgeOne(): Badge? {
        return badgeOne
    }

    fun setBadgeOne(badgeOne: Badge?) {
        this.badgeOne = badgeOne
    }

    fun getBadgeTwo(): Badge? {
        return badgeTwo
    }

    fun setBadgeTwo(badgeTwo: Badge?) {
        this.badgeTwo = badgeTwo
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBadgeNumber(event: SellerBadgeNumberEvent) {
        // Uses mAdapter, so an event arriving before initNavRecyclerView has run throws because
        // the lateinit adapter is unset.
        mAdapter.setBadgeCount(event.count, event.name)
    }

    /**
     * Places badgeTwo two thirds of the screen width across. For example, with a SCREEN_WIDTH of
     * 1080 the X offset is 720f and the Y offset is 0. The false flag makes the badge library read
     * these offsets as pixels rather than dp.
     */
    private fun handleToAcceptBadge(count: Int) {
        badgeTwo?.apply {
            setBadgeNumber(count)
            setShowShadow(false)

            val location = IntArray(2)
            toAcceptBtn.getLocationOnScreen(location)

            //offsets
            val offsetX = DeviceUtil.SCREEN_WIDTH * 2 / 3f
            val offsetY = 0f

            setGravityOffset(offsetX, offsetY, false)
        }
    }

    /**
     * The guide_accept flag is cleared before the toast shows. The toast is anchored above
     * toAcceptBtn and stays for 1500 ms.
     */
    private fun guideToAcceptBadge() {
        if (DefaultConfig.guideToAccept) {
            DefaultConfig.saveGuide("guide_accept", false)
            XToast<XToast<*>>(activity).setView(R.layout.guide_to_accept)
                .setDuration(1500).showAsDropDown(toAcceptBtn, Gravity.TOP)
        }
    }

    /**
     * The resumed check happens only when scheduling. The runnable posted 1500 ms later calls
     * guideToAcceptBadge without checking isResume again.
     */
    private fun showToolTip() {
        if (!isResume) {
            return
        }

        // A null badge or a count of 0 or less skips the guide entirely.
        if (badgeTwo?.badgeNumber != null) {
            if (badgeTwo!!.badgeNumber > 0) {
                Handler(Looper.getMainLooper()).postDelayed({
                    guideToAcceptBadge()
                }, 1500)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNoNetToast(event: NoNetEvent) {
        CommonToast.showNoInternet(requireActivity())
    }

    /**
     * A negative request code means no result is delivered back, so this behaves like a plain
     * activity launch; the SDK branch only decides whether a null options bundle is passed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goToInsurance(event: SellHomeInsuranceEvent) {
        val activity = requireActivity()
        val intent = Intent(activity, InsuranceWebActivity::class.java)
        if (Build.VERSION.SDK_INT >= 16) {
            activity.startActivityForResult(intent, -1, null)
        } else {
            activity.startActivityForResult(intent, -1)
        }
    }

    /**
     * Sets up the screen once the views are bound: the tab id, the presenter, the nav list and the
     * first rewards fetch. refreshData skips the fetch while presenter is still null, so fetches
     * before this point do nothing.
     */
    fun init() {
        fragmentTag = R.id.action_tab_home
        analyticsHelper.screen("screen_home")

        presenter = SellerHomePresenter(this)
        initNavRecyclerView()
        refreshData()

        // Users who are not MY agents never see the dashboard, because refreshData never fetches
        // rewards for them.
        if (!UserHelper.isMYAgent()) {
            rewardsDashboard.visibility = View.GONE
        }

        showTopInformation(user)
        // Malaysian and Indonesian users get the alternative layout: the two menu rows, the sell
        // title and the home note are hidden, and the offer entry uses the lead-form title and the
        // MY icon.
        if (isMalaysiaCode(UserHelper.getUserContact()?.countryCode) || isIndonesiaCode(UserHelper.getUserContact()?.countryCode)) {
            requireView().findViewById<LinearLayout>(R.id.id_menu1_layout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.id_menu2_layout).visibility =
                View.GONE
            requireView().findViewById<DealersCustomFont>(R.id.id_sell_your_car).visibility = View.GONE
            requireView().findViewById<DealersCustomFont>(R.id.my_sell_your_car_title).visibility =
                View.VISIBLE
            requireView().findViewById<DealersCustomFont>(R.id.home_note).visibility = View.GONE

            getAnOfferTv.text = resources.getString(R.string.lead_form_title)
            getAnOfferImg.setImageResource(R.drawable.ic_home_offer_price_my)
        } else {
            isThaiCode(UserHelper.getUserContact()?.countryCode)
        }
    }

    /**
     * Created with the fragment; onDestroy clears its pending messages so a queued guide cannot
     * run after destruction.
     */
    var mHandler: ActionHandler = ActionHandler(this)

    /**
     * Malaysian users get a 5-column grid with the scroll indicator hidden. Everyone else gets a
     * horizontal list whose scroll position drives the indicator.
     */
    private fun initNavRecyclerView() {
        mAdapter = NavIconAdapter()
        rvIcons.adapter = mAdapter
        if (isMalaysiaCode(UserHelper.getUserContact()?.countryCode)) {
            rvIcons.layoutManager = GridLayoutManager(requireContext(), 5)
            mAdapter.setData(SellerHomeNavIcon.generate())
            rvIndicator.visibility = View.GONE
        } else {
            rvIcons.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            mAdapter.setData(SellerHomeNavIcon.generate())
            rvIcons.addItemDecoration(SellerHomeNavItemDecoration(rvIcons))

            rvIcons.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val extent = recyclerView.computeHorizontalScrollExtent()
                    val range = recyclerView.computeHorizontalScrollRange()
                    val offset = recyclerView.computeHorizontalScrollOffset()
                    // When the content fits the viewport there is nothing to scroll, so the
                    // indicator is hidden.
                    if (range == extent) {
                        rvIndicator.visibility = View.GONE
                    }

                    // Progress is the fraction scrolled. For example, with extent 1080, range 1800
                    // and offset 360, the progress is 360 / 720 = 0.5.
                    rvIndicator.setProgress(offset * 1f / (range - extent))
                    Log.d("SCROLL: ", "extent: $extent, range: $range, offset: $offset")
                }
            })
        }
    }

    companion object {

        /**
         * Holds the fragment only weakly, so a pending message does not keep it alive; if the
         * fragment has been collected, the message is ignored. Every message, whatever its code,
         * leads to showGuide.
         */
        class ActionHandler(fragment: SellerHomeFragment) : Handler(Looper.getMainLooper()) {
            private var mFragment: WeakReference<SellerHomeFragment>

            init {
                mFragment = WeakReference(fragment)
            }

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val fragment = mFragment.get()
                fragment?.apply {
                    showGuide()
                }
            }
        }
    }

    /**
     * Looks up the insurance icon by its status name and returns when getDataIndex reports a
     * negative index. Otherwise it highlights that icon with alpha 150 and corner radius 20, using
     * an InsuranceGuideView component and SellerHomeGuideVisibilityListener.
     */
    private fun showGuide() {
        val insurancePosition =
            mAdapter.getDataIndex(LeadStatus.TAB_STATUS_INSURANCE.statusName)
        if (insurancePosition < 0) return
        val layoutManager = rvIcons.layoutManager
        // The index is the insurance icon's adapter position; no guide is shown while that icon is
        // not laid out.
        val insuranceThirdView = layoutManager?.findViewByPosition(insurancePosition) ?: return

        val builder = GuideBuilder()
        builder.setTargetView(insuranceThirdView).setAlpha(150).setHighTargetCorner(20)
            .setOverlayTarget(false).addComponent(InsuranceGuideView())
            .setOnVisibilityChangedListener(SellerHomeGuideVisibilityListener()).createGuide()
            .show(activity)
    }

    /**
     * Both "MY - Verified Agent" and "MY - Agent" show status_agent, and "Non-Verified Agent"
     * shows status_guest. Any other role shows its raw display name, which is null when user is
     * null.
     */
    private fun showTopInformation(user: User?) {
        userName.text = user?.name
        verifyImg.visibility = View.GONE
        when (user?.roleDisplayName) {
            "MY - Verified Agent" -> {
                userType.text = getString(R.string.status_agent)
            }

            "MY - Agent" -> {
                userType.text = getString(R.string.status_agent)
            }

            "Non-Verified Agent" -> {
                userType.text = getString(R.string.status_guest)
            }

            else -> {
                userType.text = user?.roleDisplayName
            }
        }

        userType.ellipsize = TextUtils.TruncateAt.END

        val userPointContainer =
            requireView().findViewById<RelativeLayout>(R.id.user_point_container)
        userPointContainer?.hide()

        val membershipRole =
            requireView().findViewById<DealersCustomFont>(R.id.profile_role_membership)
        membershipRole.hide()

        // Uses grouping separators, so 12500 points becomes "12,500"; a null user or null points
        // formats as "null".
        val point = String.format("%,d", user?.points)
        requireView().findViewById<DealersCustomFont>(R.id.user_point).text =
            resources.getString(R.string.point_user_list, point)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops any delayed guide message still queued from onResume.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Also sends the screen_home analytics event on every call, whether or not rewards are
     * fetched.
     */
    override fun refreshData() {
        if (UserHelper.isMYAgent()) {
            presenter?.fetchRewardsInfo()
        }
        analyticsHelper.screen("screen_home")
    }

    /**
     * Sends the event with the user's country id, the current connectivity and the auction socket
     * status as strings.
     */
    private fun sendRudderTrack(event: String, page: String, button: String, data: Any?) {
        try {
            // requireContext throws once the fragment is detached; the catch below absorbs that
            // along with any tracking error.
            AnalyticsHelper.getInstance().sendRudderTrack(
                event,
                page,
                null,
                null,
                null,
                button,
                null,
                UserHelper.getUserContact()?.countryId,
                data,
                null,
                null,
                requireContext().applicationContext.isInternetAvailable().toString(),
                AuctionSocketService.getInstance().socketStatus.toString()
            )
        } catch (e: Exception) {
            // Tracking failures are ignored
        }
    }

    /**
     * Loading, empty and error callbacks from the presenter have no visible effect on this screen.
     */
    override fun showLoading() {}
    override fun dismissLoading() {}
    override fun showEmptyState() {}
    override fun showErrorMessage(errorMessage: String?) {}
    /**
     * A null info leaves the dashboard as it was. If there is no active campaign but the amount is
     * not zero, none of the branches match and the dashboard is left unchanged.
     */
    override fun onRewardsAmountFetched(info: CampaignInfoCurrentMonth?) {
        if (info != null) {
            // After the currency is removed, grouping commas are stripped before parsing, so
            // "1,250" becomes 1250. A decimal part is dropped, and an empty or unparseable
            // remainder counts as 0.
            val rewardsEarnedDigit = FormatUtil.removeCurrency(
                "MY",
                info.rewardsEarned
            ).replace(",", "").trim().toBigDecimalOrNull()?.toInt() ?: 0
            // No campaign and nothing earned hides the dashboard.
            if (!info.hasActiveCampaign && rewardsEarnedDigit == 0) {
                // hide reward dashboard
                rewardsDashboard.visibility = View.GONE

            } else if (info.hasActiveCampaign && rewardsEarnedDigit == 0) { // show campaign not started
                // Child 0 is the "not started" panel.
                rewardsDashboard.visibility = View.VISIBLE
                rewardsDashboard.displayedChild = 0

                val context = requireContext()
                val notStartedCampaignTap =
                    context.getString(R.string.seller_home_campaign_find_out_how)
                val notStartedCampaign =
                    context.getString(R.string.seller_home_active_not_started_campaign)
                val span = SpannableString(notStartedCampaign)
                // The match ignores case; if the tap phrase does not appear in the sentence, the
                // text is shown without styling.
                val tapIndex = notStartedCampaign.indexOf(notStartedCampaignTap, 0, true)
                if (tapIndex >= 0) {
                    val e = tapIndex + notStartedCampaignTap.length
                    val ul = UnderlineSpan()
                    val b = StyleSpan(Typeface.BOLD)
                    // Both spans cover the phrase from tapIndex up to but excluding e. For
                    // example, a 12-character phrase at index 20 gets spans over 20 to 31.
                    // EXCLUSIVE_INCLUSIVE extends the style to text inserted at the phrase's end.
                    span.setSpan(ul, tapIndex, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    span.setSpan(b, tapIndex, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                tvNotStartedCampaignTitle.text = span

                // Each fetch replaces the click listener, so a tap follows the latest state. The
                // tap switches to the My Cars tab on the agent rewards category through the local
                // broadcast, and also posts SellPageTabEvent(1).
                rewardsDashboard.setOnClickListener(View.OnClickListener {
                    MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_HOMEPAGE_REWARDS_DASHBOARD)

                    // Move to My Cars tab --> agent rewards category
                    val intent = Intent("switch_tab")
                    intent.putExtra("switch_tab", R.id.action_tab_my_cars)
                    intent.putExtra(
                        "seller_cate",
                        LeadStatus.TAB_STATUS_AGENT_REWARDS.statusName
                    )
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    EventBus.getDefault().post(SellPageTabEvent(1))
                })
            } else if (info.hasActiveCampaign && rewardsEarnedDigit != 0) { // show campaign started
                rewardsDashboard.visibility = View.VISIBLE
                // Child 1 is the "started" panel, titled with the current month name.
                rewardsDashboard.displayedChild = 1
                val month = DateUtil.getCurrentMonthName()
                val startedCampaignTitle = requireContext().resources.getString(
                    R.string.seller_home_active_started_campaign,
                    month
                )

                val countryCode = UserHelper.getUserContact()?.countryCode
                // The amount is rebuilt from the parsed integer, so 1250 becomes BigDecimal 1250
                // formatted for the user's country code; any decimal part is not shown.
                val amountWithCurrency =
                    FormatUtil.getTextWithCurrencyFillInSellFlow(
                        countryCode,
                        BigDecimal.valueOf(rewardsEarnedDigit.toLong())
                    )

                tvStartedCampaignTitle.text = startedCampaignTitle
                tvStartedCampaignRewardsEarned.text = amountWithCurrency

                rewardsDashboard.setOnClickListener(View.OnClickListener {
                    MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_HOMEPAGE_REWARDS_DASHBOARD)

                    // Move to My Cars tab --> agent rewards category
                    val intent = Intent("switch_tab")
                    intent.putExtra("switch_tab", R.id.action_tab_my_cars)
                    intent.putExtra(
                        "seller_cate",
                        LeadStatus.TAB_STATUS_AGENT_REWARDS.statusName
                    )
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                    EventBus.getDefault().post(SellPageTabEvent(1))
                })
            }
        }
    }

    /**
     * Any fetch error hides the dashboard rather than showing stale or partial rewards.
     */
    override fun onFetchCampaignInfoError(e: Throwable) {
        rewardsDashboard.visibility = View.GONE
    }
}
