/*
 * Upload response wrapper whose data payload is an Auction.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import sg.talbenia.base.base.BaseResponse;

public class UploadResult extends BaseResponse {
    @SerializedName("data")
    public Auction data;
}
