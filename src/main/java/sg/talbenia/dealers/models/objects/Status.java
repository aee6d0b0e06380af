/*
 * Status record in which the JSON name goes into the field type and display_name goes into the
 * field name. The APPROVAL_STATUS_ strings name three purchase request states.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

public class Status {

    public static String APPROVAL_STATUS_APPROVED = "purchaseRequests.approved";
    public static String APPROVAL_STATUS_PENDING = "purchaseRequests.pending";
    public static String APPROVAL_STATUS_REJECTED = "purchaseRequests.rejected";

    @SerializedName("id")
    public int id;

    @SerializedName("display_name")
    public String name;

    @SerializedName("name")
    public String type;
}
