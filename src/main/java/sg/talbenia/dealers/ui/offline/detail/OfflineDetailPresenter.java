package sg.talbenia.dealers.ui.offline.detail;

import sg.talbenia.dealers.ui.auction.detailv2.sg.SgDetailPresenter;

/**
 * Loads the offline auction detail and sends its bids and max bids through SgDetailPresenter,
 * passing each outcome to the view.
 */
class OfflineDetailPresenter extends SgDetailPresenter {

  OfflineDetailPresenter(IOfflineAuctionDetailView detailView) {
    super(detailView, true);
  }

  /**
   * The bid button's amount is placed as a plain bid.
   */
  void submitBid(String auctionId, String bidAmount) {
    setBiddingPrice(auctionId, bidAmount);
  }
}
