/*
 * Receives the filter option lists from FilterPresenter; either list may be null.
 */
package sg.talbenia.dealers.ui.filter.update

import sg.talbenia.base.base.BaseView

interface FilterView : BaseView {
    fun getAuctionForPreview(result: List<FilterOptionObject>?)
    fun getAuctionForLive(result: List<FilterOptionObject>?)
}
