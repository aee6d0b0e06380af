/*
 * Carries one nullable display name, serialized under the "display_name" key.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

data class DisplayNameRequest(
    @SerializedName("display_name")
    val displayName: String?
)
