/*
 * Response listing History entries from its data array, on top of the BaseResponse fields.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sg.talbenia.base.base.BaseResponse;

/**
 * Get History list model
 */
public class HistoryResult extends BaseResponse {
    @SerializedName("data")
    public List<History> historyList;
}
