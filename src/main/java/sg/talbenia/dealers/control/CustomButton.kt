/*
 * A button that tells an optional listener when its selected state changes, calling it only when a
 * setSelected call actually flips that state, so repeated calls with the same value stay silent.
 */
package sg.talbenia.dealers.control

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

import androidx.appcompat.widget.AppCompatButton

class CustomButton : AppCompatButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}


    private var mSelectionChangedListener: OnSelectionChangedListener? = null

    fun setOnSelectionChangedListener(listener: OnSelectionChangedListener?) {
        this.mSelectionChangedListener = listener
    }

    override fun setSelected(selected: Boolean) {
        // Captured before calling super so the check below compares the old state with the new
        // one.
        val existing = isSelected
        super.setSelected(selected)

        if (existing == isSelected) return // selection unchanged, nothing to report

        mSelectionChangedListener?.onSelectionChange(this)
    }



    interface OnSelectionChangedListener {
        public fun onSelectionChange(button: Button)
    }
}
