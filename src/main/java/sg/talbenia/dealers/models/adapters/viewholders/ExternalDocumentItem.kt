/*
 * A FastAdapter list item that holds a document title and url and inflates external_view_item.
 * When the item is bound, the title is written into the holder's document-name TextView.
 */
package sg.talbenia.dealers.models.adapters.viewholders

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R

class ExternalDocumentItem(val title: String?, val url: String?) : AbstractItem<ExternalDocumentItem.ExternalDocumentItemViewHolder>() {

    /**
     * Every ExternalDocumentItem reports the same type, 0.
     */
    override val type: Int
        get() = 0

    override fun getViewHolder(v: View): ExternalDocumentItemViewHolder = ExternalDocumentItemViewHolder(v)

    override fun bindView(viewHolder: ExternalDocumentItemViewHolder, payloads: List<Any>) {
        super.bindView(viewHolder, payloads)

        // The title is written only when it is non-empty. Otherwise the TextView keeps whatever
        // text it already had.
        if (!TextUtils.isEmpty(title) && title != null) {
            viewHolder.title.text = title
        }
    }

    override val layoutRes: Int
        get() = R.layout.external_view_item

    class ExternalDocumentItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(R.id.external_document_name)
    }

}
