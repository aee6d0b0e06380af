/*
 * Response wrapper whose data payload is read into personalProfile.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import sg.talbenia.base.base.BaseResponse;

public class PersonalProfileResult extends BaseResponse {
    @SerializedName("data")
    public PersonalProfile personalProfile;
}
