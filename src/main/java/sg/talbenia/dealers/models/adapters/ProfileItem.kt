/*
 * Renders one profile menu row from a ProfileConfig.BaseItem, choosing what to show by the item's
 * runtime subclass. bindView sets the title from that subclass, then toggles the arrow and the
 * content text: rows that lead elsewhere show the arrow, and the text row shows its content
 * instead.
 */
package sg.talbenia.dealers.models.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.ProfileConfig

class ProfileItem(item: ProfileConfig.BaseItem) : AbstractItem<ProfileItem.IconItemViewHolder>() {

    var item: ProfileConfig.BaseItem? = item

    override val layoutRes: Int
        get() = R.layout.item_profile

    override val type: Int
        get() = 0

    override fun getViewHolder(v: View): IconItemViewHolder = IconItemViewHolder(v)

    override fun bindView(holder: IconItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        // Explicit casts are needed because item is a mutable property, which Kotlin cannot
        // smart-cast after the is check.
        if (item is ProfileConfig.WebViewItem) {
            // The web-view row makes both the arrow and the content view visible, but sets no
            // content text here.
            holder.title?.setText((item as ProfileConfig.WebViewItem).title)
            holder.arrow?.visibility = View.VISIBLE
            holder.content?.visibility = View.VISIBLE
        } else if (item is ProfileConfig.ClassItem) {
            holder.title?.setText((item as ProfileConfig.ClassItem).title)
            holder.arrow?.visibility = View.VISIBLE
            holder.content?.visibility = View.GONE
        } else if (item is ProfileConfig.ActionItem) {
            holder.title?.setText((item as ProfileConfig.ActionItem).title)
            holder.arrow?.visibility = View.VISIBLE
            holder.content?.visibility = View.GONE
        } else if (item is ProfileConfig.CustomItem) {
            holder.title?.setText((item as ProfileConfig.CustomItem).title)
            holder.arrow?.visibility = View.VISIBLE
            holder.content?.visibility = View.GONE
        } else if (item is ProfileConfig.TextItem) {
            holder.title?.setText((item as ProfileConfig.TextItem).title)
            holder.content?.text = (item as ProfileConfig.TextItem).content
            holder.arrow?.visibility = View.GONE
            holder.content?.visibility = View.VISIBLE
        }
    }

    class IconItemViewHolder(view: View) : RecyclerView.ViewHolder(view)  {
        var title: TextView? = view.findViewById(R.id.title)
        var arrow: ImageView? = view.findViewById(R.id.arrow)
        var content: TextView? = view.findViewById(R.id.content)
    }

}
