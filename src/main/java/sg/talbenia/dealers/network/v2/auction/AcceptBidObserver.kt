/*
 * Forwards the accept-bid response from an RxJava stream to a Callback, and turns stream errors
 * into failures through the service's parseError.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.talbenia.dealers.network.v2.Callback

class AcceptBidObserver(
    private val callback: Callback<AuctionApiService.AcceptBidResponse>,
    private val service: AuctionApiService
) : Observer<AuctionApiService.AcceptBidResponse> {

    /**
     * Each emitted response is passed on whole, without unwrapping.
     */
    override fun onNext(t: AuctionApiService.AcceptBidResponse) = callback.onSuccess(t)

    override fun onError(e: Throwable) = callback.onFail(service.parseError(e))

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
