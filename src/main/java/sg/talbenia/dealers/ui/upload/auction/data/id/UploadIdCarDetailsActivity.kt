/*
 * Edits the car-detail part of an ID upload. An incoming map of strings, keyed by the companion
 * constants, fills the fuel, mileage, tax-expiry, engine, price, condition, remarks and color
 * widgets. Submitting sends an edited map back as the activity result. The widgets and map must be
 * set before init runs, because init loads the map into the widgets and each access uses a
 * non-null assertion. On submit, isValidate gates the flow and getData reads each widget back as a
 * non-empty string or null. The tax-expiry date is converted between the Algolia format and the
 * display format in both directions.
 */
package sg.talbenia.dealers.ui.upload.auction.data.id

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import java.util.Calendar
import java.util.HashMap
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.utils.DateUtil

open class UploadIdCarDetailsActivity : BaseActivity() {

    /**
     * Widget references assigned from outside this class. Each is dereferenced with !! in
     * loadData, getData, isValidate or onSubmitClicked, so one left null at those calls throws.
     */
    @JvmField var spinnerFuelType: SpinnerFields? = null
    @JvmField var editMileage: TextFields? = null
    @JvmField var editTaxExpDate: TextFields? = null
    @JvmField var editEngineCC: TextFields? = null
    @JvmField var editChassisNo: TextFields? = null
    @JvmField var editEngineNo: TextFields? = null
    @JvmField var editPurchasePrice: TextFields? = null
    @JvmField var spinnerCondition: SpinnerFields? = null
    @JvmField var editRemarks: TextFields? = null
    @JvmField var editPrivateRemarks: TextFields? = null
    @JvmField var editColor: TextFields? = null
    /**
     * When a toolbar exists, this shows the up arrow and hides the action bar's own title, leaving
     * the title view as the only title text. If map is null, the widgets keep their defaults.
     */
    fun init() {
        title!!.setText(R.string.upload_title)

        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        if (map != null) {
            loadData()
        }
    }

    /**
     * Values to prefill, keyed by the FIELDS_ constants. It must be assigned before init for any
     * prefilling to happen.
     */
    @JvmField var map: HashMap<String, String>? = null

    /**
     * Copies only the keys present in map into their widgets, so a missing key leaves its widget
     * untouched. The spinners receive the same kind of value that getData later reads back through
     * selectionKey.
     */
    fun loadData() {
        if (map!!.containsKey(UploadIdCarDetailsActivity.FIELDS_FUEL_TYPE)) {
            spinnerFuelType!!.setSelection(map!![UploadIdCarDetailsActivity.FIELDS_FUEL_TYPE])
        }
        if (map!!.containsKey(UploadIdCarDetailsActivity.FIELDS_MILEAGE)) {
            editMileage!!.text = map!![UploadIdCarDetailsActivity.FIELDS_MILEAGE]
        }
        if (map!!.containsKey(UploadIdCarDetailsActivity.FIELDS_TAX_EXP_DATE)) {
            // The stored date is parsed with the Algolia format and shown with the simple format.
            // A parse failure is only logged and the field keeps its old text, so a bad date never
            // stops the later fields from loading.
            try {
                val date = map!![UploadIdCarDetailsActivity.FIELDS_TAX_EXP_DATE]
                val calendar = Calendar.getInstance()
                calendar.time = DateUtil.getAlgoliaDateFormat()!!.parse(date)
                editTaxExpDate!!.text = DateUtil.getSimpleDateFormat()!!.format(calendar.time)
            } catch (e: Exception) {
                LogUtil.e(e)
            }

        }
        if (map!!.containsKey(UploadIdCarDetailsActivity.FIELDS_ENGINE_CC)) {
            editEngineCC!!.text = map!![UploadIdCarDetailsActivity.FIELDS_ENGINE_CC]
        }
        if (map!!.containsKey(UploadIdCarDetailsActivity.FIELDS_CHASSIS_NO)) {
            editChassisNo!!.text = map!![UploadIdCarDetailsActivity.FIELDS_CHASSIS_NO]
        }
        if (map!!.containsKey(UploadIdCarDetailsActivity.FIELDS_ENGINE_NO)) {
            editEngineNo!!.text = map!![UploadIdCarDetailsActivity.FIELDS_ENGINE_NO]
        }
        if (map!!.containsKey(UploadIdCarDetailsActivity.FIELDS_PURCHASE_PRICE)) {
            editPurchasePrice!!.text = map!![UploadIdCarDetailsActivity.FIELDS_PURCHASE_PRICE]
        }
        if (map!!.containsKey(UploadIdCarDetailsActivity.FIELDS_CONDITION)) {
            spinnerCondition!!.setSelection(map!![UploadIdCarDetailsActivity.FIELDS_CONDITION])
        }
        if (map!!.containsKey(UploadIdCarDetailsActivity.FIELDS_REMARKS)) {
            editRemarks!!.text = map!![UploadIdCarDetailsActivity.FIELDS_REMARKS]
        }
        if (map!!.containsKey(UploadIdCarDetailsActivity.FIELDS_PRIVATE_REMARKS)) {
            editPrivateRemarks!!.text = map!![UploadIdCarDetailsActivity.FIELDS_PRIVATE_REMARKS]
        }
        if (map!!.containsKey(UploadIdCarDetailsActivity.FIELDS_COLOR)) {
            editColor!!.text = map!![UploadIdCarDetailsActivity.FIELDS_COLOR]
        }
    }

