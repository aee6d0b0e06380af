/*
 * Adds state_checked to the view's drawable state while checked, so a selector drawable switches
 * image whenever setChecked changes the state.
 */
package sg.talbenia.dealers.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView with a checked state, shown through android:state_checked in its drawable (the
 * watch/favourite icon). Clicks do not toggle it; the owner sets the state.
 */
class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {

    private var mChecked = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room to add state_checked to the
        // array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value again skips refreshDrawableState, so repeated calls redraw
        // nothing.
        if (mChecked != checked) {
            mChecked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean = mChecked

    override fun toggle() {
        // Goes through setChecked so the drawable state is refreshed as well.
        isChecked = !mChecked
    }

    companion object {
        /**
         * Shared by all instances; its contents are only read.
         */
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
