package sg.talbenia.dealers.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of [spaceSize] px for a horizontal grid of two rows: items are laid out column by column,
 * so even positions are in the top row and odd ones in the bottom row. Each item gets the gap on
 * its right, the top row also above, and the first column also on its left.
 */
class MarginItemDecorationForTwoRowRecyclerView(private val spaceSize: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 2) {
            outRect.left = spaceSize
        }
        if (position % 2 == 0) {
            outRect.top = spaceSize
        }
        outRect.right = spaceSize
        outRect.bottom = spaceSize
    }
}
