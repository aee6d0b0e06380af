/*
 * Shows a reserved-price field for auction uploads, visible only when the stored user contact's
 * country code passes isThaiCode. Once views are bound, a text watcher rewrites every edit as a ฿
 * prefix followed by US-style thousands grouping. loadData merges incoming values into the view's
 * own map and prefills the price, while getData, showMissingFields and isValidate read the field
 * back for the host form. Tapping more opens UploadThaiAuctionActivity_ with the merged map,
 * expecting a result under REQUEST_UPDATE_THAI_AUCTION_DETAIL_CODE.
 */
package sg.talbenia.dealers.ui.upload.auction.data.thai

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.utils.isThaiCode

@EViewGroup
open class UploadThaiAuctionView : LinearLayout {
    @ViewById @JvmField var editReservedPrice: TextFields? = null

    /**
     * Collects every entry passed to loadData, with later calls overwriting earlier keys;
     * onMoreClicked forwards the whole map to the detail screen.
     */
    private val map: HashMap<String, String> = HashMap()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    @AfterViews
    fun init() {
        // The !! throws if no user contact is stored, so this view needs a contact to be present
        // before its views are bound.
        val userContact = UserHelper.getUserContact()!!
        visibility = if (isThaiCode(userContact.countryCode)) View.VISIBLE else View.GONE

        // The watcher is attached once here, then detaches and reattaches itself on each change.
        editReservedPrice?.edit?.addTextChangedListener(onTextChangedListener())
    }

    // Reformats the reserved price as a baht amount with thousands separators
    private fun onTextChangedListener(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Detaching first keeps the setText below from re-entering this callback and
                // looping.
                editReservedPrice?.edit?.removeTextChangedListener(this)

                try {
                    var originalString = s.toString()

                    if (originalString.isNotEmpty()) {
                        // Strips the prefix and grouping commas so toLong sees digits only, e.g.
                        // "฿1,234" becomes "1234".
                        if (originalString.contains("฿"))
                            originalString = originalString.replace("฿".toRegex(), "")
                        if (originalString.contains(","))
                            originalString = originalString.replace(",".toRegex(), "")
                        // Input holding only the prefix or commas ends up blank here and is left
                        // as typed.
                        if (!originalString.isBlank()) {
                            // Any non-digit character, or a value beyond Long range, throws
                            // NumberFormatException, which clears the field below.
                            val longval = originalString.toLong()
                            val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
                            // Turns e.g. 1234567 into "1,234,567"; Locale.US keeps the separator a
                            // comma, so the stripping step above can undo it on the next edit.
                            formatter.applyPattern("#,###,###,###")
                            val formattedString = formatter.format(longval)

                            editReservedPrice?.edit?.setText("฿$formattedString")
                            // Puts the cursor after the last character so typing continues at the
                            // end of the reformatted text.
                            editReservedPrice?.edit?.text?.let { editReservedPrice?.edit?.setSelection(it.length) }
                        }
                    }
                } catch (nfe: NumberFormatException) {
                    editReservedPrice?.edit?.setText("")
                    nfe.printStackTrace()
                }

                // Reattached on both the success and the parse-failure paths, so later edits keep
                // being formatted.
                editReservedPrice?.edit?.addTextChangedListener(this)
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        }
    }

    /**
     * The key check uses the argument rather than the merged map, so only a non-empty price in
     * this call's entries is prefilled.
     */
    fun loadData(map: HashMap<String, String>) {
        this.map.putAll(map)
        if (map.containsKey(FIELDS_RESERVED_PRICE) && !TextUtils.isEmpty(map[FIELDS_RESERVED_PRICE]))
            editReservedPrice!!.setText(map[FIELDS_RESERVED_PRICE])
    }

    /**
     * Returns the field text for the reserved-price key; any other key, or an empty field, yields
     * FragmentThaiUploadFields.defaultFillValue rather than null.
     */
    fun getData(category: String?): String? {
        val value = when (category) {
            FIELDS_RESERVED_PRICE -> editReservedPrice!!.text
            else -> null
        }

        return if (!TextUtils.isEmpty(value)) value else FragmentThaiUploadFields.defaultFillValue
    }

    /**
     * Marks an empty price as required without moving focus, unlike isValidate.
     */
    fun showMissingFields() {
        val reservedPrice = editReservedPrice!!.text
        if (TextUtils.isEmpty(reservedPrice)) {
            editReservedPrice!!.error = context.getString(R.string.required)
        }
    }

    /**
     * Fails only on an empty field, setting an error and moving focus to that field.
     */
    fun isValidate(): Boolean {
        val reservedPrice = editReservedPrice!!.text
        if (TextUtils.isEmpty(reservedPrice)) {
            editReservedPrice!!.setErrorAndFocus(context.getString(R.string.error_invalid_reserved_price_desc))
            return false
        }
        return true
    }

    @Click
    fun onMoreClicked() {
        // Passes the map gathered by loadData, so the detail screen starts from the same values.
        UploadThaiAuctionActivity_.intent(context)
                .map(map)
                .startForResult(FragmentThaiUploadFields.REQUEST_UPDATE_THAI_AUCTION_DETAIL_CODE)
                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    companion object {
        /**
         * Key used both for the loaded map and for getData lookups.
         */
        const val FIELDS_RESERVED_PRICE: String = "reserved_price"
    }
}
