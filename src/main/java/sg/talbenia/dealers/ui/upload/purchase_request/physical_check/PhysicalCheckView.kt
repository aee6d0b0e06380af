/*
 * Collects a vehicle's physical inspection from three section views (external, internal and
 * tyres), each a BasePurchaseRequestView. Loading hands one Inspection to every section. Reading
 * validates all three sections first, then merges their fields into a new Inspection. Each section
 * reports failure by returning null from getData, and validation here relies only on that. The
 * section fields must be assigned before any overridden method runs.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.physical_check

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import sg.talbenia.dealers.models.objects.PurchaseRequest.Inspection
import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView

open class PhysicalCheckView : BasePurchaseRequestView {

    lateinit var physicalLayout: LinearLayout
    /**
     * These are lateinit, so calling checkForError, getData, loadData or disableAllFields before
     * they are set throws UninitializedPropertyAccessException.
     */
    lateinit var internal: BasePurchaseRequestView
    lateinit var external: BasePurchaseRequestView
    lateinit var tyreInspection: BasePurchaseRequestView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Only sets prTag to the physical-check constant. No constructor here calls it, so the owner
     * must call it explicitly.
     */
    fun init() {
        prTag = PR_TAG_PHYSICAL_CHECK
    }

    /**
     * Returns true only when all three sections return non-null data. For example, valid external
     * and internal sections with an empty tyre field still give false.
     */
    override fun checkForError(): Boolean {
        // every section is queried so that each one flags its own missing fields
        var hasError = false
        if (external.getData() == null) {
            hasError = true
        }
        if (internal.getData() == null) {
            hasError = true
        }
        if (tyreInspection.getData() == null) {
            hasError = true
        }
        return !hasError
    }

    /**
     * Forwards to each section; nothing is disabled at this level itself.
     */
    override fun disableAllFields() {
        external.disableAllFields()
        internal.disableAllFields()
        tyreInspection.disableAllFields()
    }

    /**
     * The same Inspection goes to every section, and each reads only its own fields. Null or any
     * other type is ignored, so the fields keep whatever they already show.
     */
    override fun loadData(data: Any?) {
        if (data is Inspection) {
            internal.loadData(data)
            external.loadData(data)
            tyreInspection.loadData(data)
        }
    }

    /**
     * External supplies body panels, doors, windows, power window and trunk; internal supplies
     * odometer, transmission, seats and roof; tyreInspection supplies the five tyres. Returns null
     * when checkForError fails.
     */
    override fun getData(): Any? {
        val data: Any?
        if (checkForError()) {
            val inspection = Inspection()
            // Each cast calls the section's getData again, which reruns that section's validation
            // and builds a fresh Inspection. The cast relies on checkForError having just seen a
            // non-null result from the same section.
            inspection.bumper = (external.getData() as Inspection).bumper
            inspection.bonnet = (external.getData() as Inspection).bonnet
            inspection.fenderFR = (external.getData() as Inspection).fenderFR
            inspection.fenderFL = (external.getData() as Inspection).fenderFL
            inspection.fenderBR = (external.getData() as Inspection).fenderBR
            inspection.fenderBL = (external.getData() as Inspection).fenderBL
            inspection.doorFR = (external.getData() as Inspection).doorFR
            inspection.doorFL = (external.getData() as Inspection).doorFL
            inspection.doorBR = (external.getData() as Inspection).doorBR
            inspection.doorBL = (external.getData() as Inspection).doorBL
            inspection.windowRight = (external.getData() as Inspection).windowRight
            inspection.windowLeft = (external.getData() as Inspection).windowLeft
            inspection.windowFront = (external.getData() as Inspection).windowFront
            inspection.windowBack = (external.getData() as Inspection).windowBack
            inspection.powerWindow = (external.getData() as Inspection).powerWindow
            inspection.trunk = (external.getData() as Inspection).trunk

            inspection.odometer = (internal.getData() as Inspection).odometer
            inspection.transmission = (internal.getData() as Inspection).transmission
            inspection.frontSeat = (internal.getData() as Inspection).frontSeat
            inspection.middleSeat = (internal.getData() as Inspection).middleSeat
            inspection.roof = (internal.getData() as Inspection).roof

            inspection.tyreFR = (tyreInspection.getData() as Inspection).tyreFR
            inspection.tyreFL = (tyreInspection.getData() as Inspection).tyreFL
            inspection.tyreBR = (tyreInspection.getData() as Inspection).tyreBR
            inspection.tyreBL = (tyreInspection.getData() as Inspection).tyreBL
            inspection.tyreSpare = (tyreInspection.getData() as Inspection).tyreSpare

            data = inspection
        } else {
            data = null
        }
        return data
    }
}
