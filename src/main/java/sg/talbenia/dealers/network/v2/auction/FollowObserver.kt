/*
 * Takes a payload wrapping a list of ThFavorites, hands its data to the callback, and converts
 * stream errors into failures with the service's parseError.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.ThFavorites
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.onSuccess

class FollowObserver(
    private val callback: Callback<List<ThFavorites>>,
    private val service: AuctionApiService
) : Observer<BasePayloadData<List<ThFavorites>>> {

    /**
     * The list is forwarded without a null check, so null data reaches the imported onSuccess as
     * is.
     */
    override fun onNext(t: BasePayloadData<List<ThFavorites>>) = callback.onSuccess(t.data)

    override fun onError(e: Throwable) = callback.onFail(service.parseError(e))

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
