/*
 * Carries one LiveBids value plus three flags, all set by the constructor and reassignable
 * afterwards.
 */
package sg.talbenia.dealers.network.v2.event

import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel

class LiveBidsEvent (_liveBids: AuctionSocketModel.LiveBids, isUserChannel:Boolean,isUpdateMaxBid:Boolean,isUpdateSnapItBid:Boolean) {

    var liveBids: AuctionSocketModel.LiveBids = _liveBids
    var isUserChannel:Boolean = isUserChannel
    /**
     * Takes its value from the constructor argument isUpdateMaxBid, under a different name.
     */
    var isUpdateActiveMaxBid:Boolean =isUpdateMaxBid
    var isUpdateSnapItBid:Boolean =isUpdateSnapItBid
}
