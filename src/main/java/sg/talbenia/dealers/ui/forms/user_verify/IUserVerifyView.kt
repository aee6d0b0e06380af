/*
 * Callbacks a verification presenter uses to flag invalid input or report success.
 */
package sg.talbenia.dealers.ui.forms.user_verify

import sg.talbenia.base.base.BaseView
import sg.talbenia.base.store.User

interface IUserVerifyView : BaseView {
    fun showMissingFields()
    fun showInvalidPhoneNumber()
    fun showInvalidEmailAddress()
    fun showVerificationSuccess(user: User?)
}
