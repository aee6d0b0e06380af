package sg.talbenia.dealers.ui.auction.detailv2.th;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

import sg.talbenia.base.base.BaseObserver;
import sg.talbenia.base.store.User;
import sg.talbenia.base.store.UserHelper;
import sg.talbenia.dealers.models.objects.ThAuction;
import sg.talbenia.dealers.models.objects.ThFavorites;
import sg.talbenia.dealers.network.AuctionApi;
import sg.talbenia.dealers.network.v2.Callback;
import sg.talbenia.dealers.network.v2.auction.AuctionApiService;
import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData;
import sg.talbenia.dealers.ui.auction.detailv2.contract.IThDetailView;
import sg.talbenia.lib_network.ApiUrlConfig;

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


  /**
   * Loads an ended auction together with its v2 meta detail, combined into one ThAuction. zip
   * emits only once both requests answer, and one failure fails the whole load.
   */
  void fetchAuctionMetaDetailForAuctionEnd(String auctionId) {
    String urlV2 = ApiUrlConfig.getAuctionDetail(auctionId);
    Observable
        .zip(AuctionApiService.Companion.getInstance().getClient().getAuctionDetailEnded(auctionId), AuctionApiService.Companion.getInstance().getClient().getAuctionDetail(urlV2),
            (combineConsumer1, combineConsumer2) -> {
              // The meta detail is only merged into the auction payload. Without that payload the
              // meta detail is dropped and null is returned.
              ThAuction data = null;
              if (combineConsumer1 != null && combineConsumer1.data != null) {
                data = (ThAuction) combineConsumer1.data;
              }
              if (combineConsumer2 != null && combineConsumer2.data != null && data != null) {
                data.fetchAuctionV2MetaDetailData((AuctionV2MetaDetailData) combineConsumer2.data);
              }
              return data;
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<ThAuction>(detailView) {
          @Override
          public void onNext(ThAuction thAuctionBasePayloadData) {
            super.onNext(thAuctionBasePayloadData);
            if (thAuctionBasePayloadData != null) {
              detailView.showDetailResult(thAuctionBasePayloadData, false);
            } else {
              detailView.dataIsNotValid();
            }
            // Loading is dismissed even when no auction came back.
            detailView.dismissLoading();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // A 404 means the auction is gone, so the screen closes. All other errors are left to
            // the handling in BaseObserver.onError.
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
   * Uses the same combine as the ended-auction load, but reads the status endpoint for the given
   * region. isFromRestart is handed to the view unchanged.
   */
  public void fetchThAuction(String auctionId, String region, Boolean isFromRestart) {
    String urlAuctionDetailStatus = ApiUrlConfig.getAuctionDetailStatuUrl(region, auctionId);
    String urlV2 = ApiUrlConfig.getAuctionDetail(auctionId);
    // Each source subscribes on its own io worker, so the two requests can run at the same time.
    // zip waits for both.
    Observable.zip(
        AuctionApi.auctionApiClient().getAuctionDetailStatus(urlAuctionDetailStatus).subscribeOn(Schedulers.io()),
        AuctionApiService.Companion.getInstance().getClient().getAuctionDetail(urlV2).subscribeOn(Schedulers.io()),
        (combineConsumer1, combineConsumer2) -> {
          ThAuction data = null;
          if (combineConsumer1 != null && combineConsumer1.data != null) {
            data = (ThAuction) combineConsumer1.data;
          }
          if (combineConsumer2 != null && combineConsumer2.data != null && data != null) {
            data.fetchAuctionV2MetaDetailData((AuctionV2MetaDetailData) combineConsumer2.data);
          }
          return data;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<ThAuction>(detailView) {
          @Override
          public void onNext(ThAuction thAuctionBasePayloadData) {
            super.onNext(thAuctionBasePayloadData);
            if (thAuctionBasePayloadData != null) {
              detailView.showDetailResult(thAuctionBasePayloadData, isFromRestart);
            } else {
              detailView.dataIsNotValid();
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
