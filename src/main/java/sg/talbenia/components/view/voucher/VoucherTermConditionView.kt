/*
 * Slides in a terms-and-conditions panel for one voucher and slides it out again when its left
 * icon is tapped. init inflates the layout into this view, starts it hidden and attaches a
 * VoucherTCContentAdapter that shares the contentArray list. Because of that sharing, loadData
 * only refills the list and notifies the adapter. Every load rebuilds exactly three sections: the
 * voucher type with its description, the validity time, and the bulleted terms.
 */
package sg.talbenia.components.view.voucher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.components.R
import sg.talbenia.components.databinding.ComponentViewTermConditionBinding

class VoucherTermConditionView : RelativeLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private lateinit var _binding: ComponentViewTermConditionBinding

    private var mAdapter: VoucherTCContentAdapter? = null

    private var contentArray = ArrayList<VoucherTCContentEntity>()

    private fun init() {
        val inflater = LayoutInflater.from(context)
        // Inflating with this view as root attaches the layout's children directly to it, and bind
        // wraps the returned root.
        _binding = ComponentViewTermConditionBinding.bind(inflater.inflate(R.layout.component_view_term_condition, this))
        hideView()
        _binding.icLeft.setOnClickListener { hideView() }
        _binding.recyclerViewContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter keeps a reference to contentArray, so the list must be cleared and refilled
        // in place rather than reassigned, or the adapter would keep showing the old list.
        mAdapter = VoucherTCContentAdapter(context, contentArray)
        _binding.recyclerViewContent.adapter = mAdapter
    }

    fun hideView() {
        animation = AnimationUtils.makeOutAnimation(context, true)
        visibility = View.GONE
    }

    fun loadData(voucherEntity: VoucherListEntity.VoucherEntity?) {
        animation = AnimationUtils.makeInAnimation(context, false)
        visibility = View.VISIBLE
        _binding.tvTitle.text = FormatUtil.getTextWithCurrencyFillInSellFlow(UserHelper.getUserContact()?.countryCode, voucherEntity?.voucherValue)
        contentArray.clear()
        contentArray.add(VoucherTCContentEntity(voucherEntity?.voucherType, arrayListOf(voucherEntity?.description ?: "-")))
        contentArray.add(VoucherTCContentEntity(context.getString(R.string.component_voucher_tc_valid_time), arrayListOf(voucherEntity?.validTime ?: "-")))
        // Only the terms section passes true, so only its rows show bullet markers.
        contentArray.add(VoucherTCContentEntity(context.getString(R.string.component_voucher_tc), voucherEntity?.terms, true))
        mAdapter?.notifyDataSetChanged()
    }
}
