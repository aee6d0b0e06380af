/*
 * Collects a Thai car auction across four sub-views (car, document, seller and auction) and sends
 * the combined fields to a presenter, which either creates the auction or updates it. When an
 * auction JSON is supplied, init parses it, and loadData turns the inventory into four string
 * maps. Each map goes through a store method, which records it in thaiMap and pushes it into the
 * matching view. On submit the views are validated, and generateAuctionUpload merges live view
 * values with stored map values into one entity. The view fields and btnSubmit must be assigned
 * before init, because init and the store methods dereference them with !!.
 */
package sg.talbenia.dealers.ui.upload.auction.data.thai

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.afollestad.materialdialogs.MaterialDialog

import java.util.HashMap

import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.CaptchaImage
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.models.objects.Inventory
import sg.talbenia.dealers.ui.upload.auction.data.BaseUploadAuctionFragment
import sg.talbenia.dealers.ui.upload.auction.data.IUploadFieldView
import sg.talbenia.dealers.ui.upload.auction.data.UploadFieldPresenter
import sg.talbenia.dealers.utils.AnalyticsHelper

open class FragmentThaiUploadFields: BaseUploadAuctionFragment(), IUploadFieldView {

    /**
     * Built on the first showLoading call and reused by later calls.
     */
    private var progressDialog: MaterialDialog? = null

    private var presenter: UploadFieldPresenter? = null

    var btnSubmit: TextView? = null
    /**
     * Set from auctionString in init and replaced by infoUploadDataSuccess; a non-null value with
     * a non-empty auctionId makes submit call update instead of upload.
     */
    private var auction: Auction? = null

    var isEditable: Boolean = false
    private var currInventory: Inventory? = null
    /**
     * Must be set before init; null or empty means a new auction is being created and no fields
     * are prefilled.
     */
    var auctionString: String? = null

    var thaiCarView          : UploadThaiCarView?      = null
    var thaiDocView          : UploadThaiDocumentView? = null
    var thaiSellerView       : UploadThaiSellerView?   = null
    var thaiAuctionView      : UploadThaiAuctionView?  = null
    var scrollView           : NestedScrollView?       = null

    companion object {
        /**
         * Each String constant is the text form of the Int code paired with it.
         */
        const val REQUEST_UPDATE_THAI_CAR_DETAIL_CODE: Int = 6687
        const val REQUEST_UPDATE_THAI_CAR_DETAIL: String = "6687"

        const val REQUEST_UPDATE_THAI_AUCTION_DETAIL_CODE: Int = 6688
        const val REQUEST_UPDATE_THAI_AUCTION_DETAIL: String = "6688"

        const val REQUEST_UPDATE_THAI_DOCUMENT_DETAIL_CODE: Int = 6689
        const val REQUEST_UPDATE_THAI_DOCUMENT_DETAIL: String = "6689"

        const val REQUEST_UPDATE_THAI_SELLER_DETAIL_CODE: Int = 6690
        const val REQUEST_UPDATE_THAI_SELLER_DETAIL: String = "6690"

        /**
         * Lives in the companion object, so one value is shared by every instance of this
         * fragment.
         */
        var defaultFillValue = ""
    }

    /**
     * Keyed by section name, each holding field keys mapped to string values;
     * generateAuctionUpload reads several fields from here rather than from the views.
     */
    private val thaiMap: HashMap<String, HashMap<String, String>> = HashMap()


    /**
     * Call once the views and button are attached; the section maps are reset first, so lookups on
     * a fresh fragment return null rather than stale values from an earlier init.
     */
    fun init() {
        presenter = UploadFieldPresenter(this)

        thaiMap["thai_car_detail_view"] = HashMap()
        thaiMap["thai_document_view"] = HashMap()
        thaiMap["thai_seller_view"] = HashMap()
        thaiMap["thai_auction_view"] = HashMap()

        if (!TextUtils.isEmpty(auctionString)) {

            defaultFillValue = ""
            // The parsed auction must carry an inventory, because loadData dereferences
            // currInventory with !!.
            auction = JsonHelper.parse(auctionString, Auction::class.java)
            currInventory = auction?.inventory
            btnSubmit!!.setText(R.string.update_button)

            loadData()

            thaiSellerView!!.showCreateAuctionOnBehalf()

        } else {
            thaiSellerView!!.showCreateAuctionOnBehalf()
        }
    }

