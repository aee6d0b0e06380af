/*
 * Holds the form state of a car lead and its inspection appointment, and converts it to and from
 * the leads API network models. A lead response becomes an instance through toCarDetails. Callers
 * then fill in brand, model, prices, location, date and time slot, and the instance is turned into
 * a SubmitLeadData or an AppointmentRequestData. The catalogue and slot converters turn CarData,
 * location and time-slot responses into the small nested types the form picks from. Photos move
 * between three shapes: picker images, UploadPhoto objects and the Image entries kept in the two
 * maps, with toImage and the toUploadPhoto variants converting between them.
 */
package sg.talbenia.dealers.ui.leads

import android.content.Context
import android.net.Uri

import java.io.File
import java.util.Date
import java.util.Locale

import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.network.v2.leads.AppointmentRequestData
import sg.talbenia.dealers.network.v2.leads.LeadsApiService
import sg.talbenia.dealers.network.v2.leads.LeadsDataResponse
import sg.talbenia.dealers.network.v2.leads.SubmitLeadData
import sg.talbenia.dealers.utils.DateUtil

/**
 * A mutable, unsynchronised set of fields. Every property has a default, so a fresh instance is an
 * empty form with an AGENT seller, AUTOMATIC transmission and both prices at 0.
 */
class CarDetailsData {
    var sellerType = SellerType.AGENT
    var makeId: String? = null
    var modelId: String? = null
    var subModelId: String? = null
    var manufacturedYear: String? = null
    var transmission = Transmission.AUTOMATIC
    /**
     * Prices are whole numbers. The 0 default stays when the lead response carries no price, and
     * toSubmitAppointmentData then sends it as the string "0".
     */
    var startingPrice: Long = 0L
    var targetPrice: Long = 0L
    var carPlate: String? = null
    var ownersName: String? = null
    var ownersPhone: String? = null
    /**
     * Nullable although it defaults to false, because toCarDetails copies the response value as
     * is. A missing flag therefore becomes null and is sent as null in the appointment request.
     */
    var carPlateInterchange: Boolean? = false
    var haveOutstandingLoan: Boolean? = false
    var brand: Brand? = null
    var model: Model? = null
    var subModel: SubModel? = null

    /**
     * Keyed by file or image id as a string, so a second entry with the same id replaces the
     * first. HashMap order is not insertion order, so lists built from values() come out in no
     * fixed order.
     */
    var registrationCardImages = hashMapOf<String, Image>()
    var reconVehicleImages = hashMapOf<String, Image>()

    var leadId: String? = null

    //appointment
    var locationType = LocationType.MOBILE
    var location: Location? = null

    /**
     * Address text per location id. It is filled only through addNewAddress and read back only
     * into location.address.
     */
    private var addresses = hashMapOf<String, String>()
    var address: String? = null
    var otherDetails: String? = null
    var dateItems: ArrayList<DateItem>? = null
    /**
     * Keyed by the date strings that arrive as keys of the slot-range response, matching the map
     * that toTimeSlots builds.
     */
    var daySlots = hashMapOf<String, DaySlot>()
    var dateItem: DateItem? = null
    var timeSlot: TimeSlot? = null

    /**
     * Stores the address, then re-syncs the selected location from the map. Example: with location
     * id "3" selected, adding ("4", "B") leaves the address as stored for "3", and if "3" was
     * never added the address becomes null. With no location selected, only the map changes.
     */
    fun addNewAddress(locationId: String, address: String) {
        addresses[locationId] = address
        location?.id?.let {
            location?.address = addresses[it]
        }
    }

    /**
     * Images that Convert.toUploadPhoto cannot turn into a photo (no url and a file that does not
     * decode) are dropped without notice, so the result can be shorter than the map.
     */
    fun getRegistrationPhotos(context: Context): ArrayList<UploadPhoto> {
        val result = arrayListOf<UploadPhoto>()
        registrationCardImages.values.forEach {
            Convert.toUploadPhoto(it, context)?.let { photo -> result.add(photo) }
        }
        return result
    }

