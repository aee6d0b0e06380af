/*
 * Holds one auction's state in mostly nullable, mutable fields.
 */
package sg.talbenia.lib_network.lead.entity

import java.math.BigDecimal

/**
 * highest_amount and start_price are typed Any, so callers must check their runtime type.
 */
data class AuctionOfLead(
    val id: String?,
    var status_name: String?,
    var current_amount: BigDecimal?,
    var highest_amount: Any?,
    var bid_count: Int?,
    var bidders_count: Int?,
    var followers_count: Int?,
    var auction_held_count: Int?,
    var time_start: String?,
    var time_end: String?,
    var extended_time_end: String?,
    var start_price: Any?,
    val car_photo: Photo?
)
