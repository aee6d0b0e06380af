/*
 * An activity that edits five document numbers (BPKB number and owner name, STNK, tax invoice,
 * KTP) and returns them to the caller. The map is assigned before init() runs; init sets up the
 * toolbar and, if a map was given, prefills the fields from it. onSubmitClicked reads every field
 * through getData and puts the result map in an extra keyed by
 * FragmentIdUploadFields.REQUEST_UPDATE_ID_DOCUMENT_DETAIL. It then sets RESULT_OK and finishes
 * the activity.
 */
package sg.talbenia.dealers.ui.upload.auction.data.id

import android.content.Intent
import android.text.TextUtils
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.TextFields

open class UploadIdDocumentActivity : BaseActivity() {

    companion object {
        const val KEY = "id_document_view"

        const val FIELDS_BPKB_NO = "bpkb_no"
        const val FIELDS_BPKB_OWNER_NAME = "bpkb_owner_name"
        const val FIELDS_STNK_NO = "stnk_no"
        const val FIELDS_TAX_INVOICE_NO = "tax_invoice_no"
        const val FIELDS_KTP_NO = "ktp_no"
    }

    lateinit var editBPKBNo: TextFields
    lateinit var editBPKBOwnerName: TextFields
    lateinit var editSTNKNo: TextFields
    lateinit var editTaxInvoiceNo: TextFields
    lateinit var editKTPNo: TextFields

    /**
     * Holds the previously saved values; when it is null, every field starts blank.
     */
    var map: HashMap<String, String>? = null

    open fun init(){
        title!!.setText(R.string.auction_detail_title)
        toolbar?.let{
            setSupportActionBar(it)
            supportActionBar!!.let{
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowTitleEnabled(false)
            }
        }

        // The null check here lets loadData take the map with !! without failing.
        if(this.map != null){
            loadData()
        }
    }

    private fun loadData(){
        val map = this.map!!

        // Only keys present in the map are copied, so missing entries leave their fields as they
        // were.
        if(map.containsKey(FIELDS_BPKB_NO))editBPKBNo.setText(map[FIELDS_BPKB_NO])
        if(map.containsKey(FIELDS_BPKB_OWNER_NAME))editBPKBOwnerName.setText(map[FIELDS_BPKB_OWNER_NAME])
        if(map.containsKey(FIELDS_STNK_NO))editSTNKNo.setText(map[FIELDS_STNK_NO])
        if(map.containsKey(FIELDS_TAX_INVOICE_NO))editTaxInvoiceNo.setText(map[FIELDS_TAX_INVOICE_NO])
        if(map.containsKey(FIELDS_KTP_NO))editKTPNo.setText(map[FIELDS_KTP_NO])
    }

    open fun onSubmitClicked(){
        // Every one of the five keys is always included; a blank field maps to null rather than to
        // an empty string.
        val data = hashMapOf<String, String?>(
            FIELDS_BPKB_NO to getData(FIELDS_BPKB_NO),
            FIELDS_BPKB_OWNER_NAME to getData(FIELDS_BPKB_OWNER_NAME),
            FIELDS_STNK_NO to getData(FIELDS_STNK_NO),
            FIELDS_TAX_INVOICE_NO to getData(FIELDS_TAX_INVOICE_NO),
            FIELDS_KTP_NO to getData(FIELDS_KTP_NO)
        )

        val intent = Intent()
        intent.putExtra(FragmentIdUploadFields.REQUEST_UPDATE_ID_DOCUMENT_DETAIL, data)
        setResult(RESULT_OK, intent)
        finish()
    }

    open fun getData(category: String?): String?{
        val value = when(category){
            FIELDS_BPKB_NO -> editBPKBNo.text
            FIELDS_BPKB_OWNER_NAME -> editBPKBOwnerName.text
            FIELDS_STNK_NO -> editSTNKNo.text
            FIELDS_TAX_INVOICE_NO -> editTaxInvoiceNo.text
            FIELDS_KTP_NO -> editKTPNo.text
            else -> null
        }
        // Empty text becomes null here, unlike the car view, which substitutes a default fill
        // value.
        return if(!TextUtils.isEmpty(value)) value else null
    }
}
