package sg.talbenia.dealers.ui.auction.detailv2.contract

import sg.talbenia.dealers.models.objects.AuctionBidIncrement
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData

/**
 * Bid, max-bid and snap-it results report their outcome through isSuccess, so the view must handle
 * both success and failure.
 */
interface ISGDetailView : ISGBaseDetailView, IAuctionDetailLoadView {

    fun showMetaDetail(result: AuctionV2MetaDetailData)

    fun placeBidPrice(thAuction: BaseThAuction, isSuccess: Boolean)

    fun placeMaxBidPrice(thAuction: BaseThAuction, isSuccess: Boolean)

    fun removeMaxBidPrice(isSuccess: Boolean)

    fun placeSnapItPrice(thAuction: BaseThAuction, isSuccess: Boolean)

    fun removeSnapItPrice(isSuccess: Boolean)

    fun showMaxBidError(errorMessage: String)

    fun showSnapError(errorMessage: String)

    fun showLowPriceError(errorMessage: String)

    fun placePartnerBidPrice(auction: BaseThAuction)

    fun showPartnerBidError(errorMessage: String)

    fun getAuctionBiddingPrice(auctionBidIncrement: AuctionBidIncrement)
}
