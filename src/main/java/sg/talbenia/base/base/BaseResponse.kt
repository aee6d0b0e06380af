/*
 * Gson maps the JSON keys named in SerializedName onto these nullable fields and leaves any absent
 * key null; subclasses add their data field beside them.
 */
package sg.talbenia.base.base

import com.google.gson.annotations.SerializedName

/**
 * Base of the response classes that Gson fills; each subclass declares its own data field.
 * errors, message and error_code come with a failed request, success with a done one; meta
 * carries a list's paging.
 */
open class BaseResponse {
    @SerializedName("errors")
    var errors: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("error_code")
    var errorCode: String? = null

    @SerializedName("success")
    var successData: SuccessData? = null

    /**
     * JvmField exposes metaData as a public field; the explicit getMetaData gives Java callers a
     * getter, which a JvmField property lacks.
     */
    @JvmField
    @SerializedName("meta")
    var metaData: MetaData? = null

    fun getMetaData(): MetaData? = metaData

    class SuccessData {
        @SerializedName("message")
        var message: String? = null
    }

    /**
     * meta itself may be absent, so callers go through two nullable steps to reach pagination.
     */
    class MetaData {
        @JvmField
        @SerializedName("pagination")
        var pagination: Pagination? = null

        fun getPagination(): Pagination? = pagination
    }

    class Pagination {
        @JvmField
        @SerializedName("current_page")
        var currentPage: Int? = null

        @JvmField
        @SerializedName("total_pages")
        var totalPages: Int? = null

        fun getCurrentPage(): Int? = currentPage

        fun getTotalPages(): Int? = totalPages
    }
}
