/*
 * Drives the car-details step of a lead form: a make, model and sub-model cascade, year and price
 * fields, and two photo pickers, with the entered values pushed into a LeadsPresenter. init must
 * run once the view exists. It wires the adapters, listeners and presenter, and it creates the
 * presenter only after the adapters so that presenter callbacks such as onCarMakesChanged have
 * lists to fill. Picking a make or model clears the dependent selections. The presenter later
 * re-enables those fields through onCarModelsChanged and onCarSubModelsChanged. Whenever a model
 * and a year are both known, a price-history lookup runs, and its result toggles the range or
 * error labels. submit validates the fields in a fixed order, copies them into the presenter and
 * then hands control to carDetailInterface.
 */
package sg.talbenia.dealers.ui.leads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.esafirm.imagepicker.features.ImagePicker

import java.util.ArrayList
import java.util.HashMap

import sg.talbenia.base.extensions.hideKeyboard
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.AutoCompleteCarSuggestion
import sg.talbenia.dealers.custom.SelectionFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.network.v2.leads.PostCodeData
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface
import sg.talbenia.dealers.ui.upload.image.v2.ImageUploadView

/**
 * Acts as the presenter's view through LeadsContract.View, and as a SimpleFragmentInterface page
 * whose host can fetch the fragment and title and call onPageSelected, onShow and onRefresh.
 */
open class FragmentLeadsCarDetails : Fragment(), LeadsContract.View, SimpleFragmentInterface {

    companion object {
        /**
         * onActivityResult uses these two codes to tell which photo view the picked images belong
         * to, so the two values must differ.
         */
        const val DOCUMENT_IMAGE_PICKER_CODE = 825
        const val RECON_IMAGE_PICKER_CODE = 1097
    }

    /**
     * Every view reference is nullable and reached through safe calls, so a view that was never
     * assigned is skipped silently rather than throwing.
     */
    @JvmField var spinnerSellerType: AutoCompleteCarSuggestion? = null
    @JvmField var spinnerMake: AutoCompleteCarSuggestion? = null
    @JvmField var spinnerModel: AutoCompleteCarSuggestion? = null
    @JvmField var spinnerSubModel: AutoCompleteCarSuggestion? = null
    @JvmField var editManufacturedYear: TextFields? = null
    @JvmField var spinnerCarPlatInterchange: SelectionFields? = null
    @JvmField var editCarPlate: TextFields? = null
    @JvmField var spinnerTransmission: SelectionFields? = null
    @JvmField var spinnerHaveOutstandingLoan: SelectionFields? = null
    @JvmField var editStartingPrice: TextFields? = null
    @JvmField var editTargetPrice: TextFields? = null
    @JvmField var containerCheck: LinearLayout? = null
    @JvmField var targetPriceLabel: TextView? = null
    @JvmField var targetPriceLabelStart: TextView? = null
    @JvmField var targetPriceLabelEnd: TextView? = null
    @JvmField var editOwnersName: TextFields? = null
    @JvmField var editOwnersContact: TextFields? = null
    @JvmField var documentPhotoView: ImageUploadView? = null
    @JvmField var reconPhotoView: ImageUploadView? = null
    /**
     * Receives error messages from showError and the signal to advance once submit passes
     * validation.
     */
    var carDetailInterface: CarDetailInterface? = null
    @JvmField var errorLabel: TextView? = null
    var isFromBack = false
    /**
     * When true, showCarDetails fills the form from the loaded data; otherwise it only syncs the
     * presenter and sets the default selections.
     */
    var fromResubmitDetail = false
    @JvmField var rangePriceHistory: View? = null

    // Strings
    var modelValue : String? = null
    /**
     * Together with modelValue, this caches the current selection for loadHistoryPrice. With no
     * model chosen, modelValue.toString() sends the text "null".
     */
    var submodel: String? = ""

    var isFirstTime = true


    /**
     * Created in init and refilled from presenter callbacks, so the dropdowns show whatever list
     * the presenter last delivered.
     */
    private var makeAdapter: SimpleDropdownAdapter<CarDetailsData.Brand>? = null
    private var modelAdapter: SimpleDropdownAdapter<CarDetailsData.Model>? = null
    private var subModelAdapter: SimpleDropdownAdapter<CarDetailsData.SubModel>? = null

