/*
 * Unwraps the data field of a BasePayloadData emission for the callback, and sends stream errors
 * to onFail after parseError.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.onSuccess

class FollowAuctionObserver(
    private val callback: Callback<Any>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<Any>> {

    /**
     * t.data is not null-checked here; it goes straight to the onSuccess imported from the v2
     * package.
     */
    override fun onNext(t: BasePayloadData<Any>) = callback.onSuccess(t.data)

    override fun onError(e: Throwable) = callback.onFail(service.parseError(e))

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
