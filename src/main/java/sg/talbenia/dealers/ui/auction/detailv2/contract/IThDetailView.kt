package sg.talbenia.dealers.ui.auction.detailv2.contract

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.ThAuction
import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData

/**
 * What ThDetailPresenter reports to the TH auction detail screen.
 */
interface IThDetailView : BaseView {

    fun showDetailResult(result: ThAuction?, fromRestart: Boolean)

    fun showMetaDetail(auctionV2MetaDetailData: AuctionV2MetaDetailData)

    fun dataIsNotValid()

    fun finishDetail()

    fun updateAuctionListItem(auctionId: String?)

    fun updateFollowCountAndUserObject(followCount: Int?, followAuctionList: MutableList<Int>?, isFollow: Boolean)
}
