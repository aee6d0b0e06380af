/*
 * Response that maps its data object onto a DealerProfile, alongside the BaseResponse fields.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import sg.talbenia.base.base.BaseResponse;

public class DealerProfileResult extends BaseResponse {

    @SerializedName("data")
    public DealerProfile dealerProfile;
}
