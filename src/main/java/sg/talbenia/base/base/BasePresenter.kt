/*
 * Presenter contract with one method, start, for implementers to define.
 */
package sg.talbenia.base.base

interface BasePresenter {

    fun start()
}
