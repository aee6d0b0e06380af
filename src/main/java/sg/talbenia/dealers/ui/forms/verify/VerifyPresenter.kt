/*
 * Validates a sign-up form and posts it through OauthApi, telling a VerifyView about loading,
 * invalid input, success and failure. signUp sends nothing unless checkForError returns true. The
 * stored contact's country code decides which extra fields are required, and a successful response
 * saves a new contact.
 */
package sg.talbenia.dealers.ui.forms.verify

import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.getLocalizedErrorMessageAndCheckStatus
import sg.talbenia.dealers.network.OauthApi
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isSingaporeCode
import sg.talbenia.dealers.utils.isThaiCode
import sg.talbenia.lib_network.ApiUrlConfig

class VerifyPresenter(private val verifyView: VerifyView) {

    companion object {
        /**
         * Sent as the onboard choice on every sign-up request.
         */
        private const val ONBOARD_CHOICE_BUY = "buy"
    }

    fun signUp(
        name: String?,
        lineId: String?,
        company: String?,
        companyRegNo: String?,
        companyLocation: String?,
        phone: String?,
        email: String?,
        referral_id: String?
    ) {
        // companyRegNo and referral_id are not validated and are passed through as given, even
        // when null.
        if (checkForError(name, lineId, company, companyLocation, phone, email)) {
            verifyView.showLoading()
            val verifyAccountUrl = ApiUrlConfig.getVerifyAccountUrl()
            OauthApi.oAuthApi()
                ?.verifyAccount(
                    verifyAccountUrl, name, lineId, company, companyRegNo,
                    companyLocation, phone, email, ONBOARD_CHOICE_BUY, referral_id
                )
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext {
                    verifyView.dismissLoading()
                    val data: User? = it?.data
                    if (data != null) {
                        // Stores the returned user through UserHelper before reporting success;
                        // when data is null, nothing is saved or shown.
                        UserHelper.saveUserContact(data)
                        verifyView.showVerifySubmissionSuccess()
                    }
                }
                ?.doOnError {
                    verifyView.dismissLoading()
                    // submitFailed gets the raw throwable message, which may be null, while
                    // showErrorMessage gets the localized text.
                    verifyView.submitFailed(it.message)
                    verifyView.showErrorMessage(getLocalizedErrorMessageAndCheckStatus(it))
                    LogUtil.e(this.javaClass.simpleName, it.message, it)
                }
                ?.subscribe({}, {})
        }
    }

    /**
     * Returns true when the form may be sent. Name, company and phone are always required, and
     * with no stored contact nothing else is checked. Example: a Thai contact with name, company
     * and phone but no line ID returns false after showMissingInformation.
     */
    fun checkForError(
        name: String?,
        lineId: String?,
        company: String?,
        companyLocation: String?,
        phone: String?,
        email: String?
    ): Boolean {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(company) || TextUtils.isEmpty(phone)) {
            verifyView.showMissingInformation()
            return false
        } else {
            val userContact: User? = UserHelper.getUserContact()
            // Each return inside this inline let exits checkForError itself, not just the lambda.
            userContact?.let {
                if (it.countryCode.isThaiCode()) {
                    if (TextUtils.isEmpty(lineId)) {
                        verifyView.showMissingInformation()
                        return false
                    } else if (TextUtils.isEmpty(companyLocation)) {
                        verifyView.showMissingInformation()
                        return false
                    }
                } else if (it.countryCode.isSingaporeCode() || it.countryCode.isIndonesiaCode()) {
                    // An email that is present but invalid gets showInvalidEmailAddress; an empty
                    // one gets showMissingInformation instead.
                    if (!TextUtils.isEmpty(email) && !FormatUtil.checkForValidEmail(email)) {
                        verifyView.showInvalidEmailAddress()
                        return false
                    } else if (TextUtils.isEmpty(email)) {
                        verifyView.showMissingInformation()
                        return false
                    } else {
                        return true
                    }
                }
            }
            // Reached for other countries, for a complete Thai form, or with no contact; phone
            // format is not checked here.
            return true
        }
    }
}
