/*
 * Loads recommended auctions for an IRecommendedView. It shows loading, fetches the list from the
 * configured URL on an IO thread, and on the main thread dismisses loading and either passes the
 * auctions to the view or shows the empty state.
 */
package sg.talbenia.dealers.ui.home.recommended;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import sg.talbenia.base.base.BaseObserver;
import sg.talbenia.dealers.models.objects.AuctionListResult;
import sg.talbenia.dealers.network.HomeApi;
import sg.talbenia.lib_network.ApiUrlConfig;

public class RecommendedPresenter {
    private final IRecommendedView recommendedView;

    public RecommendedPresenter(IRecommendedView view) {
        this.recommendedView = view;
    }

    public void getRecommendedAuction() {
        recommendedView.showLoading();

        String url = ApiUrlConfig.getRecommendedAuctionUrl();

        // subscribeOn puts the request on an IO thread whatever its position in the chain, and
        // observeOn delivers onNext on the main thread, where view calls are allowed.
        HomeApi.homeApiClient().getRecommendedList(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<AuctionListResult>(recommendedView) {

                    @Override
                    public void onNext(AuctionListResult result) {
                        recommendedView.dismissLoading();

                        // A null result, a null list and an empty list all lead to the empty
                        // state, so loadAuctions never receives an empty list.
                        if (result != null && result.auctionList != null && result.auctionList.size() > 0) {
                            recommendedView.loadAuctions(result.auctionList);
                        } else {
                            recommendedView.showEmptyState();
                        }
                    }
                });
    }
}
