/*
 * Forwards each load-more trigger from the endless scroll listener to the ended-auctions fragment,
 * which keeps its own page count and ignores the listener's page number.
 */
package sg.talbenia.dealers.ui.auction.v2

import androidx.recyclerview.widget.LinearLayoutManager

import sg.talbenia.dealers.custom.EndlessRecyclerOnScrollListener

class AuctionEndedScrollListener(
    layoutManager: LinearLayoutManager,
    private val ended: MalaysiaFragmentAuctionEnded,
    visibleThreshold:Int
) : EndlessRecyclerOnScrollListener(layoutManager, visibleThreshold) {
    override fun onLoadMore(currentPage: Int) {
        ended.loadMore()
    }
}