    /**
     * Same conversion as getRegistrationPhotos, applied to the recon image map.
     */
    fun getReconPhotos(context: Context): ArrayList<UploadPhoto> {
        val result = arrayListOf<UploadPhoto>()
        reconVehicleImages.values.forEach {
            Convert.toUploadPhoto(it, context)?.let { photo -> result.add(photo) }
        }
        return result
    }

    /**
     * A named companion, so its functions are reachable both as CarDetailsData.toX and as
     * Convert.toX. It holds no state.
     */
    companion object Convert {

        /**
         * Lists DEALER then AGENT, in declaration order.
         */
        fun getSellerTypeArray(): ArrayList<SellerType> {
            val result = arrayListOf<SellerType>()
            result.addAll(SellerType.values())
            return result
        }

        /**
         * A null response still yields an object. Every copied field becomes null, Brand, Model
         * and SubModel are created with null ids and titles, and the defaults for seller type,
         * transmission and prices stay.
         */
        fun toCarDetails(leadData: LeadsDataResponse?): CarDetailsData {
            val carDetailsData = CarDetailsData()
            carDetailsData.sellerType = SellerType.fromTitle(leadData?.additionalData?.sellerType)
            carDetailsData.makeId = leadData?.additionalData?.makeId
            carDetailsData.modelId = leadData?.additionalData?.modelId
            carDetailsData.subModelId = leadData?.additionalData?.subModelId
            carDetailsData.manufacturedYear = leadData?.additionalData?.yearOfManufacture
            carDetailsData.carPlate = leadData?.additionalData?.registrationNumber
            carDetailsData.ownersName = leadData?.additionalData?.owneName
            carDetailsData.ownersPhone = leadData?.additionalData?.phoneNumber
            carDetailsData.carPlateInterchange = leadData?.additionalData?.interchange
            carDetailsData.haveOutstandingLoan = leadData?.additionalData?.have_outstanding_loan
            carDetailsData.brand = Brand().apply {
                makeId = leadData?.additionalData?.makeId
                title = leadData?.additionalData?.make
            }

            carDetailsData.model = Model().apply {
                value = leadData?.additionalData?.modelId
                title = leadData?.additionalData?.model
            }

            carDetailsData.subModel = SubModel().apply {
                value = leadData?.additionalData?.subModelId
                title = leadData?.additionalData?.subModel
            }
            // Every file of the lead goes into registrationCardImages and none into
            // reconVehicleImages. The base64 content fills the second constructor argument when
            // present, otherwise the file name does, and toImage copies the photo into an Image
            // keyed by the file id.
            leadData?.files?.forEach {
                if (it.base64 != null) {
                    val photo = UploadPhoto(it.url, it.base64, false, "no_delete")
                    carDetailsData.registrationCardImages[it.id.toString()] = Convert.toImage(photo)
                } else {
                    val photo = UploadPhoto(it.url, it.file_name, false, "no_delete")
                    carDetailsData.registrationCardImages[it.id.toString()] = Convert.toImage(photo)
                }
            }
            leadData?.additionalData?.transmission?.let {
                // The text is lower-cased with a fixed locale and matched on title, so "MANUAL"
                // maps to MANUAL, and any other text falls back to AUTOMATIC via fromTitle.
                carDetailsData.transmission = Transmission.fromTitle(it.lowercase(Locale.ROOT))
            }
            // An absent price leaves the 0 default instead of overwriting it.
            leadData?.additionalData?.price?.let {
                carDetailsData.startingPrice = it
            }
            leadData?.additionalData?.expectedPrice?.let {
                carDetailsData.targetPrice = it
            }
            return carDetailsData
        }

        /**
         * Sends only make, model, year, transmission and both prices. Sub-model, plate, owner
         * details and seller type are not part of this payload.
         */
        fun toSubmitLeadsData(carDetailsData: CarDetailsData): SubmitLeadData {
            val submitLeadData = SubmitLeadData()
            submitLeadData.ticket = SubmitLeadData.Ticket().apply {
                additionalData = SubmitLeadData.AdditionalData().apply {
                    make = carDetailsData.makeId
                    model = carDetailsData.modelId
                    yearOfManufacture = carDetailsData.manufacturedYear
                    transmission = carDetailsData.transmission.title
                    price = carDetailsData.startingPrice
                    expectedPrice = carDetailsData.targetPrice
                }
            }
            // Recon urls are added before registration urls. Images with no url are skipped.
            carDetailsData.reconVehicleImages.values.forEach {
                if (it.url != null) {
                    submitLeadData.documents.add(it.url!!)
                }
            }

            carDetailsData.registrationCardImages.values.forEach {
                if (it.url != null) {
                    submitLeadData.documents.add(it.url!!)
                }
            }
            return submitLeadData
        }

        /**
         * Builds the appointment request from the whole form. The context is used only to decode
         * and encode image files.
         */
        fun toSubmitAppointmentData(
            carDetailsData: CarDetailsData,
            context: Context
        ): AppointmentRequestData {
            val appointmentRequestData = AppointmentRequestData()
            // The seller type is fixed to the AGENT title here, whatever sellerType holds.
            appointmentRequestData.sellerType = SellerType.AGENT.title
            appointmentRequestData.make = carDetailsData.brand?.title
            appointmentRequestData.makeId = carDetailsData.makeId
            appointmentRequestData.model = carDetailsData.model?.title
            appointmentRequestData.modelId = carDetailsData.modelId
            appointmentRequestData.submodel = carDetailsData.subModel?.title
            appointmentRequestData.subModelId = carDetailsData.subModelId
            appointmentRequestData.manufactureYear = carDetailsData.manufacturedYear
            appointmentRequestData.transmission = carDetailsData.transmission.title
            appointmentRequestData.licencePlateNumber = carDetailsData.carPlate
            appointmentRequestData.startingPrice = carDetailsData.startingPrice.toString()
            appointmentRequestData.targetPrice = carDetailsData.targetPrice.toString()
            // When no selected location has an id, the fixed id "15" is sent instead.
            if (carDetailsData.location?.id == null) {
                appointmentRequestData.locationId = "15"
            } else {
                appointmentRequestData.locationId = carDetailsData.location?.id

            }
            appointmentRequestData.inspection_code = carDetailsData.location?.post_code
            // Both start-time fields come from the same instant, formatted two ways. With no
            // dateItem they stay unset, and a null formatter from DateUtil leaves its field null.
            carDetailsData.dateItem?.apply {
                val date = Date(timeMillis)
                appointmentRequestData.startTimeFull = DateUtil.getSelfServeRawDateFormat()?.format(date)
                appointmentRequestData.startTime = DateUtil.getAlgoliaDateFormat()?.format(date)
            }
            appointmentRequestData.timeSlot = carDetailsData.timeSlot?.id
            appointmentRequestData.additionalData = AppointmentRequestData.AdditionalData().apply {
                inspectionSlotType = "prebooking"
            }
            // The address depends on the location type: the form's own address field for MOBILE,
            // and the selected location's stored address for INSPECTION_POINT.
            val address = when (carDetailsData.locationType) {
                LocationType.MOBILE -> {
                    carDetailsData.address
                }
                LocationType.INSPECTION_POINT -> {
                    carDetailsData.location?.address
                }

            }
            appointmentRequestData.address = address

            appointmentRequestData.notes = carDetailsData.otherDetails

            appointmentRequestData.haveOutstandingLoan = carDetailsData.haveOutstandingLoan
            appointmentRequestData.interchange = carDetailsData.carPlateInterchange

            appointmentRequestData.ownersName = carDetailsData.ownersName
            appointmentRequestData.ownersPhone = carDetailsData.ownersPhone

            //files
            val files = arrayListOf<AppointmentRequestData.File>()
            // Each registration image adds exactly one entry, so files is non-empty whenever the
            // map is. Images without a filePath are built straight from their stored url and file,
            // while the rest go through toUploadPhoto, which may return null.
            carDetailsData.registrationCardImages.values.forEach {
                val photo: UploadPhoto? = if (it.filePath == null) {
                    toUploadPhotoWithoutFilePath(it, context)
                } else {
                    toUploadPhoto(it, context)
                }
                // A photo with a local uri and no base64 yet is encoded here. Otherwise the stored
                // url and base64 are sent as they are, and a null photo gives an entry with both
                // fields null.
                if (photo?.imageUri != null && photo.base64 == null) {
                    files.add(AppointmentRequestData.File().apply {
                        originalFileName = it.fileName
                        file = ImageUtil.getBase64Image(photo, context)
                    })
                } else {
                    files.add(AppointmentRequestData.File().apply {
                        originalFileName = photo?.imageUrl
                        file = photo?.base64
                    })
                }
            }
            // With no images, the files field keeps whatever default AppointmentRequestData gives
            // it.
            if (files.isNotEmpty()) {
                appointmentRequestData.files = files
            }
            return appointmentRequestData
        }

        /**
         * Empty input gives null, not an empty list. The response order is kept, with no sorting.
         */
        fun toBrands(carMakeList: List<CarData>): ArrayList<Brand>? {
            if (carMakeList.isNotEmpty()) {
                val result = arrayListOf<Brand>()
                carMakeList.forEach {
                    val brand = Brand()
                    brand.title = it.title
                    brand.makeId = it.value
                    result.add(brand)
                }

                return result
            }
            return null
        }

        /**
         * Each model keeps makeId as makeIdRef. Lists longer than one are sorted by title in
         * ascending order, with null titles first. Empty input gives null.
         */
        fun toModels(makeId: String, carModels: List<CarData>): ArrayList<Model>? {
            if (carModels.isNotEmpty()) {
                val result = arrayListOf<Model>()
                carModels.forEach {
                    val model = Model()
                    model.title = it.title
                    model.value = it.value
                    model.makeIdRef = makeId
                    result.add(model)
                }

                if (result.size > 1) {
                    result.sortBy { it.title }
                }

                return result
            }
            return null
        }

        /**
         * Empty input gives null. Only id and title are copied, so address and post_code stay null
         * until set, for example through addNewAddress.
         */
        fun toLocations(locations: List<LeadsApiService.LocationData>): ArrayList<Location>? {
            if (locations.isNotEmpty()) {
                val result = arrayListOf<Location>()
                locations.forEach {
                    result.add(toLocation(it))
                }

                return result
            }
            return null
        }

        fun toLocation(locationData: LeadsApiService.LocationData): Location {
            val location = Location()
            location.id = locationData.id
            location.title = locationData.title
            return location
        }

        /**
         * Unlike the other list converters, empty input gives an empty list. hasInspection is not
         * copied and keeps its default of false.
         */
        fun toTimeSlots(timeSlots: List<LeadsApiService.TimeSlotData>): ArrayList<TimeSlot> {
            val listTimeSlots = arrayListOf<TimeSlot>()
            timeSlots.forEach {
                val timeSlot = TimeSlot()
                timeSlot.id = it.id
                timeSlot.slotsLeft = it.slotsLeft
                timeSlot.title = it.title
                timeSlot.time = it.time
                timeSlot.date = it.date
                timeSlot.slotsSet = it.slotsSet
                listTimeSlots.add(timeSlot)

            }
            return listTimeSlots
        }

        /**
         * Groups slots by date key. A date whose slot list is null gets no entry, but otherwise a
         * DaySlot is added even with no free slots. hasSlots sums slotsLeft, counting null as 0:
         * slots left of 0, null and 2 sum to 2, so hasSlots is true, while all zeros give false.
         */
        fun toTimeSlots(timeSlots: LeadsApiService.TimeSlotRangeResponse): HashMap<String, DaySlot> {
            val slots = hashMapOf<String, DaySlot>()
            timeSlots.data?.let { listData ->
                listData.keys.forEach { date ->
                    val listTimeSlots = arrayListOf<TimeSlot>()
                    var hasSlots = 0
                    val dateTimeSlot= listData[date]
                    var daySlot: DaySlot? = null
                    dateTimeSlot?.let {
                        daySlot = DaySlot()
                        it.forEach {
                            val timeSlot = TimeSlot()
                            timeSlot.id = it.id
                            timeSlot.slotsLeft = it.slotsLeft
                            hasSlots += it.slotsLeft ?: 0
                            timeSlot.title = it.title
                            timeSlot.time = it.time
                            timeSlot.date = it.date
                            timeSlot.slotsSet = it.slotsSet
                            timeSlot.hasInspection = it.hasInspection
                            listTimeSlots.add(timeSlot)
                        }

                    }
                    daySlot?.let {
                        slots[date] = it.apply {
                            dateStr = date
                            this.timeSlots = listTimeSlots
                            this.hasSlots = hasSlots > 0
                        }
                    }
                }
            }
            return slots
        }

        /**
         * Same shape as toModels, except each sub-model is linked to modelId through modelIdRef.
         */
        fun toSubModels(modelId: String, carModels: List<CarData>): ArrayList<SubModel>? {
            if (carModels.isNotEmpty()) {
                val result = arrayListOf<SubModel>()
                carModels.forEach {
                    val model = SubModel()
                    model.title = it.title
                    model.value = it.value
                    model.modelIdRef = modelId
                    result.add(model)
                }

                if (result.size > 1) {
                    result.sortBy { it.title }
                }

                return result
            }
            return null
        }

        /**
         * Converts a picker image: decodes the file at its path, rotates it through ImageUtil, and
         * returns a photo in state "UPLOADING" that keeps the original path and name. A file that
         * does not decode gives null.
         */
        fun toUploadPhoto(img: com.esafirm.imagepicker.model.Image, context: Context): UploadPhoto? {
            val file = File(img.path)
            val bmp = ImageUtil.getBitmapImage(file)
                bmp?.apply {
                val uri = Uri.fromFile(file)
                val image = ImageUtil.rotateImageIfRequired(bmp, context, uri)
                    val photo = UploadPhoto(uri, "UPLOADING", image)
                photo.imageFilePath = img.path
                photo.imageFileName = img.name
                return  photo
            }
            return null
        }

        /**
         * Copies the photo's ids, url, path and name into a new Image. The title is left null.
         */
        fun toImage(photo: UploadPhoto): Image {
            val image = Image()
            image.file = photo.fileId
            image.id = photo.id
            image.url = photo.imageUrl
            image.filePath = photo.imageFilePath
            image.fileName = photo.imageFileName
            return image
        }

        /**
         * Builds an uploaded-state photo from the stored url and file, passing file twice. It
         * reads id, which throws if id was never set.
         */
        fun toUploadPhotoWithoutFilePath(image: Image, context: Context): UploadPhoto {
             val photo = UploadPhoto(image.url, image.file, false, "uploaded", image.file)
            photo.id = image.id
            photo.category = image.id
            return photo
        }

        /**
         * Has two paths. An image with a url counts as uploaded and is built without touching
         * disk. Otherwise the bitmap is read from filePath (an empty path when null), rotated and
         * returned with the stored ids, or null when nothing decodes.
         */
        fun toUploadPhoto(image: Image, context: Context): UploadPhoto? {
            if (image.url != null) {
                val photo = UploadPhoto(image.url, image.file, false, "uploaded")
                photo.id = image.id
                photo.category = image.id
                return photo
            }
            val file = File(image.filePath ?: "")
            val bmp = ImageUtil.getBitmapImage(file)
            bmp?.apply {
                val uri = Uri.fromFile(file)
                val imageBmp = ImageUtil.rotateImageIfRequired(bmp, context, uri)
                val photo = UploadPhoto(uri, "uploaded", imageBmp)
                photo.imageUrl = image.url
                photo.fileId = image.file
                photo.id = image.id
                photo.category = image.id
                return photo
            }
            return null
        }
    }

