/*
 * Two callbacks reporting whether a meetup confirmation succeeded or failed.
 */
package sg.talbenia.dealers.ui.auction.detail

interface IMeetupConfirmationResult {

    fun onSuccess()

    fun onFail()

}
