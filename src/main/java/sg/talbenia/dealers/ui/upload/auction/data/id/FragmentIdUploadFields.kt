/*
 * Collects the car, document, seller and auction values of an auction form from four sub-views and
 * submits them through UploadFieldPresenter, either as a new auction or as an update of a loaded
 * one. Each section's values also sit in idMap under a fixed section key. The store methods
 * replace a section's map and push it into its view. At submit, the arguments mix values read live
 * from the views with values read from idMap. init must run after the view fields, title source
 * and auctionString are set and before any submit, because it creates the presenter and seeds
 * idMap. The presenter reports back through the IUploadFieldView callbacks: loading, errors and
 * success, which is sent out as a local broadcast.
 */
package sg.talbenia.dealers.ui.upload.auction.data.id

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.afollestad.materialdialogs.MaterialDialog
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.CaptchaImage
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.models.objects.Inventory
import sg.talbenia.dealers.ui.upload.auction.data.BaseUploadAuctionFragment
import sg.talbenia.dealers.ui.upload.auction.data.IUploadFieldView
import sg.talbenia.dealers.ui.upload.auction.data.UploadFieldPresenter
import sg.talbenia.dealers.utils.AnalyticsHelper

/**
 * Acts as the view for UploadFieldPresenter. Only the loading, error and success callbacks do
 * anything; the other interface methods are left empty.
 */
open class FragmentIdUploadFields : BaseUploadAuctionFragment(), IUploadFieldView {

    /**
     * Scrolled to a failing section when validation fails; it must be set before a failed submit,
     * because it is dereferenced with !!.
     */
    @JvmField
    var scrollView: NestedScrollView? = null
    @JvmField
    var btnSubmit: TextView? = null
    /**
     * Gives the make, model, submodel and id values, and its checks gate submission. It must be
     * set before init whenever the title is built from it, and before any submit.
     */
    @JvmField
    var idCarView: UploadIdCarView? = null
    /**
     * These two views are only filled by the store methods, which skip them when null; submission
     * never validates them.
     */
    @JvmField
    var idDocView: UploadIdDocumentView? = null
    @JvmField
    var idSellerView: UploadIdSellerView? = null
    /**
     * Gets the title in init, and its checks gate submission together with idCarView's.
     */
    @JvmField
    var idAuctionView: UploadIdAuctionView? = null

    /**
     * Created in init; calling onSubmitClicked before init throws on presenter!!.
     */
    private var presenter: UploadFieldPresenter? = null
    /**
     * Built once by showLoading and reused for later loading cycles.
     */
    private var progressDialog: MaterialDialog? = null

    /**
     * Holds the parsed auctionString in edit mode and is replaced by the server result in
     * infoUploadDataSuccess. A non-empty auctionId here selects the update call instead of the
     * create call.
     */
    private var auction: Auction? = null
    private var currInventory: Inventory? = null

    /**
     * Section key to field map. The keys are id_car_detail_view, id_document_view,
     * seller_detail_view and auction_detail_view. The title getter writes into the auction
     * section.
     */
    private val idMap = HashMap<String, HashMap<String, String>>()

    /**
     * JSON of an existing auction, set by the caller before init. Null or empty keeps the fragment
     * in create mode.
     */
    @JvmField
    var auctionString: String? = null

    fun init() {
        presenter = UploadFieldPresenter(this)

        // All four sections are seeded empty, so lookups such as the title getter's !! on
        // auction_detail_view succeed in create mode.
        idMap["id_car_detail_view"] = HashMap()
        idMap["id_document_view"] = HashMap()
        idMap["seller_detail_view"] = HashMap()
        idMap["auction_detail_view"] = HashMap()

        if (!TextUtils.isEmpty(auctionString)) {
            // defaultFillValue lives in the companion object, so setting it here affects every
            // instance, not just this fragment.
            defaultFillValue = ""

            // If parsing yields null, auction stays null and loadData then throws on auction!!. A
            // loaded auction without an inventory also throws there, on currInventory!!.
            auction = JsonHelper.parse(auctionString, Auction::class.java)
            currInventory = auction?.getInventory()

            // Switches the submit label in edit mode only. btnSubmit must be set whenever
            // auctionString is non-empty.
            btnSubmit!!.setText(R.string.update_button)
            loadData()
        }

        // Runs after loadData, so a title from the loaded auction wins. Otherwise the title is
        // built from idCarView and cached in idMap.
        idAuctionView?.setTitle(title!!)
    }

