/*
 * Runs the car-lead form and its inspection appointment booking around one mutable CarDetailsData
 * draft. loadLeadsData must run first, because it sets carDetailsData. Before that, the setters
 * and loaders that read the draft find it null and leave it untouched. A non-empty lead id fills
 * the draft from the server. Otherwise the JSON copy kept through SPUtils is restored, and each
 * setter afterwards writes the whole draft back there. Brand, model and sub-model lists are cached
 * per key, and locations, dates and time slots are fetched through LeadsApiService callbacks. The
 * finished draft goes out either as a lead or appointment through LeadsApiService, or as a form
 * request through FormApi with RxJava, whose results are delivered on the Android main thread.
 */
package sg.talbenia.dealers.ui.leads

import android.content.Context
import android.util.Log

import com.talbenia.cform.api.FormApi
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.FormRequestEntity
import com.talbenia.cform.entity.InspectionAppointment
import com.google.gson.JsonSyntaxException

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

import retrofit2.HttpException

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.store.SPUtils
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.base.utils.getLocalizedErrorMessage
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.leads.AppointmentData
import sg.talbenia.dealers.network.v2.leads.HistoryData
import sg.talbenia.dealers.network.v2.leads.LeadsApiService
import sg.talbenia.dealers.network.v2.leads.LeadsDataResponse
import sg.talbenia.dealers.network.v2.leads.PostCodeData
import sg.talbenia.dealers.trackevent.IDEventTrack
import sg.talbenia.dealers.trackevent.IDEventTrackHelper
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.lib_network.ApiUrlConfig

/**
 * Every result is reported through view?., so once view is set to null, late network callbacks
 * update presenter state but show nothing.
 */
class LeadsPresenter(var view: LeadsContract.View?) : LeadsContract.Presenter {
    private val TAG = "LeadsPresenter"

    /**
     * One preferences slot holds one draft, so starting a new draft overwrites whatever was stored
     * under this key before.
     */
    private val LEADS_PERSIST_KEY = "LEADS_PERSIST_KEY"

    /**
     * The single draft that all setters mutate and all submissions convert; it stays null until
     * loadLeadsData assigns it.
     */
    private var carDetailsData: CarDetailsData? = null
    private var locations: ArrayList<CarDetailsData.Location>? = null
    private var carBrands: ArrayList<CarDetailsData.Brand>? = null
    /**
     * Keyed by make id; an absent or null entry means loadCarModels must fetch, any other entry is
     * replayed to the view.
     */
    private val carModels = HashMap<String, ArrayList<CarDetailsData.Model>?>()
    /**
     * Keyed by model id, with the same fetch-or-replay rule as carModels.
     */
    private val carSubModels = HashMap<String, ArrayList<CarDetailsData.SubModel>?>()
    /**
     * Rebuilt by fetchAppointmentBooking from the server's booking config, then reused when a
     * later call only reselects a date.
     */
    private val dateItems = ArrayList<CarDetailsData.DateItem>()

    /**
     * Location used while the draft is in MOBILE mode; fetched by loadLocations and overwritten by
     * setLocation and setPostCode.
     */
    private var onSiteLocation: CarDetailsData.Location? = null

    /**
     * Null or empty marks a new local draft: persistLeadsDetails only writes then, and submitLead
     * receives this value as the lead to update.
     */
    private var leadsId: String? = null

    override fun reloadData() {
        // Repeats the last load with the id stored by loadLeadsData.
        reloadData(leadsId)
    }

    override fun reloadData(leadsId: String?) {
        loadLeadsData(leadsId)
    }

