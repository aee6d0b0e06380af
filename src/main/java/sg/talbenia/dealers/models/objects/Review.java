/*
 * One review as Gson maps it, with a reviewer, a reviewee, a user, an auction summary and rating
 * counts. The getters read through the nested SimpleUser and SimpleAuction objects and return null
 * when the nested object is missing. The bid amount is the exception: it falls back to 0. The
 * REVIEW_TYPE_ constants are strings for a positive and a negative review type.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import sg.talbenia.base.store.ReviewCount;

public class Review implements Serializable{

    public static final String REVIEW_TYPE_POSITIVE = "positive";
    public static final String REVIEW_TYPE_NEGATIVE = "negative";

    @SerializedName("auction")
    SimpleAuction auction;

    @SerializedName("ratings")
    ReviewCount reviewCount;

    @SerializedName("id")
    String id;

    @SerializedName("type")
    String type;

    @SerializedName("reviewer")
    SimpleUser reviewer;

    @SerializedName("reviewee")
    SimpleUser reviewee;

    @SerializedName("user")
    SimpleUser user;

    /**
     * Filled from created_at_timestamp and returned as sent, without parsing.
     */
    @SerializedName("created_at_timestamp")
    String createdAt;

    @SerializedName("text")
    String text;

    public String getRevieweeName() {
        if (reviewee == null) return null;
        return reviewee.name;
    }

    public String getAuctionTitle() {
        if (auction == null) return null;
        return auction.title;
    }

    public String getRevieweeAvator() {
        if (reviewee == null) return null;
        return reviewee.image;
    }

    public String getAuctionPhoto() {
        if (auction == null) return null;
        return auction.image;
    }

    public ReviewCount getReviewCount() {
        if (reviewCount == null) return null;
        return reviewCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getType() {
        return type;
    }

    public String getFeedback() {
        return text;
    }

    public String getId() {
        return id;
    }

    public String getReviewerName() {
        if (reviewer == null) return null;
        return reviewer.name;
    }

    /**
     * Returns the first bid's amount as a long. Any exception along the way makes it return 0, for
     * example a null auction, a null or empty bids list, or a null amount.
     */
    public Long getAwardedBidAmount() {
        try {
            return auction.bids.get(0).bidAmount.longValue();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Reads the auction's country currency code. A null auction or countryInfo throws inside the
     * try, and the method then returns null.
     */
    public String getCurrencyCode() {
        try {
            return auction.countryInfo.currencyCode;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Id, name and avatar image, used for the reviewer, the reviewee and the user.
     */
    public class SimpleUser implements Serializable{
        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("image")
        public String image;
    }

    /**
     * Auction summary: image and title for display, the bid list that getAwardedBidAmount reads,
     * and the country that getCurrencyCode reads.
     */
    public class SimpleAuction implements Serializable{
        @SerializedName("image")
        public String image;

        @SerializedName("title")
        public String title;

        @SerializedName("bids")
        public List<Bid> bids;

        @SerializedName("country")
        public CountryInfo countryInfo;
    }
}
