/*
 * Extends BaseResponse with a nullable generic payload read from the JSON key data.
 */
package sg.talbenia.base.base

import com.google.gson.annotations.SerializedName

class BasePayloadData<T> :BaseResponse() {

    @JvmField
    @SerializedName("data")
    var data: T? = null
}
