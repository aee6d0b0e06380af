/*
 * Handles one page of a purchase request that records the exterior condition of a vehicle in
 * sixteen selection fields: bumper, bonnet, four fenders, four doors, four windows, power window
 * and trunk. loadData copies values from a PurchaseRequest.Inspection into the fields. getData
 * runs checkForError first and builds a new Inspection only when every field has a selection. The
 * sixteen lateinit fields are the state that all three overrides read.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.physical_check

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SelectionFields
import sg.talbenia.dealers.models.objects.PurchaseRequest
import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView

open class ExternalPhysicalCheck : BasePurchaseRequestView {

    /**
     * These lateinit fields are not assigned anywhere in this class, so each must be set before
     * checkForError, loadData or getData runs; reading one unset makes Kotlin throw
     * UninitializedPropertyAccessException.
     */
    lateinit var bumper: SelectionFields
    lateinit var bonnet: SelectionFields
    lateinit var fenderfr: SelectionFields
    lateinit var fenderfl: SelectionFields
    lateinit var fenderbr: SelectionFields
    lateinit var fenderbl: SelectionFields
    lateinit var doorfr: SelectionFields
    lateinit var doorfl: SelectionFields
    lateinit var doorbr: SelectionFields
    lateinit var doorbl: SelectionFields
    lateinit var windowRight: SelectionFields
    lateinit var windowLeft: SelectionFields
    lateinit var windowFront: SelectionFields
    lateinit var windowBack: SelectionFields
    lateinit var powerWindow: SelectionFields
    lateinit var trunk: SelectionFields

    fun init() {

    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returns true only when every one of the sixteen fields has a non-empty selectedValue;
     * TextUtils.isEmpty counts both null and a zero-length string as empty.
     */
    override fun checkForError(): Boolean {
        // Each check is a separate if with no early return, so one pass marks every empty field:
        // with bumper and trunk both empty, each gets the required error and the result is false.
        var check = true
        if (TextUtils.isEmpty(bumper.selectedValue)) {
            bumper.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(bonnet.selectedValue)) {
            bonnet.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(fenderfr.selectedValue)) {
            fenderfr.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(fenderfl.selectedValue)) {
            fenderfl.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(fenderbr.selectedValue)) {
            fenderbr.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(fenderbl.selectedValue)) {
            fenderbl.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(doorfr.selectedValue)) {
            doorfr.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(doorfl.selectedValue)) {
            doorfl.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(doorbr.selectedValue)) {
            doorbr.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(doorbl.selectedValue)) {
            doorbl.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(windowRight.selectedValue)) {
            windowRight.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(windowLeft.selectedValue)) {
            windowLeft.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(windowFront.selectedValue)) {
            windowFront.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(windowBack.selectedValue)) {
            windowBack.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(powerWindow.selectedValue)) {
            powerWindow.setError(context.getString(R.string.required))
            check = false
        }
        if (TextUtils.isEmpty(trunk.selectedValue)) {
            trunk.setError(context.getString(R.string.required))
            check = false
        }
        return check
    }

    /**
     * Anything that is not a PurchaseRequest.Inspection, null included, leaves the fields
     * untouched. Field names differ in case from the model, e.g. fenderfr takes fenderFR and
     * doorbl takes doorBL.
     */
    override fun loadData(data: Any?) {
        if (data is PurchaseRequest.Inspection) {
            bumper.value = data.bumper
            bonnet.value = data.bonnet
            fenderfr.value = data.fenderFR
            fenderfl.value = data.fenderFL
            fenderbr.value = data.fenderBR
            fenderbl.value = data.fenderBL
            doorfr.value = data.doorFR
            doorfl.value = data.doorFL
            doorbr.value = data.doorBR
            doorbl.value = data.doorBL
            windowRight.value = data.windowRight
            windowLeft.value = data.windowLeft
            windowFront.value = data.windowFront
            windowBack.value = data.windowBack
            powerWindow.value = data.powerWindow
            trunk.value = data.trunk
        }
    }

    /**
     * Because checkForError runs first, calling getData also puts the required error on each empty
     * field, and the caller gets null rather than a partly filled Inspection.
     */
    override fun getData(): Any? {
        return if (checkForError()) {
            // Only the sixteen exterior properties are set on this fresh Inspection; its other
            // properties keep whatever the no-argument constructor gives them.
            val value = PurchaseRequest.Inspection()
            value.bumper = bumper.selectedValue
            value.bonnet = bonnet.selectedValue
            value.fenderFR = fenderfr.selectedValue
            value.fenderFL = fenderfl.selectedValue
            value.fenderBR = fenderbr.selectedValue
            value.fenderBL = fenderbl.selectedValue
            value.doorFR = doorfr.selectedValue
            value.doorFL = doorfl.selectedValue
            value.doorBR = doorbr.selectedValue
            value.doorBL = doorbl.selectedValue
            value.windowRight = windowRight.selectedValue
            value.windowLeft = windowLeft.selectedValue
            value.windowFront = windowFront.selectedValue
            value.windowBack = windowBack.selectedValue
            value.powerWindow = powerWindow.selectedValue
            value.trunk = trunk.selectedValue

            value
        } else {
            // Null is the signal that at least one field was empty; the errors set during
            // checkForError stay on those fields.
            null
        }
    }

}
