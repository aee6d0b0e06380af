/*
 * Holds title, value and type as read-only; only item_name is mutable.
 */
package sg.talbenia.lib_network.lead.entity

data class MYItem(val title: String, val value: String, var item_name: String, val type: String)
