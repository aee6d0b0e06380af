/*
 * Gson model for one reject reason read from the "title" and "value" JSON keys, whose toString
 * shows the title.
 */
package sg.talbenia.dealers.models

import com.google.gson.annotations.SerializedName

class RejectReason {
    @SerializedName("title")
    var rejectTitle:String? = ""
    @SerializedName("value")
    val rejectValue:String = ""


    override fun toString(): String {
        // A null title yields the text "null", because Kotlin's toString on a nullable value does
        // that.
        return rejectTitle.toString()
    }
}
