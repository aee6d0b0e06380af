/*
 * Gson model holding a single, possibly missing, message string.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

data class Success(
    @SerializedName("message")
    val message : String?
) {
}
