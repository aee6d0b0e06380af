/*
 * Feeds FilterReturnObject results from a payload to an AuctionService listener and reports errors
 * as plain message strings, with no parseError step.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.FilterReturnObject
import sg.talbenia.dealers.services.v2.AuctionService

class GetFilterAutoSuggestLiveObserver(
    private val callback: AuctionService.onAutoSuggestLiveReceive
) : Observer<BasePayloadData<MutableList<FilterReturnObject>>> {

    override fun onNext(d: BasePayloadData<MutableList<FilterReturnObject>>) {
        // Null data is skipped, so the listener gets no page for that emission.
        d.data?.let { callback.onAutoSuggestLivePage(it) }
    }

    override fun onError(e: Throwable) {
        // A Throwable without a message is dropped, and the listener hears no error at all.
        e.message?.let { callback.onAutoSuggestError(it) }
    }

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
