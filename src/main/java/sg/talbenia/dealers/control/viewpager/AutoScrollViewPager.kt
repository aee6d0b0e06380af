package sg.talbenia.dealers.control.viewpager

import android.content.Context
import android.util.AttributeSet

/**
 * The auto-scrolling pager under the name the dealer layouts use; it is
 * sg.talbenia.components.view.control.AutoScrollViewPager.
 */
class AutoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : sg.talbenia.components.view.control.AutoScrollViewPager(context, attrs)