    /**
     * The title is the text sent in requests and matched against response values.
     */
    enum class SellerType(val title: String) {
        DEALER("dealer"), AGENT("agent");

        companion object {
            /**
             * Matches the title exactly and case-sensitively. Null, empty or unknown text all give
             * AGENT.
             */
            fun fromTitle(title: String?): SellerType {
                if (!title.isNullOrEmpty()) {
                    for (value in values()) {
                        if (value.title.contentEquals(title)) {
                            return value
                        }
                    }
                }
                return AGENT
            }
        }
    }

    enum class Transmission(val title: String) {
        AUTOMATIC("automatic"), MANUAL("manual");

        companion object {
            /**
             * Case-sensitive like SellerType.fromTitle, so "Manual" falls back to AUTOMATIC unless
             * it is lower-cased first.
             */
            fun fromTitle(title: String?): Transmission {
                if (!title.isNullOrEmpty()) {
                    for (value in values()) {
                        if (value.title.contentEquals(title)) {
                            return value
                        }
                    }
                }
                return AUTOMATIC
            }
        }
    }


    enum class LocationType(val title: String) {
        MOBILE("mobile"), INSPECTION_POINT("inspection_point");

        companion object {
            /**
             * Null or unknown values fall back to MOBILE.
             */
            fun getLocationType(selectedValue: String?): LocationType {
                return when (selectedValue) {
                    MOBILE.title -> MOBILE
                    INSPECTION_POINT.title -> INSPECTION_POINT
                    else -> MOBILE
                }
            }
        }
    }

