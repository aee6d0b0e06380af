/*
 * Holds a single nullable ThAuction read from the "auction" key.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

class PartnerBidingCard {
    @SerializedName("auction")
    var auction: ThAuction? = null
}
