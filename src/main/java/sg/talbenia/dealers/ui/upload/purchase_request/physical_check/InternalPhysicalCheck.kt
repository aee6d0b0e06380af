/*
 * Handles one page of a purchase request that records interior inspection results in five
 * selection fields: odometer, transmission, front seat, middle seat and roof. It follows the same
 * flow as ExternalPhysicalCheck. loadData fills the fields from a PurchaseRequest.Inspection, and
 * getData validates them with checkForError before building a new Inspection. Any empty field
 * makes getData return null.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.physical_check

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SelectionFields
import sg.talbenia.dealers.models.objects.PurchaseRequest
import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView

open class InternalPhysicalCheck : BasePurchaseRequestView {

    /**
     * These five lateinit fields are not assigned in this class and must be set before any
     * override below reads them, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var odometer: SelectionFields
    lateinit var transmission: SelectionFields
    lateinit var seatFront: SelectionFields
    lateinit var seatMiddle: SelectionFields
    lateinit var roof: SelectionFields

    fun init() {
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Every field is checked without stopping at the first failure, so two empty fields, e.g.
     * odometer and roof, both show the required error and the result is false.
     */
    override fun checkForError(): Boolean {
        var check = true
        if (TextUtils.isEmpty(odometer.selectedValue)) {
            odometer.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(transmission.selectedValue)) {
            transmission.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(seatFront.selectedValue)) {
            seatFront.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(seatMiddle.selectedValue)) {
            seatMiddle.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(roof.selectedValue)) {
            roof.setError(context.getString(R.string.required))
            check = false
        }
        return check
    }

    /**
     * The view names and the model names differ here: seatFront reads frontSeat and seatMiddle
     * reads middleSeat. Input of any other type leaves the fields unchanged.
     */
    override fun loadData(data: Any?) {
        if (data is PurchaseRequest.Inspection) {
            odometer.value = data.odometer
            transmission.value = data.transmission
            seatFront.value = data.frontSeat
            seatMiddle.value = data.middleSeat
            roof.value = data.roof
        }
    }

    override fun getData(): Any? {
        return if (checkForError()) {
            // Only these five interior properties are set on the new Inspection; the exterior ones
            // keep their constructor defaults.
            val value = PurchaseRequest.Inspection()
            value.odometer = odometer.selectedValue
            value.transmission = transmission.selectedValue
            value.frontSeat = seatFront.selectedValue
            value.middleSeat = seatMiddle.selectedValue
            value.roof = roof.selectedValue

            value
        } else {
            null
        }
    }
}
