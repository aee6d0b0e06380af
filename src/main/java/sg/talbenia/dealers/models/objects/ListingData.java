/*
 * Holds an auction and an inventory record side by side; each is null if absent.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

public class ListingData {
    @SerializedName("auction")
    public Auction auction;

    @SerializedName("inventory")
    public Inventory inventory;
}
