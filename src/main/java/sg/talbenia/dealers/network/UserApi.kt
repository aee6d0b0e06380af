/*
 * Declares the HTTP endpoints for the signed-in dealer. These cover login data, auction, review
 * and inbox lists, profile and membership reads, notification and preference settings, persona and
 * language changes, a profile picture and notes, financing validation and applications, ended
 * bids, history and display name. As in UploadApi, each method takes its full address through
 * @Url, and UserApi builds a fresh client from the shared Retrofit instance on each request.
 * Non-null parameters are always sent; nullable ones are dropped when null.
 */
package sg.talbenia.dealers.network

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.base.BaseResponse
import sg.talbenia.base.store.SettingsResponse
import sg.talbenia.base.store.User
import sg.talbenia.dealers.models.objects.AuctionListResult
import sg.talbenia.dealers.models.objects.AuctionListV2Result
import sg.talbenia.dealers.models.objects.ChangeLanguageResult
import sg.talbenia.dealers.models.objects.DealerProfileResult
import sg.talbenia.dealers.models.objects.DealerUserProfileResult
import sg.talbenia.dealers.models.objects.DisplayNameRequest
import sg.talbenia.dealers.models.objects.FinancingSubmitApplicationEntity
import sg.talbenia.dealers.models.objects.GetLanguagesResult
import sg.talbenia.dealers.models.objects.InboxResult
import sg.talbenia.dealers.models.objects.LoginResult
import sg.talbenia.dealers.models.objects.MemberShipReturnObject
import sg.talbenia.dealers.models.objects.PersonalProfileResult
import sg.talbenia.dealers.models.objects.PrefsTemplateResponse
import sg.talbenia.dealers.models.objects.ReviewResult
import sg.talbenia.lib_network.BaseApi
import sg.talbenia.lib_network.NetworkUtil

class UserApi : BaseApi() {

    /**
     * This returns null when NetworkUtil.getInstance() or its retrofit is null. Otherwise each
     * call creates a new proxy.
     */
    fun getClient(): UserApiClient? = NetworkUtil.getInstance()?.retrofit?.create(UserApiClient::class.java)

    val client: UserApiClient?
        @JvmName("clientOf") get() = getClient()

    interface UserApiClient {
        // All four fields are non-null Strings, so each request always carries phone, device_os
        // and app_version.
        @FormUrlEncoded
        @POST
        fun getUserData(@Url url: String,
                        @Field("phone") phone: String,
                        @Field("device_os") deviceOS: String,
                        @Field("app_version") appVersion: String): Observable<LoginResult>

        // Paging goes by the timestamp parameter, fed from the offset argument. A null offset,
        // search or status is left out of the query.
        @GET
        fun getUserAuction(@Url url: String,
                           @Query("timestamp") offset: String?,
                           @Query("query") search: String?,
                           @Query("status") status: String?): Observable<AuctionListResult>

        @GET
        fun getUserReview(@Url url: String,
                          @Query("timestamp") offset: String?): Observable<ReviewResult>

        @GET
        fun getDealerProfile(@Url url: String): Observable<DealerUserProfileResult>

        @GET
        fun getOrganizationProfile(@Url url: String): Observable<DealerProfileResult>

        @GET
        fun getUserInbox(@Url url: String): Observable<InboxResult>

        @GET
        fun getUserProfile(@Url url: String): Observable<PersonalProfileResult>

        @GET
        fun getUserMemberShip(@Url url: String): Observable<BasePayloadData<MemberShipReturnObject>>

        @GET
        fun getNotificationSettings(@Url url: String): Observable<SettingsResponse>

        // The two settings are sent as Ints, so callers encode on and off as numbers. The Response
        // wrapper means non-2xx statuses must be checked with isSuccessful().
        @FormUrlEncoded
        @POST
        fun saveNotificationSettings(@Url url: String,
                                     @Field("app_allow_notification") notification: Int,
                                     @Field("app_allow_sound") sound: Int): Observable<Response<Void?>>

        // A null preferences value drops the only field, leaving an empty form body.
        @FormUrlEncoded
        @PUT
        fun updateUserPreferences(@Url url: String,
                                  @Field("auction_preferences") preferences: String?): Observable<Response<Void>>

