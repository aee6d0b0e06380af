package sg.talbenia.dealers.utils

import android.content.Context

object UnitConverter {

    /**
     * dp to whole pixels at the screen's density, e.g. 16 dp on a 2.0 density screen gives 32.
     */
    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
