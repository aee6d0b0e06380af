/*
 * A Gson holder whose two fields are filled by their JSON keys; BigDecimal keeps the amount's
 * decimal digits exact, and each field stays null when its key is absent.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The current user's own bid on an auction; type tells how a partner bid was placed (e.g.
 * "body_only").
 */
class UserBid {
    @SerializedName("amount") var amount: BigDecimal? = null
    @SerializedName("type") var type: String? = null
}
