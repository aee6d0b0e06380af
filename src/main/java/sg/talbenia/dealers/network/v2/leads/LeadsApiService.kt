/*
 * Wraps a Retrofit interface of leads, appointment, location, time-slot and car-catalogue
 * endpoints behind one shared singleton that hands results to callbacks. Each public method takes
 * the Contract built by reloadClient, runs the request on the RxJava io scheduler and delivers
 * onNext and onError on the Android main thread. Most methods unwrap the data field of the
 * BasePayloadData envelope before calling Callback.onSuccess. Failures first pass through
 * parseError, which turns an HTTP error body into an Exception message. The nested classes at the
 * end are Gson models for request bodies, responses and error bodies.
 */
package sg.talbenia.dealers.network.v2.leads

import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.utils.readErrorBody
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.onSuccess
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.lib_network.NetworkUtil

/**
 * The private constructor means the companion's instance is the only object of this class, so
 * every caller shares one client.
 */
class LeadsApiService private constructor() {
    /**
     * Holds null whenever NetworkUtil has no Retrofit when reloadClient runs. Most methods
     * dereference it with !!, so they throw a NullPointerException on the calling thread until a
     * later reloadClient produces a client.
     */
    var client: Contract? = null

    /**
     * Runs once, when the companion builds instance, so the first client reflects NetworkUtil's
     * state at that moment only.
     */
    init {
        reloadClient()
    }

    companion object {
        private const val API_V1 = "/api/v1"
        private const val API_V2 = "/api/v2"
        private const val TAG = "LeadsApiService"
        @JvmField
        val instance = LeadsApiService()
        /**
         * Shared by parseError to decode HTTP error bodies into ErrorResponse.
         */
        private val gson = Gson()

        /**
         * Returns the same object as instance, for callers that prefer a getter.
         */
        fun getInstance() = instance
    }

    /**
     * Retrofit turns each annotated method into an HTTP call; paths are the API_V1 or API_V2
     * prefix plus a route. With an Observable return type, a non-2xx status reaches onError as an
     * HttpException, and a success emits one item and then completes.
     */
    interface Contract {
        @GET("$API_V1/mobile/config/makes")
        fun getCarMakeList(
            @Query("country_code") countryCode: String
        ): Observable<BasePayloadData<List<CarData>>>

        @GET("$API_V1/mobile/config/models")
        fun getCarModelList(
            @Query("country_code") countryCode: String,
            @Query("make_id") makeId: String
        ): Observable<BasePayloadData<List<CarData>>>

        @GET("$API_V1/mobile/config/submodels")
        fun getCarSubModelList(
            @Query("country_code") countryCode: String,
            @Query("model_id") modelId: String
        ): Observable<BasePayloadData<List<CarData>>>

        @GET("$API_V1/config/options?types[0][name]=locations")
        fun getLocationsV1(): Observable<BasePayloadData<GetOptionsResponse>>

        /**
         * The fixed types[0][name] asks for address options, and locationId fills the matching
         * types[0][filter] slot.
         */
        @GET("$API_V1/config/options?types[0][name]=address")
        fun getAddressFromLocationV1(
            @Query("types[0][filter]") locationId: String
        ): Observable<BasePayloadData<GetAddressResponse>>

        /**
         * The parameter named modelId is sent as submodel_id.
         */
        @GET("$API_V1/mobile/analytics/model-history-prices")
        fun getPriceHistory(
            @Query("submodel_id") modelId: String,
            @Query("manufacture_year") year: String
        ): Observable<BasePayloadData<HistoryData>>

        @GET("$API_V2/mobile/sellers/leads?type=other&include=ticket,ticket.inventory,appointments.location,verification,files")
        fun getLeads(
            @Query("page") page: Int,
            @Query("filterDate[appointments:start_time][from]") from: String?,
            @Query("filterDate[appointments:start_time][to]") to: String?,
            @Query("tab_type") tabType: String?,
        ): Observable<GetLeadsResponse>

        /**
         * The lead id goes in the query string rather than the path, and the envelope's data may
         * be null.
         */
        @GET("$API_V2/mobile/sellers/leads")
        fun getLead(@Query("id") leadId: String): Observable<BasePayloadData<LeadsDataResponse?>>

