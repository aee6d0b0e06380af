/*
 * Pairs one LiveAuctionData with a Boolean flag; the constructor sets both and either can be
 * reassigned later.
 */
package sg.talbenia.dealers.network.v2.event

import sg.talbenia.dealers.network.v2.auction.LiveAuctionData

class HomePoPEvent (_liveAuctionData: LiveAuctionData, _boolean: Boolean){

    var liveAuctionData: LiveAuctionData = _liveAuctionData
    var boolean: Boolean = _boolean

}
