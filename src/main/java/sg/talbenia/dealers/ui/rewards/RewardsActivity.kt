/*
 * Handles the rewards screen's call-to-redeem action and its header setup. onCallButton first
 * records an analytics event and then dials a number. The event goes to the Rudder track call when
 * the country logic reports auction v2, and otherwise to a map-based track call. init sets the
 * title, shows the user's points with digit grouping and, when a toolbar exists, makes it the
 * action bar with an up arrow and no built-in title.
 */
package sg.talbenia.dealers.ui.rewards

import android.view.View
import android.widget.RelativeLayout
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.configs.country.CountryLogic
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.services.callPhoneNumber
import sg.talbenia.dealers.utils.AnalyticsHelper

open class RewardsActivity : BaseActivity() {

    fun trackingCallRewardDetail() {

        // Only a result equal to true picks the Rudder event. Any other result falls to the
        // map-based track call below.
        val useAuctionV2 = CountryLogic.Companion.instance.useAuctionV2()

        if( useAuctionV2 == true  ){
            try {
                val userContact = UserHelper.getUserContact()
                AnalyticsHelper.instance.sendRudderTrack(
                        "enquired_reward_detail",
                        "homepage",
                        null,
                        null,
                        null,
                        "call_to_redeem_rewards",
                        null,
                        userContact?.countryId,
                        null,
                        "rewards_list"

                )
            } catch (e: java.lang.Exception) {
            }
        }else{
            // This path sends the same event name as the Rudder branch, with a button label and an
            // event source as map keys.
            val map = hashMapOf<String, Any>()
            map["button_label"] = "Call to Redeem Rewards"
            map["event_source"] = "rewards_list"
            AnalyticsHelper.instance.track("enquired_reward_detail", map)
        }


    }

    fun onCallButton() {
        trackingCallRewardDetail()
        // A missing or empty assignee number falls back to the help line string resource. Tracking
        // has already run in either case.
        if (getUserContact()?.userAssigneePhoneNumber.isNullOrEmpty()) {
            val helpLineStr = getString(R.string.login_help_phone_th)
            callPhoneNumber(this, helpLineStr)
        } else {
            getUserContact()?.userAssigneePhoneNumber?.let {
                callPhoneNumber(this, it)
            }
        }
    }

    fun init() {
        title?.text = getString(R.string.rewards)
        findViewById<RelativeLayout>(R.id.user_point_container).visibility = View.VISIBLE
        // The %,d format groups digits, so 12345 points are shown as 12,345 with the locale's
        // separator.
        val pointString = String.format("%,d", getUserContact()?.points)
        findViewById<CustomFont>(R.id.user_point).text = resources.getString(R.string.point_user_list, pointString)
        // The action bar is set up only when a toolbar is present; otherwise the title text is the
        // only header change.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
    }

}
