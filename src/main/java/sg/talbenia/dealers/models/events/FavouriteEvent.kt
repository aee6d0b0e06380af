/*
 * Holds an auction ID and a Boolean flag, both read-only once the object is constructed.
 */
package sg.talbenia.dealers.models.events

class FavouriteEvent(val auctionID: String, val followOrUnfollow: Boolean)
