package sg.talbenia.dealers.ui.auction.detailv2.contract

import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData

/**
 * What ThDetailPresenter reports to the TH auction detail screen. Bids are placed from the bottom
 * bar's bidding sheet, so the screen takes no bid submits.
 */
interface IThDetailView : ISGBaseDetailView, IAuctionDetailLoadView {

    fun showMetaDetail(auctionV2MetaDetailData: AuctionV2MetaDetailData)

    override fun submitBid(bidAmount: String) {}

    override fun submitPurchaseNowBid() {}
}
