/*
 * A read-only summary page for a car lead's inspection booking, which fills its views from a
 * CarDetailsData and submits the appointment through a LeadsContract presenter. The host assigns
 * the public view fields and the SummaryInterface, and init() must run before anything else,
 * because it creates the presenter; until then every presenter call through ?. does nothing.
 * onPageSelected, onShow and onRefresh all ask the presenter to reload, and showCarDetails writes
 * each value into its view. submit() sends the booking and the submitting flag blocks a second
 * one. The success or fail callback clears that flag and reports back to the host.
 */
package sg.talbenia.dealers.ui.leads

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.network.v2.leads.PostCodeData
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface
import sg.talbenia.dealers.ui.upload.image.v2.ImageUploadView
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.DeviceUtil
import sg.talbenia.dealers.utils.DialogUtil
import sg.talbenia.dealers.utils.FormatUtil

class FragmentLeadsSummary : Fragment(), SimpleFragmentInterface, LeadsContract.View {

    /**
     * The view fields are set from outside and are nullable; every write below uses a safe call,
     * so an unassigned view is simply skipped.
     */
    @JvmField var timeInfoText: CustomFont? = null
    @JvmField var dateInfoText: CustomFont? = null
    @JvmField var locationInfoText: CustomFont? = null
    @JvmField var postInfoText: CustomFont? = null
    @JvmField var targetPriceInfoText: CustomFont? = null
    @JvmField var startPriceInfoText: CustomFont? = null
    @JvmField var ownersNameText: CustomFont? = null
    @JvmField var ownersContactText: CustomFont? = null
    @JvmField var documentPhotoView: ImageUploadView? = null
    @JvmField var transmissionInfoText: CustomFont? = null
    @JvmField var carPlateInfoText: CustomFont? = null
    @JvmField var yearInfoText: CustomFont? = null
    @JvmField var modelInfoText: CustomFont? = null
    @JvmField var subModelInfoText: CustomFont? = null
    @JvmField var brandInfoText: CustomFont? = null
    @JvmField var haveLoanText: CustomFont? = null
    @JvmField var interchangeText: CustomFont? = null
    var leadsPresenter: LeadsContract.Presenter? = null
    /**
     * This is set only in submit() and cleared only by the success and fail callbacks, so a
     * repeated submit while a request is pending is ignored.
     */
    var isSubmitting: Boolean = false
    var summaryInterface: SummaryInterface? = null

    /**
     * The photo view is switched to display-only with uploads off, because it only shows photos
     * that already belong to the lead.
     */
    fun init() {
        documentPhotoView?.title?.visibility = View.GONE
        documentPhotoView?.setDisplayOnlyMode(true)
        documentPhotoView?.shouldUploadFile = false
        leadsPresenter = LeadsPresenter(this)
    }

    fun submit() {
        // The connectivity check returns before the flag is set, so the user can retry once back
        // online.
        if (!DeviceUtil.isConnected(requireContext().applicationContext)) {
            DialogUtil.showErrorDialog(
                requireContext(),
                getString(R.string.no_internet)
            )
            return
        }

        if (!isSubmitting) {
            isSubmitting = true
            // The host is told that submission has started before the presenter sends the request.
            summaryInterface?.onSubmitData()
            leadsPresenter?.submitAppointmentBooking(requireContext())
        }
    }

    private fun showDialogUploadSuccess() {
        // The dialog cannot be cancelled, so the back-home button is the only way out, and it is
        // what triggers onFinished. The casts require dialog_success to contain these ids with
        // these view types.
        val dialog = MaterialDialog.Builder(requireContext())
            .customView(R.layout.dialog_success, true)
            .cancelable(false)
            .build()

        (dialog.findViewById(R.id.success_img) as ImageView).setImageResource(R.mipmap.ic_congratulation)
        (dialog.findViewById(R.id.title) as TextView).setText(R.string.success_create_appointment_title)
        (dialog.findViewById(R.id.desc) as TextView).setText(R.string.success_create_appointment_desc)

        val backHomeBtn = dialog.findViewById(R.id.back_home_btn) as TextView
        backHomeBtn.setText(R.string.back_to_home)
        backHomeBtn.setOnClickListener {
            dialog.dismiss()
            summaryInterface?.onFinished()
        }
        dialog.show()
    }

