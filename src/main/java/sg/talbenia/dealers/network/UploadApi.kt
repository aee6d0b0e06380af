/*
 * Declares the HTTP endpoints the dealer app uses to create, edit, publish and cancel vehicle
 * auctions, upload and annotate auction photos, load lookup lists such as makes, models, cities
 * and defect types, and post a vehicle lookup that carries a session id and captcha answer. Every
 * UploadApiClient method takes its full address through @Url, so no path is fixed here, and a
 * relative value resolves against the Retrofit base URL. UploadApi keeps no state of its own. It
 * takes the shared NetworkUtil instance's Retrofit object and builds a client proxy from the
 * interface each time one is requested. Each method returns a cold RxJava Observable, so no
 * request is sent until a caller subscribes.
 */
package sg.talbenia.dealers.network

import io.reactivex.Observable
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.VehicleSource
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.CaptchaImage
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.models.objects.LTAResult
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.models.objects.UploadResult
import sg.talbenia.dealers.ui.upload.auction.data.thai.ThaiAuctionUploadEntity
import sg.talbenia.lib_network.BaseApi
import sg.talbenia.lib_network.NetworkUtil

/**
 * Constructing an instance runs the init block. Callers then reach the client through
 * getUploadApi() or uploadApi, and both can yield null.
 */
class UploadApi : BaseApi() {

    interface UploadApiClient {

        /**
         * Each parameter becomes one url-encoded form field. A null value leaves its field out,
         * while an empty String still sends its key with an empty value. ltaBlob
         * goes out as a single field holding the object's string form, not as nested fields.
         */
        @FormUrlEncoded
        @POST
        fun uploadNewAuction(
            @Url uploadNewAuctionUrl:String?,
            @Field("licence_plate_number") carPlate:String?,
            @Field("owner_id_type") ownerIdType:String?,
            @Field("owner_id") ownerId:String?,
            @Field("owner_id_country") country:String?,
            @Field("title") title:String?,
            @Field("mileage") mileage:String?,
            @Field("vehicle_condition") condition:String?,
            @Field("is_agent_car") agentCar:String?,
            @Field("start_price") startPrice:String?,
            @Field("reserve_price") reservedPrice:String?,
            @Field("allow_purchase_now") allowPurchaseNow:String?,
            @Field("purchase_price") purchasePrice:String?,
            @Field("time_start") dateTimeStart:String?,
            @Field("time_limit") auctionDuration:String?,
            @Field("type") auctionType:String?,
            @Field("estimated_delivery") estDeliveryDate:String?,
            @Field("remarks") remarks:String?,
            @Field("transmission") transmission:String?,
            @Field("fuel_type") fuelType:String?,
            @Field("engine_capacity") engineCC:String?,
            @Field("original_registration_date") oriRegDate:String?,
            @Field("first_registration_date") firstRegDate:String?,
            @Field("transfer_count") transferCount:String?,
            @Field("is_opc_car") opcCar:String?,
            @Field("coe_qp") coe:String?,
            @Field("coe_expiry_date") coeExpiryDate:String?,
            @Field("omv") omv:String?,
            @Field("arf") arf:String?,
            @Field("total_rebate_amount") totalRebateAmount:String?,
            @Field("manufacture_year") manufactureYear:String?,
            @Field("engine_number") engineNumber:String?,
            @Field("chassis_number") chassisNumber:String?,
            @Field("color") color:String?,
            @Field("make") make:String?,
            @Field("model") model:String?,
            @Field("submodel") submodel:String?,
            @Field("lta_dereg_rebate_payload") ltaBlob:JSONObject?,
            @Field("country_code") countryCode:String?
        ):Observable<UploadResult>

