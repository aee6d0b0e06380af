package sg.talbenia.dealers

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.all
import sg.talbenia.seller.swipeUp
import sg.talbenia.seller.tap
import sg.talbenia.seller.texts

/** The main screen's pages beyond the tabs themselves, from the launcher of a signed-in dealer against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi")
class MainScreenJobsTest {
    private var session: SignedIn? = null
    @After fun tearDown() { session?.host?.close() }

    /** Taps the shown tab with the title. */
    private fun tapTab(v: View, title: String): Boolean = when {
        !v.isShown -> false
        v is TabLayout.TabView -> v.tab?.text == title && v.performClick()
        v is ViewGroup -> (0 until v.childCount).any { tapTab(v.getChildAt(it), title) }
        else -> false
    }

    /** Jobs 66 and 67: the auctions tab's ended bids list the car the dealer won under Awarded; "Apply now" submits its floor-stock case. */
    @Test fun endedBidsAwardedCarAppliesForFinancing() {
        val s = SignedIn("+6591230001", "ended-bids").also { session = it }
        val main = s.launchToMain()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.action_tab_my_cars
        assertTrue(s.until { tapTab(main.window.decorView, main.getString(R.string.history_ended)) })
        assertTrue(s.until { tapTab(main.window.decorView, "Awarded") })
        assertTrue(s.until { "Mazda 3 1.5" in texts(main.window.decorView) })
        assertTrue(tap(main.window.decorView, "Apply now"))
        assertTrue(s.until { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(tap(dialog, "Apply now"))
        assertTrue(s.until { texts(dialog.findViewById(R.id.layout_detail_submitted)) ==
            main.getString(R.string.ended_bids_financing_submitted_title) + "\n" + main.getString(R.string.ended_bids_financing_check_status) + "\n" })
        assertTrue(s.state.auction("1301").get("has_applied_genie_financing").asBoolean)
    }

    /** Job 66, a car a page: swiping up at the end of the Awarded list loads the next page, so both cars the dealer won show. */
    @Test fun endedBidsPageOnAtTheEndOfTheList() {
        val s = SignedIn("+6591230001", "ended-bids-pages").also { session = it }
        s.state.auction("1005").addProperty("awarded_user_id", "101")
        s.state.seed.addProperty("page_size", 1)
        try {
            val main = s.launchToMain()
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.action_tab_my_cars
            assertTrue(s.until { tapTab(main.window.decorView, main.getString(R.string.history_ended)) })
            assertTrue(s.until { tapTab(main.window.decorView, "Awarded") })
            assertTrue(s.until { "Mazda 3 1.5" in texts(main.window.decorView) || "Kia Cerato 1.6" in texts(main.window.decorView) })
            val list = { all(main.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
                .firstOrNull { it.id == R.id.ended_bids_recycle && ("Mazda 3 1.5" in texts(it) || "Kia Cerato 1.6" in texts(it)) } }
            // The user swipes the list up.
            assertTrue(s.until { list()?.let { "Mazda 3 1.5" in texts(it) && "Kia Cerato 1.6" in texts(it) } == true || run {
                list()?.let { swipeUp(it) }
                false
            } })
        } finally {
            s.state.seed.addProperty("page_size", 10)
        }
    }

    /** Job 66 after the main screen is recreated, as on rotation: the ended bids' Awarded page lists the won car again. */
    @Test fun endedBidsListAgainAfterRecreation() {
        val s = SignedIn("+6591230001", "ended-bids-recreate").also { session = it }
        val screen = org.robolectric.Robolectric.buildActivity(MainActivity_::class.java, s.launchToMain().intent).setup()
        val main = screen.get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.action_tab_my_cars
        assertTrue(s.until { tapTab(main.window.decorView, main.getString(R.string.history_ended)) })
        assertTrue(s.until { tapTab(main.window.decorView, "Awarded") })
        assertTrue(s.until { "Mazda 3 1.5" in texts(main.window.decorView) })
        screen.recreate()
        assertTrue(s.until { "Mazda 3 1.5" in texts(screen.get().window.decorView) })
        screen.pause().stop().destroy()
    }

    /** Job 35 after the main screen is recreated, as on rotation: the home list's "show all" turns the shown auctions tab from its ended bids to the live auctions. */
    @Test fun showAllReachesTheShownAuctionsTabAfterRecreation() {
        val s = SignedIn("+6591230001", "main-recreate").also { session = it }
        val screen = org.robolectric.Robolectric.buildActivity(MainActivity_::class.java, s.launchToMain().intent).setup()
        screen.get().findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.action_tab_my_cars
        assertTrue(s.until { tapTab(screen.get().window.decorView, screen.get().getString(R.string.history_ended)) })
        screen.recreate()
        val main = screen.get()
        val inner = { main.supportFragmentManager.fragments.filterIsInstance<sg.talbenia.dealers.ui.auction.listingv2.auctions.sg.SGFragmentAuctions>().first().viewpager?.currentItem }
        assertTrue(s.until { inner() == 1 })
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.action_tab_home
        assertTrue(s.until { main.findViewById<View>(R.id.btn_home_show_all)?.takeIf { it.isShown }?.performClick() == true })
        assertTrue(s.until { main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager_main).currentItem == 2 && inner() == 0 })
        screen.pause().stop().destroy()
    }
}
