package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

/**
 * Represents an object to hold the updated follow status of an auction
 * @param currentFollowersCount is int for number of followers of the auction
 * @param followedAuctionsIds is list of auctions followed by the user
 */
data class AuctionFollowReturnObject(
    @SerializedName("current_followers_count") val currentFollowersCount: Int?,
    @SerializedName("followed_auctions_ids") val followedAuctionsIds: List<Int>?
)
