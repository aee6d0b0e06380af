/*
 * Edits one vehicle inventory record in a form and returns it to the calling screen as JSON.
 * init() styles the toolbar, sets the currency on the four money fields, and, when the inventory
 * string holds JSON, parses it into inventoryData and copies its values into the fields.
 * onUpdateClicked() checks that every required field has text, then validates the numbers and the
 * year in a fixed order. Only when both checks pass does saveData() write the fields back into
 * inventoryData, which is serialized under "request_update_inventory" as the activity result. All
 * the lateinit fields must be bound before init() or any handler runs.
 */
package sg.talbenia.dealers.ui.upload.auction.data.sg

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast

import com.google.gson.internal.LinkedTreeMap

import java.math.BigDecimal
import java.util.Calendar

import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.Inventory
import sg.talbenia.dealers.utils.DateUtil

open class UploadInventoryActivity : BaseActivity() {
    // region Attributes ============
    lateinit var editMake: TextFields
    lateinit var editModel: TextFields
    lateinit var editSubmodel: TextFields
    lateinit var editOriRegDate: TextFields
    lateinit var editFirstRegDate: TextFields
    lateinit var editNoOfOwners: TextFields
    lateinit var spinnerOpc: SpinnerFields
    lateinit var editColor: TextFields
    lateinit var editCoe: TextFields
    lateinit var editCoeExpiryDate: TextFields
    lateinit var editOmv: TextFields
    lateinit var editArf: TextFields
    lateinit var editTotalRebateAmount: TextFields
    lateinit var editManufacturedYear: TextFields
    lateinit var editEngineNo: TextFields
    lateinit var editChassisNo: TextFields

    /**
     * JSON text of the record being edited; when null or empty, init() loads nothing and
     * saveData() builds a new Inventory.
     */
    @JvmField var inventory: String? = null
    @JvmField var currencyCode: String? = null

    /**
     * Parsed record that saveData() updates in place, so any properties the form does not show are
     * kept in the returned JSON.
     */
    private var inventoryData: Inventory? = null
    // endregion

    // region Functions =============

    fun init() {
        // The action bar is set up only when a toolbar exists.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        title?.setText(R.string.inventory_title)

        // The code sets this itself, so whatever value was in currencyCode before init() is
        // replaced.
        currencyCode = "SG"
        editArf.changeCurrency(currencyCode)
        editTotalRebateAmount.changeCurrency(currencyCode)
        editOmv.changeCurrency(currencyCode)
        editCoe.changeCurrency(currencyCode)

        if (!TextUtils.isEmpty(inventory)) {
            this.inventoryData = JsonHelper.parse(inventory, Inventory::class.java)
            this.loadData(this.inventoryData)
        }
    }

    /**
     * Copies only non-empty or non-null values, so a blank property leaves its field unchanged.
     */
    private fun loadData(inventory: Inventory?) {
        if (inventory == null) return

        if (!TextUtils.isEmpty(inventory.make)) {
            editMake.text = inventory.make
        }

        if (!TextUtils.isEmpty(inventory.model)) {
            editModel.text = inventory.model
        }

        if (!TextUtils.isEmpty(inventory.subModel)) {
            editSubmodel.text = inventory.subModel
        }

        if (inventory.regData != null) {
            if (inventory.regData.qp != null) editCoe.text = inventory.regData.qp.toString()
            if (inventory.regData.omv != null) editOmv.text = inventory.regData.omv.toString()
            if (inventory.regData.arf != null) editArf.text = inventory.regData.arf.toString()
            if (inventory.regData.totalRebateAmount != null) editTotalRebateAmount.text = inventory.regData.totalRebateAmount.toString()
            // Stored transfer count is owners minus one: transferCount 2 shows 3 owners, and
            // saveData() reverses this.
            if (inventory.regData.transferCount != null) editNoOfOwners.text = (inventory.regData.transferCount + 1).toString()

            // All three dates share one try block and one Calendar. A parse failure on the
            // original registration date therefore also skips the first registration and expiry
            // dates, and the error is dropped.
            try {
                val calendar = Calendar.getInstance()
                if (!TextUtils.isEmpty(inventory.regData.oriRegDate)) {
                    val dateFormat = DateUtil.getAlgoliaDateFormat()
                    calendar.time = dateFormat!!.parse(inventory.regData.oriRegDate)
                    editOriRegDate.setText(DateUtil.getSimpleDateFormat()!!.format(calendar.time))
                    editOriRegDate.setDate(calendar)
                }
                if (!TextUtils.isEmpty(inventory.regData.firstRegDate)) {
                    val dateFormat = DateUtil.getAlgoliaDateFormat()
                    calendar.time = dateFormat!!.parse(inventory.regData.firstRegDate)
                    editFirstRegDate.setText(DateUtil.getSimpleDateFormat()!!.format(calendar.time))
                    editFirstRegDate.setDate(calendar)
                }
                if (!TextUtils.isEmpty(inventory.regData.coeExpiryDate)) {
                    val dateFormat = DateUtil.getAlgoliaDateFormat()
                    calendar.time = dateFormat!!.parse(inventory.regData.coeExpiryDate)
                    editCoeExpiryDate.setText(DateUtil.getSimpleDateFormat()!!.format(calendar.time))
                    editCoeExpiryDate.setDate(calendar)
                }
            } catch (ignore: Exception) {
            }
        }

        // Index 0 is chosen when the "is_opc_car" flag is set and index 1 otherwise, so a record
        // without the flag shows index 1.
        if (inventory.getFlags("is_opc_car")) spinnerOpc.setSelection(0)
        else spinnerOpc.setSelection(1)

        if (!TextUtils.isEmpty(inventory.manufactureYear)) editManufacturedYear.text = inventory.manufactureYear

        if (!TextUtils.isEmpty(inventory.engineNumber)) editEngineNo.text = inventory.engineNumber

        if (!TextUtils.isEmpty(inventory.chassisNumber)) editChassisNo.text = inventory.chassisNumber

        if (!TextUtils.isEmpty(inventory.color)) editColor.text = inventory.color
    }

