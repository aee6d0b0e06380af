/*
 * Spaces the tiles of a horizontal RecyclerView evenly, using a pixel gap worked out once from the
 * list's screen density.
 */
package sg.talbenia.dealers.ui.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap of 8dp (in the list's density) before the first tile and after every tile of the seller
 * home's horizontal icon strip.
 */
class SellerHomeNavItemDecoration(recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    /**
     * toInt truncates the result: at density 2.625 this gives 21 px, and at density 2.0 it gives
     * 16 px.
     */
    private val spaceSize = (8 * recyclerView.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the first tile gets a left gap, so the gaps between tiles are never doubled. A view
        // with no adapter position gets -1 here and so gets only the right gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spaceSize
        }
        outRect.right = spaceSize
    }
}
