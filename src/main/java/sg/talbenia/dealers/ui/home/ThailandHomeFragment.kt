/*
 * Builds a dealer home screen: a profile header (name, role, membership badge, points), a
 * horizontal quick-menu list or a set of fixed buttons, and content sections such as listings,
 * recommendations, blogs, rewards and promotions. init() wires the header, the quick menu, click
 * handlers and EventBus registration, and it needs the fragment's view to exist because it calls
 * requireView(). refreshData() reloads the sections and runs from init, onViewCreated and
 * onResume. CountryLogic flags pick which sections, points widgets and menu style are shown.
 * Quick-menu taps either open an activity or send a local "switch_tab" broadcast. Favourite events
 * from EventBus show follow or unfollow toasts, whose callbacks are passed on to the listing view.
 */
package sg.talbenia.dealers.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.androidannotations.annotations.ViewById
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.DeviceUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.configs.QuickMenuConfig
import sg.talbenia.dealers.configs.country.CountryLogic
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.events.HomeListFavouriteEvent
import sg.talbenia.dealers.ui.blog.BlogActivity_
import sg.talbenia.dealers.ui.home.blog.TopBlogView
import sg.talbenia.dealers.ui.home.listing.HomeListingView
import sg.talbenia.dealers.ui.home.listing.QuickMenuItem
import sg.talbenia.dealers.ui.home.popular_categories.HomePopularCategoryView
import sg.talbenia.dealers.ui.home.promotion.PromotionView
import sg.talbenia.dealers.ui.home.recommended.HomeRecommendedView
import sg.talbenia.dealers.ui.home.rewards.TopRewardView
import sg.talbenia.dealers.ui.leads.booking.BookingsActivity_
import sg.talbenia.dealers.ui.membership.Membership_
import sg.talbenia.dealers.ui.offline.listing.OfflineListingActivity_
import sg.talbenia.dealers.ui.promotion.PromotionActivity_
import sg.talbenia.dealers.ui.rewards.RewardsActivity_
import sg.talbenia.dealers.ui.upload.auction.UploadActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.FavouriteToast
import sg.talbenia.dealers.utils.MarginItemDecorationForHorizontalRecyclerView

open class ThailandHomeFragment : BaseFragment(), FavouriteToast.FollowAndUnFollowInterface {

    @ViewById(R.id.promotion_view)
    @JvmField
    var promotionView: PromotionView? = null

    @ViewById(R.id.top_blogs_view)
    @JvmField
    var topBlogView: TopBlogView? = null

    @ViewById(R.id.top_rewards_view)
    @JvmField
    var topRewardView: TopRewardView? = null

    @ViewById(R.id.listing_view)
    @JvmField
    var listingView: HomeListingView? = null

    @ViewById(R.id.recommended_view)
    @JvmField
    var recommendedView: HomeRecommendedView? = null

    @ViewById(R.id.popular_category_view)
    @JvmField
    var popularCategoryView: HomePopularCategoryView? = null

    @ViewById(R.id.user_name)
    @JvmField
    var userName: TextView? = null

    @ViewById(R.id.user_type)
    @JvmField
    var userType: TextView? = null

    @ViewById(R.id.simple_menu_container)
    @JvmField
    var simpleMenuContainer: View? = null

    @ViewById(R.id.my_cars_button)
    @JvmField
    var myCarsButton: View? = null

    @ViewById(R.id.my_bookings_button)
    @JvmField
    var myBookingsButton: View? = null

    @ViewById(R.id.book_now_button)
    @JvmField
    var bookNowButton: View? = null

    /**
     * Assigned in both onAttach and onCreate, and read with safe calls, so a missing instance only
     * skips screen tracking.
     */
    private var analyticsHelper: AnalyticsHelper? = null
    /**
     * Created in init(); until then the event handler below shows no toast, because it checks this
     * field for null.
     */
    private var favouriteToast: FavouriteToast? = null

