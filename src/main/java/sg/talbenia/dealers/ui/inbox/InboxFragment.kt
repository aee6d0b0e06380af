/*
 * Inbox tab fragment that logs a screen view and reloads its inboxView whenever refreshData runs,
 * first right after view creation.
 */
package sg.talbenia.dealers.ui.inbox

import android.os.Bundle
import android.view.View
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseFragment
import sg.talbenia.dealers.utils.AnalyticsHelper

open class InboxFragment : BaseFragment() {

    open lateinit var inboxView: InboxView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()
    }

    open fun init() {
        setFragmentTag(R.id.action_tab_inbox)
    }

    override fun refreshData() {
        AnalyticsHelper.getInstance().screen("screen_notifications")
        // inboxView is lateinit, so the check skips the reload instead of throwing when it has not
        // been assigned yet.
        if (this::inboxView.isInitialized) {
            inboxView.refreshData()
        }
    }
}
