/*
 * Screen for document details: owner count, original registration date, insurance type and tax
 * expiry date. Earlier values arrive as a map keyed by the FIELDS_ constants, and loadData
 * converts them for display while getData converts them back, so the two conversions must stay
 * inverse. The owner count is stored one lower than it is shown, and dates are stored in
 * DateUtil.algoliaDateFormat but displayed in DateUtil.simpleDateFormat. On submit, once
 * isValidate accepts the owner count, the four values return in the result intent and the screen
 * finishes with RESULT_OK.
 */
package sg.talbenia.dealers.ui.upload.auction.data.thai

import android.content.Intent
import android.text.TextUtils
import java.util.Calendar
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.utils.DateUtil

@EActivity(R.layout.activity_upload_thai_document)
open class UploadThaiDocumentActivity : BaseActivity() {
    @Extra @JvmField var map: HashMap<String, String>? = null

    @ViewById @JvmField var editNoOfOwners: TextFields? = null
    @ViewById @JvmField var editOriRegDate: TextFields? = null
    @ViewById @JvmField var spinnerInsuranceType: SpinnerFields? = null
    @ViewById @JvmField var editTaxExpDate: TextFields? = null

    @AfterViews
    fun init() {
        title!!.setText(R.string.document_detail_title)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        if (map != null) {
            loadData()
        }
    }

    private fun loadData() {
        // The stored count is one less than the number shown in the field
        if (map!!.containsKey(FIELDS_NO_OF_OWNERS) && !TextUtils.isEmpty(map!![FIELDS_NO_OF_OWNERS]))
            // Example: a stored "0" shows as "1" and a stored "2" as "3".
            editNoOfOwners!!.setText((map!![FIELDS_NO_OF_OWNERS]!!.toInt() + 1).toString())

        // Parses the stored date and reformats it for display; a parse failure is logged and the
        // field keeps its layout default.
        if (map!!.containsKey(FIELDS_ORI_REG_DATE) && !TextUtils.isEmpty(map!![FIELDS_ORI_REG_DATE]))
            try {
                val oriRegDate = map!![FIELDS_ORI_REG_DATE]
                val calendar = Calendar.getInstance()
                calendar.time = DateUtil.algoliaDateFormat!!.parse(oriRegDate)
                editOriRegDate!!.setText(DateUtil.simpleDateFormat!!.format(calendar.time))
            } catch (ex: Exception) {
                LogUtil.e(ex)
            }

        // The spinner keeps its default selection when no insurance type was stored.
        if (map!!.containsKey(FIELDS_INSURANCE_TYPE) && !TextUtils.isEmpty(map!![FIELDS_INSURANCE_TYPE]))
            spinnerInsuranceType!!.setSelection(map!![FIELDS_INSURANCE_TYPE])

        // Same storage-to-display conversion as the registration date above.
        if (map!!.containsKey(FIELDS_TAX_EXP_DATE) && !TextUtils.isEmpty(map!![FIELDS_TAX_EXP_DATE]))
            try {
                val taxExpDate = map!![FIELDS_TAX_EXP_DATE]
                val calendar = Calendar.getInstance()
                calendar.time = DateUtil.algoliaDateFormat!!.parse(taxExpDate)
                editTaxExpDate!!.setText(DateUtil.simpleDateFormat!!.format(calendar.time))
            } catch (ex: Exception) {
                LogUtil.e(ex)
            }
    }

    fun isValidate(): Boolean {
        val noOfOwners = editNoOfOwners!!.text
        // isDigitsOnly accepts an empty string, so a blank field passes here, and getData then
        // fails to parse it and falls back to "0".
        if (!TextUtils.isDigitsOnly(noOfOwners)) {
            editNoOfOwners!!.error = getString(R.string.error_invalid_no_of_owners_desc)
            return false
        }

        return true
    }

    fun getData(category: String?): String? {
        val value = when (category) {
            // Converts the shown count back to the stored one, e.g. "3" becomes "2" and "0"
            // becomes "-1"; text that fails to parse is logged and stored as "0".
            FIELDS_NO_OF_OWNERS -> try {
                ((editNoOfOwners!!.text?.toInt() ?: 0) - 1).toString()
            } catch (ex: Exception) {
                LogUtil.e(ex)
                "0"
            }
            // Dates are taken from the field's calendar rather than its text and written in the
            // storage format; an empty field or a formatting error gives null.
            FIELDS_ORI_REG_DATE -> if (!TextUtils.isEmpty(editOriRegDate!!.text)) {
                try {
                    val now = Calendar.getInstance()
                    now.time = editOriRegDate!!.calendar.getTime()
                    DateUtil.algoliaDateFormat!!.format(now.time)
                } catch (ex: Exception) {
                    LogUtil.e(ex)
                    null
                }
            } else null
            FIELDS_INSURANCE_TYPE -> spinnerInsuranceType!!.getSelectionKey()
            FIELDS_TAX_EXP_DATE -> if (!TextUtils.isEmpty(editTaxExpDate!!.text)) {
                try {
                    val now = Calendar.getInstance()
                    now.time = editTaxExpDate!!.calendar.getTime()
                    DateUtil.algoliaDateFormat!!.format(now.time)
                } catch (ex: Exception) {
                    LogUtil.e(ex)
                    null
                }
            } else null
            else -> null
        }

        // Empty results become null, so every response entry is either a non-empty string or null.
        return if (!TextUtils.isEmpty(value)) value else null
    }

    @Click
    fun onSubmitClicked() {
        // Only the owner count is checked; the dates and insurance type are sent exactly as
        // getData returns them.
        if (isValidate()) {
            val response = HashMap<String, String?>()
            response[FIELDS_NO_OF_OWNERS] = getData(FIELDS_NO_OF_OWNERS)
            response[FIELDS_ORI_REG_DATE] = getData(FIELDS_ORI_REG_DATE)
            response[FIELDS_INSURANCE_TYPE] = getData(FIELDS_INSURANCE_TYPE)
            response[FIELDS_TAX_EXP_DATE] = getData(FIELDS_TAX_EXP_DATE)
            val result = Intent()
            // Sent as a Serializable HashMap extra under REQUEST_UPDATE_THAI_DOCUMENT_DETAIL.
            result.putExtra(FragmentThaiUploadFields.REQUEST_UPDATE_THAI_DOCUMENT_DETAIL, response)
            setResult(RESULT_OK, result)
            finish()
        }
    }

    companion object {
        const val KEY: String = "thai_document_view"

        /**
         * These keys must match those in the map the launcher passes, since loadData looks them up
         * directly.
         */
        const val FIELDS_NO_OF_OWNERS: String = "no_of_owners"
        const val FIELDS_ORI_REG_DATE: String = "ori_reg_date"
        const val FIELDS_INSURANCE_TYPE: String = "insurance_type"
        const val FIELDS_TAX_EXP_DATE: String = "tax_exp_date"
    }
}
