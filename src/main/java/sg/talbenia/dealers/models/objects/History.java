/*
 * One bidding history entry: the auction, its bid status and its creation time, plus string
 * constants naming the status values.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

public class History {
    /**
     * These constants are plain strings, while the status field is a BidStatus, so this class does
     * not link them.
     */
    public static final String HISTORY_STATUS_PENDING_AWARD = "pending_award";
    public static final String HISTORY_STATUS_BID_TOO_LOW = "bid_too_low";
    public static final String HISTORY_STATUS_WON = "won";
    public static final String HISTORY_STATUS_BIDDED = "bidded";
    public static final String HISTORY_STATUS_TOP_BIDDER = "top_bidder";
    public static final String HISTORY_STATUS_TOP_TWO_BIDDER = "top_2_bidder";
    public static final String HISTORY_STATUS_TOP_FIVE_BIDDER = "top_5_bidder";
    public static final String HISTORY_STATUS_LOST = "lost";
    public static final String HISTORY_STATUS_CANCELLED = "cancelled";
    @SerializedName("auction")
    public Auction auction;
    @SerializedName("status")
    public BidStatus status;
    @SerializedName("created_at")
    public String createdAtDateString;
    /**
     * Both creation times arrive as strings, one as a date and one as a timestamp; nothing here
     * parses them.
     */
    @SerializedName("created_at_timestamp")
    public String createdAtTimestamp;
}