    /**
     * Copies a field only when it is non-empty, so a blank inventory field leaves its key absent
     * rather than mapped to an empty string; the views then receive only the keys that have
     * values.
     */
    private fun loadData() {

        val thaiCarDetailData = HashMap<String, String>()
        if (!TextUtils.isEmpty(currInventory!!.makeId)) thaiCarDetailData["make"] =
            currInventory!!.makeId
        if (!TextUtils.isEmpty(currInventory!!.modelId)) thaiCarDetailData["model"] =
            currInventory!!.modelId
        if (!TextUtils.isEmpty(currInventory!!.manufactureYear)) thaiCarDetailData["manufactured_year"] =
            currInventory!!.manufactureYear
        if (!TextUtils.isEmpty(currInventory!!.transmission)) thaiCarDetailData["transmission"] =
            currInventory!!.transmission
        if (!TextUtils.isEmpty(currInventory!!.gasType)) thaiCarDetailData["gas_type"] =
            currInventory!!.gasType
        if (!TextUtils.isEmpty(currInventory!!.subModelId)) thaiCarDetailData["submodel"] =
            currInventory!!.subModelId
        if (!TextUtils.isEmpty(currInventory!!.carPlate)) thaiCarDetailData["car_plate"] =
            currInventory!!.carPlate
        if (currInventory!!.additionalData != null && !TextUtils.isEmpty(currInventory!!.additionalData.mileage)) thaiCarDetailData["mileage"] =
            currInventory!!.additionalData.mileage
        if (!TextUtils.isEmpty(currInventory!!.color)) thaiCarDetailData["color"] =
            currInventory!!.color
        if (currInventory!!.city != null && !TextUtils.isEmpty(currInventory!!.city.id)) thaiCarDetailData["city"] =
            currInventory!!.city.id
        if (currInventory!!.additionalData != null && !TextUtils.isEmpty(currInventory!!.additionalData.vehicleCondition)) thaiCarDetailData["condition"] =
            currInventory!!.additionalData.vehicleCondition
        if (currInventory!!.additionalData != null && !TextUtils.isEmpty(currInventory!!.additionalData.description)) thaiCarDetailData["description"] =
            currInventory!!.additionalData.description
        // Numeric fields are stored as text, for example an engineCC of 1500 becomes "1500".
        if (currInventory!!.engineCC != null)
            thaiCarDetailData["engine_cc"] = currInventory!!.engineCC.toString()
        if (!TextUtils.isEmpty(currInventory!!.fuelType)) thaiCarDetailData["fuel_type"] =
            currInventory!!.fuelType
        if (!TextUtils.isEmpty(currInventory!!.engineNumber)) thaiCarDetailData["engine_no"] =
            currInventory!!.engineNumber
        if (!TextUtils.isEmpty(currInventory!!.chassisNumber)) thaiCarDetailData["chassis_no"] =
            currInventory!!.chassisNumber
        storeCarDetailData(thaiCarDetailData)


        val thaiDocData = HashMap<String, String>()
        if (currInventory!!.regData != null && currInventory!!.regData.transferCount != null) thaiDocData["no_of_owners"] =
            currInventory!!.regData.transferCount.toString()
        if (currInventory!!.regData != null && !TextUtils.isEmpty(currInventory!!.regData.oriRegDate)) thaiDocData["ori_reg_date"] =
            currInventory!!.regData.oriRegDate
        // Unlike the other document fields, both flags are always written, as "1" or "0", so the
        // document view gets an explicit value even when the flag is unset.
        if (currInventory!!.getFlags("is_under_financing")) thaiDocData["financing"] =
            "1" else thaiDocData["financing"] = "0"
        if (currInventory!!.getFlags("has_bluebook")) thaiDocData["bluebook"] =
            "1" else thaiDocData["bluebook"] = "0"
        if (currInventory!!.regData != null && !TextUtils.isEmpty(currInventory!!.regData.insuranceType)) thaiDocData["insurance_type"] =
            currInventory!!.regData.insuranceType
        if (currInventory!!.regData != null && !TextUtils.isEmpty(currInventory!!.regData.taxExpirationDate)) thaiDocData["tax_exp_date"] =
            currInventory!!.regData.taxExpirationDate
        storeDocumentDetailData(thaiDocData)


        val thaiSellerData = HashMap<String, String>()
        if (currInventory!!.additionalData != null && !TextUtils.isEmpty(currInventory!!.additionalData.sellerName)) thaiSellerData["full_name"] =
            currInventory!!.additionalData.sellerName
        // Only the presence of the owner is checked here, not whether its name is empty.
        if (auction!!.owner != null) thaiSellerData["dealer_name"] = auction!!.owner.name
        if (currInventory!!.additionalData != null && !TextUtils.isEmpty(currInventory!!.additionalData.displaySellerPhone)) thaiSellerData["display_seller_phone"] =
            currInventory!!.additionalData.displaySellerPhone
        if (currInventory!!.additionalData != null && !TextUtils.isEmpty(currInventory!!.additionalData.sellerPhone)) thaiSellerData["seller_phone"] =
            currInventory!!.additionalData.sellerPhone
        if (currInventory!!.additionalData != null && !TextUtils.isEmpty(currInventory!!.additionalData.sellerIdType)) thaiSellerData["id_type"] =
            currInventory!!.additionalData.sellerIdType
        if (currInventory!!.additionalData != null && !TextUtils.isEmpty(currInventory!!.additionalData.sellerIdNumber)) thaiSellerData["id_no"] =
            currInventory!!.additionalData.sellerIdNumber
        // The seller view is loaded as editable when an existing auction is prefilled.
        storeSellerDetailData(thaiSellerData, true)


        val thaiAuctionData = HashMap<String, String>()
        if (!TextUtils.isEmpty(auction!!.timeStart)) thaiAuctionData["time_start"] =
            auction!!.timeStart
        if (auction!!.reservedPrice != null) thaiAuctionData["reserved_price"] =
            auction!!.reservedPrice.toString()
        if (auction!!.auctionTimeLimit != null) thaiAuctionData["duration"] =
            auction!!.auctionTimeLimit.toString()
        storeAuctionDetailData(thaiAuctionData)

        // These maps were already stored by the store calls above, so reassigning them leaves
        // thaiMap unchanged.
        thaiMap["thai_car_detail_view"] = thaiCarDetailData
        thaiMap["thai_document_view"] = thaiDocData
        thaiMap["thai_seller_view"] = thaiSellerData
        thaiMap["thai_auction_view"] = thaiAuctionData
    }

