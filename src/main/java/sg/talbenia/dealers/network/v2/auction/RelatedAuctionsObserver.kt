/*
 * Relays a list of RelatedAuction from a BasePayloadData response to a Callback, with errors
 * converted by AuctionApiService.parseError.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.onSuccess

class RelatedAuctionsObserver(
    private val callback: Callback<List<RelatedAuction>>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<List<RelatedAuction>>> {
    override fun onComplete() {
        
    }

    override fun onSubscribe(d: Disposable) {
        
    }

    override fun onNext(t: BasePayloadData<List<RelatedAuction>>) {
        // Only the nullable data field is handed on, through the onSuccess imported from
        // network.v2.
        callback.onSuccess(t.data)
    }

    override fun onError(e: Throwable) {
        callback.onFail(service.parseError(e))
    }
}
