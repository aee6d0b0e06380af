/*
 * Response wrapper whose data payload is a list of Review objects.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import sg.talbenia.base.base.BaseResponse;

public class ReviewResult extends BaseResponse {

    @SerializedName("data")
    public List<Review> reviewList;
}
