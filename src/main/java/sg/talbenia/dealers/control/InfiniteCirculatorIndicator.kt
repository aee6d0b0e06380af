package sg.talbenia.dealers.control

import android.content.Context
import android.util.AttributeSet

/**
 * The pager dots under the name the dealer layouts use; they are
 * sg.talbenia.components.view.control.InfiniteCirculatorIndicator.
 */
class InfiniteCirculatorIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : sg.talbenia.components.view.control.InfiniteCirculatorIndicator(context, attrs)
