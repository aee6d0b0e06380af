/*
 * Relays the result of a partner bid request to a Callback. It passes the whole BasePayloadData
 * wrapper rather than its data, so the caller sees every payload field.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.PartnerBidingCard
import sg.talbenia.dealers.network.v2.Callback

class PartnerPlaceBidObserver(
    private val callback: Callback<BasePayloadData<PartnerBidingCard>>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<PartnerBidingCard>> {
    override fun onNext(t: BasePayloadData<PartnerBidingCard>) {
        callback.onSuccess(t)
    }

    override fun onError(e: Throwable) {
        // Errors are mapped by AuctionApiService.parseError into the callback's failure value.
        callback.onFail(service.parseError(e))
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

}
