/*
 * Describes one file entry, pairing an id and URL with a collection name and CvaCustomProperties;
 * CvaDetailEntity keeps these in a list.
 */
package sg.talbenia.lib_network.lead.entity

data class CvaFiles(
        val id: String,
        val url: String,
        val collection_name: String,
        val custom_properties: CvaCustomProperties
)
