package sg.talbenia.seller

import android.app.Activity
import host.Host
import java.io.File
import org.robolectric.Shadows.shadowOf
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.BuildConfig
import sg.talbenia.dealers.MainApplication
import sg.talbenia.lib_network.ApiUrlConfig
import sg.talbenia.lib_network.NetworkUtil

/**
 * The host with a user signed in as the app stores one after sign-in (token, user JSON, the
 * client rebuilt with the token, country logic), and screens opened the way the program opens them.
 */
class SignedIn(phone: String, out: String) {
    val host = Host(File("target/run-tests/$out"))
    val state = host.backend.state
    val user = state.userByPhone(phone)!!
    private var crash: Throwable? = null

    init {
        // A crash on a background thread fails the test instead of ending the test JVM through the crash reporter;
        // Firebase sessions' messages to its service, which the device here lacks, are dropped.
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            if (e.stackTrace.none { it.className.startsWith("com.google.firebase.sessions.") }) crash = crash ?: e
        }
        host.clearAppData()
        // Robolectric makes a new Application for each test in one JVM; ARouter, initialised once, keeps the first one's context.
        listOf("launcher._ARouter", "core.LogisticsCenter").forEach { c ->
            runCatching { Class.forName("com.alibaba.android.arouter.$c").getDeclaredField("mContext").apply { isAccessible = true }.set(null, host.app) }
        }
        val token = state.issueToken(user)
        val signedIn = JsonHelper.getGson().fromJson(state.userJson(user, token), User::class.java)
        UserHelper.saveAccessToken(token)
        UserHelper.saveUserContact(signedIn)
        NetworkUtil.getInstance().createRetrofit(ApiUrlConfig.getEnvironment(), token, JsonHelper.getGson(), BuildConfig.X_APP)
        // As the splash does after sign-in: the auction and leads services take the client with the new token.
        sg.talbenia.dealers.network.v2.auction.AuctionApiService.getInstance().reloadClient()
        sg.talbenia.dealers.network.v2.leads.LeadsApiService.getInstance().reloadClient()
        (host.app as MainApplication).initCountryLogic()
    }

    /** Runs a launcher (a route call) and opens the activity it starts, or lets the open screens follow it. */
    fun open(launch: () -> Unit): Activity? {
        launch()
        if (host.top == null) shadowOf(host.app).nextStartedActivity?.let { host.launch(it) }
        until { true }
        return host.top
    }

    /** Starts the program at its launcher; the stored token takes it on to the main screen. */
    fun launchToMain(): Activity {
        host.launch()
        org.junit.Assert.assertTrue(until { host.top?.javaClass?.simpleName == "MainActivity_" })
        return host.top!!
    }

    /** Starts the program and opens the own-auctions list as the user does: the profile tab, then its Inventories icon. */
    fun openOwnAuctions(): Activity {
        val main = launchToMain()
        main.findViewById<android.view.View>(sg.talbenia.dealers.R.id.action_tab_profile).performClick()
        org.junit.Assert.assertTrue(until { tap(main.window.decorView, main.getString(sg.talbenia.dealers.R.string.icon_title_inventories)) })
        org.junit.Assert.assertTrue(until { host.top?.javaClass?.simpleName == "YourAuctionActivity_" })
        return host.top!!
    }

    fun until(done: () -> Boolean) = host.runUntil(20) { crash?.let { throw it }; done() }.also { crash?.let { throw it } }
}

/** The gallery: answers the screen's pending pick (ACTION_GET_CONTENT) with a small photo. */
fun pickPhoto(screen: Activity) {
    shadowOf(android.os.Looper.getMainLooper()).idle()
    val png = File(screen.cacheDir, "photo.png")
    png.writeBytes(java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
    val asked = shadowOf(screen).nextStartedActivityForResult
    org.junit.Assert.assertEquals(android.content.Intent.ACTION_GET_CONTENT, asked.intent.action)
    shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(png)))
}

/** The visible texts under a view, one a line. */
fun texts(view: android.view.View?): String = when {
    view == null || !view.isShown -> ""
    view is android.widget.TextView -> view.text.toString() + "\n"
    view is android.view.ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
    else -> ""
}

/** The view and every view under it. */
fun all(v: android.view.View): Sequence<android.view.View> = sequenceOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())

/** Swipes the view up as a finger does: down, a move past the touch slop, up. */
fun swipeUp(v: android.view.View) = listOf(android.view.MotionEvent.ACTION_DOWN to 400f, android.view.MotionEvent.ACTION_MOVE to 200f, android.view.MotionEvent.ACTION_UP to 200f)
    .forEachIndexed { i, (a, y) -> v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50L * i, a, 100f, y, 0)) }

/** Taps the first visible text under root as a finger does: the nearest view around it that takes clicks. */
fun tap(root: android.view.View?, text: String): Boolean {
    fun find(v: android.view.View?): android.widget.TextView? = when {
        v == null || !v.isShown -> null
        v is android.widget.TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: android.view.View? = find(root) ?: return false
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? android.view.View
    return v?.performClick() ?: false
}
