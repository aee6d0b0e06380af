/*
 * Shows a section's lines as rows of text. One isDisplay flag either shows the bullet marker on
 * every row or hides it on every row, and a null line list yields zero rows.
 */
package sg.talbenia.components.view.voucher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.talbenia.components.databinding.ComponentItemVoucherTcContentItemBinding

class VoucherTCContentItemAdapter(var context: Context, var data: List<String>?, var isDisplay: Boolean) : RecyclerView.Adapter<VoucherTCContentItemAdapter.VoucherViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VoucherViewHolder {
        val inflater = LayoutInflater.from(context)
        return VoucherViewHolder(
            ComponentItemVoucherTcContentItemBinding.inflate(
                inflater
            )
        )
    }

    override fun onBindViewHolder(
        holder: VoucherViewHolder,
        position: Int
    ) {
        holder.mItemView?.let { itemView ->
            itemView.point.visibility = if (isDisplay) View.VISIBLE else View.GONE
            itemView.content.text = data?.get(position) ?: "-"
        }
    }

    override fun getItemCount(): Int {
        // Null data counts as empty, so onBindViewHolder is never called for a missing list.
        return data?.size ?: 0
    }

    class VoucherViewHolder(itemView: ComponentItemVoucherTcContentItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        var mItemView: ComponentItemVoucherTcContentItemBinding? = itemView
    }
}
