package sg.talbenia.seller.entity.event

import sg.talbenia.lib_network.lead.entity.AuctionOfLead

/**
 *
 * when update auction call this event to update
 */
class UpdateSellAuctionEvent (val auctionOfLead:AuctionOfLead)
