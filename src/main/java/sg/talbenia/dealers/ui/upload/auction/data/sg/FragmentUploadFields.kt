/*
 * Drives a car auction form made of four child views (LTA lookup, auction terms, additional
 * details, car details) and the presenter that fetches captchas, looks up registration data and
 * uploads or updates auctions. init must run first: it registers a local broadcast receiver for
 * captcha requests, creates the presenter and, when auctionString holds JSON, parses the auction
 * and fills every view. A captcha request checks the LTA fields, has the presenter fetch an image
 * and sends the typed answer with the LTA fields. A result replaces the current inventory and the
 * encrypted blob. On submit all views are validated, then the presenter either updates the
 * existing auction or uploads a new one, using view values, inventory registration data and that
 * blob.
 */
package sg.talbenia.dealers.ui.upload.auction.data.sg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.afollestad.materialdialogs.MaterialDialog
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.CaptchaImage
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.models.objects.Inventory
import sg.talbenia.dealers.ui.upload.auction.data.BaseUploadAuctionFragment
import sg.talbenia.dealers.ui.upload.auction.data.IUploadFieldView
import sg.talbenia.dealers.ui.upload.auction.data.UploadFieldPresenter
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.FormatUtil

open class FragmentUploadFields : BaseUploadAuctionFragment(), IUploadFieldView {
    /**
     * Created in init; every later use goes through !!, so calling submit or captcha methods
     * before init throws.
     */
    private var presenter: UploadFieldPresenter? = null
    @JvmField
    var auctionString: String? = null
    /**
     * Parsed auction; replaced by the server's auction after a successful upload, so a later
     * submit takes the update branch when that auction has a non-empty auctionId.
     */
    private var auction: Auction? = null
    /**
     * Encrypted data from the latest LTA result, sent unchanged with every upload or update; stays
     * null until a result arrives.
     */
    private var originalLtaBlob: String? = null
    private var captchaDialog: MaterialDialog? = null
    private var progressDialog: MaterialDialog? = null
    /**
     * Inventory whose make, model and registration data are sent on submit; set from the parsed
     * auction or from an LTA result, and submit is refused while it is null.
     */
    private var currInventory: Inventory? = null
    @JvmField
    var scrollView: NestedScrollView? = null
    @JvmField
    var ltaView: UploadLTAView? = null
    @JvmField
    var auctionView: UploadAuctionView? = null
    @JvmField
    var additionalView: UploadAdditionalView? = null
    @JvmField
    var carView: UploadCarView? = null

    @JvmField
    var btnSubmit: TextView? = null

    /**
     * Registers the receiver that onDestroy unregisters, so the two must stay paired.
     */
    fun init() {
        // Receive request get captcha
        val updateInventoryFilter = IntentFilter()
        updateInventoryFilter.addAction(REQUEST_CAPTCHA)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, updateInventoryFilter)

        presenter = UploadFieldPresenter(this)

