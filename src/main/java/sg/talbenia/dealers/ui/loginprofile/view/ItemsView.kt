/*
 * Builds a list of profile menu rows from ProfileConfig.generateItemData, shows them in a
 * RecyclerView through a FastItemAdapter, and handles each tap according to the row's config type.
 * Web rows open a web page, class rows start an activity with a slide transition, action rows log
 * out or open feedback, and the change-role text row opens the persona dialog. init runs after
 * view injection and records the position of the change-role row, which showGuide later uses to
 * anchor a highlight overlay. Analytics for taps go through sendRudderTrack, which picks a tracker
 * by the user's country code.
 */
package sg.talbenia.dealers.ui.loginprofile.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EView
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.route.CommonPath
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.ProfileConfig
import sg.talbenia.dealers.configs.ProfileConfig.ActionItem
import sg.talbenia.dealers.configs.ProfileConfig.BaseItem
import sg.talbenia.dealers.configs.ProfileConfig.ClassItem
import sg.talbenia.dealers.configs.ProfileConfig.TextItem
import sg.talbenia.dealers.configs.ProfileConfig.WebViewItem
import sg.talbenia.dealers.custom.guideview.PersonaGuideView
import sg.talbenia.dealers.models.adapters.ProfileItem
import sg.talbenia.dealers.trackevent.GenieEventTrack
import sg.talbenia.dealers.trackevent.GenieEventTrackHelper
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.dealers.ui.loginprofile.view.dialog.ChangePersonaDialog
import sg.talbenia.dealers.ui.loginprofile.view.dialog.LogoutDialog
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isSingaporeCode
import sg.talbenia.guideview.GuideBuilder
import sg.talbenia.guideview.GuideBuilder.OnVisibilityChangedListener

@EView
open class ItemsView : LinearLayout {

    /**
     * Receives one ProfileItem per config item in config order, so an adapter position equals the
     * item's index in itemData.
     */
    private val adapter: FastItemAdapter<ProfileItem> = FastItemAdapter<ProfileItem>()
    private var linearManager: LinearLayoutManager? = null
    private var itemData: List<BaseItem>? = null
    @ViewById
    lateinit var mRecyclerView: RecyclerView
    // Position of the change-role row, or -1 when there is none
    private var changeRoleIndex = -1
    /**
     * Created on the first logout tap and reused for later taps.
     */
    private var logoutDialog: LogoutDialog? = null

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    @AfterViews
    fun init() {
        // On a null or empty list, init returns before the click listener, layout manager and
        // adapter are attached, so the RecyclerView stays empty.
        itemData = ProfileConfig.generateItemData()
        if (itemData == null || itemData!!.isEmpty()) return
        // Each item adds exactly one row, so i is both the list index and the adapter position; if
        // several rows have the change_role event, the last one is kept.
        for (i in itemData!!.indices) {
            val item = itemData!![i]
            adapter.add(ProfileItem(item))

            if (item is TextItem) {
                if (item.event == "change_role") {
                    changeRoleIndex = i
                }
            }
        }

        // The lambda returns true to mark every click as consumed; for example, a ClassItem for
        // ContactUsActivity_ sends the contact_us event, starts that activity and applies the
        // slide animation.
        adapter.onClickListener = { v, _, item, position ->
            val configItem = item.item
            if (configItem is WebViewItem) {
                val event = configItem.event
                when (event) {
                    "faq" -> {
                        sendRudderTrack("clicked_faq", "faq")
                    }
                    "user_manual" -> {
                        sendRudderTrack("clicked_user_manual", "user_manual")
                    }
                    else -> {
                        // Web rows with any other event are reported as a screen named after that
                        // event.
                        AnalyticsHelper.getInstance().screen(event)
                    }
                }
                val webUrl = configItem.webUrl
                // A web row with no URL still sends its analytics but opens nothing.
                webUrl?.let {
                    val title = context?.getString(configItem.title) ?: ""
                    CommonPath.launchWebPage(webUrl, title)
                }
            } else if (configItem is ClassItem) {
                // The check compares class simple names; this class alone is started with the
                // isWatchList extra set to true and sends no tracking event.
                if (configItem.clazz.simpleName == "MainActivity_") {
                    context.startActivity(Intent(context, configItem.clazz).putExtra("isWatchList", true));
                } else {
                    when (configItem.clazz.simpleName) {
                        "ReviewListActivity_" -> {
                            sendRudderTrack("clicked_reviews", "reviews")
                        }
                        "ContactUsActivity_" -> {
                            sendRudderTrack("clicked_contact_us", "contact_us")
                        }
                    }
                    context.startActivity(Intent(context, configItem.clazz))
                }
                (context as Activity).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            } else if (configItem is ActionItem) {
                val action = configItem.action
                if (action == "logout") {
                    sendRudderTrack("clicked_log_out", "log_out")
                    showLogOutDialog()
                } else if (action == "feedback") {
                    MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_SHARE_FEEDBACK)
                    SellerRouterPath.launchFeedback(FormatUtil.getAppVersion(), FormatUtil.getFeedbackVersionNumber())
                }
            } else if (configItem is TextItem) {
                if (configItem.event.equals("change_role")) {
                    val changePersonaDialog = ChangePersonaDialog()
                    changePersonaDialog.showDialog(context)
                }
            }
            true
        }
        linearManager = LinearLayoutManager(context)
        mRecyclerView.layoutManager = linearManager
        mRecyclerView.adapter = this.adapter
    }

    fun showGuide(activity: Activity) {
        // A value of -1 means init found no change-role row, so no guide is built.
        if (changeRoleIndex < 0) {
            return
        }
        // The stored index is the adapter position of the change-role row; no guide is shown while
        // that row is not laid out.
        val viewHolder = mRecyclerView.layoutManager?.findViewByPosition(changeRoleIndex)
        val view = viewHolder?.findViewById<View>(R.id.content) ?: return
        val guideBuilder = GuideBuilder()
        guideBuilder.setTargetView(view)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setOverlayTarget(false)
                .addComponent(PersonaGuideView())
                .setOnVisibilityChangedListener(object : OnVisibilityChangedListener {
                    override fun onShown() {}
                    override fun onDismiss() {
                        // When the overlay is dismissed, the guide_persona flag is saved as false;
                        // onShown does nothing.
                        DefaultConfig.saveGuide("guide_persona", false)
                    }
                })
        guideBuilder.createGuide().show(activity)
    }

    private fun showLogOutDialog() {
        if (logoutDialog == null)
            logoutDialog = LogoutDialog(context)

        logoutDialog?.showCommonDialog()
    }

    private fun sendRudderTrack(eventName: String, button: String) {
        // For Singapore users, only the faq and contact_us buttons send a Genie event and
        // eventName is not used; other buttons send nothing. All other users get a Rudder track on
        // the profile screen with the user's countryId, and any exception thrown by that call is
        // caught and dropped.
        if (UserHelper.getUserContact()?.countryCode.isSingaporeCode()) {
            when(button) {
                "faq" -> GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_FAQ)
                "contact_us" -> GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_CONTACT_US)
            }
        } else {
            try {
                AnalyticsHelper.getInstance().sendRudderTrack(
                    eventName,
                    "profile",
                    null,
                    null,
                    null,
                    button,
                    null,
                    UserHelper.getUserContact()?.countryId,
                    null,
                    null
                );
            } catch (e: Exception) {
            }
        }
    }
}