        @GET
        fun getUserPreferencesTemplate(@Url url: String): Observable<PrefsTemplateResponse>

        @FormUrlEncoded
        @PUT
        fun initPersona(@Url url: String, @Field("persona") persona: String)
            : Observable<LoginResult>

        @GET
        fun getLanguages(@Url url: String)
            : Observable<GetLanguagesResult>

        @FormUrlEncoded
        @PUT
        fun changeLanguage(@Url url: String, @Field("language") languageCode: String)
            : Observable<ChangeLanguageResult>

        @FormUrlEncoded
        @PUT
        fun changePersona(@Url url: String, @Field("persona") persona: String)
            : Observable<LoginResult>

        // A PUT with no @Body or fields: Retrofit sends an empty request body, and the URL alone
        // selects the auction.
        @PUT
        fun restartAuction(@Url url: String)
            : Observable<Response<Void>>

        @FormUrlEncoded
        @POST
        fun uploadUserProfilePicture(
            @Url url: String,
            @Field("file") file: String
        ): Observable<LoginResult>

        // All four fields are non-null, so each is sent even when empty.
        @FormUrlEncoded
        @POST
        fun submitNotes(
            @Url url: String,
            @Field("name") name: String,
            @Field("contact_no") contactNo: String,
            @Field("email") email: String,
            @Field("notes") notes: String
        ): Observable<Response<Void>>

        //start fintech financing

        @FormUrlEncoded
        @POST
        fun validationCase(
            @Url validationApi: String,
            @Field("type") type:String?,
            @Field("inventory_id") inventoryId:String?,
            @Field("user_phone") phone:String?,
            @Field("auction_id") auctionId:String?,
            @Field("group_id") groupId:String?,
            @Field("group_info_id") groupInfoId:String?,
            @Field("transaction_id") transactionId:String?,
            @Field("purchase_price") purchasePrice:String?,
            @Field("requested_financing_amount") requestedAmount:String?,
            @Field("approved_financing_amount") approvedAmount:String?,
            @Field("down_payment_amount") downPaymentAmount:String?
        ): Observable<BaseResponse>

        // This sends the same fields as validationCase, but it returns a parsed
        // FinancingSubmitApplicationEntity payload instead of a BaseResponse.
        @FormUrlEncoded
        @POST
        fun submitApplication(
            @Url submitApplicationApi: String?,
            @Field("type") type:String?,
            @Field("inventory_id") inventoryId:String?,
            @Field("user_phone") phone:String?,
            @Field("auction_id") auctionId:String?,
            @Field("group_id") groupId:String?,
            @Field("group_info_id") groupInfoId:String?,
            @Field("transaction_id") transactionId:String?,
            @Field("purchase_price") purchasePrice:String?,
            @Field("requested_financing_amount") requestedAmount:String?,
            @Field("approved_financing_amount") approvedAmount:String?,
            @Field("down_payment_amount") downPaymentAmount:String?
        ): Observable<BasePayloadData<FinancingSubmitApplicationEntity>>

        // page is nullable and omitted when null, while tag, status and include are non-null and
        // always sent.
        @GET
        fun getEndedBidsList(
            @Url getEndedBidsApi:String,
            @Query("page") offset: Int?,
            @Query("tag") search: String,
            @Query("status") status: String,
            @Query("include") include:String
        ): Observable<AuctionListV2Result>

        // This returns the same result type as getEndedBidsList but filters only by page and tag.
        @GET
        fun getUserHistory(
            @Url getEndedBidsApi:String,
            @Query("page") offset: Int?,
            @Query("tag") search: String
        ): Observable<AuctionListV2Result>
        //end fintech financing
        @PUT
        fun updateUserDisplayName(
            @Url updateUserDisplayNameApi: String,
            @Body body: DisplayNameRequest
        ): Observable<BasePayloadData<User>>

    }

    init {
        // BaseApi.initialize() runs before the first create call in this object.
        BaseApi.initialize()
        // The created client is discarded, so callers still go through getClient() or client.
        getClient()
    }
}
