/*
 * A LinearLayoutManager that sizes every item to a fixed share of the list's padded space along
 * its scroll axis, so neighbouring items stay partly visible. Each way the manager creates item
 * layout params goes through scaledLayoutParams, which overrides the width for horizontal lists or
 * the height for vertical ones. The space is read when the params are generated, so it follows the
 * list's size at that moment.
 */
package sg.talbenia.dealers.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PeekingLinearLayoutManager : LinearLayoutManager {

    // Fraction of the available space each item takes, so the next item peeks in
    private val ratio = 0.4F

    @JvmOverloads
    constructor(
        context: Context?,
        orientation: Int = VERTICAL,
        reverseLayout: Boolean = false
    ) : super(context, orientation, reverseLayout)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * All three generate overrides share one scaling step, so items get the same size whichever
     * way their params are made.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(lp))
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(c, attrs))
    }

    private fun scaledLayoutParams(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams =
        layoutParams.apply {
            when (orientation) {
                // E.g. width 1080 with 40 padding on each side gives (1080 - 80) * 0.4 = 400 px
                // per item; the cross-axis size is left as the base class set it.
                RecyclerView.HORIZONTAL -> width = (getHorizontalSpace() * ratio).toInt()
                RecyclerView.VERTICAL -> height = (getVerticalSpace() * ratio).toInt()
            }
        }

    private fun getHorizontalSpace(): Int {
        return width - paddingStart - paddingEnd
    }

    private fun getVerticalSpace(): Int {
        return height - paddingTop - paddingBottom
    }

}
