package sg.talbenia.cva

import backend.SellerState
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sg.talbenia.base.route.CVARoutePath
import sg.talbenia.cva.ui.home.detail.CVADetailActivity
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.texts

/** CVA agent jobs, opened through their routes as the signed-in MY agent, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class CvaJobsTest {
    private var session: SignedIn? = null
    @After fun tearDown() { session?.host?.close() }
    private fun request(id: String) = SellerState.cvaRequests.first { it.get("id").asString == id }

    /** Job 123: an approved request takes a proof of transfer; submitting it marks the request sold and submitted. */
    @Test fun proofOfTransferIsUploadedThenSubmitted() {
        val s = SignedIn("+60123000001", "cva-detail").also { session = it }
        val detail = s.open { CVARoutePath.launchCVADetailActivity("9001", "WXC9001") } as CVADetailActivity
        assertTrue(s.until { "X50" in texts(detail.window.decorView) })
        // The picked photo, as the image picker hands it back.
        val photo = File(s.host.out, "proof.png").apply { writeBytes(javaClass.getResourceAsStream("/proof.png")?.readBytes() ?: pngBytes()) }
        runBlocking { detail.uploadImage(photo.path) }
        assertTrue(s.until { request("9001").getAsJsonArray("files").size() == 1 && s.host.find("btn_upload")?.isShown == true })
        s.host.click("btn_upload")
        assertTrue(s.until { request("9001").get("status").asString == "Sold" })
        assertEquals("Submitted", request("9001").get("payment_details").asString)
    }

    private fun pngBytes(): ByteArray {
        val bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        return java.io.ByteArrayOutputStream().also { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
}