        /**
         * The Indonesian create call identifies make, model and submodel by id rather than by
         * name. It adds city, address, document numbers and seller details, and it has no reserve
         * price, registration date or ltaBlob fields, unlike uploadNewAuction. As there, a null
         * argument drops its field.
         */
        @FormUrlEncoded
        @POST
        fun uploadIndoNewAuction(
            @Url uploadIndoNewAuctionUrl:String?,
            @Field("make_id") makeId:String?,
            @Field("model_id") modelId:String?,
            @Field("submodel_id") subModelId:String?,
            @Field("manufacture_year") manufacturedYear:String?,
            @Field("transmission") transmission:String?,
            @Field("licence_plate_number") carPlate:String?,
            @Field("city_id") cityId:String?,
            @Field("address") address:String?,
            @Field("fuel_type") fuelType:String?,
            @Field("mileage") mileage:String?,
            @Field("tax_expiration_date") taxExpirationDate:String?,
            @Field("transfer_count") transferCount:String?,
            @Field("engine_capacity") engineCC:String?, // cc
            @Field("chassis_number") chassisNo:String?,
            @Field("engine_number") engineNo:String?,
            @Field("vehicle_condition") condition:String?,
            @Field("vehicle_condition_description") remarks:String?,
            @Field("color") color:String?,
            @Field("bpkb_no") bpkbNo:String?,
            @Field("bpkb_owner_name") bpkbOwnerName:String?,
            @Field("stnk_no") stnkNo:String?,
            @Field("tax_invoice_no") taxInvoiceNo:String?,
            @Field("ktp_no") ktpNo:String?,
            @Field("seller_name") sellerName:String?,
            @Field("seller_id_type") sellerIdType:String?,
            @Field("seller_id_number") sellerIdNumber:String?,
            @Field("seller_phone") sellerPhone:String?,
            @Field("seller_type") sellerType:String?,
            @Field("start_price") startPrice:String?,
            @Field("allow_purchase_now") allowPurchaseNow:String?,
            @Field("purchase_price") purchasePrice:String?,
            @Field("title") title:String?,
            @Field("estimated_delivery") estDeliveryDate:String?,
            @Field("type") auctionType:String?,
            @Field("time_start") dateTimeStart:String?,
            @Field("time_limit") auctionDuration:String?,
            @Field("country_code") countryCode:String?
        ):Observable<UploadResult>

        /**
         * The whole entity goes out as the request body through the configured converter. Its
         * Kotlin type is non-null, so every call must supply one.
         */
        @POST
        fun uploadThaiNewAuction(
            @Url uploadThaiNewAuctionUrl:String?,
            @Body thaiAuctionUploadEntity: ThaiAuctionUploadEntity
        ):Observable<UploadResult>

        /**
         * The field names match uploadNewAuction, but the request is a PUT with no id field, so
         * the auction being edited is named only by updateAuctionUrl. Here ltaBlob is typed Any?,
         * so any object is sent as whatever its toString() returns. A JSONObject gives JSON text;
         * other types give their own string form.
         */
        @FormUrlEncoded
        @PUT
        fun updateAuction(
            @Url updateAuctionUrl:String?,
            @Field("licence_plate_number") carPlate:String?,
            @Field("owner_id_type") ownerIdType:String?,
            @Field("owner_id") ownerId:String?,
            @Field("owner_id_country") country:String?,
            @Field("title") title:String?,
            @Field("mileage") mileage:String?,
            @Field("vehicle_condition") condition:String?,
            @Field("is_agent_car") agentCar:String?,
            @Field("start_price") startPrice:String?,
            @Field("reserve_price") reservedPrice:String?,
            @Field("allow_purchase_now") allowPurchaseNow:String?,
            @Field("purchase_price") purchasePrice:String?,
            @Field("time_start") dateTimeStart:String?,
            @Field("time_limit") auctionDuration:String?,
            @Field("type") auctionType:String?,
            @Field("estimated_delivery") estDeliveryDate:String?,
            @Field("remarks") remarks:String?,
            @Field("transmission") transmission:String?,
            @Field("fuel_type") fuelType:String?,
            @Field("engine_capacity") engineCC:String?,
            @Field("original_registration_date") oriRegDate:String?,
            @Field("first_registration_date") firstRegDate:String?,
            @Field("transfer_count") transferCount:String?,
            @Field("is_opc_car") opcCar:String?,
            @Field("coe_qp") coe:String?,
            @Field("coe_expiry_date") coeExpiryDate:String?,
            @Field("omv") omv:String?,
            @Field("arf") arf:String?,
            @Field("total_rebate_amount") totalRebateAmount:String?,
            @Field("manufacture_year") manufactureYear:String?,
            @Field("engine_number") engineNumber:String?,
            @Field("chassis_number") chassisNumber:String?,
            @Field("color") color:String?,
            @Field("make") make:String?,
            @Field("model") model:String?,
            @Field("submodel") submodel:String?,
            @Field("lta_dereg_rebate_payload") ltaBlob:Any?,
            @Field("country_code") countryCode:String?
        ):Observable<UploadResult>

