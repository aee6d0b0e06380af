/*
 * Passes each list response of AuctionV2Data to the callback as is, and converts stream errors
 * into failures with parseError.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.talbenia.dealers.network.v2.Callback

class GetAuctionsPendingObserver(
    private val callback: Callback<AuctionListResponse<AuctionV2Data>>,
    private val service: AuctionApiService
) : Observer<AuctionListResponse<AuctionV2Data>> {

    /**
     * The response is not unwrapped, so the callback gets the whole AuctionListResponse.
     */
    override fun onNext(t: AuctionListResponse<AuctionV2Data>) = callback.onSuccess(t)

    override fun onError(e: Throwable) = callback.onFail(service.parseError(e))

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