    /**
     * Maps a field key to its widget's current value. A blank value, and any key with no branch
     * here, both end as null, so callers never receive an empty string.
     */
    fun getData(category: String?): String? {
        var value: String? = null
        when (category) {
            UploadIdCarDetailsActivity.FIELDS_FUEL_TYPE -> value = spinnerFuelType!!.selectionKey
            UploadIdCarDetailsActivity.FIELDS_MILEAGE -> value = editMileage!!.text
            // An empty date field skips conversion and stays null. Otherwise the widget's calendar
            // is formatted back into the Algolia format, which reverses the conversion in
            // loadData.
            UploadIdCarDetailsActivity.FIELDS_TAX_EXP_DATE -> if (!TextUtils.isEmpty(editTaxExpDate!!.text)) {
                try {
                    val calendar = Calendar.getInstance()
                    calendar.time = editTaxExpDate!!.calendar.time
                    value = DateUtil.getAlgoliaDateFormat()!!.format(calendar.time)
                } catch (e: Exception) {
                    LogUtil.e(e)
                }

            }
            UploadIdCarDetailsActivity.FIELDS_ENGINE_CC -> value = editEngineCC!!.text
            UploadIdCarDetailsActivity.FIELDS_CHASSIS_NO -> value = editChassisNo!!.text
            UploadIdCarDetailsActivity.FIELDS_ENGINE_NO -> value = editEngineNo!!.text
            UploadIdCarDetailsActivity.FIELDS_PURCHASE_PRICE -> value = editPurchasePrice!!.text
            UploadIdCarDetailsActivity.FIELDS_CONDITION -> value = spinnerCondition!!.selectionKey
            UploadIdCarDetailsActivity.FIELDS_REMARKS -> value = editRemarks!!.text
            UploadIdCarDetailsActivity.FIELDS_PRIVATE_REMARKS -> value = editPrivateRemarks!!.text
            UploadIdCarDetailsActivity.FIELDS_COLOR -> value = editColor!!.text
        }
        // Example: a mileage field holding "" is returned here as null.
        return if (!TextUtils.isEmpty(value)) value else null
    }

    /**
     * Checks mileage, engine capacity and purchase price in that order and stops at the first
     * failure, so only one field shows an error at a time. TextUtils.isDigitsOnly returns true for
     * an empty string, so blank values pass and become null in getData. A mileage of "12a" fails
     * here, and the engine-capacity check is never reached.
     */
    private fun isValidate(): Boolean {
        if (!TextUtils.isDigitsOnly(editMileage!!.text)) {
            editMileage!!.setError(getString(R.string.error_invalid_mileage_desc))
            return false
        }
        if (!TextUtils.isDigitsOnly(editEngineCC!!.text)) {
            editEngineCC!!.setError(getString(R.string.error_invalid_engine_cc_desc))
            return false
        }
        if (!TextUtils.isDigitsOnly(editPurchasePrice!!.text)) {
            editPurchasePrice!!.setError(getString(R.string.error_invalid_purchase_price_desc))
            return false
        }
        return true
    }

