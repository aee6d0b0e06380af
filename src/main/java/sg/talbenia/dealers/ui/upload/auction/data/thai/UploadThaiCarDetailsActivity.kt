/*
 * Screen for editing a car's condition, chassis number and engine number, launched with an
 * optional map of earlier values. init sets up the toolbar and, when a map was passed, prefills
 * each field from it. On submit, getData reads the three values into a response map, which is
 * attached to the result intent under REQUEST_UPDATE_THAI_CAR_DETAIL before the screen finishes
 * with RESULT_OK.
 */
package sg.talbenia.dealers.ui.upload.auction.data.thai

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.ViewById
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields

@EActivity(R.layout.activity_upload_thai_car_detail)
open class UploadThaiCarDetailsActivity : BaseActivity() {
    /**
     * Earlier values keyed by the FIELDS_ constants; null when the launcher passed none, in which
     * case no field is prefilled.
     */
    @Extra @JvmField var map: HashMap<String, String>? = null

    @ViewById @JvmField var spinnerCondition: SpinnerFields? = null
    @ViewById @JvmField var editChassisNo: TextFields? = null
    @ViewById @JvmField var editEngineNo: TextFields? = null

    @AfterViews
    open fun init() {
        title!!.setText(R.string.upload_car_detail_title)
        // Toolbar setup is skipped when there is no toolbar, but the title text above is still
        // set.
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
        // A missing or empty condition falls back to setSelection(1); otherwise the stored key is
        // selected.
        if (!map!!.containsKey(FIELDS_CONDITION) || TextUtils.isEmpty(map!![FIELDS_CONDITION]))
            spinnerCondition!!.setSelection(1)
        else
            spinnerCondition!!.setSelection(map!![FIELDS_CONDITION])

        // Text fields are only filled for non-empty stored values, so otherwise they keep their
        // layout defaults.
        if (map!!.containsKey(FIELDS_CHASSIS_NO) && !TextUtils.isEmpty(map!![FIELDS_CHASSIS_NO]))
            editChassisNo!!.setText(map!![FIELDS_CHASSIS_NO])
        if (map!!.containsKey(FIELDS_ENGINE_NO) && !TextUtils.isEmpty(map!![FIELDS_ENGINE_NO]))
            editEngineNo!!.setText(map!![FIELDS_ENGINE_NO])
    }

    @Click
    open fun onSubmitClicked() {
        if (isValidate() && isAllRequiredFieldsFilled()) {
            // Blank fields are stored as null entries, so the receiver always gets all three keys.
            val response = HashMap<String, String?>()
            response[FIELDS_CONDITION] = getData(FIELDS_CONDITION)
            response[FIELDS_CHASSIS_NO] = getData(FIELDS_CHASSIS_NO)
            response[FIELDS_ENGINE_NO] = getData(FIELDS_ENGINE_NO)
            val result = Intent()
            // A HashMap is Serializable, so the map travels as a Serializable extra under this
            // key.
            result.putExtra(FragmentThaiUploadFields.REQUEST_UPDATE_THAI_CAR_DETAIL, response)
            setResult(RESULT_OK, result)
            finish()
        }
    }

    /**
     * Errors are shown as a short toast.
     */
    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Maps a field key to its current value; unknown keys and empty values both give null, e.g. a
     * blank chassis field returns null rather than "".
     */
    fun getData(category: String?): String? {
        val value = when (category) {
            FIELDS_CONDITION -> spinnerCondition!!.getSelectionKey()
            FIELDS_CHASSIS_NO -> editChassisNo!!.text
            FIELDS_ENGINE_NO -> editEngineNo!!.text
            else -> null
        }

        return if (!TextUtils.isEmpty(value)) value else null
    }

    private fun isValidate(): Boolean {
        return true
    }

    private fun isAllRequiredFieldsFilled(): Boolean {
        return true
    }

    override fun showEmptyState() {
    }

    companion object {
        const val KEY: String = "thai_car_detail_view"

        /**
         * Keys shared by the incoming extra map and the outgoing response.
         */
        const val FIELDS_CONDITION: String = "condition"
        const val FIELDS_CHASSIS_NO: String = "chassis_no"
        const val FIELDS_ENGINE_NO: String = "engine_no"
    }
}
