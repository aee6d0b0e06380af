/*
 * Sends a user's file uploads and deletions through Retrofit and reports each outcome to a
 * Callback. The single shared instance builds its Retrofit client in init through reloadClient,
 * and both public methods use that client. Each request runs on the io scheduler, and results
 * reach the callback on the Android main thread: onNext goes to onSuccess and onError goes to
 * onFail.
 */
package sg.talbenia.dealers.network.v2

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.lib_network.ApiUrlConfig
import sg.talbenia.lib_network.NetworkUtil

class UploadApiService private constructor() {

    var client: Contract? = null

    init {
        reloadClient()
    }

    /**
     * Reads the base URL from ApiUrlConfig each time it runs, so calling it again rebuilds the
     * client for whatever environment is current then.
     */
    fun reloadClient() {
        client = Retrofit.Builder()
            .baseUrl(ApiUrlConfig.getEnvironment())
            .addConverterFactory(GsonConverterFactory.create(JsonHelper.getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(NetworkUtil.getInstance().createHttpClient(object : NetworkUtil.HttpClientInterface {
                override fun getToken(): String? = UserHelper.getAccessToken()
                override fun getXApp(): String? = "example-app"
            }))
            .build()
            .create(Contract::class.java)
    }

    companion object {
        /**
         * Must be const so it can be used inside Contract's annotation paths.
         */
        private const val API_VERSION = "/api/v1"

        @JvmField
        val instance = UploadApiService()

        fun getInstance() = instance
    }


    interface Contract {

        @FormUrlEncoded
        @POST("$API_VERSION/mobile/users/{userId}/files")
        fun uploadImage(@Path("userId") userId: String,
                        @Field("value") key: String,
                        @Field("file") file: String,
                        @Field("order_column") timestamp: String): Observable<UploadImageResult>

        @DELETE("$API_VERSION/mobile/users/{userId}/files/{fileId}")
        fun deleteFile(@Path("userId") userId: String,
                       @Path("fileId") fileId: String) : Observable<Response<Void>>
    }

    /**
     * If client is null, the safe-call chain stops and the callback is never invoked.
     */
    fun uploadImage(userId: String, key: String, file: String, callback: Callback<UploadImageResult>) {
        // Upload time in seconds, sent as the order column
        val timestamp = Calendar.getInstance().timeInMillis / 1000
        // Integer division truncates, so 1700000000999 ms is sent as "1700000000".
        client?.uploadImage(userId, key, file, timestamp.toString())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<UploadImageResult> {
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: UploadImageResult) {
                    callback.onSuccess(t)
                }
                // The body type is not wrapped in Response, so HTTP error statuses arrive here as
                // an HttpException, along with network failures.
                override fun onError(e: Throwable) {
                    callback.onFail(e)
                }
            })
    }

    fun deleteFile(userId: String, fileId: String, callback: Callback<Response<Void>>) {
        client?.deleteFile(userId, fileId)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<Response<Void>> {
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}

                // With Response<Void>, every HTTP status, including 4xx and 5xx, arrives here;
                // callers can only tell success from the Response's code.
                override fun onNext(t: Response<Void>) {
                    callback.onSuccess(t)
                }
                // Only transport failures reach this method.
                override fun onError(e: Throwable) {
                    callback.onFail(e)
                }
            })
    }
}
