/*
 * Shows a vouchers area whose tappable row opens a voucher dialog and sends a click tracking
 * event, and lists the given vouchers below it. setupView stores the lead and ticket ids that the
 * click listener later reads, so it should run before the row is tapped; until then both are null.
 * Each call replaces the list's layout manager and adapter.
 */
package sg.talbenia.components.view.voucher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import sg.talbenia.components.R
import sg.talbenia.components.databinding.ComponentVoucherViewBinding
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.lib_network.lead.entity.Voucher

class VoucherView : LinearLayout {
    private lateinit var _binding: ComponentVoucherViewBinding
    private var ticketId: String? = null
    private var leadId: String? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        _binding = ComponentVoucherViewBinding.bind(inflater.inflate(R.layout.component_voucher_view, this))
        _binding.layoutVouchers.setOnClickListener {
            ShowVoucherDialog().showVoucherDialog(context, leadId, ticketId)
            MYEventTrackHelper.sendTrackEvent(MyEventTrack.CLICKED_APPLY_VOUCHERS, hashMapOf("ticket_id" to ticketId))
        }
    }

    fun setupView(isVouchers: Boolean, vouchers: ArrayList<Voucher>?, leadId: String?, ticketId: String?) {
        this.leadId = leadId
        this.ticketId = ticketId
        // When isVouchers is false the row, divider and tips are all GONE, but the voucher list
        // below is still filled.
        _binding.layoutVouchers.visibility = if (isVouchers) View.VISIBLE else View.GONE
        _binding.line.visibility = if (isVouchers) View.VISIBLE else View.GONE
        _binding.voucherTips.visibility = if (isVouchers) View.VISIBLE else View.GONE
        _binding.recyclerViewVouchers.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        if (isVouchers) {
            // Inside the vouchers case the tips show only when no voucher is given; for example,
            // null or empty vouchers keep them VISIBLE.
            _binding.voucherTips.visibility = if (vouchers.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        val adapter = VoucherItemAdapter(context, if (vouchers.isNullOrEmpty()) ArrayList() else vouchers!!)
        _binding.recyclerViewVouchers.adapter = adapter
    }
}
