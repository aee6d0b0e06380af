/*
 * Wraps the bank options returned under the data key, each entry keeping a display title and a
 * value.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName
import sg.talbenia.base.base.BaseResponse

class BankListResponse : BaseResponse() {

    @SerializedName("data")
    var bankList: ArrayList<BankList>? = null

    class BankList {
        @SerializedName("title")
        var displayName: String? = null
        @SerializedName("value")
        var name: String? = null

        /**
         * Gives the value, or empty text when the value is null.
         */
        override fun toString(): String {
            return name ?: ""
        }


        override fun equals(other: Any?): Boolean {

            // Compares values ignoring case, so entries that differ only in letter case are equal,
            // and two null values also match.
            return (name.equals((other as BankList?)?.name, true))
        }
    }
}
