/*
 * Not a data class, so it has no generated equals or copy; type is mutable and description
 * defaults to empty.
 */
package sg.talbenia.lib_network.lead.entity

class Voucher(
    val voucher_value: String,
    val amount: String,
    var type: String,
    val description: String = ""
)
