package sg.talbenia.dealers.network.v2

/**
 * Each call in UploadApiService ends in one of these, delivered on the main thread.
 */
interface Callback<in T>{
    fun onSuccess(result : T)
    fun onFail(exception: Throwable)
}

/**
 * Passes a result that may be null on to onSuccess; an implementation declared with a non-null
 * result throws a NullPointerException when it gets null.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Callback<T>.onSuccess(result: T?) = (this as Callback<T?>).onSuccess(result)
