/*
 * Top-level functions that take the context as an argument, for Java callers, mostly delegating to
 * the Context and Activity extensions. The launchers start activities directly and throw
 * ActivityNotFoundException when nothing handles the url.
 */
package sg.talbenia.base.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.io.IOException

fun getResourceColor(context: Context, @ColorRes id: Int): Int = context.getResourceColor(id)

fun getResourceDrawable(context: Context, @DrawableRes id: Int): Drawable? = context.getResourceDrawable(id)

fun hideKeyboard(activity: Activity) {
    activity.hideKeyboard()
}

/**
 * Opens the dialer with the number of a "tel:" [url] filled in.
 */
fun callPhone(context: Context, url: String) {
    // ACTION_DIAL needs no call permission, because the user still has to press call.
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
}

/**
 * Opens the mail app on a "mailto:" [url].
 */
fun openEmail(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
}

/**
 * Opens a "whatsapp:" [url] in WhatsApp.
 */
fun openWhatsAppChat(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * The text of the asset [fileName], or null when it cannot be read.
 */
fun getJsonFromAssets(context: Context, fileName: String): String? {
    return try {
        // use closes the reader even when reading fails; only an IOException is turned into null.
        context.assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
}