    /**
     * Copies every non-empty field of the loaded auction and its inventory into four fresh maps,
     * using the keys the views and the submit call read. Null or empty values leave their key
     * absent rather than stored as "". Nested objects (country, city, additionalData, regData) are
     * null-checked before they are read, but the auction and inventory themselves are not.
     */
    private fun loadData() {
        val carDetailData = java.util.HashMap<String, String>()
        // The country code shown comes from the auction. At submit, the update path instead tries
        // the inventory's country, then falls back to the user's.
        if (auction!!.country != null) {
            if (!TextUtils.isEmpty(auction!!.country.countryCode)) {
                carDetailData["country_code"] = auction!!.country.countryCode
            }
        }
        if (!TextUtils.isEmpty(currInventory!!.make)) {
            carDetailData["make"] = currInventory!!.make
        }

        if (!TextUtils.isEmpty(currInventory!!.makeId)) {
            carDetailData["make_id"] = currInventory!!.makeId
        }

        if (!TextUtils.isEmpty(currInventory!!.model)) {
            carDetailData["model"] = currInventory!!.model
        }

        if (!TextUtils.isEmpty(currInventory!!.modelId)) {
            carDetailData["model_id"] = currInventory!!.modelId
        }

        if (!TextUtils.isEmpty(currInventory!!.subModel)) {
            carDetailData["submodel"] = currInventory!!.subModel
        }

        if (!TextUtils.isEmpty(currInventory!!.subModelId)) {
            carDetailData["submodel_id"] = currInventory!!.subModelId
        }

        if (!TextUtils.isEmpty(currInventory!!.manufactureYear)) {
            carDetailData["manufacture_year"] = currInventory!!.manufactureYear
        }

        if (!TextUtils.isEmpty(currInventory!!.transmission)) {
            carDetailData["transmission"] = currInventory!!.transmission
        }

        if (!TextUtils.isEmpty(currInventory!!.carPlate)) {
            carDetailData["car_plate"] = currInventory!!.carPlate
        }

        if (!TextUtils.isEmpty(currInventory!!.carPlate)) {
            carDetailData["car_plate"] = currInventory!!.carPlate
        }

        // The city is stored by its id, which is what idCarView's city value is expected to hold
        // at submit.
        if (currInventory!!.city != null) {
            if (!TextUtils.isEmpty(currInventory!!.city.id)) {
                carDetailData["city"] = currInventory!!.city.id
            }
        }

        if (currInventory!!.additionalData != null) {
            if (!TextUtils.isEmpty(currInventory!!.additionalData.address)) {
                carDetailData["address"] = currInventory!!.additionalData.address
            }
        }

        if (!TextUtils.isEmpty(currInventory!!.fuelType)) {
            carDetailData["fuel_type"] = currInventory!!.fuelType
        }

        if (currInventory!!.additionalData != null) {
            if (!TextUtils.isEmpty(currInventory!!.additionalData.mileage)) {
                carDetailData["mileage"] = currInventory!!.additionalData.mileage
            }
        }

        if (currInventory!!.regData != null) {
            if (!TextUtils.isEmpty(currInventory!!.regData.taxExpirationDate)) {
                carDetailData["tax_expiry_date"] = currInventory!!.regData.taxExpirationDate
            }
        }

        if (currInventory!!.regData != null) {
            // Numeric fields become strings through toString(); for example, a transferCount of 2
            // is stored as "2".
            if (currInventory!!.regData.transferCount != null) {
                carDetailData["no_of_owners"] = currInventory!!.regData.transferCount.toString()
            }
        }

        if (currInventory!!.engineCC != null) {
            carDetailData["engine_capacity"] = currInventory!!.engineCC.toString()
        }

        if (!TextUtils.isEmpty(currInventory!!.chassisNumber)) {
            carDetailData["chassis_no"] = currInventory!!.chassisNumber
        }

        if (!TextUtils.isEmpty(currInventory!!.engineNumber)) {
            carDetailData["engine_no"] = currInventory!!.engineNumber
        }

        if (currInventory!!.additionalData != null) {
            if (!TextUtils.isEmpty(currInventory!!.additionalData.purchasePrice)) {
                carDetailData["purchase_price"] = currInventory!!.additionalData.purchasePrice
            }
        }

        if (currInventory!!.additionalData != null) {
            if (!TextUtils.isEmpty(currInventory!!.additionalData.vehicleCondition)) {
                carDetailData["condition"] = currInventory!!.additionalData.vehicleCondition
            }
        }

        if (currInventory!!.additionalData != null) {
            if (!TextUtils.isEmpty(currInventory!!.additionalData.description)) {
                carDetailData["remarks"] = currInventory!!.additionalData.description
            }
        }

        // Taken from the auction's additionalData, not the inventory's, yet kept in the car detail
        // section.
        if (auction!!.additionalData != null) {
            if (!TextUtils.isEmpty(auction!!.additionalData.privateRemarks)) {
                carDetailData["private_remarks"] = auction!!.additionalData.privateRemarks
            }
        }

        if (!TextUtils.isEmpty(currInventory!!.color)) {
            carDetailData["color"] = currInventory!!.color
        }

        // Each store call replaces its whole section map and loads the view if one is attached.
        storeCarDetailData(carDetailData)

        // auction doc
        val documentDetailData = java.util.HashMap<String, String>()
        // Every document field comes from the inventory's regData, so a null regData leaves this
        // section empty.
        if (currInventory!!.regData != null) {
            if (!TextUtils.isEmpty(currInventory!!.regData.bpkbNo)) {
                documentDetailData["bpkb_no"] = currInventory!!.regData.bpkbNo
            }
        }

        if (currInventory!!.regData != null) {
            if (!TextUtils.isEmpty(currInventory!!.regData.bpkbOwnerName)) {
                documentDetailData["bpkb_owner_name"] = currInventory!!.regData.bpkbOwnerName
            }
        }

        if (currInventory!!.regData != null) {
            if (!TextUtils.isEmpty(currInventory!!.regData.stnkNo)) {
                documentDetailData["stnk_no"] = currInventory!!.regData.stnkNo
            }
        }

        if (currInventory!!.regData != null) {
            if (!TextUtils.isEmpty(currInventory!!.regData.taxInvoiceNo)) {
                documentDetailData["tax_invoice_no"] = currInventory!!.regData.taxInvoiceNo
            }
        }

        if (currInventory!!.regData != null) {
            if (!TextUtils.isEmpty(currInventory!!.regData.ktpNo)) {
                documentDetailData["ktp_no"] = currInventory!!.regData.ktpNo
            }
        }

        storeDocumentDetailData(documentDetailData)

        // seller detail
        val sellerDetailData = java.util.HashMap<String, String>()
        // Every seller field comes from the inventory's additionalData.
        if (currInventory!!.additionalData != null) {
            if (!TextUtils.isEmpty(currInventory!!.additionalData.sellerName)) {
                sellerDetailData["seller_name"] = currInventory!!.additionalData.sellerName
            }
        }

        if (currInventory!!.additionalData != null) {
            if (!TextUtils.isEmpty(currInventory!!.additionalData.sellerIdType)) {
                sellerDetailData["seller_id_type"] = currInventory!!.additionalData.sellerIdType
            }
        }

        if (currInventory!!.additionalData != null) {
            if (!TextUtils.isEmpty(currInventory!!.additionalData.sellerIdNumber)) {
                sellerDetailData["seller_id_no"] = currInventory!!.additionalData.sellerIdNumber
            }
        }

        if (currInventory!!.additionalData != null) {
            if (!TextUtils.isEmpty(currInventory!!.additionalData.sellerPhone)) {
                sellerDetailData["seller_phone"] = currInventory!!.additionalData.sellerPhone
            }
        }

        if (currInventory!!.additionalData != null) {
            if (!TextUtils.isEmpty(currInventory!!.additionalData.sellerType)) {
                sellerDetailData["seller_type"] = currInventory!!.additionalData.sellerType
            }
        }

        storeSellerDetailData(sellerDetailData)

        // auction detail
        val auctionDetailData = java.util.HashMap<String, String>()
        // Auction-level values. These are later read either from idAuctionView (prices) or from
        // this map (title, schedule, type).
        if (auction!!.startPrice != null) {
            auctionDetailData["start_price"] = auction!!.startPrice.toString()
        }

        // The only key that is always written: allow_purchase_now is "1" or "0", never absent.
        if (auction!!.allowPurchaseNow) {
            auctionDetailData["allow_purchase_now"] = "1"
        } else {
            auctionDetailData["allow_purchase_now"] = "0"
        }

        if (auction!!.purchasePrice != null) {
            auctionDetailData["purchase_price"] = auction!!.purchasePrice.toString()
        }

        if (auction!!.purchasePrice != null) {
            auctionDetailData["purchase_price"] = auction!!.purchasePrice.toString()
        }

        if (!TextUtils.isEmpty(auction!!.title)) {
            auctionDetailData["title"] = auction!!.title
        }

        if (auction!!.additionalData != null) {
            if (!TextUtils.isEmpty(auction!!.additionalData.estDeliveryDates)) {
                auctionDetailData["est_delivery"] = auction!!.additionalData.estDeliveryDates
            }
        }

        if (!TextUtils.isEmpty(auction!!.auctionType)) {
            auctionDetailData["auction_type"] = auction!!.auctionType
        }

        if (auction!!.additionalData != null) {
            // The agent id value is stored under the name key for both agent entries.
            if (!TextUtils.isEmpty(auction!!.additionalData.uploadingAgentId)) {
                auctionDetailData["uploading_agent_name"] = auction!!.additionalData.uploadingAgentId
            }
        }

        if (auction!!.additionalData != null) {
            if (!TextUtils.isEmpty(auction!!.additionalData.sellingAgentId)) {
                auctionDetailData["selling_agent_name"] = auction!!.additionalData.sellingAgentId
            }
        }

        // timeStart is copied as the stored string, with no date parsing.
        if (!TextUtils.isEmpty(auction!!.timeStart)) {
            auctionDetailData["date_time_start"] = auction!!.timeStart
        }

        if (auction!!.auctionTimeLimit != null) {
            auctionDetailData["auction_duration"] = auction!!.auctionTimeLimit.toString()
        }

        storeAuctionDetailData(auctionDetailData)
    }

