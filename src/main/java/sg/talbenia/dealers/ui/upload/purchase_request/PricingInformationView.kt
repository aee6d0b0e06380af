/*
 * Shows the pricing part of a purchase request and turns its cost fields into a
 * PurchaseRequest.Pricing with a computed total. init sets the section tag, registers a local
 * broadcast receiver that can overwrite the referral cost, and seeds that field with "0".
 * onDetachedFromWindow unregisters the receiver. loadData fills the fields from a Pricing, and
 * getData parses them back and sums the four costs.
 */
package sg.talbenia.dealers.ui.upload.purchase_request

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.AttributeSet

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.BindView

import java.math.BigDecimal

import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.PurchaseRequest

open class PricingInformationView : BasePurchaseRequestView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    @BindView(R.id.edit_base_price)
    lateinit var editBasePrice: TextFields
    @BindView(R.id.edit_referral_cost)
    lateinit var editReferralCost: TextFields
    @BindView(R.id.edit_repair_cost)
    lateinit var editRepairCost: TextFields
    @BindView(R.id.edit_other_cost)
    lateinit var editOtherCost: TextFields
    @BindView(R.id.edit_note_on_pricing)
    lateinit var editNoteOnPricing: TextFields

    /**
     * Listens for REQUEST_UPDATE_REFERRAL_COST and reads the new total from an extra under the
     * same key; a missing or empty extra leaves the field unchanged.
     */
    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == REQUEST_UPDATE_REFERRAL_COST) {
                val total = intent.getStringExtra(REQUEST_UPDATE_REFERRAL_COST)
                if (!TextUtils.isEmpty(total)) {
                    editReferralCost.setText(total)
                }
            }
        }
    }

    /**
     * Reads bound fields, so it must run after binding; the unregister call in
     * onDetachedFromWindow pairs with the registration here.
     */
    fun init() {
        prTag = PR_TAG_PRICING_INFORMATION
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver,
                IntentFilter(REQUEST_UPDATE_REFERRAL_COST))
        // Seeds the referral cost, which getData parses with no empty-text fallback; loadData or a
        // broadcast may overwrite it later.
        editReferralCost.setText("0")
    }

    override fun onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(broadcastReceiver)
        super.onDetachedFromWindow()
    }

    public override fun loadData(data: Any?) {
        if (data is PurchaseRequest.Pricing) {
            // A null cost skips setText, so the field keeps its current text, which for referral
            // cost is the "0" set in init.
            if (data.basePrice != null) {
                editBasePrice.setText(data.basePrice.toString())
            }
            if (data.referralCost != null) {
                editReferralCost.setText(data.referralCost.toString())
            }
            if (data.repairCost != null) {
                editRepairCost.setText(data.repairCost.toString())
            }
            if (data.otherCost != null) {
                editOtherCost.setText(data.otherCost.toString())
            }
            // Null notes and empty notes both become an empty field.
            editNoteOnPricing.setText(if (data.notes != null && data.notes!!.length != 0) data.notes else "")
        }
    }

    /**
     * Empty base price, repair cost or other cost text is read as zero; each BigDecimal(String)
     * throws NumberFormatException on other empty or non-numeric text.
     */
    public override fun getData(): Any {
        val pricing = PurchaseRequest.Pricing()
        pricing.basePrice = if (TextUtils.isEmpty(editBasePrice.getText())) BigDecimal.ZERO else BigDecimal(editBasePrice.getText())
        pricing.referralCost = BigDecimal(editReferralCost.getText())
        pricing.repairCost = if (TextUtils.isEmpty(editRepairCost.getText())) BigDecimal.ZERO else BigDecimal(editRepairCost.getText())
        pricing.otherCost = if (TextUtils.isEmpty(editOtherCost.getText())) BigDecimal.ZERO else BigDecimal(editOtherCost.getText())
        pricing.notes = editNoteOnPricing.getText()
        // basePrice was just set to a non-null value, so the chain yields the sum, e.g. 10000 +
        // 500 + 0 + 250 = 10750.
        pricing.totalCost = pricing.basePrice?.add(pricing.referralCost)?.add(pricing.repairCost)?.add(
                pricing.otherCost)
        return pricing
    }

    companion object {
        /**
         * Used both as the broadcast action and as the extra key that holds the new referral cost.
         */
        val REQUEST_UPDATE_REFERRAL_COST = "request_update_referral_cost"
    }
}
