// Stand-in for image-support's DensityUtils (library not served): dp to px with the display density.
package ru.nikartm.support.util

import android.content.res.Resources

object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
