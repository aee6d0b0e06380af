/*
 * Small extensions on Context and Activity that wrap platform services and intents so that callers
 * make a single call. The resource and unit helpers delegate to ContextCompat and DeviceUtil, and
 * the Indonesia check builds on getCountry. The launchers call startActivity directly, so each
 * throws ActivityNotFoundException when no app handles the intent.
 */
package sg.talbenia.base.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.telephony.TelephonyManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import sg.talbenia.base.utils.DeviceUtil
import sg.talbenia.base.store.ID_COUNTRY_CODE

fun Context.getResourceColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getResourceDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Context.dp2px(dp: Int): Int = DeviceUtil.dip2px(this, dp.toFloat())

/**
 * The country of the SIM, else of the network, as an ISO code such as "sg"; null when the device
 * reports neither.
 */
fun Context.getCountry(): String? {
    // The cast allows a null service, and in that case the result is null.
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    return telephonyManager?.simCountryIso?.takeIf { it.isNotEmpty() }
        ?: telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() }
}

/**
 * Case is ignored when comparing with ID_COUNTRY_CODE; a null country gives false.
 */
fun Context.isIsoIndonesia(): Boolean = ID_COUNTRY_CODE.equals(getCountry(), ignoreCase = true)

fun Context.isInternetAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
    // Reports that the active network claims internet access, not that a connection was verified.
    // No active network or a null manager gives false.
    return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}

fun Context.openBrowser(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Opens a WhatsApp chat with [phone] (country code and number, digits only), with [message]
 * typed in.
 */
fun Context.openWhatsApp(phone: String, message: String = "") {
    // Uri.encode escapes spaces and "&" in the message so they cannot break the query; phone is
    // inserted as given.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=$phone&text=${Uri.encode(message)}")))
}

fun Context.composeEmail(address: String, text: String, subject: String) {
    // The mailto: data limits the handlers to mail apps; the address goes in as a one-element
    // array extra.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(intent)
}

/**
 * With nothing focused, the decor view's window token is used instead.
 */
fun Activity.hideKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboard()
}

/**
 * [lightStatusBar] true draws dark status bar icons, for a light [color].
 */
fun Activity.setStatusBarColor(@ColorRes color: Int, lightStatusBar: Boolean) {
    window.statusBarColor = getResourceColor(color)
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
}
