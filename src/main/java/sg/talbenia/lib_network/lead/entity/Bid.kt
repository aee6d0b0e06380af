/*
 * Holds one auction's bid summary; every field is mutable and non-null.
 */
package sg.talbenia.lib_network.lead.entity

data class Bid(var auction_date: String,
               var highest_bid_price: String,
               var status: String,
               var time: String,
               var bids: Int,
               var bidders: Int)
