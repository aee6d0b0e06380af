package sg.talbenia.dealers.models.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.CarData

/**
 * A dealer in the admin user search: name, role, organization and phone; the selected row shows
 * the check mark.
 */
class UserAutoCompleteItem(var data: CarData) : AbstractItem<UserAutoCompleteItem.ViewHolder>() {
    override val type: Int
        get() = R.layout.view_user_autocomplete_item
    override val layoutRes: Int
        get() = R.layout.view_user_autocomplete_item

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.name?.text = data.title
        holder.title?.text = data.additionalData?.role
        holder.organization?.text = data.additionalData?.organization
        holder.phone?.text = data.additionalData?.phone
        holder.check?.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name: TextView? = view.findViewById(R.id.name)
        var title: TextView? = view.findViewById(R.id.title)
        var organization: TextView? = view.findViewById(R.id.organization)
        var phone: TextView? = view.findViewById(R.id.phone)
        var check: ImageView? = view.findViewById(R.id.check)
    }
}
