/*
 * Gson writes this as a JSON object with auction_id and amount keys.
 */
package sg.talbenia.dealers.network.v2.auction

import com.google.gson.annotations.SerializedName

class StoreBidRequestData {
    @SerializedName("auction_id")
    private var auctionId: Int = 0
    @SerializedName("amount")
    private var amount: String = ""
}
