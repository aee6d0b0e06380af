/*
 * Connects the auction detail screen to the backend. Bid, max bid, snap-it, partner bid and follow
 * actions each call AuctionApiService with a Callback and pass the outcome or the error text to
 * the view. Detail loads zip two RxJava requests, merge the meta detail into the ThAuction and
 * deliver it on the Android main thread. Profile loads copy membership tier and buy-it-now quota
 * into the User held by UserHelper and save it. Every result goes to the view passed at
 * construction, which is cast to ISGDetailView or IAuctionDetailLoadView per call, so it must
 * implement the interface each method uses.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

import sg.talbenia.base.base.BaseObserver;
import sg.talbenia.base.base.BasePayloadData;
import sg.talbenia.base.store.User;
import sg.talbenia.base.store.UserHelper;
import sg.talbenia.dealers.models.objects.DealerUserProfileResult;
import sg.talbenia.dealers.models.objects.PartnerBidingCard;
import sg.talbenia.dealers.models.objects.PersonalProfileResult;
import sg.talbenia.dealers.models.objects.ThAuction;
import sg.talbenia.dealers.models.objects.ThBiddingCard;
import sg.talbenia.dealers.models.objects.ThFavorites;
import sg.talbenia.dealers.network.AuctionApi;
import sg.talbenia.dealers.network.UserApi;
import sg.talbenia.dealers.network.v2.Callback;
import sg.talbenia.dealers.network.v2.auction.AuctionApiService;
import sg.talbenia.dealers.ui.auction.detailv2.contract.IAuctionDetailLoadView;
import sg.talbenia.dealers.ui.auction.detailv2.contract.ISGBaseDetailView;
import sg.talbenia.dealers.ui.auction.detailv2.contract.ISGDetailView;
import sg.talbenia.lib_network.ApiUrlConfig;

public class SgDetailPresenter {

  /**
   * This view also goes to each BaseObserver, so the observers and the callbacks report to the
   * same view.
   */
  private final ISGBaseDetailView detailView;

  /** With reportNoAuction set, a detail load that brings back no auction calls dataIsNotValid. */
  private boolean reportNoAuction;

  /**
   * This constructor leaves reportNoAuction false, so a load that returns no auction only
   * dismisses loading.
   */
  SgDetailPresenter(ISGBaseDetailView detailView) {
    this.detailView = detailView;
  }

  protected SgDetailPresenter(ISGBaseDetailView detailView, boolean reportNoAuction) {
    this(detailView);
    this.reportNoAuction = reportNoAuction;
  }

  public void setMaxBiddingPrice(String auctionId, String maxBiddingPrice) {
    AuctionApiService.Companion.getInstance().placeMaxBid(auctionId, maxBiddingPrice, new Callback<BasePayloadData<ThBiddingCard>>() {
      @Override
      public void onSuccess(BasePayloadData<ThBiddingCard> result) {
        // TextUtils.isEmpty is true for both null and "", so errors of null or "" count as success
        // and the auction is shown. Any other text goes to showMaxBidError unchanged.
        if (TextUtils.isEmpty(result.getErrors())) {
          ((ISGDetailView) detailView).placeMaxBidPrice(result.data.getAuction(), true);
        } else {
          ((ISGDetailView) detailView).showMaxBidError(result.getErrors());
        }
      }

      // Request failures use the same error slot as server errors and show the throwable's
      // message, which may be null.
      @Override
      public void onFail(Throwable throwable) {
        ((ISGDetailView) detailView).showMaxBidError(throwable.getMessage());
      }
    });
  }

  /**
   * The response here is a bare ThBiddingCard with no error field, so every success is shown with
   * the flag true and every failure goes to showLowPriceError.
   */
  public void setBiddingPrice(String auctionId, String increaseBiddingPrice) {
    AuctionApiService.Companion.getInstance().placeBid(auctionId, increaseBiddingPrice, new Callback<ThBiddingCard>() {
      @Override
      public void onSuccess(ThBiddingCard result) {
        ((ISGDetailView) detailView).placeBidPrice(result.getAuction(), true);
      }

      @Override
      public void onFail(Throwable throwable) {
        ((ISGDetailView) detailView).showLowPriceError(throwable.getMessage());
      }
    });
  }

  public void removeMaxBiddingPrice(String auctionId) {
    AuctionApiService.Companion.getInstance().removeMaxBid(auctionId, new Callback<ThBiddingCard>() {
      @Override
      public void onSuccess(ThBiddingCard result) {
        ((ISGDetailView) detailView).removeMaxBidPrice(true);
      }

      // The view gets the false removal result first and the error message second.
      @Override
      public void onFail(Throwable throwable) {
        ((ISGDetailView) detailView).removeMaxBidPrice(false);
        ((ISGDetailView) detailView).showLowPriceError(throwable.getMessage());
      }
    });
  }

  /**
   * Success and error follow the same rules as setMaxBiddingPrice, but the results go to the
   * view's snap-it methods.
   */
  void setSnapItPrice(String auctionId, String param) {
    AuctionApiService.Companion.getInstance().placeSnapIt(auctionId, param, new Callback<BasePayloadData<ThBiddingCard>>() {
      @Override
      public void onSuccess(BasePayloadData<ThBiddingCard> auctionBasePayloadData) {
        if (TextUtils.isEmpty(auctionBasePayloadData.getErrors())) {
          ((ISGDetailView) detailView).placeSnapItPrice(auctionBasePayloadData.data.getAuction(), true);
        } else {
          ((ISGDetailView) detailView).showSnapError(auctionBasePayloadData.getErrors());
        }
      }

      @Override
      public void onFail(Throwable throwable) {
        ((ISGDetailView) detailView).showSnapError(throwable.getMessage());
      }
    });
  }

  void removeSnapItPrice(String auctionId) {
    AuctionApiService.Companion.getInstance().removeSnapIt(auctionId, new Callback<ThBiddingCard>() {
      @Override
      public void onSuccess(ThBiddingCard auctionBasePayloadData) {
        ((ISGDetailView) detailView).removeSnapItPrice(true);
      }

      @Override
      public void onFail(Throwable throwable) {
        ((ISGDetailView) detailView).removeSnapItPrice(false);
        // On this path the message goes through the base view interface, not through
        // showSnapError.
        detailView.showErrorMessage(throwable.getMessage());
      }
    });
  }

  /**
   * The id must parse as an int, because a non-numeric id makes Integer.parseInt throw inside
   * onSuccess after the server call has already succeeded.
   */
  public void followTheAuction(String auctionID) {
    AuctionApiService.Companion.getInstance().follow(auctionID, new Callback<List<ThFavorites>>() {
      @Override
      public void onSuccess(List<ThFavorites> auctionMetaDataResult) {
        // A null list changes nothing, and the empty onFail ignores failures, so in both cases the
        // view keeps its previous follow state.
        if (auctionMetaDataResult != null) {
          User user = UserHelper.getUserContact();
          // The contains check stops duplicates: following "42" when 42 is already listed leaves
          // the list unchanged but still refreshes the view.
          if (!user.getFollowedAuctionsIds().contains(Integer.parseInt(auctionID))) {
            user.getFollowedAuctionsIds().add(Integer.parseInt(auctionID));
          }
          // The view gets the User's live followed-id list with true meaning followed, and
          // onFollowChanged runs only after this update.
          detailView.updateFollowCountAndUserObject(0, user.getFollowedAuctionsIds(), true);
          onFollowChanged(auctionID);

        }
      }

      @Override
      public void onFail(Throwable throwable) {

      }
    });
  }

  /**
   * Loads an ended auction by zipping the ended-detail request with the v2 detail request. The
   * view gets one result only after both have emitted, and an error from either source skips
   * onNext.
   */
  public void fetchAuctionMetaDetailForAuctionEnd(String auctionId) {
    String urlV2 = ApiUrlConfig.getAuctionDetail(auctionId);
    // The single subscribeOn below puts both sources on the io scheduler, and the combined list is
    // observed on the main thread.
    Observable
        .zip(AuctionApiService.Companion.getInstance().getClient().getAuctionDetailEnded(auctionId), AuctionApiService.Companion.getInstance().getClient().getAuctionDetail(urlV2),
            (auctionPayload, metaDetailPayload) -> {
              // The meta detail is only merged into the auction payload. Without that payload the
              // meta detail is dropped and the emitted list holds null.
              ThAuction data = null;
              if (auctionPayload != null && auctionPayload.data != null) {
                data = auctionPayload.data;
              }
              if (metaDetailPayload != null && metaDetailPayload.data != null && data != null) {
                data.fetchAuctionV2MetaDetailData(metaDetailPayload.data);
              }
              return Collections.singletonList(data);
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<ThAuction>>(detailView) {
          @Override
          public void onNext(List<ThAuction> result) {
            super.onNext(result);
            // The zipper always returns a one-element list, so get(0) cannot fail. The element is
            // null when the auction payload or its data was null.
            ThAuction thAuctionBasePayloadData = result.get(0);
            if (thAuctionBasePayloadData != null) {
              ((IAuctionDetailLoadView) detailView).showDetailResult(thAuctionBasePayloadData, false);
            } else if (reportNoAuction) {
              ((IAuctionDetailLoadView) detailView).dataIsNotValid();
            }
            // Loading is dismissed in all three cases: the auction was shown, reported invalid, or
            // dropped.
            detailView.dismissLoading();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // Only an HTTP 404 closes the detail screen; every other error is handled by
            // BaseObserver.onError alone.
            if (e instanceof HttpException) {
              Response<?> response = ((HttpException) e).response();
              if (response.code() == 404) {
                detailView.finishDetail();
              }
            }
          }
        });
  }


  /**
   * Merging and result handling match fetchAuctionMetaDetailForAuctionEnd. The auction comes from
   * the region-specific status URL, and isFromRestart is passed to showDetailResult as given.
   */
  public void fetchThAuction(String auctionId, String region, Boolean isFromRestart) {
    String urlAuctionDetailStatus = ApiUrlConfig.getAuctionDetailStatuUrl(region, auctionId);
    String urlV2 = ApiUrlConfig.getAuctionDetail(auctionId);
    // Each source has its own subscribeOn(Schedulers.io()), so the status request and the v2
    // detail request are subscribed on separate io workers.
    Observable.zip(
        AuctionApi.auctionApiClient().getAuctionDetailStatus(urlAuctionDetailStatus).subscribeOn(Schedulers.io()),
        AuctionApiService.Companion.getInstance().getClient().getAuctionDetail(urlV2).subscribeOn(Schedulers.io()),
        (auctionPayload, metaDetailPayload) -> {
          ThAuction data = null;
          if (auctionPayload != null && auctionPayload.data != null) {
            data = auctionPayload.data;
          }
          // If the meta payload is missing, the auction is still emitted, just without the merged
          // meta detail.
          if (metaDetailPayload != null && metaDetailPayload.data != null && data != null) {
            data.fetchAuctionV2MetaDetailData(metaDetailPayload.data);
          }
          return Collections.singletonList(data);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<ThAuction>>(detailView) {
          @Override
          public void onNext(List<ThAuction> result) {
            super.onNext(result);
            ThAuction thAuctionBasePayloadData = result.get(0);
            if (thAuctionBasePayloadData != null) {
              ((IAuctionDetailLoadView) detailView).showDetailResult(thAuctionBasePayloadData, isFromRestart);
            } else if (reportNoAuction) {
              ((IAuctionDetailLoadView) detailView).dataIsNotValid();
            }
            detailView.dismissLoading();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof HttpException) {
              Response<?> response = ((HttpException) e).response();
              if (response.code() == 404) {
                detailView.finishDetail();
              }
            }
          }
        });
  }

  /**
   * Refreshes the stored user's tier and quota from the personal profile. The view gets nothing
   * beyond what BaseObserver does.
   */
  public void getUserQuotaInDetail() {
    String url = ApiUrlConfig.getPersonalProfileUrl();
    UserApi userApi = new UserApi();
    // subscribeOn affects the upstream wherever it is placed, so the request still runs on io and
    // onNext runs on the main thread even though observeOn comes first.
    userApi.getClient().getUserProfile(url).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<PersonalProfileResult>(detailView) {
      @Override
      public void onNext(PersonalProfileResult personalProfileResult) {
        super.onNext(personalProfileResult);
        // A response without personalProfile leaves the stored user untouched.
        if (personalProfileResult.personalProfile != null) {
          User user = UserHelper.getUserContact();
          user.setMemberShipTier(personalProfileResult.personalProfile.memberShipTier);
          user.setBuyItNowQuota(personalProfileResult.personalProfile.buyItNowQuota);
          UserHelper.saveUserContact(user);

        }
      }
    });
  }

  /**
   * Works like getUserQuotaInDetail but reads the dealer profile, addressed by the stored user's
   * id.
   */
  public void getUserDealerInfoInDetail() {
    // The try covers only building the URL and starting the subscription. Anything thrown later
    // inside onNext happens after this method has returned and is not caught here.
    try {
      String url = ApiUrlConfig.getDealerProfile(UserHelper.getUserContact().userId);
      UserApi userApi = new UserApi();
      userApi.getClient().getDealerProfile(url).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<DealerUserProfileResult>(detailView) {
        @Override
        public void onNext(DealerUserProfileResult dealerUserProfileResult) {
          super.onNext(dealerUserProfileResult);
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
   * Removes by index the first entry equal to the parsed id, then stops. If the id is absent, the
   * list is saved unchanged and the view is still told the auction is unfollowed.
   */
  public void unfollowTheAuction(String auctionID) {
    AuctionApiService.Companion.getInstance().unFollow(auctionID, new Callback<List<ThFavorites>>() {
      @Override
      public void onSuccess(List<ThFavorites> thFavorites) {
        if (thFavorites != null) {
          User user = UserHelper.getUserContact();

          for (int i = 0; i < user.getFollowedAuctionsIds().size(); i++) {
            if (user.getFollowedAuctionsIds().get(i) == Integer.parseInt(auctionID)) {
              user.getFollowedAuctionsIds().remove(i);
              break;
            }
          }
          // The user is saved before the view and onFollowChanged are notified.
          UserHelper.saveUserContact(user);
          detailView.updateFollowCountAndUserObject(0, user.getFollowedAuctionsIds(), false);
          onFollowChanged(auctionID);
        }
      }

      @Override
      public void onFail(Throwable throwable) {

      }
    });
  }

  /** Called once a follow or unfollow has reached the view. */
  protected void onFollowChanged(String auctionID) {
  }

  /**
   * Empty versus non-empty errors are handled as in setMaxBiddingPrice, but placePartnerBidPrice
   * takes only the auction, with no success flag.
   */
  void setPartnerBiddingPrice(String auctionId, String bidAmount, String partnerId) {
    AuctionApiService.Companion.getInstance().partnerPlaceBid(auctionId, bidAmount, partnerId, new Callback<BasePayloadData<PartnerBidingCard>>() {
      @Override
      public void onSuccess(BasePayloadData<PartnerBidingCard> result) {
        if (TextUtils.isEmpty(result.getErrors())) {
          ((ISGDetailView) detailView).placePartnerBidPrice(result.data.getAuction());
        } else {
          ((ISGDetailView) detailView).showPartnerBidError(result.getErrors());
        }
      }

      @Override
      public void onFail(Throwable throwable) {
        ((ISGDetailView) detailView).showPartnerBidError(throwable.getMessage());
      }
    });
  }
}
