/*
 * Holds mileage, transmission, fuel type and engine CC inputs, shown only when isSingaporeCode
 * accepts the stored contact's country code. A caller fills them from an Inventory, then uses
 * isAllFilled or showMissingInformation for the required text fields and validateData for number
 * format. Finally it reads each value by its FIELDS_ key through getData. The injected views must
 * exist before any method besides init is called.
 */
package sg.talbenia.dealers.ui.upload.auction.data.sg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import org.androidannotations.annotations.ViewById

import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.Inventory
import sg.talbenia.dealers.utils.isSingaporeCode

open class UploadAdditionalView : LinearLayout {
    @ViewById
    @JvmField
    var editMileage : TextFields? = null

    @ViewById
    @JvmField
    var spinnerTransmission : SpinnerFields? = null

    @ViewById
    @JvmField
    var spinnerFuelType : SpinnerFields? = null

    @ViewById
    @JvmField
    var editEngineCC : TextFields? = null


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun init(){
        // This asserts a stored contact exists, so with none it throws instead of leaving
        // visibility alone.
        visibility = if (isSingaporeCode(UserHelper.getUserContact()!!.countryCode)) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    fun loadData(inventory: Inventory?){
        // A null inventory changes nothing. Each field is set only when its source is non-empty or
        // non-null, so otherwise the current entry stays. Mileage comes from the nested
        // additionalData.
        if(inventory != null) {
            inventory.additionalData?.let {
                if (!TextUtils.isEmpty(it.mileage)) {
                    editMileage!!.setText(it.mileage)
                }
            }
            if (!TextUtils.isEmpty(inventory.transmission)) {
                spinnerTransmission!!.setSelection(inventory.transmission!!)
            }
            if (!TextUtils.isEmpty(inventory.fuelType)) {
                spinnerFuelType!!.setSelection(inventory.fuelType!!)
            }
            inventory.engineCC?.let {
                editEngineCC!!.setText(it.toString())
            }
        }
    }

    fun showMissingInformation() {
        // Only the two text fields are required; the spinners are never flagged. Errors are set
        // here but not cleared when a field is later filled.
        if (TextUtils.isEmpty(editMileage!!.text)) {
            editMileage!!.error = context.getString(R.string.required)
        }
        if (TextUtils.isEmpty(editEngineCC!!.text)) {
            editEngineCC!!.error = context.getString(R.string.required)
        }
    }

    fun isAllFilled(): Boolean {
        // Checks the same two fields as showMissingInformation, so it is false exactly when that
        // method flags something.
        return !TextUtils.isEmpty(editMileage!!.text) && !TextUtils.isEmpty(editEngineCC!!.text)
    }

    fun validateData(): Boolean {
        // Checks stop at the first failure. Empty text passes isDigitsOnly, so run isAllFilled
        // first to reject blanks.
        if(!TextUtils.isDigitsOnly(editMileage!!.text)){
            editMileage!!.error = context.getString(R.string.error_invalid_mileage_desc)
            return false
        }
        if(!TextUtils.isDigitsOnly(editEngineCC!!.text)){
            editEngineCC!!.error = context.getString(R.string.error_invalid_engine_cc_desc)
            return false
        } else {
           // BigInteger keeps long digit strings from overflowing. Empty text parses to null and
           // counts as 0. For example, "5000" passes and "5001" fails.
           if ((editEngineCC!!.text?.toBigIntegerOrNull() ?: 0.toBigInteger())  > 5000.toBigInteger()) {
               editEngineCC!!.error = context.getString(R.string.error_invalid_engine_cc_max_desc)
               return false
           }
        }
        return true
    }

    fun getData(category:String?) : String?{
        // Any unrecognised category gives null.
        val result : String? = when(category){
            FIELDS_MILEAGE -> editMileage!!.text
            FIELDS_TRANSMISSION -> spinnerTransmission!!.selectionKey
            FIELDS_FUEL_TYPE -> spinnerFuelType!!.selectionKey
            FIELDS_ENGINE_CC -> editEngineCC!!.text
            else -> null
        }
        // Blank or null values become FragmentUploadFields.defaultFillValue, so every category,
        // even an unknown one, yields that default rather than null.
        return  if(TextUtils.isEmpty(result))FragmentUploadFields.defaultFillValue else result
    }

    companion object {
        const val FIELDS_MILEAGE = "mileage"
        const val FIELDS_TRANSMISSION = "transmission"
        const val FIELDS_FUEL_TYPE = "fuel_type"
        const val FIELDS_ENGINE_CC = "engine_cc"
    }
}