        /**
         * Unlike updateAuction, this call names the record in an auction_id field as well as in
         * the URL. Otherwise the fields mirror uploadIndoNewAuction, except that seller_phone is
         * absent, so an edit cannot send that value.
         */
        @FormUrlEncoded
        @PUT
        fun updateIndoAuction(
            @Url updateIndoNewAuctionUrl:String?,
            @Field("auction_id") auctionId:String?,
            @Field("make_id") makeId:String?,
            @Field("model_id") modelId:String?,
            @Field("submodel_id") subModelId:String?,
            @Field("manufacture_year") manufacturedYear:String?,
            @Field("transmission") transmission:String?,
            @Field("licence_plate_number") carPlate:String?,
            @Field("city_id") cityId:String?,
            @Field("address") address:String?,
            @Field("fuel_type") fuelType:String?,
            @Field("mileage") mileage:String?,
            @Field("tax_expiration_date") taxExpirationDate:String?,
            @Field("transfer_count") transferCount:String?,
            @Field("engine_capacity") engineCC:String?, // cc
            @Field("chassis_number") chassisNo:String?,
            @Field("engine_number") engineNo:String?,
            @Field("vehicle_condition") condition:String?,
            @Field("vehicle_condition_description") remarks:String?,
            @Field("color") color:String?,
            @Field("bpkb_no") bpkbNo:String?,
            @Field("bpkb_owner_name") bpkbOwnerName:String?,
            @Field("stnk_no") stnkNo:String?,
            @Field("tax_invoice_no") taxInvoiceNo:String?,
            @Field("ktp_no") ktpNo:String?,
            @Field("seller_name") sellerName:String?,
            @Field("seller_id_type") sellerIdType:String?,
            @Field("seller_id_number") sellerIdNumber:String?,
            @Field("seller_type") sellerType:String?,
            @Field("start_price") startPrice:String?,
            @Field("allow_purchase_now") allowPurchaseNow:String?,
            @Field("purchase_price") purchasePrice:String?,
            @Field("title") title:String?,
            @Field("estimated_delivery") estDeliveryDate:String?,
            @Field("type") auctionType:String?,
            @Field("time_start") dateTimeStart:String?,
            @Field("time_limit") auctionDuration:String?,
            @Field("country_code") countryCode:String?
        ):Observable<UploadResult>

        /**
         * This is the PUT counterpart of uploadThaiNewAuction and takes the same entity type, so
         * create and edit share one serialized shape.
         */
        @PUT
        fun updateThaiAuction(
            @Url updateThaiAuctionUrl:String?,
            @Body thaiAuctionUploadEntity: ThaiAuctionUploadEntity
        ):Observable<UploadResult>

        /**
         * The file travels as a url-encoded String field, not a multipart part, so the caller must
         * already have turned the image into text. A null key, file or orderColumn drops that
         * field.
         */
        @FormUrlEncoded
        @POST
        fun uploadImage(
            @Url url: String?,
            @Field("key") key: String?,
            @Field("file") file: String?,
            @Field("order_column") orderColumn: String?
        ): Observable<UploadImageResult>

        /**
         * Because the result is wrapped in Response, a non-2xx status arrives as a normal emission
         * rather than through onError. Callers must check isSuccessful() to know whether the
         * delete took effect.
         */
        @DELETE
        fun deleteImage(@Url url: String?): Observable<Response<Void>>

        // Photo Annotation
        @FormUrlEncoded
        @PUT
        fun updatePhotoAnnotation(
            @Url url: String?,
            @Field("car_part_id") carPartId: String?,
            @Field("car_part_name") carPartName: String?,
            @Field("defect_type_id") defectTypeId: String?,
            @Field("defect_type_name") defectTypeName: String?,
            @Field("document_type_id") documentTypeId: String?,
            @Field("document_type_name") documentTypeName: String?,
            @Field("image_description") description: String?
        ): Observable<UploadImageResult>

        /**
         * The result type is the same as for uploadImage and updatePhotoAnnotation, so one model
         * class serves all three.
         */
        @GET
        fun getImage(@Url url: String?): Observable<UploadImageResult>

        /**
         * Unlike the other lookups, this one sends no country_code, so the URL alone decides which
         * list comes back.
         */
        @GET
        fun getTimeLimits(@Url url: String?): Observable<BasePayloadData<List<CarData>>>

        /**
         * When countryId is null, the country_code parameter is left off entirely rather than sent
         * empty. The same holds for the other String-keyed lookups below.
         */
        @GET
        fun getDocumentTypes(
            @Url url: String?,
            @Query("country_code") countryId: String?
        ): Observable<BasePayloadData<List<CarData>>>

