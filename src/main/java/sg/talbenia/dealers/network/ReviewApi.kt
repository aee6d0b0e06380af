/*
 * Declares endpoints to list pending reviews, submit one and skip one, plus a factory that builds
 * them from the shared network client. Both write calls decode a String inside BasePayloadData.
 */
package sg.talbenia.dealers.network

import io.reactivex.Observable


import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.Review
import sg.talbenia.lib_network.BaseApi
import sg.talbenia.lib_network.NetworkUtil

object ReviewApi : BaseApi() {

    fun reviewApiClient(): ReviewApiClient? {
        initialize()
        return NetworkUtil.getInstance()?.retrofit?.create(ReviewApiClient::class.java)
    }


    interface ReviewApiClient {

        @GET
        fun getPendingReviews(@Url url: String, @Query("page") page: Int): Observable<BasePayloadData<List<Review>>>

        /**
         * Ratings go under the annotated keys by argument position, not by the Kotlin parameter
         * names. A null feedback text is omitted from the form.
         */
        @FormUrlEncoded
        @POST
        fun submitReview(@Url url: String, @Field("text") feedback: String?, @Field("price_satisfaction") price: String, @Field("service_and_manner") timeline: String, @Field("timeliness") service: String): Observable<BasePayloadData<String>>

        @PUT
        fun skipReview(@Url url: String): Observable<BasePayloadData<String>>
    }


}
