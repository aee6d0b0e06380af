/*
 * Same nullable live-bid list as the offline preview variant, kept as a distinct type.
 */
package sg.talbenia.dealers.models.events

import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel

class RefreshOnlineListingEvent(var liveBids:List<AuctionSocketModel.LiveBid>?)
