package sg.talbenia.dealers.ui.auction.detailv2.th;

import sg.talbenia.dealers.ui.auction.detailv2.contract.IThDetailView;
import sg.talbenia.dealers.ui.auction.detailv2.sg.SgDetailPresenter;

/**
 * Loads the TH auction detail and follows or unfollows it through SgDetailPresenter, passing each
 * outcome to the view. Bids are placed from the bottom bar's bidding sheet.
 */
class ThDetailPresenter extends SgDetailPresenter {

  private final IThDetailView detailView;

  ThDetailPresenter(IThDetailView detailView) {
    super(detailView, true);
    this.detailView = detailView;
  }

  // The list behind this screen shows the follow state, so it reloads this item on return.
  @Override
  protected void onFollowChanged(String auctionID) {
    detailView.updateAuctionListItem(auctionID);
  }
}
