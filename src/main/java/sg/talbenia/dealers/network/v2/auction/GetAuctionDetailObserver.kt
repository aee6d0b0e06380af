/*
 * Unwraps an AuctionV2MetaDetailData payload for the callback and reports stream errors through
 * parseError and onFail.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.network.v2.Callback

class GetAuctionDetailObserver(
    private val callback: Callback<AuctionV2MetaDetailData>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<AuctionV2MetaDetailData>> {

    override fun onNext(t: BasePayloadData<AuctionV2MetaDetailData>) {
        // A null data field is silently dropped: neither success nor failure reaches the callback
        // for that emission.
        t.data?.let { callback.onSuccess(it) }
    }

    override fun onError(e: Throwable) = callback.onFail(service.parseError(e))

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
