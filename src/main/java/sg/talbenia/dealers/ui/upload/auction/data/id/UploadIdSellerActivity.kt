/*
 * Edits seller details: pre-fills five fields from the map extra, checks the phone, and returns a
 * fresh map of the five values to the caller. The @AfterViews init runs after the views are
 * injected, so loadData can use them. The result is set as RESULT_OK under
 * FragmentIdUploadFields.REQUEST_UPDATE_ID_SELLER_DETAIL, keyed by the FIELDS_ constants.
 */
package sg.talbenia.dealers.ui.upload.auction.data.id

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.ViewById

import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields

@EActivity(R.layout.activity_upload_id_seller)
open class UploadIdSellerActivity : BaseActivity() {

    /**
     * Null when the activity is started without this extra; init then skips pre-filling.
     */
    @Extra
    @JvmField
    var map : HashMap<String,String>? = null

    @ViewById
    @JvmField
    var spinnerIdType : SpinnerFields? = null

    @ViewById
    @JvmField
    var editSellerIdNo : TextFields? = null

    @ViewById
    @JvmField
    var editSellerPhone : TextFields? = null

    @ViewById
    @JvmField
    var spinnerSellerType : SpinnerFields? = null

    @ViewById
    @JvmField
    var editFullName : TextFields? = null

    @AfterViews
    fun init(){
        // The title view is asserted non-null, while the toolbar is optional.
        title!!.setText(R.string.auction_detail_title)
        if(toolbar != null){
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        if(map != null)
            loadData()
    }

    private fun loadData(){
        // Safe to assert here because init calls this only after a null check.
        val map = this.map!!
        // Each field is filled only when its key is present, so absent keys leave that view as
        // laid out.
        if(map.containsKey(FIELDS_SELLER_NAME))
            editFullName!!.setText(map[FIELDS_SELLER_NAME])

        if(map.containsKey(FIELDS_SELLER_ID_TYPE))
            spinnerIdType!!.setSelection(map[FIELDS_SELLER_ID_TYPE])

        if(map.containsKey(FIELDS_SELLER_ID_NO))
            editSellerIdNo!!.setText(map[FIELDS_SELLER_ID_NO])

        if(map.containsKey(FIELDS_SELLER_PHONE))
            editSellerPhone!!.setText(map[FIELDS_SELLER_PHONE])

        if(map.containsKey(FIELDS_SELLER_TYPE))
            spinnerSellerType!!.setSelection(map[FIELDS_SELLER_TYPE])
    }

    @Click(R.id.submitBtn)fun onSubmitClicked(){
        if(isValidate()) {
            // Values are nullable because getData turns blank fields into null. The result always
            // holds all five keys, some mapped to null.
            val map = HashMap<String, String?>()
            map[FIELDS_SELLER_NAME] = getData(FIELDS_SELLER_NAME)
            map[FIELDS_SELLER_ID_TYPE] = getData(FIELDS_SELLER_ID_TYPE)
            map[FIELDS_SELLER_ID_NO] = getData(FIELDS_SELLER_ID_NO)
            map[FIELDS_SELLER_PHONE] = getData(FIELDS_SELLER_PHONE)
            map[FIELDS_SELLER_TYPE] = getData(FIELDS_SELLER_TYPE)

            val intent = Intent()
            intent.putExtra(FragmentIdUploadFields.REQUEST_UPDATE_ID_SELLER_DETAIL, map)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Only the phone is checked. isDigitsOnly is true for empty text, so a blank phone passes,
     * while "12a" sets the error and blocks submit.
     */
    private fun isValidate() : Boolean{
        if(!TextUtils.isDigitsOnly(editSellerPhone!!.text)){
            editSellerPhone!!.error = getString(R.string.error_invalid_phone)
            return false
        }
        return true
    }

    /**
     * An unknown category leaves result null. Blank text also becomes null rather than "", e.g. an
     * empty name field yields null.
     */
    fun getData(category:String?) : String?{
        var result:String? = null
        when(category){
            FIELDS_SELLER_NAME -> result = editFullName!!.text
            FIELDS_SELLER_ID_TYPE -> result = spinnerIdType!!.selectionKey
            FIELDS_SELLER_ID_NO -> result = editSellerIdNo!!.text
            FIELDS_SELLER_PHONE -> result = editSellerPhone!!.text
            FIELDS_SELLER_TYPE -> result = spinnerSellerType!!.selectionKey
        }
        return  if(!TextUtils.isEmpty(result)) result else null
    }

    companion object {
        const val FIELDS_SELLER_NAME = "seller_name"
        const val FIELDS_SELLER_ID_TYPE = "seller_id_type"
        const val FIELDS_SELLER_ID_NO = "seller_id_no"
        const val FIELDS_SELLER_PHONE = "seller_phone"
        const val FIELDS_SELLER_TYPE = "seller_type"
        const val KEY = "seller_detail_view"
    }
}
