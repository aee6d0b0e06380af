/*
 * Immutable auction search criteria; only type is required, and the other fields default to null
 * or false.
 */
package sg.talbenia.base.event

class AuctionSearchEvent(val type: String?, val make: String? = null, val model: String? = null,
                         val search: String? = null, val isSort : Boolean = false, val sort : String? = null)
