/*
 * Relays an AuctionListResponse of AuctionV2Data to a Callback unchanged, and converts errors with
 * AuctionApiService.parseError before onFail.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import sg.talbenia.dealers.network.v2.Callback

class LiveAuctionsObserver(
    private val callback: Callback<AuctionListResponse<AuctionV2Data>>,
    private val service: AuctionApiService
) : Observer<AuctionListResponse<AuctionV2Data>> {
    override fun onComplete() {
        
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    override fun onSubscribe(d: Disposable) {
        
    }

    override fun onNext(t: AuctionListResponse<AuctionV2Data>) {
        callback.onSuccess(t)
    }

    override fun onError(e: Throwable) {
        callback.onFail(service.parseError(e))
    }
}
