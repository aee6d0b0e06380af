package sg.talbenia.dealers.ui.home

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.HomeState
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import sg.talbenia.dealers.R
import sg.talbenia.dealers.control.ExactRatingBar
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.tap
import sg.talbenia.seller.texts

/** Home tab jobs, from the launcher as a signed-in dealer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class HomeJobsTest {
    private var session: SignedIn? = null
    @After fun tearDown() { session?.host?.close() }

    /** Signs in and starts at the launcher, on to the main screen. */
    private fun main(phone: String, name: String): SignedIn {
        val s = SignedIn(phone, name).also { session = it }
        s.launchToMain()
        return s
    }

    private fun SignedIn.screen() = texts(host.top?.window?.decorView)
    private fun SignedIn.on(name: String, vararg shown: String) = until { host.top?.javaClass?.simpleName == name && shown.all { it in screen() } }
    private fun SignedIn.showAll(section: String) = host.find(section)!!.findViewById<View>(R.id.btn_home_show_all).performClick()

    /** Jobs 22, 28, 29: the TH home shows the user with the tier badge, recommended auctions and top reads; "show all" opens every article. */
    @Test fun thaiHomeShowsSectionsAndOpensTopReads() {
        val s = main("+66812300005", "th-home")
        assertTrue(s.screen(), s.on("MainActivity_", "Anan Suk", "Gold", "Five checks before you bid", "Zero fee December", "Fuel card 500 THB"))
        // Recommended: the live TH auction the user has not bid on, with its bidders.
        assertTrue("1 bidders" in texts(s.host.find("recommended_view")))
        assertTrue(s.showAll("top_blogs_view"))
        assertTrue(s.screen(), s.on("BlogActivity_", "Five checks before you bid", "Pickup prices this quarter"))
    }

    /** Jobs 30, 31: the home's promotions and rewards sections open their full lists. */
    @Test fun thaiHomeOpensPromotionsAndRewards() {
        val s = main("+66812300005", "th-promotions")
        assertTrue(s.on("MainActivity_", "Zero fee December"))
        assertTrue(s.showAll("promotion_view"))
        assertTrue(s.screen(), s.on("PromotionActivity_", "Zero fee December", "Double points week"))
        s.host.top!!.finish()
        assertTrue(s.on("MainActivity_"))
        assertTrue(s.showAll("top_rewards_view"))
        assertTrue(s.screen(), s.on("RewardsActivity_", "Fuel card 500 THB", "Full car detailing"))
    }

    /** Job 31: the home's rewards section loads again when the home tab is shown again, with what the backend lists now. */
    @Test fun thaiHomeReloadsTheRewards() {
        val s = main("+66812300005", "th-rewards-reload")
        assertTrue(s.on("MainActivity_", "Fuel card 500 THB"))
        s.state.seed.getAsJsonArray("reward_lists")[0].asJsonObject.addProperty("title", "Fuel card 800 THB")
        val nav = s.host.top!!.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        nav.selectedItemId = R.id.action_tab_inbox
        s.until { true }
        nav.selectedItemId = R.id.action_tab_home
        assertTrue(s.screen(), s.until { "Fuel card 800 THB" in texts(s.host.find("top_rewards_view")) })
    }

    /** Job 33: the tier badge opens the membership page with the points held and those left to the next tier. */
    @Test fun tierBadgeOpensMembership() {
        val s = main("+66812300005", "th-membership")
        assertTrue(s.on("MainActivity_", "Gold"))
        assertTrue(s.host.click("profile_role_membership"))
        assertTrue(s.screen(), s.on("Membership_", "1,500", "3,500 points"))
        // The page hides its error view once the points load, and the error text with it.
        assertFalse(s.host.find("error_text")!!.isShown)
    }

    /** Job 21: the SG home lists the live auctions on screen below the banner and strip; "Show all" switches to the my-cars tab. */
    @Test fun singaporeHomeListsLiveAuctions() {
        val s = main("+6591230001", "sg-home")
        val list = s.host.find("home_recyclerview") as RecyclerView
        assertTrue(s.screen(), s.until { list.childCount > 0 && (0 until list.childCount).all { list.getChildAt(it).let { row -> row.isShown && row.height > 0 } } })
        assertTrue(texts(list), "Toyota Corolla Altis 1.6" in texts(list))
        // The live car's row: the home list sets no tap message, and the countdown to its end 180 minutes on reads in hours, minutes and seconds.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Toyota Corolla Altis 1.6" in texts(it) }
        assertFalse(texts(row), "Tap to accept or reject offer!" in texts(row))
        val left = Regex("""(\d+)h (\d+)m (\d+)s""")
        val countdown = row.findViewById<TextView>(R.id.time_info_text)
        val ticked = s.until { left.matchEntire(countdown.text)?.groupValues?.let { (_, h, m, sec) -> (h.toInt() * 60 + m.toInt()) * 60 + sec.toInt() in 170 * 60..180 * 60 } == true }
        assertTrue(texts(row), ticked)
        assertTrue(tap(s.host.find("listing_view"), "Show all"))
        s.until { true }
        assertEquals(2, (s.host.find("viewpager_main") as ViewPager).currentItem)
    }

    /** Job 25: the MY agent's home shows the rewards earned in this month's campaign; the dashboard switches to the sell tab. */
    @Test fun agentHomeShowsCampaignRewards() {
        val s = main("+60123000001", "my-agent-home")
        val dashboard = s.host.find("rewards_dashboard")!!
        assertTrue(s.screen(), s.until { dashboard.isShown && dashboard.height > 0 && "RM 300" in texts(dashboard) })
        assertTrue(dashboard.performClick())
        assertTrue(s.until { (s.host.find("viewpager_main") as ViewPager).currentItem == 2 })
    }

    /** Jobs 21, 32: the SG home shows the storefront strip; its calculator posts the form and shows the depreciation per year. */
    @Test fun singaporeHomeCalculatesDepreciation() {
        val s = main("+6591230001", "sg-calculator")
        assertTrue(s.screen(), s.until { "Prime Motors" in texts(s.host.find("seller_view")) })
        assertTrue(s.host.click("layout_calculate"))
        assertTrue(s.on("DepreciationCalculationActivity_"))
        val fields = mapOf("edit_make_model" to "Mazda 3", "edit_price" to "80000", "edit_arf" to "20000",
            "edit_reg_date" to "01 Jan 2020", "edit_purchase_date" to "01 Jan 2025")
        fields.forEach { (id, v) -> s.host.edits(s.host.find(id)!!).first().setText(v) }
        assertTrue(s.host.click("btn_calculate"))
        // 10-year COE from 1 Jan 2020 leaves 1,826 days; scrap value is half the ARF: (80,000 - 10,000) * 365 / 1,826.
        assertTrue(s.screen(), s.on("DepreciationCalculationActivity_", "$13992 / year", "10000"))
    }

    /** Job 26: the SG home shows the country's banner; tapping it opens its web page. */
    @Test fun bannerOpensItsWebPage() {
        val s = main("+6591230001", "sg-banner")
        val pager = s.host.find("banner_view")!!.findViewById<ViewPager>(R.id.viewpager)
        assertTrue(s.until { pager.isShown && pager.childCount > 0 })
        assertTrue(pager.getChildAt(0).performClick())
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "WebActivity" })
        val extras = s.host.top!!.intent.extras!!
        assertTrue(extras.keySet().any { extras.get(it) == "https://www.production.example/trade-in-week" })
    }

    /** Job 26: with two banners, the SG home's banner starts mid-way round, so the first can be swiped back to the last. */
    @Test fun twoBannersScrollBothWays() {
        val s = SignedIn("+6591230001", "sg-two-banners").also { session = it }
        s.state.seed.getAsJsonArray("banners").add(s.state.seed.getAsJsonArray("banners")[0].deepCopy())
        s.launchToMain()
        val pager = s.host.find("banner_view")!!.findViewById<ViewPager>(R.id.viewpager)
        assertTrue(s.until { pager.isShown && pager.childCount > 0 })
        assertTrue(pager.currentItem > 0)
    }

    /** Job 32: a purchase after the COE has run out gets the backend's rejection, shown as it says. */
    @Test fun calculatorShowsTheRejectionOfAnExpiredCoe() {
        val s = main("+6591230001", "sg-calculator-expired")
        assertTrue(s.until { "Prime Motors" in texts(s.host.find("seller_view")) })
        assertTrue(s.host.click("layout_calculate"))
        assertTrue(s.on("DepreciationCalculationActivity_"))
        mapOf("edit_make_model" to "Mazda 3", "edit_price" to "80000", "edit_arf" to "20000", "edit_reg_date" to "01 Jan 2020",
            "edit_purchase_date" to "02 Jan 2030").forEach { (id, v) -> s.host.edits(s.host.find(id)!!).first().setText(v) }
        assertTrue(s.host.click("btn_calculate"))
        assertTrue(s.until { ShadowToast.getTextOfLatestToast() == "The COE has expired before the purchase date." })
        assertTrue("/ year" !in s.screen())
    }

    /** Job 32: a blank ARF is marked required and nothing is calculated. */
    @Test fun calculatorRequiresTheArf() {
        val s = main("+6591230001", "sg-calculator-required")
        assertTrue(s.until { "Prime Motors" in texts(s.host.find("seller_view")) })
        assertTrue(s.host.click("layout_calculate"))
        assertTrue(s.on("DepreciationCalculationActivity_"))
        s.host.edits(s.host.find("edit_price")!!).first().setText("80000")
        assertTrue(s.host.click("btn_calculate"))
        s.until { true }
        assertEquals("Required", s.host.edits(s.host.find("edit_arf")!!).first().error?.toString())
        assertTrue("/ year" !in s.screen())
    }

    /** Jobs 23, 27: the ID home lists popular categories; one switches to the auctions tab with that category. */
    @Test fun indonesiaPopularCategorySwitchesTab() {
        val s = main("+628123000001", "id-categories")
        assertTrue(s.screen(), s.on("MainActivity_", "MPV", "Low mileage"))
        assertTrue(tap(s.host.top!!.window.decorView, "MPV"))
        s.until { true }
        assertEquals(2, (s.host.find("viewpager_main") as ViewPager).currentItem)
    }

    /** Job 34: after the start, the user's announcement shows; closing it marks it read, then the pending reviews open: one skipped, one rated and submitted. */
    @Test fun mainPageShowsAnnouncementThenPendingReview() {
        val s = main("+6591230005", "sg-popups")
        assertTrue(s.until { s.host.find("btn_close")?.isShown == true })
        assertTrue(s.host.click("btn_close"))
        assertTrue(s.until { HomeState.read["105"]?.contains("a1") == true })
        assertTrue(s.screen(), s.on("AuctionReviewPopupActivity_", "Kia Cerato 1.6", "Service and manner", "Timeliness"))
        assertTrue(s.host.click("btn_skip"))
        assertTrue(s.until { review("pr1").get("status").asString == "skipped" })
        // The next one can be submitted only once rated; rated and written, it goes to the backend with its ratings; the popup then closes.
        val next = (s.host.find("viewpager") as ViewPager).getChildAt(1)
        val submit = next.findViewById<View>(R.id.btn_submit_review)
        assertFalse(submit.isEnabled)
        rate(next.findViewById(R.id.rating_service), 4)
        rate(next.findViewById(R.id.rating_timeliness), 5)
        s.host.edits(next.findViewById(R.id.et_review_feedback)).first().setText("Smooth handover")
        assertTrue(onScreen(submit) && submit.isEnabled && submit.performClick())
        assertTrue(s.until { review("pr2").get("status").asString == "submitted" && s.host.top?.javaClass?.simpleName == "MainActivity_" })
        assertEquals("Smooth handover", review("pr2").get("text").asString)
        assertEquals(4.0, review("pr2").getAsJsonObject("ratings").get("service_and_manner").asDouble, 0.0)
    }

    /** Job 34: the price rating the user gives goes to the backend with the review. */
    @Test fun pendingReviewSendsThePriceRatingGiven() {
        val s = main("+6591230005", "sg-review-price")
        assertTrue(s.until { s.host.find("btn_close")?.isShown == true })
        assertTrue(s.host.click("btn_close"))
        assertTrue(s.screen(), s.on("AuctionReviewPopupActivity_", "Kia Cerato 1.6"))
        val page = (s.host.find("viewpager") as ViewPager).getChildAt(0)
        rate(page.findViewById(R.id.rating_price), 3)
        rate(page.findViewById(R.id.rating_service), 4)
        rate(page.findViewById(R.id.rating_timeliness), 5)
        assertTrue(page.findViewById<View>(R.id.btn_submit_review).performClick())
        assertTrue(s.until { review("pr1").get("status").asString == "submitted" })
        assertEquals(3.0, review("pr1").getAsJsonObject("ratings").get("price_satisfaction").asDouble, 0.0)
    }

    /** Shown at its full height within the window, as the user sees it. */
    private fun onScreen(v: View) = v.isShown && v.height > 0 && Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height }

    /** Taps a star bar at the given star, as a finger does. */
    private fun rate(bar: ExactRatingBar, stars: Int) {
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (stars - 0.2f) / bar.numStars
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, bar.height / 2f, 0)) }
    }

    private fun review(id: String) = HomeState.pendingReviews.first { it.get("id").asString == id }
}
