/*
 * Shows a popup about account verification, with texts taken from the user's country locale. Once
 * the views are bound, init picks one of two states from the stored user contact: a verification
 * request is already made, or it is not. The verify button only shows in the second state, so its
 * click handler can only run when no request has been made yet.
 */
package sg.talbenia.dealers.ui.forms

import android.view.View
import android.widget.TextView
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BasePopupActivity
import sg.talbenia.dealers.ui.forms.verify.AccountVerificationActivity_
import sg.talbenia.dealers.utils.getLocale
import sg.talbenia.dealers.utils.getLocalizedResources

@EActivity(resName = "popup_verify_account")
open class VerifyAccountPopupActivity : BasePopupActivity() {
    @ViewById(resName = "title")
    @JvmField
    var title: TextView? = null
    @ViewById(resName = "desc")
    @JvmField
    var desc: TextView? = null
    @ViewById(resName = "btnVerifyNow")
    @JvmField
    var btnVerifyNow: TextView? = null

    @AfterViews
    fun init() {
        // Assumes a stored user contact exists; a null contact throws here.
        val user = UserHelper.getUserContact()!!
        // Texts follow the language of the user's country, not the device locale
        val localizedResources = getLocalizedResources(this, getLocale(user.countryCode))
        // With a request already pending there is nothing new to start, so the button is hidden
        // and a progress message is shown instead.
        if (user.hasRequestVerification) {
            btnVerifyNow!!.visibility = View.GONE
            title!!.text = localizedResources!!.getString(R.string.verification_process_title)
            desc!!.text = localizedResources.getString(R.string.verification_process_desc)
        } else {
            btnVerifyNow!!.visibility = View.VISIBLE
            btnVerifyNow!!.text = localizedResources!!.getString(R.string.verify_now)
            title!!.text = localizedResources.getString(R.string.side_verify_account)
            desc!!.text = localizedResources.getString(R.string.verify_account_desc)
        }
    }

    @Click(resName = ["btnClose"])
    fun onBtnCloseClicked() {
        finish()
    }

    @Click(resName = ["btnVerifyNow"])
    fun onVerifyNowClicked() {
        AccountVerificationActivity_
                .intent(this)
                .start()
                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
        // Finishing after the start removes the popup, so going back from the verification screen
        // does not return to it.
        finish()
    }
}
