/*
 * Feeds auto-suggest filter results from an RxJava stream into an
 * AuctionService.onAutoSuggestLiveReceive callback. It hands on the unwrapped payload data on
 * success, or the error message on failure.
 */
package sg.talbenia.dealers.network.v2.auction

import android.util.Log

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.FilterReturnObject
import sg.talbenia.dealers.services.v2.AuctionService

class FilterAutoSuggestPreviewObserver(private val auctionsCallback: AuctionService.onAutoSuggestLiveReceive) :
    Observer<BasePayloadData<MutableList<FilterReturnObject>>> {
    override fun onNext(payload: BasePayloadData<MutableList<FilterReturnObject>>) {
        // A payload whose data is null triggers no callback at all.
        payload.data?.let { it ->
            auctionsCallback.onAutoSuggestLivePage(it)
        }
    }

    override fun onError(e: Throwable) {
        Log.e("size","filter call"+e.message)
        // The error is always logged, but it reaches the callback only when its message is
        // non-null.
        e.message?.let { auctionsCallback.onAutoSuggestError(it) }
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
        Log.e("size","filter call")
    }

}
