/*
 * Callbacks a presenter uses to drive a paged inbox list, beyond BaseView's loading and error
 * calls.
 */
package sg.talbenia.dealers.ui.inbox

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.Inbox

interface IInboxView : BaseView {
    fun showNoInternetState()

    fun setMaxPage(maxPage: Int)

    fun loadData(inboxList: List<Inbox>, currentPage: Int)

    fun showLoadMore(isShown: Boolean)
}
