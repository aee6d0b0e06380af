/*
 * Passes the full BasePayloadData of ThBiddingCard to a Callback, and maps any error through
 * AuctionApiService.parseError into onFail.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.ThBiddingCard
import sg.talbenia.dealers.network.v2.Callback

class PlaceSnapItObserver(
    private val callback: Callback<BasePayloadData<ThBiddingCard>>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<ThBiddingCard>> {
    override fun onNext(t: BasePayloadData<ThBiddingCard>) {
        callback.onSuccess(t)
    }

    override fun onError(e: Throwable) {
        callback.onFail(service.parseError(e))
    }

    override fun onComplete() {

    }

    /**
     * onSubscribe and onComplete do nothing, so the result arrives only through onNext or onError.
     */
    override fun onSubscribe(d: Disposable) {

    }

}
