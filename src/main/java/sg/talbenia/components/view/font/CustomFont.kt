package sg.talbenia.components.view.font

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import sg.talbenia.components.R

/**
 * A TextView in the app's fonts. The weight comes from app:fontWeight ("regular", "medium" or
 * "bold"); without it, android:textStyle="bold" picks the bold font and anything else the regular
 * one.
 */
open class CustomFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class FontWeight(val value: String, val fontName: Int) {
        REGULAR("regular", R.string.custom_font_regular),
        MEDIUM("medium", R.string.custom_font_medium),
        BOLD("bold", R.string.custom_font_bold)
    }

    init {
        FontCache.getTypeface(context.getString(fontWeightOf(attrs, typeface).fontName), context)?.let { typeface = it }
    }

    fun updateFont(context: Context, fontWeight: FontWeight) {
        FontCache.getTypeface(context.getString(fontWeight.fontName), context)?.let { typeface = it }
    }

    /**
     * "medium" and "bold" select those fonts; any other value selects the regular one.
     */
    fun updateFont(context: Context, fontWeight: String) {
        updateFont(context, FontWeight.values().firstOrNull { it.value.equals(fontWeight, ignoreCase = true) } ?: FontWeight.REGULAR)
    }

    /**
     * Shows [fullText] with the first [requiredText] in it drawn in [mainTextColor], underlined
     * when [isUnderline], and clickable through [clickableSpan] when one is given.
     */
    fun setHighLightText(
        fullText: String,
        requiredText: String,
        mainTextColor: Int,
        clickableSpan: ClickableSpan?,
        isUnderline: Boolean = false
    ) {
        text = highLight(fullText, fullText.indexOf(requiredText), requiredText.length, mainTextColor, clickableSpan, isUnderline)
    }

    /**
     * As setHighLightText, with [highLightText] found in [fullText] ignoring case.
     */
    fun setHighLightTextIgnoreCase(fullText: String?, highLightText: String?, mainTextColor: Int, clickableSpan: ClickableSpan?) {
        val full = fullText ?: ""
        val part = highLightText ?: ""
        text = highLight(full, full.indexOf(part, ignoreCase = true), part.length, mainTextColor, clickableSpan, false)
    }

    private fun highLight(
        fullText: String,
        start: Int,
        length: Int,
        mainTextColor: Int,
        clickableSpan: ClickableSpan?,
        isUnderline: Boolean
    ): CharSequence {
        if (start < 0 || length == 0) return fullText
        val spannable = SpannableString(fullText)
        val end = start + length
        spannable.setSpan(ForegroundColorSpan(mainTextColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (clickableSpan != null) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = clickableSpan.onClick(widget)

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = mainTextColor
                    ds.isUnderlineText = isUnderline
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = android.graphics.Color.TRANSPARENT
        }
        return spannable
    }

    companion object {
        private const val APP_NAMESPACE = "http://schemas.android.com/apk/res-auto"

        /**
         * The weight that app:fontWeight names, else bold for a bold [typeface], else regular.
         */
        @JvmStatic
        fun fontWeightOf(attrs: AttributeSet?, typeface: Typeface?): FontWeight {
            val weight = attrs?.getAttributeValue(APP_NAMESPACE, "fontWeight")
            return FontWeight.values().firstOrNull { it.value.equals(weight, ignoreCase = true) }
                ?: if (typeface?.isBold == true) FontWeight.BOLD else FontWeight.REGULAR
        }
    }
}
