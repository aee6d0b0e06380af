/*
 * View contract extending LoadingView that holds a settable presenter of type T.
 */
package sg.talbenia.dealers.base.mvp

import sg.talbenia.base.base.LoadingView

interface BaseView<T> : LoadingView {
    var presenter: T
}
