package sg.talbenia.dealers.models.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R

/**
 * A row of the car's additional metadata: the field name and its value.
 */
class MetadataNoIconItem(var title: String?, var desc: String?) :
    AbstractItem<MetadataNoIconItem.MetadataItemViewHolder>() {
    override val type: Int
        get() = R.layout.view_detail_metadata_no_icon
    override val layoutRes: Int
        get() = R.layout.view_detail_metadata_no_icon

    override fun getViewHolder(v: View): MetadataItemViewHolder = MetadataItemViewHolder(v)

    override fun bindView(holder: MetadataItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.title?.text = title
        holder.desc?.text = desc
    }

    class MetadataItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView? = view.findViewById(R.id.title)
        var desc: TextView? = view.findViewById(R.id.desc)
    }
}
