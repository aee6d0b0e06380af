package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

/**
 * The current user's standing on an auction: statusName is the key the views switch on
 * ("top_bidder", "lost", "won", ...), displayName the text they show.
 */
class BidStatus {
    @SerializedName("name") var statusName: String? = null
    @SerializedName("display_name") var displayName: String? = null
}
