/*
 * Delivers the ThAuction inside a payload to the callback and maps stream errors to onFail via
 * parseError.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.ThAuction
import sg.talbenia.dealers.network.v2.Callback

class GetAuctionDetailEndedObserver(
    private val callback: Callback<ThAuction>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<ThAuction>> {

    override fun onNext(t: BasePayloadData<ThAuction>) {
        // When data is null the callback gets neither onSuccess nor onFail, so a caller waiting on
        // it gets no reply for that emission.
        t.data?.let { callback.onSuccess(it) }
    }

    override fun onError(e: Throwable) = callback.onFail(service.parseError(e))

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
