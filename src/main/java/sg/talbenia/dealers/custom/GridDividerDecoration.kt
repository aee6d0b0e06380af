/*
 * Draws divider lines over a RecyclerView's children and reserves an equal inset on every side of
 * each item. Both constructors load the theme's listDivider drawable and the card_insets
 * dimension, and the second also lets the caller turn off the lines beside items. onDrawOver first
 * draws a bar under each child and then, if enabled, a strip to the right of each child. Each one
 * is pushed out past the child's margin plus the inset.
 */
package sg.talbenia.dealers.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sg.talbenia.dealers.R

class GridDividerDecoration : RecyclerView.ItemDecoration {

    private var mDivider: Drawable? = null
    private var drawHorizontal = true

    private var mInsets = 0

    constructor(context: Context) {
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        mDivider = styledAttributes.getDrawable(0)
        styledAttributes.recycle()
        mInsets = context.resources.getDimensionPixelSize(R.dimen.card_insets)
    }

    constructor(context: Context, drawHorizontal: Boolean) {
        this.drawHorizontal = drawHorizontal
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        mDivider = styledAttributes.getDrawable(0)
        styledAttributes.recycle()
        mInsets = context.resources.getDimensionPixelSize(R.dimen.card_insets)
    }

    /**
     * Runs after the children are drawn, so the dividers paint on top of the item content.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVertical(c, parent)
        if (drawHorizontal) {
            drawHorizontal(c, parent)
        }
    }

    fun drawVertical(c: Canvas?, parent: RecyclerView) {
        if (parent.childCount == 0) {
            return
        }
        // Stops one short, so the last laid-out child gets no bar under it. For example, with 4
        // children, bars are drawn under children 0 to 2.
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.left - params.leftMargin - mInsets
            val right = child.right + params.rightMargin + mInsets
            // With a bottom margin of 0 and an inset of 8, a child ending at y=100 gets a bar from
            // 108 down to 108 plus the drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin + mInsets
            val bottom = top + mDivider?.intrinsicHeight!!
            mDivider?.setBounds(left, top, right, bottom)
            mDivider?.draw(c!!)
        }
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The strip starts beyond the right margin and inset and spans the child's full
            // height, extended by the margins and insets above and below.
            val left = child.right + params.rightMargin + mInsets
            val right = (left + mDivider!!.intrinsicWidth)
            val top = child.top - params.topMargin - mInsets
            val bottom = child.bottom + params.bottomMargin + mInsets
            mDivider!!.setBounds(left, top, right, bottom)
            mDivider!!.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Uses the same inset on all four sides, so neighbouring items end up separated by twice
        // mInsets.
        outRect[mInsets, mInsets, mInsets] = mInsets
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
