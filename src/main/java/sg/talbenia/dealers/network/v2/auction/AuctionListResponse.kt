/*
 * Gson maps a paged list body into this generic holder. The page position is nested two levels
 * down, so a reader walks meta?.pagination?.currentPage and must handle null at every step.
 */
package sg.talbenia.dealers.network.v2.auction

import com.google.gson.annotations.SerializedName

/**
 * One page of an auction list, read straight from the response body: the items under "data" and
 * the paging under "meta". Either is null when its key is absent.
 */
class AuctionListResponse<T> {
    /**
     * Gson learns T only from a parameterized type supplied at parse time; through a raw
     * AuctionListResponse the elements arrive as maps rather than as T.
     */
    @SerializedName("data") var data: List<T>? = null
    @SerializedName("meta") var meta: Meta? = null

    class Meta {
        @SerializedName("pagination") var pagination: Pagination? = null
    }

    class Pagination {
        @SerializedName("current_page") var currentPage: Int? = null
        @SerializedName("total_pages") var totalPages: Int? = null
    }
}
