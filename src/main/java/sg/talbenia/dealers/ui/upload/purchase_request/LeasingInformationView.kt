/*
 * Shows the leasing part of a purchase request: a leasing-required spinner and a group of company,
 * address and settlement-amount fields whose visibility follows the spinner. init sets the section
 * tag and hooks the spinner listener that toggles the group, so it must run once the views are
 * bound. loadData fills the view from a PurchaseRequest.Leasing. checkForError validates the group
 * only when the spinner key is "1", and getData builds a new Leasing that copies the group only
 * when the parsed key is 1.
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

open class LeasingInformationView : BasePurchaseRequestView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The selection key of this spinner is a numeric string; it decides whether the group below is
     * validated and copied.
     */
    @BindView(R.id.spinner_leasing_required)
    lateinit var spinnerLeasingRequired: SpinnerFields
    /**
     * Parent of the three leasing fields; hiding it with GONE does not clear their text.
     */
    @BindView(R.id.required_fields)
    lateinit var requiredFields: LinearLayout
    @BindView(R.id.edit_leasing_company)
    lateinit var editLeasingCompany: TextFields
    @BindView(R.id.edit_leasing_company_address)
    lateinit var editLeasingCompanyAddress: TextFields
    @BindView(R.id.edit_settlement_amount)
    lateinit var editSettlementAmount: TextFields

    fun init() {
        prTag = PR_TAG_LEASING_INFORMATION
        spinnerLeasingRequired.getSpinner().setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Visibility follows the item position, not the selection key: position 0 shows
                // the fields and any other position hides them.
                if (position == 0) {
                    requiredFields.setVisibility(View.VISIBLE)
                } else {
                    requiredFields.setVisibility(View.GONE)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })
    }

    public override fun checkForError(): Boolean {
        // Each failed check sets its own error and clears isValid without returning early, so all
        // bad fields are flagged at once.
        var isValid = true

        if ("1" == spinnerLeasingRequired.getSelectionKey()) {
            if (TextUtils.isEmpty(editLeasingCompany.getText())) {
                editLeasingCompany.setError(context.getString(R.string.required))
                isValid = false
            }
            if (TextUtils.isEmpty(editLeasingCompanyAddress.getText())) {
                editLeasingCompanyAddress.setError(context.getString(R.string.required))
                isValid = false
            }
            if (TextUtils.isEmpty(editSettlementAmount.getText())) {
                editSettlementAmount.setError(context.getString(R.string.required))
                isValid = false
            } else if (!TextUtils.isDigitsOnly(editSettlementAmount.getText())) {
                editSettlementAmount.setError(context.getString(R.string.error_invalid_price))
                isValid = false
            }
        }

        return isValid
    }

    public override fun loadData(data: Any?) {
        if (data is PurchaseRequest.Leasing) {
            spinnerLeasingRequired.setSelection(data.settlementRequired.toString())
            // With settlementRequired null or anything but 1, the group is hidden and its text
            // fields are not filled.
            if (data.settlementRequired != null && data.settlementRequired == 1) {
                requiredFields.setVisibility(View.VISIBLE)
                editLeasingCompany.setText(data.company)
                editLeasingCompanyAddress.setText(data.address)
                editSettlementAmount.setText(data.settlementAmount.toString())
            } else {
                requiredFields.setVisibility(View.GONE)
            }
        }
    }

    public override fun disableAllFields() {
        // Disables the base class fields first, then this view's own inputs.
        super.disableAllFields()
        spinnerLeasingRequired.setEnabled(false)
        editLeasingCompany.setEnabled(false)
        editLeasingCompanyAddress.setEnabled(false)
        editSettlementAmount.setEnabled(false)
    }

    public override fun getData(): Any {
        val leasing = PurchaseRequest.Leasing()
        // parseInt throws NumberFormatException if the selection key is not an integer string.
        leasing.settlementRequired = Integer.parseInt(spinnerLeasingRequired.getSelectionKey())
        if (leasing.settlementRequired != null && leasing.settlementRequired == 1) {
            leasing.company = editLeasingCompany.getText()
            leasing.address = editLeasingCompanyAddress.getText()
            // BigDecimal(String) throws on empty or non-numeric text; checkForError rejects both
            // when the key is "1".
            leasing.settlementAmount = BigDecimal(editSettlementAmount.getText())
        }
        return leasing
    }
}
