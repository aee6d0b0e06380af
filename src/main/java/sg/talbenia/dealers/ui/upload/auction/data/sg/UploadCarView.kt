/*
 * Shows a summary card for one inventory record and checks it before upload. After views are
 * bound, init hides the card unless the logged-in user's country code passes isSingaporeCode.
 * loadData must run first: isAllFilled, isValidate and goToInventory all read the inventory it
 * stores, and until then both checks return false. The fetch button only sends a local
 * "request_captcha" broadcast, leaving any response to a registered receiver. The details button
 * opens the edit activity with the serialized inventory and expects a result under
 * REQUEST_UPDATE_INVENTORY_CODE.
 */
package sg.talbenia.dealers.ui.upload.auction.data.sg

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.isDigitsOnly
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.Calendar
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.Inventory
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isSingaporeCode

@EViewGroup(R.layout.view_upload_car)
open class UploadCarView: RelativeLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    @ViewById(R.id.empty_view) lateinit var emptyView: LinearLayout
    @ViewById(R.id.data_view) lateinit var dataView: LinearLayout
    @ViewById(R.id.data_title) lateinit var dataTitle: TextView
    @ViewById(R.id.data_desc) lateinit var dataDesc: TextView

    /**
     * Set only by loadData; while null, both checks return false and goToInventory passes null to
     * JsonHelper.serialize.
     */
    private var inventory: Inventory? = null

    @AfterViews
    fun init() {
        // The !! throws if no user contact is stored, so a logged-in user must exist by the time
        // views are bound.
        var user = UserHelper.getUserContact()!!
        visibility = if (user.countryCode.isSingaporeCode()) View.VISIBLE else {
            View.GONE
        }
    }

    /**
     * True only when every listed field of the inventory and its regData is non-null; a missing
     * inventory or regData gives false. Formats are not checked here, since isValidate handles
     * those.
     */
    fun isAllFilled(): Boolean {
        inventory?.let { inventory ->
            inventory.regData?.let { regData ->
                return inventory.make != null && inventory.model != null && regData.oriRegDate != null && regData.firstRegDate != null &&
                        regData.transferCount != null && regData.qp != null && regData.coeExpiryDate != null && regData.omv != null &&
                        regData.arf != null && regData.totalRebateAmount != null && inventory.manufactureYear != null && inventory.engineNumber != null &&
                        inventory.chassisNumber != null && inventory.color != null
            } ?: return false

        } ?: return false
    }

    /**
     * Returns false as soon as a present numeric field's text form holds a non-digit; for example
     * an omv whose toString is "12.5" fails on the dot. If none fail, the manufacture year decides
     * the result.
     */
    fun isValidate(): Boolean {
        inventory?.let { inv ->
            inv.regData?.let { regData ->
                if (regData.transferCount == null && !regData.transferCount.toString().isDigitsOnly()) {
                    return false
                }
                if (regData.omv != null && !regData.omv.toString().isDigitsOnly()) {
                    return false
                }
                if (regData.arf != null && !regData.arf.toString().isDigitsOnly()) {
                    return false
                }
                if (regData.totalRebateAmount != null && !regData.totalRebateAmount.toString().isDigitsOnly()) {
                    return false
                }
                if (inv.manufactureYear != null && !inv.manufactureYear.isDigitsOnly()) {
                    return false
                }
                // A null or non-numeric year makes toInt throw, which is logged and gives false;
                // otherwise the year must lie from 1970 to the current calendar year inclusive, so
                // "1969" fails and "1970" passes.
                try {
                    var year = inv.manufactureYear.toInt()
                    return year >= 1970 && year <= Calendar.getInstance().get(Calendar.YEAR)
                } catch (e: Exception) {
                    LogUtil.e(e)
                    return false
                }
            } ?: return false
        } ?: return false
    }

    @Click(R.id.button_fetch_details)
    fun onFetchRequested() {
        // Only the action is sent; no extras travel with the intent.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("request_captcha"))
    }

    @Click(R.id.button_show_details)
    fun goToInventory() {
        // The inventory travels as JSON text, and the request code lets the caller match the
        // returned update.
        UploadInventoryActivity_.intent(context).inventory(JsonHelper.serialize(inventory))
                .startForResult(FragmentUploadFields.REQUEST_UPDATE_INVENTORY_CODE)
            .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Swaps the empty placeholder for the data panel and keeps data for the later checks and
     * navigation.
     */
    fun loadData(data: Inventory) {
        emptyView.visibility = View.GONE
        dataView.visibility = View.VISIBLE
        inventory = data
        dataTitle.text = FormatUtil.carMakeModelFormat(data.make, data.model, data.subModel)
        data.regData?.let { regData ->
            regData.transferCount?.let {
                // Owner count is transferCount plus one, so a car with 2 transfers shows "3".
                dataDesc.text = FormatUtil.regDateOwners(context, regData.firstRegDate, (it.toInt() + 1).toString())

            } ?: kotlin.run {
                // No transfer count is shown as a single owner, "1".
                dataDesc.text = FormatUtil.regDateOwners(context, regData.firstRegDate, "1")
            }
        } ?: kotlin.run {
            // Without regData, empty date and owner strings are formatted.
            dataDesc.text = FormatUtil.regDateOwners(context, "", "")
        }
    }
}
