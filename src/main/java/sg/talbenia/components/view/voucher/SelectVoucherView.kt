/*
 * Content of the voucher picker: a voucher list and a terms-and-conditions pane, each sized to
 * four fifths of the screen height. The view subscribes to EventBus while it lives. Each
 * VoucherEvent loads that event's voucher into the terms pane, and the subscription ends when the
 * view leaves the window.
 */
package sg.talbenia.components.view.voucher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.talbenia.base.utils.DeviceUtil
import sg.talbenia.components.R
import sg.talbenia.components.databinding.ComponentViewSelectVoucherBinding
import sg.talbenia.components.view.voucher.event.VoucherEvent

class SelectVoucherView : RelativeLayout {
    private lateinit var _binding: ComponentViewSelectVoucherBinding

    /**
     * Programmatic constructor carrying the lead and ticket IDs for the list; the XML constructors
     * pass null for both.
     */
    constructor(context: Context?, leadId: String? = null, ticketId: String? = null) : super(context) {
        init(leadId, ticketId)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(null, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(null, null)
    }

    private fun init(leadId: String?, ticketId: String?) {
        // EventBus rejects registering the same subscriber twice, so check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        _binding = ComponentViewSelectVoucherBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.component_view_select_voucher, this)
        )

        _binding.voucherList.setIds(leadId, ticketId)
        val voucherListLp = _binding.voucherList.layoutParams
        // Integer maths, multiplying before dividing: a 2400-pixel-tall display gives 2400 * 4 / 5
        // = 1920 pixels.
        voucherListLp.height = DeviceUtil.getDisplayMetrics(context).heightPixels * 4 / 5
        _binding.voucherList.layoutParams = voucherListLp

        val voucherTermConditionLp = _binding.voucherTermCondition.layoutParams
        voucherTermConditionLp.height = DeviceUtil.getDisplayMetrics(context).heightPixels * 4 / 5
        _binding.voucherTermCondition.layoutParams = voucherTermConditionLp
    }

    /**
     * Delivered on the main thread, so the pane can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun voucherListEvent(voucherEvent: VoucherEvent) {
        _binding.voucherTermCondition.loadData(voucherEvent.voucherEntity)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
