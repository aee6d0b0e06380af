/*
 * Loads filter options for preview and live auction sessions and passes each resulting list to a
 * FilterView.
 */
package sg.talbenia.dealers.ui.filter.update

import android.util.Log

import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.auction.AuctionApiService

/**
 * The view is a nullable var, so a result that arrives after it is set to null is dropped by the
 * safe call.
 */
class FilterPresenter(private var filterView: FilterView?) {
    /**
     * Asks the shared AuctionApiService for preview options and hands the list, possibly null, to
     * getAuctionForPreview.
     */
    fun getFilterForPreview() {
        AuctionApiService.getInstance().getAuctionPreviewSession(object : Callback<List<FilterOptionObject>?> {
            override fun onSuccess(result: List<FilterOptionObject>?) {
                filterView?.getAuctionForPreview(result)
            }

            // A failure is only logged; the view is never told, so it receives no callback.
            override fun onFail(exception: Throwable) {
                Log.e("on fail", "fail")
            }
        })
    }

    /**
     * Works the same way for live sessions, delivering the result to getAuctionForLive.
     */
    fun getFilterForLive() {
        AuctionApiService.getInstance().getAuctionLiveSession(object : Callback<List<FilterOptionObject>?> {
            override fun onSuccess(result: List<FilterOptionObject>?) {
                filterView?.getAuctionForLive(result)
            }

            override fun onFail(exception: Throwable) {
                Log.e("on fail", "fail")
            }
        })
    }
}
