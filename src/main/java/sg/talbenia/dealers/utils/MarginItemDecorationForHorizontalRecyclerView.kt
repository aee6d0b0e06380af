package sg.talbenia.dealers.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap of [spaceSize] px before the first item and after every item of a horizontal list.
 */
class MarginItemDecorationForHorizontalRecyclerView(private val spaceSize: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spaceSize
        }
        outRect.right = spaceSize
    }
}