    /**
     * The location comes from the draft for INSPECTION_POINT and from onSiteLocation for MOBILE;
     * if the type, location, selected date or location id is missing, no request is made. Start
     * and end are both the selected date, so one day is requested, and the post code always comes
     * from onSiteLocation, whatever the type.
     */
    override fun reloadTimeSlots(slotType: String) {
        val locationType = carDetailsData?.locationType
        val location = when (locationType) {
            CarDetailsData.LocationType.INSPECTION_POINT -> carDetailsData?.location
            CarDetailsData.LocationType.MOBILE -> onSiteLocation
            else -> null
        } ?: return
        val date = carDetailsData?.dateItem?.dateStr ?: return
        val locationId = location.id ?: return

        val postCode = onSiteLocation?.post_code

        LeadsApiService.getInstance().getTimeSlotRange(
            slotType, locationId, date, date, postCode,
            object : Callback<LeadsApiService.TimeSlotRangeResponse> {
                override fun onSuccess(result: LeadsApiService.TimeSlotRangeResponse) {
                    LogUtil.d(TAG, "getTimeSlots received222: ${JsonHelper.serialize(result)}")
                    // All returned days are merged into the draft's daySlots, replacing any entry
                    // with the same date string.
                    val timeSlots = CarDetailsData.Convert.toTimeSlots(result)
                    for ((dateStr, value) in timeSlots) {
                        carDetailsData?.daySlots?.put(dateStr, value)
                    }
                    // Only the selected day's slots reach the view, together with the current
                    // timeSlot so it can mark the existing choice.
                    timeSlots[date]?.timeSlots?.let {
                        view?.onTimeSlotsChanged(it, carDetailsData?.timeSlot)
                    }
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "getTimeSlots error: ${exception.message}", exception)
                }
            }
        )
    }

    /**
     * Like reloadTimeSlots, but the view receives the whole converted map of days instead of one
     * day's list.
     */
    override fun reloadTimeSlotRange(slotType: String) {
        val locationType = carDetailsData?.locationType
        val location = when (locationType) {
            CarDetailsData.LocationType.INSPECTION_POINT -> carDetailsData?.location
            CarDetailsData.LocationType.MOBILE -> onSiteLocation
            else -> null
        } ?: return
        var date: String? = null
        var dateRange: String? = null
        // With an empty or missing dateItems list both strings stay null and the check below
        // returns, so no request is made without generated dates.
        if ((carDetailsData?.dateItems?.size ?: 0) >= 1) {
            date = carDetailsData?.dateItem?.dateStr ?: return
            dateRange = carDetailsData?.dateItem?.dateStr ?: return
        }
        if (date == null || dateRange == null) return

        val locationId = location.id ?: return

        val postCode = onSiteLocation?.post_code
        LeadsApiService.getInstance().getTimeSlotRange(
            slotType, locationId, date, dateRange, postCode,
            object : Callback<LeadsApiService.TimeSlotRangeResponse> {
                override fun onSuccess(result: LeadsApiService.TimeSlotRangeResponse) {
                    LogUtil.e(
                        TAG,
                        "getTimeSlots received333: ${JsonHelper.serialize(result)}"
                    )
                    val timeSlots = CarDetailsData.Convert.toTimeSlots(result)
                    for ((dateStr, value) in timeSlots) {
                        carDetailsData?.daySlots?.put(dateStr, value)
                    }
                    view?.onTimeSlotRangeChanged(timeSlots, carDetailsData?.timeSlot)
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "getTimeSlots error: ${exception.message}", exception)
                }
            }
        )
    }

    /**
     * Same flow as reloadTimeSlotRange, except the post code is read from the resolved location,
     * not from onSiteLocation. For INSPECTION_POINT that is the draft location, whose post_code
     * setLocation clears.
     */
    override fun reloadTimeSlotRangePostCode(slotType: String) {
        val locationType = carDetailsData?.locationType
        val location = when (locationType) {
            CarDetailsData.LocationType.INSPECTION_POINT -> carDetailsData?.location
            CarDetailsData.LocationType.MOBILE -> onSiteLocation
            else -> null
        } ?: return

        var date: String? = null
        var dateRange: String? = null
        if ((carDetailsData?.dateItems?.size ?: 0) >= 1) {
            date = carDetailsData?.dateItem?.dateStr ?: return
            dateRange = carDetailsData?.dateItem?.dateStr ?: return
        }
        if (date == null || dateRange == null) return
        val locationId = location.id ?: return
        val postCode = location.post_code
        LeadsApiService.getInstance().getTimeSlotRange(
            slotType, locationId, date, dateRange, postCode,
            object : Callback<LeadsApiService.TimeSlotRangeResponse> {
                override fun onSuccess(result: LeadsApiService.TimeSlotRangeResponse) {
                    LogUtil.e(
                        TAG,
                        "getTimeSlots received111: ${JsonHelper.serialize(result)}"
                    )
                    val timeSlots = CarDetailsData.Convert.toTimeSlots(result)
                    for ((dateStr, value) in timeSlots) {
                        carDetailsData?.daySlots?.put(dateStr, value)
                    }
                    view?.onTimeSlotRangeChanged(timeSlots, carDetailsData?.timeSlot)
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "getTimeSlots error: ${exception.message}", exception)
                }
            }
        )
    }

    override fun loadLocations(appointmentType: String?) {
        // The location list is requested on every call; its failure is shown to the user.
        LeadsApiService.getInstance().getNonPartnershipLocations(object : Callback<List<LeadsApiService.LocationData>> {
            override fun onSuccess(result: List<LeadsApiService.LocationData>) {
                handleLocationsChanged(result)
            }

            override fun onFail(exception: Throwable) {
                view?.showError(exception.message)
            }
        }, appointmentType)
        // The on-site location is fetched only once it is unknown, and this request runs alongside
        // the list request, so the two results may arrive in either order.
        if (onSiteLocation == null) {
            LeadsApiService.getInstance().getOnSiteLocation(
                object : Callback<LeadsApiService.LocationData?> {
                    override fun onSuccess(result: LeadsApiService.LocationData?) {
                        LogUtil.d(TAG, "on site location received: ${JsonHelper.serialize(result)}")
                        // A null result leaves onSiteLocation null, so the next loadLocations
                        // requests it again.
                        onSiteLocation = if (result != null) CarDetailsData.Convert.toLocation(result) else null
                    }

                    override fun onFail(exception: Throwable) {
                        LogUtil.e(TAG, "on site location error: ${exception.message}", exception)
                    }
                }
            )
        }
    }

    /**
     * Builds 14 consecutive days starting from the device's current day and reselects the one
     * matching date. Example: date set to today plus 3 days makes items[3] the selection, a new
     * object, not the earlier dateItem.
     */
    override fun loadDates(date: Date?) {
        var existing = carDetailsData?.dateItem
        val items = ArrayList<CarDetailsData.DateItem>()
        val calendar = Calendar.getInstance()
        // The same date format is used for the generated strings, so matching is by formatted day,
        // not by exact milliseconds.
        val existingDate = if (date != null) DateUtil.getAlgoliaDateFormat()?.format(date) else ""
        for (i in 0 until 14) {
            val item = CarDetailsData.DateItem()
            val timeStamp = calendar.timeInMillis
            item.dateStr = DateUtil.getAlgoliaDateFormat()?.format(Date(timeStamp))
            item.timeMillis = timeStamp
            // A generated item replaces the previous selection only when its formatted string
            // equals existingDate.
            if (item.dateStr == existingDate) {
                existing = item
            }
            items.add(item)
            // Calendar rolls month and year over, so a range starting on the 25th of a 30-day
            // month continues on the 1st.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Both the list and the selection are stored and persisted before the view is told, so the
        // view sees the saved state.
        carDetailsData?.dateItems = items
        carDetailsData?.dateItem = existing
        persistLeadsDetails()
        view?.onDateItemsChanged(items, existing)
    }
    /**
     * leadsId is stored before branching because persistLeadsDetails keys off it. A non-empty id
     * loads the lead from the server. A null or empty id restores the local draft instead, and
     * later edits are written back to it.
     */
    override fun loadLeadsData(id: String?) {
        leadsId = id
        if (!id.isNullOrEmpty()) {
            LeadsApiService.getInstance().getLeadData(id, object : Callback<LeadsDataResponse?> {
                override fun onSuccess(data: LeadsDataResponse?) {
                    // The server copy replaces the whole draft; no persistence follows, because
                    // leadsId is non-empty here.
                    carDetailsData = CarDetailsData.Convert.toCarDetails(data)
                    handleLeadsChanged()
                }

                override fun onFail(exception: Throwable) {
                    view?.showError(exception.message)
                }

            })
        } else {
            try {
                // An absent or malformed stored draft yields a new empty CarDetailsData, so a new
                // form starts blank instead of failing.
                carDetailsData = getPersistedLeadsData()
                handleLeadsChanged()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The brand list is fetched once per presenter and replayed from carBrands afterwards. Without
     * a country code from UserHelper, no request is made and the view hears nothing.
     */
    override fun loadCarMakes() {
        if (carBrands == null) {
            val countryCode = UserHelper.getUserContact()?.countryCode
            if (countryCode != null) {
                LeadsApiService.getInstance().getCarMakeList(countryCode, object : Callback<List<CarData>> {
                    override fun onSuccess(result: List<CarData>) {
                        handleCarMakesChanged(result)
                    }

                    override fun onFail(exception: Throwable) {
                        view?.showError(exception.message)
                    }
                })
            }
        } else {
            carBrands?.let {
                view?.onCarMakesChanged(it)
            }
        }
    }

    override fun loadHistoryPrice(modelId: String, subModelId: String, year: String) {
        LeadsApiService.getInstance().getPriceList(modelId, subModelId, year, object : Callback<HistoryData> {
            override fun onSuccess(result: HistoryData) {
                // Bounds are formatted with the shared number format; if getNumberFormat returns
                // null, the ?. chain gives null, which toString turns into the text null.
                val min=FormatUtil.getNumberFormat()?.format(result.minimum).toString()
                val max=FormatUtil.getNumberFormat()?.format(result.maximum).toString()
                Log.e("check", "in error")
                view?.getHistoryPriceMinMax(min,max)
            }

            override fun onFail(exception: Throwable) {
                Log.e("check", "in error data")
                view?.getHistoryPriceError()
            }
        })
    }

    /**
     * Failures are ignored, so the view is called only with a successful post-code list.
     */
    override fun getPostCode(appointmentType: String?) {
        LeadsApiService.getInstance().getPostCodeList(object : Callback<List<PostCodeData>> {
            override fun onSuccess(result: List<PostCodeData>) {
                view?.onPostCodeList(result)
            }

            override fun onFail(exception: Throwable) {
            }
        },appointmentType)
    }
    /**
     * Area data is converted with the same toLocations used for inspection points; failures are
     * ignored.
     */
    override fun getArea() {
        LeadsApiService.getInstance().getAreaList(object : Callback<List<LeadsApiService.LocationData>> {
            override fun onSuccess(result: List<LeadsApiService.LocationData>) {
                val area=CarDetailsData.Convert.toLocations(result)
                view?.onAreaList(area)
            }

            override fun onFail(exception: Throwable) {
            }
        })
    }

    override fun fetchAppointmentBooking(dateItem: CarDetailsData.DateItem?) {
        // When the caller gives a date and dates are already cached, it is reselected locally with
        // no request. Otherwise the booking config for the selected location is fetched.
        if (dateItem != null && dateItems.size > 0) {
            carDetailsData?.dateItems = dateItems
            carDetailsData?.dateItem = dateItem
            persistLeadsDetails()
            view?.onDateItemsChanged(dateItems, dateItem)
        } else {
            // Without a selected location id, nothing is requested and the view is not notified.
            val locationId = carDetailsData?.location?.id ?: return
            LeadsApiService.getInstance().fetchAppointmentBooking("config_appointment_booking", "agent", locationId, "prebooking", object : Callback<BasePayloadData<LeadsApiService.ConfigAppointmentBooking>> {
                override fun onSuccess(result: BasePayloadData<LeadsApiService.ConfigAppointmentBooking>) {
                    if (result.data?.config_appointment_booking != null) {
                        // Clearing first keeps repeated fetches from appending a second copy of
                        // the days.
                        dateItems.clear()
                        var existMatchSlot=0
                        result.data?.config_appointment_booking?.forEach {
                            // count dates that have slots and are not holidays
                            if(it.exists_slot == true && it.is_holiday == false){
                                existMatchSlot=existMatchSlot +1;
                            }
                            val item = CarDetailsData.DateItem()
                            item.dateStr = it.date
                            // The date string is parsed back with the same format loadDates uses;
                            // a missing date or a null parse result leaves timeMillis at 0.
                            item.timeMillis = it.date?.let { date ->
                                DateUtil.getAlgoliaDateFormat()?.parse(date)?.time
                            } ?: 0L
                            item.hasTimeSlots = it.exists_slot ?: false
                            item.isHoliday = it.is_holiday ?: false

                            dateItems.add(item)
                        }
                        // The first day is auto-selected whenever any day is bookable, even if
                        // that first day itself is not. Example: three days with only the second
                        // bookable gives existMatchSlot 1 and selects dateItems[0].
                        if(dateItems.size > 0 && existMatchSlot > 0) {
                            carDetailsData?.dateItems = dateItems
                            carDetailsData?.dateItem = dateItems[0]
                            persistLeadsDetails()
                            view?.onDateItemsChanged(dateItems, dateItems[0])
                        } else {
                            // No bookable day: the days are still listed, but nothing is selected
                            // or persisted.
                            view?.onDateItemsChanged(dateItems, null)
                        }
                    } else {
                        // With no config in the payload, dateItems is left as it was and is sent
                        // without a selection.
                        view?.onDateItemsChanged(dateItems, null)
                    }
                }

                override fun onFail(exception: Throwable) {
                    view?.showError(exception.message)
                }
            })
        }
    }

    override fun loadCarModels(makeId: String) {
        // Models are fetched once per make id; later calls for the same make are served from
        // carModels.
        if (carModels[makeId] == null) {
            val countryCode = UserHelper.getUserContact()?.countryCode
            if (countryCode != null) {
                LeadsApiService.getInstance().getCarModelList(countryCode, makeId, object : Callback<List<CarData>> {
                    override fun onSuccess(result: List<CarData>) {
                        Log.e("sub model", "data in model" +result.size)
                        handleCarModelsChanged(makeId, result)
                    }

                    override fun onFail(exception: Throwable) {
                        view?.showError(exception.message)
                    }
                })
            }
        } else {
            carModels[makeId]?.let {
                view?.onCarModelsChanged(makeId, it)
            }
        }
    }

    override fun loadCarSubModels(modelId: String) {
        // Sub-models are fetched once per model id, like loadCarModels.
        if (carSubModels[modelId] == null) {
            val countryCode = UserHelper.getUserContact()?.countryCode
            if (countryCode != null) {
                LeadsApiService.getInstance().getCarSubModelList(countryCode, modelId, object : Callback<List<CarData>> {
                    override fun onSuccess(result: List<CarData>) {
                        handleCarSubModelsChanged(modelId, result)
                    }

                    override fun onFail(exception: Throwable) {
                        view?.showError(exception.message)
                    }
                })
            }
        } else {
            carSubModels[modelId]?.let {
                view?.onCarSubModelsChanged(modelId, it)
            }
        }
    }

    /**
     * The returned address is stored in the draft against this location id; setLocation calls this
     * for inspection points.
     */
    override fun loadAddressFromLocation(locationId: String) {
        LeadsApiService.getInstance().getAddressFromLocation(
            locationId,
            object : Callback<String> {
                override fun onSuccess(result: String) {
                    LogUtil.d(TAG, "loadAddressFromLocation: $locationId - $result")
                    handleAddressChanged(locationId, result)
                }

                override fun onFail(exception: Throwable) {
                    LogUtil.e(TAG, "loadAddressFromLocation error: ${exception.message}", exception)
                    view?.showError(exception.message)
                }
            }
        )
    }

    /**
     * These validity checks test only that the resolved object is present. A draft carrying makeId
     * but no brand object counts as invalid until the lists resolve it.
     */
    override fun isBrandValid(): Boolean {
        return carDetailsData?.brand != null
    }

    override fun isModelValid(): Boolean {
        return carDetailsData?.model != null
    }

    override fun isSubModelValid(): Boolean {
        return carDetailsData?.subModel != null
    }

    override fun isLocationValid(): Boolean {
        return carDetailsData?.location != null
    }

    override fun isDateValid(): Boolean {
        return carDetailsData?.dateItem != null
    }

    override fun isTimeSlotValid(): Boolean {
        LogUtil.e(
            "timeslot===> validate" +
                    "${carDetailsData?.timeSlot?.time}. ${carDetailsData?.timeSlot?.date}."
        )
        return carDetailsData?.timeSlot != null
    }

    /**
     * After the draft is shown, the model and sub-model lists for its stored ids are prefetched.
     * This lets handleCarModelsChanged and handleCarSubModelsChanged turn the saved ids back into
     * selected objects.
     */
    fun handleLeadsChanged() {
        carDetailsData?.let {
            view?.showCarDetails(it)
        }
        val makeId = carDetailsData?.makeId
        if (makeId != null) {
            if (carModels[makeId] == null) {
                loadCarModels(makeId)
            }
        }
        val modelId = carDetailsData?.modelId
        if (modelId != null) {
            if (carSubModels[modelId] == null) {
                loadCarSubModels(modelId)
            }
        }
    }

    fun handleLocationsChanged(result: List<LeadsApiService.LocationData>) {
        // The previous location list is replaced, not merged.
        locations = CarDetailsData.Convert.toLocations(result)
        locations?.let {
            view?.onLocationsChanged(it)
        }
    }

    fun handleAddressChanged(locationId: String, address: String) {
        // The address is recorded under its location id and persisted for a local draft.
        carDetailsData?.addNewAddress(locationId, address)
        persistLeadsDetails()
    }

    fun handleCarMakesChanged(result: List<CarData>) {
        carBrands = CarDetailsData.Convert.toBrands(result)
        carBrands?.let {
            view?.onCarMakesChanged(it)
            // The brand is restored from makeId only if none is set; the first brand with a
            // matching makeId wins.
            if (carDetailsData?.brand == null) {
                carDetailsData?.let { details ->
                    val makeId = details.makeId
                    if (makeId != null) {
                        for (brand in it) {
                            if (brand.makeId == makeId) {
                                carDetailsData?.brand = brand
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    fun handleCarModelsChanged(makeId: String, result: List<CarData>) {
        // For an empty result the view receives a new empty list rather than the converted one.
        if (result.isEmpty()){
            val emptyModelList = ArrayList<CarDetailsData.Model>()
            view?.onCarModelsChanged(makeId,emptyModelList)
        }
        carModels[makeId] = CarDetailsData.Convert.toModels(makeId, result)
        carModels[makeId]?.let {
            if (result.isEmpty()){
                val emptyModelList = ArrayList<CarDetailsData.Model>()
                view?.onCarModelsChanged(makeId,emptyModelList)
            }else {
                view?.onCarModelsChanged(makeId, it)
            }
        }

        // The model object is restored only when the list belongs to the draft's make, a modelId
        // is stored and no model is set yet. This covers a draft reloaded with ids only.
        if (carDetailsData?.makeId == makeId) {
            if (carDetailsData?.modelId != null) {
                if (carDetailsData?.model == null) {
                    val models = carModels[makeId]
                    if (models != null) {
                        val modelId = carDetailsData?.modelId
                        if (modelId != null) {
                            for (model in models) {
                                if (model.value == modelId) {
                                    carDetailsData?.model = model
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun handleCarSubModelsChanged(modelId: String, result: List<CarData>) {
        // Caches the converted list and restores subModel from subModelId under the same
        // conditions as for models.
        carSubModels[modelId] = CarDetailsData.Convert.toSubModels(modelId, result)
        carSubModels[modelId]?.let {
            view?.onCarSubModelsChanged(modelId, it)
        }

        if (carDetailsData?.modelId == modelId) {
            if (carDetailsData?.subModelId != null) {
                if (carDetailsData?.subModel == null) {
                    val subModels = carSubModels[modelId]
                    if (subModels != null) {
                        val subModelId = carDetailsData?.subModelId
                        if (subModelId != null) {
                            for (subModel in subModels) {
                                if (subModel.value == subModelId) {
                                    carDetailsData?.subModel = subModel
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setLocationType(locationType: CarDetailsData.LocationType) {
        // Nothing changes when the type is unchanged. Switching to MOBILE selects onSiteLocation;
        // switching away clears the location, so an inspection point must be picked again.
        if (carDetailsData?.locationType != locationType) {
            carDetailsData?.locationType = locationType
            if (locationType == CarDetailsData.LocationType.MOBILE) {
                setLocation(onSiteLocation)
            } else {
                setLocation(null)
            }
            persistLeadsDetails()
        }
    }

    override fun getLocationType(): CarDetailsData.LocationType {
        // Callers get MOBILE when no draft or type exists; setLocation relies on this default.
        return carDetailsData?.locationType ?: CarDetailsData.LocationType.MOBILE
    }

    override fun setLocation(location: CarDetailsData.Location?) {
        // The branch reads the current location type, so setLocationType has to run before
        // setLocation for the intended mode.
        if (getLocationType() == CarDetailsData.LocationType.MOBILE) {
            onSiteLocation=location
            // The draft location becomes the same object as onSiteLocation, so copying location_id
            // into id also changes onSiteLocation.
            carDetailsData?.location = onSiteLocation
            carDetailsData?.location?.id=location?.location_id
            carDetailsData?.location?.title=location?.title
            carDetailsData?.location?.post_code=location?.post_code
        } else {
            carDetailsData?.location = location
            carDetailsData?.location?.id=location?.id
            carDetailsData?.location = location
            // The draft location holds the caller's object, so clearing post_code clears it on
            // that object too; the address for the location is then fetched.
            carDetailsData?.location?.post_code=null
            carDetailsData?.location?.id?.let { loadAddressFromLocation(it) }
        }
        persistLeadsDetails()
    }

    override fun setAddress(address: String?) {
        // Each setter from here writes one field and then persists. For a server-loaded lead
        // persistence is skipped, so edits live only in memory until submitted.
        carDetailsData?.address = address
        persistLeadsDetails()
    }

    override fun setDate(dateItem: CarDetailsData.DateItem?) {
        // The 14-day list is rebuilt around this day first, then the passed item replaces the
        // generated match as the selection.
        dateItem?.let {
            loadDates(Date(it.timeMillis))
            carDetailsData?.dateItem = it
            persistLeadsDetails()
        }
    }

    override fun setTimeSlot(timeSlot: CarDetailsData.TimeSlot?) {
        LogUtil.e("timeslot===> setting ${timeSlot?.time}")
        // A null slot clears the choice, and isTimeSlotValid then fails.
        carDetailsData?.timeSlot = timeSlot
        persistLeadsDetails()
    }

    override fun setOtherDetails(details: String?) {
        carDetailsData?.otherDetails = details
        persistLeadsDetails()
    }

    override fun setBrand(brand: CarDetailsData.Brand?) {
        // makeId is kept in step with the brand and that make's models are loaded; model and
        // subModel are left as they were.
        carDetailsData?.brand = brand
        carDetailsData?.makeId = brand?.makeId
        brand?.makeId?.let {
            loadCarModels(it)
        }
        persistLeadsDetails()
    }

    override fun setModel(model: CarDetailsData.Model?) {
        // modelId follows the model's value, and that model's sub-models are loaded.
        carDetailsData?.model = model
        carDetailsData?.modelId = model?.value
        model?.value?.let {
            loadCarSubModels(it)
        }
        persistLeadsDetails()
    }

    override fun setSubModel(subModel: CarDetailsData.SubModel?) {
        carDetailsData?.subModel = subModel
        carDetailsData?.subModelId = subModel?.value
        persistLeadsDetails()
    }

    override fun setManufactureYear(year: String?) {
        carDetailsData?.manufacturedYear = year
        persistLeadsDetails()
    }

    override fun setTransmission(transmission: CarDetailsData.Transmission?) {
        // A null transmission is stored as AUTOMATIC, so the field is never null after this call.
        carDetailsData?.transmission = transmission ?: CarDetailsData.Transmission.AUTOMATIC
        persistLeadsDetails()
    }

    override fun setCarPlate(carPlate: String?) {
        carDetailsData?.carPlate = carPlate
        persistLeadsDetails()
    }

    override fun setCarPlateInterchange(value: Boolean?) {
        carDetailsData?.carPlateInterchange = value
        persistLeadsDetails()
    }

    override fun setHaveOutstandingLoan(value: Boolean?) {
        carDetailsData?.haveOutstandingLoan = value
        persistLeadsDetails()
    }

    override fun setStartingPrice(price: Long) {
        carDetailsData?.startingPrice = price
        persistLeadsDetails()
    }

    override fun setTargetPrice(target: Long) {
        carDetailsData?.targetPrice = target
        persistLeadsDetails()
    }

    override fun setOwnersName(name: String?) {
        carDetailsData?.ownersName = name
        persistLeadsDetails()
    }

    override fun setOwnersPhone(phone: String?) {
        carDetailsData?.ownersPhone = phone
        persistLeadsDetails()
    }

    override fun addRegistrationImage(image: CarDetailsData.Image) {
        // Images are keyed by id, so adding one with an existing id replaces the stored image.
        carDetailsData?.registrationCardImages?.put(image.id, image)
        persistLeadsDetails()
    }

    override fun removeRegistrationImage(image: CarDetailsData.Image) {
        // An image with a file path is removed by id. For one without, the entries under that id
        // with no file path are removed, falling back to removing by id when none match.
        if (image.filePath != null) {
            carDetailsData?.registrationCardImages?.remove(image.id)
        } else {
            val images = carDetailsData?.registrationCardImages?.filter { it.key == image.id && it.value.filePath == null }
            if (images != null && images.isNotEmpty()) {
                images.keys.forEach {
                    carDetailsData?.registrationCardImages?.remove(it)
                }
            } else {
                carDetailsData?.registrationCardImages?.remove(image.id)
            }
        }
        persistLeadsDetails()
    }

    override fun addReconImage(image: CarDetailsData.Image) {
        carDetailsData?.reconVehicleImages?.put(image.id, image)
        persistLeadsDetails()
    }

    override fun removeReconImage(image: CarDetailsData.Image) {
        carDetailsData?.reconVehicleImages?.remove(image.id)
        persistLeadsDetails()
    }

    override fun submitAppointmentBooking(context:Context) {
        // Nothing is sent without a draft. Success deletes only the stored copy; the in-memory
        // draft stays as it was.
        carDetailsData?.let {
            LeadsApiService.getInstance().submitAppointment(CarDetailsData.Convert.toSubmitAppointmentData(it, context), object : Callback<AppointmentData?> {
                override fun onSuccess(result: AppointmentData?) {
                    deletePersistedLeadsData()
                    view?.onSubmitAppointmentSuccess()
                    LogUtil.d(TAG, "submitAppointmentBooking success: ${JsonHelper.serialize(result)}")
                }

                override fun onFail(exception: Throwable) {
                    view?.onSubmitAppointmentFail(exception.message)
                    LogUtil.e(TAG, "submitAppointmentBooking error: ${exception.message}", exception)
                }
            })
        }
    }

    override fun submitLeadsData() {
        carDetailsData?.let {
            // leadsId is passed as it stands, null or empty for a new lead; the stored copy is
            // deleted on success.
            LeadsApiService.getInstance().submitLead(leadsId, CarDetailsData.Convert.toSubmitLeadsData(it), object : Callback<LeadsDataResponse?> {
                override fun onSuccess(result: LeadsDataResponse?) {
                    deletePersistedLeadsData()
                    view?.onSubmitCarDetailsSuccess()
                }

                override fun onFail(exception: Throwable) {
                    view?.onSubmitCarDetailsFail(exception.message)
                }
            })
        }
    }

    @Deprecated(message = "Completely disabled setting seller type")
    override fun setSellerType(sellerType: CarDetailsData.SellerType) {}

    private fun persistLeadsDetails() {
        // Only persist details for new form and not existing form
        if (leadsId.isNullOrEmpty()) {
            // The whole draft is serialized each time, so the stored copy always matches the
            // latest in-memory state.
            SPUtils.setString(LEADS_PERSIST_KEY, JsonHelper.serialize(carDetailsData))
        }
    }

    /**
     * Three outcomes: nothing stored gives a new empty draft, malformed JSON deletes the copy and
     * gives a new empty draft, and a NullPointerException gives null.
     */
    private fun getPersistedLeadsData(): CarDetailsData? {
        try {
            val leadsData = SPUtils.getString(LEADS_PERSIST_KEY, null)
            return if (leadsData != null) {
                try {
                    JsonHelper.parse(leadsData, CarDetailsData::class.java)

                } catch (jsonE: JsonSyntaxException) {
                    deletePersistedLeadsData()
                    CarDetailsData()
                }

            } else {
                CarDetailsData()
            }
        }catch (e:NullPointerException){
            e.printStackTrace()
            return null
        }
    }

    private fun deletePersistedLeadsData() {
        SPUtils.remove(LEADS_PERSIST_KEY)
    }

    fun setPostCode(text: PostCodeData?) {
        // Post codes apply only in MOBILE mode; the call is ignored for inspection points.
        if(carDetailsData?.locationType == CarDetailsData.LocationType.INSPECTION_POINT){
            return
        }
        // After setLocation in MOBILE mode, onSiteLocation and the draft location are one object,
        // so these writes land on the same location.
        onSiteLocation?.id=text?.locationId
        onSiteLocation?.post_code=text?.postalCode
        carDetailsData?.location?.post_code=text?.postalCode
        persistLeadsDetails()
    }

    fun createHandoverAppointment(id: String) {
        val inspectionAppointment: InspectionAppointment?
        if (carDetailsData?.locationType == CarDetailsData.LocationType.MOBILE) {
            inspectionAppointment = InspectionAppointment(
                "mobile",
                onSiteLocation?.post_code,
                carDetailsData?.address,
                carDetailsData?.location?.id,
                null,
                carDetailsData?.timeSlot?.id,
                carDetailsData?.timeSlot?.date
            )
        } else {
            inspectionAppointment = InspectionAppointment(
                "inspection_point",
                null,
                null,
                carDetailsData?.location?.id,
                carDetailsData?.location?.title,
                carDetailsData?.timeSlot?.id,
                carDetailsData?.timeSlot?.date
            )
        }
        val formEntity = FormRequestEntity(null, null, inspectionAppointment)

        // If formApi is null the chain stops and the view is never notified; the work runs on the
        // io scheduler and the result is observed on the main thread.
        FormApi().formApi?.requestPostForm(ApiUrlConfig.getSubmitHandoverAppointmentUrl(id), formEntity)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<FormEntity> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(formEntity: FormEntity) {
                    view?.onSubmitAppointmentSuccess()
                }

                override fun onError(e: Throwable) {
                    if (e is HttpException) {
                        // For HTTP errors the raw error body text is passed to the view unchanged.
                        val errMsg = e.response()?.errorBody()?.string()
                        view?.onSubmitAppointmentFail(errMsg)

                    } else {
                        view?.onSubmitAppointmentFail(e.message)

                    }
                }

            })
    }

    fun createInspectionAppointment(url: String, formEntity: FormEntity) {
        val inspectionAppointment: InspectionAppointment?
        val formRequest =
            if (carDetailsData?.locationType == CarDetailsData.LocationType.MOBILE) {
                inspectionAppointment = InspectionAppointment(
                    "mobile",
                    onSiteLocation?.post_code,
                    carDetailsData?.address,
                    carDetailsData?.location?.id,
                    carDetailsData?.location?.title,
                    carDetailsData?.timeSlot?.id,
                    carDetailsData?.timeSlot?.date
                )
                FormRequestEntity(formEntity.data?.items, inspectionAppointment, null)
            } else {
                inspectionAppointment = InspectionAppointment(
                    "inspection_point",
                    null,
                    null,
                    carDetailsData?.location?.id,
                    carDetailsData?.location?.title,
                    carDetailsData?.timeSlot?.id,
                    carDetailsData?.timeSlot?.date
                )
                FormRequestEntity(formEntity.data?.items, inspectionAppointment, null)
            }
        // The analytics event is sent only when ServerEnvironmentConfig.isCarroWholesaleApp is
        // true, with labels matching the location type.
        if (ServerEnvironmentConfig.isCarroWholesaleApp()) {
            val eventLabelData: HashMap<String, String?> = HashMap()
            if (carDetailsData?.locationType == CarDetailsData.LocationType.MOBILE) {
                eventLabelData["tab"] = "mobile"
                eventLabelData["area"] = carDetailsData?.location?.title
                eventLabelData["address"] = carDetailsData?.address
            } else {
                eventLabelData["tab"] = "inspection point"
                eventLabelData["inspection_point"] = carDetailsData?.location?.title
            }
            IDEventTrackHelper.sendTrackEvent(IDEventTrack.SUBMIT_INSPECTION_APPOINTMENT, eventLabelData)
        }

        // The url argument is relative and is prefixed with the current environment's base
        // address.
        FormApi().formApi?.requestPUT(ApiUrlConfig.getEnvironment() + url, formRequest)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<FormEntity> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(formEntity: FormEntity) {
                    view?.onSubmitAppointmentSuccess()
                }

                override fun onError(e: Throwable) {
                    if (e is HttpException) {
                        // A 500 response shows the fixed text Server Error; other HTTP codes go
                        // through getLocalizedErrorMessage, and other exceptions show their own
                        // message.
                        if (e.code()==500) {
                            view?.onSubmitAppointmentFail("Server Error")

                        } else {
                            view?.onSubmitAppointmentFail(getLocalizedErrorMessage(e,false))

                        }
                    } else {
                        view?.onSubmitAppointmentFail(e.message)

                    }
                }

            })
    }
}
