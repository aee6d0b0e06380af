/*
 * Supplies the three preset bid step amounts as text, plus the bid increment. Server-sent options
 * are used only when the list holds more than two entries. Otherwise getBidAmount derives the
 * amounts from the currency multiplier, and getSgBidAmount uses fixed values of 100, 300 and 500.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import sg.talbenia.dealers.utils.getBidMultiplier

class AuctionBidIncrement : Serializable {
    @SerializedName("data") var data: Data? = null

    /**
     * Index 0 gives the multiplier, index 1 twice it and any other index four times it. For
     * example, a multiplier of 50 yields 50, 100 and 200 as text.
     */
    fun getBidAmount(currency: String?, index: Int): String {
        return if (data == null) {
            getBidMultiplier(currency).let { x ->
                when (index) {
                    0 -> x
                    1 -> x * 2
                    else -> x * 4
                }
            }.toString()
        } else {
            // A list of two or fewer options is ignored, so the result is the same as when data is
            // missing.
            if ((data?.options?.size ?: 0) > 2) {
                (data?.options?.get(index) ?: 0).toString()
            } else {
                getBidMultiplier(currency).let { x ->
                    when (index) {
                        0 -> x * 1
                        1 -> x * 2
                        else -> x * 4
                    }
                }.toString()
            }
        }
    }

    fun getSgBidAmount(index: Int): String {
        return if (data == null) {

            when (index) {
                0 -> 100
                1 -> 300
                else -> 500
            }.toString()
        } else {
            if ((data?.options?.size ?: 0) > 2) {
                (data?.options?.get(index) ?: 0).toString()
            } else {
                when (index) {
                    0 -> 100
                    1 -> 300
                    else -> 500
                }.toString()
            }
        }
    }

    /**
     * The server's increment wins when present. Without it, the currency multiplier is turned into
     * a BigDecimal.
     */
    fun getBidIncrement(currency: String?): BigDecimal {
        return data?.bidIncrement ?: BigDecimal.valueOf(getBidMultiplier(currency).toLong())
    }

    class Data {
        @SerializedName("currency_symbol") var currencySymbol : String? = null
        @SerializedName("currency_code") var currencyCode : String? = null
        @SerializedName("options") var options : List<Int>? = null
        @SerializedName("bid_increment") var bidIncrement: BigDecimal? = null
    }
}
