package sg.talbenia.dealers.ui.auction

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import backend.SgState
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sg.talbenia.dealers.R
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.tap
import sg.talbenia.seller.texts

/** SG auctions and bidding, partner storefronts and reviews, from the main screen of a signed-in SG dealer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SgAuctionJobsTest {
    private var session: SignedIn? = null
    @After fun tearDown() { session?.host?.close() }

    /** Signs in, starts at the launcher (after [before], which may change the stand-in's state) and opens the bottom tab. */
    private fun mainTab(name: String, tab: Int, phone: String = "+6591230001", before: (SignedIn) -> Unit = {}): Pair<SignedIn, Activity> {
        val s = SignedIn(phone, name).also { session = it }
        before(s)
        val main = s.launchToMain()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = tab
        return s to main
    }

    private fun text(a: Activity?) = texts(a?.window?.decorView)

    /** The page of the main screen's tab that the fragment of the class shows. */
    private fun page(main: Activity, cls: Class<*>): View =
        (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView()
    private fun browse(main: Activity) = page(main, sg.talbenia.dealers.ui.auction.listingv2.auctions.sg.SGFragmentAuctions::class.java)

    /** Scrolls the shown lists under root, a row at a time, until the text is on screen. */
    private fun seek(s: SignedIn, root: View, text: String): Boolean {
        var step = 0
        return s.until {
            text in texts(root) || run {
                viewOf(root, androidx.recyclerview.widget.RecyclerView::class.java)?.let { it.scrollToPosition(step++ % maxOf(1, it.adapter?.itemCount ?: 1)) }
                false
            }
        }
    }
    private fun dialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** Opens the live auction's detail from the auctions tab. */
    private fun detail(name: String, title: String, before: (SignedIn) -> Unit = {}): Pair<SignedIn, Activity> {
        val (s, main) = mainTab(name, R.id.action_tab_my_cars, before = before)
        assertTrue(seek(s, browse(main), title))
        assertTrue(tap(browse(main), title))
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "SGAuctionDetailActivity_" && title in text(s.host.top) })
        return s to s.host.top!!
    }

    /** Jobs 38 and 39: the detail page of a live auction; a quick-bid button's amount, once confirmed, becomes the highest bid. */
    @Test fun detailThenFixedBidAfterConfirm() {
        val (s, _) = detail("fixed-bid", "Honda Vezel 1.5 X")
        s.host.click("sg_bid_auction_btn")
        assertTrue(s.until { s.host.find("rl_prefix_one")?.isShown == true })
        s.host.click("rl_prefix_one")
        assertTrue(s.until { dialog()?.findViewById<View>(R.id.btn_confirm) != null })
        assertTrue(texts(dialog()).contains("Place a bid of $55,100"))
        dialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        val auction = s.state.auction("1002")
        assertTrue(s.until { s.state.bidderIds(auction).contains("101") })
    }

    /** The first shown view of the class under root. */
    private fun <T : View> viewOf(root: View?, cls: Class<T>): T? = when {
        root == null || !root.isShown -> null
        cls.isInstance(root) -> cls.cast(root)
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewOf(root.getChildAt(it), cls) }
        else -> null
    }

    /** Job 40: a max bid off the increment's steps shows the step error and is not sent. */
    @Test fun maxBidOffTheStepsShowsTheStepError() {
        val (s, _) = detail("max-bid-step", "Nissan Sylphy 1.6")
        s.host.click("sg_bid_auction_btn")
        assertTrue(s.until { s.host.find("max_bid")?.isShown == true })
        (s.host.find("max_bid") as EditText).setText("31050")
        s.host.click("btn_max_bid")
        assertTrue(s.until { (s.host.find("max_bid_error") as? android.widget.TextView)?.text?.contains("multiple of") == true })
        assertEquals(null, SgState.maxBids["1101"]?.get("101"))
    }

    /** Job 103: a blank review is not sent; a written one is posted to the counterparty as a positive review by the dealer. */
    @Test fun writeReviewIsPostedOnlyWithText() {
        val s = SignedIn("+6591230001", "write-review").also { session = it }
        val screen = s.open {
            sg.talbenia.dealers.ui.review.WriteReviewActivity_.intent(s.host.app).auctionString("{\"id\":\"1004\",\"assignee\":{\"id\":\"102\"}}")
                .flags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK).start()
        }!!
        s.host.click("submit_btn")
        assertEquals(2, SgState.reviews.count { it.get("user_id").asString == "102" })
        (s.host.find("edit_review") as EditText).setText("Quick and fair deal.")
        s.host.click("submit_btn")
        assertTrue(s.until { SgState.reviews.any { it.get("text").asString == "Quick and fair deal." && it.get("reviewer_id").asString == "101" && it.get("type").asString == "positive" } })
    }

    /** Job 45: a dealer whose company has no storefront gets the storefront-permission notice instead of the storefront's auctions. */
    @Test fun storefrontWithoutAccessShowsThePermissionNotice() {
        val (s, _) = detail("storefront-permission", "Subaru XV 2.0") { it.state.seed.getAsJsonArray("storefronts").let { list -> while (list.size() > 0) list.remove(0) } }
        s.host.click("view_detail")
        assertTrue(s.until { "partner storefront" in texts(dialog()) })
        assertEquals("SGAuctionDetailActivity_", s.host.top?.javaClass?.simpleName)
    }

    /** The list row showing the text: the child of the list that holds it. */
    private fun row(root: View, text: String): View? {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is android.widget.TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(root)
        while (v != null && v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as? View
        return v
    }

    /** Jobs 36 and 65: the auctions tab lists the live SG auctions; a typed make suggests make and model, and the chosen one narrows the list. */
    @Test fun browseLiveAuctionsAndSearchByMakeSuggestion() {
        val (s, main) = mainTab("browse", R.id.action_tab_my_cars)
        assertTrue(seek(s, browse(main), "Toyota Corolla Altis 1.6") && seek(s, browse(main), "Nissan Sylphy 1.6"))
        val list = viewOf(browse(main), androidx.recyclerview.widget.RecyclerView::class.java)!!
        assertEquals(4, list.adapter!!.itemCount)
        val search = browse(main).findViewById<View>(R.id.search_bar).findViewById<AutoCompleteTextView>(R.id.autocompleteTextForSuggest)
        search.requestFocus()
        // The focused field first suggests every make and model; the user types once they show.
        assertTrue(s.until { (search.adapter?.count ?: 0) > 2 })
        search.setText("Hon")
        assertTrue(s.until { search.adapter?.count == 2 })
        search.showDropDown()
        search.listSelection = (0 until search.adapter.count).first { search.adapter.getItem(it) == "Honda Vezel" }
        search.performCompletion()
        assertTrue(s.until { list.adapter!!.itemCount == 1 && "Honda Vezel 1.5 X" in texts(browse(main)) })
    }

    /** Job 37: the watch icon on an auctions row follows the car, which the favourites tab then lists; its icon there unfollows it. */
    @Config(qualifiers = "w360dp-h2000dp-xhdpi")
    @Test fun followFromBrowseShowsInFavouritesThenUnfollow() {
        val (s, main) = mainTab("follow", R.id.action_tab_my_cars)
        assertTrue(seek(s, browse(main), "Honda Vezel 1.5 X"))
        row(browse(main), "Honda Vezel 1.5 X")!!.findViewById<View>(R.id.btn_watch_icon).performClick()
        assertTrue(s.until { SgState.follows["101"]?.contains("1002") == true })
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.action_tab_browse
        val favourites = { page(main, sg.talbenia.dealers.ui.auction.listingv2.favourites.sg.SGFragmentFavourite::class.java) }
        // The user pulls the list down to refresh it.
        val pull = favourites().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_to_refresh)
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(pull) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(s.until { "Honda Vezel 1.5 X" in texts(favourites()) })
        row(favourites(), "Honda Vezel 1.5 X")!!.findViewById<View>(R.id.btn_watch_icon).performClick()
        assertTrue(s.until { SgState.follows["101"]?.contains("1002") == false && "Honda Vezel 1.5 X" !in texts(favourites()) })
    }

    /** Jobs 42, 43 and 44: the detail's financing row opens the financing dialog, the seller card the seller's reviews, the metadata row the metadata page. */
    @Config(qualifiers = "w360dp-h2000dp-xhdpi")
    @Test fun detailFinancingReviewsAndMetadata() {
        val (s, screen) = detail("detail-sections", "Nissan Sylphy 1.6")
        viewOf(screen.window.decorView, sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailFinancingView::class.java)!!.performClick()
        assertTrue(s.until { "Our financing team" in texts(dialog()) })
        ShadowDialog.getLatestDialog().dismiss()

        viewOf(screen.window.decorView, sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailReviewView::class.java)!!.performClick()
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "ReviewListActivity_" && "Paperwork came late." in text(s.host.top) })
        assertTrue("Smooth handover, car as described." in text(s.host.top))
        s.host.top!!.finish()

        assertTrue(s.until { s.host.top === screen })
        s.host.click("details_metadata")
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "SGMetaDetailActivity_" && "51000" in text(s.host.top) })
    }

    /** Job 43: the seller card of a car whose seller has no review counts yet still opens the seller's reviews. */
    @Config(qualifiers = "w360dp-h2000dp-xhdpi")
    @Test fun sellerCardWithoutReviewCountsOpensTheReviews() {
        val (s, screen) = detail("no-review-counts", "Nissan Sylphy 1.6") { it.state.auction("1101").remove("reviews") }
        viewOf(screen.window.decorView, sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailReviewView::class.java)!!.performClick()
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "ReviewListActivity_" && "Paperwork came late." in text(s.host.top) })
    }

    /** Jobs 46 and 47: the storefront on a partner car's detail opens that storefront's auctions; a closed bid for the whole car is sent after confirming. */
    @Test fun partnerStorefrontAuctionsAndClosedBid() {
        val (s, screen) = detail("partner", "Subaru XV 2.0")
        s.host.click("view_detail")
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "PartnerAuctionsActivity_" })
        val partner = s.host.top!!
        assertTrue(seek(s, partner.window.decorView, "Honda Vezel 1.5 X") && seek(s, partner.window.decorView, "Subaru XV 2.0"))
        val list = viewOf(partner.window.decorView, androidx.recyclerview.widget.RecyclerView::class.java)!!
        val seen = StringBuilder()
        (0 until list.adapter!!.itemCount).forEach { list.scrollToPosition(it); s.until { true }; seen.append(texts(list)) }
        assertTrue("Nissan Sylphy 1.6" !in seen)
        partner.finish()

        assertTrue(s.until { s.host.top === screen })
        s.host.click("sg_bid_auction_btn")
        assertTrue(s.until { s.host.find("partner_bid")?.isShown == true })
        s.host.click("btn_whole_car")
        (s.host.find("partner_bid") as EditText).setText("26000")
        viewOf(screen.window.decorView, sg.talbenia.dealers.ui.partner.view.PartnerBiding::class.java)!!.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(s.until { dialog()?.findViewById<View>(R.id.btn_confirm) != null })
        dialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(s.until { SgState.closedBids.any { it.get("auction_id").asString == "1102" && it.get("bid_type").asString == "whole_car" && it.get("amount").asInt == 26000 } })
    }
    /** Jobs 40 and 41: a max bid is set (and bids for the dealer at once) and removed; a snap-it bid is set and removed. */
    @Test fun maxBidAndSnapItAreSetAndRemoved() {
        val (s, screen) = detail("max-bid", "Nissan Sylphy 1.6")
        s.host.click("sg_bid_auction_btn")
        assertTrue(s.until { s.host.find("max_bid")?.isShown == true })
        (s.host.find("max_bid") as EditText).setText("31000")
        s.host.click("btn_max_bid")
        assertTrue(s.until { dialog()?.findViewById<View>(R.id.btn_confirm) != null })
        assertTrue(texts(dialog()).contains("Set a max bid of"))
        dialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(s.until { SgState.maxBids["1101"]?.get("101")?.toInt() == 31000 && s.host.find("remove_max_bid")?.isShown == true })
        assertTrue(s.state.bidderIds(s.state.auction("1101")).contains("101"))
        s.host.click("remove_max_bid")
        assertTrue(s.until { SgState.maxBids["1101"]?.get("101") == null })

        (s.host.find("snap_it") as EditText).setText("32000")
        s.host.click("btn_snap_it")
        assertTrue(s.until { dialog()?.findViewById<View>(R.id.btn_confirm) != null && "snap-it" in texts(dialog()) })
        dialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(s.until { SgState.snapIts["1101"]?.get("101")?.toInt() == 32000 && s.host.find("remove_snap_it")?.isShown == true })
        assertTrue(s.host.click("layout_snap_it"))
        assertTrue(s.until { SgState.snapIts["1101"]?.get("101") == null })
    }

    /** Job 46: a storefront's auctions opened again after closing them; a failed fetch is told only on the open screen, not on the closed one. */
    @Test fun partnerFetchFailureShownOnlyOnTheOpenScreen() {
        val (s, screen) = detail("partner-reopen", "Subaru XV 2.0")
        s.host.click("view_detail")
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "PartnerAuctionsActivity_" })
        val first = s.host.top!!
        first.finish()
        assertTrue(s.until { s.host.top === screen && first.isDestroyed })
        fun owner(d: android.app.Dialog): Any? { var c = d.context; while (c is android.content.ContextWrapper && c !is Activity) c = c.baseContext; return c }
        s.state.seed.remove("page_size")
        try {
            s.host.click("view_detail")
            assertTrue(s.until { s.host.top?.javaClass?.simpleName == "PartnerAuctionsActivity_" && s.host.top !== first })
            val second = s.host.top!!
            assertTrue(s.until { ShadowDialog.getShownDialogs().any { owner(it) === second } })
            assertTrue(ShadowDialog.getShownDialogs().none { owner(it) === first })
        } finally {
            s.state.seed.addProperty("page_size", 10)
        }
    }
}
