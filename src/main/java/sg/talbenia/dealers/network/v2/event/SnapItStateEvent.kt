/*
 * Holds one non-null LiveBids value that can be reassigned after construction.
 */
package sg.talbenia.dealers.network.v2.event

import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel

class SnapItStateEvent(_liveBids: AuctionSocketModel.LiveBids) {

    var liveBids = _liveBids

}
