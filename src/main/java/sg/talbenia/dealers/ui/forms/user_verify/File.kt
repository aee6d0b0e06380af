/*
 * Holds one upload entry, a category and file text, serialized by Gson.
 */
package sg.talbenia.dealers.ui.forms.user_verify

import com.google.gson.annotations.SerializedName

data class File(
        @SerializedName("category")
        val category: String?,
        @SerializedName("file")
        val file: String?
)
