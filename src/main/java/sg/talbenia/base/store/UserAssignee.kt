/*
 * Holds the assignee's phone number, read through User.userAssigneePhoneNumber.
 */
package sg.talbenia.base.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserAssignee(
        @SerializedName("phone")
        val phone: String?
) : Serializable
