/*
 * Detail screen contract extending BaseView with callbacks for bids, purchases, follow changes,
 * missing offers and closing.
 */
package sg.talbenia.dealers.ui.auction.detail

import sg.talbenia.base.base.BaseView

interface IBaseDetailView : BaseView {

    fun updateAuctionListItem(auctionId: String)

    fun showSubmitBidSuccess()

    fun showPurchaseNowSuccess()

    fun showMissingOffer()

    fun finishDetail()

    fun updateFollowCountAndUserObject(followCount: Int?, followAuctionList: MutableList<Int>, isFollowed: Boolean)
}
