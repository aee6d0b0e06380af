/*
 * Requests auction filter options from AuctionApiService for an optional query and group, and
 * passes the returned list to searchView. If searchView is null, the result is dropped.
 */
package sg.talbenia.dealers.ui.auction.search

import sg.talbenia.dealers.models.objects.FilterReturnObject
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.auction.AuctionApiService

class AuctionSearchPresenter(private var searchView: BaseSearchView?) {
    fun getAuctionsFilter(query: String? = null, groupId: String? = null) {
        // groupId "2" maps to "internal" and any other id to "partner", e.g. "5" gives "partner";
        // a null groupId keeps groupType null.
        val groupType = groupId?.let {
            if (it == "2") {
                "internal"
            } else {
                "partner"
            }
        }
        AuctionApiService.getInstance().getAuctionsFilterLive(query, groupId, groupType, object : Callback<List<FilterReturnObject>> {
            override fun onSuccess(result: List<FilterReturnObject>) {
                searchView?.auctionsSearchFilter(result)
            }

            // failures are ignored
            override fun onFail(exception: Throwable) {
            }
        })
    }
}
