/*
 * Defines how the partner auction listing splits its work. The presenter fetches, follows and
 * unfollows auctions. The view receives the auction list, fetch failures and errors, and a flag
 * telling whether a follow or an unfollow changed the follow count.
 */
package sg.talbenia.dealers.ui.partner.listing

import java.util.ArrayList

import sg.talbenia.dealers.network.v2.auction.LiveAuctionData

interface PartnerContract {
    interface View {
        fun onAuctionsReceived(auctions: ArrayList<LiveAuctionData>)
        fun onAuctionsFetchFailed(message: String?)
        fun onError(message: String)
        fun updateFollowCountAndUserObjects(isFollowAction: Boolean)
    }
    interface Presenter {
        fun fetchPartnerAuctions(make: String?, model: String?, group_id: String?, sort: String?)
        fun followAuction(id: String)
        fun unFollowAuction(id: String)
    }
}
