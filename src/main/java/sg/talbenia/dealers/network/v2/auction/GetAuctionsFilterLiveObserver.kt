/*
 * Unwraps a payload holding FilterReturnObject items and passes the list to the callback, mapping
 * stream errors to onFail via parseError.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.FilterReturnObject
import sg.talbenia.dealers.network.v2.Callback

class GetAuctionsFilterLiveObserver(
    private val callback: Callback<List<FilterReturnObject>>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<List<FilterReturnObject>>> {

    override fun onNext(d: BasePayloadData<List<FilterReturnObject>>) {
        // If data is null the emission is dropped, and neither onSuccess nor onFail runs for it.
        d.data?.let { callback.onSuccess(it) }
    }

    override fun onError(e: Throwable) = callback.onFail(service.parseError(e))

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
