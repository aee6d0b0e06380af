package sg.talbenia.dealers.network.v2;

/**
 * Each call in UploadApiService ends in one of these, delivered on the main thread.
 * Declared in Java so that implementations may take the result as nullable or not.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onFail(Throwable exception);
}
