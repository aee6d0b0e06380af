/*
 * Declares the announcement endpoints as a Retrofit interface and provides a factory that builds
 * it from the shared network client.
 */
package sg.talbenia.dealers.network

import io.reactivex.Observable


import kotlin.jvm.JvmStatic

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.Announcement
import sg.talbenia.dealers.models.objects.AnnouncementPayload
import sg.talbenia.lib_network.BaseApi
import sg.talbenia.lib_network.NetworkUtil

object AnnouncementApi : BaseApi() {


    /**
     * Calls initialize() first, then returns null if NetworkUtil has no instance or that instance
     * has no Retrofit.
     */
    @JvmStatic
    fun announcementApiClient(): AnnouncementApiClient? {
        initialize()
        return NetworkUtil.getInstance()?.retrofit?.create(AnnouncementApiClient::class.java)
    }

    interface AnnouncementApiClient {

        @GET
        fun getListAnnouncements(@Url url: String): Observable<BasePayloadData<List<Announcement>>>

        /**
         * The payload is serialized as the request body by the shared converter. Only the raw
         * Response comes back, so callers judge success by its status code.
         */
        @POST
        fun readAllAnnouncement(@Url url: String, @Body announcementPayload: AnnouncementPayload?): Observable<Response<Void>>
    }
}
