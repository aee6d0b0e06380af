/*
 * Robolectric tests that drive the dealer app's leads, inbox, push, web, photo and booking screens
 * as a signed-in user, then check both what the screen shows and what the shared backend state
 * recorded. Most tests go through main, which stores the SignedIn in session so tearDown can close
 * its host, empties the auction services' listener maps and launches to the main screen; the
 * others open one activity directly with open. Toasts and drop-down popups are read through
 * windowRoots, which reaches every window by reflection on WindowManagerGlobal. The booking tests
 * use idLeadForm and then bookFirstSlot, in that order, because the appointment fragment lives on
 * the form's second pager page.
 */
package sg.talbenia.dealers.ui.leads

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.LeadsState
import com.google.gson.JsonObject
import java.time.Duration
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import backend.SellerState
import com.talbenia.cform.ui.FormFragment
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
import sg.talbenia.dealers.custom.CustomDropDown
import sg.talbenia.dealers.models.objects.Photo
import sg.talbenia.dealers.network.v2.leads.LeadsApiService
import sg.talbenia.dealers.ui.leads.booking.BookingsActivity_
import sg.talbenia.dealers.ui.leads.booking.FragmentBookingList
import sg.talbenia.dealers.ui.photo_viewer.PhotoViewerActivity_
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.ui.photo_viewer.PhotoViewerSellerActivity
import sg.talbenia.dealers.services.v2.AuctionService
import sg.talbenia.dealers.services.v2.MytukarAuctionService
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.texts

