/*
 * View and text helpers. The two dp conversions differ in their source: dp2px goes through
 * DeviceUtil with the view's context, while dpToPx reads the system resources' density.
 */
package sg.talbenia.base.extensions

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat

fun View.hide() {
    visibility = View.GONE
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.dp2px(dp: Int): Int = context.dp2px(dp)

/**
 * Pixels for this many dp at the screen's density, rounded to the nearest pixel.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Shared by every clickNoRepeat listener, so a click on one view blocks a click on another within
 * the interval; it is touched only from click callbacks on the main thread.
 */
private var lastClickTime = 0L

/**
 * Runs [action] on a click unless any view guarded this way was clicked less than [interval] ms
 * before, so a double tap does not start the same thing twice.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // With an interval of 500, a click at 1000 ms that follows one at 700 ms is dropped, and
        // lastClickTime stays 700.
        if (currentTime - lastClickTime < interval) return@setOnClickListener
        lastClickTime = currentTime
        action(it)
    }
}

fun CharSequence.isValidEmail(): Boolean = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.setFromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
