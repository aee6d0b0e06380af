package sg.talbenia.dealers.ui.auction.detailv2.th;

import java.util.List;

import sg.talbenia.base.store.User;
import sg.talbenia.base.store.UserHelper;
import sg.talbenia.dealers.models.objects.ThFavorites;
import sg.talbenia.dealers.network.v2.Callback;
import sg.talbenia.dealers.network.v2.auction.AuctionApiService;
import sg.talbenia.dealers.ui.auction.detailv2.contract.IThDetailView;
import sg.talbenia.dealers.ui.auction.detailv2.sg.SgDetailPresenter;

/**
 * Loads the TH auction detail and follows or unfollows it, passing each outcome to the view. Bids
 * are placed from the bottom bar's bidding sheet.
 */
class ThDetailPresenter {

  private final IThDetailView detailView;

  ThDetailPresenter(IThDetailView detailView) {
    this.detailView = detailView;
  }


  void followTheAuction(String auctionID) {
    AuctionApiService.Companion.getInstance().follow(auctionID, new Callback<List<ThFavorites>>() {
      @Override
      public void onSuccess(List<ThFavorites> auctionMetaDataResult) {
        // A null body changes nothing. A failure is ignored entirely, so the follow state stays as
        // it was.
        if (auctionMetaDataResult != null) {
          User user = UserHelper.getUserContact();
          // auctionID must be numeric, or parseInt throws NumberFormatException inside the
          // callback. The contains check keeps the id from being listed twice.
          if (!user.getFollowedAuctionsIds().contains(Integer.parseInt(auctionID))) {
            user.getFollowedAuctionsIds().add(Integer.parseInt(auctionID));
          }
          // true marks this as a follow; unfollowTheAuction passes false.
          detailView.updateFollowCountAndUserObject(0, user.getFollowedAuctionsIds(), true);
          // The list behind this screen shows the follow state, so it reloads this item on return.
          detailView.updateAuctionListItem(auctionID);

        }
      }

      @Override
      public void onFail(Throwable throwable) {

      }
    });
  }


  void fetchAuctionMetaDetailForAuctionEnd(String auctionId) {
    SgDetailPresenter.fetchAuctionMetaDetailForAuctionEnd(auctionId, detailView, true);
  }


  public void fetchThAuction(String auctionId, String region, Boolean isFromRestart) {
    SgDetailPresenter.fetchThAuction(auctionId, region, isFromRestart, detailView, true);
  }


  void unfollowTheAuction(String auctionID) {
    AuctionApiService.Companion.getInstance().unFollow(auctionID, new Callback<List<ThFavorites>>() {
      @Override
      public void onSuccess(List<ThFavorites> thFavorites) {
        if (thFavorites != null) {
          User user = UserHelper.getUserContact();

          // Removes by index and stops at the first match, so only one occurrence of the id goes.
          // parseInt throws on a non-numeric id.
          for (int i = 0; i < user.getFollowedAuctionsIds().size(); i++) {
            if (user.getFollowedAuctionsIds().get(i) == Integer.parseInt(auctionID)) {
              user.getFollowedAuctionsIds().remove(i);
              break;
            }
          }
          // The change is saved before the view receives the new list.
          UserHelper.saveUserContact(user);
          detailView.updateFollowCountAndUserObject(0, user.getFollowedAuctionsIds(), false);
          // The list behind this screen shows the follow state, so it reloads this item on return.
          detailView.updateAuctionListItem(auctionID);
        }
      }

      @Override
      public void onFail(Throwable throwable) {

      }
    });
  }
}
