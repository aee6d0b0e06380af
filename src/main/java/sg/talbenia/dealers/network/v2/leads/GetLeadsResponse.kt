/*
 * Gson reads a page of leads into data and the page position into meta.pagination. It has the same
 * layout as AuctionListResponse but is fixed to LeadsDataResponse items, so no parameterized type
 * is needed to parse it.
 */
package sg.talbenia.dealers.network.v2.leads

import com.google.gson.annotations.SerializedName

/**
 * One page of leads, read straight from the response body.
 */
class GetLeadsResponse {
    @SerializedName("data")
    var data: List<LeadsDataResponse>? = null

    @SerializedName("meta")
    var meta: Meta? = null

    class Meta {
        @SerializedName("pagination")
        var pagination: Pagination? = null
    }

    class Pagination {
        @SerializedName("current_page")
        var currentPage: Int? = null

        @SerializedName("total_pages")
        var totalPages: Int? = null
    }
}
