/*
 * Runs the post-login role choice for onboarding, with the layout chosen by the signed-in user's
 * country code. Malaysian users get restyled buttons, a hidden dealer button and hidden titles.
 * Everyone else sees the dealer button. Seller and dealer buttons open verification forms for a
 * result. An OK result from either one, or from the owner page opened under the seller code, marks
 * the contact as onboarded, returns RESULT_OK and closes the screen. The back key is swallowed, so
 * the user can only leave by one of these paths.
 */
package sg.talbenia.dealers.ui.onboarding.register

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.OnActivityResult
import org.androidannotations.annotations.OptionsMenu
import org.androidannotations.annotations.ViewById

import sg.talbenia.base.extensions.openBrowser
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.ui.forms.seller_verify.SellerVerifyActivity_
import sg.talbenia.dealers.ui.forms.verify.AccountVerificationActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.isMalaysiaCode
import sg.talbenia.dealers.utils.isThaiCode

@EActivity(R.layout.activity_register)
@OptionsMenu(R.menu.menu_empty)
open class RegisterActivity : BaseActivity() {

    /**
     * These request codes route results to getSellResult and getBuyResult. The skip path for
     * Malaysian users reuses the sell code, so its OK result also completes onboarding.
     */
    companion object {
        const val REQUEST_REGISTER_SELL = 5000
        const val REQUEST_REGISTER_BUY = 5001
    }

    @ViewById(R.id.userTitle)
    lateinit var userTitle: CustomFont

    @ViewById(R.id.sub_title)
    lateinit var userTitleSub: CustomFont

    @ViewById(R.id.btn_sell)
    lateinit var btnSell: TextView

    @ViewById(R.id.btn_buy)
    lateinit var btnBuy: TextView

    @ViewById(R.id.btn_skip)
    lateinit var btnSkip: TextView

    @ViewById(R.id.image)
    lateinit var image: ImageView

    @AfterViews
    fun init() {
        // A null contact gives a null country code, which goes to the else branch unless
        // isMalaysiaCode treats null as a match.
        val personal = UserHelper.getUserContact()
        if (isMalaysiaCode(personal?.countryCode)) {
            image.setImageResource(R.drawable.ic_mytukar_splash)
            btnSell.setBackgroundResource(R.drawable.bg_get_quick_offer)
            btnBuy.setBackgroundResource(R.drawable.bg_get_quick_offer)
            btnSell.text = getString(R.string.alt_seller_text)
            btnSkip.setBackgroundResource(R.drawable.bg_get_quick_offer)
            btnSkip.setTextColor(resources.getColor(R.color.white))
            btnSell.text = getString(R.string.alt_seller_text)
            btnSell.setTextColor(resources.getColor(R.color.white))
            btnBuy.setTextColor(resources.getColor(R.color.white))
            btnBuy.text = getString(R.string.alt_dealer_text)
            btnSkip.text = getString(R.string.alt_skip_text)
            btnBuy.visibility = View.GONE 
            userTitle.visibility=View.GONE
            userTitleSub.visibility=View.GONE

        }else{
            btnBuy.visibility = View.VISIBLE 
        }

        // The seller form's result arrives in getSellResult under request code 5000.
        btnSell.setOnClickListener {
            AnalyticsHelper.instance.track("register_seller_press")
            SellerVerifyActivity_.intent(this@RegisterActivity)
                    .startForResult(REQUEST_REGISTER_SELL)
                    .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)

        }

        // The dealer form's result arrives in getBuyResult under request code 5001.
        btnBuy.setOnClickListener {
            AnalyticsHelper.instance.track("register_dealer_press")
            AccountVerificationActivity_.intent(this@RegisterActivity)
                    .startForResult(REQUEST_REGISTER_BUY)
                    .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
        }

        // The contact is read again at click time rather than taken from init.
        btnSkip.setOnClickListener {
            val personal = UserHelper.getUserContact()
            // Thai users are marked onboarded first. finish() only schedules the close, so the
            // browser launch below still runs.
            if (isThaiCode(personal?.countryCode)) {
                onboardingCompleted()
                AnalyticsHelper.instance.track("register_car_owner_press")
                this.openBrowser(getString(R.string.register_skip_express_url))
            } else {
                AnalyticsHelper.instance.track("register_skip_press")
                // Outside Thailand and Malaysia, skip only records the analytics event and the
                // screen stays open.
                if (isMalaysiaCode(UserHelper.getUserContact()?.countryCode)) {
                    OwnerPageActivity_.intent(this@RegisterActivity)
                            .titleString(resources.getString(R.string.app_name))
                            .startForResult(REQUEST_REGISTER_SELL)
                            .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
                }
            }
        }
    }

    /**
     * A null contact is not marked onboarded, but the result is still set to RESULT_OK and the
     * screen still closes.
     */
    fun onboardingCompleted() {
        val personal = UserHelper.getUserContact()
        personal?.markAsOnboarded()
        setResult(Activity.RESULT_OK)
        finish()
    }

    @OnActivityResult(REQUEST_REGISTER_SELL)
    fun getSellResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            onboardingCompleted()
        }
    }

    @OnActivityResult(REQUEST_REGISTER_BUY)
    fun getBuyResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            onboardingCompleted()
        }
    }

    /**
     * Consuming KEYCODE_BACK stops the default back behaviour from closing this screen. All other
     * keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
