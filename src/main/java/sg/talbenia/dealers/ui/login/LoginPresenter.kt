/*
 * Runs the login screen's network calls and reports each result to the view: the country list with
 * a cached fallback, SMS or WhatsApp backup OTP requests, OTP login, and a phone-number check.
 * Every call builds its URL from ApiUrlConfig, runs the request on the io scheduler, and delivers
 * doOnNext or doOnError on the Android main thread. Error responses are read through one shared
 * Gson into ErrorResponse, and the phone message is pulled out of its errors field. A login
 * success also stores the user's token and contact details and passes the token to
 * NetworkUtil.createRetrofit.
 */
package sg.talbenia.dealers.ui.login

import android.annotation.SuppressLint

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.APP_ENVIRONMENT
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.readErrorBody
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.base.utils.getLocalizedErrorMessage
import sg.talbenia.dealers.models.objects.CountryListResponse
import sg.talbenia.dealers.models.objects.RemoteSsoModel
import sg.talbenia.dealers.network.OauthApi
import sg.talbenia.dealers.network.v2.leads.LeadsApiService
import sg.talbenia.dealers.network.v2.leads.LeadsApiService.ErrorResponse
import sg.talbenia.dealers.utils.ApiCacheUtil
import sg.talbenia.lib_network.ApiUrlConfig
import sg.talbenia.lib_network.NetworkUtil

/**
 * Every callback reaches loginView through a safe call, so nothing is shown while it is null.
 */
class LoginPresenter internal constructor(private var loginView: ILoginView?) {

    @SuppressLint("CheckResult")
    fun getCountryList() {

        // Both the success and the error handler dismiss this loading state.
        loginView?.showLoading()

        val apiUrl: String = ApiUrlConfig.getCountryListUrl()

        OauthApi.oAuthApi()?.getAvailableCountryList(apiUrl)?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.doOnNext { response ->
            loginView?.dismissLoading()

            if (response?.countryList != null) {
                // A good list is cached so that a later empty or failed response can still fill
                // the picker.
                ApiCacheUtil.saveCountryList(response!!)
                loginView?.onCountryListGet(response.countryList!!)
            } else {
                // If the response has no country list, the copy cached by an earlier successful
                // call is shown instead.
                val result = ApiCacheUtil.getCountryList()
                loginView?.onCountryListGet(result!!.countryList!!)
            }
        }?.doOnError { e ->
            loginView?.dismissLoading()
            val result: CountryListResponse? = ApiCacheUtil.getCountryList()
            // The error message appears only when nothing has been cached; otherwise the failure
            // goes unnoticed and the cached list is used.
            if (result == null) {
                loginView?.showErrorMessage(getLocalizedErrorMessage(e, true))
            } else {
                loginView?.onCountryListGet(result.countryList!!)
            }
        }?.subscribe({}, {})
    }

    @SuppressLint("CheckResult")
    fun getBackUpOtp(phone: String?, phoneCode: String?, deviceId: String,) {
        val apiUrl: String = ApiUrlConfig.getBackUpOtp()

        // The request body bundles the phone, its dialling code and the device id.
        OauthApi.oAuthApi()?.getSmsOtp(apiUrl, BackUpOtpObject(phone, phoneCode, DeviceInfo(deviceId)
        ))?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.doOnNext { data ->
            // Numbers with country code 65 are redirected to SSO when it is enabled
            if (phoneCode == "65" && isSsoLogin()) {
                loginView?.onPushToSso(phone)
            } else {
                loginView?.onBackUpOtpSuccess(data.data)
            }

        }?.doOnError { e ->
            val errorRes: LeadsApiService.ErrorResponse = parseMaxPhone(e)
            var errorMsg = ""
            // errors is either a plain string or a JSON object that Gson decoded as a
            // LinkedTreeMap. Its "phone" entry prints as a list, so ["Invalid phone"] becomes
            // "[Invalid phone]" and then "Invalid phone" once the brackets are removed. If the
            // cast fails, which includes a null errors, the message stays empty.
            if (errorRes.errors is String) errorMsg = errorRes.errors.toString() else try {
                errorMsg = (errorRes.errors as LinkedTreeMap<*, *>)["phone"].toString()
                errorMsg = errorMsg.replace("[", "").replace("]", "")
            } catch (ignored: Exception) {
            }
            // The second argument says whether the error carried a data part at all.
            loginView?.onBackUpOtpError(errorMsg, errorRes.data != null, errorRes.data?.second)
        }?.subscribe({}, {})
    }


    @SuppressLint("CheckResult")
    fun getBackUpWhatsappOtp(phone: String?, phoneCode: String?, deviceId: String,) {
        val apiUrl: String = ApiUrlConfig.getBackUpWhatsappOtp()

        OauthApi.oAuthApi()?.getWhatsappOtp(apiUrl, BackUpOtpObject(phone, phoneCode, DeviceInfo(deviceId)
        ))?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.doOnNext { data ->
            if (phoneCode == "65" && isSsoLogin()) {
                loginView?.onPushToSso(phone)
            } else {
                loginView?.onBackUpOtpSuccess(data.data)
            }

        }?.doOnError { e ->
            val errorRes = parseMaxPhone(e)
            var errorMsg = ""
            // This extracts the phone message the same way as the SMS handler.
            if (errorRes.errors is String) errorMsg = errorRes.errors.toString() else try {
                errorMsg = (errorRes.errors as LinkedTreeMap<*, *>)["phone"].toString()
                errorMsg = errorMsg.replace("[", "").replace("]", "")
            } catch (ignored: Exception) {
            }
            loginView?.onBackUpOtpError(errorMsg,
                errorRes.data != null, errorRes.data?.second)
        }?.subscribe({}, {})
    }

