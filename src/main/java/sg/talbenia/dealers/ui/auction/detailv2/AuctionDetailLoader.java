package sg.talbenia.dealers.ui.auction.detailv2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;
import retrofit2.Response;

import sg.talbenia.base.base.BaseObserver;
import sg.talbenia.base.base.BasePayloadData;
import sg.talbenia.dealers.models.objects.ThAuction;
import sg.talbenia.dealers.network.AuctionApi;
import sg.talbenia.dealers.network.v2.auction.AuctionApiService;
import sg.talbenia.dealers.network.v2.auction.AuctionV2MetaDetailData;
import sg.talbenia.dealers.ui.auction.detailv2.contract.IAuctionDetailLoadView;
import sg.talbenia.lib_network.ApiUrlConfig;

/**
 * Loads an auction's detail for the SG, TH and offline detail screens and passes the outcome to
 * the view.
 */
public class AuctionDetailLoader {

  private final IAuctionDetailLoadView detailView;

  /** When set, a load that brings back no auction calls dataIsNotValid; SG leaves it unreported. */
  private final boolean reportNoAuction;

  public AuctionDetailLoader(IAuctionDetailLoadView detailView, boolean reportNoAuction) {
    this.detailView = detailView;
    this.reportNoAuction = reportNoAuction;
  }

  /**
   * Loads an ended auction together with its v2 meta detail, combined into one ThAuction. zip
   * emits only once both requests answer, and one failure fails the whole load.
   */
  public void fetchAuctionMetaDetailForAuctionEnd(String auctionId) {
    String urlV2 = ApiUrlConfig.getAuctionDetail(auctionId);
    Observable
        .zip(AuctionApiService.Companion.getInstance().getClient().getAuctionDetailEnded(auctionId), AuctionApiService.Companion.getInstance().getClient().getAuctionDetail(urlV2),
            AuctionDetailLoader::combine)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(showResult(false));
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
        AuctionDetailLoader::combine)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(showResult(isFromRestart));
  }

  private static ThAuction combine(BasePayloadData<ThAuction> combineConsumer1, BasePayloadData<AuctionV2MetaDetailData> combineConsumer2) {
    // The meta detail is only merged into the auction payload. Without that payload the
    // meta detail is dropped and null is returned.
    ThAuction data = null;
    if (combineConsumer1 != null && combineConsumer1.data != null) {
      data = combineConsumer1.data;
    }
    if (combineConsumer2 != null && combineConsumer2.data != null && data != null) {
      data.fetchAuctionV2MetaDetailData(combineConsumer2.data);
    }
    return data;
  }

  private BaseObserver<ThAuction> showResult(Boolean fromRestart) {
    return new BaseObserver<ThAuction>(detailView) {
      @Override
      public void onNext(ThAuction thAuctionBasePayloadData) {
        super.onNext(thAuctionBasePayloadData);
        if (thAuctionBasePayloadData != null) {
          detailView.showDetailResult(thAuctionBasePayloadData, fromRestart);
        } else if (reportNoAuction) {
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
    };
  }
}
