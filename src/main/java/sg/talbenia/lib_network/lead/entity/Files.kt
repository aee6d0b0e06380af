/*
 * Holds one file record; only max and display_name are mutable and have defaults.
 */
package sg.talbenia.lib_network.lead.entity

data class Files(
    val collection_name: String,
    val id: String,
    val url: String,
    var max: Int = 0,
    var display_name: String = "",
    val custom_properties: CustomProperties
)
