/*
 * Relays an AuthResponse emission to the callback's onSuccess and maps any stream error to onFail
 * via AuctionApiService.parseError.
 */
package sg.talbenia.dealers.network.v2.auction

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.talbenia.dealers.network.v2.Callback

class AuthenticateChannelObserver(
    private val callback: Callback<AuctionApiService.AuthResponse>,
    private val service: AuctionApiService
) : Observer<AuctionApiService.AuthResponse> {

    override fun onNext(t: AuctionApiService.AuthResponse) = callback.onSuccess(t)

    override fun onError(e: Throwable) = callback.onFail(service.parseError(e))

    /**
     * Completion and subscription are ignored, so the callback learns only of values and errors.
     */
    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}
}
