/*
 * Holds a file item name and a published flag, with no item id.
 */
package sg.talbenia.lib_network.lead.entity

data class CvaCustomProperties (
    val file_item_name : String,
    val published : Boolean
        )
