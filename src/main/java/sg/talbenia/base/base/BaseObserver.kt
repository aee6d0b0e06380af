/*
 * Base RxJava observer that hides the view's loading indicator on each value or error. On error it
 * also shows a localized message and logs the error under the subclass name.
 */
package sg.talbenia.base.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.localizedErrorMessageAndCheckStatus

abstract class BaseObserver<T>(private val view: BaseView?) : Observer<T> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T & Any) {
        view?.dismissLoading()
    }

    @Override
    override fun onError(e: Throwable) {
        view?.dismissLoading()
        view?.showErrorMessage(e.localizedErrorMessageAndCheckStatus)
        LogUtil.e(javaClass.simpleName, e.message, e)
    }
}
