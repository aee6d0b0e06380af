/*
 * Serializable Gson model of one bid, with its bidder, group and relationship manager.
 * generateRelationshipManagerData turns the manager's name and phone into one display line.
 * getBidAmount and getUserId return fallbacks when the amount or the user is missing.
 */
package sg.talbenia.dealers.models.objects;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Bid implements Serializable {
    @SerializedName("id")
    public int bidId;
    @SerializedName("amount")
    public BigDecimal bidAmount;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("user")
    public BidUser user;
    @SerializedName("bidded_at")
    public String biddedAt;
    @SerializedName("group")
    public BidOrganization organization;
    @SerializedName("relationship_manager")
    public RelationshipManager relationshipManager;
    @SerializedName("show_relationship_manager")
    public boolean showRelationshipManager;
    @SerializedName("depreciation")
    public BigDecimal depreciation;

    /**
     * Builds the label from whichever of name and phone are present: name X with phone 123 gives
     * RM: X (123), phone only gives RM: 123, and name only gives RM: X. With no manager, or with
     * both fields empty, it returns No RM.
     */
    public String generateRelationshipManagerData() {
        if(relationshipManager != null) {

            String phone = relationshipManager.contact;
            String name = relationshipManager.name;

            List<String> phoneAndNameList = new ArrayList<>();

            if (!TextUtils.isEmpty(name)) {
                phoneAndNameList.add(name);
            }

            if (!TextUtils.isEmpty(phone)) {
                // The phone goes in brackets only when a name comes before it.
                phoneAndNameList.add(!TextUtils.isEmpty(name) ? String.format("(%s)", phone) : phone);
            }

            if (phoneAndNameList.size() > 0) {
                // The prefix is added only once the list has something in it, so the join never
                // produces a bare RM:.
                phoneAndNameList.add(0, "RM:");
                return TextUtils.join(" ", phoneAndNameList);
            }
        }

        return "No RM";
    }

    public long getBidAmount() {
        // longValue drops any fraction, so 1500.75 gives 1500; a null amount throws and the method
        // returns 0.
        try {
            return bidAmount.longValue();
        } catch (Exception e) {
        }
        return 0;
    }

    public BidOrganization getOrganization() {
        return organization;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUserId() {
        // Reads the nested user's id, not the top-level userId field that is filled from user_id.
        if (user == null) return null;
        return user.userId;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing Bid, which is
     * also Serializable.
     */
    public class BidUser implements Serializable {
        @SerializedName("id")
        public String userId;
        @SerializedName("name")
        public String name;
    }

    public class BidOrganization implements Serializable {
        @SerializedName("id")
        public String groupId;
        @SerializedName("display_name")
        public String name;
    }

    public class RelationshipManager implements Serializable {
        @SerializedName("id")
        public String rmId;
        @SerializedName("name")
        public String name;
        /**
         * The JSON key phone maps to contact, which generateRelationshipManagerData reads as the
         * phone number.
         */
        @SerializedName("phone")
        public String contact;
    }
}
