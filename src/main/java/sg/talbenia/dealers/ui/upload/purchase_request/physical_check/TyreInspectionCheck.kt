/*
 * Validates and reads the tyre part of a vehicle inspection, using one spinner per tyre: front
 * right, front left, back right, back left and spare. Loading sets each spinner from the matching
 * Inspection field. Reading runs the required-field check first and returns either an Inspection
 * holding only the five tyre keys or null.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.physical_check

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.models.objects.PurchaseRequest.Inspection
import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView

open class TyreInspectionCheck : BasePurchaseRequestView {

    /**
     * Each spinner's selectionKey is the value copied into and out of the Inspection.
     */
    lateinit var tyreFR: SpinnerFields
    lateinit var tyreFL: SpinnerFields
    lateinit var tyreBR: SpinnerFields
    lateinit var tyreBL: SpinnerFields
    lateinit var tyreSpare: SpinnerFields

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun init() {}

    /**
     * All five spinners are checked without stopping early, so every empty one shows the required
     * message at once. A null or empty selectionKey counts as empty, so three filled tyres plus
     * two blank ones mark those two and return false.
     */
    override fun checkForError(): Boolean {
        var hasError = false
        if (TextUtils.isEmpty(tyreFR.selectionKey)) {
            hasError = true
            tyreFR.setError(context.getString(R.string.required))
        }
        if (TextUtils.isEmpty(tyreFL.selectionKey)) {
            hasError = true
            tyreFL.setError(context.getString(R.string.required))
        }
        if (TextUtils.isEmpty(tyreBR.selectionKey)) {
            hasError = true
            tyreBR.setError(context.getString(R.string.required))
        }
        if (TextUtils.isEmpty(tyreBL.selectionKey)) {
            hasError = true
            tyreBL.setError(context.getString(R.string.required))
        }
        if (TextUtils.isEmpty(tyreSpare.selectionKey)) {
            hasError = true
            tyreSpare.setError(context.getString(R.string.required))
        }
        return !hasError
    }

    /**
     * Non-Inspection input, including null, is ignored.
     */
    override fun loadData(data: Any?) {
        if (data is Inspection) {
            tyreFR.setSelection(data.tyreFR)
            tyreFL.setSelection(data.tyreFL)
            tyreBR.setSelection(data.tyreBR)
            tyreBL.setSelection(data.tyreBL)
            tyreSpare.setSelection(data.tyreSpare)
        }
    }

    /**
     * PhysicalCheckView reads only the five tyre fields from this result, so any other Inspection
     * fields are never carried over.
     */
    override fun getData(): Any? {
        val data: Any?
        if (checkForError()) {
            val inspection = Inspection()
            inspection.tyreFR = tyreFR.selectionKey
            inspection.tyreFL = tyreFL.selectionKey
            inspection.tyreBR = tyreBR.selectionKey
            inspection.tyreBL = tyreBL.selectionKey
            inspection.tyreSpare = tyreSpare.selectionKey

            data = inspection
        } else {
            data = null
        }

        return data
    }
}
