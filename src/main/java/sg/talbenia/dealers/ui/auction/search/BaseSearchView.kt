/*
 * Callback a search view implements to receive suggestion results.
 */
package sg.talbenia.dealers.ui.auction.search

import sg.talbenia.dealers.models.objects.FilterReturnObject

interface BaseSearchView {
    fun auctionsSearchFilter(filterSuggest: List<FilterReturnObject>?)
}
