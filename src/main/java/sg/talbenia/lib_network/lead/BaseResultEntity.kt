/*
 * Generic response wrapper holding the payload, error text, success message and pagination
 * metadata, each of which may be null.
 */
package sg.talbenia.lib_network.lead

open class BaseResultEntity<T> {
    var data: T? = null

    var errors: String? = null

    var success: Success? = null


    class Success {
        var message: String? = null
    }

    var meta: MetaData? = null

    class MetaData {
        var pagination: MetaDataPagination? = null
    }

    class MetaDataPagination {
        /**
         * Counts start at 0 but stay nullable, so callers must still handle null.
         */
        var total: Int? = 0
        var count: Int? = 0
        var per_page: Int? = 0
        var current_page: Int? = 0
        var total_pages: Int? = 0

    }
}
