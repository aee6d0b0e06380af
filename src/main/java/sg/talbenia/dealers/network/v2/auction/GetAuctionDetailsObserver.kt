/*
 * Passes the data of a GetAuctionDetailsResponse payload to the callback, with stream errors
 * turned into failures by the service's parseError.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.onSuccess

class GetAuctionDetailsObserver(
    private val callback: Callback<GetAuctionDetailsResponse>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<GetAuctionDetailsResponse>> {

    /**
     * Unlike the detail observers that use let, this one forwards t.data without a null check
     * through the imported onSuccess.
     */
    override fun onNext(t: BasePayloadData<GetAuctionDetailsResponse>) = callback.onSuccess(t.data)

    override fun onError(e: Throwable) = callback.onFail(service.parseError(e))

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
