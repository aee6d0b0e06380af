/*
 * Holds a user verification request; Gson maps each field to the snake_case key in its
 * SerializedName annotation, and UserVerifyPresenter validates the object, rewrites its phone and
 * sends it.
 */
package sg.talbenia.dealers.ui.forms.user_verify

import com.google.gson.annotations.SerializedName

class UserVerifyObject(
    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("line_id")
    var lineId: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("company_name")
    var companyName: String? = null,

    @SerializedName("company_registration_number")
    var companyRegNo: String? = null,

    @SerializedName("company_location")
    var companyLocation: String? = null,

    @SerializedName("activation_code")
    var activationCode: String? = null,

    @SerializedName("referral_id")
    var referral_id: String? = null,

    @SerializedName("user_id")
    var userId: String? = null,

    @SerializedName("files")
    private var files: List<File> = mutableListOf()
) {
    /**
     * This is the only way to replace files from outside, because the property itself is private.
     */
    fun setFiles(files: List<File>) { this.files = files }
}
