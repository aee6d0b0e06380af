/*
 * Fetches an auction's bid history and sends award requests, running each network call on the IO
 * scheduler and delivering results to the view on the main thread. Both calls show the loading
 * dialog first and dismiss it on success or on error. Error handling beyond that is left to the
 * shared observer base.
 */
package sg.talbenia.dealers.ui.auction.detail.bid_history;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

import sg.talbenia.base.base.BaseObserver;
import sg.talbenia.base.base.BasePayloadData;
import sg.talbenia.dealers.models.objects.Bid;
import sg.talbenia.dealers.network.AuctionApi;
import sg.talbenia.lib_network.ApiUrlConfig;

public class BidHistoryPresenter {

    private final IBidHistoryView historyView;

    BidHistoryPresenter(IBidHistoryView historyView) {
        this.historyView = historyView;
    }

    void getAuctionBidHistory(String auctionId) {
        final String url = ApiUrlConfig.getAuctionBidHistoryUrl(auctionId);
        historyView.showLoading();

        AuctionApi
                .auctionApiClient()
                .getAuctionBidHistory(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<BasePayloadData<List<Bid>>>(historyView) {
                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, then the dialog is closed so
                        // the screen is not left blocked.
                        super.onError(e);
                        historyView.dismissLoading();
                    }

                    @Override
                    public void onNext(BasePayloadData<List<Bid>> bidBasePayloadData) {
                        historyView.dismissLoading();
                        // A missing payload or data list dismisses loading but leaves the current
                        // rows untouched.
                        if (bidBasePayloadData != null && bidBasePayloadData.data != null) {
                            historyView.loadData(bidBasePayloadData.data);
                        }
                    }
                });
    }

    /**
     * Success leads to the view's award dialog, whose OK button closes the screen.
     */
    public void awardBid(String auctionId, String bidId) {
        final String url = ApiUrlConfig.getAwardBidUrl(auctionId, bidId);
        historyView.showLoading();

        AuctionApi
                .auctionApiClient()
                .awardBid(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Response<Void>>(historyView) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        historyView.dismissLoading();
                    }

                    @Override
                    public void onNext(Response<Void> voidResponse) {
                        historyView.dismissLoading();
                        // Any response reaching onNext counts as success; its body is not read.
                        historyView.awardBidResult();
                    }
                });
    }
}
