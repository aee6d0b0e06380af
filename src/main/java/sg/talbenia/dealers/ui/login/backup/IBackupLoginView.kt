/*
 * Callbacks the backup login presenter uses to report verification outcome.
 */
package sg.talbenia.dealers.ui.login.backup

import sg.talbenia.base.base.BaseView

interface IBackupLoginView : BaseView {
    fun onAltVerificationSuccess()
    fun onAltVerificationFail(errorMessage: String?)
}
