/*
 * Base activity that colors the status bar, sends the toolbar home button and back press to a
 * finish with a slide-out animation, picks up the toolbar after each setContentView, and wraps its
 * context through LocaleHelper. Back handling flows from onOptionsItemSelected to onBackPressed,
 * then on Lollipop and later to finishAfterTransition, which this class overrides to add the exit
 * animation.
 */
package sg.talbenia.base.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import sg.talbenia.base.R
import sg.talbenia.base.utils.LocaleHelper

open class BaseActivity : AppCompatActivity() {

    var statusBarView: View? = null
    @JvmField
    var toolbar: Toolbar? = null

    fun setToolbar(toolbar: Toolbar?) {
        this.toolbar = toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Style the status bar once the window is ready, and again after every layout change
        Looper.myQueue().addIdleHandler {
            initStatusBar()
            window.decorView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                initStatusBar()
            }
            false
        }
    }

    open fun initStatusBar() {
        // The id is looked up by name at runtime; if no such view exists, the safe call below
        // skips styling.
        val resourceId = resources.getIdentifier("statusBarBackground", "id", "android")
        statusBarView = window.findViewById(resourceId)
        statusBarView?.setBackgroundResource(R.drawable.status_bar_bg_base)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finish()
        } else {
            finishAfterTransition()
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        // Replaces any toolbar set earlier through setToolbar, and stays null when the layout has
        // no toolbar id.
        toolbar = findViewById(R.id.toolbar)
    }

    override fun finishAfterTransition() {
        super.finishAfterTransition()
        overridePendingTransitionExit()
    }

    private fun overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { LocaleHelper.setLocale(it) })
    }
}