        /**
         * Both ids fill path segments; the body carries only the new status name.
         */
        @PUT("$API_V1/mobile/leads/{leadId}/appointments/{appointmentId}")
        fun changeAppointmentStatus(
            @Path("leadId") leadId: String,
            @Path("appointmentId") appointmentId: String,
            @Body data: AppointmentStatusRequest
        ): Observable<BasePayloadData<LeadsDataResponse?>>

        @GET("$API_V2/mobile/sellers/appointments")
        fun getAppointments(): Observable<BasePayloadData<List<AppointmentData>>>

        @POST("$API_V2/mobile/sellers/leads/{leadId}/appointments")
        fun submitLead(
            @Path("leadId") leadId: String?,
            @Body data: SubmitLeadData
        ): Observable<BasePayloadData<LeadsDataResponse?>>

        @POST("$API_V2/mobile/sellers/appointments")
        fun submitAppointment(
            @Body requestData: AppointmentRequestData
        ): Observable<BasePayloadData<AppointmentData?>>


        /**
         * Shares its response shape with getNonPartnershipLocations and getArea, so the wrappers
         * for all three pass LocationData lists through.
         */
        @GET("$API_V2/mobile/config/locations")
        fun getLocations(): Observable<BasePayloadData<List<LocationData>>>

        @GET("$API_V2/mobile/config/non-partnership-locations")
        fun getNonPartnershipLocations(
            @Query("appointment_type") appointmentType: String?
        ): Observable<BasePayloadData<List<LocationData>>>

        @GET("$API_V2/mobile/config/inspection-postcodes")
        fun getPostCode(
            @Query("appointment_type") appointmentType: String?
        ): Observable<BasePayloadData<List<PostCodeData>>>

        @GET("$API_V2/mobile/config/is-on-site-location")
        fun getArea(): Observable<BasePayloadData<List<LocationData>>>

        @GET("$API_V2/mobile/config/on-site-location")
        fun getOnSiteLocation(): Observable<BasePayloadData<LocationData?>>

        @GET("$API_V2/mobile/config/address")
        fun getAddressFromLocation(
            @Query("location_id") locationId: String
        ): Observable<BasePayloadData<String>>

        /**
         * slotType is a path segment, while the location, the time window, show_all and the
         * optional postcode go in the query.
         */
        @GET("$API_V2/mobile/time-slots/range/{slotType}")
        fun getTimeSlotRange(
            @Path("slotType") slotType: String,
            @Query("location_id") locationId: String,
            @Query("start_time") startTime: String,
            @Query("end_time") endTime: String,
            @Query("show_all") showAll: Boolean,
            @Query("inspection_postcode") post_code: String?
        ): Observable<TimeSlotRangeResponse>

        /**
         * Unlike most endpoints here, the body is a bare JSON array with no BasePayloadData
         * envelope.
         */
        @GET("$API_V1/time-slots")
        fun getTimeSlots(
            @Query("location_id") locationId: String?,
            @Query("start_time") startTime: String,
            @Query("slot_type") slotType: String,
            @Query("show_all") showAll: Boolean,
            @Query("inspection_postcode") post_code: String?
        ): Observable<List<TimeSlotData>>

        /**
         * Each argument fills one types[0] query key, and any that are null are dropped from the
         * URL.
         */
        @GET("$API_V1/config/options")
        fun getAppointmentBooking(

            @Query("types[0][name]") name: String?,
            @Query("types[0][filter]") filter: String?,
            @Query("types[0][filter2]") filter2: String?,
            @Query("types[0][filter3]") filter3: String?,

            ): Observable<BasePayloadData<ConfigAppointmentBooking>>
    }

    /**
     * Rebuilds the Contract from NetworkUtil's current Retrofit. Because the interface is
     * recreated, a changed base URL or client only takes effect here. If NetworkUtil or its
     * Retrofit is null, client becomes null.
     */
    fun reloadClient() {
        client = NetworkUtil.getInstance()?.getRetrofit()?.create(Contract::class.java)
    }

