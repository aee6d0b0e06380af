/*
 * Wraps text in a SpannableStringBuilder with one LinearGradientFontSpan covering every character,
 * so the gradient runs from startColor to endColor using the given tile mode. With
 * exclusive-exclusive flags, text inserted at either end stays outside the span.
 */
package sg.talbenia.components.util

import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableStringBuilder

import sg.talbenia.components.view.LinearGradientFontSpan

object CustomGradientFontUtil {
    @JvmStatic
    fun getGradientFontSpan(
        content: String?,
        startColor: Int,
        endColor: Int,
        tileMode: Shader.TileMode,
    ): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(content)
        spannableString.setSpan(
            LinearGradientFontSpan(startColor, endColor, tileMode),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannableString
    }
}
