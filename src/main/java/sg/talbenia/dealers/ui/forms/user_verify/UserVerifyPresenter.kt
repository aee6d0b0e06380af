/*
 * Validates a user verification form and submits it through OauthApi, reporting loading, field
 * errors, success and failure to an IUserVerifyView. submitUserVerification runs checkForError,
 * then formats the phone with constructPhone before sending. Both helpers read the stored user
 * contact to choose the country rules.
 */
package sg.talbenia.dealers.ui.forms.user_verify

import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.getLocalizedErrorMessage
import sg.talbenia.dealers.network.OauthApi
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isThaiCode
import sg.talbenia.lib_network.ApiUrlConfig

class UserVerifyPresenter(private val verifyView: IUserVerifyView) {

    fun submitUserVerification(userVerifyObject: UserVerifyObject) {
        val userVerifyAccountUrl = ApiUrlConfig.getUserVerifyAccountUrl()
        if (checkForError(userVerifyObject)) {
            verifyView.showLoading()
            // This rewrites phone on the caller's own object, so the formatted value is both what
            // gets sent and what the caller holds afterwards.
            userVerifyObject.phone = userVerifyObject.phone?.let { constructPhone(it) }
            // observeOn puts doOnNext and doOnError on the main thread for the view calls, while
            // subscribeOn runs the request on the io scheduler wherever it sits in the chain.
            OauthApi.oAuthApi()
                ?.verifyUserAccount(userVerifyAccountUrl, userVerifyObject)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext {
                    verifyView.dismissLoading()
                    val data: User? = it?.data
                    // A response without data dismisses loading but shows neither success nor an
                    // error.
                    if (data != null) {
                        verifyView.showVerificationSuccess(data)
                    }
                }
                ?.doOnError {
                    verifyView.showErrorMessage(getLocalizedErrorMessage(it, false))
                    verifyView.dismissLoading()
                }
                ?.subscribe({}, {})
        }
    }

    /**
     * Example: for a Thai contact, "0812345678" and "66812345678" both become "+66812345678", and
     * "0661234567" becomes "+66661234567". Contacts that are neither
     * Thai nor Indonesian get only "+". A stored user contact is required, because the !! throws
     * without one.
     */
    private fun constructPhone(phone: String): String {
        val userContact: User = UserHelper.getUserContact()!!
        var p = phone
        var countryCode = "+"
        if (userContact.countryCode.isThaiCode())
            countryCode += "66"
        else if (userContact.countryCode.isIndonesiaCode())
            countryCode += "62"
        if (p.startsWith("0"))
            p = p.substring(1)
        else
            p = p.removePrefix(countryCode.removePrefix("+"))
        p = countryCode + p
        return p
    }

    /**
     * Returns true only when every check passes. Missing fields are reported before a bad phone,
     * and each failure shows one view message and stops.
     */
    private fun checkForError(user: UserVerifyObject): Boolean {
        if (TextUtils.isEmpty(user.phone) || TextUtils.isEmpty(user.name)
            || TextUtils.isEmpty(user.companyName) || TextUtils.isEmpty(user.companyLocation)) {
            verifyView.showMissingFields()
            return false
        } else {
            val userContact: User = UserHelper.getUserContact()!!
            if (userContact.countryCode.isThaiCode() && TextUtils.isEmpty(user.lineId)) {
                verifyView.showMissingFields()
                return false
            }
            // Phone is non-empty here, so a value such as "+66812" fails and shows the
            // invalid-number message.
            if (!TextUtils.isDigitsOnly(user.phone)) {
                verifyView.showInvalidPhoneNumber()
                return false
            }
            return true
        }
    }
}
