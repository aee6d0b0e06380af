/*
 * Renders a vertical list of titled sections, each bound to one VoucherTCContentEntity. Each
 * section gets its own nested vertical list, built by VoucherTCContentItemAdapter from that
 * entity's lines and isDisplay flag. The caller owns the data list and must call a notify method
 * after changing it.
 */
package sg.talbenia.components.view.voucher

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.talbenia.components.databinding.ComponentVoucherTcContentItemBinding

class VoucherTCContentAdapter(var context: Context, var data: ArrayList<VoucherTCContentEntity>) :
    RecyclerView.Adapter<VoucherTCContentAdapter.VoucherViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VoucherViewHolder {
        val inflater = LayoutInflater.from(context)
        return VoucherViewHolder(
            ComponentVoucherTcContentItemBinding.inflate(
                inflater
            )
        )
    }

    override fun onBindViewHolder(
        holder: VoucherViewHolder,
        position: Int
    ) {
        // A fresh layout manager and nested adapter are set on every bind, so a recycled holder
        // never keeps the lines of the section it showed before.
        holder.mItemView?.let { itemView ->
            itemView.title.text = data[position].title
            itemView.recyclerViewContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            itemView.recyclerViewContent.adapter = VoucherTCContentItemAdapter(context, data[position].content, data[position].isDisplay)
        }
    }

    override fun getItemCount() = data.size

    class VoucherViewHolder(itemView: ComponentVoucherTcContentItemBinding): RecyclerView.ViewHolder(itemView.root) {
        var mItemView: ComponentVoucherTcContentItemBinding? = itemView
    }
}
