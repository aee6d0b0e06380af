/*
 * Callback contract that a login screen implements, on top of BaseView, to receive outcomes: phone
 * check success or error, hand-off to SSO, country list loaded or failed, and the backup OTP
 * request and login results, whose error callbacks also carry optional second and attempt counts.
 */
package sg.talbenia.dealers.ui.login

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.CheckPhoneResult
import sg.talbenia.dealers.models.objects.CountryListResponse
import sg.talbenia.dealers.models.objects.WhatsappOtpLoginResponse

interface ILoginView: BaseView {
    fun onCheckPhoneSuccess(checkPhoneResult: CheckPhoneResult?)
    fun onCheckPhoneError(error: String?)
    fun onPushToSso(authPhoneNumber: String?)
    fun onCountryListGet(countryList: List<CountryListResponse.CountryList>)
    fun onCountryListFailed()
    fun onBackUpOtpSuccess(response: WhatsappOtpLoginResponse?)
    fun onBackUpOtpError(error: String?, maxPone: Boolean, second: Int?)
    fun onBackUpOtpLoginSuccess(authPhoneNumber: String?)
    fun onBackUpOtpLoginError(error: String?, second: Int?, attempt: Int?)
}
