/*
 * Defines the Gson-mapped shapes of auction socket payloads as nested classes of one Serializable
 * holder. Each SerializedName string is the JSON key Gson reads, so renaming a Kotlin property
 * leaves parsing unchanged, while editing the annotation changes which key is matched. LiveBids
 * wraps a list of LiveBid entries, and each LiveBid nests bid, snap-it, max-bid and user-bid
 * objects.
 */
package sg.talbenia.dealers.network.v2.auction

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal
import java.util.HashMap

import sg.talbenia.dealers.models.objects.AuctionStatus
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.Bid

/**
 * Kotlin nested classes do not take on this holder's Serializable interface; among them only
 * AcceptedSnapItBid declares it itself.
 */
class AuctionSocketModel : Serializable {

    /**
     * The server time arrives as a raw string next to the bid list and is not parsed here.
     */
    data class LiveBids(
        @SerializedName("data")
        var data: List<LiveBid>?,
        @SerializedName("server_time")
        var serverTime: String?
    )

    /**
     * Every field is nullable with a null default, so a key missing from the payload leaves that
     * field null. Note that createdAt is filled from the updated_at key.
     */
    data class LiveBid(
        @SerializedName("id")
        var auctionId: String? = null,
        @SerializedName("updated_at")
        var createdAt: String? = null,
        @SerializedName("status_name")
        var statusName: String? = null,
        @SerializedName("snap_it_state")
        var snapItState: String? = null,

        @SerializedName("current_amount")
        var currentAmount: BigDecimal? = null,
        @SerializedName("highest_bid")
        var highestBid: Bid? = null,
        @SerializedName("bids")
        var bids: List<Bid>? = null,
        @SerializedName("bid_count")
        var bidCount: Int? = null,
        @SerializedName("bidders_count")
        var biddersCount: Int? = null,
        @SerializedName("bidders_highest_bid")
        var biddersHighestBid: HashMap<String, Long>? = null,
        @SerializedName("snap_it_bids")
        var snapItBids: HashMap<String, BaseThAuction.SnapItData>? = null,
        @SerializedName("extended_time_end")
        var extendedTimeEnd: String? = null,
        @SerializedName("active_max_bid")
        var activeMaxBid: AuctionStatus.ActiveMaxBid? = null,
        @SerializedName("accepted_snap_it_bid")
        var acceptedSnapItBid: AcceptedSnapItBid? = null,
        @SerializedName("channel")
        var channel: String? = null,
        @SerializedName("is_in_top_3")
        var isInTop3: Boolean? = null,
        // The shared model type, not the nested UserBid below
        @SerializedName("user_bid")
        var userBid: sg.talbenia.dealers.models.objects.UserBid? = null
    )

    data class Time(
        @SerializedName("time")
        var time: String?
    )

    class EventData(
        @SerializedName("event")
        var event: String
    )

    /**
     * Amount is a Long here, unlike the BigDecimal amounts on LiveBid and UserBid.
     */
    class AcceptedSnapItBid(
        @SerializedName("amount")
        var amount: Long,
        @SerializedName("user_id")
        var userId: String
    ) : Serializable

    data class FollowData(
        @SerializedName("meta")
        var meta: FollowMeta
    )

    /**
     * The followed_auctions_ids key is read as a list of Ints.
     */
    data class FollowMeta(
        @SerializedName("followed_auctions_ids")
        var ids: List<Int>
    )

    data class UserBid(
        @SerializedName("user_id")
        var userId: String? = null,
        @SerializedName("bidded_at")
        var biddedAt: String? = null,
        @SerializedName("amount")
        var amount: BigDecimal? = null
    )

    /**
     * Wraps a single SessionState under the data key, which may be null.
     */
    data class SessionStates(
        @SerializedName("data")
        var data: SessionState?
    )

    data class SessionState(
        @SerializedName("state")
        var state: String? = null
    )
}
