/*
 * Auction list response mapped straight by Gson, without the filtering and image split done by
 * AuctionListResult's deserializer.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sg.talbenia.base.base.BaseResponse;

public class AuctionListV2Result extends BaseResponse {
    @SerializedName("data")
    public List<Auction> auctionList;
}
