package sg.talbenia.dealers.ui.upload.auction.data.thai

import android.app.Activity
import android.content.Intent
import android.view.View

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.ui.upload.th.event.DealerInformationEvent

/**
 * Edits the seller's id and the dealer the auction is created on behalf of, and returns them to
 * the form under the extra key "6690".
 */
open class UploadThaiSellerActivity : BaseActivity() {

    @JvmField
    var spinnerIdType: SpinnerFields? = null
    @JvmField
    var editSellerIdNo: TextFields? = null
    @JvmField
    var editBehalfOfDealer: TextFields? = null
    @JvmField
    var spinnerIsCreateAuctionOnBehalf: SpinnerFields? = null

    @JvmField
    var map: HashMap<String, String>? = null
    @JvmField
    var isEditable: Boolean = true
    @JvmField
    var shouldShowCreateAuctionOnBehalf: Boolean = false

    fun init() {
        title?.setText(R.string.auction_detail_title)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        val onBehalfVisibility = if (shouldShowCreateAuctionOnBehalf) View.VISIBLE else View.GONE
        spinnerIsCreateAuctionOnBehalf?.visibility = onBehalfVisibility
        editBehalfOfDealer?.visibility = onBehalfVisibility

        map?.let {
            it[FIELDS_ID_TYPE]?.let { idType -> spinnerIdType?.setSelection(idType) }
            it[FIELDS_ID_NO]?.let { idNo -> editSellerIdNo?.setText(idNo) }
            it[FIELDS_IS_CREATE_ON_BEHALF]?.let { onBehalf -> spinnerIsCreateAuctionOnBehalf?.setSelection(onBehalf) }
            it[UploadThaiSellerView.FIELDS_DEALER_NAME]?.let { name -> editBehalfOfDealer?.setText(name) }
        }
        spinnerIdType?.isEnabled = isEditable
        editSellerIdNo?.isEnabled = isEditable
    }

    /**
     * The dealer picked in the user search arrives as its sticky DealerInformationEvent.
     */
    fun onAssigneeSelected(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        val dealer = EventBus.getDefault().getStickyEvent(DealerInformationEvent::class.java)?.dealer ?: return
        val map = this.map ?: HashMap<String, String>().also { this.map = it }
        map[FIELDS_SELECTED_DEALER] = JsonHelper.serialize(dealer)
        dealer.title?.let {
            map[UploadThaiSellerView.FIELDS_DEALER_NAME] = it
            editBehalfOfDealer?.setText(it)
        }
    }

    /**
     * The incoming map is returned with the fields of this screen put over it.
     */
    fun onSubmitClicked() {
        val result = HashMap<String, String>(map ?: HashMap())
        spinnerIdType?.selectionKey?.let { result[FIELDS_ID_TYPE] = it }
        editSellerIdNo?.text?.let { result[FIELDS_ID_NO] = it }
        spinnerIsCreateAuctionOnBehalf?.selectionKey?.let { result[FIELDS_IS_CREATE_ON_BEHALF] = it }
        val intent = Intent()
        intent.putExtra(FragmentThaiUploadFields.REQUEST_UPDATE_THAI_SELLER_DETAIL, result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val FIELDS_ID_TYPE = "id_type"
        const val FIELDS_ID_NO = "id_no"
        const val FIELDS_IS_CREATE_ON_BEHALF = "is_this_create_on_behalf"
        const val FIELDS_SELECTED_DEALER = "selected_dealer"
    }
}
