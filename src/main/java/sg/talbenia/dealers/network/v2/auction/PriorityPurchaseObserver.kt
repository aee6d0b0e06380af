/*
 * Unwraps a ThBiddingCard from a BasePayloadData response and hands it to a Callback. Errors are
 * converted by AuctionApiService.parseError before reaching onFail.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.ThBiddingCard
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.onSuccess

class PriorityPurchaseObserver(
    private val callback: Callback<ThBiddingCard>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<ThBiddingCard>> {
    override fun onNext(t: BasePayloadData<ThBiddingCard>) {
        // The data field may be null; it goes to the onSuccess imported from network.v2 rather
        // than being checked here.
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
