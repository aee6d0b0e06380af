package sg.talbenia.dealers.ui.upload

import android.content.Intent
import androidx.appcompat.widget.SearchView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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
        val s = SignedIn("+6591230005", "search-users").also { session = it }
        val screen = s.open { SearchUserActivity_.intent(s.host.app).dataSource(DealersRepository()).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        assertTrue(s.until { texts(screen.window.decorView).let { "Wei Ming Tan" in it && "Aisha Rahman" in it && "Somchai Dee" !in it } })
        screen.findViewById<SearchView>(R.id.search_view).setQuery("Aisha", true)
        assertTrue(s.until { texts(screen.window.decorView).let { "Aisha Rahman" in it && "Wei Ming Tan" !in it } })
        assertTrue(tap(screen.window.decorView, "Aisha Rahman"))
        screen.onBackPressed()
        assertTrue(shadowOf(screen).resultIntent.getStringExtra(SearchUserActivity.SELECTED_USER)!!.contains("\"value\":\"102\""))
    }
}
