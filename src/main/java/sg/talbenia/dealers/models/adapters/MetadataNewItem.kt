package sg.talbenia.dealers.models.adapters

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R

/**
 * A row of the car's metadata table. The rows are striped: backgroundColors holds the colour
 * resources of the even and the odd positions.
 */
class MetadataNewItem(var title: String?, var desc: String?) :
    AbstractItem<MetadataNewItem.MetadataItemViewHolder>() {
    private var backgroundColors: IntArray? = null

    override val type: Int
        get() = R.layout.view_detail_metadata_new_item
    override val layoutRes: Int
        get() = R.layout.view_detail_metadata_new_item

    fun setBackgroundColors(colors: IntArray) {
        backgroundColors = colors
    }

    override fun getViewHolder(v: View): MetadataItemViewHolder = MetadataItemViewHolder(v)

    override fun bindView(holder: MetadataItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.bind(title, desc, backgroundColors)
    }

    class MetadataItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView? = view.findViewById(R.id.title)
        var desc: TextView? = view.findViewById(R.id.desc)

        fun bind(titleText: String?, descText: String?, backgroundColors: IntArray?) {
            title?.text = titleText
            desc?.text = descText
            backgroundColors?.let {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, it[adapterPosition % it.size]))
            }
        }
    }
}
