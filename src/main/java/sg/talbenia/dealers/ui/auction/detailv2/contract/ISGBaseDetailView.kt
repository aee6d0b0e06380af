package sg.talbenia.dealers.ui.auction.detailv2.contract

import sg.talbenia.base.base.BaseView

/**
 * View contract shared by the v2 auction detail screens, added on top of BaseView.
 */
interface ISGBaseDetailView : BaseView {

    fun updateAuctionListItem(auctionId: String?)

    fun submitBid(bidAmount: String)

    fun submitPurchaseNowBid()

    fun finishDetail()

    fun updateFollowCountAndUserObject(followCount: Int?, followAuctionList: List<Int>?, isFollow: Boolean)
}
