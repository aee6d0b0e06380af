package sg.talbenia.components.view.font

import android.content.Context
import android.graphics.Typeface

/**
 * Loads each font of the assets once and hands out the same Typeface afterwards.
 */
object FontCache {
    private val fontCache = HashMap<String, Typeface?>()

    /**
     * [fontName] is the font's path under assets, e.g. the value of R.string.custom_font_regular.
     * Null when the asset cannot be loaded.
     */
    @JvmStatic
    fun getTypeface(fontName: String, context: Context): Typeface? = synchronized(fontCache) {
        fontCache.getOrPut(fontName) {
            try {
                Typeface.createFromAsset(context.assets, fontName)
            } catch (e: RuntimeException) {
                null
            }
        }
    }
}
