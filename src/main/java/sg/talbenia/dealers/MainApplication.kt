/*
 * Runs the app's one-time startup in onCreate, ordered so each step finds what it reads already
 * set up: preferences and caches first, then the ARouter route tables, then Firebase and the
 * reporting services, then the Rx error handler, network monitor and downloader, and last the
 * country handler chosen from the stored user. initModuleApp and initModuleData are BaseApp hooks
 * that onCreate calls itself. A lifecycle callback keeps a static count of started activities,
 * which isForeground reads. getLocalizedResources hands out resources in another locale without
 * touching the app's own.
 */
package sg.talbenia.dealers

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.FirebaseApp
import com.liulishuo.filedownloader.FileDownloader
import io.reactivex.plugins.RxJavaPlugins
import org.androidannotations.annotations.EApplication
import sg.talbenia.base.BaseApp
import sg.talbenia.base.constants.BaseConstants
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.SPUtils
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.LogUtil
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.dealers.configs.country.CountryLogic
import sg.talbenia.dealers.configs.country.IndonesiaLogicHandler
import sg.talbenia.dealers.configs.country.MalaysiaLogicHandler
import sg.talbenia.dealers.configs.country.SingaporeLogicHandler
import sg.talbenia.dealers.configs.country.ThailandLogicHandler
import sg.talbenia.dealers.services.FirebaseConfigService
import sg.talbenia.dealers.services.RemoteLoggerService
import sg.talbenia.dealers.utils.AnalyticsHelper
import sg.talbenia.dealers.utils.ApiCacheUtil
import sg.talbenia.dealers.utils.IssueCaptureManagement
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isMalaysiaCode
import sg.talbenia.dealers.utils.isThaiCode
import sg.talbenia.lib_network.NetworkUtil
import sg.talbenia.lib_network.networkmonitor.NetWorkMonitorManager
import java.util.Locale

/**
 * The dealer app's Application. Every store, client and reporting service is set up here once,
 * before the first screen reads it.
 */
@EApplication
open class MainApplication : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        // Preferences first: everything below reads the environment, the X-App or the stored user.
        ServerEnvironmentConfig.initialize(this)
        // The X_APP build value is stored here and read back through getXAPP when analytics starts
        // further down, so this call must stay above that one.
        ServerEnvironmentConfig.saveXAPP(BuildConfig.X_APP)
        SPUtils.initialize(this, BaseConstants.getAppConfig())
        DefaultConfig.initialize(this)
        ApiCacheUtil.initialize(this)
        NetworkUtil.setApplication(this)

        initModuleApp(this)

        // Crashlytics and remote config need Firebase before their first use.
        FirebaseApp.initializeApp(this)
        // IS_PRODUCTION picks the production key; every other build gets the staging key.
        RemoteLoggerService.instance.init(this, if (BuildConfig.IS_PRODUCTION) BuildConfig.bugsnag_carro_key else BuildConfig.bugsnag_carro_staging_key)
        IssueCaptureManagement.captureInit(this, BuildConfig.env_name, "")
        AnalyticsHelper.initRudderStack(this, BuildConfig.DEBUG, "", "", "", "", "", ServerEnvironmentConfig.getXAPP())
        // The value is discarded: the line only reads the instance, and it does so after
        // FirebaseApp.initializeApp.
        FirebaseConfigService.instance

        // A chain that told its view of an error in doOnError ends with subscribe(): its error is logged here, not sent on to end the app.
        RxJavaPlugins.setErrorHandler { LogUtil.e(it) }
        NetWorkMonitorManager.instance.init(this)
        FileDownloader.setupOnApplicationOnCreate(this)

        // Runs last because choosing the country handler reads the stored user contact, which
        // needs the preferences set up above.
        initModuleData(this)
        // Registered in Application.onCreate, before any activity has started, so the counter
        // begins at zero and sees every start and stop.
        registerActivityLifecycleCallbacks(foregroundTracker)
    }

    /**
     * Registers each module's route tables with ARouter by name, as the route-table plugin of the
     * Android build registers them, then starts ARouter.
     */
    override fun initModuleApp(application: Application) {
        // getDeclaredMethod also finds non-public methods, and setting isAccessible lets invoke
        // call it whatever its visibility.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        // Each name becomes a class name with the prefix, e.g. Root$$app becomes
        // com.alibaba.android.arouter.routes.ARouter$$Root$$app. invoke gets null as its receiver,
        // as for a static method.
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$libbase",
            "Root\$\$module_cva", "Providers\$\$module_cva", "Root\$\$module_form", "Providers\$\$module_form",
            "Root\$\$module_seller", "Providers\$\$module_seller"
        ).map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }
            .forEach { register.invoke(null, it) }
        // Logging and debug mode are switched on before ARouter.init so they already apply during
        // its setup; release builds skip both.
        if (BuildConfig.DEBUG) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(application)
    }

    /**
     * Country toggles for the stored user.
     */
    override fun initModuleData(application: Application) {
        initCountryLogic()
    }

    fun initCountryLogic() {
        // The safe call makes countryCode null when no user contact is stored, and the checks
        // below then receive null.
        val countryCode = UserHelper.getUserContact()?.countryCode
        // The checks run in the order shown and the first one that accepts the code wins; a code
        // none of them accepts selects SingaporeLogicHandler.
        CountryLogic.instance.setLogicHandler(
            when {
                isMalaysiaCode(countryCode) -> MalaysiaLogicHandler()
                isIndonesiaCode(countryCode) -> IndonesiaLogicHandler()
                isThaiCode(countryCode) -> ThailandLogicHandler()
                else -> SingaporeLogicHandler()
            }
        )
    }

    /**
     * Resources in the given locale, leaving the app's own configuration unchanged.
     */
    fun getLocalizedResources(locale: Locale): Resources {
        // setLocale acts on a copy, so the Configuration object held by the app's resources keeps
        // its locale.
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        // createConfigurationContext builds a separate context from the copy; e.g. Locale("th")
        // gives resources resolved for Thai while the app's own context is unchanged.
        return createConfigurationContext(config).resources
    }

    /**
     * On a move between screens the next activity starts before the previous one stops (A to B: 1,
     * 2, then 1). The count therefore stays above zero and reaches zero only when no activity is
     * started.
     */
    private val foregroundTracker = object : ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            startedActivities++
        }

        override fun onActivityStopped(activity: Activity) {
            startedActivities--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        /**
         * Static, so isForeground works without the application instance; the lifecycle callbacks
         * change it on the main thread.
         */
        private var startedActivities = 0

        /**
         * True while any activity of the app is started (visible).
         */
        @JvmStatic
        fun isForeground(): Boolean = startedActivities > 0
    }
}
