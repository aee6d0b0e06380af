/*
 * Contract for presenters: a single start entry point.
 */
package sg.talbenia.dealers.base.mvp

interface BasePresenter {
    fun start()
}
