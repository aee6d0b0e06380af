/*
 * Bundles an Int type, an Int index, an auction ID string and a Long amount, all mutable with no
 * range checks.
 */
package sg.talbenia.dealers.models.events

class FavouriteListV2Event(var type: Int, var index:Int, var auctionId : String, var amount: Long)
