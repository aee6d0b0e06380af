/*
 * Gson body that carries a list of announcement ids under the key ids.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnouncementPayload {
    @SerializedName("ids")
    public List<String> idList;
}
