/*
 * Delivers the String data of a BasePayloadData response to a Callback, and converts errors with
 * AuctionApiService.parseError before onFail.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.onSuccess

class UnFollowAuctionObserver(
    private val callback: Callback<String>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<String>> {
    override fun onNext(t: BasePayloadData<String>) {
        // data is nullable; the onSuccess imported from network.v2 receives it unchecked.
        callback.onSuccess(t.data)
    }

    override fun onError(e: Throwable) {
        callback.onFail(service.parseError(e))
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }
}
