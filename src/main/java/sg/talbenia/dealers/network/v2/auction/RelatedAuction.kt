/*
 * Gson fills this from one related auction entry. It reuses AuctionV2SellerData's Status and
 * HighestBid, so both parse the same status and highest-bid JSON, and a missing key leaves its
 * field null.
 */
package sg.talbenia.dealers.network.v2.auction

import com.google.gson.annotations.SerializedName

/**
 * Another auction of the same car, as listed under an auction's history.
 */
class RelatedAuction {
    @SerializedName("status") var status: AuctionV2SellerData.Status? = null
    @SerializedName("time_start") var timeStart: String? = null
    /**
     * The counts are nullable Ints, so an absent count reads as null rather than zero.
     */
    @SerializedName("bid_count") var bidCount: Int? = null
    @SerializedName("bidders_count") var bidderCount: Int? = null
    @SerializedName("highest_bid") var highestBid: AuctionV2SellerData.HighestBid? = null
}
