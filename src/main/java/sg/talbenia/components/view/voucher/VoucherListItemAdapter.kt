/*
 * Shows a lead's vouchers as selectable cards and keeps each card's selection in the entity's
 * isCheck flag. Tapping the status icon of an unchecked, available voucher saves it through
 * VoucherHelper.saveVoucher under leadId. The tap then sets isCheck, redraws every row, shows a
 * toast and sends a tracking event. The remove button undoes this through
 * VoucherHelper.removeVoucherItem. The terms link posts a VoucherEvent on the default EventBus.
 * Because the adapter mutates the entities in the list it was handed, the caller's objects change
 * too. The context must be an Activity, since both selection handlers cast it to one for the
 * toast.
 */
package sg.talbenia.components.view.voucher

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.utils.DeviceUtil
import sg.talbenia.components.R
import sg.talbenia.components.databinding.ComponentVoucherListItemBinding
import sg.talbenia.components.view.CommonToast
import sg.talbenia.components.view.voucher.event.VoucherEvent

class VoucherListItemAdapter :
    RecyclerView.Adapter<VoucherListItemAdapter.VoucherViewHolder> {
    var context: Context
    var data: ArrayList<VoucherListEntity.VoucherEntity>
    /**
     * Key under which selections are saved and removed through VoucherHelper; may be null.
     */
    var leadId: String? = null
    /**
     * Used only as the "ticket_id" property of the tracking events.
     */
    var ticketId: String?

    constructor(context: Context, data: ArrayList<VoucherListEntity.VoucherEntity>,leadId: String?,ticketId:String?) : super() {
        this.context = context
        this.data = data
        this.leadId = leadId
        this.ticketId = ticketId
    }

    class VoucherViewHolder(itemView: ComponentVoucherListItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var mItemView: ComponentVoucherListItemBinding? = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val itemView = ComponentVoucherListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return VoucherViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val voucherItemLayout = holder.mItemView
        voucherItemLayout?.let {
            // Each card is sized to the display width minus DeviceUtil.dip2px(context, 40f); for
            // example, if that returns 120 on a 1080 px display, the frame becomes 960 px wide.
            val params = it.layoutFrame.layoutParams
            params.width =
                DeviceUtil.getDisplayMetrics(context).widthPixels - DeviceUtil.dip2px(context, 40f)
            it.layoutFrame.setLayoutParams(params)
            voucherItemLayout.voucherTitle.text = data[position].voucherType
            // The voucherType heading appears only above the first row, so the list shows one
            // heading taken from its first entry.
            voucherItemLayout.voucherTitle.visibility = if (position == 0) View.VISIBLE else View.GONE
            voucherItemLayout.voucherHeader.text = data[position].name
            voucherItemLayout.voucherContent.text = data[position].description
            // Availability is a string flag: only exactly "1" gets the normal colours, and any
            // other value, including null, greys out the header and content.
            if(data[position].isAvailable == "1"){
                voucherItemLayout.voucherHeader.setTextColor(getResourceColor(context, R.color.component_my_sell_list_top_tab_text))
                voucherItemLayout.voucherContent.setTextColor(getResourceColor(context, R.color.component_voucher_list_message_check))
            }else{
                voucherItemLayout.voucherHeader.setTextColor(getResourceColor(context, R.color.component_voucher_list_message_uncheck))
                voucherItemLayout.voucherContent.setTextColor(getResourceColor(context, R.color.component_voucher_list_message_uncheck))
            }
            // A checked card always shows the checked background, the remove button and the
            // ic_voucher_status icon. An unchecked card hides remove and picks its icon by
            // availability.
            if(data[position].isCheck){
                it.layoutFrame.setBackgroundResource(R.drawable.ic_voucher_list_item_check)
                voucherItemLayout.voucherRemove.visibility=View.VISIBLE
                voucherItemLayout.voucherStatus.setImageResource(R.drawable.ic_voucher_status)
            }else{
                it.layoutFrame.setBackgroundResource(R.drawable.ic_voucher_list_item_uncheck)
                voucherItemLayout.voucherRemove.visibility=View.GONE
                if(data[position].isAvailable == "1"){
                    voucherItemLayout.voucherStatus.setImageResource(R.drawable.ic_voucher_active)
                }else{
                    voucherItemLayout.voucherStatus.setImageResource(R.drawable.ic_voucher_not_active)
                }

            }
            // Any subscriber of VoucherEvent receives the tapped entity. The same tap records the
            // ticket, voucher name and id (null if id is null) for tracking.
            voucherItemLayout.voucherTc.setOnClickListener {
                EventBus.getDefault().post(VoucherEvent(data[position]))
                val voucherProperties: HashMap<String, String?> = HashMap()
                voucherProperties["ticket_id"] = ticketId
                voucherProperties["voucher_name"] = data[position].name
                voucherProperties["voucher_id"] = data[position].id?.toString()
                sg.talbenia.dealers.trackevent.MYEventTrackHelper.sendTrackEvent(
                    sg.talbenia.dealers.trackevent.MyEventTrack.CLICKED_TC,
                    voucherProperties
                )
            }
            voucherItemLayout.voucherRemove.setOnClickListener {
                // Acts only while the remove button is visible, which onBindViewHolder allows only
                // for checked rows.
                if (voucherItemLayout.voucherRemove.visibility == View.VISIBLE) {
                    // The saved selection is removed before isCheck is cleared.
                    // notifyDataSetChanged then rebinds every row, so background, icon and remove
                    // button all switch to the unchecked look.
                    VoucherHelper.removeVoucherItem(leadId, data[position])
                    data[position].isCheck=false
                    notifyDataSetChanged()
                    // The cast throws ClassCastException unless the adapter was built with an
                    // Activity context.
                    CommonToast.showVoucherApply(context as Activity,context.getString(R.string.component_voucher_remove),R.drawable.ic_voucher_remove)
                    val voucherProperties: HashMap<String, String?> = HashMap()
                    voucherProperties["ticket_id"] = ticketId
                    voucherProperties["voucher_name"] = data[position].name
                    voucherProperties["voucher_id"] = data[position].id?.toString()
                    sg.talbenia.dealers.trackevent.MYEventTrackHelper.sendTrackEvent(
                        sg.talbenia.dealers.trackevent.MyEventTrack.CLICKED_REMOVE_VOUCHER,
                        voucherProperties
                    )
                }
            }
            voucherItemLayout.voucherStatus.setOnClickListener {
                // Applies only to an unchecked, available voucher, so repeated taps on an already
                // checked card save nothing twice.
                if(!data[position].isCheck && data[position].isAvailable== "1"){
                    VoucherHelper.saveVoucher(leadId, data[position])
                    data[position].isCheck=true
                    notifyDataSetChanged()
                    CommonToast.showVoucherApply(context as Activity,context.getString(R.string.component_voucher_applied),R.drawable.ic_voucher_apply)
                    val voucherProperties: HashMap<String, String?> = HashMap()
                    voucherProperties["ticket_id"] = ticketId
                    voucherProperties["voucher_name"] = data[position].name
                    voucherProperties["voucher_id"] = data[position].id?.toString()
                    sg.talbenia.dealers.trackevent.MYEventTrackHelper.sendTrackEvent(
                        sg.talbenia.dealers.trackevent.MyEventTrack.SUBMIT_APPLY_VOUCHERS,
                        voucherProperties
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.count()
    }
}
