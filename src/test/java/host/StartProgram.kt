/*
 * Drives the app as a device, browser and user would, for the StartProgram test and the job tests.
 * Host.launch opens the launcher activity. runUntil then polls: it runs Robolectric's main looper
 * in 50 ms steps, lets background threads and the local BackendServer work, and through
 * followActivities mirrors every activity the app starts or finishes onto its own stack. Intents
 * that no activity of the app handles go to browse, which signs the SSO page in at the backend and
 * opens the redirect. Once a screen stays unchanged for 25 polls, the user step types the phone
 * number and code where asked, and snapshot writes the screen to the output folder.
 */
package host

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.support.customtabs.ICustomTabsService
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.SPUtils
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.dealers.base.BaseActivity

/**
 * The host around the app: the backend stand-in, the device (Robolectric), the browser and the user.
 * It launches the launcher activity and then only does what the system and the user would: it
 * opens the activities the app starts, hands results back, plays the browser for SSO sign-in, and
 * types a phone number and the OTP the backend sent when the app asks for them. Each screen that
 * settles is written to run.out as a PNG of its window and a text dump of its visible views.
 *
 *   mvn -B -o test -Dtest=StartProgram -Drun.out=target/run [-Drun.login=sso|phone] [-Drun.phone=+6591230001] [-Drun.app=agent]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartProgram {

    @Test
    fun start() {
        // The output folder comes from run.out, or else target/run.
        val screen = Host(File(System.getProperty("run.out") ?: "target/run"))
        // Without run.login and run.phone, the run signs in through SSO with an SG number.
        val main = screen.runToMainScreen(System.getProperty("run.login") ?: "sso", System.getProperty("run.phone") ?: "+6591230001")
        assertTrue("the main screen was not reached; see ${screen.out}", main)
    }
}

/** The device, browser and user that drive the app; the tests use it too. */
class Host(val out: File) {
    val app: Application = RuntimeEnvironment.getApplication()
    /** The stand-in, its state fresh from the seed data for each test. */
    val backend: BackendServer = BackendServer.start().reset()
    /** run.app=agent starts the agent app: this program with the agent app's X-App, whose main screen is the CVA module's. */
    val agentApp = System.getProperty("run.app") == "agent"
    /**
     * One started activity: its controller drives the lifecycle, startIntent is handed back with
     * the result, and caller is the screen that asked for that result, or null.
     */
    private class Screen(val controller: ActivityController<out Activity>, val startIntent: Intent, val caller: Screen?) {
        val activity: Activity get() = controller.get()
        /**
         * setup() leaves a new activity resumed, so the flag starts true; pause and resume call
         * the controller only when the state changes, so no lifecycle step runs twice.
         */
        var resumed = true
        fun pause() { if (resumed) controller.pause(); resumed = false }
        fun resume() { if (!resumed) controller.resume(); resumed = true }
    }
    /**
     * The back stack, bottom first; its last entry is the top screen.
     */
    private val stack = ArrayList<Screen>()
    /**
     * Counts snapshots, giving each file name a two-digit prefix in order.
     */
    private var shots = 0
    /**
     * The activity last written out, so a settled screen is written once until another one takes
     * the top.
     */
    private var shot: Activity? = null
    /**
     * Keys of one-time user steps ("splash", "phone", "otp"); add returns false on a repeat, so
     * each step runs once until close() clears the set.
     */
    private val done = HashSet<String>()
    /** Any activity: Robolectric records every start, from any context, in one list read through it. */
    private var probe: Activity? = null

    init {
        // The app is pointed at the backend's HTTP and socket endpoints before any activity
        // starts, so its first request already goes there.
        ServerEnvironmentConfig.hostOverride = backend.httpUrl
        ServerEnvironmentConfig.socketPortOverride = backend.socketPort
        installBrowser()
        out.mkdirs()
        // Stored as MainApplication stores the dealer app's own.
        if (agentApp) ServerEnvironmentConfig.saveXAPP("carro_agent")
    }

