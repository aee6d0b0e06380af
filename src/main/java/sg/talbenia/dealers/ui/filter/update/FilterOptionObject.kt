/*
 * Describes one filter option from the server, mapped by Gson from JSON keys display_name, name,
 * type and values.
 */
package sg.talbenia.dealers.ui.filter.update

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The values are kept as a raw JsonElement, so callers must parse them according to their shape.
 */
class FilterOptionObject(@SerializedName("display_name")
                         val displayName: String?,
                         @SerializedName("name")
                         val name: String?, @SerializedName("type")
                         val type: String?, @SerializedName("values")
                         val value: JsonElement?)
