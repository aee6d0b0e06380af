/*
 * Declares the auction endpoints as one Retrofit interface, plus a factory that builds it from the
 * shared network client. Every method takes its target through @Url, so callers build the whole
 * path, including any auction or bid IDs, before calling. Reads come back as BasePayloadData or a
 * plain model. Actions that need no reply body return Response<Void> for status checks.
 */
package sg.talbenia.dealers.network

import io.reactivex.Observable


import kotlin.jvm.JvmStatic

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.RejectReason
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.AuctionBidIncrement
import sg.talbenia.dealers.models.objects.AuctionFollowReturnObject
import sg.talbenia.dealers.models.objects.Bid
import sg.talbenia.dealers.models.objects.CalculatorResponse
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.models.objects.MeetUp
import sg.talbenia.dealers.models.objects.PartnerBanners
import sg.talbenia.dealers.models.objects.PartnerStoreFronts
import sg.talbenia.dealers.models.objects.ThAuction
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.lib_network.BaseApi
import sg.talbenia.lib_network.NetworkUtil

object AuctionApi : BaseApi() {


    /**
     * initialize() runs before NetworkUtil is read, so the shared Retrofit is set up first. A null
     * at either step of the chain makes this return null instead of a client.
     */
    @JvmStatic
    fun auctionApiClient(): AuctionApiClient? {
        initialize()
        return NetworkUtil.getInstance()?.retrofit?.create(AuctionApiClient::class.java)
    }

    interface AuctionApiClient {


        @GET
        fun getAuctionDetail(@Url url: String): Observable<BasePayloadData<Auction>>

        @GET
        fun getAuctionImages(@Url url: String): Observable<BasePayloadData<List<UploadImageResult.UploadImageResultData>>>

        @GET
        fun getAuctionBiddingIncrement(@Url url: String): Observable<AuctionBidIncrement>

        @GET
        fun getAuctionDetailStatus(@Url url: String): Observable<BasePayloadData<ThAuction>>

        @GET
        fun queryDealersList(@Url url: String, @Query("country_code") countryCode: String, @Query("q") q: String, @Query("key") key: String, @Query("page") page: Int?): Observable<BasePayloadData<List<CarData>>>

        @GET
        fun queryAssigneesList(@Url url: String, @Query("country_code") countryCode: String, @Query("q") q: String, @Query("key") key: String, @Query("page") page: Int): Observable<BasePayloadData<List<CarData>>>

        /**
         * Takes no body and no parameters: everything the server needs is in the URL, and Retrofit
         * sends an empty body for a POST without one.
         */
        @POST
        fun confirmAppointment(@Url url: String): Observable<Response<Void>>

        @POST
        fun rescheduleAppointment(@Url url: String): Observable<Response<Void>>

        /**
         * Null arguments are dropped from the form rather than sent as empty values. For example,
         * a call with a null type posts only the other three fields.
         */
        @FormUrlEncoded
        @POST
        fun submitAuctionReview(@Url url: String, @Field("text") message: String?, @Field("type") type: String?,
                                @Field("auction_id") auctionId: String?, @Field("reviewer_id") reviewerId: String?): Observable<Response<Void>>

        @GET
        fun getAuctionBidHistory(@Url url: String): Observable<BasePayloadData<List<Bid>>>

        @GET
        fun getAuctionReasonOption(@Url url: String): Observable<BasePayloadData<List<RejectReason>>>

        @GET
        fun getPartnerBanners(@Url url: String): Observable<PartnerBanners>

        @GET
        fun getPartnerStoreFronts(@Url url: String): Observable<PartnerStoreFronts>

        /**
         * Both fields are non-null, so the form always carries fail_reason and remarks, even when
         * a remark is an empty string.
         */
        @FormUrlEncoded
        @PUT
        fun rejectAwardBid(@Url url: String, @Field("fail_reason") fail_reason: String, @Field("remarks") remark: String): Observable<Response<Void>>

        /**
         * The fixed headers declare JSON for both the request and the accepted reply. No converter
         * touches a raw RequestBody, so the caller must already have encoded the meet-up as JSON.
         */
        @Headers("Content-Type: application/json", "Accept: application/json")
        @POST
        fun createMeetUp(@Url url: String, @Body body: RequestBody): Observable<BasePayloadData<MeetUp>>

        @GET
        fun depreciationCalculator(@Url url: String, @Query("amount") amount: String?, @Query("depreciation") depreciation: String?): Observable<CalculatorResponse>

        @PUT
        fun awardBid(@Url url: String): Observable<Response<Void>>

        @FormUrlEncoded
        @PUT
        fun restartAuction(@Url url: String, @Field("reserve_price") reservePrice: String): Observable<BasePayloadData<Auction>>

        /**
         * Follow and unfollow both decode into AuctionFollowReturnObject inside the payload
         * wrapper.
         */
        @POST
        fun followAuction(@Url url: String): Observable<BasePayloadData<AuctionFollowReturnObject>>

        @POST
        fun unfollowAuction(@Url url: String): Observable<BasePayloadData<AuctionFollowReturnObject>>

        /**
         * Amounts are sent as strings in the form, so any number formatting happens at the caller
         * before the bid is posted.
         */
        @FormUrlEncoded
        @POST
        fun submitBid(@Url url: String, @Field("amount") bidAmount: String, @Field("user_id") purchaserId: String): Observable<BasePayloadData<Bid>>

        @FormUrlEncoded
        @POST
        fun startAutoBid(@Url url: String, @Field("maximum_amount") maxAmount: String): Observable<Response<Void>>

        @POST
        fun stopAutoBid(@Url url: String): Observable<Response<Void>>

        @FormUrlEncoded
        @POST
        fun purchaseNowAuction(@Url url: String, @Field("user_id") userId: String): Observable<Response<Void>>

    }


}
