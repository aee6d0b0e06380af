/*
 * Keeps the server's record of this device's push token in step with the sign-in state.
 * Registration fetches the current token from Firebase Messaging and posts it with a platform tag
 * and an app version string, and unregistration asks the server to drop it. Both requests run on
 * an IO thread and are subscribed without any result or error handling.
 */
package sg.talbenia.dealers.services

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.network.OauthApi
import sg.talbenia.lib_network.ApiUrlConfig

object FCMService {

    @JvmStatic
    fun registerFCMToken() {
        val registerFcmTokenUrl = ApiUrlConfig.getRegisterFcmTokenUrl()
        // The token arrives asynchronously; if the lookup fails, registration is skipped without
        // logging or retrying.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            val token = task.result as String
            LogUtil.d("firebase==>$token")

            OauthApi.oAuthApi()
                ?.registerFcmToken(registerFcmTokenUrl, token, "android", "4.7.25")
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe()
        }
    }

    @JvmStatic
    fun unregisterFCMToken() {
        val unregisterFcmTokenUrl = ApiUrlConfig.getUnregisterFcmTokenUrl()
        OauthApi.oAuthApi()
            ?.unregisterFcmToken(unregisterFcmTokenUrl)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe()
    }

}
