/*
 * Shows a pending-verification notice whose header, tip title and tip description come from launch
 * extras. onCreate inflates the layout, then asks ARouter to inject this activity, which fills the
 * companion fields before the views are bound to them.
 */
package sg.talbenia.dealers.ui.onboarding.register

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

import com.alibaba.android.arouter.launcher.ARouter

import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.custom.font.CustomFont

open class PendingAccountVerificationActivity : BaseActivity() {

    /**
     * These fields belong to the class, not to one screen, so every instance of the activity reads
     * and writes the same three values.
     */
    companion object {
        @JvmField
        var titleStr: String? = null

        @JvmField
        var tipTitle: String? = null

        @JvmField
        var tipDescription: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_account_verification)
        // Must come before the text assignments below, or they would show whatever values were
        // left from an earlier launch.
        ARouter.getInstance().inject(this)
        toolbar = findViewById<Toolbar>(sg.talbenia.track.R.id.toolbar)
        title = findViewById<TextView>(R.id.title)
        // Action bar setup happens only when the toolbar view is present in the layout.
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        title?.text = titleStr
        findViewById<CustomFont>(R.id.tip_title)?.text = tipTitle
        findViewById<CustomFont>(R.id.tip_description)?.text = tipDescription
    }
}
