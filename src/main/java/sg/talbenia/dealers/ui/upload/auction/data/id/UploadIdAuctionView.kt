/*
 * A layout section of auction price fields, shown only when the stored user contact has an
 * Indonesian country code. The host passes a saved map to loadData, which fills the fields and
 * keeps a copy of the map. onMoreClicked adds the car title set through setTitle and opens
 * UploadIdAuctionActivity with that copy, expecting a result under the shared request code.
 * isAllFilled, isValidate and showMissingInformation check the fields, and getData reads one
 * field, substituting a default fill value when it is empty.
 */
package sg.talbenia.dealers.ui.upload.auction.data.id

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.utils.isIndonesiaCode

@EViewGroup(R.layout.view_upload_id_auctions_data)
open class UploadIdAuctionView: LinearLayout {
    @ViewById
    open lateinit var editStartPrice: TextFields

    @ViewById
    open lateinit var spinnerAllowPurchaseNow: SpinnerFields

    @ViewById
    open lateinit var editPurchasePrice: TextFields
    /**
     * Collects every entry passed to loadData, including entries this view does not display, and
     * these are forwarded to the detail activity.
     */
    private val map = HashMap<String, String>()
    private var carTitle: String? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context?, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i)

    @AfterViews
    open fun init() {
        val userContact = UserHelper.getUserContact()
        if (userContact != null) {
            // When no contact is stored, visibility stays as the layout set it.
            visibility = if (userContact.countryCode?.isIndonesiaCode() == true) View.VISIBLE else View.GONE
        }
    }

    fun setTitle(title: String) {
        carTitle = title
    }

    fun loadData(map: HashMap<String, String>) {
        // putAll overwrites existing keys and never removes any, so repeated calls merge their
        // maps.
        this.map.putAll(map)
        // Entries that are missing or empty leave the matching field untouched.
        if (map.containsKey(FIELDS_START_PRICE) && !TextUtils.isEmpty(map[FIELDS_START_PRICE])) {
            editStartPrice.text = map[FIELDS_START_PRICE]
        }
        if (map.containsKey(FIELDS_ALLOW_PURCHASE_NOW) && !TextUtils.isEmpty(map[FIELDS_ALLOW_PURCHASE_NOW])) {
            spinnerAllowPurchaseNow.setSelection(map[FIELDS_ALLOW_PURCHASE_NOW])
        }
        if (map.containsKey(FIELDS_PURCHASE_PRICE) && !TextUtils.isEmpty(map[FIELDS_PURCHASE_PRICE])) {
            editPurchasePrice.text = map[FIELDS_PURCHASE_PRICE]
        }
    }

    @Click(R.id.buttonData)
    fun onMoreClicked() {
        // The title is copied in only if setTitle was called. Otherwise, any title already in the
        // map from loadData is kept.
        if (carTitle != null) {
            map[UploadIdAuctionActivity.FIELDS_TITLE] = carTitle!!
        }
        UploadIdAuctionActivity_
                .intent(context)
                .map(map)
                .startForResult(FragmentIdUploadFields.REQUEST_UPDATE_ID_AUCTION_DETAIL_CODE)
                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Only the start price is required here; the other two fields may stay empty.
     */
    fun isAllFilled(): Boolean = !TextUtils.isEmpty(editStartPrice.text)

    /**
     * Checks the start price before the purchase price and stops at the first failure, marking
     * only that field. TextUtils.isDigitsOnly returns true for empty text, so an empty field
     * passes, while "12.5" or "-3" fail.
     */
    fun isValidate(): Boolean {
        when {
            !TextUtils.isDigitsOnly(editStartPrice.text) -> {
                editStartPrice.error = context.getString(R.string.error_invalid_start_price_desc)
                return false
            }
            !TextUtils.isDigitsOnly(editPurchasePrice.text) -> {
                editPurchasePrice.error = context.getString(R.string.error_invalid_buy_now_price_desc)
                return false
            }
            else -> {
                return true
            }
        }
    }

    fun showMissingInformation() {
        when {
            TextUtils.isEmpty(editStartPrice.text) -> editStartPrice.error = context!!.getString(R.string.required)
        }
    }

    /**
     * Unknown keys and empty values both yield FragmentIdUploadFields.defaultFillValue rather than
     * null, unlike the activity's getData.
     */
    fun getData(category: String?): String? {
        var value: String? = null
        when (category) {
            FIELDS_START_PRICE -> value = editStartPrice.text
            FIELDS_ALLOW_PURCHASE_NOW -> value = spinnerAllowPurchaseNow.selectionKey
            FIELDS_PURCHASE_PRICE -> value = editPurchasePrice.text
        }
        return if (TextUtils.isEmpty(value)) FragmentIdUploadFields.defaultFillValue else value
    }

    companion object {
        const val FIELDS_START_PRICE = "start_price"
        const val FIELDS_ALLOW_PURCHASE_NOW = "allow_purchase_now"
        const val FIELDS_PURCHASE_PRICE = "purchase_price"
    }
}
