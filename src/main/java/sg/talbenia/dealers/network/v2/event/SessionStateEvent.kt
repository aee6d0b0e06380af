/*
 * Holds a SessionState that may be null, so readers must check for null first.
 */
package sg.talbenia.dealers.network.v2.event

import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel

class SessionStateEvent (_sessionState: AuctionSocketModel.SessionState?) {

  var sessionState = _sessionState

}
