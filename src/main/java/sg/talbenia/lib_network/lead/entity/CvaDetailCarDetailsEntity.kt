/*
 * Holds one key and its value; cva_value may be null, and url defaults to null when omitted.
 */
package sg.talbenia.lib_network.lead.entity

data class CvaDetailCarDetailsEntity(
    var cva_key: String,
    var cva_value: String?,
    var url: String? = null,
)
