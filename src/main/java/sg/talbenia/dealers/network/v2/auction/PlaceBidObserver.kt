/*
 * Relays a ThBiddingCard to a Callback after unwrapping it from BasePayloadData. Errors go through
 * AuctionApiService.parseError to onFail.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.ThBiddingCard
import sg.talbenia.dealers.network.v2.Callback

class PlaceBidObserver(
    private val callback: Callback<ThBiddingCard>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<ThBiddingCard>> {
    override fun onNext(t: BasePayloadData<ThBiddingCard>) {
        // When data is null, neither onSuccess nor onFail is called, so the caller gets no result
        // for that emission.
        t.data?.let {
            callback.onSuccess(it)
        }
    }

    override fun onError(e: Throwable) {
        callback.onFail(service.parseError(e))
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

}
