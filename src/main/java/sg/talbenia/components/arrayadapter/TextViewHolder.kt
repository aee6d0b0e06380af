/*
 * Finds android.R.id.text1 in the item view and puts item.toString() there; without that view,
 * bind does nothing.
 */
package sg.talbenia.components.arrayadapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var text: TextView? = null

    init {
        text = itemView.findViewById(android.R.id.text1)
    }

    fun bind(item: T) {
        text?.text = item.toString()
    }
}
