/*
 * User profile data: purchase quota, membership tier, auction preference templates, review counts
 * and auction tallies.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sg.talbenia.base.store.ReviewCount;

public class PersonalProfile {
    /**
     * Primitive int, so a missing purchase_now_quota reads as 0.
     */
    @SerializedName("purchase_now_quota")
    public int buyItNowQuota;

    @SerializedName("membership_tier")
    public String memberShipTier;

    @SerializedName("auction_preferences")
    public List<PreferencesTemplate> preferencesList;

    @SerializedName("reviews")
    public ReviewCount reviews;

    @SerializedName("auctions")
    public Auctions auctions;

    /**
     * The counts are boxed Integers, so each stays null when its key is absent instead of reading
     * as 0.
     */
    public static class Auctions {
        @SerializedName("bidded")
        public Integer biddedAuction;

        @SerializedName("sold")
        public Integer soldAuction;

        @SerializedName("auctioning")
        public Integer auctioningAuction;
    }
}