    /**
     * All four store methods replace the section map wholesale rather than merging, so keys
     * missing from data are dropped. For the auction section, this also removes a cached title,
     * which the title getter then rebuilds from the car view.
     */
    fun storeCarDetailData(data: HashMap<String, String>) {
        idMap["id_car_detail_view"] = data
        if (idCarView != null) idCarView!!.loadData(data)
    }

    fun storeSellerDetailData(data: HashMap<String, String>) {
        idMap["seller_detail_view"] = data
        if (idSellerView != null) idSellerView!!.loadData(data)
    }

    fun storeDocumentDetailData(data: HashMap<String, String>) {
        idMap["id_document_view"] = data
        if (idDocView != null) idDocView!!.loadData(data)
    }

    fun storeAuctionDetailData(data: HashMap<String, String>) {
        idMap["auction_detail_view"] = data
        if (idAuctionView != null) idAuctionView!!.loadData(data)
    }

    /**
     * Logs the screen event before validation, so it is recorded even when the submit is rejected.
     */
    fun onSubmitClicked() {
        AnalyticsHelper.getInstance().screen("auction_create")
        handleIndoUpload()
    }

    // Builds "make model submodel" from the car view unless a title was already stored
    private val title: String?
        get() {
            // Returns a stored title when the auction section has one; otherwise it joins make,
            // model and submodel from idCarView. For example, make "A", model "B", submodel "C"
            // gives "A B C". With an empty submodel it gives "A B " with a trailing space, and if
            // all three are empty it gives "".
            return if (!idMap["auction_detail_view"]!!.containsKey("title")) {
                val title = StringBuilder()
                if (!TextUtils.isEmpty(idCarView!!.getData("make"))) title.append(
                    idCarView!!.getData(
                        "make"
                    )
                ).append(" ")
                if (!TextUtils.isEmpty(idCarView!!.getData("model"))) title.append(
                    idCarView!!.getData(
                        "model"
                    )
                ).append(" ")
                if (!TextUtils.isEmpty(idCarView!!.getData("submodel"))) title.append(
                    idCarView!!.getData(
                        "submodel"
                    )
                )
                // Caching the built title means later reads return it unchanged, even after the
                // car view's values change, until the auction section is replaced.
                idMap["auction_detail_view"]?.put("title", title.toString())
                title.toString()
            } else {
                idMap["auction_detail_view"]!!["title"]
            }
        }

