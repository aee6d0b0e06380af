/*
 * Bid statistics for one auction: how many dealers bid, the average, lowest and highest bid
 * prices, the total bid count and the app view count.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class AuctionInsightInfo {
    @SerializedName("dealer_bidded")
    public int dealerBidded;
    /**
     * Prices are BigDecimal, so the decimal values from the JSON are kept exactly.
     */
    @SerializedName("average_bid_price")
    public BigDecimal averageBidPrice;
    @SerializedName("lowest_bid_price")
    public BigDecimal lowestBidPrice;
    @SerializedName("highest_bid_price")
    public BigDecimal highestBidPrice;
    @SerializedName("total_bids")
    public int totalBids;
    @SerializedName("app_view_count")
    public int appViewCount;

}
