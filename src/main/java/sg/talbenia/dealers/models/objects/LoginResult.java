/*
 * Login response wrapper whose data payload is deserialized into a User.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import sg.talbenia.base.base.BaseResponse;
import sg.talbenia.base.store.User;

public class LoginResult extends BaseResponse {
    @SerializedName("data")
    public User data;
}
