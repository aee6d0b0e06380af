/*
 * Hosts the notifications screen: sets its layout, installs the toolbar as the action bar with an
 * up arrow, and logs a screen view to analytics.
 */
package sg.talbenia.dealers.ui.inbox

import android.os.Bundle
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.utils.AnalyticsHelper

open class InboxActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox)

        toolbar = findViewById(sg.talbenia.track.R.id.toolbar)
        title = findViewById(R.id.title)
        title?.text = getString(R.string.tab_notification)
        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            // The built-in title is hidden so only the title view set above shows the
            // notifications label.
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        AnalyticsHelper.getInstance().screen("screen_notifications")
    }
}
