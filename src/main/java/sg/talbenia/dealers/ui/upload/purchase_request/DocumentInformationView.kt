/*
 * Shows and edits the document and accessory checklist of a purchase request as a panel of form
 * widgets. loadData copies a PurchaseRequest.Document into the widgets, and getData reads them
 * back into a new Document. Each flag travels as a string in the widgets and as an Int in the
 * model. Every widget property is lateinit, so it must be assigned before either method runs, and
 * init passes PR_TAG_DOCUMENT_INFORMATION to setPrTag.
 */
package sg.talbenia.dealers.ui.upload.purchase_request

import android.content.Context
import android.util.AttributeSet

import sg.talbenia.dealers.custom.SelectionFields
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.PurchaseRequest

open class DocumentInformationView : BasePurchaseRequestView {

    /**
     * Checklist selectors, each mirroring one nullable flag of PurchaseRequest.Document.
     */
    lateinit var hasBPKB : SelectionFields
    lateinit var hasSTNK : SelectionFields
    lateinit var hasTaxInvoice : SelectionFields
    lateinit var hasPersonalId : SelectionFields
    lateinit var hasSPH : SelectionFields
    lateinit var hasReceipt : SelectionFields
    lateinit var hasNIK : SelectionFields
    lateinit var hasFormA : SelectionFields
    lateinit var hasSpareKey : SelectionFields
    lateinit var hasSpareTyre : SelectionFields
    lateinit var hasCarJack : SelectionFields
    lateinit var editOtherAcc : TextFields

    // BPKB OWNER
    lateinit var spinnerBPKBOwnerType : SpinnerFields
    lateinit var editBPKBOwnerName : TextFields
    // TAX INVOICE OWNER
    lateinit var spinnerTaxInvoiceOwnerType : SpinnerFields
    lateinit var editTaxInvoiceOwnerName : TextFields

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The constructors don't call this, so the tag is set only when a caller invokes init.
     */
    fun init() {
        this.setPrTag(PR_TAG_DOCUMENT_INFORMATION)
    }

    /**
     * Input other than a PurchaseRequest.Document, including null, is ignored and leaves every
     * widget unchanged.
     */
    override fun loadData(data: Any?) {
        if (data is PurchaseRequest.Document) {
            // A null flag is skipped, so the selector keeps what it showed before, while a flag of
            // 1 is passed on as the string "1".
            if(data.hasBPKB != null) {
                hasBPKB.setValue(data.hasBPKB.toString())
            }

            if(data.hasSTNK != null) {
                hasSTNK.setValue(data.hasSTNK.toString())
            }

            if(data.hasTaxInvoice != null) {
                hasTaxInvoice.setValue(data.hasTaxInvoice.toString())
            }

            if(data.hasPersonalId != null) {
                hasPersonalId.setValue(data.hasPersonalId.toString())
            }

            if(data.hasSPH != null) {
                hasSPH.setValue(data.hasSPH.toString())
            }

            if(data.hasReceipt != null) {
                hasReceipt.setValue(data.hasReceipt.toString())
            }

            if(data.hasNIK != null) {
                hasNIK.setValue(data.hasNIK.toString())
            }

            if(data.hasFormA != null) {
                hasFormA.setValue(data.hasFormA.toString())
            }

            if(data.hasSpareKey != null) {
                hasSpareKey.setValue(data.hasSpareKey.toString())
            }

            if(data.hasSpareTyre != null) {
                hasSpareTyre.setValue(data.hasSpareTyre.toString())
            }

            if(data.hasCarJack != null) {
                hasCarJack.setValue(data.hasCarJack.toString())
            }

            // Unlike the flags, null or empty text values are not skipped but passed on as an
            // empty string, so these five widgets are written on every load.
            editOtherAcc.setText(if (data.otherAcc.isNullOrEmpty()) "" else data.otherAcc)
            spinnerBPKBOwnerType.setSelection(if (data.bpkbOwnertype.isNullOrEmpty()) "" else data.bpkbOwnertype)
            editBPKBOwnerName.setText(if (data.bpkbOwnerName.isNullOrEmpty()) "" else data.bpkbOwnerName)
            spinnerTaxInvoiceOwnerType.setSelection(if (data.taxInvoiceOwnertype.isNullOrEmpty()) "" else data.taxInvoiceOwnertype)
            editTaxInvoiceOwnerName.setText(if (data.taxInvoiceOwnerName.isNullOrEmpty()) "" else data.taxInvoiceOwnerName)
        }
    }

    /**
     * Builds a new Document on each call instead of updating the one last loaded, so fields these
     * widgets don't cover keep the Document constructor's defaults.
     */
    override fun getData(): Any {
        val document = PurchaseRequest.Document()
        // Each selected value goes through toInt, so every value a selector can report must
        // convert to an integer, and a selector loaded with "1" yields 1 again.
        document.hasBPKB = hasBPKB.getSelectedValue().toInt()
        document.hasSTNK = hasSTNK.getSelectedValue().toInt()
        document.hasTaxInvoice = hasTaxInvoice.getSelectedValue().toInt()
        document.hasPersonalId = hasPersonalId.getSelectedValue().toInt()
        document.hasSPH = hasSPH.getSelectedValue().toInt()
        document.hasReceipt = hasReceipt.getSelectedValue().toInt()
        document.hasNIK = hasNIK.getSelectedValue().toInt()
        document.hasFormA = hasFormA.getSelectedValue().toInt()
        document.hasSpareKey = hasSpareKey.getSelectedValue().toInt()
        document.hasSpareTyre = hasSpareTyre.getSelectedValue().toInt()
        document.hasCarJack = hasCarJack.getSelectedValue().toInt()
        document.otherAcc = editOtherAcc.getText()
        // Spinners are read by key but loaded through setSelection, so the owner type survives a
        // round trip only if both use the same key.
        document.bpkbOwnertype = spinnerBPKBOwnerType.getSelectionKey()
        document.bpkbOwnerName = editBPKBOwnerName.getText()
        document.taxInvoiceOwnertype = spinnerTaxInvoiceOwnerType.getSelectionKey()
        document.taxInvoiceOwnerName = editTaxInvoiceOwnerName.getText()
        return document
    }
}
