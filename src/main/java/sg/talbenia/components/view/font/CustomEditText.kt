package sg.talbenia.components.view.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText in the app's fonts, weighted as CustomFont is.
 */
class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        FontCache.getTypeface(context.getString(CustomFont.fontWeightOf(attrs, typeface).fontName), context)?.let { typeface = it }
    }
}
