package sg.talbenia.dealers.models.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * A two-column table row: the title and its value share the width by the given weights (e.g.
 * 0.34 and 0.66). The row is built in code, so it needs no layout resource.
 */
class TableItem(
    var title: String?,
    var desc: String?,
    private val titleWeight: Float,
    private val descWeight: Float
) : AbstractItem<TableItem.ViewHolder>() {
    override val type: Int
        get() = TYPE
    override val layoutRes: Int
        get() = 0

    override fun createView(ctx: Context, parent: ViewGroup?): View {
        val row = LinearLayout(ctx)
        row.orientation = LinearLayout.HORIZONTAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.addView(TextView(ctx), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, titleWeight))
        row.addView(TextView(ctx), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, descWeight))
        return row
    }

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.title.text = title
        holder.desc.text = desc
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = (view as ViewGroup).getChildAt(0) as TextView
        val desc: TextView = (view as ViewGroup).getChildAt(1) as TextView
    }

    companion object {
        private val TYPE = View.generateViewId()
    }
}
