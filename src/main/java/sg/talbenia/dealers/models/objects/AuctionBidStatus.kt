/*
 * Pairs an auction id with its bid status. Equality and hash depend only on the auction id, so a
 * lookup in a set or list finds the entry for an auction whatever its status.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

class AuctionBidStatus {
    @SerializedName("auction_id") var auctionId: String? = null
    @SerializedName("status") var status: BidStatus? = null

    override fun equals(other: Any?): Boolean {
        var isEquals = other is AuctionBidStatus
        if (isEquals) {
            other as AuctionBidStatus
            isEquals = other.auctionId == auctionId
        }
        return isEquals
    }

    override fun hashCode(): Int {
        return auctionId!!.hashCode()
    }
}
