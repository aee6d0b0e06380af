/*
 * Runs the alternative login request and stores the session it returns. submitVerification shows
 * loading and calls OauthApi with the entered code, number and prefix on an io thread. The
 * response is delivered on the main thread, where the token, the joined phone number and the
 * profile are saved, the network client is rebuilt with the new token, and the view is told of
 * success. An error instead passes a localized message to onAltVerificationFail. Loading is
 * dismissed in both branches before the view callback runs.
 */
package sg.talbenia.dealers.ui.login.backup

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.getLocalizedErrorMessageAndCheckStatus
import sg.talbenia.dealers.network.OauthApi
import sg.talbenia.lib_network.ApiUrlConfig
import sg.talbenia.lib_network.NetworkUtil

class BackupLoginPresenter(private var backupView: IBackupLoginView) {

    fun submitVerification(phoneCode: String?, phoneNo: String?, accessToken: String?) {
        backupView.showLoading()
        val path = ApiUrlConfig.getAltOauthLoginUrl()
        // If oAuthApi() returns null, the whole chain is skipped and no view callback follows
        // showLoading.
        OauthApi.oAuthApi()?.getOauthAccessToken(
            path,
            accessToken,
            phoneNo,
            phoneCode,
            "android",
            "4.7.25"
        )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.doOnNext {
                backupView.dismissLoading()
                UserHelper.saveAccessToken(it?.data?.token)
                // Stored as a plain concatenation: "65" and "91234567" become "6591234567".
                UserHelper.saveAltPhoneNumber(phoneCode + phoneNo)
                it?.data?.let { userProfile ->
                    UserHelper.saveUserContact(userProfile)
                }
                val carroToken = it?.data?.token
                // The client is rebuilt only when a token came back, but success is reported to
                // the view either way.
                if (carroToken != null) {
                    val configKey = ApiUrlConfig.getEnvironment()
                    val token = carroToken
                    val json = JsonHelper.getGson()
                    val host = "carro"
                    NetworkUtil.getInstance()?.createRetrofit(configKey, token, json, host)
                }
                backupView.onAltVerificationSuccess()
            }?.doOnError {
                backupView.dismissLoading()
                backupView.onAltVerificationFail(getLocalizedErrorMessageAndCheckStatus(it))
            }
            ?.subscribe()
    }
}
