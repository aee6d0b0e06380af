/*
 * Collects the meeting place, date and time slot for a lead and submits them through
 * LeadsPresenter, either as an inspection appointment or as a handover appointment. init() wires
 * the dropdowns, the postcode text watcher, the location-type selector and the two FastItemAdapter
 * lists, and only then creates the presenter and starts its loads. The presenter answers through
 * the LeadsContract.View callbacks. A location or date choice produces onDateItemsChanged, which
 * asks for the slot range, and onTimeSlotRangeChanged hands that map to reloadDate, which fills
 * the slot grid for checkDate. The listeners write the shared fields checkDate, validPostCode,
 * timeSlotEmpty and postCodeListValueItem, and validateFields reads them at submit time. init()
 * must run after the view exists, because it and its helpers call requireView() and
 * requireContext().
 */
package sg.talbenia.dealers.ui.leads

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.ui.FormActivity
import com.google.gson.Gson
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import java.util.Date

import org.greenrobot.eventbus.EventBus

import sg.talbenia.base.event.FormSubmitSuccessEvent
import sg.talbenia.base.extensions.dpToPx
import sg.talbenia.base.extensions.getResourceColor
import sg.talbenia.base.extensions.hideKeyboard
import sg.talbenia.base.route.FormType
import sg.talbenia.base.store.SPUtils
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.DateTimeUtils
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.base.utils.isMalaysiaCode
import sg.talbenia.components.view.CommonToast
import sg.talbenia.components.view.font.CustomFont
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.AutoCompleteCarSuggestion
import sg.talbenia.dealers.custom.CustomDropDown
import sg.talbenia.dealers.custom.CustomTextFields
import sg.talbenia.dealers.custom.SelectionFields
import sg.talbenia.dealers.network.v2.leads.PostCodeData
import sg.talbenia.dealers.trackevent.MYEventTrackHelper
import sg.talbenia.dealers.trackevent.MyEventTrack
import sg.talbenia.dealers.ui.leads.CarDetailsData.Brand
import sg.talbenia.dealers.ui.leads.CarDetailsData.DateItem
import sg.talbenia.dealers.ui.leads.CarDetailsData.DaySlot
import sg.talbenia.dealers.ui.leads.CarDetailsData.Location
import sg.talbenia.dealers.ui.leads.CarDetailsData.LocationType
import sg.talbenia.dealers.ui.leads.CarDetailsData.Model
import sg.talbenia.dealers.ui.leads.CarDetailsData.SubModel
import sg.talbenia.dealers.ui.leads.CarDetailsData.TimeSlot
import sg.talbenia.dealers.ui.leads.booking.SimpleFragmentInterface
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.DeviceUtil
import sg.talbenia.lib_network.lead.entity.LeadStatus

open class FragmentLeadsAppointment: Fragment(), SimpleFragmentInterface, LeadsContract.View {
    /**
     * Lead id passed to createHandoverAppointment when a non-inspection appointment is submitted.
     */
    @JvmField var id = ""
    /**
     * Plate shown by onResume in the handover case; an empty value hides the plate row.
     */
    @JvmField var carplate = ""
    @JvmField var interchangeCarplate = ""
    /**
     * Receives every error from showError; while it is null, presenter errors are not shown
     * anywhere.
     */
    private var appointmentInterface: AppointmentInterface? = null
    /**
     * Terms line that onResume highlights, attaching a clickable span to the confirmation part.
     */
    @JvmField var tip: CustomFont ?= null
    /**
     * Picks the page_source value sent with the inspection submit tracking event.
     */
    @JvmField var isFromCarPrice: Boolean = false
    /**
     * After a handover succeeds, chooses between posting the processing-tab event type and the
     * handover event type.
     */
    @JvmField var isSwitchTabToProcessing: Boolean = false

    fun setAppointmentInterface(appointmentInterface: AppointmentInterface?) {
        this.appointmentInterface = appointmentInterface
    }

    interface AppointmentInterface {
        fun onNextPressed()
        fun onError(msg: String?)
    }

    /**
     * Filled in onResume from the stored lead-form JSON for inspection appointments; submit needs
     * its submit URL and passes the entity to the presenter.
     */
    var formEntity: FormEntity? = null
    @JvmField var scrollView: NestedScrollView ?= null

    @JvmField var editDateContainer: RelativeLayout ?= null
    @JvmField var editDate: CustomFont? = null
    @JvmField var tvDateFieldDesc: TextView? = null
    @JvmField var carplateNo: TextView ?= null
    @JvmField var interchangeCarplateNo: TextView ?= null

    /**
     * The last picked inspection point, kept so that toggleLocation and day clicks can resend it
     * to the presenter after the user switches location type.
     */
    var inspectionLocationId: String? = null
    var inspectionLocationItem: CarDetailsData.Location?=null
    @JvmField var appointmentDateTv: TextView? = null
    @JvmField var daysListView: RecyclerView? = null

    @JvmField var noSlotPublicHolidayView: View? = null
    @JvmField var noSlotView: RelativeLayout? = null
    @JvmField var noAppointmentBooking: RelativeLayout? = null
    @JvmField var editArea: CustomDropDown ?= null
    @JvmField var editInspectionPoint: CustomDropDown ?= null
    @JvmField var editAddress: CustomTextFields? = null
    @JvmField var editTimeSlot: AutoCompleteCarSuggestion ?= null
    @JvmField var selectLocationType: SelectionFields? = null
    @JvmField var postCode: CustomDropDown? = null
    @JvmField var timeSlotListView: RecyclerView? = null
    @JvmField var dateTimeLayout: View? = null


    /**
     * Horizontal list of days. Each item's isOn marks the chosen day and hasTimeSlots controls
     * whether a click on it is acted on.
     */
    var itemAdapter: FastItemAdapter<DateListItem>? = null
    /**
     * Rebuilt in full by onDateItemsChanged; it holds the same items that are handed to
     * itemAdapter.
     */
    val dayItems = ArrayList<DateListItem>()

