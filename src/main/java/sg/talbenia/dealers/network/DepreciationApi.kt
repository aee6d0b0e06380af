/*
 * Declares one GET endpoint that sends pricing and date inputs as query parameters and decodes a
 * depreciation result. A factory builds the endpoint from the shared network client after
 * initialize() runs.
 */
package sg.talbenia.dealers.network

import io.reactivex.Observable

import kotlin.jvm.JvmStatic

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

import sg.talbenia.dealers.ui.depreciation_calculation.model.DepreciationCalculationResult
import sg.talbenia.lib_network.BaseApi
import sg.talbenia.lib_network.NetworkUtil

object DepreciationApi : BaseApi() {


    @JvmStatic
    fun depreciationApiClientApi(): DepreciationApiClient? {
        initialize()
        return NetworkUtil.getInstance()?.retrofit?.create(DepreciationApiClient::class.java)
    }

    interface DepreciationApiClient {

        /**
         * Price and arf are Ints, so they are always sent, while each null String is left out of
         * the query. Values go under the annotated keys by argument position, not by the Kotlin
         * parameter names.
         */
        @GET
        fun getCalculateDepreciation(
                @Url url: String?,
                @Query("title") title: String?,
                @Query("price") price: Int,
                @Query("arf") arf: Int,
                @Query("coe_qp") coeQp: String?,
                @Query("coe_pqp") coePqp: String?,
                @Query("notes") note: String?,
                @Query("original_registration_date") regDate: String?,
                @Query("coe_expiry_date") coeStartDate: String?,
                @Query("purchase_date") purchaseDate: String?): Observable<DepreciationCalculationResult>
    }


}