    interface CarDetailInterface {
        fun onError(msg: String?)
        fun onNextPressed()
    }

    var leadsPresenter: LeadsPresenter? = null

    @SuppressLint("SetTextI18n")
    fun init() {
        documentPhotoView?.title?.setText(getString(R.string.field_title_registration_card))
        reconPhotoView?.title?.setText(getString(R.string.field_title_recon_vehicle))
        // Photos are not uploaded by the view itself; the callbacks below only record the images
        // in the presenter.
        documentPhotoView?.shouldUploadFile = false
        reconPhotoView?.shouldUploadFile = false

        documentPhotoView?.setImageUploadViewInterface(object : ImageUploadView.ImageUploadViewInterface {
            override fun onAddPhotoPressed() {
                openImagePicker(DOCUMENT_IMAGE_PICKER_CODE)
            }

            override fun photoUploaded(photo: UploadPhoto) {
                leadsPresenter?.addRegistrationImage(CarDetailsData.Convert.toImage(photo))
            }

            override fun photoDeleted(photo: UploadPhoto) {
                leadsPresenter?.removeRegistrationImage(CarDetailsData.Convert.toImage(photo))
            }
        })

        isFirstTime = false

        reconPhotoView?.setImageUploadViewInterface(object : ImageUploadView.ImageUploadViewInterface {
            override fun onAddPhotoPressed() {
                openImagePicker(RECON_IMAGE_PICKER_CODE)
            }

            override fun photoUploaded(photo: UploadPhoto) {
                leadsPresenter?.addReconImage(CarDetailsData.Convert.toImage(photo))
            }

            override fun photoDeleted(photo: UploadPhoto) {
                leadsPresenter?.removeReconImage(CarDetailsData.Convert.toImage(photo))
            }
        })

        view!!.findViewById<CustomFont>(R.id.btn_submit).text =
            "Next: Booking Appointment"

        makeAdapter = SimpleDropdownAdapter(requireContext())
        modelAdapter = SimpleDropdownAdapter(requireContext())
        subModelAdapter = SimpleDropdownAdapter(requireContext())

        val sellerTypeAdapter =
            SimpleDropdownAdapter<CarDetailsData.SellerType>(requireContext()).apply {
                setItems(CarDetailsData.Convert.getSellerTypeArray())
            }

        spinnerSellerType?.autoCompleteTextView?.setAdapter(sellerTypeAdapter)
        spinnerMake?.autoCompleteTextView?.setAdapter(makeAdapter)
        spinnerModel?.autoCompleteTextView?.setAdapter(modelAdapter)
        spinnerSubModel?.autoCompleteTextView?.setAdapter(subModelAdapter)

        // A threshold of 1 starts filtering the suggestions after one typed character.
        spinnerMake?.autoCompleteTextView?.threshold = 1
        spinnerModel?.autoCompleteTextView?.threshold = 1
        spinnerSubModel?.autoCompleteTextView?.threshold = 1

        // Model and sub-model stay disabled until the presenter delivers their lists through
        // onCarModelsChanged and onCarSubModelsChanged.
        spinnerModel?.autoCompleteTextView?.isEnabled = false
        spinnerSubModel?.autoCompleteTextView?.isEnabled = false

        // Returning true consumes the touch, so the field never gets normal text-editing touch
        // handling and behaves as a dropdown that opens its full list on each touch.
        spinnerSellerType?.autoCompleteTextView?.setOnTouchListener { v, event ->
            spinnerSellerType?.autoCompleteTextView?.showDropDown()
            true
        }

        spinnerMake?.autoCompleteTextView?.setOnTouchListener { v, event ->
            spinnerMake?.autoCompleteTextView?.showDropDown()
            true
        }

        spinnerModel?.autoCompleteTextView?.setOnTouchListener { v, event ->
            spinnerModel?.autoCompleteTextView?.showDropDown()
            true
        }

        spinnerSubModel?.autoCompleteTextView?.setOnTouchListener { v, event ->
            spinnerSubModel?.autoCompleteTextView?.showDropDown()
            true
        }

        spinnerSellerType?.autoCompleteTextView?.setOnItemClickListener { parent, view, position, id ->
            val sellerType = sellerTypeAdapter.getItem(position)
            leadsPresenter?.setSellerType(sellerType!!)
        }

        // The brand is set before the model and sub-model are cleared, so the presenter never
        // keeps a model from the previous make. Both clear helpers also push null into the
        // presenter.
        spinnerMake?.autoCompleteTextView?.setOnItemClickListener { parent, view, position, id ->
            val make = makeAdapter?.getItem(position)
            leadsPresenter?.setBrand(make)
            clearModelSpinner()
            clearSubmodelSpinner()
        }

        // The submodel is reset to an empty string before the history lookup, so a model change
        // prices the car by model and year alone until a sub-model is picked.
        spinnerModel?.autoCompleteTextView?.setOnItemClickListener { parent, view, position, id ->
            val model = modelAdapter?.getItem(position)
            modelValue = model?.value
            submodel = ""
            if (editManufacturedYear?.edit?.text.isNullOrBlank().not()) leadsPresenter?.loadHistoryPrice(modelValue.toString(), submodel.toString(), editManufacturedYear?.text.toString())
            leadsPresenter?.setModel(model)
            clearSubmodelSpinner()
        }

        spinnerSubModel?.autoCompleteTextView?.setOnItemClickListener { parent, view, position, id ->
            val submodelLocal = subModelAdapter?.getItem(position)
            submodel = submodelLocal?.value
            leadsPresenter?.setSubModel(submodelLocal)
            if (editManufacturedYear?.edit?.text.isNullOrBlank().not()) leadsPresenter?.loadHistoryPrice(modelValue.toString(), submodel.toString(), editManufacturedYear?.text.toString())
        }

        val userInfo = UserHelper.getUserContact()
        editTargetPrice?.changeCurrency(userInfo?.countryCode)
        editStartingPrice?.changeCurrency(userInfo?.countryCode)

        // The numeric and price fields get a currency from the user's country code and accept only
        // the digits 0 to 9, so minus signs and decimal points cannot be typed.
        editStartingPrice?.edit?.onlyNumbers()
        editTargetPrice?.edit?.onlyNumbers()

        // The presenter is created here and then asked to reload its data and fetch the makes.
        // Every later presenter call in this class relies on this assignment.
        leadsPresenter = LeadsPresenter(this)
        leadsPresenter?.reloadData()
        leadsPresenter?.loadCarMakes()

        editManufacturedYear?.edit?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A full four-digit year triggers the price history lookup
                if (s?.length!! >= 4)
                    leadsPresenter?.loadHistoryPrice(modelValue.toString(), submodel.toString(), s.toString())
            }

        })

        // Seller type is fixed to AGENT and locked, so its item-click handler cannot be reached
        // through the UI after this point.
        spinnerSellerType?.text = "AGENT"
        spinnerSellerType?.autoCompleteTextView?.isEnabled = false
    }

    /**
     * The input type brings up a numeric keyboard, while the DigitsKeyListener limits accepted
     * characters to the digits 0 to 9.
     */
    private fun EditText.onlyNumbers() {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
        keyListener = DigitsKeyListener.getInstance("0123456789")
    }

    /**
     * Disables the wrapper, empties the text and sets the presenter's model to null, so validation
     * fails until a new model is chosen.
     */
    private fun clearModelSpinner() {
        spinnerModel?.isEnabled = false
        spinnerModel?.autoCompleteTextView?.setText("")
        leadsPresenter?.setModel(null)
    }

    private fun clearSubmodelSpinner() {
        spinnerSubModel?.isEnabled = false
        spinnerSubModel?.autoCompleteTextView?.setText("")
        leadsPresenter?.setSubModel(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled pickers are ignored. Each picked image is converted and added to the photo
        // view that matches the request code, and unknown codes fall through untouched. super is
        // always called.
        if (resultCode == Activity.RESULT_OK) {
            val images = ImagePicker.getImages(data)
            images?.let {
                when (requestCode) {
                    DOCUMENT_IMAGE_PICKER_CODE -> {
                        images.forEach { image ->
                            documentPhotoView?.uploadNewPhoto(
                                CarDetailsData.Convert.toUploadPhoto(
                                    image,
                                    requireContext()
                                )
                            )
                        }
                    }

                    RECON_IMAGE_PICKER_CODE -> {
                        images.forEach { image ->
                            reconPhotoView?.uploadNewPhoto(
                                CarDetailsData.Convert.toUploadPhoto(
                                    image,
                                    requireContext()
                                )
                            )
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun openImagePicker(requestCode: Int) {
    }

    /**
     * Clears old errors and hides the keyboard first. Values are copied into the presenter only
     * when validation passes, and only then is onNextPressed called.
     */
    fun submit() {

        clearErrorIndicators()
        view?.hideKeyboard()

        if (validateFields()) {
            leadsPresenter?.setManufactureYear(editManufacturedYear?.text)
            leadsPresenter?.setTransmission(
                CarDetailsData.Transmission.fromTitle(
                    spinnerTransmission?.getSelectedValue()
                )
            )
            // A selected value of "1" becomes true and any other value false. With no selection
            // the safe calls pass null.
            leadsPresenter?.setCarPlateInterchange(spinnerCarPlatInterchange?.getSelectedValue()?.equals("1"))
            leadsPresenter?.setHaveOutstandingLoan(spinnerHaveOutstandingLoan?.getSelectedValue()?.equals("1"))
            leadsPresenter?.setCarPlate(editCarPlate?.text)
            // Blank prices are left unset. toLong cannot throw here because validateFields has
            // already parsed every non-blank price.
            editStartingPrice?.text?.let {
                if (it.isNotBlank()) {
                    leadsPresenter?.setStartingPrice(it.toLong())
                }
            }
            editTargetPrice?.text?.let {
                if (it.isNotBlank()) {
                    leadsPresenter?.setTargetPrice(it.toLong())
                }
            }
            leadsPresenter?.setOwnersName(editOwnersName?.text)
            leadsPresenter?.setOwnersPhone(editOwnersContact?.text)
            carDetailInterface?.onNextPressed()
        }

    }

    fun clearErrorIndicators() {
        spinnerSellerType?.autoCompleteTextView?.error = null
        spinnerMake?.autoCompleteTextView?.error = null
        spinnerModel?.autoCompleteTextView?.error = null
        spinnerSubModel?.autoCompleteTextView?.error = null
        editManufacturedYear?.error = null
        editCarPlate?.error = null
        editStartingPrice?.error = null
        editTargetPrice?.error = null
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, focusing that field so only
     * one error shows at a time. The brand, model and sub-model checks read presenter state rather
     * than field text, and the !! means leadsPresenter must already exist.
     */
    fun validateFields(): Boolean {
        if (!leadsPresenter?.isBrandValid()!!) {
            spinnerMake?.setErrorAndFocus(getString(R.string.required))
            return false
        }

        if (!leadsPresenter?.isModelValid()!!) {
            spinnerModel?.setErrorAndFocus(getString(R.string.required))
            return false
        }

        if (!leadsPresenter?.isSubModelValid()!!) {
            spinnerSubModel?.setErrorAndFocus(getString(R.string.required))
            return false
        }

        if (editManufacturedYear?.text.isNullOrBlank()) {
            editManufacturedYear?.setErrorAndFocus(getString(R.string.required))
            return false
        }

        if (editCarPlate?.text.isNullOrBlank()) {
            editCarPlate?.setErrorAndFocus(getString(R.string.required))
            return false
        }

        // A price must be a positive multiple of 100. For example, 1500 passes, 1550 gives a
        // remainder of 50 and 0 fails the positive check, and both show the multiple-of-hundred
        // message. A digit string too long for a Long throws and shows the invalid message.
        editStartingPrice?.text?.let { startingPrice ->
            if (startingPrice.isNotBlank()) {
                try {
                    val price = startingPrice.toLong()
                    if (price % 100 != 0L || price <= 0L) {
                        editStartingPrice?.setErrorAndFocus(getString(R.string.price_multiple_of_hundred_error_message))
                        return false
                    }
                } catch (e: Exception) {
                    editStartingPrice?.setErrorAndFocus(getString(R.string.invalid))
                    return false
                }
            }
        }

        editTargetPrice?.text?.let { targetPrice ->
            if (targetPrice.isNotBlank()) {
                try {
                    val price = targetPrice.toLong()
                    if (price % 100 != 0L || price <= 0L) {
                        editTargetPrice?.setErrorAndFocus(getString(R.string.price_multiple_of_hundred_error_message))
                        return false
                    }
                } catch (e: Exception) {
                    editTargetPrice?.setErrorAndFocus(getString(R.string.invalid))
                    return false
                }
            }
        }

        return true
    }

    /**
     * Reloads the presenter data and the make list whenever this page becomes selected.
     */
    override fun onPageSelected() {
        leadsPresenter?.reloadData()
        leadsPresenter?.loadCarMakes()
    }

    override fun showError(msg: String?) {
        carDetailInterface?.onError(msg)
    }

    /**
     * Forwards only the exception's message, which may be null, to the string overload.
     */
    override fun showError(exception: Exception) {
        showError(exception.message)
    }

    override fun showMessage(msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    override fun showCarDetails(carDetails: CarDetailsData) {
        // The brand, model and sub-model are always pushed into the presenter, and the three
        // selections reset to "0", "0" and "automatic" before any resubmit values replace them.
        spinnerSellerType?.text = carDetails.sellerType.name
        leadsPresenter?.setBrand(carDetails.brand)
        leadsPresenter?.setModel(carDetails.model)
        leadsPresenter?.setSubModel(carDetails.subModel)
        spinnerCarPlatInterchange?.setValue("0")
        spinnerHaveOutstandingLoan?.setValue("0")
        spinnerTransmission?.setValue("automatic")

        if (fromResubmitDetail) {
            carDetails.brand?.let {
                spinnerMake?.text = it.toString()
            }

            carDetails.carPlate?.let {
                editCarPlate?.text = it
            }
            leadsPresenter?.setBrand(carDetails.brand)
            leadsPresenter?.setModel(carDetails.model)
            leadsPresenter?.setSubModel(carDetails.subModel)

            if (carDetails.carPlateInterchange == true) {
                spinnerCarPlatInterchange?.setValue("1")
            } else {
                spinnerCarPlatInterchange?.setValue("0")
            }

            if (carDetails.haveOutstandingLoan == true) {
                spinnerHaveOutstandingLoan?.setValue("1")
            } else {
                spinnerHaveOutstandingLoan?.setValue("0")
            }

            spinnerTransmission?.setValue(carDetails.transmission.title)

            if (carDetails.startingPrice > 0L) {
                editStartingPrice?.text = carDetails.startingPrice.toString()
            }

            if (carDetails.targetPrice > 0L) {
                editTargetPrice?.text = carDetails.targetPrice.toString()
            }

            carDetails.ownersName?.let {
                editOwnersName?.text = it
            }

            carDetails.ownersPhone?.let {
                editOwnersContact?.text = it
            }
            documentPhotoView?.setPhotos(carDetails.getRegistrationPhotos(requireContext()))
            if (editManufacturedYear?.edit?.text.isNullOrBlank().not()) leadsPresenter?.loadHistoryPrice(carDetails.modelId.toString(), carDetails.subModelId.toString(), editManufacturedYear?.text.toString())



            // Model and sub-model fields are re-enabled only when a value exists, because init
            // left them disabled.
            carDetails.model?.let {
                spinnerModel?.text = it.toString()
                spinnerModel?.autoCompleteTextView?.isEnabled = true
            }

            carDetails.subModel?.let {
                spinnerSubModel?.text = it.toString()
                spinnerSubModel?.autoCompleteTextView?.isEnabled = true
            }

            editManufacturedYear?.text = carDetails.manufacturedYear

            if (carDetails.getRegistrationPhotos(requireContext()).isEmpty() == false) {
                documentPhotoView?.setPhotos(carDetails.getRegistrationPhotos(requireContext()))
            } else {
                documentPhotoView?.setPhotos(carDetails.getRegistrationPhotos(requireContext()))
            }

            reconPhotoView?.setPhotos(carDetails.getReconPhotos(requireContext()))
        }
    }

    override fun onCarMakesChanged(carMakes: ArrayList<CarDetailsData.Brand>) {
        makeAdapter?.setItems(carMakes)
    }

    /**
     * The old sub-model list belongs to the previous model, so it is cleared whenever new models
     * arrive.
     */
    override fun onCarModelsChanged(
        makeId: String,
        carModels: ArrayList<CarDetailsData.Model>
    ) {
        spinnerModel?.autoCompleteTextView?.isEnabled = true
        modelAdapter?.setItems(carModels)
        subModelAdapter?.clear()
        modelAdapter?.notifyDataSetChanged()
    }

    /**
     * A sub-model list arriving from the presenter is what enables the sub-model field.
     */
    override fun onCarSubModelsChanged(
        modelId: String,
        carSubModels: ArrayList<CarDetailsData.SubModel>
    ) {
        spinnerSubModel?.autoCompleteTextView?.isEnabled = true
        subModelAdapter?.setItems(carSubModels)
    }

    override fun onLocationsChanged(locations: ArrayList<CarDetailsData.Location>) {
    }

    override fun onAreaList(areaList: ArrayList<CarDetailsData.Location>?) {
    }

    override fun onPostCodeList(postCodeList: List<PostCodeData>) {
    }

    override fun onTimeSlotsChanged(
        timeSlots: ArrayList<CarDetailsData.TimeSlot>,
        selected: CarDetailsData.TimeSlot?
    ) {
    }

    override fun onTimeSlotRangeChanged(
        timeSlots: HashMap<String, CarDetailsData.DaySlot>,
        selected: CarDetailsData.TimeSlot?
    ) {
    }

    override fun onSubmitAppointmentFail(msg: String?) {
    }

    override fun onSubmitAppointmentSuccess() {
    }

    override fun onQueryUpdate(popularCategory: String) {
    }

    override fun onDateItemsChanged(
        dateItems: ArrayList<CarDetailsData.DateItem>,
        selected: CarDetailsData.DateItem?
    ) {
    }

    /**
     * Shows the range panel and swaps the min–max container for the error label.
     * getHistoryPriceMinMax does the reverse, so only one of the two is visible at a time.
     */
    override fun getHistoryPriceError() {
        rangePriceHistory?.visibility = View.VISIBLE
        containerCheck?.visibility = View.GONE
        errorLabel?.visibility = View.VISIBLE
        errorLabel?.text = "No recent price available for this car.\nPlease contact your business manager for the quotation."
    }

    /**
     * The values are shown as they arrive with a prefix, so a min of "30000" and a max of "35000"
     * display as RM30000 and RM35000.
     */
    override fun getHistoryPriceMinMax(min: String, max: String) {
        rangePriceHistory?.visibility = View.VISIBLE
        errorLabel?.visibility = View.GONE
        containerCheck?.visibility = View.VISIBLE
        targetPriceLabelStart?.text = "RM" + min
        targetPriceLabelEnd?.text = "RM" + max
    }

    override fun onSubmitCarDetailsSuccess() {
        Toast.makeText(context, "Submit successful", Toast.LENGTH_LONG).show()
    }

    override fun onSubmitCarDetailsFail(msg: String?) {
        Toast.makeText(context, "Submit Failed: $msg", Toast.LENGTH_LONG).show()
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getTitle(): String {
        return getString(R.string.leads_car_details_title)
    }

    /**
     * Showing or refreshing the page reloads the presenter data but, unlike onPageSelected, does
     * not refetch the makes.
     */
    override fun onShow() {
        leadsPresenter?.reloadData()
    }

    override fun onRefresh() {
        leadsPresenter?.reloadData()
    }
}
