/*
 * Wraps a user profile, typed as BaseAuction.UserProfile, under data; it does not extend
 * BaseResponse.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

public class DealerUserProfileResult {

    @SerializedName("data")
    public BaseAuction.UserProfile dealerUserProfile;
}
