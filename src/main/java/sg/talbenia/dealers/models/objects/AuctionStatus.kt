/*
 * Carries an auction's live state: the leading bid, the list of bids and snap-it bids mapped from
 * string keys to long values, all of them Serializable.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

class AuctionStatus : Serializable {
    @SerializedName("active_max_bid") var activeMaxBid: ActiveMaxBid? = null
    @SerializedName("bids") var bids: List<Bid>? = null
    @SerializedName("snap_it_bids") var snapItBids: HashMap<String, Long>? = null

    class ActiveMaxBid: Serializable {
        @SerializedName("amount") var amount: BigDecimal? = null
        @SerializedName("user_id") var userId: String? = null
        @SerializedName("depreciation") var depreciation: BigDecimal? = null
        /**
         * JvmName renames this getter so it does not clash at the JVM level with the
         * getDepreciation getter Kotlin generates for the property.
         */
        @JvmName("depreciationOf") fun getDepreciation() = depreciation
    }
}
