/*
 * Passes an AuctionApiService.RejectBidResponse to a Callback exactly as received, and maps any
 * error through AuctionApiService.parseError into onFail.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import sg.talbenia.dealers.network.v2.Callback

class RejectBidObserver(
    private val callback: Callback<AuctionApiService.RejectBidResponse>,
    private val service: AuctionApiService
) : Observer<AuctionApiService.RejectBidResponse> {
    /**
     * There is no BasePayloadData wrapper here; the response type is delivered directly.
     */
    override fun onNext(t: AuctionApiService.RejectBidResponse) {
        callback.onSuccess(t)
    }

    override fun onError(e: Throwable) {
        callback.onFail(service.parseError(e))
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }
}
