/*
 * Shows the seller part of a purchase request form and converts between its spinner, its text
 * fields and PurchaseRequest.Seller. init only sets the tag. loadData writes every field from a
 * Seller. getData builds a new Seller from the widgets without validation, so it never returns
 * null.
 */
package sg.talbenia.dealers.ui.upload.purchase_request

import android.content.Context
import android.util.AttributeSet
import butterknife.BindView
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.PurchaseRequest

open class SellerInformationView : BasePurchaseRequestView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    @BindView(R.id.spinner_seller_type) lateinit var spinnerSellerType: SpinnerFields
    @BindView(R.id.edit_seller_name) lateinit var editSellerName: TextFields
    @BindView(R.id.edit_seller_company_name) lateinit var editSellerCompanyName: TextFields
    @BindView(R.id.edit_seller_city) lateinit var editSellerCity: TextFields
    @BindView(R.id.edit_seller_address) lateinit var editSellerAddress: TextFields
    @BindView(R.id.edit_seller_phone) lateinit var editSellerPhone: TextFields
    @BindView(R.id.edit_seller_info) lateinit var editSellerInfo: TextFields

    fun init() {
        prTag = PR_TAG_SELLER_INFORMATION
    }

    override fun loadData(data: Any?) {
        if (data is PurchaseRequest.Seller) {
            // Null or empty values become "", so every field is overwritten and text from an
            // earlier load is cleared rather than left behind.
            spinnerSellerType.setSelection(if (data.type.isNullOrEmpty()) "" else data.type)
            editSellerName.text = if (data.name.isNullOrEmpty()) "" else data.name
            editSellerCompanyName.text = if (data.companyName.isNullOrEmpty()) "" else data.companyName
            editSellerAddress.text = if (data.address.isNullOrEmpty()) "" else data.address
            editSellerCity.text = if (data.city.isNullOrEmpty()) "" else data.city
            editSellerPhone.text = if (data.phone.isNullOrEmpty()) "" else data.phone
            editSellerInfo.text = if (data.info.isNullOrEmpty()) "" else data.info
        }
    }

    override fun getData(): Any? {
        // The spinner key and each text field map one-to-one onto Seller properties, mirroring
        // loadData, with no checks on empty input.
        val data = PurchaseRequest.Seller()
        data.type = spinnerSellerType.selectionKey
        data.name = editSellerName.text
        data.companyName = editSellerCompanyName.text
        data.address = editSellerAddress.text
        data.city = editSellerCity.text
        data.phone = editSellerPhone.text
        data.info = editSellerInfo.text
        return data
    }
}
