/*
 * Declares the callbacks through which auction data reaches a listener: fetched or live auction
 * lists per list type, fetch failures with their cause, single or batched live bids, and updated
 * auction objects.
 */
package sg.talbenia.dealers.network.v2.auction

import java.util.ArrayList
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.services.v2.MytukarAuctionService.ListType

interface MytukarAuctionEventListener {
    fun onAuctionListReceived(listType: ListType, auctions: ArrayList<Auction>)

    fun onLiveAuctionsReceived(listType: ListType, auctionMytukars: ArrayList<LiveAuctionDataMytukar>)

    fun onAuctionListFetchFailed(listType: ListType, errorException: Throwable)

    fun onLiveUpdate(bidData: MytukarAuctionSocketService.LiveBid)

    fun onLiveUpdate(bids: List<MytukarAuctionSocketService.LiveBid>)

    /**
     * These overloads are chosen by static type.
     */
    fun onAuctionUpdated(auctions: AuctionV2Data)

    fun onAuctionUpdated(auctions: AuctionV2SellerData)
}
