/*
 * Combines a nullable Filter with a nullable title, both mapped by JSON key.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

data class FilterReturnObject(
    @SerializedName("filter")
    val filter: Filter?,
    @SerializedName("title")
    val title: String?
)