    /**
     * Submits only when idCarView is complete and valid and idAuctionView is complete and valid.
     * The document and seller sections are sent as they are, without checks.
     */
    private fun handleIndoUpload() {
        if (idCarView!!.isAllFieldsFilled() && idCarView!!.isValidate() &&
            idAuctionView!!.isAllFilled() && idAuctionView!!.isValidate()
        ) {
            // The logged-in user's contact is required (!!). Its country code is the default for
            // both calls.
            val userContact = UserHelper.getUserContact()
            var countryCode = userContact!!.countryCode
            // Ensures the title key exists before the arguments are read; it has no effect when a
            // title is already cached.
            idMap["auction_detail_view"]?.put("title", title!!)
            // The update path needs both a loaded auction and a non-empty auctionId; anything else
            // creates a new auction.
            if (auction != null && !TextUtils.isEmpty(auction!!.auctionId)) {
                // Any exception from the chain (null inventory, country or code) is swallowed, and
                // the user's country code is kept.
                try {
                    countryCode =
                        auction!!.getInventory().country.countryCode!!
                } catch (ignored: Exception) {
                }
                // Car ids, plate, city, address and the auction prices are read live from the
                // views. Everything else comes from idMap, which holds only what the store methods
                // and the title getter last wrote.
                presenter!!.updateIndoAuction(
                    auction!!.auctionId,
                    idCarView!!.getData("make_id"),
                    idCarView!!.getData("model_id"),
                    idCarView!!.getData("submodel_id"),
                    idCarView!!.getData("manufacture_year"),
                    idCarView!!.getData("transmission"),
                    idCarView!!.getData("car_plate"),
                    idCarView!!.getData("city"),
                    idCarView!!.getData("address"),
                    idMap["id_car_detail_view"]?.get("fuel_type"),
                    idMap["id_car_detail_view"]?.get("mileage"),
                    idMap["id_car_detail_view"]?.get("tax_expiry_date"),
                    idMap["id_car_detail_view"]?.get("no_of_owners"),
                    idMap["id_car_detail_view"]?.get("engine_capacity"),
                    idMap["id_car_detail_view"]?.get("chassis_no"),
                    idMap["id_car_detail_view"]?.get("engine_no"),
                    idMap["id_car_detail_view"]?.get("condition"),
                    idMap["id_car_detail_view"]?.get("remarks"),
                    idMap["id_car_detail_view"]?.get("color"),
                    idMap["id_document_view"]?.get("bpkb_no"),
                    idMap["id_document_view"]?.get("bpkb_owner_name"),
                    idMap["id_document_view"]?.get("stnk_no"),
                    idMap["id_document_view"]?.get("tax_invoice_no"),
                    idMap["id_document_view"]?.get("ktp_no"),
                    idMap["seller_detail_view"]?.get("seller_name"),
                    idMap["seller_detail_view"]?.get("seller_id_type"),
                    idMap["seller_detail_view"]?.get("seller_id_no"),
                    idMap["seller_detail_view"]?.get("seller_type"),
                    idAuctionView!!.getData("start_price"),
                    idAuctionView!!.getData("allow_purchase_now"),
                    idAuctionView!!.getData("purchase_price"),
                    idMap["auction_detail_view"]?.get("title"),
                    idMap["auction_detail_view"]?.get("est_delivery"),
                    idMap["auction_detail_view"]?.get("auction_type"),
                    idMap["auction_detail_view"]?.get("date_time_start"),
                    idMap["auction_detail_view"]?.get("auction_duration"),
                    countryCode
                )
            } else {
                // The create path's argument list matches the update call, minus the auction id
                // and plus the seller_phone value.
                presenter!!.uploadIndoAuction(
                    idCarView!!.getData("make_id"),
                    idCarView!!.getData("model_id"),
                    idCarView!!.getData("submodel_id"),
                    idCarView!!.getData("manufacture_year"),
                    idCarView!!.getData("transmission"),
                    idCarView!!.getData("car_plate"),
                    idCarView!!.getData("city"),
                    idCarView!!.getData("address"),
                    idMap["id_car_detail_view"]?.get("fuel_type"),
                    idMap["id_car_detail_view"]?.get("mileage"),
                    idMap["id_car_detail_view"]?.get("tax_expiry_date"),
                    idMap["id_car_detail_view"]?.get("no_of_owners"),
                    idMap["id_car_detail_view"]?.get("engine_capacity"),
                    idMap["id_car_detail_view"]?.get("chassis_no"),
                    idMap["id_car_detail_view"]?.get("engine_no"),
                    idMap["id_car_detail_view"]?.get("condition"),
                    idMap["id_car_detail_view"]?.get("remarks"),
                    idMap["id_car_detail_view"]?.get("color"),
                    idMap["id_document_view"]?.get("bpkb_no"),
                    idMap["id_document_view"]?.get("bpkb_owner_name"),
                    idMap["id_document_view"]?.get("stnk_no"),
                    idMap["id_document_view"]?.get("tax_invoice_no"),
                    idMap["id_document_view"]?.get("ktp_no"),
                    idMap["seller_detail_view"]?.get("seller_name"),
                    idMap["seller_detail_view"]?.get("seller_id_type"),
                    idMap["seller_detail_view"]?.get("seller_id_no"),
                    idMap["seller_detail_view"]?.get("seller_phone"),
                    idMap["seller_detail_view"]?.get("seller_type"),
                    idAuctionView!!.getData("start_price"),
                    idAuctionView!!.getData("allow_purchase_now"),
                    idAuctionView!!.getData("purchase_price"),
                    idMap["auction_detail_view"]?.get("title"),
                    idMap["auction_detail_view"]?.get("est_delivery"),
                    idMap["auction_detail_view"]?.get("auction_type"),
                    idMap["auction_detail_view"]?.get("date_time_start"),
                    idMap["auction_detail_view"]?.get("auction_duration"),
                    countryCode
                )
            }
        } else {
            // Failure feedback checks the auction view first and the car view last. When both
            // fail, two toasts appear and the final scroll targets the car view.
            if (!idAuctionView!!.isAllFilled()) {
                Toast.makeText(
                    context,
                    R.string.error_message_missing_fields,
                    Toast.LENGTH_LONG
                ).show()
                idAuctionView!!.showMissingInformation()
            }
            // Scrolls for either auction failure, but the toast and the missing-field highlight
            // above are shown only for incomplete fields.
            if (!idAuctionView!!.isValidate() || !idAuctionView!!.isAllFilled()) {
                scrollView!!.smoothScrollTo(0, idAuctionView!!.top)
            }
            // Only completeness is checked here, so a car view that is filled but fails isValidate
            // gets no toast or scroll.
            if (!idCarView!!.isAllFieldsFilled()) {
                Toast.makeText(
                    context,
                    R.string.error_message_missing_fields,
                    Toast.LENGTH_LONG
                ).show()
                idCarView!!.showMissingFields()
                scrollView!!.smoothScrollTo(0, idCarView!!.top)
            }
        }
    }

