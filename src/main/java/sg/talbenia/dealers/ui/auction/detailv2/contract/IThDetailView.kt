package sg.talbenia.dealers.ui.auction.detailv2.contract

import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData

/**
 * What ThDetailPresenter reports to the TH auction detail screen.
 */
interface IThDetailView : IAuctionDetailLoadView {

    fun showMetaDetail(auctionV2MetaDetailData: AuctionV2MetaDetailData)

    fun updateAuctionListItem(auctionId: String?)

    fun updateFollowCountAndUserObject(followCount: Int?, followAuctionList: MutableList<Int>?, isFollow: Boolean)
}
