/*
 * Shows an inspection summary rendered from HTML and hides the whole section when there is no
 * content. init hides it up front, and loadData sets visibility on every call, so a later null
 * hides a summary shown earlier.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import sg.talbenia.base.extensions.setFromHtml

open class SGDetailInspectionSummaryView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Assigned from outside. While it is null, loadData can still make the section visible but
     * sets no text.
     */
    @JvmField
    var tvInspectionSummary: TextView? = null

    fun init() {
        visibility = GONE
    }

    fun loadData(content: String?) {
        // Only null hides the section. An empty string still makes it visible.
        if (content == null) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }

        // content is non-null here because of the early return above.
        tvInspectionSummary?.text = content.setFromHtml()
    }
}
