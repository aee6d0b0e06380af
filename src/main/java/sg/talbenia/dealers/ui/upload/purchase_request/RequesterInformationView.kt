/*
 * Shows the requester part of a purchase request form and converts between its fields and
 * PurchaseRequest.Requester. init sets the tag and prefills the name and email from the stored
 * user contact. It also wires both pool spinners so that picking the last item reveals a matching
 * free-text field. loadData then overwrites only what the request supplies, and getData copies
 * every widget into a new Requester without any validation.
 */
package sg.talbenia.dealers.ui.upload.purchase_request

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import butterknife.BindView
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.PurchaseRequest

open class RequesterInformationView : BasePurchaseRequestView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    @BindView(R.id.edit_requester_name) lateinit var editRequesterName: TextFields
    @BindView(R.id.edit_email_address) lateinit var editEmailAddress: TextFields
    @BindView(R.id.spinner_purchase_pool) lateinit var spinnerPurchasePool: SpinnerFields
    @BindView(R.id.edit_purchase_pool) lateinit var editPurchasePool: TextFields
    @BindView(R.id.spinner_location_pool) lateinit var spinnerLocationPool: SpinnerFields
    @BindView(R.id.edit_location_pool) lateinit var editLocationPool: TextFields

    fun init() {
        prTag = PR_TAG_REQUESTER_INFORMATION
        val user = UserHelper.getUserContact()
        if (user != null) {
            editRequesterName.text = user.name
            editEmailAddress.text = user.email
        }

        spinnerPurchasePool.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // selectionSize - 1 is the last item: with five entries, position 4 shows
                // editPurchasePool and positions 0 to 3 hide it.
                if (position == spinnerPurchasePool.selectionSize - 1) {
                    editPurchasePool.visibility = View.VISIBLE
                } else {
                    editPurchasePool.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) { }
        }

        spinnerLocationPool.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Same last-item rule as the purchase pool, applied to editLocationPool.
                if (position == spinnerLocationPool.selectionSize - 1) {
                    editLocationPool.visibility = View.VISIBLE
                } else {
                    editLocationPool.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) { }
        }
    }

    override fun loadData(data: Any?) {
        if (data is PurchaseRequest.Requester) {
            // Empty values are skipped so that the name and email prefilled by init stay in place,
            // which depends on init running before loadData.
            if (!TextUtils.isEmpty(data.name)) {
                editRequesterName.text = data.name
            }
            if (!TextUtils.isEmpty(data.email)) {
                editEmailAddress.text = data.email
            }
            // When the pool key is null, the free-text value is passed to setSelection instead.
            spinnerPurchasePool.setSelection(data.purchasePool ?: data.purchasePoolOthers)
            spinnerLocationPool.setSelection(data.locationPool ?: data.locationPoolOthers)
        }
    }

    override fun getData(): Any? {
        val data = PurchaseRequest.Requester()
        data.name = editRequesterName.text
        data.email = editEmailAddress.text
        // The spinner key and the free-text value are both copied whatever the spinner shows, so
        // text in a hidden field is sent too.
        data.purchasePool = spinnerPurchasePool.selectionKey
        data.purchasePoolOthers = editPurchasePool.text
        data.locationPool = spinnerLocationPool.selectionKey
        data.locationPoolOthers = editLocationPool.text
        return data
    }
}
