/*
 * Auction and dealer fields sent as one trait by AnalyticsHelper.
 */
package sg.talbenia.dealers.utils

data class AdditionalData(
    val auction_id: String,
    val auction_title: String,
    val country_id: Int,
    val dealer_id: String
)
