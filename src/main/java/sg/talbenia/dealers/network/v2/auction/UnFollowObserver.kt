/*
 * Delivers the ThFavorites list from a BasePayloadData response to a Callback, with errors
 * converted by AuctionApiService.parseError before onFail.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.ThFavorites
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.onSuccess

class UnFollowObserver(
    private val callback: Callback<List<ThFavorites>>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<List<ThFavorites>>> {
    override fun onNext(t: BasePayloadData<List<ThFavorites>>) {
        // The nullable data list is passed unchecked to the onSuccess imported from network.v2.
        callback.onSuccess(t.data)
    }

    override fun onError(e: Throwable) {
        callback.onFail(service.parseError(e))
    }

    override fun onComplete() {

    }

    /**
     * The Disposable is not stored, so this observer cannot cancel the request.
     */
    override fun onSubscribe(d: Disposable) {

    }
}
