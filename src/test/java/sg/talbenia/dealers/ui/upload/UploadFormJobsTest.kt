package sg.talbenia.dealers.ui.upload

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.robolectric.shadows.ShadowDialog
import sg.talbenia.seller.texts
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import backend.s
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sg.talbenia.dealers.R
import sg.talbenia.dealers.ui.upload.th.UploadThaiAuctionActivity_
import sg.talbenia.dealers.ui.your_auction.YourAuctionActivity_
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.pickPhoto
import sg.talbenia.seller.tap

/** Upload form jobs as a signed-in TH uploader, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class UploadFormJobsTest {
    private var session: SignedIn? = null
    @After fun tearDown() { session?.host?.close() }

    private fun edit(v: View): EditText = v as? EditText ?: (0 until (v as ViewGroup).childCount).firstNotNullOf { runCatching { edit(v.getChildAt(it)) }.getOrNull() }
    private fun pick(form: Activity, id: Int, title: String) = (edit(form.findViewById(id)) as AutoCompleteTextView).run {
        setText(title); onItemClickListener.onItemClick(null, null, 0, 0)
    }

    /**
     * The multi-step form as the TH uploader, with the makes loaded. No screen offers it to a TH user (the own-auctions
     * Add and row Edit are hidden for TH), so it opens over the own-auctions list by the launcher call that the Add makes for a TH user.
     */
    private fun openForm(s: SignedIn): Activity {
        val list = s.open { YourAuctionActivity_.intent(s.host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        s.open { UploadThaiAuctionActivity_.intent(list).start() }
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "UploadThaiAuctionActivity_" })
        val form = s.host.top!!
        assertTrue(s.until { (edit(form.findViewById(R.id.spinner_make)) as AutoCompleteTextView).adapter?.count == 2 })
        return form
    }

    /** Fills the vehicle step (the make's first model picked for it) and the owner step, which creates the draft; the form is then on the photos. */
    private fun draft(s: SignedIn, form: Activity): ViewPager {
        edit(form.findViewById(R.id.edit_mileage)).setText("42000")
        edit(form.findViewById(R.id.edit_color)).setText("White")
        edit(form.findViewById(R.id.edit_manufactured_year)).setText("2019")
        pick(form, R.id.spinner_make, "Toyota")
        assertTrue(s.until { edit(form.findViewById(R.id.spinner_model)).text.toString() == "Yaris" })
        edit(form.findViewById(R.id.spinner_city)).setText("Bangkok")
        form.findViewById<View>(R.id.btn_apply_next).performClick()
        val pager = form.findViewById<ViewPager>(R.id.viewpager)
        assertTrue(s.until { pager.currentItem == 1 })
        form.findViewById<View>(R.id.btn_apply_next_to_image).performClick()
        assertTrue(s.until { pager.currentItem == 2 })
        return pager
    }
    /** The newest upload of the TH uploader (the backend stand-in lives on across a class's tests). */
    private fun mine(s: SignedIn) = s.state.auctions.last { it.s("seller_id") == "501" }

    /** Job 80: vehicle information, owner information, and the draft is created on the server. */
    @Test fun thaiMultiStepUploadCreatesTheDraft() {
        val s = SignedIn("+66812300071", "th-multi-step").also { session = it }
        val before = s.state.auctions.size
        draft(s, openForm(s))
        assertEquals(before + 1, s.state.auctions.size)
        assertEquals(listOf("Toyota Yaris", "auctions-draft", "TH", "42000"), mine(s).let { listOf(it.s("title"), it.s("status_name"), it.s("country_code"), it.s("mileage")) })
    }

    /** Jobs 81 and 80: a photo picked from the gallery is uploaded to the draft, and the auction is then published with the success dialog. */
    @Test fun photoUploadedThenAuctionPublished() {
        val s = SignedIn("+66812300071", "th-photos").also { session = it }
        val form = openForm(s)
        draft(s, form)
        val grid = form.findViewById<View>(R.id.auction_photo_view).findViewById<RecyclerView>(R.id.recycler_view)
        grid.getChildAt(0).performClick()
        pickPhoto(form)
        assertTrue(s.until { mine(s).getAsJsonArray("associated_files").size() == 1 && grid.adapter!!.itemCount == 2 })
        assertEquals("default", mine(s).getAsJsonArray("associated_files")[0].asJsonObject.s("collection_name"))
        form.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(s.until { mine(s).s("status_name") == "auctions-preview" })
        assertTrue(s.until { "Create auction successful" in texts(ShadowDialog.getLatestDialog()?.window?.decorView) })
    }

    /** Job 81: creating the auction without a photo is refused with the missing-photos message, and the draft stays unpublished. */
    @Test fun createWithoutPhotosRefused() {
        val s = SignedIn("+66812300071", "th-no-photos").also { session = it }
        val form = openForm(s)
        draft(s, form)
        form.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(s.until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == form.getString(R.string.error_missing_photos) })
        assertEquals("auctions-draft", mine(s).s("status_name"))
    }

    /** Job 80: the vehicle step stops at the first missing field and flags every empty required field, and stays on the step. */
    @Test fun thaiVehicleStepFlagsMissingFields() {
        val s = SignedIn("+66812300071", "th-multi-step-missing").also { session = it }
        val form = openForm(s)
        edit(form.findViewById(R.id.edit_mileage)).setText("42000")
        form.findViewById<View>(R.id.btn_apply_next).performClick()
        assertTrue(s.until { edit(form.findViewById(R.id.edit_color)).error != null })
        val required = form.getString(R.string.required)
        assertEquals(listOf(null, required, required, required), listOf(R.id.edit_mileage, R.id.edit_color, R.id.spinner_make, R.id.spinner_city)
            .map { edit(form.findViewById(it)).error?.toString() })
        assertEquals(0, form.findViewById<ViewPager>(R.id.viewpager).currentItem)
    }

    /**
     * Job 78: the ID upload form, from the Add of the your-auctions toolbar, flags the empty car and auction sections; with the car
     * picked, typed in and its details given in "More car details", submitting creates the auction with the typed values.
     */
    @Test fun indonesianUploadCreatesTheAuctionWithTheTypedValues() {
        val s = SignedIn("+628123000071", "id-upload").also { session = it }
        val list = s.openOwnAuctions()
        assertTrue(s.until { tap(list.window.decorView, "Add") })
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "UploadActivity_" && s.host.top!!.findViewById<View>(R.id.id_car_view) != null })
        val form = s.host.top!!
        form.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(s.until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == form.getString(R.string.error_message_missing_fields) })
        edit(form.findViewById(R.id.car_pick_view)).performClick()
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "CarPickerActivity_" })
        val picker = s.host.top!!
        listOf("Daihatsu", "Xenia", "1.3 R").forEach { name -> assertTrue(s.until { tap(picker.window.decorView, name) }) }
        assertTrue(s.until { s.host.top === form && "Daihatsu" in edit(form.findViewById(R.id.car_pick_view)).text.toString() })
        edit(form.findViewById(R.id.edit_manufactured_year)).setText("2020")
        edit(form.findViewById<View>(R.id.id_car_view).findViewById(R.id.edit_car_plate)).setText("B 1234 XYZ")
        edit(form.findViewById(R.id.edit_address)).setText("Jl. Sudirman 1")
        form.findViewById<View>(R.id.id_car_view).findViewById<View>(R.id.btn_more_car_details).performClick()
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "UploadIdCarDetailsActivity_" })
        val details = s.host.top!!
        edit(details.findViewById(R.id.edit_mileage)).setText("36000")
        edit(details.findViewById(R.id.edit_color)).setText("Silver")
        details.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(s.until { s.host.top === form })
        edit(form.findViewById<View>(R.id.id_auction_view).findViewById(R.id.edit_start_price)).setText("150000000")
        form.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(s.until { form.findViewById<ViewPager>(R.id.viewpager).currentItem == 1 })
        val created = s.state.auctions.last { it.s("seller_id") == "503" }
        assertEquals(listOf("4111", "2020", "B 1234 XYZ", "36000", "Silver", "150000000"),
            listOf("submodel_id", "manufacture_year", "licence_plate_number", "mileage", "color", "start_price").map { created.s(it) })
    }

    /** Job 79: "Sell car" in the TH home's quick menu opens the TH upload form; the car, seller and reserved price typed in create the auction with them. */
    @Test fun thaiSellCarCreatesTheAuctionWithTheTypedValues() {
        val s = SignedIn("+66812300071", "th-sell-car").also { session = it }
        val main = s.launchToMain()
        val menu = main.findViewById<RecyclerView>(R.id.quick_menu_recyclerview)
        var next = 0
        assertTrue(s.until { tap(main.window.decorView, "Sell car") || false.also { menu?.scrollToPosition(next++) } })
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "UploadActivity_" && s.host.top!!.findViewById<View>(R.id.thai_car_view) != null })
        val form = s.host.top!!
        assertTrue(s.until { (form.findViewById<sg.talbenia.dealers.custom.SpinnerFields>(R.id.spinner_model).spinner.adapter?.count ?: 0) > 0 })
        edit(form.findViewById(R.id.edit_manufactured_year)).setText("2019")
        edit(form.findViewById(R.id.edit_mileage)).setText("55000")
        edit(form.findViewById(R.id.edit_color)).setText("Grey")
        edit(form.findViewById(R.id.edit_full_name)).setText("Somsak Seller")
        edit(form.findViewById(R.id.edit_seller_phone)).setText("0812345678")
        edit(form.findViewById(R.id.edit_reserved_price)).setText("350000")
        form.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(s.until { form.findViewById<ViewPager>(R.id.viewpager).currentItem == 1 })
        assertEquals(listOf("Toyota Yaris", "2019", "55000", "Grey", "0812345678", "350000"),
            listOf("title", "manufacture_year", "mileage", "color", "owner_phone", "reserve_price").map { mine(s).s(it) })
    }
}
