/*
 * Fetches one page of dealer car listings from the auction API, passing the keyword, sort field,
 * sort order and page number to the query at the configured dealers-list URL.
 */
package sg.talbenia.dealers.datasource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import sg.talbenia.base.base.BasePayloadData;
import sg.talbenia.dealers.models.objects.CarData;
import sg.talbenia.dealers.network.AuctionApi;
import sg.talbenia.lib_network.ApiUrlConfig;

public class DealersRepository implements DealersDataSource, Serializable {
    @Override
    public Observable<BasePayloadData<List<CarData>>> fetchDealers(String keyword,String sortField,String sortOrder,Integer page) {
        final String url = ApiUrlConfig.getQueryDealersListUrl();
        // Work is subscribed on the IO scheduler and results are delivered on the Android main
        // thread, so subscribers can update views directly.
        return AuctionApi.auctionApiClient()
                .queryDealersList(url,keyword,sortField, sortOrder, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