    /** The device's browser, with custom tabs, which the SSO sign-in opens. */
    private fun installBrowser() {
        val browser = "com.android.chrome"
        val pm = shadowOf(app.packageManager)
        // Registers a browser package whose activity takes VIEW intents for http and https, so
        // links and the SSO page resolve to it.
        pm.installPackage(PackageInfo().apply {
            packageName = browser
            versionName = "120.0"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
            applicationInfo = ApplicationInfo().apply { packageName = browser }
        })
        pm.setApplicationIcon(browser, ColorDrawable())
        val page = ComponentName(browser, "$browser.Main")
        pm.addActivityIfNotPresent(page)
        pm.addIntentFilterForActivity(page, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
        val tabs = ComponentName(browser, "$browser.CustomTabs")
        // Also registers the custom tabs service that the app binds to when it opens a tab.
        pm.addServiceIfNotPresent(tabs)
        pm.addIntentFilterForService(tabs, IntentFilter("android.support.customtabs.action.CustomTabsService"))
        // Its custom-tabs service accepts every call.
        val binder = object : Binder() {
            // A dynamic proxy implements every ICustomTabsService method: boolean ones return
            // true, int ones 0, IBinder ones this binder, and all others null.
            val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICustomTabsService::class.java)) { _, m, _ ->
                when (m.returnType) { java.lang.Boolean.TYPE -> true; Integer.TYPE -> 0; IBinder::class.java -> this; else -> null }
            } as IInterface
            // Returning the proxy from queryLocalInterface lets the binding side use it directly,
            // as with an in-process service, with no transaction.
            override fun queryLocalInterface(descriptor: String) = service
        }
        // Any bindService call for the tabs component connects to this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(tabs, binder)
    }

    /**
     * A fresh install's storage: the app's stores bind their files once per process, and Robolectric
     * keeps one process for all tests, so what an earlier run stored is wiped here.
     */
    fun clearAppData() {
        SPUtils.clear()
        DefaultConfig.clear()
        // What a new process would not remember either: the stores' in-memory copies.
        UserHelper.clearAccessToken()
        UserHelper.clearSystemOauthToken()
        UserHelper.clearUserContact()
        // The user is held on the class rather than on an activity, so it is dropped too.
        BaseActivity.user = null
    }

    /** Ends every screen, as closing the app from the recent list does. */
    fun close() {
        // Top first, as a task is torn down; pause checks the flag, so a screen already paused is
        // not paused again.
        stack.asReversed().forEach { it.pause(); it.controller.stop().destroy() }
        stack.clear()
        shot = null
        // The one-time user steps are forgotten, so the next runToMainScreen taps and types again;
        // the snapshot counter and probe are kept.
        done.clear()
    }

    /**
     * Null before the first launch and after close().
     */
    val top: Activity? get() = stack.lastOrNull()?.activity

    /** Starts the launcher activity, as tapping the app's icon does. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!) {
        open(intent, null)
    }

    /** The user's phone number, for the phone login and the SSO sign-in page. */
    var phone = "+6591230001"

    /** Launches the app and follows it to the main screen, signing in the given way. */
    fun runToMainScreen(login: String, phone: String): Boolean {
        // Set first, because browse reads this field, not the parameter.
        this.phone = phone
        clearAppData()
        launch()
        val main = if (agentApp) "CVAMainActivity" else "MainActivity_"
        // The user steps run inside the predicate, so they act only on a screen that has been
        // quiet for 25 polls; the run ends true once the main activity is on top.
        return runUntil(60) { user(login, phone); top?.javaClass?.simpleName == main }
    }

    /** Lets the app run (main looper, its threads, the backend) until done() holds, opening what it starts. */
    fun runUntil(seconds: Int, done: () -> Boolean): Boolean {
        // The deadline is in real time, not on the looper's clock.
        val end = System.currentTimeMillis() + seconds * 1000L
        var quiet = 0
        while (System.currentTimeMillis() < end) {
            // Runs the main looper's due tasks and moves its clock 50 ms; the 20 ms sleep then
            // gives the app's other threads and the backend real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            val changed = followActivities()
            // quiet counts polls since the stack last changed: a screen that changed at poll 10 is
            // first written and checked at poll 35.
            quiet = if (changed) 0 else quiet + 1
            // Written once when it first settles, even if done() never holds, so each screen along
            // the path is kept.
            if (quiet == 25 && top != null && top !== shot) snapshot()
            if (quiet >= 25 && done()) {
                if (top !== shot) snapshot()
                return true
            }
        }
        // On timeout, the final state is written to show where the run stopped.
        snapshot()
        return false
    }

    /** Opens what the app started and closes what it finished, as the system does. */
    private fun followActivities(): Boolean {
        var changed = false
        while (true) {
            // Drains every start Robolectric recorded since the last poll; a non-negative
            // requestCode marks startActivityForResult, whose caller is the screen on top at that
            // moment.
            val started = probe?.let { shadowOf(it).nextStartedActivityForResult } ?: break
            open(started.intent, if (started.requestCode >= 0) stack.lastOrNull() else null)
            changed = true
        }
        // The filter copies the list first, so removing from the stack inside the loop is allowed.
        for (screen in stack.filter { it.activity.isFinishing }) {
            stack.remove(screen)
            screen.pause()
            screen.controller.stop().destroy()
            // The result is delivered only if the caller is still on the stack; a caller already
            // ended gets nothing.
            screen.caller?.takeIf { it in stack }?.let {
                shadowOf(it.activity).receiveResult(screen.startIntent, shadowOf(screen.activity).resultCode, shadowOf(screen.activity).resultIntent)
            }
            // The screen now on top resumes, as the system resumes the activity under a finished
            // one.
            stack.lastOrNull()?.resume()
            changed = true
        }
        return changed
    }

    private fun open(intent: Intent, caller: Screen?) {
        // An explicit intent is used as it is; an implicit one is opened only when it resolves to
        // an activity of this app, and otherwise goes to browse.
        val target = if (intent.component != null) intent
        else app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.takeIf { it.packageName == app.packageName }
            ?.let { Intent(intent).setClassName(app, it.name) }
        if (target == null) {
            browse(intent)
            return
        }
        // FLAG_ACTIVITY_CLEAR_TASK ends every screen first, so the new activity becomes the only
        // one.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.forEach { it.pause(); it.controller.stop().destroy() }
            stack.clear()
        }
        // The screen below is paused before the new one is created, in the system's order.
        stack.lastOrNull()?.pause()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(target.component!!.className) as Class<Activity>
        // Robolectric's setup() runs create, start and resume and makes the window visible, so the
        // screen is ready when open returns.
        stack.add(Screen(Robolectric.buildActivity(cls, target).setup(), intent, caller))
        // Only the first activity ever opened becomes the probe.
        if (probe == null) probe = top
    }

    /** The browser: an SSO authorize page is signed in at the backend, whose redirect goes back to the app. */
    private fun browse(intent: Intent) {
        // Intents without data, and pages without response_type=code, are dropped, so other links
        // do nothing.
        val page = intent.data ?: return
        if (page.getQueryParameter("response_type") != "code") return
        val country = countryOf(phone)
        // Example: with phone +6591230001 the query keeps every other parameter and sets
        // auth_country=SG and auth_phone_number=91230001, replacing any values the app sent.
        val query = page.buildUpon().clearQuery().apply {
            page.queryParameterNames.filter { it != "auth_phone_number" && it != "auth_country" }
                .forEach { appendQueryParameter(it, page.getQueryParameter(it)) }
            appendQueryParameter("auth_country", country.first)
            appendQueryParameter("auth_phone_number", phone.removePrefix("+" + country.second))
        }.build().encodedQuery
        val http = URL(backend.httpUrl + "/api/oauth/authorize?" + query).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header, read through getHeaderField, which
        // sends the request, holds where the backend sends the browser next.
        http.instanceFollowRedirects = false
        val redirect = http.getHeaderField("Location")
        http.disconnect()
        if (redirect != null) {
            // The redirect is opened like a tapped link with no caller; open resolves it to the
            // app's activity if one claims it, and otherwise it returns to browse.
            open(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).addCategory(Intent.CATEGORY_BROWSABLE), null)
        }
    }

    /**
     * The first entry whose dialling code starts the number wins; for +66812300001 that is ("TH",
     * "66"). A number with none of these codes throws NoSuchElementException.
     */
    private fun countryOf(phone: String): Pair<String, String> =
        listOf("SG" to "65", "TH" to "66", "ID" to "62", "MY" to "60").first { phone.startsWith("+" + it.second) }

    /** The user: taps sign-in, and types the phone number and the OTP when the screen asks. */
    private fun user(login: String, phone: String) {
        // Called on every settled poll; each step is guarded, so repeats do nothing.
        val activity = top ?: return
        val country = countryOf(phone)
        val name = activity.javaClass.simpleName
        // The splash is tapped once: the sign-up link for phone login, the login button for
        // anything else.
        if (name == "SplashActivity_" && done.add("splash")) {
            click(if (login == "phone") "tv_sign_up" else "btn_login")
        }
        if (name == "LoginActivity") {
            val field = find("edit_phone")?.let { edits(it).firstOrNull() }
            val countries = find("spinner") as? android.widget.Spinner
            val at = countries?.let { s -> (0 until s.count).firstOrNull { "(+${country.second})" in s.getItemAtPosition(it).toString() } }
            // The country is switched first and the call returns, so the number is typed on a
            // later poll, after the selection has settled.
            if (at != null && countries.selectedItemPosition != at && field?.isShown == true) {
                countries.setSelection(at)
                return
            }
            if (field != null && field.isShown && done.add("phone")) {
                // The dialling code is stripped: +6591230001 is typed as 91230001, with the SG
                // entry already selected.
                field.setText(phone.removePrefix("+" + country.second))
                // btn_next is clicked only when btn_request_otp is missing or hidden, because
                // click returns false then.
                click("btn_request_otp") || click("btn_next")
            }
            val otp = backend.state.otps[phone]?.code
            val otpFields = find("otp_fields")
            // The code is typed once the backend has issued one for this number, the boxes are
            // shown and loading has ended; box i gets digit i.
            if (otp != null && otpFields != null && otpFields.isShown && find("loading_view")?.isShown == false && done.add("otp")) {
                edits(otpFields).forEachIndexed { i, box -> box.setText(otp.substring(i, i + 1)) }
            }
        }
    }

    /**
     * Looks only in the top activity's views, not in dialogs; getIdentifier gives 0 for an unknown
     * name, which returns null.
     */
    fun find(idName: String): View? {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        return if (id == 0) null else top?.findViewById(id)
    }

    /**
     * False when the view is missing or not shown, so callers can poll with it.
     */
    fun click(idName: String): Boolean = find(idName)?.takeIf { it.isShown }?.performClick() ?: false

    /** Taps the first visible view under root whose text is the given one. */
    fun clickText(text: String, root: View? = top?.window?.decorView): Boolean {
        val view = root ?: return false
        // If a matching view's click reports false, the search goes on with the siblings that
        // follow.
        if (view.isShown && view is TextView && view.text.toString() == text) return view.performClick()
        return view is ViewGroup && (0 until view.childCount).any { clickText(text, view.getChildAt(it)) }
    }

    /**
     * Depth-first in child order, which gives the OTP boxes in the order their digits are typed.
     */
    fun edits(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Writes the top screen (and a dialog over it) as PNG and text. */
    fun snapshot() {
        val activity = top ?: return
        shot = activity
        // Example: the third snapshot, taken on the login page, is written as 03-LoginActivity.png
        // and .txt, plus 03-LoginActivity-dialog.png when a dialog shows.
        val name = "%02d-%s".format(++shots, activity.javaClass.simpleName)
        val text = StringBuilder()
        draw(activity.window.decorView, File(out, "$name.png"))
        dump(activity.window.decorView, 0, text)
        // The latest dialog is added only while it is showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
            draw(it, File(out, "$name-dialog.png"))
            text.append("-- dialog --\n")
            dump(it, 0, text)
        }
        File(out, "$name.txt").writeText(text.toString())
    }

    private fun draw(view: View, file: File) {
        // A view not yet laid out has no size and is skipped, since a bitmap of width or height 0
        // cannot be created.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun dump(view: View, depth: Int, text: StringBuilder) {
        // A hidden view ends the walk for its whole subtree.
        if (!view.isShown) return
        // Views with no id, or whose id has no entry name, get null and are listed only by their
        // text.
        val id = if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Text views with text or a hint are written as class, #id and text, with the hint in
        // parentheses when the text is empty; other views appear only if they have an id.
        if (view is TextView && (view.text.isNotEmpty() || !view.hint.isNullOrEmpty())) {
            // Each level of depth adds two spaces of indent.
            text.append("  ".repeat(depth)).append(view.javaClass.simpleName).append(id?.let { " #$it" } ?: "")
                .append(": ").append(view.text.ifEmpty { "(${view.hint})" }).append('\n')
        } else if (id != null) {
            text.append("  ".repeat(depth)).append(view.javaClass.simpleName).append(" #").append(id).append('\n')
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { dump(view.getChildAt(it), depth + 1, text) }
    }
}
