/*
 * A base activity for BaseView screens. On creation it sets system bar flags, wires an optional
 * toolbar with up navigation, caches the current user in a companion field shared by all
 * subclasses, and builds a non-cancelable loading dialog. It wraps the base context through
 * LocaleHelper, adds slide animations to every start and finish, and keeps one local broadcast
 * receiver that onDestroy unregisters. The permission flow works in steps: requestPermission
 * records the request id, onRequestPermissionsResult matches that id, and then either the callback
 * given to setCallback runs or a dialog leading to app settings appears.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.WindowManager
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
import sg.talbenia.base.utils.LocaleHelper
import sg.talbenia.dealers.MainApplication
import sg.talbenia.dealers.R

abstract class BaseActivityWithoutAnnotation : AppCompatActivity(), BaseView {

    @JvmField
    var progressDialog: MaterialDialog? = null
    protected var userResources: Resources? = null
    private var mMyApp: MainApplication? = null

    /**
     * Holds only the most recently registered receiver, which onDestroy unregisters.
     */
    private var thisReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // A toolbar is found only if the subclass's layout is already set when this runs;
        // otherwise the action bar is left alone.
        if (findViewById<Toolbar>(R.id.toolbar) != null) {
            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
            // setSupportActionBar has just installed the toolbar, so supportActionBar is non-null
            // here.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        // This cast throws if the application object is not a MainApplication.
        mMyApp = applicationContext as MainApplication

        // The companion user is shared by every instance of every subclass and is refreshed on
        // each onCreate.
        Companion.user = UserHelper.getUserContact()
        initializeLoadingDialog()
    }

    private var callback: RequestPermissionCallback? = null

    fun setCallback(callback: RequestPermissionCallback?) {
        this.callback = callback
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause keeps the loading dialog from staying attached while the activity is
        // in the background.
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
        }
    }

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy tears the activity down.
        if (thisReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(thisReceiver!!)

        super.onDestroy()
    }

    protected fun currentUser(): User? {
        // Companion is named because Context has a user of its own.
        if (Companion.user == null) {
            Companion.user = UserHelper.getUserContact()
        }
        return Companion.user
    }

    /**
     * Nothing is registered if either argument is null; an empty list registers a filter with no
     * actions, so it matches no broadcast.
     */
    protected fun registerBroadcastReceiver(filterList: List<String>?, receiver: BroadcastReceiver?) {
        val filter = IntentFilter()
        if (filterList != null && receiver != null) {
            for (intentString in filterList)
                filter.addAction(intentString)

            this.thisReceiver = receiver
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
        }
    }

    override fun attachBaseContext(base: Context) {
        // The locale is applied before the activity's resources are created from this context.
        super.attachBaseContext(LocaleHelper.setLocale(base))
    }

    protected fun initializeLoadingDialog() {
        // Because the dialog cannot be cancelled, the back key does not close it; only
        // dismissLoading or onPause does.
        progressDialog = MaterialDialog.Builder(this)
                .customView(R.layout.dialog_loading, true)
                .cancelable(false)
                .build()
    }


    override fun showLoading() {
        // The dialog is rebuilt if missing, and show is skipped when it is already visible, so
        // repeated calls show one dialog.
        if (progressDialog == null) initializeLoadingDialog()
        if (!progressDialog!!.isShowing) progressDialog!!.show()
    }

    override fun dismissLoading() {
        // The isDestroyed check avoids dismissing a dialog whose window belongs to a destroyed
        // activity.
        if (!isDestroyed && progressDialog != null && progressDialog!!.isShowing)
            progressDialog!!.dismiss()
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(this@BaseActivityWithoutAnnotation, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun showEmptyState() {

    }


    override fun finish() {
        super.finish()
        // The exit animation is set after finishing; startActivity and startActivityForResult
        // likewise set the enter animation after launching.
        overridePendingTransitionExit()
    }

    override fun finishAfterTransition() {
        super.finishAfterTransition()
        overridePendingTransitionExit()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransitionEnter()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransitionEnter()
    }

    protected fun overridePendingTransitionEnter() {
        // On enter, the new screen slides in from the right while this one slides left; the exit
        // animation in overridePendingTransitionExit reverses that.
        overridePendingTransition(sg.talbenia.cva.R.anim.slide_from_right, sg.talbenia.cva.R.anim.slide_to_left)
    }

    protected fun overridePendingTransitionExit() {
        overridePendingTransition(sg.talbenia.track.R.anim.slide_from_left, sg.talbenia.track.R.anim.slide_to_right)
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
        // finishAfterTransition exists from Lollipop on; both branches end in the exit animation
        // via the overridden finish methods.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finish()
        } else {
            finishAfterTransition()
        }
    }

    interface RequestPermissionCallback {
        fun onPermissionGranted()
    }

    /**
     * Starts at 0 and is reset to -1 once a result is handled, so a later result with the same
     * code is ignored.
     */
    private var currentRequestId: Int = 0

    fun checkForPermission(permission: String?): Boolean {
        // A null permission throws here because of the non-null assertion.
        return ContextCompat.checkSelfPermission(this, permission!!) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission(permission: String, requestId: Int) {
        currentRequestId = requestId
        ActivityCompat.requestPermissions(this, arrayOf(permission), requestId)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results for any other request code are ignored.
        if (requestCode == currentRequestId) {
            currentRequestId = -1
            // An empty result array, as when the request is interrupted, counts as a denial; only
            // the first entry is checked because requestPermission asks for one permission.
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (callback != null) {
                    callback!!.onPermissionGranted()
                }
            } else {
                showNoPermissionTip()
            }
        }
    }

    protected fun showNoPermissionTip() {
        MaterialDialog.Builder(this)
                .title(R.string.permission_denied_title)
                .content(R.string.permission_denied)
                .cancelable(true)
                .positiveText(R.string.go_to_setting)
                .positiveColorRes(sg.talbenia.cva.R.color.colorPrimary)
                .negativeText(R.string.ok)
                .negativeColorRes(sg.talbenia.cva.R.color.colorPrimary)
                .onPositive { dialog, which ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", "sg.talbenia.dealers", null))
                    // NEW_TASK launches the settings screen in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                .show()
    }

    companion object {
        var user: User? = null
        var REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE: Int = 9988
    }
}
