/*
 * List of time limit options, each a value and a title. Unlike the other result types here, it
 * does not extend BaseResponse.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeLimitsResult {

    @SerializedName("data")
    public List<TimeLimitResultData> timeLimitResultDataList;

    public class TimeLimitResultData{
        @SerializedName("value")
        public String value;

        @SerializedName("title")
        public String title;
    }
}
