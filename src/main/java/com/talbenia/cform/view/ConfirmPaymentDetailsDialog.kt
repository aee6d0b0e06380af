/*
 * Shows a bottom-anchored CommonDialog from one view binding in two modes: a leave confirmation
 * whose button only closes, and a payment summary whose button posts a PaymentSubmitEvent on the
 * default EventBus before closing. The binding is inflated once in init, so each show call
 * rewrites the titles, button text, visibility and submit listener on the same views. This lets
 * one instance switch modes. The payment summary fills labelled fields from form items matched by
 * name. It also parses the payouts and fees to integers and derives the agent commission from
 * them.
 */
package com.talbenia.cform.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.talbenia.cform.R
import com.talbenia.cform.databinding.DialogConfirmPaymentDetailsBinding
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.event.PaymentSubmitEvent
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.FormatUtil
import sg.talbenia.components.view.CommonDialog

class ConfirmPaymentDetailsDialog(context: Context) {
    private lateinit var commonDialog: CommonDialog
    private var mContext: Context = context
    lateinit var binding: DialogConfirmPaymentDetailsBinding

    init {
        initView()
    }

    private fun initView() {
        commonDialog = CommonDialog(mContext, Gravity.BOTTOM, 1.0f)
        binding = DialogConfirmPaymentDetailsBinding.inflate(LayoutInflater.from(mContext))
        commonDialog.setContentView(binding.root)
        binding.btnClose?.setOnClickListener { closeDialog() }
    }

    fun showConfirmLeave() {
        binding.confirmTitle?.setText(mContext.getString(R.string.dialog_confirm_leave_title))
        binding.confirmMessage?.setText(mContext.getString(R.string.dialog_confirm_leave_message))
        // Hides the payment breakdown; showPaymentDetails makes it visible again, so on a reused
        // instance the last call decides what is shown.
        binding.textPayment?.visibility = View.GONE
        binding.btnSubmitTv?.setText(mContext.getString(R.string.dialog_confirm_leave_stay))
        // Replaces any submit listener left by showPaymentDetails, so in this mode the button
        // never posts the payment event.
        binding.btnSubmit.setOnClickListener { closeDialog() }
        commonDialog.show()
    }

    fun showPaymentDetails(
        paymentListModels: List<FormEntity.Data.Item>?,
        offerPriceKey: String?,
        offerPriceValue: String?,
        processingFee: String?,
        voucherFee: String?
    ) {
        binding.confirmTitle.setText(mContext.getString(R.string.dialog_confirm_payment_detail_title))
        binding.confirmMessage.setText(mContext.getString(R.string.dialog_confirm_payment_detail_subTitle))
        binding.btnSubmitTv.setText(mContext.getString(R.string.dialog_confirm_payment_submit))
        binding.textPayment.visibility = View.VISIBLE
        binding.btnSubmit.setOnClickListener {
            EventBus.getDefault().post(PaymentSubmitEvent())
            closeDialog()
        }

        // These stay 0 when the matching item is absent or empty, so a missing payout is simply
        // not subtracted below.
        var carOwnerAmount: Int = 0
        var thirdPartyAmount: Int = 0

        binding.priceValue.text = offerPriceValue
        // A null or empty fee hides its whole row instead of showing a blank value.
        if (processingFee.isNullOrEmpty()) {
            binding.processingFeeLayout.visibility = View.GONE
        } else {
            binding.processingFeeLayout.visibility = View.VISIBLE
            binding.processingFeeValue.text = FormatUtil.formatMalaysiaCurrency(processingFee)
        }
        if (voucherFee.isNullOrEmpty()) {
            binding.voucherFeeLayout.visibility = View.GONE
        } else {
            binding.voucherFeeLayout.visibility = View.VISIBLE
            binding.voucherFeeValue.text = FormatUtil.formatMalaysiaCurrency(voucherFee)
        }

        paymentListModels?.let {
            for (model in it) {
                // Items with any other name are ignored; a repeated name overwrites the earlier
                // text and amount.
                when (model.name) {
                    "car_owner_bank_name"-> {
                        binding.carOwnerInformationBankNameValue?.text = getItemValue(model)
                    }
                    "car_owner_amount"-> {
                        binding.carOwnerAmountValue.text = getItemValue(model)

                        // Removes the currency marker and thousands separators, so "RM5,000"
                        // becomes 5000; parseInt throws NumberFormatException if anything else
                        // remains, such as a decimal point.
                        val amount = model.value?.replace("RM", "")?.replace(",","")
                        if (!amount.isNullOrEmpty()) {
                            carOwnerAmount = Integer.parseInt(amount)
                        }
                    }
                    "car_owner_bank_account"-> {
                        binding.carOwnerInformationAccountNoValue?.text = getItemValue(model)
                    }
                    "third_party_name"-> {
                        binding.thirdPartyNameValue?.text = getItemValue(model)
                    }
                    "third_party_bank_name"-> {
                        binding.thirdPartyInformationBankNameValue?.text = getItemValue(model)
                    }
                    "third_party_amount"-> {
                        binding.thirdPartyInformationAmountValue?.text = getItemValue(model)

                        val amount = model.value?.replace("RM", "")?.replace(",","")
                        if (!amount.isNullOrEmpty()) {
                            thirdPartyAmount = Integer.parseInt(amount)
                        }
                    }
                    "third_party_bank_account"-> {
                        binding.thirdPartyInformationAccountNoValue?.text = getItemValue(model)
                    }
                }
            }
        }

        // A null, empty or non-integer fee counts as 0 in the commission.
        val processingCommission = try {
            Integer.parseInt(processingFee)
        } catch (e: Exception) {
            0
        }
        val voucherCommission = try {
            Integer.parseInt(voucherFee)
        } catch (e: Exception) {
            0
        }

        // Unlike the payouts, spaces are also stripped, so "RM 10,000" parses to 10000; a null
        // offer price skips the commission step and leaves that view's earlier text.
        val professionalAmount = offerPriceValue?.replace("RM", "")?.replace(",","")?.replace(" ","")?.let {
            Integer.parseInt(it)
        }

        // Agent commission is what remains of the offer price after fees and both payouts
        professionalAmount?.let {
            // Example: voucher 50, offer 10000, processing 200, third party 3000, car owner 5000
            // gives 50 + 10000 - 200 - 3000 - 5000 = 1850; the voucher fee is added, the
            // processing fee subtracted.
            val agentCommission = (voucherCommission + it - processingCommission - thirdPartyAmount - carOwnerAmount)
            if (agentCommission >= 0) {
                binding.agentInformationCommissionValue.text = FormatUtil.formatMalaysiaCurrency(agentCommission.toString())
            } else {
                binding.agentInformationCommissionValue.text = "-"
            }
        }

        commonDialog.show()
    }

