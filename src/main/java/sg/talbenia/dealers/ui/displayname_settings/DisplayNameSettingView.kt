/*
 * Declares the single callback the display-name presenter uses to report the server's message.
 */
package sg.talbenia.dealers.ui.displayname_settings

import sg.talbenia.base.base.BaseView

interface DisplayNameSettingView : BaseView {
    fun showUpdateMessage(message: String)
}
