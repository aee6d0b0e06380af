package sg.talbenia.seller

import android.view.View
import android.webkit.WebView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import com.talbenia.cform.ui.FormActivity
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.dealers.ui.web.WebActivity
import sg.talbenia.dealers.R

/** Seller module jobs, opened through their routes as a signed-in MY agent or ID dealer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SellerJobsTest {
    private var session: SignedIn? = null
    private fun signIn(phone: String, name: String) = SignedIn(phone, name).also { session = it }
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
        // The backend's first lead in the offers tab (another test may have moved one out) is listed; a handover lead is not.
        val first = SellerState.leads.first { it.get("user_id").asString == "401" && it.get("stage").asString == "offers" }.get("car_plate").asString
        assertTrue(s.until { first in texts(main.window.decorView) })
        assertTrue("WXA1005" !in texts(main.window.decorView))
        assertTrue(tap(main.window.decorView, "Home"))
        assertTrue(s.until { s.host.find("btn_get_an_offer")?.isShown == true })
        s.host.click("btn_get_an_offer")
        // The lead form opens with the fields the backend sent, and stays.
        assertTrue(s.until { (s.host.top as? FormActivity)?.let { "Car plate" in texts(it.window.decorView) } == true })
        assertTrue(!s.host.top!!.isFinishing)
    }

    /** Job 106: the seller home's banners start mid-way round, so the first can be swiped back to the last. */
    @Test fun sellerHomeBannersScrollBothWays() {
        val s = signIn("+60123000001", "seller-banner")
        val main = s.open { ARouter.getInstance().build(SellerRouterPath.SELLER_MAIN_PAGE).navigation() }!!
        val pager = main.findViewById<View>(R.id.seller_banner).findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)
        assertTrue(s.until { pager.isShown && pager.childCount > 0 })
        assertTrue(pager.currentItem > 0)
    }

    private fun lead(id: String) = SellerState.leads.first { it.get("id").asString == id }

    /** Job 111: the card's reject opens the MY dialog; a target price is required, and the confirmed rejection moves the lead to the rejected tab. */
    @Test fun rejectingAnOfferAsksForTargetPriceThenRejectsTheLead() {
        val s = signIn("+60123000001", "reject-offer")
        val main = s.open { ARouter.getInstance().build(SellerRouterPath.SELLER_MAIN_PAGE).navigation() }!!
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_sell
        assertTrue(s.until { "My Transactions" in texts(main.window.decorView) })
        assertTrue(tap(main.window.decorView, "Offers"))
        val listed = s.until { "WXA1001" in texts(main.window.decorView) }
        assertTrue(texts(main.window.decorView), listed)
        assertTrue(main.findViewById<android.view.View>(R.id.btn_reject_tv).performClick())
        val dialog = ShadowDialog.getLatestDialog()!!
        dialog.findViewById<EditText>(R.id.target_price_tv).setText("")
        dialog.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        s.until { true }
        assertEquals("lead-sell-form-pending-acceptance", lead("5001").get("status").asString)
        dialog.findViewById<EditText>(R.id.target_price_tv).setText("45000")
        dialog.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        assertTrue(s.until { lead("5001").get("stage").asString == "rejected" })
        assertEquals("45000", lead("5001").get("target_price").asString)
    }

    /** Job 109: a MY lead's detail opens from its route with the lead's sections; another user's lead is not shown. */
    @Test fun leadDetailShowsTheLeadsSections() {
        val s = signIn("+60123000001", "lead-detail")
        val detail = s.open { SellerRouterPath.launchLeadDetail("5001", "L5001") }!!
        assertTrue(s.until { "WXA1001" in texts(detail.window.decorView) })
        assertTrue("ID L5001" in texts(detail.window.decorView))
        s.open { SellerRouterPath.launchLeadDetail("6001", "L6001") }
        assertTrue("B1001XYZ" !in texts(s.host.top!!.window.decorView))
    }

    /** Job 109: an ID lead's detail shows a number row with both a prefix and a suffix, the suffix once. */
    @Test fun leadDetailShowsANumberWithPrefixAndSuffix() {
        val s = signIn("+628123000001", "lead-detail-prefix")
        lead("6001").getAsJsonObject("detail").getAsJsonArray("data").add(com.google.gson.JsonParser.parseString(
            """{"display_name": "Mileage", "id": "2", "name": "mileage", "type": "text", "type_config": {"text_type": "int", "prefix": "~", "suffix": "km"}, "value": "15000", "visible": true}"""))
        val detail = s.open { ARouter.getInstance().build(SellerRouterPath.SELLER_DETAIL_PAGE).withString("id", "6001").withString("leadId", "L6001").navigation() }!!
        assertTrue(s.until { "~15rb km\n" in texts(detail.window.decorView) })
    }

    /** Job 117: from the rewards tab, campaign history lists the agent's own campaigns by period, and a tapped campaign opens its detail. */
    @Test fun campaignHistoryListsCampaignsAndOpensOne() {
        val s = signIn("+60123000001", "campaigns")
        sellTab(s, "Rewards", group = "My Transactions", fromLauncher = true)
        assertTrue(s.until { s.host.click("layout_campaign_history") })
        assertTrue(s.until { texts(s.host.top!!.window.decorView).let { "Year End Drive" in it && "November 2026" in it } })
        assertTrue("Dealer Sprint" !in texts(s.host.top!!.window.decorView))
        assertTrue(tap(s.host.top!!.window.decorView, "Year End Drive"))
        assertTrue(s.until { "Sell more, earn more" in texts(s.host.top!!.window.decorView) })
    }

    /** Job 117: after leaving the sell tab and coming back, the rewards tab lists each campaign once. */
    @Test fun rewardsAreListedOnceAfterReturningToTheSellTab() {
        val s = signIn("+60123000001", "rewards-return")
        val main = sellTab(s, "Rewards", group = "My Transactions", fromLauncher = true)
        assertTrue(s.until { "Year End Drive" in texts(main.window.decorView) })
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        nav.selectedItemId = R.id.action_tab_profile
        s.until { true }
        // No frames are drawn here, so the pager's scroll is ended as a frame ends it; the sell page's view is then destroyed.
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager_main).run { repeat(2) { computeScroll() } }
        s.until { true }
        nav.selectedItemId = R.id.action_tab_my_cars
        assertTrue(s.until { "Year End Drive" in texts(main.window.decorView) })
        assertEquals(1, texts(main.window.decorView).lines().count { it == "Year End Drive" })
    }

    /** Job 110: an ended auction's offer is accepted with an available voucher; the lead moves to handover with it. */
    @Config(qualifiers = "w360dp-h3000dp-xhdpi") // a screen tall enough for every auction card
    @Test fun acceptingAnAuctionOfferWithAVoucher() {
        val s = signIn("+60123000001", "accept-auction")
        val main = sellTab(s, "Biddings", group = "My Requests", fromLauncher = true)
        assertTrue(s.until { card(main.window.decorView, "WXA1007") != null })
        card(main.window.decorView, "WXA1007")!!.findViewById<View>(R.id.btn_accept).performClick()
        assertTrue(s.until { (s.host.top as? FormActivity)?.let { "Bank account name" in texts(it.window.decorView) } == true })
        s.host.click("layout_vouchers")
        val vouchers = ShadowDialog.getLatestDialog()!!
        assertTrue(s.until { "RM500 off the processing fee" in texts(vouchers.window!!.decorView) })
        card(vouchers.window!!.decorView, "RM200 off the processing fee")!!.findViewById<View>(R.id.voucher_status).performClick()
        vouchers.findViewById<View>(R.id.ic_list_close).performClick()
        s.host.edits(s.host.top!!.window.decorView).first().setText("Farid Agent")
        s.host.click("btn_submit")
        assertTrue(s.until { lead("5007").get("stage").asString == "handover" })
        assertEquals("[\"31\"]", lead("5007").get("voucher_ids").toString())
    }

    /** Job 110: an ended auction without bids has no offer to accept or reject on its card. */
    @Config(qualifiers = "w360dp-h3000dp-xhdpi")
    @Test fun endedAuctionWithoutBidsHasNoOfferButtons() {
        val s = signIn("+60123000001", "auction-no-bids")
        lead("5007").getAsJsonObject("auction").addProperty("bid_count", 0)
        val main = sellTab(s, "Biddings", group = "My Requests")
        assertTrue(s.until { card(main.window.decorView, "WXA1007") != null })
        assertTrue(!card(main.window.decorView, "WXA1007")!!.findViewById<View>(R.id.btn_accept).isShown)
    }

    /** The sell page of the signed-in user, on the status tab with the given label (in the given group of tabs, if any);
     *  from the launcher, the MY main screen's "My cars" tab, else the seller module's main screen. */
    private fun sellTab(s: SignedIn, tab: String, group: String? = null, fromLauncher: Boolean = false): android.app.Activity {
        val main = if (fromLauncher) s.launchToMain().also { it.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.action_tab_my_cars }
        else s.open { ARouter.getInstance().build(SellerRouterPath.SELLER_MAIN_PAGE).navigation() }!!
            .also { it.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_sell }
        if (group != null) assertTrue(s.until {
            val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout_view)
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { group in texts(it.customView) }?.view?.performClick() == true
        })
        assertTrue(s.until { all(main.window.decorView).any { it.id == R.id.layout_seller_state && tap(it, tab) } })
        return main
    }

    /** The card (list row) that shows the given text. */
    private fun card(root: View, text: String): View? {
        var v: View? = sequenceOf(root).flatMap { all(it) }.firstOrNull { it.isShown && it is android.widget.TextView && it.text.toString() == text } ?: return null
        while (v != null && v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as? View
        return v
    }

    /** Job 112: a counter offer's reject asks for confirmation only, and the confirmed rejection moves the lead to the rejected tab. */
    @Config(qualifiers = "w360dp-h3000dp-xhdpi") // a screen tall enough for every offer card (the second card is the counter offer)
    @Test fun rejectingACounterOfferAfterConfirmation() {
        val s = signIn("+60123000001", "reject-counter-offer")
        val main = sellTab(s, "Offers", group = "My Requests")
        assertTrue(s.until { card(main.window.decorView, "WXA1006") != null })
        card(main.window.decorView, "WXA1006")!!.findViewById<View>(R.id.btn_reject_tv).performClick()
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.findViewById<View>(R.id.target_price_tv) == null)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(s.until { lead("5006").get("stage").asString == "rejected" })
        assertEquals("lead-sell-form-counter-offer-rejected", lead("5006").get("status").asString)
    }

    /** Job 113: an ended auction's highest bid is shown in the reject dialog, and the confirmed rejection rejects the lead. */
    @Test fun rejectingAnAuctionOfferShowsTheHighestBid() {
        val s = signIn("+60123000001", "reject-auction")
        val main = sellTab(s, "Biddings", group = "My Requests")
        assertTrue(s.until { card(main.window.decorView, "WXA1003") != null })
        card(main.window.decorView, "WXA1003")!!.findViewById<View>(R.id.btn_reject).performClick()
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(texts(dialog.window!!.decorView), "55,000" in texts(dialog.window!!.decorView))
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(s.until { lead("5003").get("stage").asString == "rejected" })
    }

    /** Job 114: an ID dealer's pending lead takes an inspection booking from its card. */
    @Test fun bookingAnInspectionForAPendingLead() {
        val s = signIn("+628123000051", "book-inspection")
        val main = sellTab(s, "Pending")
        assertTrue(s.until { card(main.window.decorView, "B1051XYZ") != null })
        card(main.window.decorView, "B1051XYZ")!!.findViewById<View>(R.id.btn_accept).performClick()
        assertTrue(s.until { lead("6051").get("status").asString == "lead-sell-form-pending-inspection" })
        assertEquals("appointment", lead("6051").get("stage").asString)
    }

    /** Job 116: a completed lead's receipt opens in the web page, and the shown receipt is marked viewed. */
    @Test fun paymentReceiptOpensAndIsMarkedViewed() {
        val s = signIn("+60123000001", "payment-receipt")
        val main = sellTab(s, "Completed", group = "Completed")
        assertTrue(s.until { card(main.window.decorView, "WXA1004") != null })
        card(main.window.decorView, "WXA1004")!!.findViewById<View>(R.id.btn_view_payment).performClick()
        assertTrue(s.until { s.host.top is WebActivity })
        // The browser view loads the page.
        val web = all(s.host.top!!.window.decorView).filterIsInstance<WebView>().first()
        assertTrue(web.url!!.endsWith("url=/files/receipt-5004.png"))
        shadowOf(web).webViewClient.run { onPageStarted(web, web.url, null); onPageFinished(web, web.url) }
        assertTrue(s.until { lead("5004").get("status").asString == "lead-sell-form-payment-document-viewed" })
    }

    /** Jobs 108 and 114: a dealer without the sell permission gets the empty pending tab, not the dealer's leads. */
    @Test fun dealerWithoutSellPermissionSeesNoLeads() {
        val s = signIn("+628123000001", "no-sell-permission")
        val main = sellTab(s, "Pending")
        val empty = s.host.app.getString(R.string.sell_car_state_pending_empty_title)
        assertTrue(s.until { empty in texts(main.window.decorView) })
        assertTrue("B1001XYZ" !in texts(main.window.decorView))
    }

    /** Jobs 107-108: the MY sell tab, shown again after other tabs, has its tab groups, lists each lead once, and its counts follow the leads. */
    @Config(qualifiers = "w360dp-h3000dp-xhdpi") // a screen tall enough for every offer card
    @Test fun sellTabShownAgainKeepsItsGroupsListAndCounts() {
        val s = signIn("+60123000001", "sell-tab-again")
        val main = sellTab(s, "Offers", group = "My Requests", fromLauncher = true)
        assertTrue(s.until { "WXA1001" in texts(main.window.decorView) })
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        listOf(R.id.action_tab_inbox, R.id.action_tab_profile, R.id.action_tab_inbox, R.id.action_tab_my_cars).forEach { nav.selectedItemId = it; s.until { true } }
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout_view)
        assertTrue((0 until tabs.tabCount).any { "My Requests" in texts(tabs.getTabAt(it)!!.customView) })
        assertEquals(1, texts(main.window.decorView).split("\n").count { it == "WXA1001" })
        lead("5001").addProperty("stage", "rejected")
        val bar = all(main.window.decorView).first { it.id == R.id.layout_seller_state && "Offers" in texts(it) }
        assertTrue(tap(bar, "Inspection"))
        assertTrue(s.until { "2\nOffers\n" in texts(bar) })
    }
}
