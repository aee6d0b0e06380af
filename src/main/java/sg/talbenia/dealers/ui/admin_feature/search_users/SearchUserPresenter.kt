/*
 * Runs dealer queries on an IO thread and reports each result to the view on the main thread. Each
 * call disposes the previous subscription first, so a response to an older query is not delivered.
 * A payload with null data goes to showEmptyState, any other payload to showDealersList, and an
 * error to loadError.
 */
package sg.talbenia.dealers.ui.admin_feature.search_users

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import sg.talbenia.dealers.datasource.DealersDataSource

public class SearchUserPresenter(private val searchUserView: ISearchUserView, private val dataSource: DealersDataSource) {
    /**
     * The current query's subscription; it is replaced on every call.
     */
    private var disposable: Disposable? = null

    fun queryDealerList(countryCode: String?, q: String?, key: String?, page: Int) {
        if (disposable != null) {
            disposable!!.dispose()
        }
        // If fetchDealers returns null, the chain yields null and the view gets no callback.
        disposable = dataSource.fetchDealers(countryCode, q, key, page)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext { carroDealersModelPayLoad ->
                    if (carroDealersModelPayLoad.data == null) {
                        searchUserView.showEmptyState()
                    } else {
                        searchUserView.showDealersList(carroDealersModelPayLoad.data)
                    }
                }
                ?.doOnError { throwable -> searchUserView.loadError() }
                ?.subscribe()
    }
}
