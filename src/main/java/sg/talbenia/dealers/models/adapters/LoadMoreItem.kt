package sg.talbenia.dealers.models.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R

/**
 * Footer row with a spinner, shown while the next page of a list loads.
 */
class LoadMoreItem : AbstractItem<LoadMoreItem.ViewHolder>() {
    override val type: Int
        get() = R.id.progress_bar
    override val layoutRes: Int
        get() = R.layout.item_loadmore

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
