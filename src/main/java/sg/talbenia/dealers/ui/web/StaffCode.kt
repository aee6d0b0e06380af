/*
 * Gson maps the JSON field staffCode into this nullable string holder.
 */
package sg.talbenia.dealers.ui.web

import com.google.gson.annotations.SerializedName

data class StaffCode(
        @SerializedName("staffCode") val staffCode: String?
)