        if (!TextUtils.isEmpty(auctionString)) {
            // defaultFillValue lives in the companion, so this assignment is seen by every
            // instance, not just this fragment.
            defaultFillValue = ""
            auction = JsonHelper.parse(auctionString, Auction::class.java)
            currInventory = auction?.inventory
            btnSubmit!!.setText(R.string.update_button)
            loadData()
        }
    }

    /**
     * Called only from init, right after parsing; the ltaView fill and the auctionView fill are
     * separated by updateData so the inventory is current before the auction fields load.
     */
    private fun loadData() {
        auction?.let {
            ltaView!!.loadData(it)
        }

        updateData(auction!!.inventory)
        auctionView!!.loadData(auction)
    }

    /**
     * Also called for each LTA result: it replaces the current inventory, reloads car and
     * additional views and seeds the start price from the total rebate amount when both regData
     * and the amount are present.
     */
    fun updateData(inventory: Inventory) {
        currInventory = inventory
        carView!!.loadData(inventory)
        additionalView!!.loadData(inventory)

        if (inventory.regData != null) {
            val totalRebateAmount = inventory.regData.totalRebateAmount
            if (totalRebateAmount != null) {
                auctionView!!.setStartPrice(totalRebateAmount.toString())
            }
        }

        // The title is filled from make, model and sub-model only while empty, so a title the user
        // typed, or one loaded from the auction, survives later LTA lookups.
        if (TextUtils.isEmpty(auctionView!!.getData("title")))
            auctionView!!.setTitle(FormatUtil.carMakeModelFormat(inventory.make, inventory.model, inventory.subModel))
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only REQUEST_CAPTCHA is added to the filter, so any other action falls through the
            // when and is ignored.
            when (intent.action) {
                REQUEST_CAPTCHA -> {
                    getCaptcha()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters with the same LocalBroadcastManager instance used in init.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    private fun getCaptcha() {
        // ltaView can still be null when a broadcast arrives, so it is looked up from the
        // fragment's own view before validation.
        if (ltaView == null) {
            ltaView = requireView().findViewById(R.id.lta_view)
        }

        // Stops before any network call and marks the LTA fields when any is missing or the
        // isOwnerIdFourCharacters check fails.
        if (!ltaView!!.isAllFieldsFilled() || !ltaView!!.isOwnerIdFourCharacters()) {
            ltaView!!.showMissingFieldsAndErrors()
            return
        }

        val carPlate = ltaView!!.getData("car_plate")

        presenter!!.getCaptchaBitmap(carPlate)
    }

    override fun showCaptchaDialog(captcha: CaptchaImage.CaptchaImageData?) {
        // A new dialog is built on every call and stored in captchaDialog, replacing the previous
        // reference.
        captchaDialog = MaterialDialog.Builder(requireContext())
            .customView(R.layout.dialog_captcha, true)
            .cancelable(true)
            .build()

        val imageView = captchaDialog?.findViewById(R.id.captcha_image) as ImageView
        val captchaImg = captcha?.captchaImg

        // The bitmap is decoded by ImageUtil from the captcha's captchaImg; a null captcha or null
        // image gives no bitmap.
        val bitmap = if (captcha == null || captchaImg == null) null else {
            ImageUtil.getBitmapImage(captchaImg)
        }

        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        } else {
            captchaDialog?.dismiss()
        }

        val inputCaptcha = captchaDialog?.findViewById(R.id.edit_captcha) as TextFields
        val btnSubmit = captchaDialog?.findViewById(R.id.btn_submit_captcha) as TextView
        // The sessionId of this captcha is sent with the answer, tying the answer to the image
        // shown; an empty answer keeps the dialog open and marks the field instead.
        btnSubmit.setOnClickListener {
            if (!TextUtils.isEmpty(inputCaptcha.text)) {
                presenter!!.getLTAResult(
                    ltaView!!.getData("car_plate")
                    , ltaView!!.getData("owner_id_type")
                    , ltaView!!.getData("owner_id")
                    , ltaView!!.getData("country")
                    , captcha?.sessionId
                    , inputCaptcha.text
                )
                captchaDialog?.dismiss()

            } else {
                showMissingCaptcha(inputCaptcha)
            }
        }

        captchaDialog?.show()
    }

    override fun showLTAResult(inventory: Inventory?, encryptedData: String?) {
        // Overwritten on every result, even when inventory is null, so the blob sent on submit
        // always comes from the latest result.
        originalLtaBlob = encryptedData
        if (inventory != null) {
            updateData(inventory)
        }
    }

    override fun showDealerInformation(cars: List<CarData?>?) {
        // Do nothing
    }

    override fun showEmptyState() {
        // Do nothing
    }

    fun onSubmitClicked() {
        AnalyticsHelper.instance.screen("auction_create")
        handleSgUpload()
    }

    private fun handleSgUpload() {
        // All eight view checks plus a non-null inventory must pass; the order matters only for
        // short-circuiting, as the else branch re-runs the checks to decide where to scroll.
        if (ltaView!!.isAllFieldsFilled() && ltaView!!.isOwnerIdFourCharacters() && auctionView!!.isAllFieldsFilled() && auctionView!!.isValidate()
            && additionalView!!.isAllFilled() && additionalView!!.validateData() && carView!!.isAllFilled() && carView!!.isValidate()
            && currInventory != null
        ) {

            // Update is chosen only for an auction with a non-empty id; a parsed auction without
            // an id is uploaded as new.
            if (auction != null && !TextUtils.isEmpty(auction!!.auctionId)) {
                // The inventory's own country wins; the logged-in user's contact country code is
                // the fallback and must not be null.
                val countryCode: String? = if (auction!!.inventory.country != null)
                    auction!!.inventory.country.countryCode
                else
                    UserHelper.getUserContact()!!.countryCode

                presenter!!.updateAuction(
                    auction!!.auctionId
                    , ltaView!!.getData("car_plate")
                    , ltaView!!.getData("owner_id_type")
                    , ltaView!!.getData("owner_id")
                    , ltaView!!.getData("country")
                    , auctionView!!.getData("title")
                    , additionalView!!.getData("mileage")
                    , auctionView!!.getData("condition")
                    , auctionView!!.getData("agent_car")
                    , auctionView!!.getData("start_price")
                    , auctionView!!.getData("reserved_price")
                    , auctionView!!.getData("allow_purchase_now")
                    , auctionView!!.getData("purchase_price")
                    , auctionView!!.getData("date_time_start")
                    , auctionView!!.getData("auction_duration")
                    , auctionView!!.getData("auction_type")
                    , auctionView!!.getData("est_delivery_date")
                    , auctionView!!.getData("remarks")
                    , additionalView!!.getData("transmission")
                    , additionalView!!.getData("fuel_type")
                    , additionalView!!.getData("engine_cc")
                    , currInventory!!.regData.oriRegDate
                    , currInventory!!.regData.firstRegDate
                    , currInventory!!.regData.transferCount.toString()
                    , if (currInventory!!.getFlags("is_opc_car")) "1" else "0"
                    , currInventory!!.regData.qp.toString()
                    , currInventory!!.regData.coeExpiryDate
                    , currInventory!!.regData.omv.toString()
                    , currInventory!!.regData.arf.toString()
                    , currInventory!!.regData.totalRebateAmount.toString()
                    , currInventory!!.manufactureYear
                    , currInventory!!.engineNumber
                    , currInventory!!.chassisNumber
                    , currInventory!!.color
                    , currInventory!!.make
                    , currInventory!!.model
                    , currInventory!!.subModel
                    , originalLtaBlob
                    , countryCode)
            } else {
                // New uploads always take the country code from the user contact, never from the
                // inventory.
                val userContact = UserHelper.getUserContact()
                presenter!!.uploadData(
                    ltaView!!.getData("car_plate")
                    , ltaView!!.getData("owner_id_type")
                    , ltaView!!.getData("owner_id")
                    , ltaView!!.getData("country")
                    , auctionView!!.getData("title")
                    , additionalView!!.getData("mileage")
                    , auctionView!!.getData("condition")
                    , auctionView!!.getData("agent_car")
                    , auctionView!!.getData("start_price")
                    , auctionView!!.getData("reserved_price")
                    , auctionView!!.getData("allow_purchase_now")
                    , auctionView!!.getData("purchase_price")
                    , auctionView!!.getData("date_time_start")
                    , auctionView!!.getData("auction_duration")
                    , auctionView!!.getData("auction_type")
                    , auctionView!!.getData("est_delivery_date")
                    , auctionView!!.getData("remarks")
                    , additionalView!!.getData("transmission")
                    , additionalView!!.getData("fuel_type")
                    , additionalView!!.getData("engine_cc")
                    , currInventory!!.regData.oriRegDate
                    , currInventory!!.regData.firstRegDate
                    , currInventory!!.regData.transferCount.toString()
                    , if (currInventory!!.getFlags("is_opc_car")) "1" else "0"
                    , currInventory!!.regData.qp.toString()
                    , currInventory!!.regData.coeExpiryDate
                    , currInventory!!.regData.omv.toString()
                    , currInventory!!.regData.arf.toString()
                    , currInventory!!.regData.totalRebateAmount.toString()
                    , currInventory!!.manufactureYear
                    , currInventory!!.engineNumber
                    , currInventory!!.chassisNumber
                    , currInventory!!.color
                    , currInventory!!.make
                    , currInventory!!.model
                    , currInventory!!.subModel
                    , originalLtaBlob
                    , userContact!!.countryCode)
            }

        } else {
            // The inventory toast comes first, followed by the general missing-fields toast, and
            // all three views mark their own missing fields regardless of which check failed.
            if (currInventory == null) {
                showMissingInventoryData()
            }

            Toast.makeText(context, R.string.error_message_missing_fields, Toast.LENGTH_LONG).show()
            // Show missing text
            auctionView!!.showMissingFields()
            additionalView!!.showMissingInformation()
            ltaView!!.showMissingFieldsAndErrors()
            // Scroll to first missing text field
            if (!auctionView!!.isAllFieldsFilled() || !auctionView!!.isValidate())
                // Scroll priority is auction terms, then additional details, then car details
                // (only when inventory is null), then LTA; if only carView's own checks fail, no
                // branch scrolls.
                scrollView!!.smoothScrollTo(0, auctionView!!.top)
            else if (!additionalView!!.isAllFilled() || !additionalView!!.validateData()) {
                scrollView!!.smoothScrollTo(0, additionalView!!.top)
            } else if (currInventory == null) {
                scrollView!!.smoothScrollTo(0, carView!!.top)
            } else if (!ltaView!!.isAllFieldsFilled() || !ltaView!!.isOwnerIdFourCharacters()) {
                scrollView!!.smoothScrollTo(0, ltaView!!.top)
            }
        }
    }

    override fun showLoading() {
        // One loading dialog is built once and reused; it cannot be cancelled, so dismissLoading
        // is the only way to close it.
        if (progressDialog == null) {
            progressDialog = MaterialDialog.Builder(requireContext())
                .customView(R.layout.dialog_loading, true)
                .cancelable(false)
                .show()
        }
        progressDialog!!.show()
    }

    override fun dismissLoading() {
        // Relies on showLoading having run first; otherwise progressDialog is null and this
        // throws.
        progressDialog!!.dismiss()
    }

    private fun showMissingInventoryData() {
        Toast.makeText(
            context,
            requireContext().getString(R.string.error_message_missing_inventory),
            Toast.LENGTH_LONG
        ).show()
    }

    fun showMissingCaptcha(inputCaptcha: TextFields?) {
        // Mark the captcha field as required
        inputCaptcha?.text = requireContext().getString(R.string.required)

        Toast.makeText(
            context,
            requireContext().getString(R.string.error_message_missing_fields),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showErrorMessage(errorMessage: String?) {
        // The presenter's error codes map to string resources; any other value, including free
        // server text, is shown as given.
        when (errorMessage) {
            "" -> Toast.makeText(
                context,
                requireContext().getString(R.string.error_unable_upload),
                Toast.LENGTH_LONG
            ).show()
            "submit_captcha" -> Toast.makeText(
                context,
                requireContext().getString(R.string.error_unable_submit_captcha),
                Toast.LENGTH_LONG
            ).show()
            "get_captcha" -> {
                // get_captcha reuses the submit-captcha error resource.
                Toast.makeText(
                    context, requireContext().getString(R.string.error_unable_submit_captcha), Toast.LENGTH_LONG
                ).show()

                Toast.makeText(
                    context, requireContext().getString(R.string.error_unable_submit_captcha), Toast.LENGTH_LONG
                ).show()
            }
            else -> {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun infoUploadDataSuccess(auction: Auction?) {
        // Keeping the returned auction switches later submits to the update branch, matching the
        // relabelled button.
        this.auction = auction

        trackCreateAuctionSuccessfully(auction?.auctionId)
        btnSubmit!!.setText(R.string.update_button)
        // broadcast auction data
        val broadcastDataIntent = Intent("upload_data_success")
        // The new auction id is broadcast under the action and extra key both named
        // upload_data_success, followed by a second broadcast with no extras.
        broadcastDataIntent.putExtra("upload_data_success", auction?.auctionId)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(broadcastDataIntent)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("6457"))
    }


    companion object {
        /**
         * The only action the broadcast receiver registers for; sending it triggers getCaptcha.
         */
        const val REQUEST_CAPTCHA = "request_captcha"
        const val REQUEST_UPDATE_INVENTORY = "request_update_inventory"
        const val REQUEST_UPDATE_INVENTORY_CODE = 6586
        @JvmField
        var defaultFillValue: String? = null
    }
}
