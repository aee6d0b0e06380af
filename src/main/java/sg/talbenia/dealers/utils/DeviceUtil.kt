package sg.talbenia.dealers.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.view.inputmethod.InputMethodManager

object DeviceUtil {

    /**
     * Width of the screen in pixels, read from the system display metrics.
     */
    @JvmField
    var SCREEN_WIDTH: Int = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Hides the keyboard from the activity's focused view; a null activity or no focus does
     * nothing.
     */
    @JvmStatic
    fun hideSoftKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Whether the device has an active network connection.
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /**
     * The device serial number, sent as the device id of the backup OTP login.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSN(): String = Build.SERIAL

    /**
     * The activity behind a view's context, unwrapping context wrappers; null if there is none.
     */
    @JvmStatic
    fun scanForActivity(context: Context?): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> scanForActivity(context.baseContext)
            else -> null
        }
    }
}
