/*
 * Builds a Retrofit client for the form endpoints and declares those endpoints. FormApi runs the
 * shared BaseApi setup in its constructor. It then asks the NetworkUtil singleton's Retrofit
 * instance to create a FormApiClient proxy. Callers pick an endpoint, pass it a full or relative
 * URL and subscribe to the returned Observable. No client is cached: each getFormApi call or
 * formApi read creates a new proxy, and either one yields null when NetworkUtil has no instance or
 * no Retrofit.
 */
package com.talbenia.cform.api

import com.talbenia.cform.entity.CarPriceCalculatorResult
import com.talbenia.cform.entity.FileResult
import com.talbenia.cform.entity.FormDropDown
import com.talbenia.cform.entity.FormEntity
import com.talbenia.cform.entity.FormSearchUser
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import sg.talbenia.base.base.BaseResponse
import sg.talbenia.lib_network.BaseApi
import sg.talbenia.lib_network.NetworkUtil

class FormApi : BaseApi() {

    /**
     * BaseApi.initialize() runs first so that the Retrofit instance exists before a proxy is
     * built; the proxy made here is discarded.
     */
    init {
        BaseApi.initialize()
        getFormApi()
    }

    /**
     * The formApi property carries a JvmName because its getter would otherwise also compile to
     * getFormApi() and clash with this method.
     */
    fun getFormApi() = NetworkUtil.getInstance()?.retrofit?.create(
        FormApiClient::class.java
    )

    // Some callers read it as a property.
    @get:JvmName("formApiClient")
    val formApi: FormApiClient?
        get() = getFormApi()

    interface FormApiClient {
        @GET
        fun requestGetForm(@Url url: String): Observable<FormEntity>

        @GET
        fun requestGet(
            @Url url: String,
            @Query("country_code") country: String?,
            @QueryMap requestMap: Map<String, String>?
        ): Observable<FormDropDown>

        @GET
        fun searchUser(
            @Url url: String,
            @Query("country_code") country: String?,
            @QueryMap requestMap: Map<String, String>?
        ): Observable<FormSearchUser>

        @GET
        fun requestGetCarPrice(
            @Url url: String,
            @Query("make_id") makeId: String,
            @Query("model_id") modelId: String,
            @Query("submodel_variant_id") subModelId: String,
            @Query("make") makeName: String,
            @Query("model") modelName: String,
            @Query("submodel") subModelName: String,
            @Query("manufacture_year") yearManufacture: String,
        ): Observable<CarPriceCalculatorResult>

        @POST
        fun requestPost(
            @Url url: String,
            @Body requestBody: RequestBody
        ): Observable<FileResult>

        @POST
        fun requestPostForm(@Url url: String, @Body requestBody: Any): Observable<FormEntity>

        @PUT
        fun requestPUT(@Url url: String, @Body requestBody: Any): Observable<FormEntity>

        @PUT
        fun submitRequestFormPUT(@Url url: String, @Body requestBody: Any): Observable<BaseResponse>

        @DELETE
        fun requestDelete(@Url url: String): Observable<BaseResponse>

    }
}
