/*
 * Holds the form values for the seller verification variant with company and bank account details,
 * and renders them to JSON with Gson.
 */
package sg.talbenia.dealers.ui.forms.seller_verify.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class MySeller(

        @field:SerializedName("")
        var phoneNumber: String,

        @field:SerializedName("")
        var name: String,

        @field:SerializedName("")
        var email: String,

        @field:SerializedName("")
        var company_name: String,

        @field:SerializedName("")
        var company_registration_number: String,

        @field:SerializedName("")
        var referralName: String,

        @field:SerializedName("")
        var bicNumber: String,

        @field:SerializedName("")
        var beneAccountNumber: String
) {
    /**
     * Recomputed from the current fields on each read; it has no backing field, so it is not part
     * of its own output.
     */
    @get:SerializedName("")
    val json: String
        get() = Gson().toJson(this)

}
