// Stand-in for image-support's DensityUtils (library not served): dp/px conversion with the display density.
package ru.nikartm.support.util

import android.content.res.Resources

object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun pxToDp(px: Float): Float = px / Resources.getSystem().displayMetrics.density
}
