/*
 * Loads one page of auction history from the user API and pushes the outcome into an IHistoryView.
 * The request runs on the IO scheduler, and the results are delivered on the Android main thread.
 * Page 1 drives the full-screen loading indicator and the empty state. Later pages drive only the
 * load-more footer. Both success and failure call dismissLoading, which lets the view accept its
 * next request.
 */
package sg.talbenia.dealers.ui.history.normal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import sg.talbenia.base.base.BaseObserver;
import sg.talbenia.dealers.models.objects.AuctionListV2Result;
import sg.talbenia.dealers.network.UserApi;
import sg.talbenia.lib_network.ApiUrlConfig;

class HistoryPresenter {

    private final IHistoryView historyView;

    HistoryPresenter(IHistoryView historyView) {
        this.historyView = historyView;
    }

    /**
     * A page of 1 starts a fresh list, and the view replaces its rows. Any higher page is appended
     * to the rows already shown.
     */
    void getHistoryList(int page, String type) {
        if (page == 1) {
            historyView.showLoading();
        } else {
            historyView.showLoadMore(true);
        }

        String url = ApiUrlConfig.getUserHistoryUrl();

        new UserApi().getClient().getUserHistory(url, page, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<AuctionListV2Result>(historyView) {
                    @Override
                    public void onNext(AuctionListV2Result result) {
                        historyView.dismissLoading();
                        // Only pages after the first turned the footer on, so only they turn it
                        // off here.
                        if (page > 1) {
                            historyView.showLoadMore(false);
                        }

                        // An empty later page adds no rows and shows no empty state, so the rows
                        // already loaded stay visible.
                        if (result.auctionList.isEmpty()) {
                            if(page == 1) {
                                historyView.showEmptyState();
                            }
                        } else {
                            // If any part of the pagination chain is null, the view keeps its
                            // previous maxPage.
                            if (result.getMetaData() != null && result.getMetaData().getPagination() != null &&
                                    result.getMetaData().getPagination().getTotalPages() != null) {
                                historyView.setMaxPage(result.getMetaData().getPagination().getTotalPages());
                            }
                            historyView.loadData(result.auctionList, page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        historyView.dismissLoading();

                        if (page > 1) {
                            historyView.showLoadMore(false);
                        }
                        // Only an IOException switches the view to its no-internet state. Other
                        // errors only end the loading.
                        if (e instanceof IOException) {
                            historyView.showNoInternetState();
                        }
                    }
                });
    }

}
