/*
 * Pairs a date string with a mutable list of MYItem entries.
 */
package sg.talbenia.lib_network.lead.entity

data class AuctionItem(
    var date: String,
    var items: ArrayList<MYItem>
)
