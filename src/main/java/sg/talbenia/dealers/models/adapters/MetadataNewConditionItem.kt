package sg.talbenia.dealers.models.adapters

import android.view.View
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R

/**
 * The vehicle condition row of the metadata table: like MetadataNewItem, with room for a long
 * description.
 */
class MetadataNewConditionItem(var title: String?, var desc: String?) :
    AbstractItem<MetadataNewItem.MetadataItemViewHolder>() {
    private var backgroundColors: IntArray? = null

    override val type: Int
        get() = R.layout.view_detail_metadata_new_condition_item
    override val layoutRes: Int
        get() = R.layout.view_detail_metadata_new_condition_item

    fun setBackgroundColors(colors: IntArray) {
        backgroundColors = colors
    }

    override fun getViewHolder(v: View): MetadataNewItem.MetadataItemViewHolder = MetadataNewItem.MetadataItemViewHolder(v)

    override fun bindView(holder: MetadataNewItem.MetadataItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.bind(title, desc, backgroundColors)
    }
}
