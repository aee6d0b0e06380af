/*
 * Decides whether to offer an app update and, if so, shows an update dialog. The Builder sets
 * context, listener and splash flag, then creates a VersionConfigUtil over the default shared
 * preferences, so checkVersion must only be called on a built instance. A splash-screen call
 * records that it ran, so the next non-splash call skips the network request once and clears the
 * mark. Otherwise the version config is fetched on an IO thread and handled on the main thread: it
 * is saved, then either the dialog is shown or the listener is told the process finished.
 */
package sg.talbenia.dealers.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.core.text.HtmlCompat
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.BuildConfig
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.VersionConfigData
import sg.talbenia.dealers.network.ConfigApi
import sg.talbenia.lib_network.ApiUrlConfig

class VersionUpdateCheckingHelper {

    /**
     * Called when no dialog is needed, when a check is skipped, or when the user picks "later";
     * with a forced update it is never called from here.
     */
    private var mListener: ShowingDialogsOnMainPagePresenter.OnProcessFinishedListener? = null

    private var context: Context? = null

    private var configHelper: VersionConfigUtil? = null

    private var isFromSplashScreen: Boolean = false


    class Builder(private val context: Context) {

        private var mListener: ShowingDialogsOnMainPagePresenter.OnProcessFinishedListener? = null

        private var isFromSplashScreen: Boolean = false

        fun setListener(listener: ShowingDialogsOnMainPagePresenter.OnProcessFinishedListener?): Builder {
            this.mListener = listener
            return this
        }

        fun isFromSplashScreen(isFromSplashScreen: Boolean): Builder {
            this.isFromSplashScreen = isFromSplashScreen
            return this
        }

        /**
         * Fields are copied before initConfigHelper because building the preferences needs the
         * context.
         */
        fun build(): VersionUpdateCheckingHelper {
            val instance = VersionUpdateCheckingHelper()
            instance.context = context
            instance.mListener = mListener
            instance.isFromSplashScreen = isFromSplashScreen
            instance.initConfigHelper()
            return instance
        }

    }

    /**
     * Trace: a splash call sets the mark to true and requests; the next main-page call sees true,
     * resets it to false, notifies and returns; a call after that requests again.
     */
    fun checkVersion() {
        if (isFromSplashScreen) {
            configHelper!!.checkedInSplashScreen(true)
        } else if (configHelper!!.isCheckedInSplashScreen) {
            configHelper!!.checkedInSplashScreen(false)
            if (mListener != null) {
                mListener!!.onProcessFinished()
            }
            return
        }

        requestVersionConfig()
    }

    private fun requestVersionConfig() {
        val url = ApiUrlConfig.getAppVersionUrl()
        val api = ConfigApi.configApiClient()
        api?.getAppVersion(url)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : BaseObserver<BasePayloadData<VersionConfigData>>(null) {
                    override fun onNext(t: BasePayloadData<VersionConfigData>) {
                        super.onNext(t)
                        // With no data nothing is saved, yet onComplete still decides from
                        // whatever config was stored earlier.
                        if (t.data == null) {
                            return
                        }
                        configHelper!!.save(t.data!!.versionUpdate)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Compares the stored config against the installed build's version code.
                        if (configHelper!!.needToShowUpdate(BuildConfig.VERSION_CODE)) {
                            showDialog()
                        } else mListener?.onProcessFinished()
                    }

                })
    }

    private fun showDialog() {
        var updateTitle = configHelper!!.updateTitle
        // Empty server texts fall back to string resources; both texts are then parsed as HTML.
        if (TextUtils.isEmpty(updateTitle)) {
            updateTitle = context!!.getString(R.string.new_version)
        }
        var updateDescription: String? = configHelper!!.updateDescription
        if (TextUtils.isEmpty(updateDescription))
            updateDescription = context!!.getString(R.string.prompt_play_store)

        val forceUpdate = configHelper!!.isForceUpdate

        val builder = MaterialDialog
                .Builder(context!!)
                .title(HtmlCompat.fromHtml(updateTitle!!, HtmlCompat.FROM_HTML_MODE_COMPACT))
                .content(HtmlCompat.fromHtml(updateDescription!!, HtmlCompat.FROM_HTML_MODE_COMPACT))
                .autoDismiss(false)
                .cancelable(false)
                .onPositive { _, _ -> openPlayStore(context) }
                .positiveText(R.string.update)
                .positiveColorRes(R.color.colorPrimary)

        // Only a non-forced update gets a "later" button, so a forced update dialog can't be
        // closed and the flow never finishes.
        if (!forceUpdate) {
            builder
                    .negativeText(R.string.later)
                    .negativeColorRes(R.color.colorPrimary)
                    .onNegative { dialog, _ ->
                        configHelper!!.setUpdateLater()
                        dialog.dismiss()
                        if (mListener != null) {
                            mListener!!.onProcessFinished()
                        }
                    }
        }
        builder.show()
    }

    private fun openPlayStore(context: Context?) {
        // If no app handles the market scheme, startActivity throws and the browser URL is tried
        // instead.
        try {
            val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context!!.packageName))
            context.startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context!!.packageName))
            context.startActivity(intent)
        }

    }

    /**
     * Suppressed because android.preference.PreferenceManager is deprecated.
     */
    @Suppress("DEPRECATION")
    private fun initConfigHelper() {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        configHelper = VersionConfigUtil(sharedPrefs)
    }
}
