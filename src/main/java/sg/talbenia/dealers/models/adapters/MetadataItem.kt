package sg.talbenia.dealers.models.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R

/**
 * One cell of the car's metadata grid: an icon, the field name and its value.
 */
class MetadataItem(var icon: Int, var title: String?, var desc: String?) :
    AbstractItem<MetadataItem.MetadataItemViewHolder>() {
    override val type: Int
        get() = R.id.icon
    override val layoutRes: Int
        get() = R.layout.view_detail_metadata_item

    override fun getViewHolder(v: View): MetadataItemViewHolder = MetadataItemViewHolder(v)

    override fun bindView(holder: MetadataItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.icon?.setImageResource(icon)
        holder.title?.text = title
        holder.desc?.text = desc
    }

    class MetadataItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon: ImageView? = view.findViewById(R.id.icon)
        var title: TextView? = view.findViewById(R.id.title)
        var desc: TextView? = view.findViewById(R.id.desc)
    }
}