    /**
     * Follows the pattern used by the wrappers below: subscribeOn puts the request on the io
     * scheduler, and observeOn moves results to the main thread. The order of these two calls in
     * the chain does not change that. The Disposable is not kept, so the caller cannot cancel a
     * request, and the callback fires even if its screen is gone.
     */
    fun getCarMakeList(countryCode: String, callback: Callback<List<CarData>>) {
        client?.getCarMakeList(countryCode)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<List<CarData>>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                // A missing data field is reported as an empty list, so callers cannot tell a null
                // payload from an empty one.
                override fun onNext(t: BasePayloadData<List<CarData>>) {
                    callback.onSuccess(t.data ?: listOf())
                }

                // HTTP and network errors both arrive here; only HttpException is rewritten by
                // parseError.
                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    /**
     * makeId narrows the result to the models of one make, in the given country.
     */
    fun getCarModelList(countryCode: String, makeId: String, callback: Callback<List<CarData>>) {
        client?.getCarModelList(countryCode, makeId)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<List<CarData>>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<List<CarData>>) {
                    callback.onSuccess(t.data ?: listOf())
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    /**
     * Same flow as getCarModelList, but keyed by modelId.
     */
    fun getCarSubModelList(countryCode: String, modelId: String, callback: Callback<List<CarData>>) {
        client?.getCarSubModelList(countryCode, modelId)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<List<CarData>>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<List<CarData>>) {
                    callback.onSuccess(t.data ?: listOf())
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    /**
     * Uses the v2 locations endpoint; getLocationsV1 in the contract is a separate,
     * envelope-wrapped options call.
     */
    fun getLocations(callback: Callback<List<LocationData>>) {
        client?.getLocations()!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<List<LocationData>>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<List<LocationData>>) {
                    callback.onSuccess(t.data ?: listOf())
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    /**
     * The callback comes before appointmentType here, unlike most wrappers, where it is last.
     */
    fun getNonPartnershipLocations(
        callback: Callback<List<LocationData>>,
        appointmentType: String?

    ) {
        client?.getNonPartnershipLocations(appointmentType)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<List<LocationData>>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<List<LocationData>>) {
                    callback.onSuccess(t.data ?: listOf())
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    /**
     * A null data field reaches onSuccess as null rather than as a failure.
     */
    fun getOnSiteLocation(callback: Callback<LocationData?>) {
        client?.getOnSiteLocation()!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<LocationData?>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<LocationData?>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    fun getPostCodeList(
        callback: Callback<List<PostCodeData>>,
        appointmentType: String?
    ) {
        // Uses safe calls instead of !!, so a null client makes this a silent no-op and the
        // callback is never invoked.
        client?.getPostCode(appointmentType)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<BasePayloadData<List<PostCodeData>>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<List<PostCodeData>>) {
                    callback.onSuccess(t.data ?: listOf())
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    /**
     * Calls the is-on-site-location endpoint and maps a missing data field to an empty list.
     */
    fun getAreaList(callback: Callback<List<LocationData>>) {
        client?.getArea()!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<List<LocationData>>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<List<LocationData>>) {
                    callback.onSuccess(t.data ?: listOf())
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    /**
     * A null data field becomes an empty string, so callers should treat "" as no address.
     */
    fun getAddressFromLocation(locationId: String, callback: Callback<String>) {
        client?.getAddressFromLocation(locationId)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<String>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<String>) {
                    callback.onSuccess(t.data ?: "")
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    /**
     * Passes the nullable lead straight through; a lead that is not found may arrive as
     * onSuccess(null) instead of onFail.
     */
    fun getLeadData(leadId: String, callback: Callback<LeadsDataResponse?>) {
        client?.getLead(leadId)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<LeadsDataResponse?>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<LeadsDataResponse?>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    /**
     * On success the callback gets the lead payload from the response, which may be null.
     */
    fun submitLead(
        leadId: String?,
        leadData: SubmitLeadData,
        callback: Callback<LeadsDataResponse?>
    ) {
        client?.submitLead(leadId, leadData)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<LeadsDataResponse?>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<LeadsDataResponse?>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }


    /**
     * Posts to the sellers' appointments endpoint without a lead id; the response carries the
     * created AppointmentData, which may be null.
     */
    fun submitAppointment(
        appointmentData: AppointmentRequestData,
        callback: Callback<AppointmentData?>
    ) {
        client?.submitAppointment(appointmentData)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<AppointmentData?>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<AppointmentData?>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    /**
     * A missing data field is reported as an empty list.
     */
    fun getAppointments(callback: Callback<List<AppointmentData>>) {
        client?.getAppointments()!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<List<AppointmentData>>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<List<AppointmentData>>) {
                    callback.onSuccess(t.data ?: listOf())
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    fun getLeads(
        page: Int,
        start: Long?,
        end: Long?,
        isRejectTab:Boolean,
        callback: Callback<GetLeadsResponse>
    ) {
        // Each bound is a millisecond epoch converted through DateUtil's formatter. A null bound,
        // or a null formatter, leaves that filter null, and Retrofit omits it.
        val startDate = if (start != null) DateUtil.getAlgoliaDateFormat()?.format(Date(start)) else null
        val endDate = if (end != null) DateUtil.getAlgoliaDateFormat()?.format(Date(end)) else null
        // The tab filter is sent as "reject" only for the reject tab. Otherwise it is null and
        // left out of the query, for example ?page=2 with no tab_type.
        client?.getLeads(page, startDate, endDate,tabType = if (isRejectTab) "reject" else null)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<GetLeadsResponse> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                // The whole response object is handed over, with no envelope to unwrap.
                override fun onNext(t: GetLeadsResponse) {
                    callback.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    /**
     * Always sends the same status name, so this method can only mark an appointment unsuccessful.
     * Other statuses would need another caller of changeAppointmentStatus.
     */
    fun cancelAppointment(leadId: String, appointmentId: String, callback: Callback<LeadsDataResponse>) {
        // Gson serialises this as {"status_name":"appointment-unsuccessful"}.
        val request = AppointmentStatusRequest().apply {
            this.statusName = "appointment-unsuccessful"
        }
        client?.changeAppointmentStatus(leadId, appointmentId, request)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<LeadsDataResponse?>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<LeadsDataResponse?>) {
                    callback.onSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    fun getTimeSlotRange(
        slotType: String,
        locationId: String,
        startTime: String,
        endTime: String,
        post_code: String?,
        callback: Callback<TimeSlotRangeResponse>
    ) {
        // show_all is fixed to true here. The returned map of slot lists is passed on whole,
        // together with its success message.
        client?.getTimeSlotRange(slotType, locationId, startTime, endTime, true, post_code)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<TimeSlotRangeResponse> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: TimeSlotRangeResponse) {
                    callback.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    fun getPriceList(modelId: String, submodelId: String, year: String, callback: Callback<HistoryData>) {
        // Only submodelId and year reach the request, as submodel_id and manufacture_year.
        client?.getPriceHistory(submodelId, year)!!.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<HistoryData>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<HistoryData>) {
                    Log.e("check in api","api")
                    // A response without data is reported as a failure, so the caller always gets
                    // an answer.
                    t.data?.let { callback.onSuccess(it) } ?: callback.onFail(Exception(t.message))
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    /**
     * The callback gets the full envelope rather than its data. All four strings are non-null
     * here, so every types[0] key is sent.
     */
    fun fetchAppointmentBooking(name: String, filter: String, filter2: String, filter3: String, callback: Callback<BasePayloadData<ConfigAppointmentBooking>>) {
        client?.getAppointmentBooking(name, filter, filter2, filter3)!!.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BasePayloadData<ConfigAppointmentBooking>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BasePayloadData<ConfigAppointmentBooking>) {
                    callback.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    fun getTimeSlots(locationId: String, startTime: String, post_code: String?, callback: Callback<List<TimeSlotData?>>) {
        // slot_type is fixed to "prebooking" and show_all to true, so a caller can vary only the
        // location, start time and postcode.
        client?.getTimeSlots(locationId, startTime, "prebooking", true, post_code)!!
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<List<TimeSlotData?>> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: List<TimeSlotData?>) {
                    callback.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    callback.onFail(parseError(e))
                }
            })
    }

    /**
     * Turns an HttpException into a plain Exception whose message is the error body's errors
     * value, keeping the HttpException as its cause so the status code can still be read. Any
     * other Throwable is returned unchanged.
     */
    private fun parseError(e: Throwable): Throwable {
        var error: Throwable = e

        if (e is HttpException) {
            val errorType = object : TypeToken<ErrorResponse>() {}.type
            // This reads the error body stream, so the body cannot be read a second time. A
            // missing or non-JSON error body gives no errors.
            val errorResponse: ErrorResponse? = readErrorBody(gson, e, errorType)
            // If the body gave no ErrorResponse, or its errors field is null, the message is the
            // string "null", because Kotlin's toString on a null receiver returns "null".
            error = Exception(errorResponse?.errors.toString(), e)
        }

        return error
    }

    /**
     * The shape of an error body; parseError reads only errors from it, and data and message stay
     * unused here.
     */
    class ErrorResponse {
        @SerializedName("data")
        var data: MaxPhoneErrorResponse? = null

        /**
         * Typed Any, so Gson keeps whatever JSON appears: an object becomes a map, an array
         * becomes a list, and either prints in that form in the exception message.
         */
        @SerializedName("errors")
        var errors: Any? = null

        @SerializedName("message")
        var message: String? = null
    }

    /**
     * Maps the attempt counters and lock flags from an error body's data object;
     * lock_seconds_remaining lands in second.
     */
    class MaxPhoneErrorResponse {
        @SerializedName("number_of_attempt")
        var attempt: Int? = null

        @SerializedName("max_attempt_phone")
        var maxAttemptPhone: Boolean? = null

        @SerializedName("max_attempt_ip")
        var maxAttemptIp: Boolean? = null

        @SerializedName("lock_seconds_remaining")
        var second: Int? = null
    }

    /**
     * Request body for changeAppointmentStatus; a null statusName is left out of the JSON, since
     * Gson skips null fields by default.
     */
    class AppointmentStatusRequest {
        @SerializedName("status_name")
        var statusName: String? = null
    }

    /**
     * Response model for getLocationsV1, which holds the locations list under the options
     * response.
     */
    class GetOptionsResponse {
        @SerializedName("locations")
        var locations: List<LocationData>? = null
    }

    /**
     * Response model for getAddressFromLocationV1, holding a single address string.
     */
    class GetAddressResponse {
        @SerializedName("address")
        var address: String? = null
    }

    /**
     * The JSON key value is read into id, while title is the label shown for it.
     */
    data class LocationData(
        @SerializedName("title")
        var title: String?,

        @SerializedName("value")
        var id: String?
    )

    /**
     * Wraps the list returned under config_appointment_booking; a missing key leaves it null.
     */
    data class ConfigAppointmentBooking(
        @SerializedName("config_appointment_booking")
        var config_appointment_booking: ArrayList<ConfigAppointmentBookingItem>?
    )

    /**
     * One day's booking flags; all three fields are nullable, so a missing key reads as null
     * rather than false.
     */
    data class ConfigAppointmentBookingItem(
        @SerializedName("date")
        var date: String?,

        @SerializedName("exists_slot")
        var exists_slot: Boolean?,

        @SerializedName("is_holiday")
        var is_holiday: Boolean?
    )

    /**
     * data maps each string key to the slots listed under it; a missing key in the JSON leaves the
     * whole map null.
     */
    class TimeSlotRangeResponse {
        @SerializedName("data")
        var data: HashMap<String, ArrayList<TimeSlotData>>? = null

        @SerializedName("success")
        var success: Success? = null
    }

    /**
     * Holds only the message that comes with a time-slot range response.
     */
    class Success {
        @SerializedName("message")
        var message: String? = null
    }

    /**
     * As in LocationData, the JSON value key is read into id. The slot counts and the inspection
     * flag are nullable, so absent keys come through as null.
     */
    data class TimeSlotData(
        @SerializedName("title")
        var title: String?,

        @SerializedName("value")
        var id: String?,

        @SerializedName("date")
        var date: String?,

        @SerializedName("time")
        var time: String?,

        @SerializedName("slots_left")
        var slotsLeft: Int?,

        @SerializedName("slots_set")
        var slotsSet: Int?,

        @SerializedName("has_inspection")
        var hasInspection: Boolean?
    )
}