    /**
     * toString returns the title, or an empty string when there is none, so a missing title shows
     * as blank text.
     */
    class Brand {
        var makeId: String? = null
        var title: String? = null

        override fun toString(): String {
            return title ?: ""
        }
    }

    /**
     * makeIdRef records which brand's list produced this model.
     */
    class Model {
        var makeIdRef: String? = null
        var value: String? = null
        var title: String? = null

        override fun toString(): String {
            return title ?: ""
        }
    }

    class SubModel {
        var modelIdRef: String? = null
        var value: String? = null
        var title: String? = null

        override fun toString(): String {
            return title ?: ""
        }
    }

    /**
     * The id is sent as locationId and is the key into the address map. post_code is sent as
     * inspection_code.
     */
    class Location {
        var id: String? = null
        var address: String? = null
        var title: String? = null
        var post_code: String? = null
        var location_id: String? = null

        override fun toString(): String {
            return title ?: ""
        }
    }

    /**
     * slotsLeft feeds the per-day hasSlots sum in toTimeSlots.
     */
    class TimeSlot {
        var id: String? = null
        var time: String? = null
        var date: String? = null
        var title: String? = null
        var value: String? = null
        var slotsSet: Int? = null
        var slotsLeft: Int? = null
        var hasInspection: Boolean? = false
        override fun toString(): String {
            return title ?: ""
        }
    }

    /**
     * timeMillis is the instant that toSubmitAppointmentData formats into both start-time fields.
     */
    class DateItem {
        var timeMillis: Long = 0
        var dateStr: String? = null
        var isHoliday = false
        var hasTimeSlots = true
        var locationId: String? = null
    }

    /**
     * Built by toTimeSlots. hasSlots is true only when the slots' slotsLeft values add up to more
     * than zero.
     */
    class DaySlot {
        var dateStr: String? = null
        var timeSlots: ArrayList<TimeSlot>? = null
        var hasSlots = false
    }

    /**
     * An image is either uploaded (url set) or local (filePath set), and toUploadPhoto checks url
     * first. The id is lateinit, so reading it before it is assigned throws.
     */
    class Image {
        lateinit var id: String
        var title: String? = null
        var url: String? = null
        var file: String? = null
        var filePath: String? = null
        var fileName: String? = null
    }
}
