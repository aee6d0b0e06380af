/*
 * Gson model for an OTP login reply; the attempt count and lock seconds may be absent.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

data class WhatsappOtpLoginResponse(
    @SerializedName("number_of_attempt")
    var attempt: Int?,
    @SerializedName("lock_seconds_remaining")
    var second: Int?
)
