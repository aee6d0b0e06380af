/*
 * Declares the sign-in, onboarding, account and device-registration endpoints as one Retrofit
 * interface, plus a factory that builds it from the shared network client. Most login routes post
 * form fields and decode a LoginResult. The OTP and user-verification calls instead send objects
 * serialized by the shared converter. Every URL comes from the caller, and nullable field and
 * header arguments are omitted when null.
 */
package sg.talbenia.dealers.network

import io.reactivex.Observable

import kotlin.jvm.JvmStatic

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.entity.WebSocketConfig
import sg.talbenia.dealers.models.objects.BankListResponse
import sg.talbenia.dealers.models.objects.CheckPhoneResult
import sg.talbenia.dealers.models.objects.CountryListResponse
import sg.talbenia.dealers.models.objects.LoginResult
import sg.talbenia.dealers.models.objects.OAuth
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.models.objects.WhatsappOtpLoginResponse
import sg.talbenia.dealers.ui.forms.user_verify.UserVerifyObject
import sg.talbenia.dealers.ui.login.BackUpOtpLoginObject
import sg.talbenia.dealers.ui.login.BackUpOtpObject
import sg.talbenia.lib_network.BaseApi
import sg.talbenia.lib_network.NetworkUtil

object OauthApi : BaseApi() {

    /**
     * Runs initialize() before asking NetworkUtil for its Retrofit. A missing instance or a
     * missing Retrofit yields null.
     */
    @JvmStatic
    fun oAuthApi(): OAuthApiClient? {
        initialize()
        return NetworkUtil.getInstance()?.retrofit?.create(OAuthApiClient::class.java)
    }

    interface OAuthApiClient {

        /**
         * Posts the grant type and client credentials as a form and decodes the token reply into
         * OAuth. Null credentials are left out of the form.
         */
        @FormUrlEncoded
        @POST
        fun getSystemOauthToken(@Url url: String?, @Field("grant_type") grantType: String?, @Field("client_id") clientId: String?, @Field("client_secret") clientSecret: String?): Observable<OAuth>

        /**
         * Exchanges an existing access token, together with the phone details, device OS and app
         * version, for a LoginResult.
         */
        @FormUrlEncoded
        @POST
        fun getOauthAccessToken(@Url url: String?, @Field("access_token") accessToken: String?, @Field("phone") phone: String?, @Field("phone_code") phoneCode: String?, @Field("device_os") deviceOS: String?, @Field("app_version") appVersion: String?): Observable<LoginResult>

        @FormUrlEncoded
        @POST
        fun doSecretLogin(@Url url: String?, @Field("phone") phone: String?, @Field("country_code") countryCode: String?, @Field("admin_password") adminPassword: String?, @Field("device_os") deviceOS: String?, @Field("app_version") appVersion: String?): Observable<LoginResult>

        @FormUrlEncoded
        @POST
        fun checkPhoneNumber(@Url url: String?, @Field("phone_code") phoneCode: String?, @Field("phone") phone: String?): Observable<CheckPhoneResult>

        /**
         * The token goes in an access_token request header, not in the query or body. When it is
         * null, Retrofit sends no such header.
         */
        @GET
        fun doSsoLogin(@Url url: String?, @Header("access_token") accessToken: String?): Observable<LoginResult>

        @FormUrlEncoded
        @POST
        fun verifyAccount(@Url url: String?, @Field("name") name: String?, @Field("line_id") lineId: String?, @Field("company_name") company: String?, @Field("company_registration_number") companyRegNumber: String?, @Field("company_location") companyLocation: String?, @Field("phone") phone: String?, @Field("email") email: String?, @Field("onboarding_choice") onboardChoice: String?, @Field("referral_id") referral_id: String?): Observable<LoginResult>

        /**
         * Sends the seller sign-up form, which carries an ID card number instead of the company
         * fields used by verifyAccount.
         */
        @FormUrlEncoded
        @POST
        fun verifySellerAccount(@Url url: String?,
                                @Field("phone") phone: String?,
                                @Field("name") name: String?,
                                @Field("line_id") lineId: String?,
                                @Field("id_card_number") idCardNumber: String?,
                                @Field("email") email: String?,
                                @Field("referral_id") referralName: String?,
                                @Field("onboarding_choice") onboardChoice: String?): Observable<LoginResult>

        /**
         * Values go under the annotated keys by argument position, not by the Kotlin parameter
         * names. Callers must follow the order shown here.
         */
        @FormUrlEncoded
        @POST
        fun verifySellerAccountMY(@Url url: String?,
                                  @Field("phone") phone: String?,
                                  @Field("name") name: String?,
                                  @Field("email") lineId: String?,
                                  @Field("company_name") idCardNumber: String?,
                                  @Field("company_registration_number") email: String?,
                                  @Field("referral_id") referralName: String?,
                                  @Field("onboarding_choice") onboardChoice: String?,
                                  @Field("bene_account_number") beneAccountNumber: String?,
                                  @Field("bic") bicNumber: String?): Observable<LoginResult>

        /**
         * The SMS and WhatsApp OTP requests take the same BackUpOtpObject body and decode the same
         * response type; they differ only in the URL passed.
         */
        @POST
        fun getSmsOtp(@Url url: String, @Body backUpOtpObject: BackUpOtpObject): Observable<BasePayloadData<WhatsappOtpLoginResponse>>

        @POST
        fun getWhatsappOtp(@Url url: String, @Body backUpOtpObject: BackUpOtpObject): Observable<BasePayloadData<WhatsappOtpLoginResponse>>

        /**
         * Posts a BackUpOtpLoginObject through the shared converter and decodes a LoginResult, as
         * the form-based logins do.
         */
        @POST
        fun getSmsLogin(@Url url: String, @Body backUpOtpOtpObject: BackUpOtpLoginObject): Observable<LoginResult>

        @POST
        fun verifyUserAccount(@Url url: String, @Body otpObject: UserVerifyObject): Observable<LoginResult>

        /**
         * The file is sent as a single String form field, so the caller must encode it as text
         * first. The reply decodes as UploadImageResult.
         */
        @FormUrlEncoded
        @POST
        fun uploadDocument(@Url url: String, @Field("file") file: String): Observable<UploadImageResult>

        /**
         * Deletes by URL alone, and success or failure shows only in the Response status.
         */
        @DELETE
        fun deleteDocument(@Url url: String): Observable<Response<Void>>

        @GET
        fun getBankConfig(@Url url: String): Observable<BankListResponse>

        @GET
        fun getAvailableCountryList(@Url url: String): Observable<CountryListResponse>

        /**
         * All three fields are non-null, so every registration carries the token, device OS and
         * app version.
         */
        @FormUrlEncoded
        @POST
        fun registerFcmToken(@Url url: String, @Field(value = "fcm_uuid") fcmUUID: String, @Field(value = "device_os") deviceOS: String, @Field(value = "app_version") appVersion: String): Observable<Response<Void>>

        /**
         * Unregistering posts nothing but the URL, and Retrofit sends an empty body.
         */
        @POST
        fun unregisterFcmToken(@Url url: String): Observable<Response<Void>>

        @GET
        fun getSocketConfig(@Url url: String): Observable<BasePayloadData<WebSocketConfig>>
    }


}
