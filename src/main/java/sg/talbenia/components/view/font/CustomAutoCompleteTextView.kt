package sg.talbenia.components.view.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * An AutoCompleteTextView in the app's fonts, weighted as CustomFont is.
 */
class CustomAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    init {
        FontCache.getTypeface(context.getString(CustomFont.fontWeightOf(attrs, typeface).fontName), context)?.let { typeface = it }
    }
}
