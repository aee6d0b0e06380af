/*
 * Shows a footer row in an approval list: a title, an optional description and an optional icon.
 * The holder fills these views in bindView and clears them in unbindView when FastAdapter recycles
 * the row. One icon, ic_not_checked, is tinted with the auction yellow colour.
 */
package sg.talbenia.dealers.models.adapters

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import sg.talbenia.dealers.R

class ApprovalFooter(
    var titleString: String,
    var descString: String?,
    var imgResource: Int?
) : AbstractItem<ApprovalFooter.ApprovalFooterViewHolder>() {

    override fun getViewHolder(v: View): ApprovalFooterViewHolder {
        return ApprovalFooterViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.approval_footer

    /**
     * Using a resource id as the view type gives this footer a type number of its own among the
     * adapter's item types.
     */
    override val type: Int
        get() = R.id.approvalFooterId

    class ApprovalFooterViewHolder(itemView: View) :
        FastAdapter.ViewHolder<ApprovalFooter>(itemView) {

        var title: TextView? = itemView.findViewById(R.id.title)
        var desc: TextView? = itemView.findViewById(R.id.desc)
        var img: ImageView? = itemView.findViewById(R.id.icon)
        override fun bindView(item: ApprovalFooter, payloads: List<Any>) {
            title?.text = item.titleString

            // A null or empty description hides the desc view, and any other text shows it.
            if (item.descString == null || item.descString!!.isEmpty()) {
                desc?.visibility = View.GONE
            } else {
                desc?.visibility = View.VISIBLE
                desc?.text = item.descString
            }

            // A null imgResource becomes resource 0, which clears the image instead of leaving the
            // last row's icon.
            img?.setImageResource(item.imgResource ?: 0)
            if (itemView.context != null) {
                // The tint is cleared for every other icon, so a recycled ImageView does not keep
                // the yellow MULTIPLY filter.
                if (item.imgResource == R.mipmap.ic_not_checked) {
                    img?.setColorFilter(ContextCompat.getColor(itemView.context, R.color.auction_status_yellow), PorterDuff.Mode.MULTIPLY)
                } else {
                    img?.colorFilter = null
                }
            }
        }

        /**
         * Clears the texts and the image when the row is unbound.
         */
        override fun unbindView(item: ApprovalFooter) {
            title?.text = null
            desc?.text = null
            img?.setImageResource(0)
        }


    }
}