    /**
     * Backs the editTimeSlot dropdown; reloadDate fills it with the same slots that the grid
     * shows.
     */
    private var timeSlotAdapter: SimpleDropdownAdapter<TimeSlot>? = null
    private var areaAdapter: SimpleDropdownAdapter<Location>? = null
    private var inspectionAdapter: SimpleDropdownAdapter<Location>? = null

    var leadsPresenter: LeadsPresenter? = null
    /**
     * Two-column grid of slots for checkDate; a click marks one item as selected and sends it to
     * the presenter.
     */
    var timeSlotFastAdapter: FastItemAdapter<TimeListItem>? = null

    /**
     * Day whose slots are on screen. reloadDate formats it into the key for the slot-range map,
     * and day clicks replace it. Once init has run, every assignment leaves it non-null, which the
     * force-unwrap in toggleLocation relies on.
     */
    var checkDate: Date? = null

    /**
     * True only when the postcode text exactly matches a loaded postcode, or when the inspection
     * point layout is active (no postcode is needed there); validateFields rejects a mobile submit
     * while it is false.
     */
    var validPostCode = false
    private var progressDialog: MaterialDialog? = null

    @JvmField var isInspectionAppointment: Boolean = false
    @JvmField var carplateNoLayout: View? = null
    @JvmField var interchangeCarplateLayout: View? = null

    /**
     * Set when the presenter reports no selected date; for inspection points validateFields treats
     * this as an empty inspection result before checking the text.
     */
    private var timeSlotEmpty: Boolean = false
    var timeListItem: TimeListItem?= null
    /**
     * Sorted postcode records from onPostCodeList; every lookup compares the field's whole text
     * with postalCode, so partial text never matches.
     */
    var postCodeListValueItem = arrayListOf<PostCodeData>()

    /**
     * Returns checkDate's millis when it is set; otherwise it returns the current time plus
     * getExtraDay(). Because that is 0, the default is simply now.
     */
    private fun getCheckDateWithExtra(): Long {
        return if (checkDate == null) {
            System.currentTimeMillis()+ getExtraDay()
        } else {
            checkDate?.time!!
        }
    }

    /**
     * Constant 0, so the fallback date in getCheckDateWithExtra is the current moment.
     */
    private fun getExtraDay(): Int {
        return 0
    }