    /**
     * The builder's show() already displays the dialog on first use; the extra show() redisplays
     * the reused dialog on later calls. It is not cancelable, so only dismissLoading closes it.
     * The fragment must be attached (context!!).
     */
    override fun showLoading() {
        if (progressDialog == null) {
            progressDialog =
                MaterialDialog.Builder(this.context!!).customView(R.layout.dialog_loading, true)
                    .cancelable(false).show()
        }
        progressDialog!!.show()
    }

    override fun dismissLoading() {
        // Requires showLoading to have run first, because progressDialog is created only there.
        progressDialog!!.dismiss()
    }

    /**
     * Only an exactly empty message is replaced by the generic upload error text. Any other value,
     * null included, goes to the else branch as it is.
     */
    override fun showErrorMessage(errorMessage: String?) {
        if (errorMessage == "") {
            Toast.makeText(
                context,
                requireContext().getString(R.string.error_unable_upload),
                Toast.LENGTH_LONG
            ).show()
        } else {
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Interface callbacks that this screen does not use.
     */
    override fun showLTAResult(data: Inventory?, rawResult: String?) {}

    /**
     * A null auction throws at auctionId before any broadcast. Otherwise the auction is kept,
     * tracked, and announced locally by two broadcasts. The first uses the action and extra key
     * "upload_data_success" with the auction id. The second has the action "6457" and no extras.
     * The fragment must still be attached for requireContext.
     */
    override fun infoUploadDataSuccess(auction: Auction?) {
        this.auction = auction
        // tracking
        trackCreateAuctionSuccessfully(auction!!.auctionId)

        val intent = Intent("upload_data_success")
        intent.putExtra("upload_data_success", auction.auctionId)
        LocalBroadcastManager.getInstance(
            requireContext()
        ).sendBroadcast(intent)
        LocalBroadcastManager.getInstance(
            requireContext()
        ).sendBroadcast(Intent("6457"))
    }

    /**
     * The captcha, dealer-list and empty-state callbacks are left empty for this screen.
     */
    override fun showCaptchaDialog(data: CaptchaImage.CaptchaImageData?) {}

    override fun showDealerInformation(carDataList: List<CarData?>?) {}

    override fun showEmptyState() {}

    /**
     * Each request constant exists as a string and as an int with the same digits, for example
     * "6287" and 6287, so both must change together.
     */
    companion object {
        const val REQUEST_UPDATE_ID_CAR_DETAIL = "6287"
        const val REQUEST_UPDATE_ID_DOCUMENT_DETAIL = "6289"
        const val REQUEST_UPDATE_ID_SELLER_DETAIL = "6290"
        const val REQUEST_UPDATE_ID_AUCTION_DETAIL = "6288"
        const val REQUEST_UPDATE_ID_CAR_DETAIL_CODE = 6287
        const val REQUEST_UPDATE_ID_DOCUMENT_DETAIL_CODE = 6289
        const val REQUEST_UPDATE_ID_SELLER_DETAIL_CODE = 6290
        const val REQUEST_UPDATE_ID_AUCTION_DETAIL_CODE = 6288

        /**
         * A static shared by all instances. init sets it to "" whenever an auction is loaded for
         * editing.
         */
        @JvmField
        var defaultFillValue: String? = null
    }
}