    /**
     * Fetching the helper at attach time makes it available before onCreate and before any refresh
     * runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        analyticsHelper = AnalyticsHelper.getInstance()
    }

    /**
     * Loads the sections as soon as the view exists; refreshData swallows
     * UninitializedPropertyAccessException, so this early call cannot crash.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsHelper = AnalyticsHelper.getInstance()
    }

    /**
     * The double-bang on supportActionBar throws if the host activity has no action bar, and the
     * cast throws if the host is not an AppCompatActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar!!.show()
        refreshData()
        // Visibility is applied again on every resume, so a change in the country flag between
        // resumes takes effect. The points divider, icon and value are hidden or shown together
        // with the four sections.
        if(CountryLogic.getInstance().hideDefaultQuickMenuFeatures()) {
            recommendedView?.visibility = View.GONE
            topBlogView?.visibility = View.GONE
            topRewardView?.visibility = View.GONE
            promotionView?.visibility = View.GONE

            requireView().findViewById<View>(R.id.points_divider).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.points_icon).visibility = View.GONE
            requireView().findViewById<CustomFont>(R.id.user_point).visibility = View.GONE


        } else {
            recommendedView?.visibility = View.VISIBLE
            topBlogView?.visibility = View.VISIBLE
            topRewardView?.visibility = View.VISIBLE
            promotionView?.visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.points_divider).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.points_icon).visibility = View.VISIBLE
            requireView().findViewById<CustomFont>(R.id.user_point).visibility = View.VISIBLE

        }

    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. A false flag shows the unfollow toast
     * and a true flag shows the follow toast, and a null bottom height falls back to an offset of
     * 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSessionStateEvent(homeListFavouriteEvent: HomeListFavouriteEvent) {
        if (!homeListFavouriteEvent.boolean) {
            if (favouriteToast != null) {
                favouriteToast?.showUnFollowToast(homeListFavouriteEvent.title, "auctionId", DefaultConfig.mainBottomHight ?: 0)
            }
        } else {
            if (favouriteToast != null) {
                favouriteToast?.showFollowToast(homeListFavouriteEvent.title, "auctionId", DefaultConfig.mainBottomHight ?: 0)
            }
        }
    }

    /**
     * Pairs with the registration in init(); the isRegistered check skips unregistering when init
     * never registered this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The order matters: favouriteToast is created before the EventBus registration below, so
     * favourite events never arrive while it is still null. mActivity must be non-null here, or
     * the double-bang throws.
     */
    fun init() {
        setFragmentTag(R.id.action_tab_home)
        this.analyticsHelper?.screen("screen_home")
        favouriteToast = FavouriteToast(this.mActivity!!, this)
        refreshData()

        // A null user leaves both texts null; the role text is cut with an ellipsis at its end.
        userName?.text = user?.name
        userType?.text = user?.roleDisplayName
        userType?.ellipsize = TextUtils.TruncateAt.END

        //Background
        val background_stroke = ContextCompat.getDrawable(requireContext(), R.drawable.verify_shape)

        //Compound Drawables
        userType?.setCompoundDrawables(background_stroke, null, null, null)

        //Padding
        userType?.compoundDrawablePadding = 4

        // The points container is always hidden here, whatever the country flag says.
        requireView().findViewById<RelativeLayout>(R.id.user_point_container)?.visibility = View.GONE

        (activity as AppCompatActivity?)?.supportActionBar?.show()

        // Caps the name width at 450 dp, turned into pixels for this device by DeviceUtil.
        requireView().findViewById<CustomFont>(R.id.user_name).maxWidth =
            DeviceUtil.dip2px(requireContext(), 450f)

        // The tier must match one of the lowercase strings exactly: "gold", "silver" or "platinum"
        // each set a label and a matching rounded background. Any other value, including null or a
        // capitalised "Gold", hides the badge.
        if (user?.memberShipTier == "gold") {
            requireView().findViewById<CustomFont>(R.id.profile_role_membership).text = "Gold"
            requireView().findViewById<CustomFont>(R.id.profile_role_membership).background =
                ContextCompat.getDrawable(
                    requireView().findViewById<CustomFont>(R.id.profile_role_membership).context,
                    R.drawable.rounded_button_gold
                )
        } else if (user?.memberShipTier == "silver") {
            requireView().findViewById<CustomFont>(R.id.profile_role_membership).text = "Silver"
            requireView().findViewById<CustomFont>(R.id.profile_role_membership).background =
                ContextCompat.getDrawable(
                    requireView().findViewById<CustomFont>(R.id.profile_role_membership).context,
                    R.drawable.rounded_button_silver
                )
        } else if (user?.memberShipTier == "platinum") {
            requireView().findViewById<CustomFont>(R.id.profile_role_membership).text = "Platinum"
            requireView().findViewById<CustomFont>(R.id.profile_role_membership).background =
                ContextCompat.getDrawable(
                    requireView().findViewById<CustomFont>(R.id.profile_role_membership).context,
                    R.drawable.rounded_button_platinum
                )
        } else {
            requireView().findViewById<CustomFont>(R.id.profile_role_membership).visibility =
                View.GONE
        }
        // The click listener is set even when the badge is hidden; tapping a visible badge opens
        // the membership screen with a slide animation.
        requireView().findViewById<CustomFont>(R.id.profile_role_membership).setOnClickListener {
            Membership_.intent(context)
                .start()
                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
        }
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // init() calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The base menu comes from QuickMenuConfig. When the activity is gone the list is null,
        // every later addAll and forEach on it is skipped, and the menu stays empty.
        val quickMenuList: ArrayList<String>? = if (activity != null && activity!!.baseContext != null) {
            QuickMenuConfig.getQuickMenuList(activity!!.baseContext)
        } else {
            null
        }
        // When default features are shown, the entries from the quick_menu_home array are added
        // after the configured ones. Points are formatted with grouping, so 12345 becomes "12,345"
        // inside the point_user_list string.
        if (!CountryLogic.getInstance().hideDefaultQuickMenuFeatures()) {
            val strArray: Array<String> = resources.getStringArray(R.array.quick_menu_home)
            quickMenuList?.addAll(strArray)
            requireView().findViewById<CustomFont>(R.id.user_point).text =
                resources.getString(R.string.point_user_list, String.format("%,d", user?.points))
        }
        // The adapter is built fresh on each init() and set on a horizontal, non-reversed layout
        // manager. Note that each call also adds another item decoration to the same RecyclerView.
        val viewAdapter = ItemAdapter<QuickMenuItem>()
        val adapter = FastAdapter.with(viewAdapter)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.quick_menu_recyclerview).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.quick_menu_recyclerview).addItemDecoration(
            MarginItemDecorationForHorizontalRecyclerView(4)
        )
        requireView().findViewById<RecyclerView>(R.id.quick_menu_recyclerview).adapter =
            adapter
        // One QuickMenuItem is made for each string, and the list order is kept.
        quickMenuList?.forEach { s -> viewAdapter.add(QuickMenuItem(s)) }

        // The leads workflow replaces the scrolling quick menu with the fixed button container;
        // the two are never visible at the same time.
        if (CountryLogic.getInstance().useLeadsWorkflow()) {
            requireView().findViewById<RecyclerView>(R.id.quick_menu_recyclerview).visibility =
                View.GONE
            simpleMenuContainer?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.quick_menu_recyclerview).visibility =
                View.VISIBLE
            simpleMenuContainer?.visibility = View.GONE
        }

        bookNowButton?.setOnClickListener {
        }

        // The fixed buttons reuse the same navigation as the matching quick-menu entries below.
        myBookingsButton?.setOnClickListener {
            BookingsActivity_.intent(this@ThailandHomeFragment)
                .start()
                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
        }

        myCarsButton?.setOnClickListener {
            broadCastToMyCars()
        }

        // The click hook attaches only to QuickMenuItem view holders; for any other holder, onBind
        // returns null and no listener is set.
        adapter.addEventHook(object : ClickEventHook<QuickMenuItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is QuickMenuItem.ViewHolder) viewHolder.itemView else null
            }

            override fun onClick(
                view: View,
                position: Int,
                fastAdapter: FastAdapter<QuickMenuItem>,
                item: QuickMenuItem
            ) {
                // Items are matched by comparing their displayed name with localized resource
                // strings, so configured names must equal those strings in the current locale. A
                // name that matches none of them does nothing, and so does "book now".
                when (item.name) {
                    resources.getString(R.string.book_now_title) -> {
                        // No action for this menu item
                    }
                    resources.getString(R.string.my_bookings_title) -> {
                        BookingsActivity_.intent(this@ThailandHomeFragment)
                            .start()
                            .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
                    }
                    resources.getString(R.string.my_cars_title) -> {
                        broadCastToMyCars()
                    }
                    // For these entries the tracking event is sent before navigating, so it is
                    // recorded even if the start fails.
                    resources.getString(R.string.sell_car) -> {
                        trackingSellCarMenuItem()
                        UploadActivity_.intent(this@ThailandHomeFragment).start()
                            .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
                    }
                    resources.getString(R.string.auction) -> {
                        trackingAuctionMenuItem()
                        broadCastToAuctionList()
                    }
                    resources.getString(R.string.rewards) -> {
                        trackingRewardMenuItem()
                        RewardsActivity_.intent(context).start()
                            .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
                    }
                    resources.getString(R.string.promotions) -> {
                        trackingPromotion()
                        PromotionActivity_.intent(context).start()
                            .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
                    }
                    resources.getString(R.string.top_reads) -> {
                        trackingTopReadMenuItem()
                        broadCastToTopReadList()
                    }
                    resources.getString(R.string.home_offline_menu_label) -> {
                        OfflineListingActivity_.intent(this@ThailandHomeFragment)
                            .start()
                            .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
                    }
                }
            }
        })
    }

    /**
     * Each tracking helper sends its own event name, with page "homepage", its button key and
     * component "home_shortcuts".
     */
    fun trackingPromotion() {
        sendRudderTrack("viewed_promotions_list", "homepage", "promotions", "home_shortcuts"
        )
    }

    fun trackingTopReadMenuItem() {
        sendRudderTrack("viewed_top_reads_list", "homepage", "top_reads", "home_shortcuts"
        )
    }

    fun trackingRewardMenuItem() {
        sendRudderTrack("viewed_reward_list", "homepage", "rewards", "home_shortcuts"
        )
    }

    fun trackingAuctionMenuItem() {
        sendRudderTrack("viewed_used_cars", "homepage", "auctions", "home_shortcuts"
        )
    }

    fun trackingSellCarMenuItem() {
        sendRudderTrack("viewed_sell_car", "homepage", "sell_car", "home_shortcuts"
        )
    }

    /**
     * Sends a LocalBroadcastManager broadcast, which stays inside this app's process, with the
     * action "switch_tab" and the my-cars tab id under an extra of the same name.
     */
    fun broadCastToMyCars() {

        val intent = Intent("switch_tab")
        intent.putExtra("switch_tab", R.id.action_tab_my_cars)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    /**
     * Uses the same action and tab id as broadCastToMyCars and adds inner_tab_position 1001.
     */
    fun broadCastToAuctionList() {

        val intent = Intent("switch_tab")
        intent.putExtra("switch_tab", R.id.action_tab_my_cars)
        intent.putExtra("inner_tab_position", 1001)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    /**
     * Despite its name, this starts BlogActivity directly and sends no broadcast.
     */
    fun broadCastToTopReadList() {
        BlogActivity_.intent(this@ThailandHomeFragment)
            .start()
            .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * When default features are hidden, only the listing's empty state is shown. Otherwise every
     * section refreshes. Any UninitializedPropertyAccessException from a section is swallowed,
     * which also skips the sections after the one that threw.
     */
    override fun refreshData() {
        try {
            this.analyticsHelper?.screen("screen_home")
            if(CountryLogic.getInstance().hideDefaultQuickMenuFeatures()) {
                listingView?.showEmptyState()
            } else {
                listingView?.refresh()
                recommendedView?.refresh()
                topBlogView?.refresh()
                topRewardView?.refresh()
                recommendedView?.visibility = View.VISIBLE

                // Popular categories are refreshed only when Permissions allows loading auctions.
                if (Permissions.allowedToLoadAuctions()) {
                    popularCategoryView?.visibility = View.GONE
                    popularCategoryView?.refresh()
                } else {
                    popularCategoryView?.visibility = View.GONE
                }

                promotionView?.refresh()
            }
        } catch (ex: UninitializedPropertyAccessException) {
        }
    }

    /**
     * The fields this screen does not use are passed as null, and the country comes from the
     * stored user contact. Every exception is swallowed, so a tracking failure never blocks the
     * navigation that follows it.
     */
    private fun sendRudderTrack(name: String, page: String, button: String, component: String) {
        try {
            AnalyticsHelper.getInstance().sendRudderTrack(
                name,
                page,
                null,
                null,
                null,
                button,
                null,
                UserHelper.getUserContact()?.countryId,
                null,
                component
            )
        } catch (_: Exception) {}
    }

    /**
     * Callback from FavouriteToast; the auctionId argument is ignored, and the follow is handled
     * by the listing view.
     */
    override fun followInterface(auctionId: String) {
        if (listingView != null) {
            // Home Page Follow
            listingView?.homePageFollow()
        }
    }

    /**
     * Mirror of followInterface for unfollow; it does nothing until the listing view is bound.
     */
    override fun unfollowInterface(auctionId: String) {
        if (listingView != null) {
            listingView?.homePageUnfollow()
        }
    }
}
