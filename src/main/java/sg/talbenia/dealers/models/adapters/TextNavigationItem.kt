/*
 * A FastAdapter row that shows a title and carries a key for the caller. Its view holder binds the
 * title and clears it on unbind, so a recycled row never shows stale text. Using a resource id as
 * its type keeps these rows in their own view type.
 */
package sg.talbenia.dealers.models.adapters

import android.view.View
import android.widget.TextView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

import sg.talbenia.dealers.R

class TextNavigationItem(title: String, val key: String) :
    AbstractItem<TextNavigationItem.TextNavViewHolder>() {

    /**
     * This is private to the item and read only by its nested view holder.
     */
    private var titleString: String = title

    override val type: Int
        get() = R.id.textNavItemId

    override val layoutRes: Int
        get() = R.layout.view_text_navigation_item

    override fun getViewHolder(v: View): TextNavViewHolder {
        return TextNavViewHolder(v)
    }

    class TextNavViewHolder(itemView: View) :
        FastAdapter.ViewHolder<TextNavigationItem>(itemView) {
        var title: TextView? = itemView.findViewById(R.id.title)

        override fun bindView(item: TextNavigationItem, payloads: List<Any>) {
            title?.text = item.titleString
        }

        override fun unbindView(item: TextNavigationItem) {
            title?.text = null
        }

    }
}
