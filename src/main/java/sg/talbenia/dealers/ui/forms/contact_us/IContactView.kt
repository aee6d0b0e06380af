package sg.talbenia.dealers.ui.forms.contact_us

import sg.talbenia.base.base.BaseView

/**
 * Callbacks the contact presenter uses to report validation failures and a successful submission.
 */
interface IContactView : BaseView {
    fun showMissingInformation()
    fun showInvalidContactNo()
    fun showInvalidEmail()
    fun onSubmissionSuccess()
}
