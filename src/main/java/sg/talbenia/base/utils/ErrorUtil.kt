/*
 * Turns throwables and JSON error bodies from Retrofit calls into text for display.
 */
package sg.talbenia.base.utils

import com.google.gson.Gson
import java.io.PrintWriter
import java.lang.reflect.Type
import java.io.StringWriter
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * A null exception yields an empty string.
 */
fun getExceptionStackTrace(e: java.lang.Exception?): String {
    val writer = StringWriter()
    val pw = PrintWriter(writer)
    e?.printStackTrace(pw)
    return writer.toString()
}

/**
 * Only JSON objects count; an array or plain text returns false.
 */
fun isJSONObjectValid(res: String?): Boolean {
    try {
        JSONObject(res)
    } catch (ex: Exception) {
        return false
    }
    return true
}

/**
 * Joins every value of the errors object, with square brackets stripped, one per line in the order
 * keys() yields. For example, {"email":"taken","name":"empty"} gives "taken\nempty", and an empty
 * object gives "".
 */
@Throws(JSONException::class)
fun getErrorsJSONArray(errors: JSONObject): String {
    val error = StringBuilder()
    val iterator: Iterator<*> = errors.keys()
    while (iterator.hasNext()) {
        val key = iterator.next() as String
        val value = errors.getString(key)
        error.append(value.replace("[", "").replace("]", ""))
        if (iterator.hasNext()) error.append("\n")
    }
    return error.toString()
}

/** The error body of [e] read by [gson] as [type]; null when the body is missing or no JSON of that type. */
fun <T> readErrorBody(gson: Gson, e: HttpException, type: Type): T? = try {
    gson.fromJson<T>(e.response()?.errorBody()!!.charStream(), type)
} catch (parseException: Exception) {
    null
}

fun getLocalizedErrorMessage(t: Throwable, isDisplayServerMessage: Boolean): String? {
    var errMsg: String? = null
    if (t is HttpException) {
        // string() reads the OkHttp body, which can be consumed only once, so readErrorBody won't
        // see it afterwards on the same exception.
        val errJson: String? = t.response()?.errorBody()?.string()
        errMsg = parseErrorResponse(errJson)
    } else {
        val stackTrace = getExceptionStackTrace(Exception(t)).replace("\n", "").replace("\r", "")
        // Exceptions other than HttpException give an empty message.
        errMsg = ""
    }
    return errMsg
}

/**
 * Priority order: an "errors" object is joined line by line, any other "errors" value has its
 * brackets and braces removed, then "message" is used, and otherwise the raw body is kept.
 */
fun parseErrorResponse(errJson: String?): String? {
    var errMsg: String? = errJson
    try {
        val jsonObject = JSONObject(errJson)
        if (jsonObject.has("errors")) {
            if (isJSONObjectValid(jsonObject.getString("errors"))) {
                errMsg = getErrorsJSONArray(JSONObject(jsonObject.getString("errors")))
            } else {
                errMsg = jsonObject.getString("errors").replace(Regex("[\\[\\]{}]+"), "")
            }
        } else if (jsonObject.has("message")) {
            errMsg = jsonObject.getString("message")
        } else {
            errMsg = errMsg ?: ""
        }

    } catch (ex: Exception) {
        // When the body isn't JSON, the parser's exception message is returned in place of the
        // body.
        errMsg = ex.message!!
    }
    return errMsg
}

fun getLocalizedErrorMessageAndCheckStatus(e: Throwable): String? {
    return getLocalizedErrorMessage(e, true)
}

/**
 * The extension and property forms carry distinct JVM names so Java callers can tell them apart.
 */
@JvmName("localizedErrorMessageAndCheckStatusOf")
fun Throwable.getLocalizedErrorMessageAndCheckStatus(): String? = getLocalizedErrorMessageAndCheckStatus(this)

val Throwable.localizedErrorMessageAndCheckStatus: String?
    @JvmName("localizedErrorMessageAndCheckStatus") get() = getLocalizedErrorMessageAndCheckStatus(this)

/**
 * A JSON object body returns its "errors" value and throws JSONException when that key is absent;
 * any other text comes back unchanged.
 */
@Throws(JSONException::class)
fun parseErrorMessage(errJson: String): String? {
    return if (isJSONObjectValid(errJson)) {
        JSONObject(errJson).getString("errors")
    } else {
        errJson
    }
}
