/*
 * Response listing Inbox messages from its data array, alongside the BaseResponse fields.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sg.talbenia.base.base.BaseResponse;

public class InboxResult extends BaseResponse {
    @SerializedName("data")
    public List<Inbox> inboxList;
}
