/*
 * Declares the purchase-request workflow endpoints, from listing and detail reads to submission
 * and approval decisions. A factory builds them from the shared network client.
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
import sg.talbenia.dealers.models.objects.ApprovalRequest
import sg.talbenia.dealers.models.objects.PurchaseRequest
import sg.talbenia.lib_network.BaseApi
import sg.talbenia.lib_network.NetworkUtil

object PurchaseRequestApi : BaseApi() {

    fun purchaseRequestApiClient(): UploadApiClient? {
        initialize()
        return NetworkUtil.getInstance()?.retrofit?.create(UploadApiClient::class.java)
    }

    interface UploadApiClient {
        /**
         * status and page are always sent, while a null query leaves the search term out.
         */
        @GET
        fun getPurchaseRequestList(@Url url: String, @Query("status") status: String, @Query("page") page: Int, @Query("query") query: String?): Observable<BasePayloadData<List<ApprovalRequest>>>

        @GET
        fun getPurchaseRequestDetail(@Url url: String): Observable<BasePayloadData<ApprovalRequest>>

        @POST
        fun submitPurchaseRequest(@Url url: String, @Body pr: PurchaseRequest): Observable<Response<Void>>

        @PUT
        fun approvePurchaseRequest(@Url url: String): Observable<Response<Void>>

        /**
         * The rejection reason is a required form field. Approval, by contrast, sends only the URL
         * with an empty body.
         */
        @PUT
        @FormUrlEncoded
        fun rejectPurchaseRequest(@Url url: String, @Field("rejection_reason") reason: String): Observable<Response<Void>>
    }
}
