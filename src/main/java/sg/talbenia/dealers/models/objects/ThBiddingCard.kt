/*
 * Gson model pairing an auction with its optional snap-it-bid maximum bid; both may be null.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

class ThBiddingCard {

    @SerializedName("auction")
    var auction: ThAuction? = null

    @SerializedName("snap_it_bid")
    var snapItBid: AuctionStatus.ActiveMaxBid? = null

}
