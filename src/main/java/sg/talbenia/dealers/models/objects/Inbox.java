/*
 * One inbox message: its title, body, image, creation timestamp and status name, plus the auction
 * id it refers to.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

public class Inbox {
    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("body")
    public String body;

    @SerializedName("image")
    public String image;

    /**
     * The timestamp is kept as a string and is not parsed here.
     */
    @SerializedName("created_at_timestamp")
    public String createdAtTimeStamp;

    @SerializedName("status_name")
    public String statusName;

    @SerializedName("auction_id")
    public String auctionId;
}
