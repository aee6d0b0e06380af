package sg.talbenia.components.view.adapter

import android.content.Context
import android.widget.ArrayAdapter
import sg.talbenia.components.R

/**
 * A dropdown of items shown by their toString(), from a list that setItems replaces.
 */
class SimpleDropDownAdapter<T>(context: Context) :
    ArrayAdapter<T>(context, R.layout.component_simple_spinner_dropdown_item) {
    private var items: List<T>? = null

    fun setItems(items: List<T>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): T? = items?.get(position)

    override fun getCount(): Int = items?.size ?: 0
}
