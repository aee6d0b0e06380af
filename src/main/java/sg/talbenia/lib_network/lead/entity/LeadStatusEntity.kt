/*
 * Holds a status's count, name, URL and a display_name typed as Any.
 */
package sg.talbenia.lib_network.lead.entity

data class LeadStatusEntity(
    val count: Int,
    val display_name: Any,
    val name: String,
    val url: String
)
