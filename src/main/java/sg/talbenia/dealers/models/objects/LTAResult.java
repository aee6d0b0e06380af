/*
 * Response wrapper whose data payload is a single Inventory record.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import sg.talbenia.base.base.BaseResponse;

public class LTAResult extends BaseResponse {
    @SerializedName("data")
    public Inventory data;
}
