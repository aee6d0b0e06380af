/*
 * Carries an Auction and a type string, and accountActivated defaults to false when the caller
 * omits it.
 */
package sg.talbenia.dealers.models.events

import sg.talbenia.dealers.models.objects.Auction

class EndedBidsEvent(val auction: Auction, val type: String, var accountActivated: Boolean = false)
