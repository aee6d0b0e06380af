/*
 * Renders a read-only list of Voucher entries, each as a single title line whose wording and
 * colours depend on the voucher's type. onCreateViewHolder inflates the row binding with the
 * context given to the constructor, and onBindViewHolder fills its title from data[position]. The
 * adapter keeps the list object it was given, so the row count always follows that list's current
 * size. Changes to the list show only after one of the adapter's notify calls.
 */
package sg.talbenia.components.view.voucher

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.components.R
import sg.talbenia.components.databinding.ComponentVoucherItemBinding
import sg.talbenia.lib_network.lead.entity.Voucher

class VoucherItemAdapter :
    RecyclerView.Adapter<VoucherItemAdapter.VoucherViewHolder> {

    class VoucherViewHolder(itemView: ComponentVoucherItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        /**
         * The binding is kept on the holder so bind can reach the title view directly; it is
         * assigned from the constructor argument and is never null here.
         */
        var mItemView: ComponentVoucherItemBinding? = itemView
    }

    var context: Context
    /**
     * Indexed directly by adapter position, so it must hold at least getItemCount() entries
     * whenever RecyclerView binds.
     */
    var data: ArrayList<Voucher>

    constructor(
        context: Context,
        data: ArrayList<Voucher>
    ) : super() {
        this.context = context
        this.data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val itemView = ComponentVoucherItemBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return VoucherViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val voucher = data[position]
        // Only the exact string "discount" takes this branch; any other type value falls through
        // to the incentive wording below.
        if (voucher.type == "discount") {
            // Produces e.g. "Special Offer: <formatted amount> (<description>)", using the
            // voucher's amount field.
            holder.mItemView?.title?.text = String.format(
                "Special Offer: %s (%s)",
                FormatUtil.formatMalaysiaCurrency(voucher.amount), voucher.description
            )

            // Text and background colours are set in both branches so that a recycled holder never
            // keeps the previous voucher type's colours.
            holder.mItemView?.title?.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.component_voucher_manual_text
                )
            )
            holder.mItemView?.title?.setBackgroundColor(
                ContextCompat.getColor(
                    holder.mItemView?.title!!.context,
                    R.color.component_voucher_manual_bg
                )
            )
        } else {
            // Non-discount vouchers show voucher_value instead of amount, as "+ <formatted value>
            // Incentive".
            holder.mItemView?.title?.text = String.format(
                "+ %s Incentive",
                FormatUtil.formatMalaysiaCurrency(data[position].voucher_value)
            )
            holder.mItemView?.title?.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.component_voucher_in_app_text
                )
            )
            holder.mItemView?.title?.setBackgroundColor(
                ContextCompat.getColor(
                    holder.mItemView?.title!!.context,
                    R.color.component_voucher_in_app_bg
                )
            )
        }

    }

    override fun getItemCount(): Int {
        return data.count()
    }

}