/** Leads, inbox, push, web, insurance and no-network jobs, from the launcher as a signed-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class LeadsJobsTest {
    /**
     * Each test sets this when it creates its SignedIn, so tearDown can close the host even if an
     * assertion fails halfway; it stays null when no session was made.
     */
    private var session: SignedIn? = null
    /**
     * Runs after every test, whether it passed or failed; the safe call skips closing when the
     * test failed before creating a session.
     */
    @After fun tearDown() { session?.host?.close() }

    /** Signs in, starts at the launcher and waits for the main screen. */
    private fun main(phone: String, name: String): SignedIn {
        // The session is recorded before the clearing and launch below, so a failure in either of
        // them is still torn down.
        val s = SignedIn(phone, name).also { session = it }
        // The auction services (one per JVM) still hold the closed screens of earlier tests, whose list fragments
        // fail on a late answer once detached; the device starts each test without them.
        listOf(MytukarAuctionService.getInstance(), AuctionService.getInstance()).forEach { svc ->
            (svc.javaClass.getDeclaredField("auctionEventListeners").apply { isAccessible = true }.get(svc) as MutableMap<*, *>).clear()
        }
        // launchToMain returns the main activity, but only its side effect is used here; callers
        // reach the screen through host.top.
        s.launchToMain()
        return s
    }
    /**
     * This is the decor view of the activity on top; the !! throws when no activity is on top, for
     * instance after the last one finished.
     */
    private fun SignedIn.screen() = host.top!!.window.decorView
    /**
     * Setting selectedItemId fires the navigation listener, just as a tap on the tab would, so the
     * tab's fragment is shown.
     */
    private fun SignedIn.tab(id: Int) { host.top!!.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = id }

    /** Texts of the windows shown over the activities (toasts). */
    private fun windowTexts(): String = windowRoots().joinToString("") { texts(it) }
    /** The root views of the windows shown (activities, popups, toasts). */
    private fun windowRoots(): List<View> {
        // WindowManagerGlobal is a hidden platform class, so it is loaded by name; its singleton's
        // mViews list holds one root per added window, including the toasts and popups that no
        // activity's view tree contains.
        val global = Class.forName("android.view.WindowManagerGlobal")
        // map copies the list, so windows added or removed later do not change the returned
        // snapshot.
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>).map { it as View }
    }

    /** Job 125: a profile web item opens the in-app web page with the item's title and the configured address. */
    @Test fun profileAboutOpensTheWebPage() {
        val s = main("+6591230001", "web")
        s.tab(R.id.action_tab_profile)
        // The tap sits inside until so that it is tried again while the row is not yet present in
        // the newly selected tab.
        assertTrue(s.until { tap(s, "About") })
        assertTrue(s.until { s.host.top is sg.talbenia.dealers.ui.web.WebActivity })
        val web = s.host.top!!
        assertTrue("About" in texts(web.window.decorView))
        // Robolectric does not render pages; the WebView shadow only records the address passed to
        // the last load call, and that address is compared here.
        assertEquals("https://docs.example/about", shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    /** Job 91: the inbox tab lists the user's notifications; tapping one opens its auction. */
    @Test fun inboxListsNotificationsAndOpensTheAuction() {
        val s = main("+6591230001", "inbox")
        s.tab(R.id.action_tab_inbox)
        assertTrue(s.until { "Auction starting soon" in texts(s.screen()) })
        assertTrue("You were outbid" in texts(s.screen()))
        // The main activity is held before the tap because the started activity is recorded on the
        // starter's shadow and is not launched on top.
        val main = s.host.top!!
        assertTrue(tap(s, "Auction starting soon"))
        // nextStartedActivity removes the intent from the shadow's queue, so a second read would
        // return a different intent or none.
        val detail = shadowOf(main).nextStartedActivity
        // Comparing the simple class name lets the test check the target without referencing the
        // detail activity class.
        assertEquals("SGAuctionDetailActivity_", detail.component!!.className.substringAfterLast('.'))
        assertEquals("1001", detail.getStringExtra("auctionId"))
    }

    /** Job 92: a pushed message with a title and action posts a notification; its tap opens the main screen in the foreground, the splash with the action otherwise. */
    @Test fun pushNotificationOpensTheAppAtItsAction() {
        // Nothing is launched here: the messaging service and the broadcast receiver are called
        // directly, and the main screen is started only before the second receive.
        val s = SignedIn("+6591230001", "push").also { session = it }
        // setupService creates the service and runs onCreate, so it has a context before messages
        // are fed to it.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m1"); putString("title", "You won"); putString("action", "auction_won")
        }))
        // This message carries only a body, to show that a message without a title posts nothing;
        // the count below must therefore stay at 1.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("body", "no title, not shown") }))
        val posted = shadowOf(s.host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        // The notification's contentIntent is a PendingIntent; its shadow's savedIntent is the
        // intent a tap would deliver, so the receiver can be called with it by hand.
        val tapped = shadowOf(posted[0].contentIntent).savedIntent
        // With no activity started yet, the app is not in the foreground, so the receiver starts
        // the splash and passes the action on.
        MyFireBaseMessageBroadcast().onReceive(s.host.app, tapped)
        val splash = shadowOf(s.host.app).nextStartedActivity
        assertEquals("SplashActivity_", splash.component!!.className.substringAfterLast('.'))
        assertEquals("auction_won", splash.getStringExtra("action"))
        // Once launchToMain has run, the main screen is in the foreground, so the same tapped
        // intent now leads to MainActivity_ instead of the splash.
        s.launchToMain()
        MyFireBaseMessageBroadcast().onReceive(s.host.app, tapped)
        assertEquals("MainActivity_", shadowOf(s.host.app).nextStartedActivity.component!!.className.substringAfterLast('.'))
    }

    /** Job 126: the MY agent home's insurance icon fetches the agent's staff code and opens the quote site with it. */
    @Test fun insuranceOpensTheQuoteSiteWithTheStaffCode() {
        // A +60 number signs in as the MY agent, whose home screen has the Insurance icon.
        val s = main("+60123000001", "insurance")
        assertTrue(s.until { tap(s, "Insurance") })
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "InsuranceWebActivity" })
        val web = s.host.top!!.findViewById<WebView>(R.id.insurance_web)
        // The staff code is fetched before the page loads, so lastLoadedUrl stays null until the
        // answer arrives; waiting here keeps the contains call below from running on null.
        assertTrue(s.until { shadowOf(web).lastLoadedUrl != null })
        // The loaded URL doubles as the failure message, so a mismatch prints the address that was
        // actually loaded; "401" is the MY user's id, which the lead test also checks.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("staffCode=" + LeadsState.staffCodes["401"]))
    }

    /** Job 130: losing the network shows the no-internet toast over the agent home. */
    @Test fun lostNetworkShowsTheNoInternetToast() {
        val s = main("+60123000001", "no-network")
        val cm = s.host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        assertTrue("No internet connection" !in windowTexts())
        // The shadow lists every registered network callback; calling onLost on each with the
        // current network imitates the drop without changing the shadow's state, and the !! throws
        // if the shadow has no active network.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!) }
        // The toast is its own window, so the text is searched in windowTexts and not in the
        // activity's decor view.
        assertTrue(s.until { "No internet connection" in windowTexts() })
    }

    /** Job 127: an auction's photos open full screen at the tapped one; going right past the last wraps to the first. */
    @Test fun auctionPhotosOpenAtTheTappedPhotoAndWrap() {
        val s = SignedIn("+6591230001", "photos").also { session = it }
        val photos = arrayListOf(Photo("/files/a.png", "Front", "Bumper"), Photo("/files/b.png", "Side", ""), Photo("/files/c.png", "Rear", ""))
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context;
        // currPosition 2 is the last of the three photos.
        val viewer = s.open { PhotoViewerActivity_.intent(s.host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).photoList(photos).currPosition(2).start() }!!
        val pager = viewer.findViewById<ViewPager>(R.id.viewpager)
        assertEquals(2, pager.currentItem)
        // The counter shows position plus one over the list size: position 2 of 3 shows "3/3",
        // with that photo's caption "Rear".
        assertTrue("3/3" in texts(viewer.window.decorView) && "Rear" in texts(viewer.window.decorView))
        viewer.findViewById<View>(R.id.right_arrow).performClick()
        // Going right from index 2 would give 3, which equals the size, so the viewer wraps to
        // index 0 and the counter shows "1/3".
        assertTrue(s.until { pager.currentItem == 0 && "1/3" in texts(viewer.window.decorView) })
        // On the first photo the left arrow is hidden with GONE.
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.left_arrow).visibility)
    }

    /** Job 129: the seller photo viewer opens from its route at the given photo; close ends it, and an empty list does not open. */
    @Test fun sellerPhotoViewerOpensFromItsRoute() {
        val s = SignedIn("+60123000001", "seller-photos").also { session = it }
        // The viewer opens at index 1, the second of two photos.
        val viewer = s.open { SellerRouterPath.launchSellerPhoto(arrayListOf(FormPoto("/files/a.png"), FormPoto("/files/b.png")), 1, false) }!!
        assertEquals(PhotoViewerSellerActivity::class.java, viewer.javaClass)
        assertEquals(1, viewer.findViewById<ViewPager>(R.id.viewpager).currentItem)
        // At index 1 there is a previous photo, so the left arrow is visible, unlike on the first
        // photo.
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.left_arrow).visibility)
        viewer.findViewById<View>(R.id.iv_sell_flow_close).performClick()
        assertTrue(viewer.isFinishing)
        // The host is closed before the second open, so the empty-list attempt cannot be mistaken
        // for the viewer that is still on top.
        s.host.close()
        val empty = s.open { SellerRouterPath.launchSellerPhoto(arrayListOf(), 0, false) }
        // The check passes whether the route refuses to start an activity, so open gives null, or
        // the activity starts and finishes itself on the empty list.
        assertTrue(empty == null || empty.isFinishing)
    }

    /** Picks inspection point as the location type, the first listed point and its first free slot, as the user does, and submits. */
    private fun SignedIn.bookFirstSlot(page: View, beforeSubmit: (CarDetailsData.TimeSlot) -> Unit = {}) {
        assertTrue(sg.talbenia.seller.tap(page, "Inspection point"))
        // The point list comes from the backend, so the field's adapter is empty until that answer
        // arrives, which the until below waits for.
        val point = page.findViewById<CustomDropDown>(R.id.edit_inspection_location).getAutoCompleteTextView()!!
        assertTrue(until { (point.adapter?.count ?: 0) > 0 })
        // showDropDown opens a popup window, which lies outside the page's view tree; that is why
        // it is found through windowRoots.
        point.showDropDown()
        // A depth-first search that collects every ListView in a view tree; the popup's list is
        // found this way because no id is available for it.
        fun lists(v: View): List<ListView> = if (v is ListView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } }.orEmpty()
        // The popup's list is picked out because it shares the field's adapter, which tells it
        // apart from any other list on screen; first throws if the popup did not open.
        val dropDown = windowRoots().flatMap { lists(it) }.first { it.adapter === point.adapter }
        // Row 0 may not be laid out yet, so the adapter builds the row view when the list has no
        // child 0; clicking position 0 selects the first point, as a user tap would.
        dropDown.performItemClick(dropDown.getChildAt(0) ?: dropDown.adapter.getView(0, null, dropDown), 0, 0)
        val slots = page.findViewById<RecyclerView>(R.id.time_slot_list_view)
        // The slots load for the chosen point; the page's texts serve as the failure message if
        // none appear.
        assertTrue(texts(page), until { slots.childCount > 0 })
        slots.getChildAt(0).performClick()
        // beforeSubmit gets the first slot's data after it is selected but before the submit, so a
        // caller can change backend state in that gap; the cast throws if the first item is not a
        // TimeListItem.
        beforeSubmit((slots.adapter as FastItemAdapter<*>).getAdapterItem(0).let { (it as TimeListItem).timeSlotData!! })
        page.findViewById<View>(R.id.btn_submit).performClick()
    }

    /** Opens the ID get-an-offer form from its route and fills the car plate; the appointment page follows. */
    private fun SignedIn.idLeadForm(plate: String): FragmentActivity {
        // The route starts the activity itself; the cast to FragmentActivity is what gives access
        // to its fragment manager.
        val form = open { SellerRouterPath.launchLeadFormIDPage(true, false, 0, "Get an offer", "", "") } as FragmentActivity
        assertEquals(IDLeadFormActivity::class.java, form.javaClass)
        val formPage = form.supportFragmentManager.fragments.first { it is FormFragment }.requireView()
        assertTrue(until { "Car plate" in texts(formPage) })
        // The first submit is made with the plate still empty and must be refused: the pager stays
        // on page 0 with the form showing.
        formPage.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(until { form.findViewById<ViewPager>(R.id.viewpager).currentItem == 0 && "Car plate" in texts(formPage) })
        // The plate field is taken to be the last edit text on the form page.
        host.edits(formPage).last().setText(plate)
        formPage.findViewById<View>(R.id.btn_submit).performClick()
        // Page 1 holds the FragmentLeadsAppointment that appointmentPage and bookFirstSlot use.
        assertTrue(until { form.findViewById<ViewPager>(R.id.viewpager).currentItem == 1 })
        return form
    }
    /**
     * requireView throws if the fragment has no view yet, so this is called only after the pager
     * has moved to page 1.
     */
    private fun FragmentActivity.appointmentPage() = supportFragmentManager.fragments.first { it is FragmentLeadsAppointment }.requireView()

    /** Job 86: the MY agent home's request: the lead form, then an inspection slot at a point; the backend has the new lead and its appointment. */
    @Test fun myLeadFormBooksAnInspection() {
        // A +60 number signs in as the MY agent, whose home screen offers Request.
        val s = main("+60123000001", "lead-my")
        assertTrue(s.until { tap(s, "Request") })
        assertTrue(s.until { s.host.top is MYLeadFormActivity })
        val form = s.host.top as FragmentActivity
        val formPage = form.supportFragmentManager.fragments.first { it is FormFragment }.requireView()
        assertTrue(s.until { "Car plate" in texts(formPage) })
        // The MY form is reached from the home screen rather than from the ID route, so its steps
        // are written out here instead of going through idLeadForm.
        s.host.edits(formPage).last().setText("WXB2024")
        formPage.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(s.until { form.findViewById<ViewPager>(R.id.viewpager).currentItem == 1 })
        s.bookFirstSlot(form.supportFragmentManager.fragments.first { it is FragmentLeadsAppointment }.requireView())
        // The form finishes only once the booking has succeeded, so finishing means the lead and
        // its appointment were both accepted.
        assertTrue(s.until { form.isFinishing })
        // New leads are appended, so last() is the one just made; it throws if the list is empty.
        val lead = SellerState.leads.last()
        // Pairing the plate with the owner checks both in one assertion; "401" is the MY user's
        // id.
        assertEquals("WXB2024" to "401", lead.get("car_plate").asString to lead.get("user_id").asString)
        // The newest appointment must point at the new lead by its id.
        assertEquals(lead.get("id").asString, LeadsState.appointments.last().get("lead_id").asString)
    }

    /** Job 87: the ID get-an-offer form asks for the car plate, then books an inspection slot; the backend has the dealer's new lead. */
    @Test fun idLeadFormCreatesALead() {
        // A +62 number signs in as the ID dealer; no main screen is launched before opening the
        // form.
        val s = SignedIn("+628123000001", "lead-id").also { session = it }
        val form = s.idLeadForm("B2024ABC")
        s.bookFirstSlot(form.appointmentPage())
        assertTrue(s.until { form.isFinishing })
        // "301" is the id of the ID dealer who owns the new lead.
        assertEquals("B2024ABC" to "301", SellerState.leads.last().let { it.get("car_plate").asString to it.get("user_id").asString })
    }

    /** Job 87: a slot filled by other bookings before the submit is refused; the message shows, the form stays and no lead is made. */
    @Test fun slotFilledMeanwhileIsRefused() {
        val s = SignedIn("+628123000001", "slot-taken").also { session = it }
        val form = s.idLeadForm("B7777XYZ")
        // The lead count is taken before booking, so the final check can show that nothing was
        // added.
        val leads = SellerState.leads.size
        // In the gap between picking the slot and submitting, two other appointments are given
        // point "71" and the picked slot's id and start time, so the slot counts as taken when the
        // submit reaches the backend.
        val others = List(2) { JsonObject() }
        s.bookFirstSlot(form.appointmentPage()) { slot ->
            others.forEach { it.addProperty("location_id", "71"); it.addProperty("time_slot", slot.id); it.addProperty("start_time", slot.date) }
            LeadsState.appointments.addAll(others)
        }
        // The failure toast lasts a second: watched frame by frame.
        val shown = (1..300).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10); "This time slot is fully booked." in windowTexts() }
        // The added appointments are removed before asserting, so a failure does not leave them in
        // the shared state for later tests.
        LeadsState.appointments.removeAll(others)
        assertTrue(shown && !form.isFinishing && SellerState.leads.size == leads)
    }

    /** Job 88: a MY lead in handover books its handover appointment at a point; the lead then has one. */
    @Test fun handoverAppointmentIsBooked() {
        val s = SignedIn("+60123000001", "handover").also { session = it }
        // The route opens the handover page for lead "5005" with a plate and no interchange plate.
        val form = s.open { SellerRouterPath.launchHandOverPage("5005", "WXA1005", null) } as FragmentActivity
        assertTrue("WXA1005" in texts(form.window.decorView))
        // No interchange plate: the page hides its row, plate text included.
        assertTrue(!form.findViewById<View>(R.id.interchange_carplate_no_textview).isShown)
        s.bookFirstSlot(form.supportFragmentManager.fragments.first { it is FragmentLeadsAppointment }.requireView())
        assertTrue(s.until { form.isFinishing })
        // The lead with id "5005" must already exist in the backend state; first throws otherwise.
        assertTrue(SellerState.leads.first { it.get("id").asString == "5005" }.get("has_handover_appointment").asBoolean)
        assertEquals("handover", LeadsState.appointments.last().get("kind").asString)
    }

    /** Job 89: TH bookings list the dealer's inspections by tab; cancelling a scheduled one moves it to the rejected tab. */
    @Test fun bookingsListAndCancelAnAppointment() {
        // A +66 number signs in as the TH dealer.
        val s = SignedIn("+66812300001", "bookings").also { session = it }
        // As the splash does after sign-in (SignedIn rebuilds only the shared client): the leads client takes the new token.
        LeadsApiService.getInstance().reloadClient()
        val screen = s.open { BookingsActivity_.intent(s.host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() } as FragmentActivity
        // Each FragmentBookingList knows whether it is the rejected tab; partition splits the
        // fragments on that, and [0] takes the first of each group.
        val (inProgress, rejected) = screen.supportFragmentManager.fragments.filterIsInstance<FragmentBookingList>().partition { !it.isRejectTab }
        // texts is given view, which is null until the fragment's view is created, and the until
        // keeps retrying meanwhile.
        assertTrue(s.until { "THB1111" in texts(inProgress[0].view) && "THB2222" in texts(rejected[0].view) })
        // The seed's 10:00 start is Singapore time, 02:00 UTC, shown in the device's zone.
        assertTrue(DateUtil.amPmTimeFormat.format(java.util.Date.from(java.time.Instant.parse("2026-12-20T02:00:00Z"))) in texts(inProgress[0].view))
        assertTrue("THB2222" !in texts(inProgress[0].view) && "Bangna Inspection Centre" in texts(inProgress[0].view))
        // The more button reveals the cancel button, so the two clicks must happen in this order.
        inProgress[0].requireView().findViewById<View>(R.id.more_button).performClick()
        inProgress[0].requireView().findViewById<View>(R.id.cancel_button).performClick()
        assertTrue(s.until { "THB1111" !in texts(inProgress[0].view) })
        // The cancellation is stored as the status name of lead 8001's first appointment.
        assertEquals("appointment-unsuccessful", LeadsState.thLeads.first { it.get("id").asString == "8001" }
            .getAsJsonArray("appointments")[0].asJsonObject.getAsJsonObject("status").get("name").asString)
    }

    /**
     * This searches only the top activity's decor view, unlike the top-level tap, which takes any
     * view.
     */
    private fun tap(s: SignedIn, text: String) = sg.talbenia.seller.tap(s.screen(), text)
}