    /**
     * Arguments are positional, so their order must match the ThaiAuctionUploadEntity constructor,
     * where swapping two String? values would still compile. Fields are read live through getData
     * or from thaiMap, which holds only what was last stored. Empty strings and nulls fill the
     * slots this screen does not collect.
     */
    fun generateAuctionUpload() : ThaiAuctionUploadEntity {
        // Fall back to the logged-in user's country when the auction has none
        var country = auction?.inventory?.country?.countryCode
        if (country == null)
            country = BaseActivity.user?.countryCode

        return ThaiAuctionUploadEntity(
            auction?.auctionId,
            thaiCarView?.getData("make"),
            "",
            thaiCarView?.getData("model"),
            "",
            thaiCarView?.carSubModel,
            "",
            thaiCarView?.getData("manufactured_year"),
            thaiCarView?.getData("car_plate"),
            thaiCarView?.getData("transmission"),
            thaiCarView?.getData("mileage"),
            thaiCarView?.getData("color"),
            thaiCarView?.getData("city"),
            thaiMap["thai_car_detail_view"]?.get("condition"),
            thaiCarView?.getData("description"),
            thaiCarView?.getData("engine_cc"),
            thaiCarView?.getData("fuel_type"),
            thaiCarView?.getData("gas_type"),
            thaiMap["thai_car_detail_view"]?.get("engine_no"),
            thaiMap["thai_car_detail_view"]?.get("chassis_no"),
            thaiMap["thai_document_view"]?.get("no_of_owners"),
            thaiMap["thai_document_view"]?.get("ori_reg_date"),
            thaiDocView?.getData("financing"),
            thaiDocView?.getData("bluebook"),
            thaiMap["thai_document_view"]?.get("insurance_type"),
            thaiMap["thai_document_view"]?.get("tax_exp_date"),
            thaiSellerView?.getData("full_name"),
            thaiSellerView?.getData("seller_phone"),
            thaiMap["thai_seller_view"]?.get("id_type"),
            thaiMap["thai_seller_view"]?.get("id_no"),
            selectedDealer,
            thaiMap["thai_auction_view"]?.get("time_start"),
            thaiMap["thai_auction_view"]?.get("duration"),
            null,
            thaiAuctionView?.getData("reserved_price"),
            null,
            null,
            null,
            null,
            null,
            null,
            country,
            "",
            null,
            BaseActivity.user?.activeGroup?.id
        )
    }

    // Id of the dealer chosen when the auction is created on a dealer's behalf
    private val selectedDealer: String?
        get() {
            var selectedDealer: String? = null

            // A dealer is resolved only when the seller section stores exactly "1" under this key;
            // any other value, including a missing key, yields null.
            val createOnBehalf = thaiMap["thai_seller_view"]?.get("is_this_create_on_behalf")

            if (!TextUtils.isEmpty(createOnBehalf) && createOnBehalf == "1") {
                // A parse exception is swallowed, so the getter returns null and the upload goes
                // ahead with no dealer rather than failing.
                try {
                    val carData = JsonHelper.parse(
                        thaiMap["thai_seller_view"]?.get("selected_dealer"),
                        CarData::class.java
                    )
                    selectedDealer = carData!!.value
                } catch (ignored: Exception) {
                }
            }

            return selectedDealer
        }

