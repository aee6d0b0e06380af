/*
 * Wraps common device actions for the app: opening the dialer, SMS and share sheet, jumping to the
 * system notification settings, and building the high-importance notification channel. It also
 * saves and loads the user's notification preferences on the server. Each action is an extension
 * on a nullable Context or Activity that launches nothing when the receiver is null, and @JvmName
 * twins take the context as a plain argument for Java callers. The two settings calls run their
 * request on an IO thread, deliver results on the main thread, mirror them into UserHelper and
 * report through SettingsCallBack.
 */
package sg.talbenia.dealers.services

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.store.SettingsResponse
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.getLocalizedErrorMessageAndCheckStatus
import sg.talbenia.dealers.R
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.lib_network.ApiUrlConfig

/**
 * The JvmName is required because the extension below compiles to the same static JVM signature,
 * callPhoneNumber(Context, String), and the two would clash.
 */
@JvmName("callPhoneNumberOf")
fun callPhoneNumber(context: Context?, phoneNumber: String) = context.callPhoneNumber(phoneNumber)

fun Context?.callPhoneNumber(phoneNumber: String) {
    // ACTION_DIAL only opens the dialer with the number filled in as a "tel:" URI; the user still
    // places the call, so no call permission is needed.
    this?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
}

fun Context?.smsTo(phoneNumber: String) {
    this?.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")))
}

fun Context?.shareItem(descText: String) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        // The subject and the chooser title share one string resource; with a null context the
        // subject extra is null and nothing is launched.
        putExtra(Intent.EXTRA_SUBJECT,
                this@shareItem?.getString(R.string.share_title))
        putExtra(Intent.EXTRA_TEXT, descText)
    }
    if (this != null) {
        startActivity(Intent.createChooser(intent, getString(R.string.share_title)))
    }
}

@JvmName("shareItemFrom")
fun shareItem(context: Context?, descText: String) = context.shareItem(descText)

fun Context?.openNotificationSetting() {
    // The O+ page is specific to one channel and the older page covers the whole app; with a null
    // context the intent is built but never started.
    val intent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
            else Intent("android.settings.APP_NOTIFICATION_SETTINGS")
    // The O+ channel settings page reads the package and channel extras; the older app page reads
    // the package name and uid.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.putExtra("android.provider.extra.APP_PACKAGE", this?.packageName)
        intent.putExtra("android.provider.extra.CHANNEL_ID", this?.getString(R.string.carro_channel_id))
    } else if (this != null) {
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
    }
    this?.startActivity(intent)
}

@JvmName("openNotificationSettingFrom")
fun openNotificationSetting(context: Context?) = context.openNotificationSetting()

/**
 * Returns null when the activity, its window or the focused view is missing.
 */
fun Activity?.getCurrentFocus() = this?.window?.currentFocus

/**
 * allowNotif and allowSound are sent to the server as ints, but locally only 1 counts as enabled,
 * so any other value is cached as false.
 */
fun saveSettings(allowNotif: Int, allowSound: Int, callBack: SettingsCallBack?) {
    val notificationSettingsUrl = ApiUrlConfig.notificationSettingsUrl
    val userAPi = UserApi()
    // If the API client is null, no request is made and the callback is never called.
    userAPi.client
        ?.saveNotificationSettings(notificationSettingsUrl, allowNotif, allowSound)
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribeOn(Schedulers.io())
        ?.subscribe(object : BaseObserver<Response<Void?>>(null) {
            override fun onNext(t: Response<Void?>) {
                // The callback runs before the local cache is updated, so a callback that reads
                // UserHelper still sees the previous values; with allowNotif = 1 and allowSound =
                // 0 the cache then holds notifications on and sound off.
                callBack?.onSaveSettingsSuccess()
                val settings = SettingsResponse.Settings()
                settings.setAllowNotification(allowNotif == 1)
                settings.setAllowSound(allowSound == 1)
                UserHelper.saveNotificationSettings(settings)
            }

            override fun onError(e: Throwable) {
                // Errors reach the callback as a localized message first and are logged
                // afterwards.
                callBack?.onSaveSettingsFailed(e.getLocalizedErrorMessageAndCheckStatus())
                LogUtil.e(this.javaClass.simpleName, e.message, e)
            }

        })
}

fun retrieveSettings(callBack: SettingsCallBack?) {
    val notificationSettingsUrl = ApiUrlConfig.notificationSettingsUrl
    val userAPi = UserApi()
    userAPi.client
        ?.getNotificationSettings(notificationSettingsUrl)
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribeOn(Schedulers.io())
        ?.subscribe(object : BaseObserver<SettingsResponse>(null) {
            override fun onNext(t: SettingsResponse) {
                // Unlike saveSettings, the cache is written before the callback runs, so the
                // callback can already read the new values from UserHelper.
                UserHelper.saveNotificationSettings(t.settings)
                callBack?.onSettingsRetrieved(t.settings)
            }

            override fun onError(e: Throwable) {
                callBack?.onSettingsRetrievedFailed(e.getLocalizedErrorMessageAndCheckStatus())
                LogUtil.e(this.javaClass.simpleName, e.message, e)
            }

        })
}

/**
 * Notification channels do not exist before Android O, so on older versions this does nothing.
 */
fun Context?.createNotificationChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = this?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.createNotificationChannel(this.getNotificationChannel())
    }
}

fun Context?.getNotificationChannel(): NotificationChannel {
    // Building the channel also removes the old channel id, so every call to
    // getNotificationChannel has this side effect.
    deleteOldNotificationChannel()
    val channelId = this?.getString(R.string.carro_channel_id)
    val channelName = this?.getString(R.string.carro_channel_name)
    val channelDescription = this?.getString(R.string.carro_channel_description)
    val importance = NotificationManager.IMPORTANCE_HIGH

    val channel = NotificationChannel(channelId, channelName, importance)
    channel.description = channelDescription
    channel.enableLights(true)
    channel.lightColor = Color.GREEN
    channel.enableVibration(true)
    // Vibration pattern (off : on)
    channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

    return channel
}

@JvmName("getNotificationChannelOf")
fun getNotificationChannel(context: Context?): NotificationChannel = context.getNotificationChannel()

fun Context?.deleteOldNotificationChannel() {
    val notificationManager = this?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    val oldId = this?.getString(R.string.old_carro_channel_id)
    // Before O there are no channels to delete, so every notification the app is currently showing
    // is cancelled instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        notificationManager?.deleteNotificationChannel(oldId)
    } else {
        notificationManager?.cancelAll()
    }
}
