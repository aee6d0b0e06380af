/*
 * Handles the profile screen's notification entry and its count badge. notifyLayout and tips are
 * exposed as plain public fields and assigned from outside. init attaches the click handler, and
 * the show and hide methods toggle the area and the badge. A click while the layout is marked
 * visible sends an analytics event and then opens "/common/notification" through ARouter. Each
 * method does nothing if its view is null.
 */
package sg.talbenia.dealers.ui.loginprofile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.trackevent.GenieEventTrack
import sg.talbenia.dealers.trackevent.GenieEventTrackHelper
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.isSingaporeCode

 open class IconNotifyView : LinearLayout {
    @JvmField
    var notifyLayout: View? = null
    @JvmField
    var tips: TextView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Must run after notifyLayout is assigned; if it is still null, no listener is attached, and
     * assigning it later does not add one.
     */
    fun init() {
        notifyLayout?.setOnClickListener { v ->
            if (notifyLayout != null && notifyLayout!!.visibility == View.VISIBLE) {
                // Singapore contacts are tracked through Genie, and the others through Rudder with
                // exceptions swallowed.
                if (isSingaporeCode(UserHelper.getUserContact()?.countryCode)) {
                    GenieEventTrackHelper.sendTrackEvent(GenieEventTrack.CLICK_NOTIFICATIONS)
                } else {
                    try {
                        AnalyticsHelper.getInstance().sendRudderTrack("clicked_notifications", "profile", null, null, null, "notifications", null, UserHelper.getUserContact()?.countryId, null, null)
                    } catch (e: Exception) {
                    }
                }
                // Navigation always follows tracking, even when the Rudder call threw.
                ARouter.getInstance().build("/common/notification").navigation()
            }
        }
    }

    /**
     * Show notification area
     */
    fun showNotifyLayout() {
        if (notifyLayout != null) {
            notifyLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Hide notification area
     */
    fun hideNotifyLayout() {
        if (notifyLayout != null) {
            notifyLayout!!.visibility = View.GONE
        }
    }

    /**
     * Show the numbers of notifications card
     */
    fun showTip(num: Int) {
        if (tips != null) {
            tips!!.visibility = View.VISIBLE
            // The badge is capped: 150 shows "99+" while 99 shows "99". Zero or negative counts
            // are still made visible, showing their plain value.
            if (num > 99)
                tips!!.text = "99+"
            else
                tips!!.text = num.toString()
        }
    }

    /**
     * Hide notifications card
     */
    fun hideTip() {
        if (tips != null) {
            tips!!.visibility = View.GONE
        }
    }
}
