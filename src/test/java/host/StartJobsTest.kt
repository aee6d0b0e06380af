package host

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.dealers.utils.ApiCacheUtil
import sg.talbenia.seller.texts

/** Jobs 1-10 and 35: the start, each way in, and the main screen, through the program against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartJobsTest {
    @get:Rule val name = TestName()
    private lateinit var host: Host
    private val sgDealer = "+6591230001"

    @Before fun setUp() {
        host = Host(File("target/run-tests/" + name.methodName))
        host.clearAppData()
    }
    @After fun tearDown() { if (::host.isInitialized) host.close() }

    private fun onMain() = host.top?.javaClass?.simpleName == "MainActivity_"
    private fun on(name: String) = host.top?.javaClass?.simpleName == name
    private fun dialogText(): String = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.window?.decorView?.let { texts(it) }.orEmpty()

    /**
     * Jobs 3 and 4: SSO in the browser, and phone + OTP (which goes on to SSO), each reach the main screen;
     * an SG number goes to SSO as soon as its code is requested, a TH one enters the code first.
     */
    @Test fun signInWithSsoAndWithPhoneOtpReachesTheMainScreen() {
        assertTrue(host.runToMainScreen("sso", sgDealer))
        host.close()
        assertTrue(host.runToMainScreen("phone", sgDealer))
        assertTrue(host.backend.state.otps.containsKey(sgDealer))
        host.close()
        assertTrue(host.runToMainScreen("phone", "+66812300001"))
        assertTrue("+66812300001" !in host.backend.state.otps)
    }

    /** Job 1: a stored token signs the user in on the next start, with no tap. */
    @Test fun storedTokenStartsOnTheMainScreen() {
        assertTrue(host.runToMainScreen("sso", sgDealer))
        host.close()
        host.launch()
        assertTrue(host.runUntil(30) { onMain() })
    }

    /** Job 2: a newer forced version on the backend shows the update dialog on start. */
    @Test fun newerVersionShowsTheUpdateDialog() {
        host.backend.state.seed.getAsJsonObject("android_version").apply {
            addProperty("latest_version_code", 99999)
            addProperty("force_update_version_code", 99999)
            addProperty("is_force_update", true)
        }
        try {
            host.launch()
            assertTrue(host.runUntil(20) { dialogText().contains("New version") })
        } finally {
            host.backend.state.seed.getAsJsonObject("android_version").apply {
                addProperty("latest_version_code", 4725)
                addProperty("force_update_version_code", 4700)
                addProperty("is_force_update", false)
            }
        }
    }

    /** Jobs 5 and 6: the SG sign-up link shows its information; a code sent by SMS can be sent again by WhatsApp from "Try other way". */
    @Test fun loginPageOffersWhatsappOtpAndSignUpInformation() {
        host.launch()
        assertTrue(host.runUntil(20) { on("SplashActivity_") && host.click("tv_sign_up") })
        assertTrue(host.runUntil(20) { on("LoginActivity") && host.find("edit_phone")?.isShown == true })
        host.click("layout_sign_up_for_account")
        assertTrue(host.runUntil(10) { dialogText().contains(host.app.getString(host.app.resources.getIdentifier("sign_up_dialog_title", "string", host.app.packageName))) })
        ShadowDialog.getLatestDialog()?.dismiss()
        val countries = host.find("spinner") as android.widget.Spinner
        countries.setSelection((0 until countries.count).first { "(+60)" in countries.getItemAtPosition(it).toString() })
        host.runUntil(2) { true }
        host.click("iv_whatsapp_check")
        host.edits(host.find("edit_phone")!!).first().setText("123000001")
        host.click("btn_request_otp")
        assertTrue(host.runUntil(20) { host.backend.state.otps.values.any { it.channel == "sms" } && host.find("loading_view")?.isShown == false })
        assertTrue(host.click("btn_other_way"))
        host.runUntil(2) { true }
        host.click("iv_select_whatsapp")
        host.click("btn_continue")
        assertTrue(host.runUntil(20) { host.backend.state.otps.values.any { it.channel == "whatsapp" } })
    }

    /** Job 4: on a first start whose country list request fails, the login page shows the backend's message. */
    @Test fun failedCountryListShowsTheError() {
        // A fresh install: no country list cached yet.
        ApiCacheUtil.clear()
        host.launch()
        assertTrue(host.runUntil(20) { on("SplashActivity_") && host.find("tv_sign_up")?.isShown == true })
        ServerEnvironmentConfig.hostOverride = host.backend.httpUrl + "/offline"
        host.click("tv_sign_up")
        assertTrue(host.runUntil(20) { on("LoginActivity") && ShadowToast.getTextOfLatestToast() == "Not found." })
    }

    /** Job 4: a wrong code keeps the OTP page with the backend's message and the attempts left. */
    @Test fun wrongOtpShowsTheErrorAndAttemptsLeft() {
        host.launch()
        assertTrue(host.runUntil(20) { on("SplashActivity_") && host.click("tv_sign_up") })
        assertTrue(host.runUntil(20) { on("LoginActivity") && host.find("edit_phone")?.isShown == true })
        val countries = host.find("spinner") as android.widget.Spinner
        countries.setSelection((0 until countries.count).first { "(+66)" in countries.getItemAtPosition(it).toString() })
        host.runUntil(2) { true }
        assertTrue(host.find("iv_whatsapp_check")?.isShown == false)
        host.edits(host.find("edit_phone")!!).first().setText("812300002")
        host.click("btn_request_otp")
        assertTrue(host.runUntil(20) { host.backend.state.otps.containsKey("+66812300002") && host.find("loading_view")?.isShown == false })
        val wrong = if (host.backend.state.otps["+66812300002"]!!.code == "000000") "111111" else "000000"
        host.edits(host.find("otp_fields")!!).forEachIndexed { i, box -> box.setText(wrong.substring(i, i + 1)) }
        assertTrue(host.runUntil(20) { (host.find("otp_too_many_times") as TextView).let { it.isShown && it.text.toString() == "The code is invalid." } })
        assertEquals("4/5 " + host.app.getString(host.app.resources.getIdentifier("login_attempts", "string", host.app.packageName)),
            (host.find("tv_attempts_count") as TextView).text.toString())
        assertTrue(on("LoginActivity"))
    }

    /**
     * Job 7: once the code's countdown ends, "help" on the OTP page opens the backup login, where a wrong code shows the
     * backend's message and leaves the app running, and the code sent by SMS signs in.
     */
    @Test fun helpOpensTheBackupLogin() {
        val thDealer = "+66812300001"
        host.launch()
        assertTrue(host.runUntil(20) { on("SplashActivity_") && host.click("tv_sign_up") })
        assertTrue(host.runUntil(20) { on("LoginActivity") && host.find("edit_phone")?.isShown == true })
        val countries = host.find("spinner") as android.widget.Spinner
        countries.setSelection((0 until countries.count).first { "(+66)" in countries.getItemAtPosition(it).toString() })
        host.runUntil(2) { true }
        host.edits(host.find("edit_phone")!!).first().setText("812300001")
        host.click("btn_request_otp")
        assertTrue(host.runUntil(20) { thDealer in host.backend.state.otps && host.find("loading_view")?.isShown == false })
        val help = (host.find("layout_otp_help") as ViewGroup).getChildAt(0)
        assertTrue(!help.isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(help.isShown && help.performClick())
        assertTrue(host.runUntil(20) { on("BackupLoginActivity_") })
        // What would end the app on a device (an error handed to the thread's crash handler) is kept to fail the test;
        // Firebase sessions' messages to its service, which the device here lacks, are dropped.
        var crash: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (e.stackTrace.none { it.className.startsWith("com.google.firebase.sessions.") }) crash = crash ?: e }
        val code = host.backend.state.otps[thDealer]!!.code
        val wrong = if (code == "000000") "111111" else "000000"
        host.edits(host.find("otp_fields")!!).forEachIndexed { i, box -> box.setText(wrong.substring(i, i + 1)) }
        assertTrue(host.runUntil(20) { (host.find("phone_error") as TextView).text.toString() == "The code is invalid." })
        assertEquals(null, crash)
        host.edits(host.find("otp_fields")!!).forEachIndexed { i, box -> box.setText(code.substring(i, i + 1)) }
        assertTrue(host.runUntil(30) { onMain() })
    }

    /** Job 8: ten quick taps on the logo open the staff login, whose password signs in. */
    @Test fun staffLoginFromTheLogo() {
        host.launch()
        assertTrue(host.runUntil(20) { on("SplashActivity_") && host.find("btn_login")?.isShown == true })
        repeat(10) { host.click("logo") }
        assertTrue(host.runUntil(10) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val password = dialog.findViewById<View>(host.app.resources.getIdentifier("edit_password", "id", host.app.packageName))
        host.edits(password).first().setText(host.backend.state.seed.getAsJsonObject("bypass").get("admin_password").asString)
        dialog.findViewById<View>(host.app.resources.getIdentifier("submit_btn", "id", host.app.packageName)).performClick()
        assertTrue(host.runUntil(30) { onMain() })
    }

    /** Job 9: a 401 on the main screen returns to the splash, which says the session ended; the auction pages left behind take no late answer. */
    @Test fun unauthorizedReturnsToTheSplash() {
        val seeded = HashSet(host.backend.state.tokens.keys)
        assertTrue(host.runToMainScreen("sso", sgDealer))
        host.backend.state.tokens.keys.removeIf { it !in seeded }
        host.click("action_tab_my_cars")
        assertTrue(host.runUntil(30) { on("SplashActivity_") && dialogText().isNotEmpty() })
    }

    /** Job 10: log out from the profile tab goes back to the splash with the login button. */
    @Test fun logoutReturnsToTheSplash() {
        assertTrue(host.runToMainScreen("sso", sgDealer))
        (host.find("bottom_navigation_view") as BottomNavigationView).selectedItemId =
            host.app.resources.getIdentifier("action_tab_profile", "id", host.app.packageName)
        assertTrue(host.runUntil(20) { sg.talbenia.seller.tap(host.top?.window?.decorView, "Log out") })
        assertTrue(host.runUntil(20) { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(sg.talbenia.seller.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm"))
        assertTrue(host.runUntil(20) { on("SplashActivity_") && host.find("btn_login")?.isShown == true })
    }

    /** Job 35: the bottom tabs, the home list's "show all" that goes to the auctions tab, and a deep link to an auction. */
    @Test fun mainScreenTabsSwitchTabAndDeepLink() {
        assertTrue(host.runToMainScreen("sso", sgDealer))
        val id = { n: String -> host.app.resources.getIdentifier(n, "id", host.app.packageName) }
        val nav = host.find("bottom_navigation_view") as BottomNavigationView
        val pager = host.find("viewpager_main") as androidx.viewpager.widget.ViewPager
        listOf("action_tab_browse", "action_tab_my_cars", "action_tab_inbox", "action_tab_profile", "action_tab_home")
            .forEachIndexed { i, tab ->
                nav.selectedItemId = id(tab)
                host.runUntil(2) { true }
                assertEquals((i + 1) % 5, pager.currentItem)
            }
        assertTrue(host.runUntil(20) { host.click("btn_home_show_all") })
        assertTrue(host.runUntil(20) { pager.currentItem == 2 && "Toyota Corolla Altis 1.6" in sg.talbenia.seller.texts(pager) })
        assertEquals(host.app.getString(host.app.resources.getIdentifier("main_tab_auctions", "string", host.app.packageName)),
            (host.find("title") as TextView).text.toString())

        host.close()
        host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.production.example/" +
            host.app.getString(host.app.resources.getIdentifier("deeplink_prefix", "string", host.app.packageName)).replace("/", "") + "/1001"))
            .setClassName(host.app, "sg.talbenia.dealers.ui.splash.SplashActivity_"))
        assertTrue(host.runUntil(30) { on("SGAuctionDetailActivity_") })
    }
}
