/*
 * Holds an approval request that Gson fills from the JSON keys given in @SerializedName. It
 * carries the request data and its status, the users who approved, rejected or may approve it,
 * three groups of uploaded images and a creation timestamp. Approval, rejection and approver
 * entries all use the nested user type, whose equality depends on the user id alone.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName

class ApprovalRequest {
    @SerializedName("id") var requestId : String? = null
    @SerializedName("additional_data") var additionalData : PurchaseRequest.PurchaseRequestData? = null
    @SerializedName("status") var status : Status? = null
    @SerializedName("approvals") var approvalList : List<ApprovalRejectionUser>? = null
    @SerializedName("rejection") var rejection : ApprovalRejectionUser? = null
    @SerializedName("approvers") var approversList : List<ApprovalRejectionUser>? = null
    @SerializedName("document_images") var documentImages : List<UploadImageResult.UploadImageResultData>? = null
    @SerializedName("default_images") var images : List<UploadImageResult.UploadImageResultData>? = null
    @SerializedName("defect_images") var defectImages : List<UploadImageResult.UploadImageResultData>? = null
    @SerializedName("created_at_timestamp") var createdAtTimestamp : String? = null

    class ApprovalRejectionUser(@SerializedName("id") var userId: String?) {

        /**
         * Two users with the same id are equal even when their name, timestamp or reason differ,
         * and two null ids also compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other != null && other is ApprovalRejectionUser) {
                return other.userId == this.userId
            }
            return false
        }

        override fun hashCode(): Int {
            return userId?.hashCode() ?: super.hashCode()
        }

        @SerializedName("name") var name : String? = null
        @SerializedName("timestamp") var timestamp : String? = null
        @SerializedName("rejection_reason") var reason : String? = null
    }
}
