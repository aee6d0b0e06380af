package sg.talbenia.dealers.ui.your_auction

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import sg.talbenia.dealers.R
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.all
import sg.talbenia.seller.tap
import sg.talbenia.seller.texts

/** Your-auction jobs as a signed-in SG uploader, from the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class YourAuctionJobsTest {
    private var session: SignedIn? = null
    @After fun tearDown() { session?.host?.close() }

    /** The uploads list, opened from the profile's Inventories icon. */
    private fun openList(out: String): Pair<SignedIn, Activity> {
        val s = SignedIn("+6591230071", out).also { session = it }
        val list = s.openOwnAuctions()
        assertTrue(s.until { "Honda City 1.0 Turbo" in texts(list.window.decorView) })
        return s to list
    }

    /** The views of every window on the screen (activities, dialogs, popups), topmost last. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }
    /** Taps the text in the topmost window showing it; a list's row is tapped as the list's item. */
    private fun tapInWindows(text: String) = windows().asReversed().any { w ->
        val list = all(w).filterIsInstance<android.widget.AdapterView<*>>().firstOrNull { l -> (0 until l.childCount).any { texts(l.getChildAt(it)).trim() == text } }
        if (list == null) tap(w, text) else {
            val i = (0 until list.childCount).first { texts(list.getChildAt(it)).trim() == text }
            list.performItemClick(list.getChildAt(i), list.firstVisiblePosition + i, list.getItemIdAtPosition(list.firstVisiblePosition + i))
        }
    }

    /** Job 69: the own auctions are listed newest first; a search and the status filter narrow the list. */
    @Test fun ownAuctionsListedSearchedAndFiltered() {
        val (s, list) = openList("your-list")
        assertEquals(listOf("Honda City 1.0 Turbo", "Toyota Yaris Ativ 1.2", "Mazda 2 1.3"), titles(list))
        list.findViewById<SearchView>(R.id.search_view).setQuery("Mazda", true)
        assertTrue(s.until { titles(list) == listOf("Mazda 2 1.3") })
        list.findViewById<SearchView>(R.id.search_view).setQuery("", true)
        assertTrue(shadowOf(list).clickMenuItem(R.id.action_filter))
        assertTrue(windows().joinToString { texts(it) }, s.until { tapInWindows("Pending") })
        assertTrue(s.until { titles(list) == listOf("Honda City 1.0 Turbo") })
    }

    private fun auction(s: SignedIn, id: String) = s.state.auction(id).get("status_name").asString
    private fun titles(list: Activity) = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter!!.let { a ->
        (0 until a.itemCount).mapNotNull { ((a as com.mikepenz.fastadapter.FastAdapter<*>).getItem(it) as? sg.talbenia.dealers.models.adapters.YourListingItem)?.auction?.title }
    }
    /** The row of the titled auction, scrolled onto the screen. */
    private fun row(s: SignedIn, list: Activity, title: String): View {
        val rv = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        rv.scrollToPosition(titles(list).indexOf(title))
        fun shown() = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { title in texts(it) }
        assertTrue(s.until { shown() != null })
        return shown()!!
    }

    /** Job 72: an ended auction without bids is restarted from its row's menu after the confirmation. */
    @Test fun endedAuctionRestartedFromItsMenu() {
        val (s, list) = openList("your-restart")
        assertTrue(tap(row(s, list, "Mazda 2 1.3"), "More"))
        assertTrue(windows().joinToString { texts(it) }, s.until { tapInWindows("Restart") })
        assertTrue(s.until { tapInWindows("Yes") })
        assertTrue(s.until { auction(s, "1173") == "auctions-preview" })
    }

    /** Jobs 70 and 71: a draft is published, then cancelled, each after the confirmation, as the row's menu asks for them. */
    @Test fun draftPublishedThenCancelled() {
        val (s, list) = openList("your-publish")
        val broadcast = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(list)
        broadcast.sendBroadcast(android.content.Intent("request_publish_auction").putExtra("request_publish_auction", "1171"))
        assertTrue(s.until { tapInWindows("Yes") })
        assertTrue(s.until { auction(s, "1171") == "auctions-preview" })
        assertEquals("The auction has been published.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        broadcast.sendBroadcast(android.content.Intent("request_cancel_auction").putExtra("request_cancel_auction", "1171"))
        assertTrue(s.until { tapInWindows("Yes") })
        assertTrue(s.until { auction(s, "1171") == "auctions-cancelled" })
    }

    /** Job 75: the row's edit opens the upload screen with the auction. */
    @Test fun editOpensTheUploadScreenWithTheAuction() {
        val (s, list) = openList("your-edit")
        assertTrue(tap(row(s, list, "Honda City 1.0 Turbo"), "More"))
        assertTrue(s.until { tapInWindows("Edit") })
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "UploadActivity_" })
        assertTrue(s.host.top!!.intent.getStringExtra("auctionString")!!.contains("SLA5501A"))
    }

    /** Job 70: publishing an auction that is no longer a draft is refused; the server's reason shows, not a success. */
    @Test fun refusedPublishShowsTheReason() {
        val (s, list) = openList("your-publish-refused")
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(list).sendBroadcast(android.content.Intent("request_publish_auction").putExtra("request_publish_auction", "1173"))
        assertTrue(s.until { tapInWindows("Yes") })
        assertTrue(s.until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Only a draft can be published." })
    }

    /** Job 71: cancelling an auction that is already cancelled is refused; the server's reason shows, not a success. */
    @Test fun refusedCancelShowsTheReason() {
        val (s, list) = openList("your-cancel-refused")
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(list).sendBroadcast(android.content.Intent("request_cancel_auction").putExtra("request_cancel_auction", "1172"))
        assertTrue(s.until { tapInWindows("Yes") })
        assertTrue(s.until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "This auction can no longer be cancelled." })
    }
}
