/*
 * Base for the app's activities. In onCreate it sets the toolbar found by setContentView as the
 * action bar, caches the application and the shared user, builds a non-cancelable loading dialog,
 * and recolors the system status bar background once the main thread is idle and after each layout
 * change. It implements BaseView's loading, error and empty-state hooks, applies slide animations
 * to every start and finish routed through its overrides, and wraps the base context through
 * LocaleHelper. Permission requests go through requestPermission, and their results come back to
 * the single callback set with setCallback. One local broadcast receiver can be registered, and it
 * is unregistered in onDestroy.
 */
package sg.talbenia.dealers.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.afollestad.materialdialogs.MaterialDialog
import sg.talbenia.base.base.BaseView
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.MainApplication
import sg.talbenia.dealers.R
import sg.talbenia.dealers.configs.LocaleHelper
import sg.talbenia.dealers.utils.DeviceUtil

abstract class BaseActivity : AppCompatActivity(), BaseView {
    protected var mMyApp: MainApplication? = null
    protected var userResources: Resources? = null
    @JvmField
    var toolbar: Toolbar? = null
    @JvmField
    var title: TextView? = null

    @JvmField
    var progressDialog: MaterialDialog? = null
    private var callback: RequestPermissionCallback? = null
    var statusBarView: View? = null

    /**
     * Holds the id of the outstanding request. It is set to -1 once that result arrives, so a
     * repeat result, or one with another code, is ignored.
     */
    private var currentRequestId = 0
    /**
     * Only the most recently registered receiver is kept, and that is the only one unregistered in
     * onDestroy.
     */
    private var thisReceiver: BroadcastReceiver? = null

    fun setCallback(callback: RequestPermissionCallback?) {
        this.callback = callback
    }

    fun initStatusBar() {
        // Looks up the framework's status bar background view by name. When no view is found, the
        // safe call below leaves things as they are.
        val statusBarId = resources.getIdentifier("statusBarBackground", "id", "android")
        statusBarView = window.findViewById(statusBarId)
        statusBarView?.setBackgroundResource(R.drawable.status_bar_bg)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The toolbar is looked up only here, so it is made the action bar in onCreate only if
        // setContentView ran before super.onCreate.
        toolbar = findViewById(sg.talbenia.track.R.id.toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        // Runs once the main queue is idle. Returning false removes this idle handler after one
        // run, and the layout listener then reapplies the background on every later layout change
        // of the decor view.
        Looper.myQueue().addIdleHandler {
            initStatusBar()

            window.decorView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                initStatusBar()
            }

            false
        }

        // This cast throws if the application object is not a MainApplication.
        mMyApp = applicationContext as MainApplication

        // Reloads the shared user on every activity creation, overwriting whatever another screen
        // stored.
        Companion.user = UserHelper.getUserContact()

        initializeLoadingDialog()
    }

    override fun onPause() {
        super.onPause()

        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
        DeviceUtil.hideSoftKeyboard(this)
    }

    override fun onDestroy() {
        if (thisReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(thisReceiver!!)
        }

        super.onDestroy()
    }

    /**
     * The shared user, read as a property in the screens. The framework jar here shows Context's
     * hidden getUser(), so the accessors carry other JVM names.
     */
    protected var user: User?
        @JvmName("sharedUser") get() = Companion.user
        @JvmName("setSharedUser") set(value) {
            Companion.user = value
        }

    // Not getUser(): Context has a getUser() of its own.
    protected fun getUserContact(): User? {
        // Loads lazily: UserHelper is read only when the shared value is null, unlike onCreate,
        // which always reloads.
        if (Companion.user == null) {
            Companion.user = UserHelper.getUserContact()
        }
        return Companion.user
    }

    protected fun registerBroadcastReceiver(filterList: List<String>?, receiver: BroadcastReceiver?) {
        val filter = IntentFilter()
        // Nothing is registered if either argument is null. An empty list registers the receiver
        // with a filter that has no actions.
        if (filterList != null && receiver != null) {
            for (action in filterList) {
                filter.addAction(action)
            }
            thisReceiver = receiver
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
        }
    }

    override fun showEmptyState() {

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(base))
    }

    protected fun initializeLoadingDialog() {
        progressDialog = MaterialDialog.Builder(this)
                .customView(R.layout.dialog_loading, true)
                .cancelable(false)
                .build()
    }

    override fun showLoading() {
        // Builds the dialog on demand if none exists. show is skipped when it is already showing,
        // so repeated calls do not stack.
        if (progressDialog == null) {
            initializeLoadingDialog()
        }

        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    override fun dismissLoading() {
        // Returns early once the activity is destroyed, leaving any dialog untouched.
        if (this.isDestroyed) {
            return
        }
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun finish() {
        super.finish()
        overridePendingTransitionExit()
    }

    override fun finishAfterTransition() {
        super.finishAfterTransition()
        overridePendingTransitionExit()
    }

    /**
     * Every start routed through these two overrides slides in from the right, including the
     * settings intent in showNoPermissionTip; finishes slide the other way.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransitionEnter()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransitionEnter()
    }

    protected fun overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    protected fun overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    override fun onBackPressed() {
        // Below Lollipop this calls a plain finish, otherwise finishAfterTransition; both
        // overrides apply the exit slide.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finish()
        } else {
            finishAfterTransition()
        }
    }

    fun checkForPermission(permission: String?): Boolean {
        // A null permission throws here through the non-null assertion.
        return ContextCompat.checkSelfPermission(this, permission!!) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission(permission: String, requestId: Int) {
        // Overwrites any earlier id, so with two requests in flight only the later one's result is
        // handled.
        currentRequestId = requestId
        ActivityCompat.requestPermissions(this, arrayOf(permission), requestId)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == currentRequestId) {
            currentRequestId = -1
            // Only the first permission's result is checked. An empty result array counts as
            // denied and shows the tip.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback?.onPermissionGranted()
            } else {
                showNoPermissionTip()
            }
        }
    }

    /**
     * Open so subclasses can replace the denial dialog. The positive button opens this app's
     * details page in system settings, using the package name written into the intent.
     */
    protected open fun showNoPermissionTip() {
        MaterialDialog.Builder(this)
                .title(R.string.permission_denied_title)
                .content(R.string.permission_denied)
                .cancelable(true)
                .positiveText(R.string.go_to_setting)
                .positiveColorRes(R.color.colorPrimary)
                .negativeText(R.string.ok)
                .negativeColorRes(R.color.colorPrimary)
                .onPositive { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", "sg.talbenia.dealers", null))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }.show()
    }

    interface RequestPermissionCallback {
        fun onPermissionGranted()
    }

    /**
     * Shared by every BaseActivity instance. Both values are mutable vars, not constants.
     */
    companion object {
        var REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 9988
        /**
         * Process-wide user, read and written through the user property, getUserContact and
         * onCreate.
         */
        var user: User? = null
    }
}
