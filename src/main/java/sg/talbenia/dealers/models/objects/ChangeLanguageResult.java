/*
 * Response to a language change, with the language string nested under data.locale.language.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import sg.talbenia.base.base.BaseResponse;

public class ChangeLanguageResult extends BaseResponse {

    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("locale")
        public Locale locale;
    }

    /**
     * This Locale is a local model class, not java.util.Locale.
     */
    public static class Locale {
        @SerializedName("language")
        public String language;
    }
}
