/*
 * Feeds Retrofit HTTP errors with JSON bodies, and one non-HTTP exception, to
 * getLocalizedErrorMessage and checks the text a screen would show for each.
 */
package sg.talbenia.base.utils

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/** The message a screen shows for a failed request comes from the error body the server sends. */
@RunWith(RobolectricTestRunner::class)
class ErrorUtilTest {

    /**
     * Wraps the JSON body in a Retrofit error response, so the exception carries both the status
     * code and the body the message is read from.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun errorBodyGivesTheMessageInItsOrderOfPrecedence() {
        // A field-keyed errors object wins over the top-level message, giving each field's
        // messages joined by a newline; quotes are stripped before comparing.
        assertEquals("is taken\nis too short",
            getLocalizedErrorMessage(httpError(422, """{"errors":{"phone":["is taken"],"name":["is too short"]},"message":"x"}"""), false)
                ?.replace("\"", ""))
        // A plain errors array comes back with its JSON quotes kept.
        assertEquals("\"bad\"", getLocalizedErrorMessage(httpError(400, """{"errors":["bad"]}"""), false))
        assertEquals("Auction not found", getLocalizedErrorMessage(httpError(404, """{"message":"Auction not found"}"""), false))
        // A failure that is not an HTTP error gives an empty string, not null.
        assertEquals("", getLocalizedErrorMessage(IllegalStateException("offline"), false))
    }
}
