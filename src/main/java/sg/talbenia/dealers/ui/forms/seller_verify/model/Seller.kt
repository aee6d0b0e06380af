/*
 * Holds the form values for seller verification with line and ID card details; json renders the
 * current fields with Gson.
 */
package sg.talbenia.dealers.ui.forms.seller_verify.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class Seller(

        @field:SerializedName("")
        var phoneNumber: String,

        @field:SerializedName("")
        var name: String,

        @field:SerializedName("")
        var lineId: String,

        @field:SerializedName("")
        var idCardNumber: String,

        @field:SerializedName("")
        var email: String,

        @field:SerializedName("")
        var referralName: String
) {
    /**
     * Has no backing field, so Gson leaves it out of the output.
     */
    @get:SerializedName("")
    val json: String
        get() = Gson().toJson(this)

}
