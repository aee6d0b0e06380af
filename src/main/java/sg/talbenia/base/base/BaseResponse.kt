package sg.talbenia.base.base

import com.google.gson.annotations.SerializedName

/**
 * Base of the response classes that Gson fills; each subclass declares its own data field.
 * The server's "success" object, when present, carries a message for the user, and "meta" the
 * paging of a list.
 */
open class BaseResponse {
    @SerializedName("success")
    var successData: SuccessData? = null

    @JvmField
    @SerializedName("meta")
    var metaData: MetaData? = null

    fun getMetaData(): MetaData? = metaData

    class SuccessData {
        @SerializedName("message")
        var message: String? = null
    }

    class MetaData {
        @SerializedName("pagination")
        var pagination: Pagination? = null
    }

    class Pagination {
        @SerializedName("total_pages")
        var totalPages: Int? = null
    }
}