    /**
     * Order of resolution: a null or empty value gives "-"; a text item is regrouped by
     * convertContent; otherwise an option with a matching value yields its title; else the prefix,
     * if any, is put before the raw value with no suffix.
     */
    fun getItemValue(item: FormEntity.Data.Item): String? {
        val value = item.value
        if (value.isNullOrEmpty()) {
            return "-"
        }

        // Only a text item whose prefix and suffix are both present and empty skips regrouping; a
        // null typeConfig, prefix or suffix makes the inner test false, so that item is still
        // regrouped.
        if (!(item.typeConfig?.prefix?.isEmpty() == true && item.typeConfig?.suffix?.isEmpty() == true)
            && "text" == item.type
        ) {
            return convertContent(item, value)
        }
        if (item.typeConfig?.options != null) {
            item.typeConfig?.options?.let {
                for (option in it) {
                    if (item.value == option.value) {
                        return option.title
                    }
                }
            }
        }

        return (item.typeConfig?.prefix ?: "") + item.value

    }

    // Strips delimiter, prefix and suffix, then regroups the digits in threes with the delimiter
    private fun convertContent(item: FormEntity.Data.Item, value: String) : String{
        val withoutDelimiter = value.replace(UserHelper.getDelimiter(),"")
        val removePrefixValue = withoutDelimiter.replace(item.typeConfig?.prefix?:"","")
        val removeSuffixValue = removePrefixValue.replace(item.typeConfig?.suffix?:"","")
        val builder = StringBuilder()
        val length = removeSuffixValue.toCharArray().size
        // space is non-zero only for four or more characters, so shorter values are never split;
        // remainder sets where the first group ends.
        val space = (length-1)/3
        val remainder = length%3
        var index = 0
        for (char in removeSuffixValue.toCharArray()){
            val next = index + 1
            builder.append(char)
            // Trace for "1234567": remainder is 1, so the delimiter follows the 1st and 4th
            // characters, giving 1,234,567 with a comma delimiter; for "123456" remainder is 0 and
            // it follows the 3rd only, giving 123,456.
            if (space>0 && next%3 == remainder){
                // The modulo test always matches at the final character, since next then equals
                // the length, so this check keeps a delimiter off the end.
                if (index!=removeSuffixValue.lastIndex){
                    builder.append(UserHelper.getDelimiter())
                }
            }
            index = next
        }
        return "${item.typeConfig?.prefix?:""}$builder${item.typeConfig?.suffix?:""}"
    }

    fun closeDialog() {
        // Dismisses only a dialog that is showing, so extra calls do nothing.
        if (commonDialog.isShowing) commonDialog.dismiss()
    }
}
