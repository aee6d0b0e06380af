/*
 * Shows one profile icon entry, copying its title, icon and target from a ProfileConfig.IconItem
 * at construction and binding the icon and title into item_profile_icon.
 */
package sg.talbenia.dealers.models.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.ProfileConfig

class ProfileIconItem(iconItem: ProfileConfig.IconItem) : AbstractItem<ProfileIconItem.IconItemViewHolder>() {

    var title : Int? = iconItem.title
    var iconRes : Int? = iconItem.res
    /**
     * clazz and action are kept for whoever handles clicks; bindView does not read them.
     */
    var clazz : Class<*>? = iconItem.clazz
    var action : ProfileConfig.Action? = iconItem.action

    override val layoutRes: Int
        get() = R.layout.item_profile_icon

    override val type: Int
        get() = 0

    override fun getViewHolder(v: View): IconItemViewHolder = IconItemViewHolder(v)

    override fun bindView(holder: IconItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        if (iconRes != null) {
            holder.icon?.setBackgroundResource(iconRes!!)
        }
        // title goes to the Int overload of setText, so it is a string resource id, and this bind
        // requires it to be non-null.
        holder.title?.setText(title!!)

    }

    class IconItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon: ImageView? = view.findViewById(R.id.icon)
        var title: TextView? = view.findViewById(R.id.title)
    }

}
