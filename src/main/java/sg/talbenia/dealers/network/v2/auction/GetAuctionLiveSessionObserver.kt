/*
 * Forwards the list of FilterOptionObject items from a payload to the callback, and turns any
 * stream error into onFail through AuctionApiService.parseError.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.onSuccess
import sg.talbenia.dealers.ui.filter.update.FilterOptionObject

class GetAuctionLiveSessionObserver(
    private val callback: Callback<List<FilterOptionObject>>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<List<FilterOptionObject>>> {

    /**
     * The data is passed unchecked, so a null list reaches the imported onSuccess rather than
     * being skipped.
     */
    override fun onNext(t: BasePayloadData<List<FilterOptionObject>>) = callback.onSuccess(t.data)

    override fun onError(e: Throwable) = callback.onFail(service.parseError(e))

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
