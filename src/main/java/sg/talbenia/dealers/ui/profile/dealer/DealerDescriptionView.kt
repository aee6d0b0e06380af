/*
 * A LinearLayout that shows a dealer's free-text description in its single description TextView.
 */
package sg.talbenia.dealers.ui.profile.dealer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

open class DealerDescriptionView : LinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun init() {}

    fun onEditDescClicked() {}

    lateinit var description: TextView

    /**
     * Sets the text directly, so a null desc shows empty text.
     */
    fun loadData(desc: String?) {
        description.setText(desc)
    }
}
