/*
 * Edits a purchase request's vehicle details through bound text and spinner fields. init sets the
 * tag. loadData fills the fields from a PurchaseRequest.Vehicle, checkForError checks plate, year
 * and mileage before deferring to the base check, and getData builds a fresh Vehicle from the
 * fields. The tax expiry date arrives and leaves as a string in DateUtil.getAlgoliaDateFormat. It
 * is displayed as month and year, and the field keeps it as a calendar between loadData and
 * getData.
 */
package sg.talbenia.dealers.ui.upload.purchase_request

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import butterknife.BindView

import java.util.Calendar

import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.PurchaseRequest
import sg.talbenia.dealers.utils.DateUtil

open class VehicleInformationView : BasePurchaseRequestView {

    @BindView(R.id.editCarPlate) lateinit var editCarPlate: TextFields
    @BindView(R.id.editMake) lateinit var editMake: TextFields
    @BindView(R.id.editModel) lateinit var editModel: TextFields
    @BindView(R.id.editSubmodel) lateinit var editSubmodel: TextFields
    @BindView(R.id.spinnerVehicleType) lateinit var spinnerVehicleType: SpinnerFields
    @BindView(R.id.spinnerTransmission) lateinit var spinnerTransmission: SpinnerFields
    @BindView(R.id.editManufactureYear) lateinit var editManufactureYear: TextFields
    @BindView(R.id.editMileage) lateinit var editMileage: TextFields
    @BindView(R.id.editColor) lateinit var editColor: TextFields
    @BindView(R.id.editTaxExpiry) lateinit var editTaxExpiry: TextFields

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun init() {
        prTag = PR_TAG_VEHICLE_INFORMATION
    }

    /**
     * Checks stop at the first failure, so only one field shows an error at a time. Empty fields
     * pass these three checks and are left to the base check. For example, plate "AB 123" fails
     * for its space.
     */
    override fun checkForError(): Boolean {
        if(!TextUtils.isEmpty(editCarPlate.text) && editCarPlate.text!!.contains(" ")) {
            editCarPlate.setError(context.getString(R.string.error_contain_space))
            return false
        }

        // isDigitsOnly ignores length, so "12345" passes as a year while "20a1" fails.
        if(!TextUtils.isEmpty(editManufactureYear.text) && !TextUtils.isDigitsOnly(editManufactureYear.text)) {
            editManufactureYear.setError(context.getString(R.string.error_invalid_year_desc))
            return false
        }

        if(!TextUtils.isEmpty(editMileage.text) && !TextUtils.isDigitsOnly(editMileage.text)) {
            editMileage.setError(context.getString(R.string.error_invalid_mileage_desc))
            return false
        }

        return super.checkForError()
    }

    /**
     * Data of any other type is ignored, and the fields keep their current contents.
     */
    override fun loadData(data: Any?) {
        if(data is PurchaseRequest.Vehicle) {
            // Each null or empty value is written as an empty string, so no field keeps text from
            // earlier input.
            editCarPlate.setText(if(!data.carPlate.isNullOrEmpty()) data.carPlate else "")
            editMake.setText(if(!data.make.isNullOrEmpty()) data.make else "")
            editModel.setText(if(!data.model.isNullOrEmpty()) data.model else "")
            editSubmodel.setText(if(!data.submodel.isNullOrEmpty()) data.submodel else "")
            spinnerVehicleType.setSelection(if(!data.type.isNullOrEmpty()) data.type else "")
            editManufactureYear.setText(if(!data.manufactureYear.isNullOrEmpty()) data.manufactureYear else "")
            spinnerTransmission.setSelection(if(!data.transmission.isNullOrEmpty()) data.transmission else "")
            editColor.setText(if(!data.color.isNullOrEmpty()) data.color else "")
            editMileage.setText(if(!data.mileage.isNullOrEmpty()) data.mileage else "")

            // A null or unparseable expiry date throws inside this block and is only logged. The
            // expiry field stays as it was, while the fields above are already filled.
            try {
                val calendar = Calendar.getInstance()
                calendar.time = DateUtil.getAlgoliaDateFormat()?.parse(data.taxExpirationDate!!)
                editTaxExpiry.setDate(calendar)
                // The text shows only month and year, but setDate keeps the full parsed date for
                // getData to read back.
                editTaxExpiry.setText(DateUtil.getMonthYearFormat()?.format(calendar.time!!))
            } catch(e: Exception) { LogUtil.e(e) }
        }
    }

    /**
     * Builds a new Vehicle on every call without running checkForError. The spinners contribute
     * their getSelectionKey values, not their displayed text.
     */
    override fun getData(): Any? {
        val vehicleInfo = PurchaseRequest.Vehicle()
        vehicleInfo.carPlate = editCarPlate.text
        vehicleInfo.make = editMake.text
        vehicleInfo.model = editModel.text
        vehicleInfo.submodel = editSubmodel.text
        vehicleInfo.type = spinnerVehicleType.getSelectionKey()
        vehicleInfo.manufactureYear = editManufactureYear.text
        vehicleInfo.transmission = spinnerTransmission.getSelectionKey()
        vehicleInfo.color = editColor.text
        vehicleInfo.mileage = editMileage.text

        // If the expiry field holds no usable date, the exception is logged and taxExpirationDate
        // is left unassigned. The rest of the vehicle is still returned.
        try {
            val calendar = Calendar.getInstance()
            calendar.time = editTaxExpiry.calendar.time!!
            vehicleInfo.taxExpirationDate = DateUtil.getAlgoliaDateFormat()?.format(calendar.time!!)
        } catch(e: Exception) { LogUtil.e(e) }

        return vehicleInfo
    }
}
