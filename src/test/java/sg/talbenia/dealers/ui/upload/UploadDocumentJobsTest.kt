/*
 * Runs document, photo and purchase-request jobs under Robolectric through a signed-in session.
 * The session's user JSON and backend.UploadState record what reached the backend. Screens are
 * reached through launchToMain, by building a view over the top activity, or by opening an
 * activity directly, then driven with clicks, typed text and spinner picks while until polls for
 * results. The purchase-request tests share wizardAtPricing, which fills every page before
 * pricing. The helpers page, next, type, pick and grades find fields by id inside the current
 * pager page. Popup menus are reached through the window manager's view list, because they sit
 * outside the activity's decor view.
 */
package sg.talbenia.dealers.ui.upload

import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.liulishuo.filedownloader.services.FileDownloadService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.R
import sg.talbenia.dealers.ui.upload.image.v2.ImageUploadView_
import sg.talbenia.dealers.custom.TextFields
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.models.events.ApprovalSectionDetailEvent
import sg.talbenia.dealers.models.objects.ApprovalRequest
import sg.talbenia.dealers.ui.upload.purchase_request.ApprovalSecDetailActivity_
import sg.talbenia.dealers.ui.upload.purchase_request.PurchaseRequestActivity_
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.tap
import sg.talbenia.seller.texts

