/*
 * Offers two role choices, car owner or used-car agent. Each logs an analytics event and opens the
 * next screen for a result. Both launches use request code 5000, so an OK result from either one
 * reaches getSellResult. That marks the user's contact as onboarded, sets RESULT_OK and finishes.
 * The back key is consumed, so these results are the way this screen closes. The request codes
 * have the same values as in RegisterActivity, and the results are dispatched per activity.
 */
package sg.talbenia.dealers.ui.onboarding.register

import android.app.Activity
import android.view.KeyEvent
import android.view.View

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.OnActivityResult
import org.androidannotations.annotations.OptionsMenu
import org.androidannotations.annotations.ViewById

import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.dealers.ui.forms.seller_verify.SellerVerifyActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper

@EActivity(R.layout.activity_register_my)
@OptionsMenu(R.menu.menu_empty)
open class RegisterMYActivity : BaseActivity() {
    companion object {
        const val REQUEST_REGISTER_SELL = 5000
        const val REQUEST_REGISTER_BUY = 5001
    }

    @ViewById(R.id.owner)
    lateinit var owner: View

    @ViewById(R.id.agent)
    lateinit var agent: View

    @AfterViews
    fun init() {
        // The agent path sends the user to seller verification.
        agent.setOnClickListener {
            AnalyticsHelper.instance.track(MyEventTrack.CLICKED_USED_CAR_AGENT)
            SellerVerifyActivity_.intent(this@RegisterMYActivity)
                    .startForResult(REQUEST_REGISTER_SELL)
                    .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
        }


        // The owner path opens OwnerPageActivity, passing the app name as its titleString extra.
        owner.setOnClickListener {
            AnalyticsHelper.instance.track(MyEventTrack.CLICKED_CAR_OWNER)
            OwnerPageActivity_.intent(this@RegisterMYActivity)
                    .titleString(resources.getString(R.string.app_name))
                    .startForResult(REQUEST_REGISTER_SELL)
                    .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
        }

    }

    /**
     * If there is no stored contact, the onboarded flag is not set, yet RESULT_OK is still
     * returned to the caller.
     */
    fun onboardCompleted() {
        val personal = UserHelper.getUserContact()
        personal?.markAsOnboarded()
        setResult(Activity.RESULT_OK)
        finish()
    }


    @OnActivityResult(REQUEST_REGISTER_SELL)
    fun getSellResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            onboardCompleted()
        }
    }

    /**
     * Neither launch in init uses 5001, so this handler runs only if another launch uses that
     * code.
     */
    @OnActivityResult(REQUEST_REGISTER_BUY)
    fun getBuyResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            onboardCompleted()
        }
    }

    /**
     * Back presses are consumed. All other keys fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
