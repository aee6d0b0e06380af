package sg.talbenia.dealers.ui.offline.detail;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import sg.talbenia.base.base.BaseObserver;
import sg.talbenia.base.base.BasePayloadData;
import sg.talbenia.base.store.User;
import sg.talbenia.base.store.UserHelper;
import sg.talbenia.dealers.models.objects.DealerUserProfileResult;
import sg.talbenia.dealers.models.objects.ThBiddingCard;
import sg.talbenia.dealers.network.UserApi;
import sg.talbenia.dealers.network.v2.Callback;
import sg.talbenia.dealers.network.v2.auction.AuctionApiService;
import sg.talbenia.dealers.ui.auction.detailv2.sg.SgDetailPresenter;
import sg.talbenia.lib_network.ApiUrlConfig;

/**
 * Loads the offline auction detail and sends its bids and max bids, passing each outcome to the
 * view.
 */
class OfflineDetailPresenter {

  private final IOfflineAuctionDetailView detailView;

  OfflineDetailPresenter(IOfflineAuctionDetailView detailView) {
    this.detailView = detailView;
  }


  void setMaxBiddingPrice(String auctionId, String maxBiddingPrice) {
    AuctionApiService.Companion.getInstance().placeMaxBid(auctionId, maxBiddingPrice, new Callback<BasePayloadData<ThBiddingCard>>() {
      @Override
      public void onSuccess(BasePayloadData<ThBiddingCard> result) {
        // A request can succeed yet still carry an error text. TextUtils.isEmpty treats null and
        // "" alike as no error, and data is read only on that path.
        if (TextUtils.isEmpty(result.getErrors())) {
          detailView.placeMaxBidPrice(result.data.getAuction(), true);
        } else {
          detailView.showMaxBidError(result.getErrors());
        }
      }

      // Transport failures use the same max-bid error slot as server-side errors.
      @Override
      public void onFail(Throwable throwable) {
        detailView.showMaxBidError(throwable.getMessage());
      }
    });
  }


  void setBiddingPrice(String auctionId, String increaseBiddingPrice) {
    // This result has no error field to check, so every success goes straight to the view.
    AuctionApiService.Companion.getInstance().placeBid(auctionId, increaseBiddingPrice, new Callback<ThBiddingCard>() {
      @Override
      public void onSuccess(ThBiddingCard result) {
        detailView.placeBidPrice(result.getAuction(), true);
      }

      // A failed plain bid is shown through the low-price error.
      @Override
      public void onFail(Throwable throwable) {
        detailView.showErrorMessage(throwable.getMessage());
      }
    });
  }


  void removeMaxBiddingPrice(String auctionId) {
    AuctionApiService.Companion.getInstance().removeMaxBid(auctionId, new Callback<ThBiddingCard>() {
      @Override
      public void onSuccess(ThBiddingCard result) {
        detailView.removeMaxBidPrice(true);
      }

      // The removal is reported as failed first, then the reason is shown.
      @Override
      public void onFail(Throwable throwable) {
        detailView.removeMaxBidPrice(false);
        detailView.showErrorMessage(throwable.getMessage());
      }
    });
  }


  void fetchAuctionMetaDetailForAuctionEnd(String auctionId) {
    SgDetailPresenter.fetchAuctionMetaDetailForAuctionEnd(auctionId, detailView, true);
  }


  public void fetchThAuction(String auctionId, String region, Boolean isFromRestart) {
    SgDetailPresenter.fetchThAuction(auctionId, region, isFromRestart, detailView, true);
  }


  public void getUserDealerInfoInDetail() {
    // The catch covers only building the URL and subscribing, such as reading userId from the
    // stored contact. Request errors arrive in BaseObserver.onError instead.
    try {
      String url = ApiUrlConfig.getDealerProfile(UserHelper.getUserContact().userId);
      UserApi userApi = new UserApi();
      userApi.getClient().getDealerProfile(url).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<DealerUserProfileResult>(detailView) {
        @Override
        public void onNext(DealerUserProfileResult dealerUserProfileResult) {
          super.onNext(dealerUserProfileResult);
          // This is the same update as in getUserQuotaInDetail, taken from the dealer profile.
          if (dealerUserProfileResult.dealerUserProfile != null) {
            User user = UserHelper.getUserContact();
            user.setMemberShipTier(dealerUserProfileResult.dealerUserProfile.memberShipTier);
            user.setBuyItNowQuota(dealerUserProfileResult.dealerUserProfile.buyItNowQuota);
            UserHelper.saveUserContact(user);

          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The bid button's amount is placed as a plain bid.
   */
  void submitBid(String auctionId, String bidAmount) {
    setBiddingPrice(auctionId, bidAmount);
  }
}
