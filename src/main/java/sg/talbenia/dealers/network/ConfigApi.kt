/*
 * Declares read-only configuration lookups as GET endpoints, plus a factory that builds them from
 * the shared network client once initialize() has run.
 */
package sg.talbenia.dealers.network

import io.reactivex.Observable

import kotlin.jvm.JvmStatic

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.base.model.AppointmentTypesConfig
import sg.talbenia.base.model.ConfigData
import sg.talbenia.dealers.models.objects.VersionConfigData
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel
import sg.talbenia.lib_network.BaseApi
import sg.talbenia.lib_network.NetworkUtil

object ConfigApi : BaseApi() {


    /**
     * Returns null when NetworkUtil has no instance or that instance has no Retrofit.
     */
    @JvmStatic
    fun configApiClient(): ConfigApiClient? {
        initialize()
        return NetworkUtil.getInstance()?.retrofit?.create(ConfigApiClient::class.java)
    }

    interface ConfigApiClient {

        @GET
        fun getSessionState(@Url url: String): Observable<BasePayloadData<AuctionSocketModel.SessionState>>

        /**
         * The filter is a non-null String, so the query string always carries it. The reply
         * decodes straight into AppointmentTypesConfig, without the payload wrapper.
         */
        @GET
        fun getAppointmentTypes(@Url url: String, @Query("filter") filterOption: String): Observable<AppointmentTypesConfig>

        @GET
        fun getDefaultConfig(@Url url: String): Observable<BasePayloadData<ConfigData>>

        @GET
        fun getAppVersion(@Url url: String): Observable<BasePayloadData<VersionConfigData>>

    }


}