    fun init() {
        // checkDate is set first because loadDates at the end of init reads it.
        checkDate = Date(getCheckDateWithExtra())
        toggleAreaOrPostcode()
        inspectionAdapter = SimpleDropdownAdapter(requireContext())
        timeSlotAdapter = SimpleDropdownAdapter(requireContext())
        areaAdapter = SimpleDropdownAdapter(requireContext())

        editInspectionPoint?.isShownArrow(true)
        editArea?.isShownArrow(true)
        // The touch listener returns true, which consumes the touch; every tap opens the full
        // list, capped at 270dp high, instead of waiting for typed text to reach the threshold.
        editInspectionPoint?.getAutoCompleteTextView()?.let {
            it.setAdapter(inspectionAdapter)
            it.threshold = 1
            it.isEnabled = true
            it.setOnTouchListener { _, _ ->
                editInspectionPoint?.getAutoCompleteTextView()?.showDropDown()
                editInspectionPoint?.getAutoCompleteTextView()?.dropDownHeight = 270.dpToPx()
                true
            }
        }
        editArea?.getAutoCompleteTextView()?.let {
            it.setAdapter(areaAdapter)
            it.threshold = 1
            it.isEnabled = true
            it.setOnTouchListener { _, _ ->
                editArea?.getAutoCompleteTextView()?.showDropDown()
                editArea?.getAutoCompleteTextView()?.dropDownHeight = 270.dpToPx()
                true
            }
            // Picking an area clears the slots and copies the item's id into location_id. It also
            // overwrites the adapter's own item with the shown text, then sends a date item for
            // the current checkDate so that the presenter reloads the dates for the new area.
            it.setOnItemClickListener { _, _, position, _ ->
                clearTimeSlot()
                editArea?.setError(null)
                val location = areaAdapter?.getItem(position)
                location?.location_id = location?.id
                location?.title = editArea?.getAutoCompleteTextView()?.text.toString()
                leadsPresenter?.setLocation(location)
                val dateItem = CarDetailsData.DateItem()
                dateItem.timeMillis = getCheckDateWithExtra()
                leadsPresenter?.setDate(dateItem)
            }
        }
        // Unlike the other two dropdowns, no height cap is set here, so the slot list uses the
        // default drop-down height.
        editTimeSlot?.getAutoCompleteTextView()?.let {
            it.setAdapter(timeSlotAdapter)
            it.threshold = 1
            it.isEnabled = true
            it.setOnTouchListener { _, _ ->
                editTimeSlot?.getAutoCompleteTextView()?.showDropDown()
                true
            }
        }
        editInspectionPoint?.getAutoCompleteTextView()?.let {
            // Picking an inspection point remembers it for later location-type switches and drops
            // any postcode, so the presenter identifies the location by id alone.
            it.setOnItemClickListener { _, _, position, _ ->
                clearTimeSlot()
                val location = inspectionAdapter?.getItem(position)
                inspectionLocationId = location?.id
                inspectionLocationItem = location
                inspectionLocationItem?.title = editInspectionPoint?.getAutoCompleteTextView()?.text.toString()
                editInspectionPoint?.setError(null)
                location?.title = editInspectionPoint?.getAutoCompleteTextView()?.text.toString()
                location?.post_code = null

                leadsPresenter?.setLocation(location)
                // When isMytuKarApp() holds for an inspection appointment, the booking fetch
                // replaces the date request; a null argument means no particular day has been
                // chosen yet.
                if (ServerEnvironmentConfig.isMytuKarApp() && isInspectionAppointment) {
                    leadsPresenter?.fetchAppointmentBooking(null)
                } else {
                    val dateItem = CarDetailsData.DateItem()
                    dateItem.timeMillis = getCheckDateWithExtra()
                    leadsPresenter?.setDate(dateItem)
                }
            }
        }
        editTimeSlot?.getAutoCompleteTextView()?.let {
            // The dropdown slot goes straight to the presenter; the grid's selection flags are not
            // touched here.
            it.setOnItemClickListener { _, _, position, _ ->
                val timeSlot = timeSlotAdapter?.getItem(position)
                leadsPresenter?.setTimeSlot(timeSlot)
            }
        }
        // Validates the postcode on every keystroke and only accepts a full, exact match from
        // postCodeListValueItem.
        postCode?.getAutoCompleteTextView()?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any edit hides the date and slot area until a match reloads dates. Example: for
            // "12345", if it is in the list, the location gets that record's locationId, the
            // presenter gets the location and postcode, dates load for checkDate and validPostCode
            // becomes true. Fewer than five characters clears the slots and the date with no error
            // shown.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                dateTimeLayout?.visibility = View.GONE
                postCode?.setError(null)
                if (!s.isNullOrBlank() && s.length >= 5) {
                    val postCodeValue = postCodeListValueItem.filter { it.postalCode == postCode?.getAutoCompleteTextView()?.text.toString() }
                    if (postCodeValue.isNotEmpty()) {
                        postCode?.getAutoCompleteTextView()?.error = null

                        val location = CarDetailsData.Location().apply {
                            post_code = postCodeValue[0].postalCode
                            id = postCodeValue[0].locationId
                            title = postCode?.getAutoCompleteTextView()?.text.toString()
                        }
                        leadsPresenter?.setLocation(location)
                        leadsPresenter?.setPostCode(postCodeValue[0])
                        if (ServerEnvironmentConfig.isMytuKarApp() && isInspectionAppointment) {
                            leadsPresenter?.fetchAppointmentBooking(null)
                        } else {
                            leadsPresenter?.loadDates(checkDate)
                        }
                        validPostCode = true
                    } else {
                        validPostCode = false
                        // Exactly five unmatched characters shows the not-found message and keeps
                        // the current date and slots. Six or more unmatched characters shows the
                        // invalid message and also clears the slots and the date.
                        if (s.length == 5){
                            postCode?.error = "Post code is not found. Please contact your business manager."

                        } else {
                            validPostCode = false
                            timeSlotFastAdapter?.clear()
                            clearDate()
                            postCode?.error = "Post code is invalid."
                        }
                    }
                } else {
                    validPostCode = false
                    timeSlotFastAdapter?.clear()
                    clearDate()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        postCode?.hint = postCode?.context?.getString(R.string.form_field_hint_postcode)
        editInspectionPoint?.hint = editInspectionPoint?.context?.getString(R.string.form_field_hint_inspection_point)
        editArea?.hint = getString(R.string.form_field_hint_area)
        // Position 0 means mobile and any other position means inspection point. A switch clears
        // every entry, the date and the slots, and sets checkDate back to now, so no selection
        // carries over between the two types.
        selectLocationType?.setSelectionFieldInterface { selectedPosition ->
            val locationType = if (selectedPosition == 0) {
                LocationType.MOBILE
            } else {
                LocationType.INSPECTION_POINT
            }
            timeSlotFastAdapter?.clear()
            leadsPresenter?.setLocationType(locationType)
            toggleLocation(locationType)
            dateTimeLayout?.visibility = View.GONE
            // Nulling checkDate first makes getCheckDateWithExtra return the current time rather
            // than the previously chosen day.
            checkDate = null
            checkDate = Date(getCheckDateWithExtra())
            postCode?.text = ""
            editAddress?.text = ""
            editInspectionPoint?.text = ""
            editArea?.text = ""
            clearDate()
            clearTimeSlot()
            validPostCode = false
        }

        itemAdapter = FastItemAdapter()
        // Clicks are acted on only for days that have slots and are not holidays; any other click
        // does nothing. The listener returns false in every case, so the click is not reported as
        // consumed.
        itemAdapter?.onClickListener = { _, _, item, _ ->
            if (item.dataItem?.hasTimeSlots == true && item.dataItem?.isHoliday == false) {
                DeviceUtil.hideSoftKeyboard(activity)
                noSlotPublicHolidayView?.visibility = View.GONE
                noSlotView?.visibility = View.GONE
                // For inspection points the date and slots are cleared and the remembered point is
                // resent with the current field text as its title. This keeps the presenter's
                // location in step before the new day is requested.
                if (LocationType.getLocationType(
                        selectLocationType?.getSelectedValue()
                    ) == LocationType.INSPECTION_POINT
                ) {
                    clearDate()
                    clearTimeSlot()
                    val postCodeData = PostCodeData()
                    postCodeData.postalCode = null
                    postCodeData.locationId = inspectionLocationId
                    itemAdapter?.adapterItems?.forEach {
                        it.isOn = true
                    }
                    inspectionLocationItem?.title = editInspectionPoint?.getAutoCompleteTextView()?.text.toString()
                    leadsPresenter?.setLocation(inspectionLocationItem)

                    // The clicked day becomes checkDate, so that the next reloadDate looks up that
                    // day's entry in the slot-range map.
                    val checkDate = Date(item.dataItem!!.timeMillis)
                    this.checkDate = checkDate
                    if (ServerEnvironmentConfig.isMytuKarApp() && isInspectionAppointment) {
                        leadsPresenter?.fetchAppointmentBooking(item.dataItem)
                    } else {
                        leadsPresenter?.setDate(item.dataItem)
                        itemAdapter?.notifyDataSetChanged()
                    }
                } else {
                    // The mobile branch clears only the slots and keeps the date selection; the
                    // presenter's location is already set by the postcode or area handlers.
                    clearTimeSlot()
                    itemAdapter?.adapterItems?.forEach {
                        it.isOn = true
                    }
                    val checkDate = Date(item.dataItem!!.timeMillis)
                    this.checkDate = checkDate
                    if (ServerEnvironmentConfig.isMytuKarApp() && isInspectionAppointment) {
                        leadsPresenter?.fetchAppointmentBooking(item.dataItem)
                    } else {
                        leadsPresenter?.setDate(item.dataItem)
                        itemAdapter?.notifyDataSetChanged()
                    }
                }
            }
            false
        }

        timeSlotFastAdapter = FastItemAdapter()
        // For inspection appointments a slot with no slots left (a null count counts as 0) ignores
        // the click. Handover slots are always selectable. On an accepted click every item is
        // re-flagged, so at most the items for which compareData matches the clicked slot end up
        // selected.
        timeSlotFastAdapter?.onClickListener = { v, adapter, item, position ->
            var afterCheck = true
            val slotsLeft = item.timeSlotData?.slotsLeft ?: 0
            if (isInspectionAppointment) {
                if (slotsLeft > 0  || !isInspectionAppointment ) {
                    afterCheck = true
                } else {
                    afterCheck = false
                }
            }
            if (afterCheck) {
                timeListItem = item
                timeSlotFastAdapter?.adapterItems?.forEach {
                    it.isSlotSelected = it.compareData(item.timeSlotData)
                }
                leadsPresenter?.setTimeSlot(item.timeSlotData)
                timeSlotFastAdapter?.notifyDataSetChanged()
            }
            false
        }

        // Picking a postcode from the list forces the mobile location type. If the text matches no
        // record, the location is sent with a null post_code and id.
        postCode?.getAutoCompleteTextView()?.setOnItemClickListener { _, _, p2, p3 ->
            val postCodeValue = postCodeListValueItem.find { it.postalCode == postCode?.getAutoCompleteTextView()?.text.toString()}
            clearTimeSlot()
            leadsPresenter?.setLocationType(LocationType.MOBILE)
            val location = CarDetailsData.Location().apply {
                title = postCode?.getAutoCompleteTextView()?.text.toString()
                post_code = postCodeValue?.postalCode
                id = postCodeValue?.locationId
            }
            leadsPresenter?.setLocation( location)
            leadsPresenter?.setPostCode( postCodeValue)
            DeviceUtil.hideSoftKeyboard(activity)
        }

        // Measurement caching is off and fixed size is false so items can re-measure. With no item
        // animator, the frequent notifyDataSetChanged calls redraw without change animations.
        daysListView?.apply {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            layoutManager.isMeasurementCacheEnabled = false
            this.layoutManager = layoutManager
            itemAnimator = null
            setHasFixedSize(false)
            adapter = itemAdapter
        }

        timeSlotListView?.apply {
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            adapter = timeSlotFastAdapter
        }
        // The presenter is created after both FastItemAdapters and the dropdown adapters exist,
        // because its callbacks write into them. Handover appointments filter postcodes and
        // locations with "handover", and inspection appointments pass null.
        leadsPresenter = LeadsPresenter(this).apply {
            getPostCode(if (!isInspectionAppointment) "handover" else null)
            getArea()
            reloadData()
            loadLocations(if (!isInspectionAppointment) "handover" else null)
            loadDates(checkDate)
        }
        setRequiredAsterisk()
    }

    /**
     * Colours the asterisk in the date label and the time label with the reject colour; it needs
     * an attached view, because the time label is looked up through requireView().
     */
    private fun setRequiredAsterisk() {
        val textColor = requireContext().getResourceColor(R.color.colorRejectedDark)
        val timeText = requireContext().getString(R.string.time_field_label)
        val meetupDateText = requireContext().getString(R.string.meetup_data)
        val asterisk = requireContext().getString(R.string.asterisk)
        editDate?.setHighLightText(
            fullText = meetupDateText,
            requiredText = asterisk,
            mainTextColor = textColor,
            clickableSpan = null
        )
        requireView().findViewById<sg.talbenia.dealers.custom.font.CustomFont>(R.id.tv_title_time).setHighLightText(
            timeText,
            asterisk,
            textColor,
            null
        )
    }

    // Toggle content depending on user option
    fun toggleLocation(type: LocationType) {
        // The slot grid is hidden on every switch; it becomes visible again only when reloadDate
        // finds slots.
        timeSlotListView?.visibility = View.GONE
        when (type) {
            // Restores the remembered inspection point into the presenter and sends a postcode
            // record that carries only its location id. validPostCode is set true because no
            // postcode applies here. A date is requested only when an inspection point is already
            // filled in.
            LocationType.INSPECTION_POINT -> { // Inspection point selected
                editInspectionPoint?.visibility = View.VISIBLE
                clearTimeSlot()
                editAddress?.visibility = View.GONE
                requireView().findViewById<CustomDropDown>(R.id.post_code)?.visibility = View.GONE
                editArea?.visibility = View.GONE
                inspectionLocationItem?.id = inspectionLocationId
                inspectionLocationItem?.post_code = null
                leadsPresenter?.setLocation(inspectionLocationItem)

                val postCodeData = PostCodeData()
                postCodeData.locationId = inspectionLocationId
                postCodeData.postalCode = null
                leadsPresenter?.setPostCode(postCodeData)
                validPostCode = true
                if (!editInspectionPoint?.getAutoCompleteTextView()?.text.isNullOrEmpty()) {
                    val dateItem = CarDetailsData.DateItem()
                    if (checkDate != null) {
                        // The fallback 0 cannot be reached here, since this branch runs only when
                        // checkDate is non-null.
                        dateItem.timeMillis = checkDate?.time ?: 0
                    } else {
                        dateItem.timeMillis = System.currentTimeMillis()
                    }
                    leadsPresenter?.setDate(dateItem)
                    inspectionLocationItem?.title = editInspectionPoint?.getAutoCompleteTextView()?.text?.toString()
                }
            }
            // Re-checks the postcode that is already typed, using the same rules as the text
            // watcher. An exact match resends it with a date for checkDate, and no match sets the
            // not-found or invalid error.
            LocationType.MOBILE -> { // Mobile selected
                editInspectionPoint?.visibility = View.GONE
                editAddress?.visibility = View.VISIBLE
                toggleAreaOrPostcode()
                if (postCode?.getAutoCompleteTextView()?.text.isNullOrEmpty()) {
                    validPostCode = false
                    clearTimeSlot()
                } else {
                    val postCodeValue = postCodeListValueItem.filter { it.postalCode == postCode?.getAutoCompleteTextView()?.text.toString()}
                    if (postCodeValue.isNotEmpty()) {
                        clearTimeSlot()
                        postCode?.getAutoCompleteTextView()?.error = null
                        leadsPresenter?.setPostCode(postCodeValue[0])

                        val dateItem = CarDetailsData.DateItem().apply {
                            // The force-unwrap requires checkDate to be set, which init and the
                            // location selector guarantee before this runs.
                            timeMillis = checkDate?.time!!
                        }
                        leadsPresenter?.setDate(dateItem)
                        validPostCode = true
                    } else {
                        clearTimeSlot()
                        validPostCode = false
                        if (postCode?.getAutoCompleteTextView()?.text?.length == 5) {
                            postCode?.error = "Post code is not found. Please contact your business manager."

                        } else {
                            validPostCode = false
                            clearTimeSlot()
                            clearDate()
                            postCode?.error = "Post code is invalid."
                        }
                    }
                }
            }
        }
    }

    /**
     * The isCarroWholesaleApp() build shows the area dropdown in place of the postcode field;
     * every other build shows the postcode. validateFields applies the same split.
     */
    private fun toggleAreaOrPostcode() {
        if (ServerEnvironmentConfig.isCarroWholesaleApp()) {
            requireView().findViewById<CustomDropDown>(R.id.area)?.visibility = View.VISIBLE
            postCode?.visibility = View.GONE
        } else {
            postCode?.visibility = View.VISIBLE
            requireView().findViewById<CustomDropDown>(R.id.area)?.visibility = View.GONE
        }
    }

    /**
     * Re-fills the plate rows each time the fragment resumes. Inspection appointments read them
     * from the stored lead-form JSON; handovers read them from the carplate fields. The
     * interchange row stays hidden whenever isCarroWholesaleApp() holds, whatever the branch above
     * set.
     */
    override fun onResume() {
        super.onResume()
        if (isInspectionAppointment) {
            if (!SPUtils.getString("lead-form-my", null).isNullOrEmpty()) {
                // Kept in formEntity so that submit can take the submit URL and send the whole
                // form with the inspection appointment.
                formEntity = Gson().fromJson(SPUtils.getString("lead-form-my", null), FormEntity::class.java)
                formEntity?.data?.items?.forEach {
                    when (it.name) {
                        "interchange_car_plate" -> {
                            // Any value other than "yes" hides the interchange row.
                            if (it.value != "yes") {
                                interchangeCarplateLayout?.visibility = View.GONE
                            } else {
                                interchangeCarplateLayout?.visibility = View.VISIBLE
                            }
                        }
                        "interchange_car_plate_number" -> {
                            // The cast requires each item value to be a CharSequence or null; any
                            // other type throws here.
                            interchangeCarplateNo?.text = it.value as CharSequence?
                        }
                        "car_plate" -> {
                            carplateNo?.text = it.value as CharSequence?
                        }
                    }
                }
            }
        } else {
            if (!carplate.isNullOrEmpty()) {
                carplateNoLayout?.visibility = View.VISIBLE
                carplateNo?.text = carplate
            } else {
                carplateNoLayout?.visibility = View.GONE
            }
            if (!interchangeCarplate.isNullOrEmpty()) {
                interchangeCarplateLayout?.visibility = View.VISIBLE
                interchangeCarplateNo?.text = interchangeCarplate
            } else {
                interchangeCarplateLayout?.visibility = View.GONE
            }
        }
        if(ServerEnvironmentConfig.isCarroWholesaleApp()){
            interchangeCarplateLayout?.visibility = View.GONE
        }
        tip?.setHighLightText(
            fullText = getString(R.string.form_submit_terms)+ " " + getString(R.string.form_submit_confirmation),
            requiredText = getString(R.string.form_submit_confirmation),
            mainTextColor = resources.getColor(R.color.form_policy),
            clickableSpan = FormActivity.SellerClickableSpan()
        )
    }

    /**
     * Switches every day off and tells the presenter that no date is chosen; the list itself is
     * kept so the user can pick again.
     */
    fun clearDate() {
        itemAdapter?.adapterItems?.forEach {
            it.isOn = false
        }
        itemAdapter?.notifyDataSetChanged()
        leadsPresenter?.setDate(null)
    }

    /**
     * Empties both the dropdown and the grid of slots; the presenter's chosen slot is not reset
     * here.
     */
    fun clearTimeSlot() {
        editTimeSlot?.setText("")
        timeSlotAdapter?.clear()
        timeSlotFastAdapter?.clear()
        timeSlotFastAdapter?.notifyDataSetChanged()
    }

    /**
     * The address goes to the presenter before validation. An inspection appointment is submitted
     * only when the stored lead form has a submit URL; a handover appointment goes to its lead's
     * own URL.
     */
    fun submit() {
        // Only these two fields lose their errors here; the address, postcode and area errors are
        // replaced only when validateFields runs its checks.
        clearErrorIndicators()
        view?.hideKeyboard()
        leadsPresenter?.setAddress(editAddress?.text)
        if (validateFields()) {
            val url = formEntity?.data?.submit?.submitConfig?.url

            // An inspection appointment whose stored form has no submit URL does nothing after
            // validation passes: no dialog is shown and nothing is sent.
            if (url != null || !isInspectionAppointment) {
                // The dialog is dismissed in onSubmitAppointmentSuccess or
                // onSubmitAppointmentFail.
                showLoading()
                if (isInspectionAppointment) {
                    leadsPresenter?.createInspectionAppointment(
                        formEntity!!.data.submit.submitConfig.url,
                        formEntity!!
                    )
                } else {
                    leadsPresenter?.createHandoverAppointment(id)
                }
            }
        }
    }

    fun clearErrorIndicators() {
        editInspectionPoint?.setError(null)
        editTimeSlot?.setError(null)
    }

    /**
     * True when the active location type's own inputs hold any text: the inspection point for
     * inspection points, or the address or postcode for mobile. It is false when no location type
     * is set.
     */
    val isFillForm: Boolean
        get() {
        when (leadsPresenter?.getLocationType()) {
            LocationType.INSPECTION_POINT -> {
                if (editInspectionPoint?.getAutoCompleteTextView()?.text?.isNotEmpty() == true) {
                    return true
                }
            }
            LocationType.MOBILE -> {
                if (editAddress?.getText()?.isNotEmpty() == true) {
                    return true
                }
                if (postCode?.getAutoCompleteTextView()?.text?.isNotEmpty() == true) {
                    return true
                }
            }
            else -> return false
        }
        return false
    }
    /**
     * Runs every field check for the active location type, setting each error it finds, then
     * checks the presenter's slot only when those checks pass. Example: for mobile with an address
     * and "12345" typed but not in the list, validPostCode is false, so the result is false and
     * the not-found error is shown.
     */
    fun validateFields(): Boolean {
        var result: Boolean
        val locationType = leadsPresenter?.getLocationType()
        val area = editArea?.getAutoCompleteTextView()
        val postalCode = postCode?.getAutoCompleteTextView()
        result = true
        when (locationType) {
            LocationType.MOBILE -> {
                if (editAddress?.getText().isNullOrBlank()) {
                    result = false
                    scrollView?.scrollTo(0, 0)
                    editAddress?.error = getString(R.string.error_address)
                }
                // Area builds require an area selection instead of a postcode, mirroring
                // toggleAreaOrPostcode.
                if (ServerEnvironmentConfig.isCarroWholesaleApp()) {
                    if (area?.text.isNullOrEmpty()) {
                        result = false
                        editArea?.setError(getString(R.string.form_field_error_area))
                        editArea?.clearFocus()
                    }
                } else {
                    if (postalCode == null || postalCode.text.isNullOrBlank()) {
                        result = false
                        postCode?.error = getString(R.string.error_post_code)
                    } else if (postCode?.getText()?.length!! < 5) {
                        result = false
                        postCode?.error = "Post code is invalid."
                    } else {
                        // Five or more characters with no exact match ends here; exactly five
                        // shows the not-found message, and longer text shows the invalid message.
                        if (!validPostCode) {
                            result = false
                            if (postCode?.getText()?.length == 5) {
                                postCode?.error = "Post code is not found. Please contact your business manager."
                            } else {
                                postCode?.error = "Post code is invalid."
                            }

                        }
                    }
                }

            }
            LocationType.INSPECTION_POINT -> {
                // No date from the presenter is reported before the empty-field check, so only one
                // inspection error shows at a time.
                if (timeSlotEmpty) {
                    result = false
                    editInspectionPoint?.setError(getString(R.string.error_inspection_empty))
                    editInspectionPoint?.clearFocus()
                } else if (editInspectionPoint?.getAutoCompleteTextView()?.text?.length == 0) {
                    result = false
                    editInspectionPoint?.setError(getString(R.string.error_inspection_code))
                    editInspectionPoint?.clearFocus()
                }

            }
            else -> {
            }
        }
        // The slot toast appears only once every field check has passed, so field errors are not
        // hidden behind it.
        if (result) {
            if (leadsPresenter?.isTimeSlotValid() == false) {
                scrollView?.scrollTo(0, 0)
                CommonToast.showFailedToast(
                    requireActivity(), getString(R.string.oops),
                    getString(R.string.error_timeslot)
                )
                result = false
            }
        }
        return result
    }

    /**
     * Reloads data and locations whenever the page becomes selected, using the same handover
     * filter as init, and drops any slots on screen.
     */
    override fun onPageSelected() {
        leadsPresenter?.reloadData()
        leadsPresenter?.loadLocations(if (isInspectionAppointment) null else "handover")
        clearTimeSlot()
    }

    override fun onShow() {
        leadsPresenter?.reloadData()
    }

    override fun onRefresh() {
        leadsPresenter?.reloadData()
    }

    /**
     * Both overloads end at appointmentInterface; an exception contributes only its message.
     */
    override fun showError(msg: String?) {
        appointmentInterface?.onError(msg)
    }

    override fun showError(exception: Exception) {
        showError(exception.message)
    }

    override fun showMessage(msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Clears the date and slots and puts the location type's title into the selector. It then lays
     * out the mobile fields and shows the given slot's title in the slot dropdown.
     */
    override fun showCarDetails(carDetails: CarDetailsData) {
        clearDate()
        timeSlotFastAdapter?.clear()
        selectLocationType?.setValue(carDetails.locationType.title)
        toggleLocation(LocationType.MOBILE)
        editTimeSlot?.let {
            it.setText(carDetails.timeSlot?.title)
        }
    }

    override fun onSubmitCarDetailsSuccess() {
    }

    override fun onSubmitCarDetailsFail(msg: String?) {
    }

    /**
     * The list is sorted by title in place before it reaches the dropdown.
     */
    override fun onLocationsChanged(locations: ArrayList<Location>) {
        locations.sortWith(compareBy { it.title })
        inspectionAdapter?.setItems(locations)
    }
    /**
     * Keeps the sorted records for exact-match lookups. Only the non-null codes are offered in the
     * dropdown, which starts suggesting after one typed character.
     */
    override fun onPostCodeList(postCodeList: List<PostCodeData>) {
        val postListValue = arrayListOf<String>()
        postCodeListValueItem.clear()
        val sortedPostCode = postCodeList.sortedBy { it.postalCode }
        postCodeListValueItem.addAll(sortedPostCode)
        for (entity in sortedPostCode) {
            val code = entity.postalCode
            if (code != null) {
                postListValue.add(code)
            }
        }
        val adapter = object : ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            postListValue
        ) {}
        postCode?.getAutoCompleteTextView()?.setAdapter(adapter)
        postCode?.getAutoCompleteTextView()?.threshold = 1
    }
    /**
     * A null list empties the area dropdown instead of leaving old items in place.
     */
    override fun onAreaList(areaList: ArrayList<Location>?) {
        if (areaList != null) {
            areaAdapter?.setItems(areaList)
        }else{
            areaAdapter?.setItems(arrayListOf())
        }
    }
    /**
     * A null selection means no bookable date: the date area hides and the no-booking view shows.
     * Otherwise the day list is rebuilt with only the items matching the selection switched on.
     * The slot range for the user's slot type is then requested, and its answer arrives in
     * onTimeSlotRangeChanged.
     */
    override fun onDateItemsChanged(dateItems: ArrayList<DateItem>, selected: DateItem?) {
        if (selected == null) {
            timeSlotEmpty = true
            dateTimeLayout?.visibility = View.GONE
            noAppointmentBooking?.visibility = View.VISIBLE
        } else {
            timeSlotEmpty = false
            noAppointmentBooking?.visibility = View.GONE
            itemAdapter?.clear()
            dayItems.clear()
            for (dateItem in dateItems) {
                val dayListItem = DateListItem()
                dayListItem.dataItem = dateItem
                dayListItem.isOn = dayListItem.compareData(selected)
                dayItems.add(dayListItem)
            }
            itemAdapter?.add(dayItems)
            itemAdapter?.notifyAdapterDataSetChanged()
            timeSlotFastAdapter?.clear()
            leadsPresenter?.reloadTimeSlotRange(getTimeSlotType())
        }

    }
    /**
     * Empty on purpose in this view; slots arrive through onTimeSlotRangeChanged instead.
     */
    override fun onTimeSlotsChanged(timeSlots: ArrayList<TimeSlot>, selected: TimeSlot?) {
    }

    override fun getHistoryPriceMinMax(min: String, max: String) {
    }

    override fun getHistoryPriceError() {
    }
    override fun onCarMakesChanged(carMakes: ArrayList<Brand>) {
    }
    override fun onCarModelsChanged(makeId: String, carModels: ArrayList<Model>) {
    }
    override fun onCarSubModelsChanged(modelId: String, carSubModels: ArrayList<SubModel>) {
    }
    /**
     * Rebuilds the slot grid only when a location is filled in: the inspection point for
     * inspection points, or otherwise the postcode, falling back to the area when the postcode is
     * empty. Every day item then takes hasTimeSlots from the map by its dateStr; a missing key
     * gives false, which makes the day ignore clicks.
     */
    override fun onTimeSlotRangeChanged(
        timeSlots: HashMap<String, DaySlot>,
        selected: TimeSlot?
    ) {
        if (LocationType.getLocationType(selectLocationType?.getSelectedValue()) == LocationType.INSPECTION_POINT) {
            if (!editInspectionPoint?.getAutoCompleteTextView()?.text.isNullOrEmpty()) {
                reloadDate(timeSlots, selected)
            }
        } else {
            if (postCode?.getAutoCompleteTextView()?.text.isNullOrEmpty()) {
                if (!editArea?.getAutoCompleteTextView()?.text.isNullOrEmpty()) {
                    reloadDate(timeSlots, selected)
                }
            } else {
                reloadDate(timeSlots, selected)
            }
        }

        itemAdapter?.adapterItems?.forEach {
            val date = timeSlots[it.dataItem?.dateStr]
            it.hasTimeSlots = date?.hasSlots?:false
        }
        itemAdapter?.notifyDataSetChanged()
    }

    /**
     * Resets the presenter's slot, shows checkDate's month and year, and looks up checkDate's
     * formatted key in the map. The outcome is one of three views: the slot grid, the no-slot
     * view, or, when the key is absent, the no-slot view as well.
     */
    fun reloadDate(
        timeSlots: HashMap<String, DaySlot>,
        selected: TimeSlot?
    ) {
        leadsPresenter?.setTimeSlot(null)
        appointmentDateTv?.text = DateTimeUtils.convertDate(checkDate, DateTimeUtils.DateFormatType.MMMMyyyy)
        if (ServerEnvironmentConfig.isMytuKarApp() && isInspectionAppointment) {
            tvDateFieldDesc?.text = getString(R.string.form_date_field_desc_for_mytukar)
        } else {
            tvDateFieldDesc?.text = getString(R.string.form_date_field_desc)
        }
        val format = DateUtil.getAlgoliaDateFormat()
        val date = format?.format(checkDate)
        timeSlotFastAdapter?.clear()
        timeSlotAdapter?.clear()
        timeSlotFastAdapter?.notifyDataSetChanged()
        timeSlots[date]?.timeSlots?.also {
            timeSlotAdapter?.setItems(it)
            val items = arrayListOf<TimeListItem>()
            // True when no slot has hasInspection set to true, which includes an empty slot list;
            // such a day shows the no-slot view.
            val isError = it.none { it.hasInspection == true }
            for (timeSlot in it) {
                val listItem = TimeListItem()
                listItem.timeSlotData = timeSlot
                listItem.isSlotSelected = false
                listItem.isInspectionAppointmentType = isInspectionAppointment
                items.add(listItem)
            }
            if (isError) {
                dateTimeLayout?.visibility = View.VISIBLE
                timeSlotListView?.visibility = View.GONE
                noSlotPublicHolidayView?.visibility = View.GONE
                noSlotView?.visibility = View.VISIBLE
                // Returning here skips the final visibility line, so the date area is made visible
                // just above instead.
                return
            } else if (items.any { (it.timeSlotData?.slotsSet?: 0) > 0 || !isInspectionAppointment }) {
                noSlotView?.visibility = View.GONE
                noSlotPublicHolidayView?.visibility = View.GONE
                timeSlotFastAdapter?.add(items.filter { (it.timeSlotData?.slotsSet ?: 0) > 0 || !isInspectionAppointment } as MutableList<TimeListItem>)
                // A slot with a null id is selected automatically and sent to the presenter. If
                // several have a null id, the last one sent is the presenter's slot.
                timeSlotFastAdapter?.itemAdapter?.adapterItems?.forEachIndexed { index, slotItem ->
                    if (slotItem.timeSlotData?.id == null) {
                        timeSlotFastAdapter?.adapterItems?.get(index)?.isSlotSelected = true
                        leadsPresenter?.setTimeSlot(slotItem.timeSlotData)
                        timeSlotFastAdapter?.notifyAdapterDataSetChanged()
                    }
                }
                timeSlotListView?.visibility = View.VISIBLE
            } else {
                timeSlotListView?.visibility = View.GONE
                noSlotPublicHolidayView?.visibility = View.GONE
                noSlotView?.visibility = View.VISIBLE
            }
        } ?: run {
            timeSlotListView?.visibility = View.GONE
            noSlotPublicHolidayView?.visibility = View.GONE
            noSlotView?.visibility = View.VISIBLE
        }
        dateTimeLayout?.visibility = View.VISIBLE
    }

    /**
     * Clears the stored lead form so that the next inspection form starts empty, then closes the
     * activity. Inspection appointments post the lead-form event type; handovers post either the
     * processing-tab type or the handover type.
     */
    override fun onSubmitAppointmentSuccess() {
        SPUtils.setString("lead-form-my", null)
        requireActivity().finish()
        dismissLoading()
        if (isInspectionAppointment) {
            EventBus.getDefault().post(FormSubmitSuccessEvent(FormType.LEAD_FORM_TYPE.type))
            ServerEnvironmentConfig.isCarroWholesaleApp()
            MYEventTrackHelper.sendTrackEvent(
                MyEventTrack.SUBMIT_INSPECTION_APPOINTMENT,
                hashMapOf(
                    "tab" to when (leadsPresenter?.getLocationType()) {
                        LocationType.INSPECTION_POINT -> "Mobile"
                        else -> "Inspection Point"
                    },
                    "page_source" to if (isFromCarPrice) "car price calculator" else "homepage"
                )
            )
        } else {
            if (isSwitchTabToProcessing) {
                EventBus.getDefault().post(FormSubmitSuccessEvent(LeadStatus.TAB_STATUS_PROCESSING.type))
            } else {
                EventBus.getDefault().post(FormSubmitSuccessEvent(FormType.HANDOVER_TYPE.type))
            }
        }
        // Sent after either branch, so this event is recorded for both kinds of appointment.
        MYEventTrackHelper.sendTrackEvent(
            MyEventTrack.SUBMIT_HANDOVER_APPOINTMENT,
            hashMapOf(
                "tab" to when (leadsPresenter?.getLocationType()) {
                    LocationType.INSPECTION_POINT -> "Mobile"
                    else -> "Inspection Point"
                }
            )
        )
    }
    /**
     * The message's first line becomes the toast title and its second line the description;
     * further lines are dropped. Example: "Slot taken\nPick another" gives the title "Slot taken".
     * A null message shows nothing, although the dialog is still dismissed.
     */
    override fun onSubmitAppointmentFail(msg: String?) {
        this.dismissLoading()
        msg?.split("\n")?.also {
            val msgTitle: String? = it.getOrNull(0)
            val msgDesc: String? = it.getOrNull(1)
            CommonToast.showFailedToast(
                requireActivity(),
                msgTitle ?: "",
                msgDesc
            )
        }
    }

    override fun getFragment(): Fragment {
        return this;
    }

    override fun getTitle(): String {
        return getString(R.string.leads_appointment_title)
    }

    /**
     * Builds one non-cancelable loading dialog on first use and reshows that same dialog on later
     * calls.
     */
    fun showLoading() {
        this.progressDialog = if (this.progressDialog == null) {
            MaterialDialog.Builder(requireContext()).customView(
                R.layout.dialog_loading,
                true
            ).cancelable(false).show()
        } else {
            this.progressDialog
        }
        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    fun dismissLoading() {
        this.progressDialog?.dismiss()
    }

    /**
     * Users whose contact country code passes isMalaysiaCode get the "prebooking" slot range; all
     * other users, including those with no contact, get "inspection".
     */
    private fun getTimeSlotType(): String {
        val userContact = UserHelper.getUserContact()
        val type = if (isMalaysiaCode(userContact?.countryCode)) {
            "prebooking"
        } else {
            "inspection"
        }
        return type
    }
}
