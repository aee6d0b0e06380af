/*
 * Gson model of one announcement: its id, its image URLs, and an action string with the value that
 * goes with it.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Announcement {

    @SerializedName("id")
    public String announcementId;
    @SerializedName("file")
    public List<String> imageUrls;

    @SerializedName("action")
    public String action;
    @SerializedName("action_value")
    public String action_value;

    /**
     * These names match possible action strings, but the action field is a plain String, so
     * nothing here maps between them.
     */
    public enum ActionType {
        web,
        auction,
        none
    }
}
