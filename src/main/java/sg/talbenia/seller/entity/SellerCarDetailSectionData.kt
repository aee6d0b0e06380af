/*
 * Describes one section of the seller car detail view: its type name, an optional section or
 * bidding history, files, and whether it expands.
 */
package sg.talbenia.seller.entity

import sg.talbenia.lib_network.lead.entity.AuctionHistory
import sg.talbenia.lib_network.lead.entity.Files
import sg.talbenia.lib_network.lead.entity.MYSection

class SellerCarDetailSectionData(
    var sectionType: String,
    var section: MYSection?,
    var auctionHistory: AuctionHistory?,
    var files: List<Files>,
    var isExpandable: Boolean,
)
