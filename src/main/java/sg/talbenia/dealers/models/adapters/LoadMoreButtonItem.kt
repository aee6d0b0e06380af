package sg.talbenia.dealers.models.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R

/**
 * Footer row with a "show more" button; the list's click hook decides what it does.
 */
class LoadMoreButtonItem : AbstractItem<LoadMoreButtonItem.ViewHolder>() {
    override val type: Int
        get() = R.id.show_more_btn
    override val layoutRes: Int
        get() = R.layout.item_loadmore_button

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
