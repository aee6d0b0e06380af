package sg.talbenia.dealers.ui.upload

import android.content.Intent
import androidx.appcompat.widget.SearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import backend.UploadState
import backend.o
import backend.s
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.datasource.DealersRepository
import sg.talbenia.dealers.ui.admin_feature.search_users.SearchUserActivity
import sg.talbenia.dealers.ui.admin_feature.search_users.SearchUserActivity_
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.pickPhoto
import sg.talbenia.seller.swipeUp
import sg.talbenia.seller.tap
import sg.talbenia.seller.texts

/** Upload and admin jobs as a signed-in SG uploader, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class UploadJobsTest {
    private var session: SignedIn? = null
    @After fun tearDown() { session?.host?.close() }

    /**
     * Job 85: the dealer picker lists the country's dealers, a search with no match empties the list under "No results",
     * a search narrows them, and the picked one goes back to the caller.
     */
    @Test fun dealerSearchedAndPicked() {
        val s = SignedIn("+6591230071", "search-users").also { session = it }
        val screen = s.open { SearchUserActivity_.intent(s.host.app).dataSource(DealersRepository()).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        assertTrue(s.until { texts(screen.window.decorView).let { "Aisha Rahman" in it && "Somchai Dee" !in it } })
        screen.findViewById<SearchView>(R.id.search_view).setQuery("Nobody", true)
        assertTrue(s.until { texts(screen.window.decorView).let { "No results" in it && "Aisha Rahman" !in it } })
        screen.findViewById<SearchView>(R.id.search_view).setQuery("Wei Ming", true)
        assertTrue(s.until { texts(screen.window.decorView).let { "Wei Ming Tan" in it && "Aisha Rahman" !in it } })
        assertTrue(tap(screen.window.decorView, "Wei Ming Tan"))
        screen.onBackPressed()
        assertTrue(shadowOf(screen).resultIntent.getStringExtra(SearchUserActivity.SELECTED_USER)!!.contains("\"value\":\"101\""))
    }

    private fun edit(v: android.view.View): android.widget.EditText = v as? android.widget.EditText
        ?: (0 until (v as android.view.ViewGroup).childCount).firstNotNullOf { runCatching { edit(v.getChildAt(it)) }.getOrNull() }

    /** The upload form, opened with the Add of the your-auctions toolbar. */
    private fun openForm(s: SignedIn): android.app.Activity {
        val list = s.openOwnAuctions()
        assertTrue(s.until { tap(list.window.decorView, "Add") })
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "UploadActivity_" && s.host.top!!.findViewById<android.view.View>(R.id.lta_view) != null })
        return s.host.top!!
    }

    /**
     * The car looked up at the LTA with the captcha, its registration details completed in the inventory form, the
     * auction typed in and submitted; the form is then on the photos.
     */
    private fun uploadCar(s: SignedIn): android.app.Activity {
        val form = openForm(s)
        edit(form.findViewById(R.id.edit_car_plate)).setText("SMB7788K")
        edit(form.findViewById(R.id.edit_owner_id)).setText("567A")
        form.findViewById<android.view.View>(R.id.btn_fetch).performClick()
        assertTrue(s.until { UploadState.captchas.isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()!!
        edit(dialog.findViewById(R.id.edit_captcha)).setText(UploadState.captchas.values.single().second)
        dialog.findViewById<android.view.View>(R.id.btn_submit_captcha).performClick()
        assertTrue(s.until { "Mercedes-Benz C-Class C200" in texts(form.window.decorView) })
        form.findViewById<android.view.View>(R.id.btn_enter_manually).performClick()
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "UploadInventoryActivity_" })
        val details = s.host.top!!
        assertEquals("WDD2050421R000001", edit(details.findViewById(R.id.edit_chassis_no)).text.toString())
        edit(details.findViewById(R.id.edit_coe)).setText("52000")
        pickDate(details, R.id.edit_coe_expiry_date)
        edit(details.findViewById(R.id.edit_total_rebate_amount)).setText("12500")
        edit(details.findViewById(R.id.edit_color)).setText("Midnight Blue")
        details.findViewById<android.view.View>(R.id.btn_submit).performClick()
        assertTrue(s.until { s.host.top === form })
        edit(form.findViewById(R.id.edit_mileage)).setText("48000")
        edit(form.findViewById(R.id.edit_title)).setText("C200 one owner")
        edit(form.findViewById(R.id.edit_start_price)).setText("61000")
        edit(form.findViewById(R.id.edit_reserved_price)).setText("65000")
        pickDate(form, R.id.edit_date_time_start)
        pickDate(form, R.id.edit_est_delivery_date)
        form.findViewById<android.view.View>(R.id.btn_submit).performClick()
        assertTrue(s.until { form.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).currentItem == 1 })
        return form
    }

    /**
     * Jobs 76 and 77: the car looked up at the LTA with the captcha, its registration details completed in the inventory
     * form, the auction typed in; submitting creates the auction with the typed values and the LTA's transfer count (the
     * form shows owners, transfers plus one), starting at the picked start time for its time limit, and goes on to the photos.
     */
    @Test fun sgUploadCreatesTheAuctionWithTheTypedValues() {
        val s = SignedIn("+6591230071", "sg-upload").also { session = it }
        val form = uploadCar(s)
        val created = s.state.auctions.last { it.s("seller_id") == "502" }
        assertEquals(listOf("C200 one owner", "61000", "65000", "48000", "Midnight Blue", "52000", "60", "1"),
            listOf("title", "start_price", "reserve_price", "mileage", "color", "coe_qp", "time_limit", "transfer_count").map { created.s(it) })
        val (start, end) = listOf("time_start", "time_end").map { java.time.Instant.parse(created.s(it)) }
        assertEquals(edit(form.findViewById(R.id.edit_date_time_start)).text.toString(), DateUtil.getSelfServeDisplayDateFormat().format(java.util.Date.from(start)))
        assertEquals(60, java.time.Duration.between(start, end).toMinutes())
    }

    /**
     * Job 81: on the photos of the created auction, a document picked from the gallery is uploaded; its annotate button
     * opens the annotation, where the document type and description the user chose are saved to the file.
     */
    @Test fun documentPhotoAnnotatedWithTheChosenType() {
        val s = SignedIn("+6591230071", "sg-annotate").also { session = it }
        val form = uploadCar(s)
        val grid = form.findViewById<android.view.View>(R.id.document_photo_view).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        grid.getChildAt(0).performClick()
        pickPhoto(form)
        val annotate = { grid.getChildAt(1)?.findViewById<android.view.View>(R.id.btn_annotate) }
        assertTrue(s.until { annotate()?.isShown == true })
        annotate()!!.performClick()
        val types = { s.host.top?.findViewById<SpinnerFields>(R.id.spinner_doc_type)?.spinner?.adapter }
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "AnnotationDetailActivity_" && types()?.getItem(1) == "Insurance" })
        val screen = s.host.top!!
        screen.findViewById<SpinnerFields>(R.id.spinner_doc_type).setSelection(1)
        edit(screen.findViewById(R.id.edit_description)).setText("Policy until 2027")
        screen.findViewById<android.view.View>(R.id.fab_submit_photo_details).performClick()
        assertTrue(s.until { s.host.top === form && annotate()?.isSelected == true })
        val file = s.state.auctions.last { it.s("seller_id") == "502" }.getAsJsonArray("associated_files").single().asJsonObject.o("custom_properties")
        assertEquals(listOf("32", "Insurance", "Policy until 2027"), listOf("document_type_id", "document_type_name", "image_description").map { file.s(it) })
    }

    /** Job 76: without a plate a short owner ID is flagged and no captcha is asked for; a wrong captcha shows the backend's error and fills nothing. */
    @Test fun ltaLookupFlagsMissingFieldsAndAWrongCaptcha() {
        val s = SignedIn("+6591230071", "sg-upload-lta-errors").also { session = it }
        val form = openForm(s)
        edit(form.findViewById(R.id.edit_owner_id)).setText("56")
        form.findViewById<android.view.View>(R.id.btn_fetch).performClick()
        assertTrue(s.until { edit(form.findViewById(R.id.edit_owner_id)).error != null })
        assertEquals("Enter the last 4 characters of the owner ID", edit(form.findViewById(R.id.edit_owner_id)).error?.toString())
        assertTrue(UploadState.captchas.isEmpty())
        edit(form.findViewById(R.id.edit_car_plate)).setText("SMB7788K")
        edit(form.findViewById(R.id.edit_owner_id)).setText("567A")
        form.findViewById<android.view.View>(R.id.btn_fetch).performClick()
        assertTrue(s.until { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()!!
        edit(dialog.findViewById(R.id.edit_captcha)).setText("0000")
        dialog.findViewById<android.view.View>(R.id.btn_submit_captcha).performClick()
        assertTrue(s.until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "The captcha is incorrect." })
        assertTrue("Mercedes-Benz" !in texts(form.window.decorView))
    }

    /** Job 76: with the plate typed, an owner ID that is not its last four characters is flagged and no captcha is asked for. */
    @Test fun ltaLookupFlagsAShortOwnerIdWithThePlate() {
        val s = SignedIn("+6591230071", "sg-upload-lta-short-id").also { session = it }
        val form = openForm(s)
        edit(form.findViewById(R.id.edit_car_plate)).setText("SMB7788K")
        edit(form.findViewById(R.id.edit_owner_id)).setText("56")
        form.findViewById<android.view.View>(R.id.btn_fetch).performClick()
        assertTrue(s.until { edit(form.findViewById(R.id.edit_owner_id)).error != null })
        assertEquals("Enter the last 4 characters of the owner ID", edit(form.findViewById(R.id.edit_owner_id)).error?.toString())
        assertTrue(UploadState.captchas.isEmpty())
    }

    /** Taps a date field and sets a day a year ahead in its picker, then 14:30 when the field asks for a time too. */
    private fun pickDate(screen: android.app.Activity, id: Int) {
        edit(screen.findViewById(id)).performClick()
        val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        picker.updateDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 5, 15)
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as? android.app.TimePickerDialog)?.apply { updateTime(14, 30) }?.getButton(android.content.DialogInterface.BUTTON_POSITIVE)?.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Job 85, twenty dealers a page: a next page that failed is asked for again on the next swipe at the end, so its dealers show. */
    @Test fun dealerSearchRetriesAFailedNextPage() {
        val s = SignedIn("+6591230071", "search-users-pages").also { session = it }
        (1..15).forEach { i -> (s.state.users as MutableList<com.google.gson.JsonObject>).add(backend.json("id" to "${9000 + i}", "name" to "Zed Dealer %02d".format(i),
            "phone" to "+659800%04d".format(i), "country" to "SG", "role" to "dealer")) }
        val screen = s.open { SearchUserActivity_.intent(s.host.app).dataSource(DealersRepository()).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_users)
        assertTrue(s.until { list.adapter!!.itemCount == 20 })
        // The user scrolls to the last row and swipes up.
        fun swipeAtEnd() {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            s.until { true }
            swipeUp(list)
        }
        val roles = s.state.seed.o("roles")
        val dealer = roles.remove("dealer")
        swipeAtEnd()
        assertTrue(s.until { screen.findViewById<android.view.View>(R.id.no_internet_view).isShown })
        roles.add("dealer", dealer)
        swipeAtEnd()
        assertTrue(s.until { list.adapter!!.itemCount == 24 })
    }

    /** Job 78: editing an ID auction, "More car details" shows the inventory's remarks, not its condition. */
    @Test fun indonesianEditShowsTheAuctionsRemarks() {
        val s = SignedIn("+628123000071", "id-edit").also { session = it }
        val auction = """{"id":"9901","inventory":{"make":"Daihatsu","model":"Xenia",
            "additional_data":{"vehicle_condition":"Good","vehicle_condition_description":"Dent on the rear door"}}}"""
        val form = s.open { sg.talbenia.dealers.ui.upload.auction.UploadActivity_.intent(s.host.app).auctionString(auction).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        assertTrue(s.until { form.findViewById<android.view.View>(R.id.id_car_view) != null })
        form.findViewById<android.view.View>(R.id.id_car_view).findViewById<android.view.View>(R.id.btn_more_car_details).performClick()
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "UploadIdCarDetailsActivity_" })
        assertEquals("Dent on the rear door", edit(s.host.top!!.findViewById(R.id.edit_remarks)).text.toString())
    }
}