    override fun onPageSelected() {
        leadsPresenter?.reloadData()
    }

    override fun showError(msg: String?) {
        summaryInterface?.onError(msg)
    }

    override fun showMessage(msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    override fun showCarDetails(carDetails: CarDetailsData) {
        // Each optional value is written only when both the data and its view are non-null, so a
        // null value leaves the view's earlier text in place.
        carDetails.dateItem?.let { dateItem ->
            dateInfoText?.let { dateTextView ->
                val formatter = DateUtil.getSummaryDateFormat()
                // timeMillis is read as epoch milliseconds; if getSummaryDateFormat returns null,
                // the text is set to null.
                dateTextView.text = formatter?.format(Date(dateItem.timeMillis))
            }
        }

        carDetails.timeSlot?.let { timeSlot ->
            timeInfoText?.let { timeTextView ->
                timeTextView.text = timeSlot.time
            }
        }

        // requireView() throws if this runs before the fragment's view exists or after it is
        // destroyed.
        requireView().findViewById<CustomFont>(R.id.others_location_info_text).setText(carDetails.otherDetails)

        // For an inspection point, the title switches to the inspection-point label and the postal
        // rows are hidden, but only when location is non-null. A null location leaves the section
        // untouched.
        if (carDetails.locationType == CarDetailsData.LocationType.INSPECTION_POINT) {
            carDetails.location?.let { inspectionPoint ->
                requireView().findViewById<CustomFont>(R.id.location_title)
                    .setText(getString(R.string.inspection_point_title))
                locationInfoText?.setText(getString(R.string.appointment_summary_location_text, inspectionPoint.title))
                requireView().findViewById<CustomFont>(R.id.post_info_text).visibility = View.GONE
                postInfoText?.visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.post_code_icon).visibility = View.GONE
            }

        } else {
            // For any other location type, the postal rows are shown again, which undoes a
            // previous inspection-point render, and the address and post code fill them.
            requireView().findViewById<CustomFont>(R.id.post_info_text).visibility = View.VISIBLE
            postInfoText?.visibility = View.VISIBLE
            requireView().findViewById<CustomFont>(R.id.location_title).setText(getString(R.string.address_field_label))
            locationInfoText?.setText(carDetails.address)
            requireView().findViewById<CustomFont>(R.id.post_info_text).setText(carDetails.location?.post_code)
            requireView().findViewById<ImageView>(R.id.post_code_icon)?.apply {
                visibility = View.VISIBLE
            }
        }

        carDetails.model?.let { model ->
            modelInfoText?.let { modelName ->
                modelName.setText(model.title)
            }
        }

        carDetails.brand?.let { brand ->
            brandInfoText?.let { brandName ->
                brandName.setText(brand.title)
            }
        }

        carDetails.subModel?.let { subModel ->
            subModelInfoText?.let { subModelName ->
                subModelName.setText(subModel.title)
            }
        }

        carDetails.manufacturedYear?.let { year ->
            yearInfoText?.let { manufacturedYear ->
                manufacturedYear.setText(year)
            }
        }

        // transmission is used without a null check and is upper-cased with the device locale.
        transmissionInfoText?.let { transmission ->
            transmission.setText(
                carDetails.transmission.title.uppercase(
                    Locale.getDefault()
                )
            )
        }
        carDetails.carPlate?.let { carPlate ->
            carPlateInfoText?.let { carPlateName ->
                carPlateName.setText(carPlate)
            }
        }


        val userContact = UserHelper.getUserContact()
        // The currency symbol comes from the stored user's country code, which may be null.
        val currencySymbol = FormatUtil.getCurrencySymbol(userContact?.countryCode)
        var startPrice = ""
        var targetPrice = ""
        // The prices are parsed in order, so a failure keeps whatever was already assigned. For
        // example, startingPrice "12500" with targetPrice "abc" keeps the formatted start price,
        // leaves the target as "", and reports the parse error to the host.
        try {
            startPrice = FormatUtil.getFormattedNumber(BigDecimal(carDetails.startingPrice))
            targetPrice =
                FormatUtil.getFormattedNumber(BigDecimal(carDetails.targetPrice))
        } catch (err: Exception) {
            showError(getString(R.string.something_wrong) + " " + err.message)
        }
        // The text is the symbol, a space and the number; after a parse failure only the symbol
        // and space remain.
        startPriceInfoText?.text = "$currencySymbol $startPrice"
        targetPriceInfoText?.text = "$currencySymbol $targetPrice"

        // The comparison with true treats null as false, so a missing answer shows "no".
        if (carDetails.carPlateInterchange == true) {
            interchangeText?.setText(getString(R.string.yes))
        } else {
            interchangeText?.setText(getString(R.string.no))
        }

        if (carDetails.haveOutstandingLoan == true) {
            haveLoanText?.setText(getString(R.string.yes))
        } else {
            haveLoanText?.setText(getString(R.string.no))
        }

        carDetails.ownersName?.let { ownersName ->
            ownersNameText?.setText(ownersName)
        }

        carDetails.ownersPhone?.let { ownersPhone ->
            ownersContactText?.setText(ownersPhone)
        }
        documentPhotoView?.setPhotos(carDetails.getRegistrationPhotos(requireContext()))
    }

