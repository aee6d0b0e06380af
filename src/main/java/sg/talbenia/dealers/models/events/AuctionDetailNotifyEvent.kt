/*
 * Declares a class with no fields, so an instance carries no data and only its type tells it
 * apart.
 */
package sg.talbenia.dealers.models.events

class AuctionDetailNotifyEvent
