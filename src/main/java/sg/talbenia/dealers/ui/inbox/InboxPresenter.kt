/*
 * Fetches one page of the user's inbox and reports it to an IInboxView. Page 1 uses the main
 * loading indicator and later pages the load-more footer. Each response clears that indicator,
 * adds rows or marks the list empty, and passes the total page count so the view knows when to
 * stop paging.
 */
package sg.talbenia.dealers.ui.inbox

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.dealers.models.objects.InboxResult
import sg.talbenia.dealers.network.UserApi
import sg.talbenia.lib_network.ApiUrlConfig

class InboxPresenter(private val inboxView: IInboxView) {

    fun getInboxList(page: Int) {
        if (page == 1) {
            inboxView.showLoading()
        } else {
            inboxView.showLoadMore(true)
        }
        val endPoint = ApiUrlConfig.getUserNotificationUrl(page)
        UserApi().client?.getUserInbox(endPoint)?.let {
            // The request runs on the IO scheduler and the callbacks run on the main thread,
            // because they touch views.
            it.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribeOn(Schedulers.io())
                    ?.subscribe(object : BaseObserver<InboxResult>(inboxView) {

                        override fun onNext(inboxResult: InboxResult) {
                            inboxView.dismissLoading()
                            if (inboxResult.inboxList.isEmpty()) {
                                // An empty later page only means the list has ended, so only page
                                // 1 shows the empty state.
                                if (page == 1) {
                                    inboxView.showEmptyState()
                                }
                                inboxView.showLoadMore(false)
                            } else {
                                inboxView.showLoadMore(false)
                                inboxView.loadData(inboxResult.inboxList, page)
                            }

                            inboxResult.metaData?.let {
                                it.pagination?.let {
                                    it.totalPages?.let {
                                        inboxView.setMaxPage(it.toInt())
                                    }
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            inboxView.showLoadMore(false)
                            // Only an IOException, such as a lost connection, switches to the
                            // no-internet view; other errors get only BaseObserver's handling.
                            if (e is IOException)
                                inboxView.showNoInternetState()
                        }
                    })
        }
    }
}
