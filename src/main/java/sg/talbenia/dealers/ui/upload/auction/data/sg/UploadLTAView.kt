/*
 * Collects registry lookup inputs (car plate, owner ID, ID type and issuing country) in a form
 * shown only when the user's country code passes isSingaporeCode. init wires the ID type spinner
 * so the country spinner appears only for the passport or foreign company choices. loadData
 * pre-fills the form from an auction's inventory. getData reads each input back by field key,
 * using a default fill value for blanks. isAllFieldsFilled and showMissingFieldsAndErrors let a
 * caller check the form and mark problems before submitting, where the owner ID must be four
 * characters after trimming.
 */
package sg.talbenia.dealers.ui.upload.auction.data.sg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Toast
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.utils.isSingaporeCode

@EViewGroup(R.layout.view_upload_lta)
open class UploadLTAView: LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    @ViewById(R.id.field_car_plate) lateinit var editCarPlate: TextFields
    @ViewById(R.id.field_id) lateinit var editOwnerId: TextFields
    @ViewById(R.id.spinner_id_type) lateinit var spinnerIdType: SpinnerFields
    @ViewById(R.id.spinner_country) lateinit var spinnerCountry: SpinnerFields

    @AfterViews
    fun init() {
        // The !! throws if no user contact is stored, so a logged-in user must exist by the time
        // views are bound.
        var user = UserHelper.getUserContact()!!
        visibility = if (user.countryCode.isSingaporeCode()) View.VISIBLE else {
            View.GONE
        }
        spinnerIdType.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The selection key is compared with localized strings, so those string resources
                // must equal the keys for the country spinner to toggle.
                var selectionKey = spinnerIdType.selectionKey
                if (selectionKey == context.getString(R.string.id_type_passport) ||
                    selectionKey == context.getString(R.string.id_type_foreign_company)) {
                    spinnerCountry.visibility = View.VISIBLE
                } else {
                    spinnerCountry.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Only non-empty values overwrite the inputs, so blanks in the auction leave what the form
     * already shows.
     */
    fun loadData(auction: Auction) {
        auction.inventory?.let { inventory ->
            if (!TextUtils.isEmpty(inventory.carPlate)) editCarPlate.text = inventory.carPlate
            inventory.additionalData?.let { additional ->
                if (!TextUtils.isEmpty(additional.ownerId)) editOwnerId.text = additional.ownerId
                if (!TextUtils.isEmpty(additional.ownerIdType)) {
                    // The stored ID type is a key, turned into a spinner position by its index in
                    // id_type_key; this relies on the spinner entries following that array's
                    // order. A key not in the array leaves the selection unchanged.
                    var array = context.resources.getStringArray(R.array.id_type_key).toList()
                    var pos = array.indexOf(additional.ownerIdType)
                    if (pos != -1) {
                        spinnerIdType.setSelection(pos)
                    }
                }

                if (!TextUtils.isEmpty(additional.ownerIdCountry)) {
                    // Country uses the same key-to-index lookup against country_key.
                    var array = context.resources.getStringArray(R.array.country_key).toList()
                    var pos = array.indexOf(additional.ownerIdCountry)
                    if (pos != -1) {
                        spinnerCountry.setSelection(pos)
                    }
                }
            }
        }
    }

    /**
     * Unknown field names and empty inputs both fall back to
     * FragmentUploadFields.defaultFillValue.
     */
    fun getData(field: String?): String? {
        var value: String? = null
        when(field) {
            FIELD_CAR_PLATE -> value = editCarPlate.text
            FIELD_COUNTRY -> value = spinnerCountry.selectionKey
            FIELD_ID_TYPE -> value = spinnerIdType.selectionKey
            FIELD_ID -> value = editOwnerId.text
        }

        return if (TextUtils.isEmpty(value)) FragmentUploadFields.defaultFillValue else value
    }

    /**
     * Only plate and owner ID are required; the spinners and the four-character rule are not
     * checked here.
     */
    fun isAllFieldsFilled(): Boolean{
        return !TextUtils.isEmpty(editCarPlate.text) &&
                !TextUtils.isEmpty(editOwnerId.text)
    }

    fun isOwnerIdFourCharacters(): Boolean {
        try {
            // Trimming drops leading and trailing characters at or below a space, so " 123A "
            // counts as four; null text gives false.
            editOwnerId.text?.trim { it <= ' ' }.let {
                return it?.length == 4
            }

        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Marks each empty required input, or a wrong-length owner ID, with an error, then shows the
     * missing-fields toast on every call.
     */
    fun showMissingFieldsAndErrors() {
        if (TextUtils.isEmpty(editCarPlate.text)) {
            editCarPlate.error = context.getString(R.string.required)
        }

        if (TextUtils.isEmpty(editOwnerId.text)) {
            editOwnerId.error = context.getString(R.string.required)
        } else {
            if (!isOwnerIdFourCharacters()) {
                editOwnerId.error = context.getString(R.string.error_owner_id_must_be_last_four_characters)
            }
        }

        Toast.makeText(context, R.string.error_message_missing_fields, Toast.LENGTH_LONG).show()
    }

    /**
     * Keys accepted by getData.
     */
    companion object {
        const val FIELD_ID_TYPE = "owner_id_type"
        const val FIELD_ID = "owner_id"
        const val FIELD_COUNTRY = "country"
        const val FIELD_CAR_PLATE = "car_plate"
    }
}
