/*
 * Language option: the JSON value field becomes code, and title is the label.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

public class Language {
    @SerializedName("value")
    public String code;

    @SerializedName("title")
    public String title;
}