        /**
         * This uses the same country_code filter and payload shape as getDocumentTypes, so both
         * lists parse into CarData items.
         */
        @GET
        fun getDefectTypes(
            @Url url: String?,
            @Query("country_code") countryId: String?
        ): Observable<BasePayloadData<List<CarData>>>

        /**
         * This is another country_code lookup returning CarData items. A null countryId omits the
         * filter.
         */
        @GET
        fun getCarParts(
            @Url url: String?,
            @Query("country_code") countryId: String?
        ): Observable<BasePayloadData<List<CarData>>>


        /**
         * The purchaser list uses the same country_code filter and CarData payload as the other
         * lookups.
         */
        @GET
        fun getPurchaserList(
            @Url url: String?,
            @Query("country_code") countryId: String?
        ): Observable<BasePayloadData<List<CarData>>>


        /**
         * The filter is country_id here, not country_code, and it is a non-null Int, so it is
         * always sent. For example, 5 appends country_id=5, keeping any query string already in
         * url.
         */
        @GET
        fun getCityList(
            @Url url: String?,
            @Query("country_id") countryId: Int
        ): Observable<BasePayloadData<List<CarData>>>


        /**
         * This is the first list in the make, model, submodel chain, filtered only by
         * country_code.
         */
        @GET
        fun getCarMakeList(
            @Url url: String?,
            @Query("country_code") countryId: String?
        ): Observable<BasePayloadData<List<CarData>>>

        /**
         * make_id narrows the models to one make. A null makeId drops the parameter, leaving only
         * the country filter.
         */
        @GET
        fun getCarModelList(
            @Url url: String?,
            @Query("country_code") countryId: String?,
            @Query("make_id") makeId: String?
        ): Observable<BasePayloadData<List<CarData>>>

        /**
         * The value passed as makeId goes out as model_id, so this call expects an id taken from
         * getCarModelList.
         */
        @GET
        fun getCarSubModelList(
            @Url url: String?,
            @Query("country_code") countryId: String?,
            @Query("model_id") makeId: String?
        ): Observable<BasePayloadData<List<CarData>>>

        /**
         * This uses the same country_code filter and CarData payload as the other lookups.
         */
        @GET
        fun getLocationList(
            @Url url: String?,
            @Query("country_code") countryId: String?
        ): Observable<BasePayloadData<List<CarData>>>


        // lta
        @FormUrlEncoded
        @POST
        fun getLTAData(
            @Url getLTADataUrl:String?,
            @Field("session_id") sessionId:String?,
            @Field("captcha") captcha:String?,
            @Field("vehicle_no") carPlate:String?,
            @Field("owner_type") ownerType:String?,
            @Field("owner_id") ownerId:String?,
            @Field("country") country:String?,
            @Field("intended_dereg_date") intendedDeregDate:String?,
            @Field("export_status") exportStatus:String?
        ):Observable<LTAResult>

        /**
         * The plate is sent as car_plate. The getLTAData call above instead names its plate field
         * vehicle_no.
         */
        @FormUrlEncoded
        @POST
        fun getCaptchaImage(
            @Url getCaptchImageUrl:String?,
            @Field("car_plate") carPlate:String?
        ):Observable<CaptchaImage>

            /**
             * No filters are sent; the URL alone selects the vehicle source list.
             */
            @GET
            fun getVechicleSoruces(
                @Url getVechicleSoruces:String?
            ):Observable<BasePayloadData<List<VehicleSource>>>

        /**
         * Publish auction
         */
        @PUT
        fun updateAuctionToPublish(
            @Url updateAuctionToPublishUrl:String?
        ):Observable<BasePayloadData<Auction>>

        /**
         * Cancel auction
         */
        @PUT
        fun cancel(
            @Url cancelAuctionUrl:String?
        ):Observable<BasePayloadData<Auction>>
    }

    /**
     * This returns null when NetworkUtil.getInstance() or its retrofit is null. Otherwise
     * Retrofit.create builds a new proxy object on every call.
     */
    fun getUploadApi(): UploadApiClient? = NetworkUtil.getInstance()?.retrofit?.create(UploadApiClient::class.java)

    val uploadApi: UploadApiClient?
        @JvmName("uploadApi") get() = getUploadApi()

    init {
        // BaseApi.initialize() runs before the first create call in this object.
        BaseApi.initialize()
        // The created client is discarded, so later callers still go through getUploadApi() or
        // uploadApi.
        getUploadApi()
    }
}
