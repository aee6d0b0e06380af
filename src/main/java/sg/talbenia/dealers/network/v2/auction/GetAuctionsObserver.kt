/*
 * Takes a payload of AuctionV2Data items, passes its data to the callback, and routes errors
 * through the service's parseError to onFail.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.onSuccess

class GetAuctionsObserver(
    private val callback: Callback<List<AuctionV2Data>>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<List<AuctionV2Data>>> {

    /**
     * The nullable data is handed on unchecked through the imported onSuccess.
     */
    override fun onNext(t: BasePayloadData<List<AuctionV2Data>>) = callback.onSuccess(t.data)

    override fun onError(e: Throwable) = callback.onFail(service.parseError(e))

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
