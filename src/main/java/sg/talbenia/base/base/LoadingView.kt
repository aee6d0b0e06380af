/*
 * Show and dismiss contract for a loading indicator, used by BaseObserver.
 */
package sg.talbenia.base.base

interface LoadingView {

    fun showLoading()

    fun dismissLoading()
}
