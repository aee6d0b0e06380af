package sg.talbenia.dealers.ui.upload

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.R
import sg.talbenia.dealers.ui.upload.image.v2.ImageUploadView_
import sg.talbenia.seller.SignedIn

/** Document and photo upload/download jobs as a signed-in SG user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class UploadDocumentJobsTest {
    private var session: SignedIn? = null
    @After fun tearDown() { session?.host?.close() }

    /** Job 82: a photo added to the upload grid goes to the user's files, and its delete button removes it there. */
    @Test fun userPhotoIsUploadedThenDeleted() {
        val s = SignedIn("+6591230065", "user-files").also { session = it }
        s.host.launch()
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "MainActivity_" })
        val grid = ImageUploadView_.build(s.host.top!!)
        s.host.top!!.addContentView(grid, android.view.ViewGroup.LayoutParams(-1, -1))
        grid.uploadNewPhoto(UploadPhoto(null, UploadPhoto.UPLOADING, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)))
        assertTrue(s.until { s.user.getAsJsonArray("files")?.size() == 1 })
        val tile = grid.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1)
        assertTrue(s.until { tile.findViewById<View>(R.id.delete_btn).isShown })
        tile.findViewById<View>(R.id.delete_btn).performClick()
        assertTrue(s.until { s.user.getAsJsonArray("files").size() == 0 })
    }
}
