package sg.talbenia.dealers.ui.leads

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import backend.LeadsState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sg.talbenia.base.entity.FormPoto
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.dealers.MyFireBaseMessageBroadcast
import sg.talbenia.dealers.MyFirebaseMessagingService
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.Photo
import sg.talbenia.dealers.ui.photo_viewer.PhotoViewerActivity_
import sg.talbenia.dealers.ui.photo_viewer.PhotoViewerSellerActivity
import sg.talbenia.dealers.services.v2.MytukarAuctionService
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.texts

/** Leads, inbox, push, web, insurance and no-network jobs, from the launcher as a signed-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class LeadsJobsTest {
    private var session: SignedIn? = null
    @After fun tearDown() { session?.host?.close() }

    /** Signs in, starts at the launcher and waits for the main screen. */
    private fun main(phone: String, name: String): SignedIn {
        val s = SignedIn(phone, name).also { session = it }
        // The MY auction service (one per JVM) still holds the closed screens of earlier tests, whose list fragments
        // fail on a late answer once detached; the device starts each test without them.
        MytukarAuctionService.getInstance().let { svc ->
            (svc.javaClass.getDeclaredField("auctionEventListeners").apply { isAccessible = true }.get(svc) as MutableMap<*, *>).clear()
        }
        s.host.launch()
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "MainActivity_" })
        return s
    }
    private fun SignedIn.screen() = host.top!!.window.decorView
    private fun SignedIn.tab(id: Int) { host.top!!.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = id }

    /** Texts of the windows shown over the activities (toasts). */
    private fun windowTexts(): String {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.joinToString("") { texts(it as View) }
    }

    /** Job 125: a profile web item opens the in-app web page with the item's title and the configured address. */
    @Test fun profileAboutOpensTheWebPage() {
        val s = main("+6591230001", "web")
        s.tab(R.id.action_tab_profile)
        assertTrue(s.until { tap(s, "About") })
        assertTrue(s.until { s.host.top is sg.talbenia.dealers.ui.web.WebActivity })
        val web = s.host.top!!
        assertTrue("About" in texts(web.window.decorView))
        assertEquals("https://docs.example/about", shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    /** Job 91: the inbox tab lists the user's notifications; tapping one opens its auction. */
    @Test fun inboxListsNotificationsAndOpensTheAuction() {
        val s = main("+6591230001", "inbox")
        s.tab(R.id.action_tab_inbox)
        assertTrue(s.until { "Auction starting soon" in texts(s.screen()) })
        assertTrue("You were outbid" in texts(s.screen()))
        val main = s.host.top!!
        assertTrue(tap(s, "Auction starting soon"))
        val detail = shadowOf(main).nextStartedActivity
        assertEquals("SGAuctionDetailActivity_", detail.component!!.className.substringAfterLast('.'))
        assertEquals("1001", detail.getStringExtra("auctionId"))
    }

    /** Job 92: a pushed message with a title and action posts a notification; its tap opens the main screen in the foreground, the splash with the action otherwise. */
    @Test fun pushNotificationOpensTheAppAtItsAction() {
        val s = SignedIn("+6591230001", "push").also { session = it }
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m1"); putString("title", "You won"); putString("action", "auction_won")
        }))
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("body", "no title, not shown") }))
        val posted = shadowOf(s.host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        val tapped = shadowOf(posted[0].contentIntent).savedIntent
        MyFireBaseMessageBroadcast().onReceive(s.host.app, tapped)
        val splash = shadowOf(s.host.app).nextStartedActivity
        assertEquals("SplashActivity_", splash.component!!.className.substringAfterLast('.'))
        assertEquals("auction_won", splash.getStringExtra("action"))
        s.host.launch()
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "MainActivity_" })
        MyFireBaseMessageBroadcast().onReceive(s.host.app, tapped)
        assertEquals("MainActivity_", shadowOf(s.host.app).nextStartedActivity.component!!.className.substringAfterLast('.'))
    }

    /** Job 126: the MY agent home's insurance icon fetches the agent's staff code and opens the quote site with it. */
    @Test fun insuranceOpensTheQuoteSiteWithTheStaffCode() {
        val s = main("+60123000001", "insurance")
        assertTrue(s.until { tap(s, "Insurance") })
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "InsuranceWebActivity" })
        val web = s.host.top!!.findViewById<WebView>(R.id.insurance_web)
        assertTrue(s.until { shadowOf(web).lastLoadedUrl != null })
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("staffCode=" + LeadsState.staffCodes["401"]))
    }

    /** Job 130: losing the network shows the no-internet toast over the agent home. */
    @Test fun lostNetworkShowsTheNoInternetToast() {
        val s = main("+60123000001", "no-network")
        val cm = s.host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        assertTrue("No internet connection" !in windowTexts())
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!) }
        assertTrue(s.until { "No internet connection" in windowTexts() })
    }

    /** Job 127: an auction's photos open full screen at the tapped one; going right past the last wraps to the first. */
    @Test fun auctionPhotosOpenAtTheTappedPhotoAndWrap() {
        val s = SignedIn("+6591230001", "photos").also { session = it }
        val photos = arrayListOf(Photo("/files/a.png", "Front", "Bumper"), Photo("/files/b.png", "Side", ""), Photo("/files/c.png", "Rear", ""))
        val viewer = s.open { PhotoViewerActivity_.intent(s.host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).photoList(photos).currPosition(2).start() }!!
        val pager = viewer.findViewById<ViewPager>(R.id.viewpager)
        assertEquals(2, pager.currentItem)
        assertTrue("3/3" in texts(viewer.window.decorView) && "Rear" in texts(viewer.window.decorView))
        viewer.findViewById<View>(R.id.right_arrow).performClick()
        s.until { true }
        assertEquals(0, pager.currentItem)
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.left_arrow).visibility)
    }

    /** Job 129: the seller photo viewer opens from its route at the given photo; close ends it, and an empty list does not open. */
    @Test fun sellerPhotoViewerOpensFromItsRoute() {
        val s = SignedIn("+60123000001", "seller-photos").also { session = it }
        val viewer = s.open { SellerRouterPath.launchSellerPhoto(arrayListOf(FormPoto("/files/a.png"), FormPoto("/files/b.png")), 1, false) }!!
        assertEquals(PhotoViewerSellerActivity::class.java, viewer.javaClass)
        assertEquals(1, viewer.findViewById<ViewPager>(R.id.viewpager).currentItem)
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.left_arrow).visibility)
        viewer.findViewById<View>(R.id.iv_sell_flow_close).performClick()
        assertTrue(viewer.isFinishing)
        s.host.close()
        val empty = s.open { SellerRouterPath.launchSellerPhoto(arrayListOf(), 0, false) }
        assertTrue(empty == null || empty.isFinishing)
    }

    private fun tap(s: SignedIn, text: String) = sg.talbenia.seller.tap(s.screen(), text)
}
