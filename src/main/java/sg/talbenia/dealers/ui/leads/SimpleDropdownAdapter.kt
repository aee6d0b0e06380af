/*
 * Dropdown adapter that serves items from its own list instead of ArrayAdapter storage; the count
 * stays 0 until setItems.
 */
package sg.talbenia.dealers.ui.leads

import android.content.Context
import android.widget.ArrayAdapter
import sg.talbenia.dealers.R

class SimpleDropdownAdapter<T>(context: Context)
    : ArrayAdapter<T>(context, R.layout.simple_spinner_dropdown_item) {
    private var items: ArrayList<T>? = null

    fun setItems(items: ArrayList<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): T? {
        return items?.get(position)
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Drops the list without calling notifyDataSetChanged.
     */
    override fun clear() {
        items = null
    }
}