    /**
     * When validation fails nothing else happens: the error stays on the offending field and the
     * screen stays open.
     */
    fun onSubmitClicked() {
        if (isValidate()) {
            // Every key gets an entry, null when no value is found, so the result map always holds
            // the same twelve keys.
            val bundle = HashMap<String, String?>()
            bundle[UploadIdCarDetailsActivity.FIELDS_FUEL_TYPE] = getData(UploadIdCarDetailsActivity.FIELDS_FUEL_TYPE)
            bundle[UploadIdCarDetailsActivity.FIELDS_MILEAGE] = getData(UploadIdCarDetailsActivity.FIELDS_MILEAGE)
            bundle[UploadIdCarDetailsActivity.FIELDS_TAX_EXP_DATE] = getData(UploadIdCarDetailsActivity.FIELDS_TAX_EXP_DATE)
            bundle[UploadIdCarDetailsActivity.FIELDS_NO_OF_OWNERS] = getData(UploadIdCarDetailsActivity.FIELDS_NO_OF_OWNERS)
            bundle[UploadIdCarDetailsActivity.FIELDS_ENGINE_CC] = getData(UploadIdCarDetailsActivity.FIELDS_ENGINE_CC)
            bundle[UploadIdCarDetailsActivity.FIELDS_CHASSIS_NO] = getData(UploadIdCarDetailsActivity.FIELDS_CHASSIS_NO)
            bundle[UploadIdCarDetailsActivity.FIELDS_ENGINE_NO] = getData(UploadIdCarDetailsActivity.FIELDS_ENGINE_NO)
            bundle[UploadIdCarDetailsActivity.FIELDS_PURCHASE_PRICE] = null
            bundle[UploadIdCarDetailsActivity.FIELDS_CONDITION] = getData(UploadIdCarDetailsActivity.FIELDS_CONDITION)
            bundle[UploadIdCarDetailsActivity.FIELDS_REMARKS] = getData(UploadIdCarDetailsActivity.FIELDS_REMARKS)
            bundle[UploadIdCarDetailsActivity.FIELDS_PRIVATE_REMARKS] = null
            bundle[UploadIdCarDetailsActivity.FIELDS_COLOR] = getData(UploadIdCarDetailsActivity.FIELDS_COLOR)
            // The HashMap is Serializable, so the whole map travels as a single extra. RESULT_OK
            // delivers it to the caller before finish closes the screen.
            val intentValue = Intent()
            intentValue.putExtra(FragmentIdUploadFields.REQUEST_UPDATE_ID_CAR_DETAIL, bundle)
            setResult(Activity.RESULT_OK, intentValue)
            finish()
        }
    }

    /**
     * Each FIELDS_ string serves as a shared key: the same constant indexes the incoming map,
     * selects the branch in getData and names the entry in the result map, so changing one value
     * affects all three.
     */
    companion object {
        const val KEY = "id_car_detail_view"

        const val FIELDS_FUEL_TYPE = "fuel_type"

        const val FIELDS_MILEAGE = "mileage"

        const val FIELDS_TAX_EXP_DATE = "tax_expiry_date"

        const val FIELDS_ENGINE_CC = "engine_capacity"

        const val FIELDS_CHASSIS_NO = "chassis_no"

        const val FIELDS_ENGINE_NO = "engine_no"

        const val FIELDS_PURCHASE_PRICE = "purchase_price"

        const val FIELDS_CONDITION = "condition"

        const val FIELDS_NO_OF_OWNERS = "no_of_owners"

        const val FIELDS_REMARKS = "remarks"

        const val FIELDS_PRIVATE_REMARKS = "private_remarks"

        const val FIELDS_COLOR = "color"
    }
}
