/*
 * Shows one titled checkbox in a FastAdapter list and keeps its checked state in the item itself,
 * so a recycled row always shows the state of the item bound to it. The constructor flag picks
 * between two layouts. bindView copies the item's state to the checkbox and writes user toggles
 * back into the item.
 */
package sg.talbenia.dealers.models.adapters

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.items.AbstractItem

import sg.talbenia.dealers.R

/**
 * <pre>
 * simple checkbox item
 *
</pre> *
 */
class CheckboxItem(
    private val title: String?,
    isSelected: Boolean,
    private var isRightCheck: Boolean
) : AbstractItem<CheckboxItem.CheckboxItemViewHolder>() {
    private var selected = isSelected

    override var isSelected: Boolean
        get() = selected
        set(isSelected) {
            selected = isSelected
        }

    override val type: Int
        get() = 0

    /**
     * Both layouts report the same type, 0.
     */
    override val layoutRes: Int
        get() {
            return if (isRightCheck) {
                R.layout.view_checkbox_right
            } else {
                R.layout.view_checkbox_selection
            }
        }

    override fun getViewHolder(v: View): CheckboxItemViewHolder {
        return CheckboxItemViewHolder(v)
    }

    override fun bindView(holder: CheckboxItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // The old listener is removed before isChecked is set. Otherwise, setting the state of a
        // recycled checkbox would fire the listener of the item it was bound to before and
        // overwrite that item's selection.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = isSelected
        holder.title.text = title
        // A tap writes straight into this item's selection, so the state survives the row
        // scrolling away and back.
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            this.isSelected = isChecked
        }
    }

    class CheckboxItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById<View>(R.id.title) as TextView
        var checkBox: CheckBox = view.findViewById<View>(R.id.checkbox) as CheckBox
    }
}
