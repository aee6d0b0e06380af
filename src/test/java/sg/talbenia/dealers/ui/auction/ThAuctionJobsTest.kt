package sg.talbenia.dealers.ui.auction

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import backend.SgState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sg.talbenia.dealers.R
import sg.talbenia.dealers.utils.IntentUtil
import sg.talbenia.dealers.ui.auction.detail.bid_history.BidHistoryActivity_
import sg.talbenia.dealers.ui.auction.listingv2.favourites.th.FragmentFavouritesListV2
import sg.talbenia.dealers.ui.filter.update.FilterActivityThailand_
import sg.talbenia.dealers.ui.offline.detail.BaseOfflineAuctionDetailActivity
import sg.talbenia.dealers.ui.offline.detail.OfflineAuctionDetailActivity
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.tap
import sg.talbenia.seller.texts

/** TH/ID auction jobs, from the main screen of a signed-in dealer against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ThAuctionJobsTest {
    private var session: SignedIn? = null
    // The auction service holds list listeners weakly: the previous test's screens are let go first.
    private fun signIn(phone: String, name: String) = System.gc().let { SignedIn(phone, name).also { session = it } }
    @After fun tearDown() { session?.host?.close() }

    private fun SignedIn.main(tab: Int): Activity {
        return launchToMain().also { it.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = tab }
    }

    /** Selects the shown tab with the given title, as a tap on it does. */
    private fun selectTab(v: View, title: String): Boolean = when {
        !v.isShown -> false
        v is TabLayout -> (0 until v.tabCount).map { v.getTabAt(it)!! }.firstOrNull { it.text == title }?.also { it.select() } != null
        v is ViewGroup -> (0 until v.childCount).any { selectTab(v.getChildAt(it), title) }
        else -> false
    }

    /** Job 48: the my-cars tab lists the country's preview auctions, and its marketplace tab the live ones. */
    @Test fun browseShowsPreviewThenLiveAuctions() {
        val s = signIn("+66812300001", "th-browse")
        val main = s.main(R.id.action_tab_my_cars)
        assertTrue(texts(main.window.decorView), s.until { "Toyota Yaris Ativ" in texts(main.window.decorView) })
        assertTrue(selectTab(main.window.decorView, main.getString(R.string.my_car_market_place)))
        assertTrue(s.until { "Isuzu D-Max 1.9" in texts(main.window.decorView) })
    }

    /** Job 48, a car a page: the preview tab pages on to both preview cars and shows no live one; the marketplace shows the live car and no preview one. */
    @Test fun browseTabsKeepTheirOwnListsAndPageOn() {
        val s = signIn("+66812300001", "th-browse-pages")
        s.state.seed.addProperty("page_size", 1)
        try {
            val main = s.main(R.id.action_tab_my_cars)
            fun all(list: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
            val page = { cls: Class<*> -> all((main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments).first { it.javaClass == cls }.requireView() }
            val preview = { page(sg.talbenia.dealers.ui.auction.listingv2.auctions.th.FragmentAuctionPending_::class.java) }
            assertTrue(s.until { "Toyota Yaris Ativ" in texts(preview()) })
            // The user scrolls down and up the page's list, a row at a time, looking for the car.
            fun seek(root: View, car: String): Boolean {
                val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.auction_list)
                var step = 0
                return s.until { car in texts(root) || run { list.scrollToPosition(step++ % maxOf(1, list.adapter!!.itemCount)); false } }
            }
            assertTrue(seek(preview(), "Mitsubishi Triton 2.4"))
            assertTrue("Isuzu D-Max 1.9" !in texts(preview()))
            assertTrue(selectTab(main.window.decorView, main.getString(R.string.my_car_market_place)))
            val live = { page(sg.talbenia.dealers.ui.auction.listingv2.auctions.th.FragmentAuctionLive_::class.java) }
            assertTrue(seek(live(), "Isuzu D-Max 1.9"))
            assertTrue("Toyota Yaris Ativ" !in texts(live()))
        } finally {
            s.state.seed.addProperty("page_size", 10)
        }
    }

    /** Jobs 50, 51 and 53: a marketplace row opens the TH detail; a quick bid from its bid sheet is placed at the backend; the metadata page opens with its bid bar. */
    @Test fun detailOpensFromListAndPlacesABid() {
        val s = signIn("+66812300001", "th-detail-bid")
        val main = s.main(R.id.action_tab_my_cars)
        assertTrue(selectTab(main.window.decorView, main.getString(R.string.my_car_market_place)))
        assertTrue(s.until { "Isuzu D-Max 1.9" in texts(main.window.decorView) })
        assertTrue(tap(main.window.decorView, "Isuzu D-Max 1.9"))
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "AuctionThDetailActivity_" && "฿450,000" in texts(s.host.top!!.window.decorView) })
        assertTrue(s.host.click("th_bid_auction_btn"))
        assertTrue(s.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rl_prefix_one)?.isShown == true })
        val before = s.state.currentAmount(s.state.auction("2001"))
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_prefix_one).performClick())
        assertTrue(s.until { s.state.currentAmount(s.state.auction("2001")) > before })
        assertTrue(s.state.auction("2001").getAsJsonArray("bids").last().asJsonObject.get("user_id").asString == "201")
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(s.host.click("details_metadata"))
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "MetaDetailActivity_" && "1.9 Ddi" in texts(s.host.top!!.window.decorView) })
        assertTrue(s.host.find("th_bid_auction_btn")?.isShown == true)
    }

    /** Job 52: a preview auction offering priority purchase is bought from its detail; the quota is spent. */
    @Test fun priorityPurchaseBuysThePreviewAuction() {
        val s = signIn("+628123000002", "id-priority")
        s.state.setFreemium(s.user, false)
        val main = s.main(R.id.action_tab_my_cars)
        assertTrue(s.until { "Daihatsu Xenia 1.3" in texts(main.window.decorView) })
        assertTrue(tap(main.window.decorView, "Daihatsu Xenia 1.3"))
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "AuctionThDetailActivity_" && s.host.find("th_priority_purchase_btn")?.isShown == true })
        assertTrue(s.host.click("th_priority_purchase_btn"))
        s.until { true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick())
        assertTrue(s.until { s.state.auction("3002").get("awarded_user_id")?.asString == "302" })
        assertTrue(s.state.user("302")!!.get("purchase_now_quota").asInt == 0)
    }

    /** Job 62: the home menu's offline entry lists the offline auctions only. */
    @Test fun offlineMenuListsOfflineAuctions() {
        val s = signIn("+66812300001", "th-offline")
        s.state.setFreemium(s.user, false)
        val main = s.main(R.id.action_tab_home)
        // The quick menu is scrolled entry by entry, as a finger does, until the offline entry is on screen.
        val menu = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.quick_menu_recyclerview)
        var next = 0
        assertTrue(s.until { tap(main.window.decorView, main.getString(R.string.home_offline_menu_label)) || false.also { menu.scrollToPosition(next++) } })
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "OfflineListingActivity_" && "Nissan Almera 1.0" in texts(s.host.top!!.window.decorView) })
        assertTrue("Isuzu D-Max 1.9" !in texts(s.host.top!!.window.decorView))
        // A full list shows no empty-state text above its rows.
        assertTrue(main.getString(R.string.auction_offline_live_empty_list_message) !in texts(s.host.top!!.window.decorView))
    }

    /** Job 64: the live filter's price range narrows the marketplace list once applied. */
    @Test fun filterNarrowsTheMarketplace() {
        val s = signIn("+66812300001", "th-filter")
        val main = s.main(R.id.action_tab_my_cars)
        assertTrue(selectTab(main.window.decorView, main.getString(R.string.my_car_market_place)))
        assertTrue(s.until { "Isuzu D-Max 1.9" in texts(main.window.decorView) })
        // Nothing in the app opens the filter screen yet; it is opened with its own intent builder.
        s.host.launch(FilterActivityThailand_.intent(main).isFromLive(true).get())
        assertTrue(s.until { (s.host.find("edit_max") as? EditText)?.text?.isNotEmpty() == true })
        (s.host.find("edit_max") as EditText).setText("400000")
        assertTrue(s.host.click("btn_apply_filter"))
        // The auctions page alone: the home page beside it lists live auctions too.
        val tabs = ArrayList<TabLayout>()
        fun collect(v: View) { if (v is TabLayout && v.isShown) tabs.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(main.window.decorView)
        val page = tabs.first { t -> (0 until t.tabCount).any { t.getTabAt(it)?.text == main.getString(R.string.my_car_market_place) } }.parent as View
        assertTrue(s.until { s.host.top === main && "Isuzu D-Max 1.9" !in texts(page) })
        assertTrue("Nissan Almera 1.0" in texts(page))
    }

    /** Jobs 59 and 60: the MY agent's ended tab lists the own car; an agent fee above the final price is refused, a valid one accepts the highest bid. */
    @Test fun myEndedAuctionAcceptsTheHighestBid() {
        val s = signIn("+60123000001", "my-accept")
        val dialog = s.myAcceptDialog()
        val fee = s.host.edits(dialog.findViewById(R.id.agent_fee)).first()
        fee.setText("30000")
        dialog.findViewById<View>(R.id.accept_button).performClick()
        s.until { true }
        assertTrue(s.state.auction("4002").get("status_name").asString == "auctions-ended")
        fee.setText("500")
        dialog.findViewById<View>(R.id.accept_button).performClick()
        assertTrue(s.until { s.state.auction("4002").get("status_name").asString == "auctions-awarded" })
        assertTrue(s.state.auction("4002").get("agent_fee").asInt == 500)
    }

    /** Job 60: an agent fee typed with a thousands separator is read as that amount and accepts the highest bid with it. */
    @Test fun myAgentFeeWithThousandsSeparatorIsAccepted() {
        val s = signIn("+60123000001", "my-accept-grouped")
        val dialog = s.myAcceptDialog()
        s.host.edits(dialog.findViewById(R.id.agent_fee)).first().setText("1,500")
        dialog.findViewById<View>(R.id.accept_button).performClick()
        assertTrue(s.until { s.state.auction("4002").get("status_name").asString == "auctions-awarded" })
        assertTrue(s.state.auction("4002").get("agent_fee").asInt == 1500)
    }

    /** The MY agent's ended tab, where tapping the own car opens its accept dialog. */
    private fun SignedIn.myAcceptDialog(): android.app.Dialog {
        val main = main(R.id.action_tab_browse)
        assertTrue(selectTab(main.window.decorView, main.getString(R.string.my_cars_ended_title)))
        assertTrue(until { "Proton Saga 1.3" in texts(main.window.decorView) })
        assertTrue(tap(main.window.decorView, "Proton Saga 1.3"))
        until { true }
        return ShadowDialog.getLatestDialog()
    }

    /** Job 59: back on the my-cars tab after the profile tab, whose page the main screen let go, it has its four tabs and the ended one still lists the own car. */
    @Test fun myCarsTabsLoadAgainAfterLeavingTheTab() {
        val s = signIn("+60123000001", "my-cars-again")
        val main = s.main(R.id.action_tab_browse)
        val myCars = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .first { it is sg.talbenia.dealers.ui.auction.v2.MalaysiaFragmentMyCars }
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // The main pager's page scroll ends on the frames a device draws: computeScroll runs them.
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager_main)
        nav.selectedItemId = R.id.action_tab_profile
        assertTrue(s.until { pager.computeScroll(); myCars.view == null })
        nav.selectedItemId = R.id.action_tab_browse
        assertTrue(s.until { pager.computeScroll(); myCars.view?.isShown == true })
        assertTrue(myCars.requireView().findViewById<TabLayout>(R.id.tabs).tabCount == 4)
        assertTrue(selectTab(main.window.decorView, main.getString(R.string.my_cars_ended_title)))
        assertTrue(s.until { "Proton Saga 1.3" in texts(main.window.decorView) })
    }

    /** Job 63: the offline detail (nothing opens it yet; started with its auction id as its base reads it) shows the auction; its bid button opens the bid sheet, whose max bid keeps an amount typed with cents as typed. */
    @Test fun offlineDetailShowsTheAuction() {
        val s = signIn("+66812300001", "th-offline-detail")
        val main = s.main(R.id.action_tab_home)
        s.host.launch(Intent(main, OfflineAuctionDetailActivity::class.java).putExtra(BaseOfflineAuctionDetailActivity.AUCTION_ID_EXTRA, "2102"))
        assertTrue(s.until { "Nissan Almera 1.0" in texts(s.host.top!!.window.decorView) })
        assertTrue(s.host.click("bid_auction_btn"))
        val sheet = (s.host.top as OfflineAuctionDetailActivity).biddingView!!.parent as View
        assertTrue(s.until { BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_EXPANDED })
        val field = s.host.find("max_bid") as EditText
        field.setText("12,000.50")
        assertTrue(s.until { true })
        assertTrue(field.text.toString(), field.text.toString() == "12,000.50" && s.host.top is OfflineAuctionDetailActivity)
    }

    /** Job 58: the legacy bid history (nothing opens it yet; started with its intent builder) lists the auction's bids with the bidders. */
    @Test fun bidHistoryListsTheBids() {
        val s = signIn("+66812300001", "th-bid-history")
        val main = s.main(R.id.action_tab_home)
        s.host.launch(BidHistoryActivity_.intent(main).auctionId("2103").currencyCode("THB").get())
        assertTrue(s.until { texts(s.host.top!!.window.decorView).let { "Somchai Dee" in it && "฿360,000" in it } })
    }

    /** Job 52, no quota left: the purchase sheet's button buys nothing and returns to the marketplace tab. */
    @Test fun priorityPurchaseWithoutQuotaGoesToTheMarketplace() {
        val s = signIn("+66812300001", "th-no-quota")
        s.state.setFreemium(s.user, false)
        val main = s.main(R.id.action_tab_my_cars)
        assertTrue(s.until { "Toyota Yaris Ativ" in texts(main.window.decorView) })
        IntentUtil.toV2Detail(main, "2104", "auctions-preview", false)
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "AuctionThDetailActivity_" && s.host.find("th_priority_purchase_btn")?.isShown == true })
        assertTrue(s.host.click("th_priority_purchase_btn"))
        s.until { true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick())
        assertTrue(s.until { s.host.top === main })
        assertTrue(s.state.auction("2104").get("awarded_user_id") == null)
        val tabs = ArrayList<TabLayout>()
        fun collect(v: View) { if (v is TabLayout && v.isShown) tabs.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(main.window.decorView)
        assertTrue(tabs.any { it.getTabAt(it.selectedTabPosition)?.text == main.getString(R.string.my_car_market_place) })
    }

    /** Job 61: a completed MY row's more button opens the auction's history with its final price. */
    @Test fun myAuctionHistoryShowsTheFinalPrice() {
        val s = signIn("+60123000001", "my-history")
        val main = s.main(R.id.action_tab_browse)
        assertTrue(selectTab(main.window.decorView, main.getString(R.string.my_cars_completed_title)))
        assertTrue(s.until { "Perodua Axia 1.0" in texts(main.window.decorView) })
        val more = ArrayList<View>()
        fun collect(v: View) { if (v.id == R.id.more_button && v.isShown) more.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(main.window.decorView)
        assertTrue(more.first().performClick())
        assertTrue(s.until { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).let { "Perodua Axia 1.0" in it && "15,000" in it })
    }

    /** The first shown view under root with the id, or with click listeners when id is 0. */
    private fun shown(root: View, id: Int): View? = when {
        !root.isShown -> null
        if (id == 0) root.hasOnClickListeners() else root.id == id -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), id) }
        else -> null
    }

    /** The time left in the first "Hh Mm Ss" countdown of a text, in milliseconds. */
    private fun millisLeft(text: String): Long? = Regex("(\\d+)h (\\d+)m (\\d+)s").find(text)?.destructured
        ?.let { (h, m, sec) -> (h.toLong() * 3600 + m.toLong() * 60 + sec.toLong()) * 1000 }

    /** Opens the live TH car's detail from the marketplace tab. */
    private fun SignedIn.thDetail(title: String): Activity {
        val main = main(R.id.action_tab_my_cars)
        assertTrue(selectTab(main.window.decorView, main.getString(R.string.my_car_market_place)))
        assertTrue(until { title in texts(main.window.decorView) })
        assertTrue(tap(main.window.decorView, title))
        assertTrue(until { host.top?.javaClass?.simpleName == "AuctionThDetailActivity_" && title in texts(host.top!!.window.decorView) })
        return host.top!!
    }

    /** Job 49: the ID favourites tab shows a followed car with its bids; the card's first quick bid is the car's current bid plus that option. */
    @Test fun favouriteCardPlacesAQuickBid() {
        val s = signIn("+628123000001", "id-favourite-bid")
        SgState.follows.getOrPut("301") { LinkedHashSet() }.add("3003")
        val main = s.main(R.id.action_tab_browse) as androidx.fragment.app.FragmentActivity
        val page = { main.supportFragmentManager.fragments.first { it is FragmentFavouritesListV2 }.requireView() }
        assertTrue(s.until { "Honda Brio 1.2" in texts(page()) })
        assertTrue(shown(page(), R.id.rl_prefix_one)!!.performClick())
        assertTrue(s.until { s.state.currentAmount(s.state.auction("3003")).toLong() == 100_500_000L })
    }

    /** Job 51: the bid sheet of a live TH car takes a snap-it bid, which the backend then holds for the dealer. */
    @Test fun snapItIsPlacedFromTheBidSheet() {
        val s = signIn("+66812300001", "th-snap-it")
        s.thDetail("Isuzu D-Max 1.9")
        assertTrue(s.host.click("th_bid_auction_btn"))
        s.until { true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        (shown(sheet, R.id.snap_it) as EditText).setText("500000")
        assertTrue(shown(sheet, R.id.btn_snap_it)!!.performClick())
        assertTrue(s.until { SgState.snapIts["2001"]?.get("201")?.toInt() == 500000 })
        assertTrue(s.until { shown(sheet, R.id.remove_snap_it) != null && shown(sheet, R.id.snap_it) == null })
    }

    /** Job 54: "Show all" of an ID car's inspection opens the whole report with the car's bid bar. */
    @Test fun inspectionReportShowsTheBidBar() {
        val s = signIn("+628123000001", "id-inspection")
        s.thDetail("Honda Brio 1.2")
        assertTrue(s.until { s.host.click("btn_show_all") })
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "IndonesiaInspectionActivity_" && "Engine" in texts(s.host.top!!.window.decorView) })
        assertTrue(s.host.find("th_bid_auction_btn")?.isShown == true)
    }

    /** Job 59: the MY agent's pending tab lists the own car that has not started, counting down to its start. */
    @Test fun myPendingTabCountsDownToTheStart() {
        val s = signIn("+60123000001", "my-pending")
        val main = s.main(R.id.action_tab_browse)
        assertTrue(selectTab(main.window.decorView, main.getString(R.string.my_cars_pending_title_my)))
        assertTrue(s.until { texts(main.window.decorView).let { "Proton X50 1.5" in it && Regex("\\d+h \\d+m \\d+s").containsMatchIn(it) } })
    }

    /** Job 128: a photo of the TH detail opens the photos full screen with the car's bid bar, counting down to the car's end. */
    @Test fun detailPhotoOpensTheViewerWithTheBidBar() {
        val s = signIn("+66812300001", "th-photo-viewer")
        val detail = s.thDetail("Isuzu D-Max 1.9")
        assertTrue(shown(s.host.find("th_photos_viewpager")!!, 0)!!.performClick())
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "PhotoViewerBiddingButtonActivity_" && "1/1" in texts(s.host.top!!.window.decorView) })
        assertTrue(s.host.top !== detail && s.host.find("th_bid_auction_btn")?.isShown == true)
        assertTrue(s.until { millisLeft(texts(s.host.find("th_countdown_timer")))?.let { Math.abs(it - (s.state.endsAt(s.state.auction("2001")) - System.currentTimeMillis())) < 60_000 } == true })
    }

    /** Job 50: the TH detail's bid bar counts down to a car that ends two days and three hours from now with its days. */
    @Test fun detailCountdownShowsTheDaysLeft() {
        val s = signIn("+66812300001", "th-countdown-days")
        s.state.auction("2001").addProperty("time_end", s.state.iso(System.currentTimeMillis() + 51 * 3_600_000L))
        s.thDetail("Isuzu D-Max 1.9")
        assertTrue(s.until { "02d " in texts(s.host.find("th_countdown_timer")) })
    }

    /** Job 59: an own car starting in two days and three hours counts down the whole time to its start, its days too. */
    @Test fun myPendingCountdownKeepsTheDays() {
        val s = signIn("+60123000001", "my-pending-days")
        val start = System.currentTimeMillis() + (2 * 24 + 3) * 3_600_000L
        s.state.auction("4004").apply { addProperty("time_start", s.state.iso(start)); addProperty("time_end", s.state.iso(start + 3 * 3_600_000L)) }
        val main = s.main(R.id.action_tab_browse)
        assertTrue(selectTab(main.window.decorView, main.getString(R.string.my_cars_pending_title_my)))
        assertTrue(s.until { millisLeft(texts(main.window.decorView))?.let { Math.abs(it - (start - System.currentTimeMillis())) < 60_000 } == true })
    }
}