    /**
     * Returns true only when every listed field has text; editSubmodel is the one field left out,
     * so it is optional.
     */
    private fun isAllFilled(): Boolean {
        return !(TextUtils.isEmpty(editMake.text) || TextUtils.isEmpty(editModel.text) ||
                TextUtils.isEmpty(editOriRegDate.text) || TextUtils.isEmpty(editFirstRegDate.text) ||
                TextUtils.isEmpty(editNoOfOwners.text) || TextUtils.isEmpty(editCoe.text) ||
                TextUtils.isEmpty(editCoeExpiryDate.text) || TextUtils.isEmpty(editOmv.text) ||
                TextUtils.isEmpty(editArf.text) || TextUtils.isEmpty(editTotalRebateAmount.text) ||
                TextUtils.isEmpty(editManufacturedYear.text) || TextUtils.isEmpty(editEngineNo.text) ||
                TextUtils.isEmpty(editChassisNo.text) || TextUtils.isEmpty(editColor.text)
                )
    }

    /**
     * Missing fields are checked before validation, so validateData() never sees empty text.
     * isDigitsOnly treats an empty string as digits, so on its own it would let blanks through.
     */
    fun onUpdateClicked() {
        if (isAllFilled() && this.validateData()) {
            this.saveData()
            val intent = Intent()
            intent.putExtra("request_update_inventory", JsonHelper.serialize(this.inventoryData))
            setResult(RESULT_OK, intent)
            finish()
        } else if (!isAllFilled()) {
            this.showMissingFields()
        }
    }

    private fun showMissingFields() {
        Toast.makeText(this, R.string.error_message_missing_fields, Toast.LENGTH_LONG).show()
        if (editMake.isEmpty()) editMake.setError(getString(R.string.required))
        if (editModel.isEmpty()) editModel.setError(getString(R.string.required))
        if (editOriRegDate.isEmpty()) editOriRegDate.setError(getString(R.string.required))
        if (editFirstRegDate.isEmpty()) editFirstRegDate.setError(getString(R.string.required))
        if (editNoOfOwners.isEmpty()) editNoOfOwners.setError(getString(R.string.required))
        if (editCoe.isEmpty()) editCoe.setError(getString(R.string.required))
        if (editCoeExpiryDate.isEmpty()) editCoeExpiryDate.setError(getString(R.string.required))
        if (editOmv.isEmpty()) editOmv.setError(getString(R.string.required))
        if (editArf.isEmpty()) editArf.setError(getString(R.string.required))
        if (editTotalRebateAmount.isEmpty()) editTotalRebateAmount.setError(getString(R.string.required))
        if (editManufacturedYear.isEmpty()) editManufacturedYear.setError(getString(R.string.required))
        if (editEngineNo.isEmpty()) editEngineNo.setError(getString(R.string.required))
        if (editChassisNo.isEmpty()) editChassisNo.setError(getString(R.string.required))
        if (editColor.isEmpty()) editColor.setError(getString(R.string.required))
    }

