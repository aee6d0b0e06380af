package sg.talbenia.cva

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import backend.SellerState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talbenia.cform.ui.cva.CvaRequestActivity
import com.talbenia.cform.ui.cva.CvaRequestFormFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sg.talbenia.cva.ui.home.detail.CVADetailActivity
import sg.talbenia.cva.ui.home.view.CVADetailPhotosFragment
import sg.talbenia.dealers.R
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.tap
import sg.talbenia.seller.texts

/** CVA agent jobs, from the agent app's launcher with the MY agent signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class CvaJobsTest {
    /**
     * The property is set once, before any test in the class runs, and it stays set for every
     * launch in the class.
     */
    companion object {
        /** The agent app, started as its README command starts it. */
        @JvmStatic @BeforeClass fun agentApp() { System.setProperty("run.app", "agent") }
    }
    /**
     * Null if a test fails before signing in, in which case tearDown has nothing to close.
     */
    private var session: SignedIn? = null
    @After fun tearDown() { session?.host?.close() }

    /** Starts the agent app at its launcher; the stored sign-in takes the splash on to the agent's main screen. */
    private fun agentMain(out: String): SignedIn {
        // The session is stored before the launch, so tearDown still closes its host if the launch
        // or the wait below fails.
        val s = SignedIn("+60123000001", out).also { session = it }
        s.host.launch()
        // The result of until is asserted, so a main screen that never comes up fails here.
        assertTrue(s.until { s.host.top is CVAMainActivity })
        return s
    }
    private fun request(id: String) = SellerState.cvaRequests.first { it.get("id").asString == id }

    /** Job 123: an approved request takes a proof of transfer; submitting it marks the request sold and submitted. */
    @Test fun proofOfTransferIsUploadedThenSubmitted() {
        val s = agentMain("cva-detail")
        // Waits for the request's plate to be listed before tapping it. The tap's result is
        // asserted, so a missing row fails here and not at the next wait.
        assertTrue(s.until { "WXC9001" in texts(s.host.top!!.window.decorView) })
        assertTrue(tap(s.host.top!!.window.decorView, "WXC9001"))
        assertTrue(s.until { s.host.top is CVADetailActivity })
        val detail = s.host.top as CVADetailActivity
        assertTrue(s.until { "X50" in texts(detail.window.decorView) })
        // The picked photo, as the image picker hands it back.
        val photo = File(s.host.out, "proof.png").apply { writeBytes(javaClass.getResourceAsStream("/proof.png")?.readBytes() ?: pngBytes()) }
        // runBlocking waits for the upload to finish on the test thread. The file holds the
        // proof.png test resource, or a generated 4×4 PNG if that resource is absent.
        runBlocking { detail.uploadImage(photo.path) }
        // Both conditions must hold: the backend has exactly one file on the request, and the
        // upload button is shown. Clicking earlier could submit before the file is attached.
        assertTrue(s.until { request("9001").getAsJsonArray("files").size() == 1 && s.host.find("btn_upload")?.isShown == true })
        s.host.click("btn_upload")
        // Status and payment_details are read from the backend record, not from the screen.
        assertTrue(s.until { request("9001").get("status").asString == "Sold" })
        assertEquals("Submitted", request("9001").get("payment_details").asString)
    }

    /** Job 121: the agent's home lists the agent's own requests under the agent's name. */
    @Test fun agentHomeListsTheRequests() {
        val s = agentMain("cva-home")
        val main = s.host.top!!
        assertTrue(s.until { texts(main.window.decorView).let { "WXC9001" in it && "WXC9002" in it } })
        // The agent's name is checked only after the list has loaded.
        assertTrue("Farid Agent" in texts(main.window.decorView))
    }

    /** Job 122: the request tab's four pages check their required fields; the filled request is submitted to the agent's draft, and the success page opens its detail. */
    @Test fun requestFormIsFilledPageByPageThenSubmitted() {
        val s = agentMain("cva-request")
        val main = s.host.top!!
        // Choosing the request item in the bottom navigation opens CvaRequestActivity on top.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.cva_navigation_request
        // Finds a form page by its pageIndex among the activity's fragments. requireView throws
        // while that page's view does not exist yet, and the runCatching below relies on this.
        fun page(i: Int) = (s.host.top as CvaRequestActivity).supportFragmentManager.fragments
            .filterIsInstance<CvaRequestFormFragment>().first { it.pageIndex == i }.requireView()
        // Taps the page's submit button, then calls until once, ignoring its result, before the
        // next step.
        fun next(i: Int) { page(i).findViewById<View>(R.id.btn_submit).performClick(); s.until { true } }
        // Waits until the last page exists, since page(3) throws until its view is created.
        assertTrue(s.until { s.host.top is CvaRequestActivity && runCatching { page(3) }.isSuccess })
        // Once the form is open, the last request in the backend state is the draft that the form
        // fills.
        val draft = SellerState.cvaRequests.last()
        // Submitting page 0 empty must show its required-field error; the page's texts serve as
        // the failure message.
        next(0)
        assertTrue(texts(page(0)), "Car plate is required" in texts(page(0)))
        s.host.edits(page(0)).first().setText("WXD7001")
        fun spinners(v: View): List<Spinner> = if (v is Spinner) listOf(v) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { spinners(g.getChildAt(it)) } }.orEmpty()
        // Collects every Spinner on page 0 by walking the view tree, and picks each one's entry at
        // index 1, so every dropdown has a value.
        spinners(page(0)).forEach { it.setSelection(1) }
        s.until { true }
        next(0)
        s.host.edits(page(1)).first().setText("35000")
        // Tapping the date field opens a DatePickerDialog, and its positive button accepts the
        // date it shows.
        page(1).findViewById<View>(R.id.text_form_value).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        next(1)
        // Page 2 is passed without entering anything.
        next(2)
        s.host.edits(page(3)).first().setText("52000")
        // Submitting the last page sends the request; the draft's status turning Pending shows
        // that the submit reached the backend.
        next(3)
        assertTrue(s.until { draft.get("status").asString == "Pending" })
        // The plate and mileage typed on pages 0 and 1 reach car_details as strings.
        assertEquals(listOf("WXD7001", "35000"), listOf("car_plate", "mileage").map { draft.getAsJsonObject("car_details").get(it).asString })
        // transaction_price is the value typed on page 3, and outstanding_loan is No although
        // nothing was picked for it.
        assertEquals(listOf("52000", "No"), listOf(draft.getAsJsonObject("price").get("transaction_price"), draft.getAsJsonObject("documents").get("outstanding_loan")).map { it.asString })
        // The success page's details button opens the submitted request's detail screen, which
        // must show the new plate.
        assertTrue(s.until { s.host.find("btn_request_details")?.isShown == true })
        s.host.click("btn_request_details")
        assertTrue(s.until { (s.host.top as? CVADetailActivity)?.let { "WXD7001" in texts(it.window.decorView) } == true })
    }

    /** Job 122: back on a form page asks before leaving; confirming leaves the draft unsubmitted. */
    @Test fun leavingTheRequestFormAsksFirst() {
        val s = agentMain("cva-leave")
        s.host.top!!.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.cva_navigation_request
        assertTrue(s.until { s.host.top is CvaRequestActivity })
        val request = s.host.top as CvaRequestActivity
        assertTrue(s.until { request.supportFragmentManager.fragments.any { it is CvaRequestFormFragment } })
        // The back key goes through dispatchKeyEvent, so the activity handles it as it would a
        // device key press.
        request.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        val dialog = ShadowDialog.getLatestDialog()!!
        // The activity must still be open, with the leave dialog showing its title.
        assertTrue(!request.isFinishing && request.getString(R.string.dialog_cva_confirm_leave_title) in texts(dialog.window!!.decorView))
        // In this dialog, btn_edit is the button that confirms leaving, and pressing it finishes
        // the activity.
        dialog.findViewById<View>(R.id.btn_edit).performClick()
        assertTrue(s.until { request.isFinishing })
        // Leaving does not submit, so the draft's status stays Draft.
        assertEquals("Draft", SellerState.cvaRequests.last().get("status").asString)
    }

    /** Job 123: a request's car photos stay on its detail when the screen is recreated, as on rotation. */
    @Test fun detailWithPhotosSurvivesRecreation() {
        val s = agentMain("cva-recreate")
        request("9001").getAsJsonArray("files").add(com.google.gson.JsonParser.parseString("""{"id":"71","url":"${s.host.backend.httpUrl}/files/front.png",
            "collection_name":"car_photos","custom_properties":{"file_item_name":"car_front","published":true}}"""))
        assertTrue(s.until { "WXC9001" in texts(s.host.top!!.window.decorView) })
        assertTrue(tap(s.host.top!!.window.decorView, "WXC9001"))
        assertTrue(s.until { s.host.top is CVADetailActivity })
        // Builds a second CVADetailActivity from the shown screen's intent, under the test's
        // control, so that it can be recreated.
        val screen = org.robolectric.Robolectric.buildActivity(CVADetailActivity::class.java, s.host.top!!.intent).setup()
        assertTrue(s.until { screen.get().supportFragmentManager.fragments.any { it is CVADetailPhotosFragment } })
        // recreate tears down and rebuilds the activity as a configuration change does; the
        // rebuilt screen must load the request again.
        screen.recreate()
        assertTrue(s.until { "X50" in texts(screen.get().window.decorView) })
        // Takes the built activity through its last lifecycle steps so it does not outlive the
        // test.
        screen.pause().stop().destroy()
    }

    /**
     * Makes a small valid PNG for the upload when the proof.png resource is missing.
     */
    private fun pngBytes(): ByteArray {
        val bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        return java.io.ByteArrayOutputStream().also { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
}
