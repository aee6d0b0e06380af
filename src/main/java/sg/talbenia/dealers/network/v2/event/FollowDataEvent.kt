/*
 * Holds one AuctionSocketModel.FollowData value, which can be reassigned after construction.
 */
package sg.talbenia.dealers.network.v2.event

import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel

class FollowDataEvent (_followData: AuctionSocketModel.FollowData) {

    var followData: AuctionSocketModel.FollowData = _followData

}
