/*
 * Array adapter for a searchable spinner that keeps the full item list alongside a filtered view
 * of it. getCount and getItem read only the filtered list, which starts as the full list. The
 * filter from getFilter matches items by substring on their toString text, with diacritical marks
 * removed and both sides lowercased. publishResults then swaps in the new list and notifies
 * observers.
 */
package sg.talbenia.components.smartmaterialspinner.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable

import java.util.Locale

import sg.talbenia.components.smartmaterialspinner.util.StringUtils

@Suppress("DEPRECATION")
open class SearchAdapter<T>(
    private val context: Context,
    resource: Int,
    private val itemList: List<T>,
) : ArrayAdapter<T>(context, resource, itemList), Filterable {
    private var itemListFiltered: List<T>? = itemList

    override fun getCount(): Int = itemListFiltered?.size ?: 0

    override fun getItem(position: Int): T? = itemListFiltered?.get(position)

    override fun getFilter(): Filter =
        object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val filtered: List<T> =
                    if (charSequence.toString().isEmpty()) {
                        // An empty query restores the whole list instead of filtering it.
                        itemList
                    } else {
                        val filteredList: ArrayList<T> = ArrayList()
                        // Replace all accented characters with their ascii character
                        // equivalents.
                        val pattern: String =
                            StringUtils.removeDiacriticalMarks(charSequence.toString())
                                .lowercase(Locale.getDefault())
                        for (item: T? in itemList) {
                            val removeDiacriticalMarks: String = StringUtils.removeDiacriticalMarks(item.toString())
                            // With query "Cab", the pattern becomes "cab", so an item reading
                            // "Minicab" matches, because both sides are lowercased before
                            // contains.
                            if (removeDiacriticalMarks
                                    .lowercase(Locale.getDefault())
                                    .contains(pattern)
                            ) {
                                filteredList.add(item as T)
                            }
                        }
                        filteredList
                    }

                return FilterResults().apply {
                    values = filtered
                    count = filtered.size
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // This replaces the list that getCount and getItem read. notifyDataSetChanged
                // makes the view redraw with the new count and items.
                itemListFiltered = results.values as List<T>
                notifyDataSetChanged()
            }
        }
}
