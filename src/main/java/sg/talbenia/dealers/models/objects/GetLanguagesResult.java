/*
 * Holds the Language entries read from the data array; unlike most responses here, it does not
 * extend BaseResponse.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetLanguagesResult  {
    @SerializedName("data")
    public ArrayList<Language> languages;
}
