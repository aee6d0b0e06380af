/*
 * Holds the code returned by a phone check. The setters are private, so only Gson's reflection
 * fills these fields and callers can only read them.
 */
package sg.talbenia.dealers.models.objects

import com.google.gson.annotations.SerializedName
import sg.talbenia.base.base.BaseResponse

class CheckPhoneResult : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null
        private set
    class Data {
        @SerializedName("code")
        var code: String? = null
            private set
    }
}
