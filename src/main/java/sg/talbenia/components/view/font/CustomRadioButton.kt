package sg.talbenia.components.view.font

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A RadioButton in the app's fonts, weighted as CustomFont is.
 */
class CustomRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    init {
        FontCache.getTypeface(context.getString(CustomFont.fontWeightOf(attrs, typeface).fontName), context)?.let { typeface = it }
    }

    /**
     * Sets the margins of the layout params the button holds; nothing without margin params.
     */
    fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(left, top, right, bottom)
    }
}
