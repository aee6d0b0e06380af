/*
 * Groups an auction with the current bid and the maximum bid, each nested under its own JSON key.
 * The nested Bid and MaxBid each hold one integer.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

class MaxBidding {
    @SerializedName("auction")
    var auction: BaseAuction? = null

    @SerializedName("bid")
    var bid: Bid? = null

    @SerializedName("max_bid")
    var maxBid: MaxBid? = null

    class Bid {
        @SerializedName("amount")
        var amount = 0
    }

    class MaxBid {
        @SerializedName("max_bid")
        var maxBid = 0
    }
}
