/*
 * Pairs a nullable make and model, read from or written to JSON keys.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

data class Filter(
    @SerializedName("make")
    val make: String?,
    @SerializedName("model")
    val model: String?
)
