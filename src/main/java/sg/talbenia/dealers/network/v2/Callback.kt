package sg.talbenia.dealers.network.v2

/**
 * Each call in UploadApiService ends in one of these, delivered on the main thread.
 */
interface Callback<T>{
    fun onSuccess(result : T)
    fun onFail(exception: Throwable)
}
