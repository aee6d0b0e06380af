/*
 * Response holding a list of auctions, with a custom Gson deserializer that filters the data
 * array. Each element is read as an Auction. It is dropped if isValid fails; otherwise its images
 * are split and it is kept.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import sg.talbenia.base.base.BaseResponse;

public class AuctionListResult extends BaseResponse {
    private static final String DATA_KEY = "data";
    /**
     * Takes effect only when registered with a GsonBuilder for this type; plain field mapping
     * through the annotated auctionList would skip the filtering.
     */
    public static JsonDeserializer deserializer = (JsonDeserializer<AuctionListResult>) (json, typeOfT, context) -> {

        List<Auction> auctionList = new ArrayList<>();

        try {
            JsonArray dataJson = json.getAsJsonObject().getAsJsonArray(DATA_KEY);

            for (int i = 0; i < dataJson.size(); i++) {
                JsonElement jsonElement = dataJson.get(i);

                // If one element throws, for example inside isValid or the image split, only that
                // auction is dropped and the loop moves on.
                try {
                    Auction auction = context.deserialize(jsonElement, Auction.class);

                    if (!auction.isValid()) continue;

                    auction.splitAssociateImages();
                    auctionList.add(auction);

                } catch (Exception e) {
                }
            }

            AuctionListResult auctionListResult = new AuctionListResult();
            auctionListResult.auctionList = auctionList;

            return auctionListResult;

        } catch (Exception e) {
            return null;
        }
    };
    @SerializedName("data")
    public List<Auction> auctionList;
}