/** Document and photo upload/download jobs as a signed-in SG user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class UploadDocumentJobsTest {
    /**
     * Each test sets this when it creates its SignedIn, so tearDown closes that host; it stays
     * null if a test fails earlier.
     */
    private var session: SignedIn? = null
    @After fun tearDown() { session?.host?.close() }

    /** Job 82: a photo added to the upload grid goes to the user's files, and its delete button removes it there. */
    @Test fun userPhotoIsUploadedThenDeleted() {
        val s = SignedIn("+6591230065", "user-files").also { session = it }
        s.launchToMain()
        // Builds the generated upload grid with the main screen as its context and lays it over
        // the content at full width and height.
        val grid = ImageUploadView_.build(s.host.top!!)
        s.host.top!!.addContentView(grid, android.view.ViewGroup.LayoutParams(-1, -1))
        // Gives the grid a small in-memory bitmap marked as uploading, without going through a
        // picker.
        grid.uploadNewPhoto(UploadPhoto(null, UploadPhoto.UPLOADING, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)))
        assertTrue(s.until { s.user.getAsJsonArray("files")?.size() == 1 })
        // Child 1 is read as the new photo's tile, after the grid's first child, as in the
        // wizard's photo grid.
        val tile = grid.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1)
        assertTrue(s.until { tile.findViewById<View>(R.id.delete_btn).isShown })
        tile.findViewById<View>(R.id.delete_btn).performClick()
        assertTrue(s.until { s.user.getAsJsonArray("files").size() == 0 })
    }

    /** Job 74: a Thai auction's more menu in the uploader's list downloads its photos into the public Pictures folder and tells when done. */
    @Test fun auctionPhotosAreDownloaded() {
        val s = SignedIn("+6591230081", "auction-download").also { session = it }
        // Grants storage writing so the download can save into the public Pictures folder.
        shadowOf(s.host.app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The download library's service, bound as the device binds it.
        val service = FileDownloadService.SeparateProcessService::class.java
        // When bindService targets the download service's component, it returns the binder of a
        // service Robolectric created here, so downloads run inside the test process.
        shadowOf(s.host.app).setComponentNameAndServiceForBindService(android.content.ComponentName(s.host.app, service),
            Robolectric.buildService(service).create().get().onBind(Intent(s.host.app, service)))
        // The test waits for the listing text before opening the listing's more menu.
        val list = s.openOwnAuctions()
        assertTrue(s.until { "Ford Ranger 2.2" in texts(list.window.decorView) })
        list.findViewById<View>(R.id.more_btn).performClick()
        // The popup may appear later, so finding and clicking the row is retried inside until
        // until it succeeds.
        assertTrue(s.until { popupRoot()?.let { tapRow(it, "Download images") } == true })
        // Waits for any completion toast first, then checks its exact text.
        assertTrue(s.until { ShadowToast.getTextOfLatestToast()?.endsWith("Image successfully downloaded") == true })
        // Two photos are two downloads, each once.
        assertEquals("2/2 Image successfully downloaded", ShadowToast.getTextOfLatestToast())
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).walk().filter { it.isFile }.map { it.name }.toSet()
        // Exactly two files are expected under Pictures, one per photo, with these exact names.
        assertEquals(setOf("Auction 1371 1371-front.jpg.jpg", "Auction 1371 1371-side.jpg.jpg"), saved)
    }

    /** Job 83: the purchase-request wizard opens on the requester page filled from the user; an emptied requester name is flagged and blocks Next, a typed one goes on to the vehicle page. */
    @Test fun purchaseRequestWizardFlagsAMissingRequester() {
        val s = SignedIn("+6591230065", "purchase-request").also { session = it }
        val wizard = s.open { PurchaseRequestActivity_.intent(s.host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        // The requester page may be built after the activity starts, so the test waits for the
        // field before reading it.
        assertTrue(s.until { wizard.findViewById<View>(R.id.edit_requester) != null })
        val name = wizard.findViewById<TextFields>(R.id.edit_requester)
        assertEquals("Requester info", wizard.findViewById<android.widget.TextView>(R.id.title).text.toString())
        // The requester field is filled from the name on the user record.
        assertEquals(s.user.get("name").asString, name.text)
        name.findViewById<android.widget.EditText>(R.id.edit_text).setText("")
        wizard.findViewById<View>(R.id.btn_apply_next).performClick()
        assertEquals("Please fill in the required fields", ShadowToast.getTextOfLatestToast())
        // The pager stays at index 0, showing that Next did not advance.
        assertEquals(0, wizard.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).currentItem)
        // The error is read from the inner EditText of the requester field.
        assertEquals("Required", name.findViewById<android.widget.EditText>(R.id.edit_text).error?.toString())
        name.findViewById<android.widget.EditText>(R.id.edit_text).setText("Budi Requester")
        wizard.findViewById<View>(R.id.btn_apply_next).performClick()
        assertTrue(s.until { wizard.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).currentItem == 1 })
    }

    /** Job 83: each page of the wizard takes what the user types and picks, Next goes on, and Submit on the photo page sends the request that the stand-in stores. */
    @Test fun purchaseRequestWizardSubmitsTheTypedRequest() {
        val s = SignedIn("+6591230065", "purchase-request-submit").also { session = it }
        // The wizard comes back on the pricing page with every earlier page filled.
        val wizard = s.wizardAtPricing()
        // Both local helpers read the current page again on each call, because the pager moves
        // after every Next.
        fun page() = wizard.page()
        fun next() = wizard.next(s)
        type(page(), R.id.edit_base_price, "150000000"); type(page(), R.id.edit_repair_cost, "2000000"); type(page(), R.id.edit_other_cost, "0"); next()
        type(page(), R.id.edit_lower_cost_est, "160000000"); type(page(), R.id.edit_upper_cost_est, "170000000"); type(page(), R.id.edit_day_to_sell_est, "30"); next()
        // The test waits for the transfer page's field before typing into it.
        assertTrue(s.until { page().findViewById<View>(R.id.edit_transfer_amount) != null })
        type(page(), R.id.edit_transfer_amount, "152500000"); type(page(), R.id.edit_transfer_receiver_name, "Sari Seller")
        type(page(), R.id.edit_transfer_bank_name, "BCA"); type(page(), R.id.edit_transfer_bank_account, "1234567890"); next()
        // On the last page the Next button's label reads Submit.
        assertEquals("Submit", wizard.btnApplyNext.text.toString())
        // A car photo from the gallery, through the grid's add tile, is uploaded and goes with the request.
        val photos = page().findViewById<View>(R.id.car_photo_view).findViewById<RecyclerView>(R.id.recycler_view)
        // Child 0 of the photo grid opens the gallery pick that pickPhoto answers.
        photos.getChildAt(0).performClick()
        sg.talbenia.seller.pickPhoto(wizard)
        // Waits until the new tile at child 1 shows its delete button before submitting.
        assertTrue(s.until { photos.getChildAt(1)?.findViewById<View>(R.id.delete_btn)?.isShown == true })
        wizard.btnApplyNext.performClick()
        // Submitting must both store a request and finish the wizard, so the test waits for both.
        assertTrue(s.until { backend.UploadState.purchaseRequests.isNotEmpty() && wizard.isFinishing })
        // single throws unless exactly one file and one request were stored; the request's files
        // list must hold that file's key.
        assertEquals(listOf(backend.UploadState.files.keys.single()), backend.UploadState.purchaseRequests.single().getAsJsonArray("files").map { it.asString })
        val sent = backend.UploadState.purchaseRequests.single().getAsJsonObject("additional_data")
        // total_cost 152500000 is base 150000000 plus repair 2000000, other 0 and referral 500000,
        // the same value typed as the transfer amount.
        assertEquals(listOf("Budi Requester", "B1234XYZ", "150000000", "152500000", "BCA"), listOf(sent.getAsJsonObject("requester").get("name"),
            sent.getAsJsonObject("vehicle").get("car_plate"), sent.getAsJsonObject("pricing").get("base_price"),
            sent.getAsJsonObject("business_estimation").get("total_cost"), sent.getAsJsonArray("transfers")[0].asJsonObject.get("bank_name")).map { it.asString })
    }

    /**
     * Gives the fragment at the pager's current index; requireView throws if that fragment has no
     * view yet.
     */
    private fun PurchaseRequestActivity_.page() = fragments[viewpager.currentItem].requireView()
    /**
     * Records the index before clicking, then waits until the pager is exactly one page further
     * on; a page that refuses Next makes the until fail the test.
     */
    private fun PurchaseRequestActivity_.next(s: SignedIn) = viewpager.currentItem.let { at -> btnApplyNext.performClick(); assertTrue(s.until { viewpager.currentItem == at + 1 }) }

    /** The wizard opened and filled as a user does, from the requester page to the pricing page. */
    private fun SignedIn.wizardAtPricing(): PurchaseRequestActivity_ {
        // The cast throws when open gives back null or some other activity.
        val wizard = open { PurchaseRequestActivity_.intent(host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() } as PurchaseRequestActivity_
        assertTrue(until { wizard.findViewById<View>(R.id.edit_requester) != null })
        fun page() = wizard.page()
        fun next() = wizard.next(this)
        // Each line fills one page and ends with next, so the pages are visited in a fixed order
        // up to the physical check.
        type(page(), R.id.edit_requester, "Budi Requester"); pick(page(), R.id.spinner_purchase_pool, "Wholesale"); next()
        type(page(), R.id.edit_car_plate, "B1234XYZ"); type(page(), R.id.edit_make, "Toyota"); type(page(), R.id.edit_mileage, "45000")
        pick(page(), R.id.spinner_vehicle_type, "Commercial"); next()
        type(page(), R.id.edit_seller_name, "Sari Seller"); type(page(), R.id.edit_seller_phone, "0812345678"); next()
        // Picking "No" is followed by a wait for the leasing fields to hide, before Next.
        pick(page(), R.id.spinner_leasing_required, "No")
        // "No" hides the leasing fields' container, and the company, address and amount fields with it.
        assertTrue(until { !page().findViewById<View>(R.id.edit_leasing_company).isShown }); next()
        type(page(), R.id.edit_referral_name, "Rudi"); type(page(), R.id.edit_referral_address, "Jl. Merdeka 5")
        type(page(), R.id.edit_referral_phone, "0819999"); type(page(), R.id.edit_referral_amount, "500000"); next()
        // Taps "Yes" in every selection field on this page.
        grades(page(), "Yes"); next()
        // The physical check: a grade for every part, scrolling down the list to the interior and the tyres.
        val checks = page().findViewById<RecyclerView>(R.id.physical_recyclerview)
        // The list is scrolled to positions 1, 3 and 5 (2 * i + 1 for i 0 to 2). Each section is
        // awaited because a recycled row off screen may have no view yet.
        listOf(R.id.external_physical_check, R.id.internal_physical_check, R.id.tyre_inspection_check).forEachIndexed { i, id ->
            checks.scrollToPosition(2 * i + 1)
            assertTrue(until { checks.findViewById<View>(id) != null })
            // Every selection field in the section gets grade 4.
            grades(checks.findViewById(id), "4")
        }
        next()
        return wizard
    }

    /** Job 83: on the pricing page the repair and other costs may stay empty; Next goes on with the base price and referral cost as the total. */
    @Test fun purchaseRequestPricingTakesEmptyOptionalCosts() {
        val s = SignedIn("+6591230065", "purchase-request-pricing").also { session = it }
        val wizard = s.wizardAtPricing()
        fun page() = wizard.page()
        fun next() = wizard.next(s)
        type(page(), R.id.edit_base_price, "150000000"); next()
        // Only the base price is typed. The expected total 150500000 is base 150000000 plus the
        // referral amount 500000 typed earlier, and the empty costs add nothing.
        assertTrue(s.until { page().findViewById<TextFields>(R.id.edit_total_amount)?.text == "150500000" })
    }

    /** Types into the page's text field as the user does. */
    private fun type(page: View, id: Int, text: String) = page.findViewById<TextFields>(id).findViewById<android.widget.EditText>(R.id.edit_text).setText(text)

    /** Picks the entry showing the title in the page's spinner field. */
    private fun pick(page: View, id: Int, title: String) = page.findViewById<sg.talbenia.dealers.custom.SpinnerFields>(id).spinner.run { setSelection((0 until adapter.count).first { adapter.getItem(it) == title }) }

    /** Taps the option showing the text in each selection field under the view. */
    private fun grades(view: View, option: String) = sg.talbenia.seller.all(view).filterIsInstance<sg.talbenia.dealers.custom.SelectionFields>().toList().forEach { assertTrue(tap(it, option)) }

    /** Job 84: the approval detail opens on the posted section and shows the request's requester read-only. */
    @Test fun approvalSectionShownReadOnly() {
        val s = SignedIn("+6591230065", "approval-detail").also { session = it }
        // The request is parsed from a JSON literal that holds only an id and a requester.
        val request = JsonHelper.parse("""{"id": "88", "additional_data": {"requester": {"name": "Somchai Approver", "email": "somchai@dealer.example"}}}""", ApprovalRequest::class.java)
        // Posted as a sticky event before the detail opens, so the activity can still receive it
        // after it registers.
        EventBus.getDefault().postSticky(ApprovalSectionDetailEvent(0, request))
        val detail = s.open { ApprovalSecDetailActivity_.intent(s.host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        assertTrue(s.until { detail.findViewById<View>(R.id.edit_requester) != null })
        val name = detail.findViewById<TextFields>(R.id.edit_requester)
        assertEquals("Requester info", detail.findViewById<android.widget.TextView>(R.id.title).text.toString())
        // Read-only is checked as the inner edit field not being focusable, alongside the shown
        // name.
        assertEquals("Somchai Approver" to false, name.text to name.findViewById<View>(R.id.edit_text).isFocusable)
    }

    /** Taps the popup list's row showing the text as the list's item. */
    private fun tapRow(root: View, text: String): Boolean {
        // Collects every ListView under the view, depth first.
        fun lists(v: View): List<android.widget.ListView> = (v as? android.widget.ListView)?.let { listOf(it) }
            ?: ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        val list = lists(root).firstOrNull() ?: return false
        // Only rows currently laid out are searched, each compared by its trimmed text.
        val i = (0 until list.childCount).firstOrNull { texts(list.getChildAt(it)).trim() == text } ?: return false
        // The adapter position is the child offset plus firstVisiblePosition; the result is
        // performItemClick's, true when a listener handled the click.
        return list.performItemClick(list.getChildAt(i), list.firstVisiblePosition + i, list.getItemIdAtPosition(list.firstVisiblePosition + i))
    }

    /** The newest window's root: a popup menu shown over the screen. */
    private fun popupRoot(): View? = (ReflectionHelpers.getField<List<View>>(ReflectionHelpers.callStaticMethod<Any>(
        Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews")).lastOrNull()
}
