/*
 * Callbacks reporting award and restart outcomes; restart success delivers the auction.
 */
package sg.talbenia.dealers.ui.auction.detail

import sg.talbenia.dealers.models.objects.Auction

interface IAwardResult {

    fun onAwardSuccess()

    fun onAwardFail()

    fun onRestartSuccess(auction: Auction)

    fun onRestartFail()

}