    override fun onCarMakesChanged(carMakes: ArrayList<CarDetailsData.Brand>) {

    }

    override fun onCarModelsChanged(
        makeId: String,
        carModels: ArrayList<CarDetailsData.Model>
    ) {

    }

    override fun onCarSubModelsChanged(
        modelId: String,
        carSubModels: ArrayList<CarDetailsData.SubModel>
    ) {

    }

    override fun onLocationsChanged(locations: ArrayList<CarDetailsData.Location>) {

    }

    override fun onDateItemsChanged(
        dateItems: ArrayList<CarDetailsData.DateItem>,
        selected: CarDetailsData.DateItem?
    ) {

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

    override fun onAreaList(areaList: ArrayList<CarDetailsData.Location>?) {

    }

    override fun onPostCodeList(postCodeList: List<PostCodeData>) {

    }

    override fun onSubmitCarDetailsSuccess() {

    }

    override fun onSubmitCarDetailsFail(msg: String?) {

    }

    override fun getHistoryPriceMinMax(min: String, max: String) {
        TODO("Not yet implemented")
    }

    override fun getHistoryPriceError() {

    }

    override fun onQueryUpdate(popularCategory: String) {

    }

    /**
     * An exception is reduced to its message, which may be null, and sent through the host's
     * onError.
     */
    override fun showError(exception: Exception) {
        showError(exception.message)
    }

    override fun onSubmitAppointmentSuccess() {
        // The flag is cleared before the host is told, so the host may submit again from its
        // callback.
        isSubmitting = false
        summaryInterface?.onSubmitSuccess()
        showDialogUploadSuccess()
    }

    override fun onSubmitAppointmentFail(msg: String?) {
        isSubmitting = false
        // Connectivity is checked again so that a dropped connection shows the no-internet text
        // instead of the presenter's message.
        if (!DeviceUtil.isConnected(requireContext().applicationContext)) {
            DialogUtil.showErrorDialog(
                requireContext(),
                getString(R.string.no_internet)
            )
        } else {
            DialogUtil.showErrorDialog(requireContext(), msg)
        }
        // The host hears of the failure after the error dialog has been shown.
        summaryInterface?.onSubmitFailed()
    }

    /**
     * The fragment returns itself so that the host can place it in its page container.
     */
    override fun getFragment(): Fragment {
        return this
    }

    /**
     * Showing, selecting or refreshing the page all trigger the same reload, so the summary
     * reflects edits made on earlier pages.
     */
    override fun onShow() {
        leadsPresenter?.reloadData()
    }

    override fun getTitle(): String {
        return getString(R.string.leads_summary_title)
    }

    override fun onRefresh() {
        leadsPresenter?.reloadData()
    }

    /**
     * Callbacks to the host: onSubmitData fires when a request starts, then onSubmitSuccess or
     * onSubmitFailed once the presenter answers. onFinished fires when the user leaves the success
     * dialog, and onError receives display and exception messages.
     */
    interface SummaryInterface {
        fun onFinished()
        fun onSubmitData()
        fun onSubmitSuccess()
        fun onSubmitFailed()
        fun onError(msg: String?)
    }
}
