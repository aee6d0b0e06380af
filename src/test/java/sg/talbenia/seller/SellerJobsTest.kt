package sg.talbenia.seller

import android.widget.EditText
import backend.SellerState
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import com.talbenia.cform.ui.FormActivity
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.dealers.R

/** Seller module jobs, opened through their routes as a signed-in MY agent or ID dealer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SellerJobsTest {
    private var session: SignedIn? = null
    private fun signIn(phone: String, name: String) = SignedIn(phone, name, "create-tickets-user").also { session = it }
    @After fun tearDown() { session?.host?.close() }

    /** Job 104: blank feedback only shows the error; written feedback is posted with the app version and closes the screen. */
    @Test fun feedbackIsSentOnlyWithContent() {
        val s = signIn("+60123000001", "feedback")
        val screen = s.open { SellerRouterPath.launchFeedback("4.7.25", "4725") }!!
        assertEquals("4725", screen.findViewById<android.widget.TextView>(R.id.tv_version).text.toString())
        s.host.click("btn_submit")
        assertTrue(s.host.find("feedback_error")!!.isShown)
        s.host.find("feedback_content")!!.let { (it as EditText).setText("The list loads slowly") }
        s.host.click("btn_submit")
        assertTrue(s.until { screen.isFinishing })
        assertEquals(listOf("The list loads slowly" to "4.7.25"), SellerState.feedback.map { it.get("content").asString to it.get("app_version").asString })
    }

    /** Jobs 106-108: the seller main screen opens on home with the user, the sell tab lists the lead tabs and cards, get-an-offer opens the form. */
    @Test fun sellerMainShowsHomeThenSellTabsWithLeads() {
        val s = signIn("+60123000001", "seller-main")
        val main = s.open { ARouter.getInstance().build(SellerRouterPath.SELLER_MAIN_PAGE).navigation() }!!
        assertEquals(SellerMainActivity::class.java, main.javaClass)
        assertTrue(texts(main.window.decorView).contains("Farid Agent"))
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_sell
        assertTrue(s.until { texts(main.window.decorView).let { "My Transactions" in it && "Offers" in it } })
        assertTrue(tap(main.window.decorView, "Offers"))
        assertTrue(s.until { "WXA1001" in texts(main.window.decorView) })
        assertTrue("WXA1005" !in texts(main.window.decorView))
        assertTrue(tap(main.window.decorView, "Home"))
        assertTrue(s.until { s.host.find("btn_get_an_offer")?.isShown == true })
        s.host.click("btn_get_an_offer")
        assertEquals(FormActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
