package sg.talbenia.dealers.ui.onboarding

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.store.DefaultConfig
import sg.talbenia.base.store.Permissions
import sg.talbenia.dealers.R
import sg.talbenia.dealers.ui.forms.VerifyAccountPopupActivity_
import sg.talbenia.dealers.ui.forms.seller_verify.SellerVerifyActivity_
import sg.talbenia.dealers.ui.forms.user_upload_document.UserVerifyUploadDocumentActivity_
import sg.talbenia.dealers.ui.forms.user_verify.UserVerifyAccountActivity_
import sg.talbenia.dealers.ui.onboarding.register.persona.SelectPersonaActivity_
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.pickPhoto
import sg.talbenia.seller.tap
import sg.talbenia.seller.texts

/** Onboarding and verification jobs, from the start with a stored token or through the screens' own launchers, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class OnboardingJobsTest {
    private var session: SignedIn? = null
    private fun signIn(phone: String, name: String) = SignedIn(phone, name).also { session = it }
    @After fun tearDown() { session?.host?.close() }

    private fun SignedIn.on(name: String) = host.top?.javaClass?.simpleName == name
    private fun SignedIn.type(id: String, text: String) = host.edits(host.find(id)!!).first().setText(text)
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) }.orEmpty()

    /** Job 11: a new TH user starts on the role choice; skipping marks the user onboarded and the start goes on to the main screen. */
    @Test fun newThaiUserChoosesRoleThenReachesMain() {
        val s = signIn("+66812300061", "role-choice")
        s.host.launch()
        assertTrue(s.until { s.on("RegisterActivity_") })
        assertTrue("I am a dealer" in texts(s.host.top!!.window.decorView))
        assertTrue(tap(s.host.top!!.window.decorView, "Skip"))
        assertTrue(s.until { s.on("MainActivity_") })
    }

    /** Jobs 12 and 15: an unverified MY user starts on agent-or-owner; owner opens the owner page, whose buy action opens the buy-car web page. */
    @Test fun newMalaysianUserPicksOwnerAndOpensTheBuyPage() {
        val s = signIn("+60123000061", "owner-page")
        s.host.launch()
        assertTrue(s.until { s.on("RegisterMYActivity_") })
        assertTrue(tap(s.host.top!!.window.decorView, "Car owner"))
        assertTrue(s.until { s.on("OwnerPageActivity_") })
        assertTrue("Car Owner" in texts(s.host.top!!.window.decorView))
        s.host.click("action_buy")
        val page = shadowOf(s.host.top).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("/buy-car", page.data!!.path)
    }

    /** Jobs 12 and 13: an MY agent fills the agent form with a bank and a name card; the request reaches the backend and the main screen opens. */
    @Test fun myAgentSendsTheAgentVerification() {
        val s = signIn("+60123000062", "agent-form")
        s.host.launch()
        assertTrue(s.until { s.on("RegisterMYActivity_") })
        assertTrue(tap(s.host.top!!.window.decorView, "Used car agent"))
        assertTrue(s.until { s.on("SellerVerifyActivity_") })
        val form = s.host.top!!
        s.type("edit_name", "Hafiz Osman")
        s.type("edit_email_my", "hafiz@agent.example")
        s.type("edit_company_name", "Hafiz Auto")
        s.type("edit_company_reg_no", "202401000123")
        s.type("edit_bank_name", "5140 1234 5678")
        val banks = form.findViewById<sg.talbenia.dealers.custom.CustomSpinnerFields>(R.id.edit_bnc_number)
        assertTrue(s.until { banks.selectionSize == 3 })
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        banks.spinner.setSelection(1)
        // The device is online, so the name card is uploaded at once.
        val net = s.host.app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        s.host.click("upload_image_my")
        pickPhoto(form)
        assertTrue(s.until { s.user.getAsJsonArray("files")?.size() == 1 })
        s.host.click("btnSubmit")
        assertTrue(s.until { s.on("MainActivity_") })
        val request = s.user.getAsJsonObject("verification_request")
        assertEquals("agent" to "5140 1234 5678", request.get("type").asString to request.get("bene_account_number").asString)
    }

    /** Job 13: an MY agent form without the name card asks for it and sends nothing. */
    @Test fun agentFormWithoutNameCardAsksForIt() {
        val s = signIn("+60123000063", "agent-no-card")
        val form = s.open { SellerVerifyActivity_.intent(s.host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        s.type("edit_name", "Siti Rahim")
        s.type("edit_email_my", "siti@agent.example")
        s.type("edit_company_name", "Siti Cars")
        s.type("edit_company_reg_no", "202401000456")
        s.type("edit_bank_name", "5140 9876 5432")
        s.host.click("btnSubmit")
        s.until { true }
        assertTrue("Please upload your name card" in texts(form.window.decorView))
        assertFalse(s.user.has("verification_request"))
    }

    /** Jobs 19 and 14: the popup a car's hidden price opens asks an unverified user to verify; the form sends the request and shows success. */
    @Test fun verifyPopupLeadsToTheVerificationRequest() {
        val s = signIn("+6591230061", "verify-popup")
        val popup = s.open { VerifyAccountPopupActivity_.intent(s.host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        assertTrue("Verify now" in texts(popup.window.decorView))
        s.host.click("btn_verify_now")
        assertTrue(s.until { s.on("AccountVerificationActivity_") })
        s.type("edit_name", "Kumar Raj")
        s.type("edit_company", "Raj Motors")
        s.type("edit_email", "kumar@dealer.example")
        s.host.click("verify_account_btn")
        assertTrue(s.until { "Account verify submission successful" in dialogText() })
        val request = s.user.getAsJsonObject("verification_request")
        assertEquals("Raj Motors", request.get("company_name").asString)
        assertEquals("buy", request.get("onboarding_choice").asString)
        assertTrue(s.user.get("has_request_verification").asBoolean)
    }

    /** Job 14: a malformed email is refused on the phone and nothing is sent. */
    @Test fun verificationRefusesAMalformedEmail() {
        val s = signIn("+6591230064", "verify-email")
        val popup = s.open { VerifyAccountPopupActivity_.intent(s.host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        s.host.click("btn_verify_now")
        assertTrue(s.until { s.on("AccountVerificationActivity_") })
        s.type("edit_name", "Kumar Raj")
        s.type("edit_company", "Raj Motors")
        s.type("edit_email", "kumar@")
        s.host.click("verify_account_btn")
        s.until { true }
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast())
        assertFalse(s.user.has("verification_request"))
        assertTrue(popup.isFinishing)
    }

    /** Job 19: a user whose request is pending is told verification is in progress, with no verify button. */
    @Test fun pendingUserSeesVerificationInProgress() {
        val s = signIn("+6591230063", "verify-pending")
        val popup = s.open { VerifyAccountPopupActivity_.intent(s.host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        assertTrue("Verification process" in texts(popup.window.decorView))
        assertFalse(s.host.find("btn_verify_now")!!.isShown)
    }

    /** Job 16: picking the agent persona saves it on the backend and as the default, then opens the main screen. */
    @Test fun pickingPersonaSavesItAndOpensMain() {
        val s = signIn("+6591230001", "persona")
        s.open { SelectPersonaActivity_.intent(s.host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }
        s.host.click("btn_agent")
        assertTrue(s.until { s.on("MainActivity_") })
        assertEquals("agent", s.user.get("persona").asString)
        assertEquals("agent", DefaultConfig.defaultPersonaForGuestUser)
    }

    /** Job 17: a wrong activation code shows the backend's refusal; the right one verifies the dealer. */
    @Test fun activationCodeVerifiesTheDealer() {
        val s = signIn("+6591230062", "activation")
        s.open { UserVerifyAccountActivity_.intent(s.host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }
        s.type("edit_name", "Lim Boon Huat")
        s.type("edit_phone", "91230062")
        s.type("edit_company", "Boon Huat Cars")
        s.type("edit_company_location", "Ubi")
        s.type("edit_activation_code", "DLR-0000")
        s.host.click("btn_submit")
        assertTrue(s.until { ShadowToast.getTextOfLatestToast() == "The activation code is invalid." })
        assertFalse(s.user.get("is_verified").asBoolean)
        s.type("edit_activation_code", "DLR-5105")
        s.type("edit_phone", "91230062")
        s.host.click("btn_submit")
        assertTrue(s.until { "User verification success" in dialogText() })
        assertTrue(s.user.get("is_verified").asBoolean)
    }

    /** Job 18: a picked document is uploaded to the user's files, and its delete button removes it there. */
    @Test fun documentIsUploadedThenDeleted() {
        val s = signIn("+6591230065", "documents")
        val screen = s.open { UserVerifyUploadDocumentActivity_.intent(s.host.app).userId("165").flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        list.getChildAt(0).performClick()
        pickPhoto(screen)
        assertTrue(s.until { s.user.getAsJsonArray("files")?.size() == 1 })
        assertTrue(s.until { list.getChildAt(0).findViewById<View>(R.id.delete_btn).isShown })
        list.getChildAt(0).findViewById<View>(R.id.delete_btn).performClick()
        assertTrue(s.until { s.user.getAsJsonArray("files").size() == 0 })
    }

    /** Job 20: a user without the right to sell gets the pending-verification page instead of the quote form. */
    @Test fun requestQuoteWithoutPermissionShowsPendingPage() {
        val s = signIn("+60123000061", "pending-page")
        val page = s.open { SellerRouterPath.launchLeadFormMYPage(Permissions.allowedToSellCars()) }!!
        assertTrue(texts(page.window.decorView).let { "Account Pending Verification" in it && "Check back later to Request A Quote." in it })
    }

    /** Job 13: an SG seller's form, which shows no name-card upload, sends the verification request and shows success. */
    @Test fun sgSellerSendsTheVerificationWithoutANameCard() {
        val s = signIn("+6591230061", "seller-form-sg")
        s.open { SellerVerifyActivity_.intent(s.host.app).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start() }
        s.type("edit_name", "Kumar Raj")
        s.type("edit_email_my", "kumar@dealer.example")
        s.type("edit_company_name", "Raj Motors")
        s.type("edit_company_reg_no", "202401000789")
        s.type("edit_bank_name", "0123 4567 89")
        s.host.click("btnSubmit")
        assertTrue(s.until { "Account verify submission successful" in dialogText() })
        assertEquals("Raj Motors", s.user.getAsJsonObject("verification_request").get("company_name").asString)
    }
}
