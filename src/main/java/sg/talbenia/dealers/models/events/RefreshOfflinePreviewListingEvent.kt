/*
 * Carries a nullable list of live bids, so code reading it must handle null as well as an empty
 * list.
 */
package sg.talbenia.dealers.models.events

import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel

class RefreshOfflinePreviewListingEvent(var liveBids:List<AuctionSocketModel.LiveBid>?)
