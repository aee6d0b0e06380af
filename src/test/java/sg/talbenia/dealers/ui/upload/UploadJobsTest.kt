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
import sg.talbenia.dealers.ui.your_auction.YourAuctionActivity_
import sg.talbenia.dealers.R
import sg.talbenia.dealers.datasource.DealersRepository
import sg.talbenia.dealers.ui.admin_feature.search_users.SearchUserActivity
import sg.talbenia.dealers.ui.admin_feature.search_users.SearchUserActivity_
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.tap
import sg.talbenia.seller.texts

/** Upload and admin jobs as a signed-in SG uploader, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class UploadJobsTest {
    private var session: SignedIn? = null
    @After fun tearDown() { session?.host?.close() }

    /** Job 85: the dealer picker lists the country's dealers, a search narrows them, and the picked one goes back to the caller. */
    @Test fun dealerSearchedAndPicked() {
        val s = SignedIn("+6591230071", "search-users").also { session = it }
        val screen = s.open { SearchUserActivity_.intent(s.host.app).dataSource(DealersRepository()).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        assertTrue(s.until { texts(screen.window.decorView).let { "Aisha Rahman" in it && "Somchai Dee" !in it } })
        screen.findViewById<SearchView>(R.id.search_view).setQuery("Wei Ming", true)
        assertTrue(s.until { texts(screen.window.decorView).let { "Wei Ming Tan" in it && "Aisha Rahman" !in it } })
        assertTrue(tap(screen.window.decorView, "Wei Ming Tan"))
        screen.onBackPressed()
        assertTrue(shadowOf(screen).resultIntent.getStringExtra(SearchUserActivity.SELECTED_USER)!!.contains("\"value\":\"101\""))
    }

    private fun edit(v: android.view.View): android.widget.EditText = v as? android.widget.EditText
        ?: (0 until (v as android.view.ViewGroup).childCount).firstNotNullOf { runCatching { edit(v.getChildAt(it)) }.getOrNull() }

    /** The upload form, opened from the your-auctions add menu. */
    private fun openForm(s: SignedIn): android.app.Activity {
        val list = s.open { YourAuctionActivity_.intent(s.host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        s.until { true }
        assertTrue(shadowOf(list).clickMenuItem(R.id.action_add))
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "UploadActivity_" })
        return s.host.top!!
    }

    /** Jobs 76 and 77: the upload form, from the your-auctions add menu, looks the car up at the LTA with the captcha, fills in the car and opens its details. */
    @Test fun sgUploadLooksUpTheCarWithTheCaptcha() {
        val s = SignedIn("+6591230071", "sg-upload-lta").also { session = it }
        val form = openForm(s)
        edit(form.findViewById(R.id.edit_car_plate)).setText("SMB7788K")
        edit(form.findViewById(R.id.edit_owner_id)).setText("567A")
        form.findViewById<android.view.View>(R.id.btn_fetch).performClick()
        assertTrue(s.until { UploadState.captchas.isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()!!
        edit(dialog.findViewById(R.id.edit_captcha)).setText(UploadState.captchas.values.single().second)
        dialog.findViewById<android.view.View>(R.id.btn_submit_captcha).performClick()
        assertTrue(s.until { "Mercedes-Benz C-Class C200" in texts(form.window.decorView) })
        // Job 77: the details open with the looked-up registration data.
        form.findViewById<android.view.View>(R.id.btn_enter_manually).performClick()
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "UploadInventoryActivity_" })
        assertTrue(s.host.top!!.intent.getStringExtra("inventory")!!.contains("WDD2050421R000001"))
    }

    /** Job 76: without a plate a short owner ID is flagged and no captcha is asked for; a wrong captcha shows the backend's error and fills nothing. */
    @Test fun ltaLookupFlagsMissingFieldsAndAWrongCaptcha() {
        val s = SignedIn("+6591230071", "sg-upload-lta-errors").also { session = it }
        val form = openForm(s)
        edit(form.findViewById(R.id.edit_owner_id)).setText("56")
        form.findViewById<android.view.View>(R.id.btn_fetch).performClick()
        s.until { true }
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
}
