/*
 * Drives the partner auction listing. It fetches a partner's auctions through the AuctionService
 * singleton and follows or unfollows through AuctionApiService, then reports the results to the
 * view. Building an instance registers a listener on AuctionService, and that listener acts only
 * on list fetch failures for this presenter's list type. The owner must call removeAuctionListener
 * when done with the presenter. A successful follow or unfollow also rewrites the followed auction
 * ids stored in the user contact.
 */
package sg.talbenia.dealers.ui.partner.listing

import java.util.ArrayList

import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.ThFavorites
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.auction.AuctionApiService
import sg.talbenia.dealers.network.v2.auction.AuctionEventListener
import sg.talbenia.dealers.network.v2.auction.AuctionSocketModel
import sg.talbenia.dealers.network.v2.auction.AuctionV2Data
import sg.talbenia.dealers.network.v2.auction.AuctionV2SellerData
import sg.talbenia.dealers.network.v2.auction.LiveAuctionData
import sg.talbenia.dealers.services.v2.AuctionService

class PartnerPresenter(
    var listType: AuctionService.ListType,
    var view: PartnerContract.View
) : PartnerContract.Presenter {
    private val auctionListener = object : AuctionEventListener {
        override fun onAuctionListFetchFailed(listType: AuctionService.ListType, error: Throwable) {
            // The service is shared across list types, so a failure for any other list type is
            // ignored here.
            if (listType == this@PartnerPresenter.listType) {
                getViewOrThrow().onAuctionsFetchFailed(error.message)
            }
        }

        override fun onAuctionListReceived(
            listType: AuctionService.ListType,
            auctions: ArrayList<Auction>
        ) {
        }

        override fun onAuctionPreviewListReceived(
            listType: AuctionService.ListType,
            auctions: ArrayList<Auction>
        ) {
        }

        override fun onLiveAuctionsReceived(
            listType: AuctionService.ListType,
            auctions: ArrayList<LiveAuctionData>
        ) {
        }

        override fun onAuctionFavouriteListReceived(
            listType: AuctionService.ListType,
            auctions: ArrayList<LiveAuctionData>
        ) {
        }

        override fun onLiveUpdate(bid: AuctionSocketModel.LiveBid) {
        }

        override fun onLiveUpdate(bids: List<AuctionSocketModel.LiveBid>) {

        }

        override fun onAuctionUpdated(auction: AuctionV2Data) {}
        override fun onAuctionUpdated(auction: AuctionV2SellerData) {}
    }

    init {
        // Registration happens once per instance. Until removeAuctionListener runs, the singleton
        // holds this listener, and through it this presenter and its view.
        AuctionService.getInstance().addAuctionListener(auctionListener)
    }

    /**
     * Stops the fetch failures reaching the view, once the view is gone.
     */
    fun removeAuctionListener() {
        AuctionService.getInstance().removeAuctionListener(auctionListener)
    }

    private fun getViewOrThrow(): PartnerContract.View {
        view?.let {
            return it
        }
        throw Exception("view not attached")
    }

    override fun fetchPartnerAuctions(make: String?, model: String?, group_id: String?, sort: String?) {

        val cb = object : AuctionService.PagedDataCallback {
            override fun onPagedAuctionList(
                auctions: ArrayList<LiveAuctionData>,
                page: Int,
                totalPages: Int
            ) {
                // Only the auction list is forwarded. The page and totalPages values are dropped,
                // so each page reaches the view on its own.
                getViewOrThrow().onAuctionsReceived(auctions)
            }
        }
        // The argument order differs from this method's: group_id comes first, the second argument
        // is null, then sort, make and model follow.
        AuctionService.getInstance().fetchPartnerAuction(group_id, null, sort,make,model, cb)
    }

    override fun followAuction(id: String) {
        AuctionApiService.getInstance().follow(id, object : Callback<List<ThFavorites>?> {
            override fun onSuccess(result: List<ThFavorites>?) {
                // A null result leaves the stored ids untouched and sends nothing to the view.
                result?.let {
                    // Keep the locally stored followed ids in sync with the server
                    val userContactInfo = UserHelper.getUserContact()
                    // The code edits a copy of the stored ids. If the contact or its id list is
                    // null, this stays null and no id is added, but the view is still notified.
                    var followedAuctionsIds = userContactInfo?.followedAuctionsIds?.toMutableList()?.let {
                        ArrayList(
                            it
                        )
                    }
                    // A non-numeric id makes toInt() throw NumberFormatException. The contains
                    // check keeps ids unique: with [12, 40], following "40" changes nothing, while
                    // following "7" gives [12, 40, 7].
                    followedAuctionsIds?.let { auctionIds ->
                        if (!auctionIds.contains(id.toInt())) {
                            auctionIds.add(id.toInt())
                        }
                    }
                    // The copy is assigned back and then saved, so later reads of the user contact
                    // see the change.
                    userContactInfo?.followedAuctionsIds = followedAuctionsIds
                    userContactInfo?.let { UserHelper.saveUserContact(it) }
                    getViewOrThrow().updateFollowCountAndUserObjects(true)
                }

            }

            override fun onFail(exception: Throwable) {
                // A failure whose message is null is not reported to the view.
                exception.message?.let {
                    getViewOrThrow().onError(it)
                }
            }
        })
    }

    override fun unFollowAuction(id: String) {
        AuctionApiService.getInstance().unFollow(id, object : Callback<List<ThFavorites>?> {
            override fun onSuccess(result: List<ThFavorites>?) {
                result?.let {

                    // Keep the locally stored followed ids in sync with the server
                    val userContactInfo = UserHelper.getUserContact()
                    var followedAuctionsIds = userContactInfo?.followedAuctionsIds?.toMutableList()?.let {
                        ArrayList(
                            it
                        )
                    }
                    // Here remove takes the value, not an index. With [12, 40, 7], unfollowing
                    // "40" gives [12, 7], and an id that is not in the list leaves it unchanged.
                    followedAuctionsIds?.let { auctionIds ->
                        if (auctionIds.contains(id.toInt())) {
                            auctionIds.remove(id.toInt())
                        }
                    }
                    userContactInfo?.followedAuctionsIds = followedAuctionsIds
                    userContactInfo?.let { UserHelper.saveUserContact(it) }

                    // The false flag tells the view that this change was an unfollow.
                    getViewOrThrow().updateFollowCountAndUserObjects(false)
                }

            }

            override fun onFail(exception: Throwable) {
                // As with follow, a failure with no message is never shown.
                exception.message?.let {
                    getViewOrThrow().onError(it)
                }
            }
        })
    }
}