    /**
     * Stops at the first failing field and marks only that one, in this order: owners, OMV, COE,
     * ARF, rebate, then year. A later bad field shows its error only after the earlier ones are
     * corrected.
     */
    private fun validateData(): Boolean {
        if (!TextUtils.isDigitsOnly(editNoOfOwners.text)) {
            editNoOfOwners.setError(getString(R.string.error_invalid_no_of_owners_desc))
            return false
        }

        if (!TextUtils.isDigitsOnly(editOmv.text)) {
            editOmv.setError(getString(R.string.error_invalid_omv_desc))
            return false
        }

        // COE is the one money field checked with BigDecimal rather than isDigitsOnly, so decimal
        // text such as "12.50" passes here. Invalid text is marked with the generic required
        // message.
        try {
            BigDecimal(editCoe.text)
        } catch (e: NumberFormatException) {
            editCoe.setError(getString(R.string.required))
            return false
        }

        if (!TextUtils.isDigitsOnly(editArf.text)) {
            editArf.setError(getString(R.string.error_invalid_arf_desc))
            return false
        }

        if (!TextUtils.isDigitsOnly(editTotalRebateAmount.text)) {
            editTotalRebateAmount.setError(getString(R.string.error_total_rebate_amount_desc))
            return false
        }

        if (!TextUtils.isDigitsOnly(editManufacturedYear.text)) {
            editManufacturedYear.setError(getString(R.string.error_invalid_manufacture_year_desc))
            return false
        }
        // The year has passed the digit check, but toInt() can still throw on a very long string,
        // which the catch reports as an invalid manufacture year.
        try {
            val year: Int = if (editManufacturedYear.text != null) editManufacturedYear.text!!.toInt() else 0
            // The bounds are inclusive: 1970 and the current calendar year pass, while 1969 or
            // next year fails.
            if (year < 1970 || year > Calendar.getInstance().get(Calendar.YEAR)) {
                editManufacturedYear.setError(getString(R.string.error_invalid_year_desc))
                return false
            }
        } catch (e: Exception) {
            LogUtil.e(e)
            editManufacturedYear.setError(getString(R.string.error_invalid_manufacture_year_desc))
            return false
        }

        return true
    }

    /**
     * Runs only after validateData(), so the BigDecimal constructors below get text that passed
     * the checks.
     */
    private fun saveData() {
        if (this.inventoryData == null) {
            this.inventoryData = Inventory()
        }
        this.inventoryData!!.make = editMake.text
        this.inventoryData!!.model = editModel.text
        this.inventoryData!!.subModel = editSubmodel.text
        if (this.inventoryData!!.regData == null) this.inventoryData!!.regData = Inventory.RegistrationData()
        // Dates are read from each field's calendar and written in the same DateUtil format that
        // loadData() parses, so a record can be loaded and saved repeatedly.
        try {
            val calendar = Calendar.getInstance()
            calendar.time = editOriRegDate.calendar.time
            this.inventoryData!!.regData.oriRegDate = DateUtil.getAlgoliaDateFormat()!!.format(calendar.time)
            calendar.time = editFirstRegDate.calendar.time
            this.inventoryData!!.regData.firstRegDate = DateUtil.getAlgoliaDateFormat()!!.format(calendar.time)
            calendar.time = editCoeExpiryDate.calendar.time
            this.inventoryData!!.regData.coeExpiryDate = DateUtil.getAlgoliaDateFormat()!!.format(calendar.time)
            // Turns owners back into a transfer count: "3" owners stores 2. If one of the date
            // steps above throws, this assignment is skipped and the old count stays.
            this.inventoryData!!.regData.transferCount =
                    if (editNoOfOwners.text != null) Integer.parseInt(editNoOfOwners.text) - 1 else -1
        } catch (e: Exception) {
            LogUtil.e(e)
        }
        // These four values are assigned outside the try block, so a parse failure here would
        // propagate out of saveData() instead of being logged.
        this.inventoryData!!
                .regData.qp = BigDecimal(editCoe.text)
        this.inventoryData!!.regData.omv = BigDecimal(editOmv.text)
        this.inventoryData!!.regData.arf = BigDecimal(editArf.text)
        this.inventoryData!!.regData.totalRebateAmount = BigDecimal(editTotalRebateAmount.text)

        this.inventoryData!!.manufactureYear = editManufacturedYear.text
        this.inventoryData!!.engineNumber = editEngineNo.text
        this.inventoryData!!.chassisNumber = editChassisNo.text
        this.inventoryData!!.color = editColor.text

        if (this.inventoryData!!.flags == null) {
            this.inventoryData!!.flags = LinkedTreeMap()
        }
        // Boolean.parseBoolean gives true only for the text "true" in any letter case, so any
        // other spinner key stores false.
        this.inventoryData!!.flags["is_opc_car"] = java.lang.Boolean.parseBoolean(spinnerOpc.selectionKey)
    }
    // endregion
}
