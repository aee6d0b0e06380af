/*
 * Passes a list response of AuctionV2Data items to the callback as is, and routes stream errors
 * through parseError into onFail.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.talbenia.dealers.network.v2.Callback

class FetchPartnerAuctionsObserver(
    private val callback: Callback<AuctionListResponse<AuctionV2Data>>,
    private val service: AuctionApiService
) : Observer<AuctionListResponse<AuctionV2Data>> {

    /**
     * The whole AuctionListResponse is handed on, not just its items.
     */
    override fun onNext(t: AuctionListResponse<AuctionV2Data>) = callback.onSuccess(t)

    override fun onError(e: Throwable) = callback.onFail(service.parseError(e))

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
