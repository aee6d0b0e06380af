/*
 * Describes one named, typed field entry with a value, a visibility flag and an optional
 * TypeConfig.
 */
package sg.talbenia.lib_network.lead.entity

import com.google.gson.annotations.SerializedName

data class Data(
    val display_name: Any,
    val id: String?,
    val name: String?,
    val type_config: TypeConfig?,
    val type: String?,
    val value: String,
    val visible: Boolean,
    @SerializedName("assignee_name")
    val assigneeName: String?
)
