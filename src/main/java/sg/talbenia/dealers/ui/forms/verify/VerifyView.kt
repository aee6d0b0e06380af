/*
 * Screen callbacks, beyond BaseView, through which VerifyPresenter reports validation and
 * submission results.
 */
package sg.talbenia.dealers.ui.forms.verify

import sg.talbenia.base.base.BaseView

interface VerifyView : BaseView {

    fun showMissingInformation()

    fun showInvalidPhoneNo()

    fun showInvalidEmailAddress()

    fun showVerifySubmissionSuccess()

    fun submitFailed(message: String?)
}
