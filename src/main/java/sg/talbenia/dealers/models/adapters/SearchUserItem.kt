/*
 * Shows one KeyData.Key as a row in a FastAdapter list: the view holder looks up the key TextView
 * once, and bindView fills it with the key string and picks its colors by the item's selection
 * state.
 */
package sg.talbenia.dealers.models.adapters

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.items.AbstractItem

import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.KeyData

class SearchUserItem(var data: KeyData.Key) : AbstractItem<SearchUserItem.UserDataItemViewHolder>() {
    // Changes to the selectable flag are ignored
    override var isSelectable: Boolean
        get() = super.isSelectable
        set(value) {}
    override fun getViewHolder(v: View): UserDataItemViewHolder {
        return UserDataItemViewHolder(v)
    }

    override fun bindView(holder: UserDataItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.key.text = data.key

        // Both branches set text color and background, so a recycled row never keeps the other
        // state's styling.
        if (isSelected) {
            holder.key.setTextColor(Color.WHITE)
            holder.key.setBackgroundResource(R.color.colorPrimary)
        } else {
            holder.key.setTextColor(Color.BLACK)
            holder.key.setBackgroundResource(R.drawable.text_border)
        }
    }

    override val layoutRes: Int
        get() = R.layout.view_search_user_item

    /**
     * Every instance reports type 0, so all these rows share one view type.
     */
    override val type: Int
        get() = 0

    inner class UserDataItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var key: TextView = view.findViewById(R.id.key)
    }
}
