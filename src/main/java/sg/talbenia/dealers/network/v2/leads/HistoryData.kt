/*
 * Gson reads both prices as Long, so a fractional JSON number fails the parse and an absent one
 * stays null.
 */
package sg.talbenia.dealers.network.v2.leads

import com.google.gson.annotations.SerializedName

/**
 * The lowest and highest prices a model sold for.
 */
class HistoryData {
    @SerializedName("minimum")
    var minimum: Long? = null

    @SerializedName("maximum")
    var maximum: Long? = null
}
