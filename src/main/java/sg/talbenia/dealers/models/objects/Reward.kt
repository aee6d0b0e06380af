/*
 * Maps one reward entry from JSON, with every field nullable so missing keys leave null; as a data
 * class it compares by all eight fields.
 */
package sg.talbenia.dealers.models.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Reward(
    @SerializedName("country")
    val country: Country?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("points")
    val points: Int?,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("remark")
    val remark: String?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?
)
