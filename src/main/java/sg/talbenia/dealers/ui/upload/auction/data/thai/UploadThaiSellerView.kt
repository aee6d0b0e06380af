package sg.talbenia.dealers.ui.upload.auction.data.thai

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout

import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields

/**
 * Seller section of the Thai form: the seller's name and phone and, for users allowed to, the
 * dealer the auction is created on behalf of.
 */
open class UploadThaiSellerView : LinearLayout {

    @JvmField
    var editFullName: TextFields? = null
    @JvmField
    var editSellerPhone: TextFields? = null
    @JvmField
    var spinnerIsCreateAuctionOnBehalf: SpinnerFields? = null
    @JvmField
    var vehicleSourceSpinner: SpinnerFields? = null
    @JvmField
    var editBehalfOfDealer: TextFields? = null

    private val map = HashMap<String, String>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The dealer field shows only while "create on behalf" is set to "1".
     */
    fun init() {
        editBehalfOfDealer?.visibility = View.GONE
        spinnerIsCreateAuctionOnBehalf?.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val onBehalf = spinnerIsCreateAuctionOnBehalf?.selectionKey == "1"
                editBehalfOfDealer?.visibility = if (onBehalf) View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun showCreateAuctionOnBehalf() {
        spinnerIsCreateAuctionOnBehalf?.visibility =
                if (Permissions.allowedToCreateAuctionsOnBehalf()) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the whole map, so keys without a field here (id type and number, the chosen dealer)
     * still come back from getData. Not editable disables the name and phone.
     */
    fun loadData(map: HashMap<String, String>, isEditable: Boolean) {
        this.map.clear()
        this.map.putAll(map)
        map[FIELDS_FULL_NAME]?.let { editFullName?.setText(it) }
        map[FIELDS_SELLER_PHONE]?.let { editSellerPhone?.setText(it) }
        map[FIELDS_DEALER_NAME]?.let { setDealerName(it) }
        map[FIELDS_IS_CREATE_ON_BEHALF]?.let { spinnerIsCreateAuctionOnBehalf?.setSelection(it) }
        editFullName?.isEnabled = isEditable
        editSellerPhone?.isEnabled = isEditable
    }

    fun setDealerName(name: String) {
        editBehalfOfDealer?.setText(name)
    }

    /**
     * Empty values give FragmentThaiUploadFields.defaultFillValue.
     */
    fun getData(field: String?): String? {
        val value = when (field) {
            FIELDS_FULL_NAME -> editFullName?.text
            FIELDS_SELLER_PHONE -> editSellerPhone?.text
            FIELDS_IS_CREATE_ON_BEHALF -> spinnerIsCreateAuctionOnBehalf?.selectionKey ?: map[field]
            else -> map[field]
        }
        return if (TextUtils.isEmpty(value)) FragmentThaiUploadFields.defaultFillValue else value
    }

    /**
     * Name and phone are required; the first empty one gets the error.
     */
    fun isValidate(): Boolean {
        if (TextUtils.isEmpty(editFullName?.text)) {
            editFullName?.setErrorAndFocus(context.getString(R.string.required))
            return false
        }
        if (TextUtils.isEmpty(editSellerPhone?.text)) {
            editSellerPhone?.setErrorAndFocus(context.getString(R.string.required))
            return false
        }
        return true
    }

    fun showMissingFields() {
        if (TextUtils.isEmpty(editFullName?.text)) {
            editFullName?.setError(context.getString(R.string.required))
        }
        if (TextUtils.isEmpty(editSellerPhone?.text)) {
            editSellerPhone?.setError(context.getString(R.string.required))
        }
    }

    companion object {
        const val FIELDS_FULL_NAME = "full_name"
        const val FIELDS_SELLER_PHONE = "seller_phone"
        const val FIELDS_DEALER_NAME = "dealer_name"
        const val FIELDS_IS_CREATE_ON_BEHALF = "is_this_create_on_behalf"
    }
}
