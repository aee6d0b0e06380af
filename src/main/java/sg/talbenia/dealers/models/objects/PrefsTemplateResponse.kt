/*
 * Wraps the template list under the data field of a response that extends BaseResponse; data and
 * template may each be null.
 */
package sg.talbenia.dealers.models.objects

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import sg.talbenia.base.base.BaseResponse

class PrefsTemplateResponse : BaseResponse() {
    @SerializedName("data")
    var data: PrefsTemplateData? = null

    @Keep
    class PrefsTemplateData {

        @SerializedName("template")
        var template: MutableList<PreferencesTemplate>? = null

    }
}
