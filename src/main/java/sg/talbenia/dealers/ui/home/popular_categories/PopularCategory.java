/*
 * Popular category record read from JSON through Gson's SerializedName keys name, image_url and
 * display_name, with read-only getters.
 */
package sg.talbenia.dealers.ui.home.popular_categories;

import com.google.gson.annotations.SerializedName;

public class PopularCategory {
    @SerializedName("name")
    private String name;

    @SerializedName("image_url")
    private final String photo_url;
    @SerializedName("display_name")
    private final String display_name;


    /**
     * Sets only the display name and photo URL, so getName returns null unless Gson filled the
     * name.
     */
    public PopularCategory(String display_name, String photo_url) {
        this.display_name = display_name;
        this.photo_url = photo_url;

    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photo_url;
    }

    public String getDisplayName() {
        return display_name;
    }
}
