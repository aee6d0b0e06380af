/*
 * Response wrapper whose data array Gson reads as a list of AuctionBidStatus entries, alongside
 * the BaseResponse fields.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sg.talbenia.base.base.BaseResponse;

public class AuctionBidStatusResponse extends BaseResponse {
    @SerializedName("data")
    public List<AuctionBidStatus> bidStatusList;
}
