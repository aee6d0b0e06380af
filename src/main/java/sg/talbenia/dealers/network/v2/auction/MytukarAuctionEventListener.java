package sg.talbenia.dealers.network.v2.auction;

import java.util.ArrayList;
import java.util.List;
import sg.talbenia.dealers.models.objects.Auction;
import sg.talbenia.dealers.services.v2.MytukarAuctionService.ListType;

public interface MytukarAuctionEventListener {
    void onAuctionListReceived(ListType listType, ArrayList<Auction> auctions);

    void onLiveAuctionsReceived(ListType listType, ArrayList<LiveAuctionDataMytukar> auctionMytukars);

    void onAuctionListFetchFailed(ListType listType, Throwable errorException);

    void onLiveUpdate(MytukarAuctionSocketService.LiveBid bidData);

    void onLiveUpdate(List<MytukarAuctionSocketService.LiveBid> bids);

    /**
     * These overloads are chosen by static type, so passing a bare null literal is ambiguous.
     */
    void onAuctionUpdated(AuctionV2Data auctions);

    void onAuctionUpdated(AuctionV2SellerData auctions);
}
