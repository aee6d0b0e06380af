/*
 * Shows the referral part of a purchase request form and converts between its yes/no spinner, its
 * four text fields and PurchaseRequest.Referral. init must run once the @BindView fields are
 * bound; it sets the tag and makes the spinner toggle the requiredFields container. loadData fills
 * the widgets from a Referral. checkForError marks empty or non-digit inputs, and getData runs
 * that check and returns either a new Referral or null. Referral details are read and validated
 * only when the spinner's key is "1".
 */
package sg.talbenia.dealers.ui.upload.purchase_request

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import butterknife.BindView
import java.math.BigDecimal
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.PurchaseRequest

open class ReferralInformationView : BasePurchaseRequestView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    @BindView(R.id.spinner_has_referral) lateinit var spinnerHasReferral: SpinnerFields
    @BindView(R.id.required_fields) lateinit var requiredFields: LinearLayout
    @BindView(R.id.edit_referral_name) lateinit var editReferralName: TextFields
    @BindView(R.id.edit_referral_address) lateinit var editReferralAddress: TextFields
    @BindView(R.id.edit_referral_phone) lateinit var editReferralPhone: TextFields
    @BindView(R.id.edit_referral_amount) lateinit var editReferralAmount: TextFields

    /**
     * Sets the section tag and makes requiredFields follow the spinner: position 0 shows it and
     * any other position hides it, so visibility tracks the position rather than the selection
     * key.
     */
    fun init() {
        prTag = PR_TAG_REFERRAL_INFORMATION
        spinnerHasReferral.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    requiredFields.visibility = View.VISIBLE
                } else {
                    requiredFields.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
    }

    override fun checkForError(): Boolean {
        // Every check runs even after one fails, so all invalid fields show an error at once
        // rather than only the first.
        var isValid = true
        if (spinnerHasReferral.selectionKey == "1") {
            if (TextUtils.isEmpty(editReferralName.text)) {
                editReferralName.error = context.getString(R.string.required)
                isValid = false
            }
            if (TextUtils.isEmpty(editReferralAddress.text)) {
                editReferralAddress.error = context.getString(R.string.required)
                isValid = false
            }
            if (TextUtils.isEmpty(editReferralAmount.text)) {
                editReferralAmount.error = context.getString(R.string.required)
                isValid = false
            }
            // TextUtils.isDigitsOnly returns true for an empty string, so an empty amount keeps
            // the required error set just above; "12.50" fails here because of the dot.
            if (!TextUtils.isDigitsOnly(editReferralAmount.text)) {
                editReferralAmount.error = context.getString(R.string.error_invalid_price)
                isValid = false
            }
            if (TextUtils.isEmpty(editReferralPhone.text)) {
                editReferralPhone.error = context.getString(R.string.required)
                isValid = false
            }
            if (!TextUtils.isDigitsOnly(editReferralPhone.text)) {
                editReferralPhone.error = context.getString(R.string.error_invalid_price)
                isValid = false
            }
        }
        return isValid
    }

    /**
     * Locks every input for read-only display, and leaves the visibility of requiredFields
     * unchanged.
     */
    override fun disableAllFields() {
        spinnerHasReferral.isEnabled = false
        editReferralName.isEnabled = false
        editReferralAddress.isEnabled = false
        editReferralPhone.isEnabled = false
        editReferralAmount.isEnabled = false
    }

    override fun loadData(data: Any?) {
        if (data is PurchaseRequest.Referral) {
            spinnerHasReferral.setSelection(data.hasReferral.toString())
            // A null or any value other than 1 hides the details and leaves the text fields
            // unchanged.
            if (data.hasReferral == null || data.hasReferral != 1) {
                requiredFields.visibility = View.GONE
            } else {
                requiredFields.visibility = View.VISIBLE
                editReferralName.text = data.name
                editReferralAddress.text = data.address
                editReferralPhone.text = data.phone
                editReferralAmount.text = data.amount.toString()
            }
        }
    }

    override fun getData(): Any? {
        // A null result means the section is invalid, and the error messages are already set on
        // the fields.
        if (checkForError()) {
            val data = PurchaseRequest.Referral()
            // parseInt expects the selection key to be an integer string such as "1".
            data.hasReferral = Integer.parseInt(spinnerHasReferral.selectionKey)
            if (data.hasReferral != null && data.hasReferral == 1) {
                data.name = editReferralName.text
                data.address = editReferralAddress.text
                // The amount passed validation as digits only, so "2500" becomes BigDecimal 2500
                // with no fractional part.
                data.amount = BigDecimal(editReferralAmount.text)
                data.phone = editReferralPhone.text
            }
            return data
        }
        return null
    }
}
