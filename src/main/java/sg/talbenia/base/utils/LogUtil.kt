/*
 * Routes log calls at four levels to the LogInterface installed via setLogInterface, which stays
 * null until set. Overloads without a tag fall back to APP_LOG_FLAG through getTag. Only info is
 * also written to Android's Log; the other levels are dropped when no interface is set.
 */
package sg.talbenia.base.utils

import android.util.Log
import kotlin.jvm.JvmStatic

object LogUtil {

    private const val APP_LOG_FLAG = "carro"
    private var logInterface: LogInterface? = null

    @JvmOverloads
    fun d(tag: String?, message: String?, throwable: Throwable? = null, data: HashMap<String, String>? = null) {
        logInterface?.debug(tag, message, throwable, data)
    }

    @JvmStatic
    fun d(message: String?) {
        d(getTag(), message, null, null)
    }

    @JvmOverloads
    fun e(tag: String?, message: String?, throwable: Throwable? = null, data: HashMap<String, String>? = null) {
        logInterface?.error(tag, message, throwable, data)
    }

    fun e(message: String?) {
        e(getTag(), message, null, null)
    }

    @JvmStatic
    fun e(throwable: Throwable?) {
        // A null throwable is ignored, so this overload never logs an entry without either a
        // message or a throwable.
        if (throwable == null) {
            return
        }
        e(getTag(), null, throwable, null)
    }

    @JvmOverloads
    fun i(tag: String?, message: String?, throwable: Throwable? = null, data: HashMap<String, String>? = null) {
        logInterface?.info(tag, message, throwable, data)
        // Each data entry goes to logcat as its own "key: value" line before the message line;
        // {id=7}, for example, gives "id: 7".
        data?.let { hashMap ->
            for (k in hashMap.keys) {
                Log.i(getTag(tag), "$k: ${hashMap[k]}")
            }
        }
        Log.i(getTag(tag), message, throwable)
    }

    fun i(message: String?) {
        i(getTag(), message, null, null)
    }

    @JvmOverloads
    fun w(
        tag: String?,
        message: String?,
        throwable: Throwable? = null,
        data: HashMap<String, String>? = null
    ) {
        logInterface?.let { l ->
            l.warning(tag, message, throwable, data)
        }
    }

    fun w(message: String?) {
        w(getTag(), message, null, null)
    }

    fun setLogInterface(remote: LogInterface?) {
        logInterface = remote
    }

    /**
     * A null tag yields APP_LOG_FLAG; a given tag is kept as is.
     */
    private fun getTag(tag: String? = null): String {
        return tag ?: APP_LOG_FLAG
    }
}
