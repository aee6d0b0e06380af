/*
 * Defines the presenter and view pair for the lead and appointment screens. The Presenter gathers
 * car, owner and appointment fields through setters, loads lookup lists, checks selections and
 * submits. The View is the callback side, receiving loaded lists, prices and submit results. Car
 * lookups cascade: loading makes, then the models of a make id, then the sub-models of a model id,
 * each answered by its matching View callback.
 */
package sg.talbenia.dealers.ui.leads

import android.content.Context
import sg.talbenia.dealers.network.v2.leads.PostCodeData
import java.util.Date
import java.util.HashMap

class LeadsContract {

    /**
     * Setters store single fields, load calls fetch lists and report through View callbacks, and
     * is...Valid checks the current selection before submission.
     */
    interface Presenter {
        fun getLocationType(): CarDetailsData.LocationType
        fun setSellerType(sellerType: CarDetailsData.SellerType)
        fun setCarPlate(carPlate: String?)
        fun setCarPlateInterchange(carPlateInterchange: Boolean?)
        fun setAddress(address: String?)
        fun loadCarMakes()
        /**
         * Takes the id of the selected brand; its result arrives in onCarModelsChanged together
         * with that id.
         */
        fun loadCarModels(makeId: String)
        fun loadCarSubModels(modelId: String)
        fun setBrand(brand: CarDetailsData.Brand?)
        fun setModel(model: CarDetailsData.Model?)
        fun setHaveOutstandingLoan(haveOutstandingLoan: Boolean?)
        fun setSubModel(subModel: CarDetailsData.SubModel?)
        fun setManufactureYear(manufactureYear: String?)
        fun setTransmission(transmission: CarDetailsData.Transmission?)
        fun setStartingPrice(startingPrice: Long)
        fun setTargetPrice(targetPrice: Long)
        fun loadHistoryPrice(carMake: String, carModel: String, yearOfRegistration: String)
        fun submitLeadsData()
        /**
         * Takes an optional leads id; the activity calls it with the value of its own leadsId
         * field.
         */
        fun reloadData(leadsId: String?)
        fun reloadData()
        fun loadLeadsData(sellerId: String?)
        fun fetchAppointmentBooking(dateItem: CarDetailsData.DateItem?)
        /**
         * These loaders take the access token explicitly rather than reading it elsewhere.
         */
        fun reloadTimeSlots(accessToken: String)
        fun reloadTimeSlotRange(accessToken: String)
        fun loadDates(currentDate: Date?)
        fun setOwnersName(ownersName: String?)
        fun setOwnersPhone(ownersPhone: String?)
        fun setLocation(location: CarDetailsData.Location?)
        fun loadLocations(accessToken: String?)
        /**
         * Needs a Context, unlike submitLeadsData.
         */
        fun submitAppointmentBooking(applicationContext: Context)
        fun setDate(dateItem: CarDetailsData.DateItem?)
        fun setTimeSlot(timeSlot: CarDetailsData.TimeSlot?)
        fun loadAddressFromLocation(locationId: String)
        fun setLocationType(locationType: CarDetailsData.LocationType)
        fun addReconImage(image: CarDetailsData.Image)
        fun addRegistrationImage(image: CarDetailsData.Image)
        fun removeReconImage(image: CarDetailsData.Image)
        fun removeRegistrationImage(image: CarDetailsData.Image)
        fun isBrandValid(): Boolean
        fun isModelValid(): Boolean
        fun isSubModelValid(): Boolean
        fun isTimeSlotValid(): Boolean
        fun isDateValid(): Boolean
        fun isLocationValid(): Boolean
        fun setOtherDetails(otherDetails: String?)
        fun getPostCode(appointmentType: String?)
        fun reloadTimeSlotRangePostCode(accessToken: String)
        fun getArea()
    }

    interface View {

        fun showMessage(msg: String?)

        fun showError(msg: String?)

        fun showError(exception: Exception)

        fun showCarDetails(carDetails: CarDetailsData)

        fun onCarMakesChanged(carMakes: ArrayList<CarDetailsData.Brand>)

        /**
         * The make id is echoed back so the view can match the model list to the make it asked
         * for; sub-models carry their model id the same way.
         */
        fun onCarModelsChanged(makeId: String, carModels: ArrayList<CarDetailsData.Model>)

        fun onCarSubModelsChanged(modelId: String, carSubModels: ArrayList<CarDetailsData.SubModel>)

        fun getHistoryPriceMinMax(min: String, max: String)

        fun getHistoryPriceError()

        fun onSubmitCarDetailsSuccess()

        fun onSubmitCarDetailsFail(status: String?)

        /**
         * Also returns the current selection, which may be null, so the view can re-mark it after
         * a reload.
         */
        fun onTimeSlotsChanged(timeSlots: ArrayList<CarDetailsData.TimeSlot>, selectedTimeSlot: CarDetailsData.TimeSlot?)

        /**
         * Slots grouped in a map keyed by string, each entry a DaySlot.
         */
        fun onTimeSlotRangeChanged(timeSlots: HashMap<String, CarDetailsData.DaySlot>, selectedTimeSlot: CarDetailsData.TimeSlot?)

        /**
         * Like the time slots, returns the list together with the selected entry, which may be
         * null.
         */
        fun onDateItemsChanged(dateItems: ArrayList<CarDetailsData.DateItem>, selectedDateItem: CarDetailsData.DateItem?)

        fun onLocationsChanged(locations: ArrayList<CarDetailsData.Location>)

        fun onSubmitAppointmentSuccess()

        fun onSubmitAppointmentFail(status: String?)

        fun onPageSelected()

        fun onPostCodeList(postCodeList : List<PostCodeData>)

        /**
         * The list may be null, unlike onLocationsChanged.
         */
        fun onAreaList(location : ArrayList<CarDetailsData.Location>?)
    }
}
