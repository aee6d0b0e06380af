/*
 * Declares the home-screen data endpoints as a Retrofit interface, plus a factory that builds it
 * from the shared network client. Paged lists take a page number as a query parameter. Most
 * replies come inside BasePayloadData, while banners and the recommended list decode straight into
 * their own types.
 */
package sg.talbenia.dealers.network

import io.reactivex.Observable


import kotlin.jvm.JvmStatic

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.AuctionListResult
import sg.talbenia.dealers.models.objects.Banner
import sg.talbenia.dealers.models.objects.Blog
import sg.talbenia.dealers.models.objects.Promotion
import sg.talbenia.dealers.models.objects.Reward
import sg.talbenia.dealers.ui.home.popular_categories.PopularCategory
import sg.talbenia.dealers.ui.home.seller.CampaignInfoCurrentMonth
import sg.talbenia.dealers.ui.web.StaffCode
import sg.talbenia.lib_network.BaseApi
import sg.talbenia.lib_network.NetworkUtil

object HomeApi : BaseApi() {


    /**
     * initialize() runs before the shared Retrofit is read. The result is null if NetworkUtil or
     * its Retrofit is missing.
     */
    @JvmStatic
    fun homeApiClient(): HomeApiClient? {
        initialize()
        return NetworkUtil.getInstance()?.retrofit?.create(HomeApiClient::class.java)
    }

    interface HomeApiClient {

        /**
         * app is non-null, so the apps query parameter is always sent.
         */
        @GET
        fun getBanner(@Url url: String, @Query("apps") app: String): Observable<Banner>

        @GET
        fun getPopularCategories(@Url url: String): Observable<BasePayloadData<List<PopularCategory>>>

        /**
         * page is a non-null Int, so every request names a page explicitly.
         */
        @GET
        fun getTopReads(@Url url: String, @Query("page") page: Int): Observable<BasePayloadData<List<Blog>>>

        @GET
        fun getPromotions(@Url url: String, @Query("page") page: Int): Observable<BasePayloadData<List<Promotion>>>

        /**
         * Any null argument is left out of the form body, so the server receives only the identity
         * fields the caller supplied.
         */
        @FormUrlEncoded
        @POST
        fun fetchStaffCode(@Url url: String, @Field("externalUserId") externalUserId: String?, @Field("partnerCode") partnerCode: String?, @Field("email") email: String?, @Field("name") name: String?): Observable<BasePayloadData<StaffCode>>

        @GET
        fun getCampaignTotalEarnOfMonth(@Url url: String): Observable<BasePayloadData<CampaignInfoCurrentMonth>>

        @GET
        fun getRewardList(@Url url: String, @Query("page") page: Int): Observable<BasePayloadData<List<Reward>>>

        @GET
        fun getRecommendedList(@Url url: String): Observable<AuctionListResult>

    }


}
