/*
 * Presenter for the auction detail screen that turns user actions into network calls and pushes
 * the replies back to the view given to its constructor. Each call builds a URL through
 * ApiUrlConfig, runs the request on the io scheduler, observes on the Android main thread and
 * handles the reply in a BaseObserver bound to detailView. Several results go to the narrower
 * IDetailView by casting detailView. Award, restart and appointment calls report through a
 * callback passed by the caller. The two profile calls update the stored User contact instead of
 * the view.
 */
package sg.talbenia.dealers.ui.auction.detail;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import sg.talbenia.base.base.BaseObserver;
import sg.talbenia.base.base.BasePayloadData;
import sg.talbenia.base.store.User;
import sg.talbenia.base.store.UserHelper;
import sg.talbenia.base.utils.LogUtil;
import sg.talbenia.dealers.models.RejectReason;
import sg.talbenia.dealers.models.objects.Auction;
import sg.talbenia.dealers.models.objects.AuctionBidIncrement;
import sg.talbenia.dealers.models.objects.AuctionFollowReturnObject;
import sg.talbenia.dealers.models.objects.Bid;
import sg.talbenia.dealers.models.objects.CalculatorResponse;
import sg.talbenia.dealers.models.objects.DealerUserProfileResult;
import sg.talbenia.dealers.models.objects.PersonalProfileResult;
import sg.talbenia.dealers.network.AuctionApi;
import sg.talbenia.dealers.network.UserApi;
import sg.talbenia.dealers.utils.AnalyticsHelper;
import sg.talbenia.lib_network.ApiUrlConfig;

class DetailPresenter {

   /**
    * The single view every reply is sent to; it is also handed to each BaseObserver.
    */
   private final IBaseDetailView detailView;

   DetailPresenter(IBaseDetailView view) {
      detailView = view;
   }

   void getAuctionBidsPriceList() {
      String url = ApiUrlConfig.getAuctionSettingBiddingIncrement();

      // subscribeOn(io) keeps the request off the main thread and observeOn(mainThread) delivers
      // onNext and onError on the UI thread; swapping the two calls in the chain would not change
      // that.
      AuctionApi.auctionApiClient().getAuctionBiddingIncrement(url)
         .observeOn(AndroidSchedulers.mainThread())
         .subscribeOn(Schedulers.io())
         .subscribe(new BaseObserver<AuctionBidIncrement>(detailView) {
            @Override
            public void onNext(AuctionBidIncrement auctionBidIncrement) {
               super.onNext(auctionBidIncrement);
               // Only a reply carrying data reaches the view; the cast means detailView must
               // implement IDetailView for this call.
               if(auctionBidIncrement.getData() != null) {
                  ((IDetailView) detailView).getAuctionBiddingPrice(auctionBidIncrement);
               }
            }
         });
   }

   void followTheAuction(String itemId) {
      String url = ApiUrlConfig.getFollowAuctionUrl(itemId);

      AuctionApi.auctionApiClient().followAuction(url)
         .observeOn(AndroidSchedulers.mainThread())
         .subscribeOn(Schedulers.io())
         .subscribe(new BaseObserver<BasePayloadData<AuctionFollowReturnObject>>(detailView) {
            @Override
            public void onNext(BasePayloadData<AuctionFollowReturnObject> listBasePayloadData) {
               super.onNext(listBasePayloadData);
               if(listBasePayloadData.data != null) {
                  // true marks a follow; unfollowTheAuction sends false through the same view
                  // method, together with the new follower count and the followed ids.
                  detailView.updateFollowCountAndUserObject(listBasePayloadData.data.getCurrentFollowersCount(),listBasePayloadData.data.getFollowedAuctionsIds(),true);
               }
            }
         });
   }

