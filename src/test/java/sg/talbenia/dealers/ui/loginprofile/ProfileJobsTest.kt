/*
 * Robolectric tests of the profile area, run as signed-in users of several markets. Most tests
 * start through profileTab, which signs in, launches to the main screen, switches to the profile
 * tab and waits for its "Log out" row. The rest open one activity directly with open. Every save
 * is checked both in the backend records, read through s.state and LoginState, and in the locally
 * stored user read through UserHelper. Text checks use texts, which reads all text in a tree, or
 * onScreen, which also requires the text to be visible and laid out.
 */
package sg.talbenia.dealers.ui.loginprofile

import android.app.Activity
import android.widget.EditText
import backend.LoginState
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.ui.displayname_settings.DisplayNameSettingsActivity_
import sg.talbenia.seller.SignedIn
import sg.talbenia.seller.pickPhoto
import sg.talbenia.seller.tap
import sg.talbenia.seller.texts

/** Profile jobs, from the profile tab of the main screen (or the screen's own launcher) as a signed-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ProfileJobsTest {
    /**
     * Each test sets this when it creates its session, so tearDown can close the host even after a
     * failed assertion.
     */
    private var session: SignedIn? = null
    /**
     * Runs after every test; the safe call skips closing when no session was created.
     */
    @After fun tearDown() { session?.host?.close() }

    /** Signs in, starts at the launcher and opens the profile tab. */
    private fun profileTab(phone: String, name: String): Pair<SignedIn, Activity> {
        val s = SignedIn(phone, name).also { session = it }
        val main = s.launchToMain()
        // Setting selectedItemId fires the navigation listener, as a tap on the tab would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.action_tab_profile
        // The test waits for "Log out" as the sign that the profile tab's content has loaded.
        assertTrue(s.until { "Log out" in texts(main.window.decorView) })
        return s to main
    }

    /** Jobs 93, 100 and 105: the tab shows the user, role, version and rows; FAQ opens the web page; ten quick taps on the version show the socket state. */
    @Test fun profileTabShowsTheUserAndOpensFaqAndDiagnostics() {
        val (s, main) = profileTab("+6591230001", "profile-tab")
        val shown = texts(main.window.decorView)
        // Each text is also its own failure message, so a failure names the text that was missing.
        listOf("Wei Ming Tan", "Dealer", "+6591230001", "Review", "Contact us", "FAQ").forEach { assertTrue(it, it in shown) }
        // An SG dealer's profile hides the auction counts' container, and the counts with it.
        assertTrue(s.host.find("soldValue")?.isShown == false)
        // The ten clicks run back to back with no looper time between them, so they count as quick
        // taps.
        repeat(10) { s.host.find("versionInfo")!!.performClick() }
        // getLatestDialog may return null, in which case texts receives a null view.
        assertTrue("Socket : " in texts(ShadowDialog.getLatestDialog()?.window?.decorView))
        // The dialog is dismissed so it does not cover the FAQ row for the next tap.
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(tap(main.window.decorView, "FAQ"))
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "WebActivity" })
    }

    /** Job 68: a TH dealer's profile shows the My Bids icon, which opens the user's ended bids. */
    @Test fun myBidsIconOpensTheUsersBids() {
        val (s, main) = profileTab("+66812300001", "th-mybids-icon")
        // The label is read from resources, so the check follows whatever string the app defines.
        val label = main.getString(R.string.icon_title_mybids)
        // onScreen is used rather than texts because the icon must actually be visible, not merely
        // present in the tree.
        assertTrue(onScreen(main.window.decorView, label))
        assertTrue(tap(main.window.decorView, label))
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "MyBidsActivity_" && onScreen(s.host.top!!.window.decorView, "Honda City 1.0") })
    }

    /** Job 91: the profile's bell opens the inbox with the user's notifications; one opens its auction. */
    @Test fun bellOpensTheInboxAndANotificationItsAuction() {
        val (s, _) = profileTab("+6591230001", "inbox")
        // click finds a view by its id name and returns whether it found one.
        assertTrue(s.host.click("notify_layout"))
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "InboxActivity" && onScreen(s.host.top!!.window.decorView, "Auction starting soon") })
        assertTrue(onScreen(s.host.top!!.window.decorView, "You were outbid"))
        assertTrue(tap(s.host.top!!.window.decorView, "Auction starting soon"))
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "SGAuctionDetailActivity_" })
        val extras = s.host.top!!.intent.extras!!
        // Only the value "1001" is checked, under any extra key, so a renamed key still passes.
        assertTrue(extras.keySet().any { extras.get(it) == "1001" })
    }

    /** Job 102: the profile's "Review" row opens the dealer's own reviews, listed under the summary; the empty text hides. */
    @Test fun reviewRowListsTheDealersReviews() {
        val (s, main) = profileTab("+6591230002", "my-reviews")
        assertTrue(tap(main.window.decorView, "Review"))
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "ReviewListActivity_" && onScreen(s.host.top!!.window.decorView, "Paperwork came late.") })
        assertTrue(onScreen(s.host.top!!.window.decorView, "Smooth handover, car as described."))
        assertTrue("No review" !in texts(s.host.top!!.window.decorView))
    }

    /** Job 93, TH: the tab shows the user's own membership tier and points. */
    @Test fun profileTabShowsTheUsersTierAndPoints() {
        val (_, main) = profileTab("+66812300001", "profile-membership")
        val shown = texts(main.window.decorView)
        // "5,200" shows that the points are formatted with a thousands separator.
        listOf("Somchai Dee", "Platinum", "5,200").forEach { assertTrue(it, it in shown) }
    }

    /** Job 94: tapping the avatar picks a photo from the gallery, crops it and uploads it as the user's picture. */
    @Test fun avatarIsPickedCroppedAndUploaded() {
        val (s, main) = profileTab("+6591230001", "avatar")
        s.host.find("profile_avatar")!!.performClick()
        // pickPhoto is given main, the activity from which the gallery request is made.
        pickPhoto(main)
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "CropImageActivity" })
        // The crop is accepted with the platform's OK label.
        assertTrue(tap(s.host.top!!.window.decorView, s.host.app.getString(android.R.string.ok)))
        // The record of user 101 gets a positive image size only after the upload; ?: 0 covers a
        // missing field.
        assertTrue(s.until { (s.state.user("101")!!.get("profile_image_size")?.asInt ?: 0) > 0 })
        assertTrue(s.until { UserHelper.getUserContact()?.profilePicture?.url?.endsWith("avatar-101.png") == true })
    }

    /** Job 101: contact us from the profile list checks the email, then sends the note and says so. */
    @Test fun contactUsChecksTheEmailThenSendsTheNote() {
        val (s, main) = profileTab("+6591230002", "contact-us")
        assertTrue(tap(main.window.decorView, "Contact us"))
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "ContactUsActivity_" })
        // Each id names a container whose first edit text is the field, so fields are, in order,
        // name, number, email and notes, matching the values below.
        val fields = listOf("edit_name", "edit_contact_no", "edit_email", "edit_notes").map { s.host.edits(s.host.find(it)!!).first() }
        listOf("Aisha Rahman", "91230002", "aisha.example", "Please call me").forEachIndexed { i, v -> fields[i].setText(v) }
        s.host.click("btn_submit")
        // The email value has no @, so the form must show the invalid-email error before anything
        // is sent.
        assertTrue(s.until { fields[2].error?.toString() == s.host.app.getString(R.string.error_invalid_email) })
        fields[2].setText("aisha@dealer.example")
        s.host.click("btn_submit")
        // The test waits for both the stored note and the confirming dialog.
        assertTrue(s.until { LoginState.contactNotes.any { it.get("notes").asString == "Please call me" } && ShadowDialog.getLatestDialog()?.isShowing == true })
    }

    /** Job 97: the display name is required; a new one is saved, stored with the user and the screen closes. */
    @Test fun displayNameIsRequiredThenSaved() {
        val s = SignedIn("+6591230001", "display-name").also { session = it }
        // display_name passes the current name in, so the field starts filled.
        val screen = s.open { DisplayNameSettingsActivity_.intent(s.host.app).flags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK).display_name("Wei Ming Tan").start() }!!
        val field = s.host.edits(s.host.find("display_name_update")!!).first()
        field.setText("")
        s.host.click("btn_apply_update")
        // This is checked without until, so the required-field rule must apply during the click
        // itself.
        assertEquals(s.host.app.getString(R.string.required), field.error?.toString())
        field.setText("WM Motors")
        s.host.click("btn_apply_update")
        assertTrue(s.until { screen.isFinishing })
        assertEquals("WM Motors", s.state.user("101")!!.get("display_name").asString)
        assertEquals("WM Motors", UserHelper.getUserContact()?.display_name)
    }

    /** Jobs 95 and 96: the full profile shows the personal and dealer tabs; its preferences are edited and saved to the profile. */
    @Test fun fullProfileEditsTheAuctionPreferences() {
        val s = SignedIn("+6591230001", "full-profile").also { session = it }
        val screen = s.open { sg.talbenia.dealers.ui.profile.ProfileActivity_.intent(s.host.app).flags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK).start() }!!
        assertTrue(s.until { "Wei Ming Tan" in texts(screen.window.decorView) })
        assertEquals(2, screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).tabCount)
        assertTrue(s.host.click("btn_edit_preferences"))
        // The test waits for the preferences screen and its two rows before editing min and max.
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "PrefsActivity_" && (s.host.find("prefs_list_parent") as android.view.ViewGroup).childCount == 2 })
        s.host.edits(s.host.find("edit_min")!!).first().setText("10000")
        s.host.edits(s.host.find("edit_max")!!).first().setText("50000")
        s.host.click("btn_apply")
        // The preferences are stored on the user as one string, so the new maximum is looked for
        // inside it.
        assertTrue(s.until { s.state.user("101")!!.get("auction_preferences")?.asString?.contains("50000") == true })
    }

    /** Job 98: the profile menu's setting opens the settings, whose notification switch is saved on the backend. */
    @Test fun settingsFromTheProfileMenuSaveTheNotificationSwitch() {
        val (s, main) = profileTab("+6591230002", "settings")
        shadowOf(main).clickMenuItem(R.id.setting)
        assertTrue(s.until { s.host.top?.javaClass?.simpleName == "SettingsActivity" && s.host.find("switchKey") != null })
        val switch = s.host.find("switchKey") as android.widget.CompoundButton
        // The starting value is read first, so the test holds whatever the initial state is and
        // expects the opposite after the click.
        val was = switch.isChecked
        switch.performClick()
        // "102" is the id of the +6591230002 user signed in here.
        assertTrue(s.until { s.state.notificationSettings["102"]?.get("app_allow_notification")?.asBoolean == !was })
    }

    /**
     * Job 99: the persona dialog (its row is listed for ID users only, whom allowedToChangePersona shuts out, so it
     * opens here through its own call) picks another persona, which the main screen's handler stores on the backend and in the app.
     */
    @Test fun changePersonaDialogSwitchesThePersona() {
        val (s, main) = profileTab("+6591230002", "persona")
        val user = s.state.user("102")!!
        // The target is the persona the user does not have yet; labels are capitalised, while
        // stored values are lower case.
        val other = if (user.get("persona").asString == "dealer") "Agent" else "Dealer"
        sg.talbenia.dealers.ui.loginprofile.view.dialog.ChangePersonaDialog().showDialog(main)
        // The tap is retried until the dialog's persona text can be found.
        assertTrue(s.until { tap(ShadowDialog.getLatestDialog().window!!.decorView, other) })
        // user is read again on every try, so it must be the same record the backend edits.
        assertTrue(s.until { user.get("persona").asString == other.lowercase() })
        assertTrue(s.until { UserHelper.getUserContact()?.appPreferences?.persona?.value == other.lowercase() })
    }

    /** A text on screen: shown and laid out with a height. */
    private fun onScreen(root: android.view.View, text: String): Boolean = when {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // ruled out straight away.
        !root.isShown -> false
        // The text must match exactly, and a height above 0 rules out views that were never laid
        // out.
        root is android.widget.TextView -> root.text.toString() == text && root.height > 0
        // This recurses into each child and stops at the first match.
        root is android.view.ViewGroup -> (0 until root.childCount).any { onScreen(root.getChildAt(it), text) }
        else -> false
    }
}