    /**
     * Interface callbacks this screen has no use for are left as no-ops.
     */
    override fun showCaptchaDialog(data: CaptchaImage.CaptchaImageData?) {}

    override fun showLTAResult(data: Inventory?, rawResult: String?) {}

    /**
     * Each store method keeps thaiMap and its view in step, and needs that view to be assigned
     * already.
     */
    fun storeCarDetailData(data: HashMap<String, String>) {
        thaiMap["thai_car_detail_view"] = data
        thaiCarView!!.loadData(data)
    }

    fun storeSellerDetailData(data: HashMap<String, String>, isEditable: Boolean) {
        thaiMap["thai_seller_view"] = data
        thaiSellerView!!.loadData(data, isEditable)
    }

    fun storeDocumentDetailData(data: HashMap<String, String>) {
        thaiMap["thai_document_view"] = data
        thaiDocView!!.loadData(data)
    }

    fun storeAuctionDetailData(data: HashMap<String, String>) {
        thaiMap["thai_auction_view"] = data
        thaiAuctionView!!.loadData(data)
    }


    /**
     * The analytics screen event is recorded before validation, so it is logged for attempts that
     * fail validation too.
     */
    fun onSubmitClicked() {
        AnalyticsHelper.getInstance().screen("auction_create")
        handleThaiUpload()
    }

    private fun handleThaiUpload() {
        // The && chain short-circuits, so if the car view fails, the seller and auction views are
        // not validated; the document view is not validated in this check.
        if (thaiCarView!!.isValidate() && thaiSellerView!!.isValidate() && thaiAuctionView!!.isValidate()) {
            // With a stored user contact, the presence of an auctionId chooses between update and
            // upload; otherwise a toast is shown and the three validated views highlight their
            // missing fields.
            if (UserHelper.getUserContact() != null) {
                if (auction != null && !TextUtils.isEmpty(auction!!.auctionId))
                    presenter!!.updateThaiAuction(generateAuctionUpload())
                else
                    presenter!!.uploadThaiAuction(generateAuctionUpload())
            } else {
                Toast.makeText(context, R.string.error_message_missing_fields, Toast.LENGTH_LONG)
                    .show()
                thaiCarView!!.showMissingFields()
                thaiSellerView!!.showMissingFields()
                thaiAuctionView!!.showMissingFields()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user cannot dismiss it while a request is running.
     */
    override fun showLoading() {
        if (progressDialog == null)
            progressDialog =
                MaterialDialog.Builder(requireContext()).customView(R.layout.dialog_loading, true)
                    .cancelable(false).show()

        progressDialog!!.show()
    }

    /**
     * Relies on showLoading having created the dialog first, since progressDialog is dereferenced
     * with !!.
     */
    override fun dismissLoading() {
        progressDialog!!.dismiss()
    }

    /**
     * Only an empty string is replaced by the generic upload error; any other value, including
     * null, is passed to the toast as given.
     */
    override fun showErrorMessage(errorMessage: String?) {
        if ("" == errorMessage)
            Toast.makeText(
                context,
                requireContext().getString(R.string.error_unable_upload),
                Toast.LENGTH_LONG
            ).show()
        else
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Every entry whose value equals the auction's ownerId sets the seller view's dealer name. A
     * non-empty list requires auction to be non-null, because of the !!.
     */
    override fun showDealerInformation(carDataList: List<CarData?>?) {
        if (!carDataList.isNullOrEmpty()) {
            for (i in carDataList.indices) {
                if (carDataList[i]?.value == auction!!.ownerId) {
                    carDataList[i]?.title?.let { thaiSellerView!!.setDealerName(it) }
                }
            }
        }
    }

    override fun showEmptyState() {}

    /**
     * Storing the returned auction means a later submit takes the update path with its auctionId.
     */
    override fun infoUploadDataSuccess(auction: Auction?) {
        this.auction = auction

        trackCreateAuctionSuccessfully(auction?.auctionId)

        // The auction id travels as an extra under the same key as the action name.
        val intent = Intent("upload_data_success")
        intent.putExtra("upload_data_success", auction?.auctionId)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)

        // A second local broadcast with the action "6457" and no extras follows the success
        // broadcast.
        val intentRefresh = Intent("6457")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intentRefresh)
    }

}
