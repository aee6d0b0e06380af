/*
 * Holds a file item's name, its item id and whether it is published.
 */
package sg.talbenia.lib_network.lead.entity

data class CustomProperties (
    val file_item_name : String,
    val item_id : String,
    val published : Boolean
        )
