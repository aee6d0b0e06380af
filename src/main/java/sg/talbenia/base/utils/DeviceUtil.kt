/*
 * Reads screen metrics and converts dp to pixels, and uses the screen width to size dialogs.
 */
package sg.talbenia.base.utils

import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

object DeviceUtil {
    /**
     * Width of the screen in pixels; the seller screens set it to the shorter side when they start.
     */
    @JvmField
    var SCREEN_WIDTH: Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val dm = DisplayMetrics()
        // Metrics come from the default display through WindowManager, not from the context's
        // resources.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        return dm
    }

    @JvmStatic
    fun getDisplayWidthInPx(context: Context): Int = getDisplayMetrics(context).widthPixels

    @JvmStatic
    fun dialogCenter(mDateDialog: AlertDialog?,context: Context){
        val window: Window? = mDateDialog?.window
        val dm = getDisplayMetrics(context)
        val p: WindowManager.LayoutParams? = window?.attributes
        // 95 % of the display width, truncated; 1080 px gives 1026. A null dialog or window leaves
        // every step a no-op.
        p?.width = (dm.widthPixels * 0.95).toInt()
        p?.gravity = Gravity.CENTER
        window?.attributes = p
    }

    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (dpValue * scale + 0.5f).toInt()
    }


}
