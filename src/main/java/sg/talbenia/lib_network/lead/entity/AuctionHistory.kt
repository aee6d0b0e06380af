/*
 * Groups a mutable list of auction items under one name.
 */
package sg.talbenia.lib_network.lead.entity

data class AuctionHistory(
    val name: String,
    val items: ArrayList<AuctionItem>
)