    @SuppressLint("CheckResult")
    fun getBackUpOtpLogin(phone: String?, phoneCode: String?, deviceId: String, token: String,) {
        val apiUrl: String = ApiUrlConfig.getBackUpOtpLogin()

        OauthApi.oAuthApi()?.getSmsLogin(apiUrl, BackUpOtpLoginObject(phone, phoneCode, DeviceInfo(deviceId)
        , token))?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.doOnNext { result ->
            if (result.data != null) {
                // The stored number is the code and the phone joined with no separator, so "65"
                // and "81234567" become "6581234567".
                UserHelper.saveAltPhoneNumber(phoneCode + phone)
                UserHelper.saveAccessToken(result.data.token)
                UserHelper.saveUserContact(result.data)
                // The token is saved first, then handed to createRetrofit together with the
                // environment and the shared Gson from JsonHelper.
                NetworkUtil.getInstance().createRetrofit(
                    ApiUrlConfig.getEnvironment(),
                    result.data.token,
                    JsonHelper.getGson(),
                    "carro")
            }

            loginView?.onBackUpOtpLoginSuccess(result.data.phone)

        }?.doOnError { e ->
            val errorRes: LeadsApiService.ErrorResponse = parseMaxPhone(e)
            var errorMsg = ""
            // This extracts the phone message the same way as the OTP request handlers.
            if (errorRes.errors is String) errorMsg = errorRes.errors.toString() else try {
                errorMsg = (errorRes.errors as LinkedTreeMap<*, *>)["phone"].toString()
                errorMsg = errorMsg.replace("[", "").replace("]", "")
            } catch (ignored: Exception) {
            }
            // Unlike the OTP request errors, the login error also passes the attempt value from
            // the error data.
            loginView?.onBackUpOtpLoginError(errorMsg, errorRes.data?.second, errorRes.data?.attempt)
        }?.subscribe({}, {})
    }

    @SuppressLint("CheckResult")
    fun checkPhone(phone: String?, phoneCode: String?) {

        val phoneCheckUrl: String = ApiUrlConfig.getPhoneCheck()
        val oauth = OauthApi.oAuthApi()
        oauth?.checkPhoneNumber(phoneCheckUrl, phoneCode, phone)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.doOnNext { result ->
                loginView?.onCheckPhoneSuccess(result)
            }
            ?.doOnError { throwable ->
                loginView?.onCheckPhoneError(parseError(throwable).message)
            }
            ?.subscribe({}, {})
    }

    /**
     * For an HttpException, the error body's errors field becomes the new exception's message and
     * the original is kept as its cause. Any other throwable is returned unchanged.
     */
    private fun parseError(e: Throwable): Throwable {
        return if (e is HttpException) {
            val type = object : TypeToken<ErrorResponse?>() {}.type
            val errorRes: ErrorResponse? = readErrorBody(gson, e, type)
            Exception(errorRes?.errors.toString(), e)
        } else {
            e
        }
    }

    /**
     * This always returns an ErrorResponse. If the HTTP body can't be read, or the failure isn't
     * HTTP at all, errors holds the exception's own message, which is the string branch the
     * callers handle first.
     */
    private fun parseMaxPhone(e: Throwable): ErrorResponse {
        val errorRes: ErrorResponse
        if (e is HttpException) {
            val type = object : TypeToken<ErrorResponse?>() {}.type
            errorRes = readErrorBody(gson, e, type) ?: ErrorResponse().apply { errors = e.message }
        } else {
            errorRes = ErrorResponse()
            errorRes.errors = e.message
        }
        return errorRes
    }

    /**
     * Picks the SSO flag key for the current environment. The two staging targets share one key
     * and the two QA targets share another, and each lookup passes true as its second argument.
     */
    private fun isSsoLogin(): Boolean =
        when (ServerEnvironmentConfig.getAppEnvironment()) {
            APP_ENVIRONMENT.ENV_STAGING_DX -> ServerEnvironmentConfig.getBoolean(RemoteSsoModel("carro").enableCarroSsoStaging, true)
            APP_ENVIRONMENT.ENV_STAGING_CX -> ServerEnvironmentConfig.getBoolean(RemoteSsoModel("carro").enableCarroSsoStaging, true)
            APP_ENVIRONMENT.ENV_EKS_QA -> ServerEnvironmentConfig.getBoolean(RemoteSsoModel("carro").enableCarroSsoQa, true)
            APP_ENVIRONMENT.ENV_EKS_QA2 -> ServerEnvironmentConfig.getBoolean(RemoteSsoModel("carro").enableCarroSsoQa, true)
            APP_ENVIRONMENT.ENV_PRODUCTION -> ServerEnvironmentConfig.getBoolean(RemoteSsoModel("carro").enableCarroSsoProd, true)
        }

    companion object {
        /**
         * One Gson instance serves every presenter for decoding error bodies.
         */
        private val gson = Gson()
    }
}
