/*
 * Relays the full BasePayloadData of ThBiddingCard to a Callback, with errors converted by
 * AuctionApiService.parseError before onFail.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.ThBiddingCard
import sg.talbenia.dealers.network.v2.Callback

class PlaceMaxBidObserver(
    private val callback: Callback<BasePayloadData<ThBiddingCard>>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<ThBiddingCard>> {
    override fun onNext(t: BasePayloadData<ThBiddingCard>) {
        // The wrapper is passed whole, unlike PlaceBidObserver, which hands on only a non-null
        // data field.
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
