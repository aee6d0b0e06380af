package com.talbenia.cform

import android.view.View
import android.widget.EditText
import backend.SellerState
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talbenia.cform.ui.EstimatedPriceActivity
import com.talbenia.cform.ui.EstimatedPriceErrorActivity
import com.talbenia.cform.ui.cva.CvaRequestActivity
import com.talbenia.cform.ui.cva.CvaRequestFormFragment
import sg.talbenia.base.route.CVARoutePath
import sg.talbenia.dealers.ui.leads.IDLeadFormActivity
import sg.talbenia.dealers.ui.leads.MYLeadFormActivity
import sg.talbenia.seller.ui.profile.feedback.FeedBackActivity
import com.talbenia.cform.ui.FormActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.dealers.R
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.tap
import sg.talbenia.seller.texts

/** Server-driven form jobs, reached the way the program reaches them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class CformJobsTest {
    private var session: SignedIn? = null
    @After fun tearDown() { session?.host?.close() }

    /** Jobs 110 and 124: a lead card's accept opens the accept-offer form, built from the form the backend defines. */
    @Test fun acceptOnAnOfferCardOpensTheServerDefinedForm() {
        val s = SignedIn("+60123000001", "accept-offer").also { session = it }
        val main = s.open { ARouter.getInstance().build(SellerRouterPath.SELLER_MAIN_PAGE).navigation() }!!
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_sell
        assertTrue(s.until { "My Transactions" in texts(main.window.decorView) })
        assertTrue(tap(main.window.decorView, "Offers"))
        assertTrue(s.until { main.findViewById<View>(R.id.btn_accept)?.isShown == true })
        main.findViewById<View>(R.id.btn_accept).performClick()
        assertTrue(s.until { (s.host.top as? FormActivity)?.let { "Bank account name" in texts(it.window.decorView) } == true })
        assertTrue("Accept offer" in texts(s.host.top!!.window.decorView))
    }

    /** Job 118: the car price calculator sends the chosen car and opens the estimate the backend works out from its price data. */
    @Test fun carPriceCalculatorOpensTheEstimatedPrice() {
        val s = SignedIn("+60123000001", "car-price").also { session = it }
        val form = s.open { SellerRouterPath.launchCarPriceCalculatorPage(true, "Car price", "", "") }!!
        assertTrue(s.until { "Manufacture year" in texts(form.window.decorView) })
        form.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(s.until { s.host.top is EstimatedPriceActivity })
        val shown = texts(s.host.top!!.window.decorView)
        assertTrue(shown, "46,170" in shown && "51,030" in shown)
    }

    /** Job 115: payment details for a handed-over car are shown for confirmation, then saved to the lead. */
    @Test fun paymentDetailsAreConfirmedThenSaved() {
        val s = SignedIn("+60123000001", "payment-details").also { session = it }
        val form = s.open { SellerRouterPath.launchPaymentDetails("5005", "WXA1005", "RM 40,000", "Aina", "+60123000009", null, null, null) }!!
        assertTrue(s.until { "Amount to the car owner" in texts(form.window.decorView) })
        // No processing or voucher fee: the form hides both fee rows, label and value with each.
        assertTrue(listOf(R.id.processing_fee, R.id.processing_fee_key, R.id.voucher_fee, R.id.voucher_key).none { form.findViewById<View>(it).isShown })
        fun edits(v: View): List<EditText> = if (v is EditText) listOf(v) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } }.orEmpty()
        edits(form.window.decorView).zip(listOf("Maybank", "1122334455", "38000")).forEach { (e, v) -> e.setText(v) }
        form.findViewById<View>(R.id.btn_submit).performClick()
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(texts(dialog.window!!.decorView).let { "Maybank" in it && "1122334455" in it && "RM 40,000" in it })
        // Nor any processing or voucher fee: the dialog hides both fee rows with their values.
        assertTrue(listOf(R.id.processing_fee_value, R.id.voucher_fee_value).none { dialog.findViewById<View>(it).isShown })
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(s.until { SellerState.leads.first { it.get("id").asString == "5005" }.get("has_payment_detail").asBoolean })
        val sent = SellerState.submitted.last().second.getAsJsonArray("items").map { it.asJsonObject }
        assertEquals("Maybank", sent.first { it.get("name").asString == "car_owner_bank_name" }.get("value").asString)
    }

    /** Job 110 outside Malaysia: a phone on the offer form gets its country code once, however often the user goes back to edit before confirming. */
    @Test fun phoneGetsItsCountryCodeOnceAcrossRepeatedSubmits() {
        val s = SignedIn("+6591230001", "phone-code").also { session = it }
        s.state.seed.getAsJsonObject("seller_forms").getAsJsonObject("lead-payment-form").getAsJsonArray("items").add(com.google.gson.JsonParser.parseString(
            """{"id": 2, "display_name": "Owner phone", "name": "owner_phone", "type": "text", "type_config": {"required": true, "text_type": "phone"}, "validate_config": {}, "value": "", "visible": true}"""))
        val form = s.open { SellerRouterPath.launchAcceptOfferForm("5001", "SKA1001", "41000", "Accept offer", sg.talbenia.base.route.FormType.ACCEPT_OFFER_TYPE.type, null, null) }!!
        assertTrue(s.until { "Owner phone" in texts(form.window.decorView) })
        fun edits(v: View): List<EditText> = if (v is EditText) listOf(v) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } }.orEmpty()
        edits(form.window.decorView).zip(listOf("Tan", "91234567")).forEach { (e, v) -> e.setText(v) }
        repeat(2) {
            form.findViewById<View>(R.id.btn_submit).performClick()
            val dialog = ShadowDialog.getLatestDialog()!!
            assertTrue(s.until { "+6591234567" in texts(dialog.window!!.decorView) })
            assertTrue(texts(dialog.window!!.decorView), "+65+65" !in texts(dialog.window!!.decorView))
            dialog.findViewById<View>(R.id.btn_edit).performClick()
        }
    }

    /** ARouter injectors: each screen opened by its route gets the extras its @Autowired fields name (the estimate's min and max: job 118's test). */
    @Test fun screensOpenedByRouteGetTheirExtras() {
        val s = SignedIn("+60123000001", "route-extras").also { session = it }
        val feedback = s.open { SellerRouterPath.launchFeedback("4.7.25", "4725") } as FeedBackActivity
        assertEquals(listOf("4.7.25", "4725"), listOf(feedback.appVersion, feedback.versionNumber))
        val error = s.open { SellerRouterPath.launchEstimatedPriceErrorPage("No price data for this car.") } as EstimatedPriceErrorActivity
        assertEquals("No price data for this car.", error.error)
        val handover = s.open { SellerRouterPath.launchHandOverPage("5005", "WXA1005", "WXB5005", true) } as MYLeadFormActivity
        assertEquals(listOf("5005", "WXA1005", "WXB5005", true, false), handover.run { listOf(id, carplate, interchangeCarplate, isSwitchTabToProcessing, isCreateInspectionAppointment) })
        val quote = s.open { SellerRouterPath.launchLeadFormIDPage(true, false, 45000, "", "", "") } as IDLeadFormActivity
        assertEquals(listOf(true, true, 45000), quote.run { listOf(isCreateInspectionAppointment, hasPermissionToCreate, targetPrice) })
        val request = s.open { CVARoutePath.launchCVARequestActivity() } as CvaRequestActivity
        fun pages() = request.supportFragmentManager.fragments.filterIsInstance<CvaRequestFormFragment>()
        assertTrue(s.until { pages().size == 4 })
        assertEquals((0..3).map { it to CvaRequestActivity.requestId }, pages().map { it.pageIndex to it.requestId }.sortedBy { it.first })
    }
}
