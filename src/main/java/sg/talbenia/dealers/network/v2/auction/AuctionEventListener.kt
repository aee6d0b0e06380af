/*
 * Declares the callbacks through which auction events arrive: single or batched live bids, auction
 * details as AuctionV2Data or AuctionV2SellerData, and four kinds of list result, each tagged with
 * its AuctionService.ListType.
 */
package sg.talbenia.dealers.network.v2.auction

import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.services.v2.AuctionService

interface AuctionEventListener {
    fun onLiveUpdate(data: AuctionSocketModel.LiveBid)
    fun onLiveUpdate(data: List<AuctionSocketModel.LiveBid>)
    fun onAuctionUpdated(auction: AuctionV2Data)
    fun onAuctionUpdated(auction: AuctionV2SellerData)
    fun onLiveAuctionsReceived(listType: AuctionService.ListType, auctionList: ArrayList<LiveAuctionData>)
    fun onAuctionListReceived(listType: AuctionService.ListType, auctionList: ArrayList<Auction>)
    fun onAuctionFavouriteListReceived(listType: AuctionService.ListType, auctionList: ArrayList<LiveAuctionData>)
    fun onAuctionPreviewListReceived(listType: AuctionService.ListType, auctionList: ArrayList<Auction>)
    /**
     * Carries the same ListType as the list callbacks, so a failure can be matched to the list it
     * concerns.
     */
    fun onAuctionListFetchFailed(listType: AuctionService.ListType, error: Throwable)

}
