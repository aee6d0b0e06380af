/*
 * Has no fields, so only its type separates it from the detail-level class beside it.
 */
package sg.talbenia.dealers.models.events

class AuctionListNotifyEvent