   public void getUserQuotaInDetail() {
      String url = ApiUrlConfig.getPersonalProfileUrl();
      UserApi userApi = new UserApi();
      userApi.getClient().getUserProfile(url)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new BaseObserver<PersonalProfileResult>(detailView) {
                 @Override
                 public void onNext(PersonalProfileResult result) {
                    super.onNext(result);
                    if (result.personalProfile != null) {
                       // Read-modify-save: only tier and buy-it-now quota are overwritten, so the
                       // other stored User fields keep their loaded values.
                       User user = UserHelper.getUserContact();
                       user.setMemberShipTier(result.personalProfile.memberShipTier);
                       user.setBuyItNowQuota(result.personalProfile.buyItNowQuota);
                       UserHelper.saveUserContact(user);
                    }
                 }
              });
   }

   public void getUserDealerInfoInDetail() {
      // The URL is built from the stored userId, so a user contact must already be saved before
      // this runs.
      String url = ApiUrlConfig.getDealerProfile(UserHelper.getUserContact().userId);
      UserApi userApi = new UserApi();
      userApi.getClient().getDealerProfile(url)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new BaseObserver<DealerUserProfileResult>(detailView) {
                 @Override
                 public void onNext(DealerUserProfileResult result) {
                    super.onNext(result);
                    // Same read-modify-save as getUserQuotaInDetail, fed from the dealer profile
                    // instead of the personal one.
                    if (result.dealerUserProfile != null) {
                       User user = UserHelper.getUserContact();
                       user.setMemberShipTier(result.dealerUserProfile.memberShipTier);
                       user.setBuyItNowQuota(result.dealerUserProfile.buyItNowQuota);
                       UserHelper.saveUserContact(user);
                    }
                 }
              });
   }

   void unfollowTheAuction(String itemId) {
      String url = ApiUrlConfig.getUnFollowAuctionUrl(itemId);

      AuctionApi.auctionApiClient().unfollowAuction(url)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new BaseObserver<BasePayloadData<AuctionFollowReturnObject>>(detailView) {
                 @Override
                 public void onNext(BasePayloadData<AuctionFollowReturnObject> listBasePayloadData) {
                    super.onNext(listBasePayloadData);
                    if(listBasePayloadData.data != null) {
                       detailView.updateFollowCountAndUserObject(listBasePayloadData.data.getCurrentFollowersCount(),listBasePayloadData.data.getFollowedAuctionsIds(),false);
                    }
                 }
              });
   }

   void getReasonToCancel() {
      String url = ApiUrlConfig.getOptionForReason();

      AuctionApi.auctionApiClient().getAuctionReasonOption(url)
         .observeOn(AndroidSchedulers.mainThread())
         .subscribeOn(Schedulers.io())
         .subscribe(new BaseObserver<BasePayloadData<List<RejectReason>>>(detailView) {
            @Override
            public void onNext(BasePayloadData<List<RejectReason>> reasonRejected) {
               super.onNext(reasonRejected);
               // A reply with null data is not passed on; the cast requires detailView to be an
               // IDetailView.
               if(reasonRejected.data != null) {
                  ((IDetailView) detailView).loadReason(reasonRejected.data);
               }
            }
         });
   }

   void getAuctionDetail(String itemId, Boolean isFromRestart) {
      String url = ApiUrlConfig.getAuctionDetailUrl(itemId);

      AuctionApi.auctionApiClient().getAuctionDetail(url)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new BaseObserver<BasePayloadData<Auction>>(detailView) {
                 @Override
                 public void onNext(BasePayloadData<Auction> item) {
                    super.onNext(item);
                    // Views that only implement IBaseDetailView skip the result. For an
                    // IDetailView, a present and valid auction is shown; null or invalid data
                    // calls dataIsNotValid.
                    if(item != null && detailView instanceof IDetailView) {
                       if (item.data != null && item.data.isValid()) {
                          // Images are split before showDetailResult, so the view receives the
                          // processed auction; false is passed as the last flag on this path.
                          item.data.splitAssociateImages();
                          ((IDetailView) detailView).showDetailResult(item.data, isFromRestart, false);
                       } else {
                          ((IDetailView) detailView).dataIsNotValid();
                       }
                    }
                    // Loading is dismissed after every reply that reaches onNext, whether or not
                    // the data was valid.
                    detailView.dismissLoading();
                 }
              });
   }

   void submitBid(String itemId, String amount) {
      String url = ApiUrlConfig.getSubmitBidUrl(itemId);

      // Loading is shown before the request is sent.
      detailView.showLoading();
      AuctionApi.auctionApiClient().submitBid(url, amount, null)
         .observeOn(AndroidSchedulers.mainThread())
         .subscribeOn(Schedulers.io())
         .subscribe(new BaseObserver<BasePayloadData<Bid>>(detailView) {
            @Override
            public void onNext(BasePayloadData<Bid> item) {
               super.onNext(item);
               if(item != null && item.data != null) {
                  // bidId is turned into a String for the analytics event, which is logged before
                  // the view is told of success.
                  trackCreateBidSuccessfully(String.valueOf(item.data.bidId), itemId);
                  detailView.showSubmitBidSuccess();
               }
            }
         });
   }

   public void submitBuyItNow(String itemId) {
      String url = ApiUrlConfig.getBuyNowUrl(itemId);

      detailView.showLoading();
      AuctionApi.auctionApiClient().purchaseNowAuction(url, null)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new BaseObserver<Response<Void>>(detailView) {
                 @Override
                 public void onNext(Response<Void> aVoid) {
                    super.onNext(aVoid);
                    // Response<Void> exposes the HTTP status. Codes 200 to 299 count as success;
                    // any other code, for example 409, sends the error body text to
                    // showErrorMessage.
                    if (aVoid.isSuccessful()) {
                       detailView.showPurchaseNowSuccess();
                    }else {
                       // Reading errorBody can throw, for example on an IO failure; the exception
                       // is only logged and no message is shown.
                       try {
                          detailView.showErrorMessage(aVoid.errorBody().string());
                       } catch (Exception e) {
                          LogUtil.e(e);
                       }
                    }
                 }
              });
   }

   /**
    * Same flow as submitBuyItNow, but the URL comes from getPurchaseNowUrl; both post through
    * purchaseNowAuction.
    */
   public void submitPurchaseNow(String itemId) {
      String url = ApiUrlConfig.getPurchaseNowUrl(itemId);

      detailView.showLoading();
      AuctionApi.auctionApiClient().purchaseNowAuction(url, null)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new BaseObserver<Response<Void>>(detailView) {

                 @Override
                 public void onError(Throwable e) {
                    super.onError(e);
                 }

                 @Override
                 public void onNext(Response<Void> aVoid) {
                    super.onNext(aVoid);
                    if (aVoid.isSuccessful()) {
                       detailView.showPurchaseNowSuccess();
                    }else {
                       try {
                          Log.e("checking","checking"+aVoid.errorBody());
                          detailView.showErrorMessage(aVoid.errorBody().string());
                       } catch (Exception e) {
                          LogUtil.e(e);
                       }
                    }
                 }
              });
   }

   /**
    * Converts a bid amount to depreciation: amount goes in the second argument and the third is
    * null. calculateAmountFromDepreciation does the reverse by filling the third. sourceView is
    * passed through unchanged so the view knows which input asked.
    */
   void calculateDepreciationFromAmount(String itemId,String amount,String sourceView) {
      String url = ApiUrlConfig.getDepreciationCalculation(itemId);

      AuctionApi.auctionApiClient().depreciationCalculator(url, amount, null)
         .observeOn(AndroidSchedulers.mainThread())
         .subscribeOn(Schedulers.io())
         .subscribe(new BaseObserver<CalculatorResponse>(detailView) {
            @Override
            public void onNext(CalculatorResponse response) {
               // super.onNext is not called here, unlike most handlers in this class; a reply
               // without calculatorData is ignored.
               if(response != null && response.calculatorData != null) {
                  if (detailView instanceof IDetailView) {
                     ((IDetailView) detailView).displayDepreciationCalculatorResult(response.calculatorData, amount, sourceView);
                  }
               }
            }

            @Override
            public void onError(Throwable e) {
               if (detailView instanceof IDetailView) {
                  ((IDetailView) detailView).showCalculatorError();
               }
            }
         });
   }

   /**
    * Reverse of calculateDepreciationFromAmount: the amount argument is null and the depreciation
    * value is sent, and the result goes to displayBidAmountCalculatorResult.
    */
   public void calculateAmountFromDepreciation(String auctionId, String depreciationAmount_, String fromView) {
      String depreciationUrl = ApiUrlConfig.getDepreciationCalculation(auctionId);

      AuctionApi.auctionApiClient().depreciationCalculator(depreciationUrl, null, depreciationAmount_)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new BaseObserver<CalculatorResponse>(detailView) {
                 @Override
                 public void onNext(CalculatorResponse response) {
                    if(response != null && response.calculatorData != null) {
                       if (detailView instanceof IDetailView) {
                          ((IDetailView) detailView).displayBidAmountCalculatorResult(response.calculatorData, depreciationAmount_, fromView);
                       }
                    }
                 }

                 @Override
                 public void onError(Throwable e) {
                    if (detailView instanceof IDetailView) {
                       ((IDetailView) detailView).showCalculatorError();
                    }
                 }
              });
   }

   /**
    * The outcome goes to the view, which refreshes the list item on success, and to the optional
    * awardResult callback; a null callback is allowed.
    */
   public void awardBid(String auctionId, String bidId, final IAwardResult awardResult) {
      String url = ApiUrlConfig.getAwardBidUrl(auctionId, bidId);

      AuctionApi.auctionApiClient().awardBid(url)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new BaseObserver<Response<Void>>(detailView) {

                 @Override
                 public void onError(Throwable e) {
                    super.onError(e);
                    if (awardResult != null) {
                       awardResult.onAwardFail();
                    }
                 }

                 @Override
                 public void onNext(Response<Void> responseBody) {
                    // A non-2xx reply arrives here rather than in onError, so both paths have to
                    // report onAwardFail.
                    if (responseBody.isSuccessful()) {
                       detailView.updateAuctionListItem(auctionId);
                       if (awardResult != null) {
                          awardResult.onAwardSuccess();
                       }
                    }else {
                       if (awardResult != null) {
                          awardResult.onAwardFail();
                       }
                    }
                 }
              });
   }

   /**
    * etc and remark are passed unchanged to rejectAwardBid; success and failure are reported as in
    * awardBid.
    */
   public void rejectAwardBid(String auctionId, String etc, String remark, final IAwardResult awardResult) {
      String url = ApiUrlConfig.getRejectAwardBidUrl(auctionId);

      AuctionApi.auctionApiClient().rejectAwardBid(url, etc, remark)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new BaseObserver<Response<Void>>(detailView) {

                 @Override
                 public void onError(Throwable e) {
                    super.onError(e);
                    if (awardResult != null) {
                       awardResult.onAwardFail();
                    }
                 }

                 @Override
                 public void onNext(Response<Void> responseBody) {
                    if (responseBody.isSuccessful()) {
                       detailView.updateAuctionListItem(auctionId);
                       if (awardResult != null) {
                          awardResult.onAwardSuccess();
                       }
                    }else {
                       if (awardResult != null) {
                          awardResult.onAwardFail();
                       }
                    }
                 }
              });
   }

   /**
    * Unlike the award calls, the view is not updated; only the result callback hears the outcome,
    * and it may be null.
    */
   public void confirmAppointment(int appoinmentId, final IMeetupConfirmationResult result) {
      String url = ApiUrlConfig.getConfirmAppointmentsUrl(appoinmentId);

      AuctionApi.auctionApiClient().confirmAppointment(url)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new BaseObserver<Response<Void>>(detailView) {

                 @Override
                 public void onError(Throwable e) {
                    super.onError(e);
                    if (result != null) {
                       result.onFail();
                    }
                 }

                 @Override
                 public void onNext(Response<Void> responseBody) {
                    if (responseBody.isSuccessful()) {
                       if (result != null) {
                          result.onSuccess();
                       }
                    }else {
                       if (result != null) {
                          result.onFail();
                       }
                    }
                 }
              });
   }

   /**
    * awardResult is used without a null check, so callers must pass one.
    */
   public void restartAuction(String auctionId, String reason, final IAwardResult awardResult) {
      String url = ApiUrlConfig.getAuctionRestartUrl(auctionId);

      AuctionApi.auctionApiClient().restartAuction(url, reason)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new BaseObserver<BasePayloadData<Auction>>(detailView) {
                 @Override
                 public void onError(Throwable e) {
                    super.onError(e);
                    awardResult.onRestartFail();
                 }

                 @Override
                 public void onNext(BasePayloadData<Auction> auction) {
                    // Success is reported only when the reply holds an auction; null data calls
                    // neither callback.
                    if (auction.data != null) {
                       awardResult.onRestartSuccess(auction.data);
                    }
                 }
              });
   }

   /**
    * Mirrors confirmAppointment, using the reschedule URL.
    */
   public void rescheduleAppointment(int appoinmentId, final IMeetupConfirmationResult result) {
      String url = ApiUrlConfig.getRescheduleAppointmentsUrl(appoinmentId);

      AuctionApi.auctionApiClient().rescheduleAppointment(url)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new BaseObserver<Response<Void>>(detailView) {

                 @Override
                 public void onError(Throwable e) {
                    super.onError(e);
                    if (result != null) {
                       result.onFail();
                    }
                 }

                 @Override
                 public void onNext(Response<Void> responseBody) {
                    if (responseBody.isSuccessful()) {
                       if (result != null) {
                          result.onSuccess();
                       }
                    }else {
                       if (result != null) {
                          result.onFail();
                       }
                    }
                 }
              });
   }

   /**
    * Sends the auction_offer_successful event through AnalyticsHelper.screen, with the bid and
    * auction ids as parameters.
    */
   private void trackCreateBidSuccessfully(String bidId, String auctionId) {
      Map<String,Object> params = new HashMap<>();
      params.put("bid_id", bidId);
      params.put("auction_id", auctionId);
      AnalyticsHelper.Companion.getInstance().screen("auction_offer_successful",params);
   }
}
