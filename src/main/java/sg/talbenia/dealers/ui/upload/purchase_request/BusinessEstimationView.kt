package sg.talbenia.dealers.ui.upload.purchase_request

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.AttributeSet

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.math.BigDecimal

import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.PurchaseRequest

/**
 * Maps a PurchaseRequest.BusinessEstimation to and from its fields. The total cost comes from the
 * pricing page through a local broadcast.
 */
open class BusinessEstimationView : BasePurchaseRequestView {

    lateinit var editTotalCost: TextFields
    lateinit var editLowerCostEst: TextFields
    lateinit var editUpperCostEst: TextFields
    lateinit var editDaysToSellEst: TextFields
    lateinit var editNoteOnEst: TextFields

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The constant is both the action and the extra key. A null or empty total leaves the field
     * as it is.
     */
    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == REQUEST_UPDATE_TOTAL_COST) {
                val total = intent.getStringExtra(REQUEST_UPDATE_TOTAL_COST)
                if (!TextUtils.isEmpty(total)) {
                    editTotalCost.setText(total)
                }
            }
        }
    }

    fun init() {
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver,
                IntentFilter(REQUEST_UPDATE_TOTAL_COST))
    }

    override fun onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
        super.onDetachedFromWindow()
    }

    override fun loadData(data: Any?) {
        if (data is PurchaseRequest.BusinessEstimation) {
            data.totalCost?.let { editTotalCost.setText(it.toString()) }
            data.lowerCostEstimation?.let { editLowerCostEst.setText(it.toString()) }
            data.upperCostEstimation?.let { editUpperCostEst.setText(it.toString()) }
            data.daysToSellEstimation?.let { editDaysToSellEst.setText(it.toString()) }
            editNoteOnEst.setText(data.notes ?: "")
        }
    }

    /**
     * Each BigDecimal(String) and toInt() throws on empty or non-numeric text, so checkForError
     * should pass first.
     */
    override fun getData(): Any {
        val estimation = PurchaseRequest.BusinessEstimation()
        estimation.totalCost = BigDecimal(editTotalCost.getText())
        estimation.lowerCostEstimation = BigDecimal(editLowerCostEst.getText())
        estimation.upperCostEstimation = BigDecimal(editUpperCostEst.getText())
        estimation.daysToSellEstimation = editDaysToSellEst.getText().toInt()
        estimation.notes = editNoteOnEst.getText()
        return estimation
    }

    companion object {
        const val REQUEST_UPDATE_TOTAL_COST = "request_update_total_cost"
    }
}
