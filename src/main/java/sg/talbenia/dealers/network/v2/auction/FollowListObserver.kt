/*
 * Relays an RxJava request for a list of AuctionV2Data to a Callback. Each payload is unwrapped to
 * its data, and any error is turned into the callback's failure value by
 * AuctionApiService.parseError.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.onSuccess

class FollowListObserver(
    private val callback: Callback<List<AuctionV2Data>>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<List<AuctionV2Data>>> {
    override fun onComplete() {
        
    }

    override fun onSubscribe(d: Disposable) {
        
    }

    override fun onNext(t: BasePayloadData<List<AuctionV2Data>>) {
        // The nullable data field goes to the onSuccess imported from network.v2, with no null
        // check here.
        callback.onSuccess(t.data)
    }

    override fun onError(e: Throwable) {
        callback.onFail(service.parseError(e))
    }
}
