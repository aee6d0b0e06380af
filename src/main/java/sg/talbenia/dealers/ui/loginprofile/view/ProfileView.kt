/*
 * Fills the profile header: name, role, phone, avatar, a membership tier badge for Thai users, and
 * auction counts. init runs after view injection, reads the stored user through refreshProfile,
 * and shows the auction block only when the user is neither Singapore, Malaysia nor an agent and
 * the app is not the agent app. setPersonalProfile must be called to supply the auction counts and
 * the callback behind avatar-upload taps; until then those taps do nothing. refreshProfile can be
 * called again to re-read the stored user.
 */
package sg.talbenia.dealers.ui.loginprofile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EView
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.ServerEnvironmentConfig
import sg.talbenia.dealers.R
import sg.talbenia.dealers.control.CircleImageView
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.PersonalProfile
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.ui.membership.Membership_
import sg.talbenia.dealers.utils.isMalaysiaCode
import sg.talbenia.dealers.utils.isSingaporeCode
import sg.talbenia.dealers.utils.isThaiCode

@EView
open class ProfileView : LinearLayout {

    @ViewById
    lateinit var profileName: TextView

    @ViewById
    lateinit var profilePhone: TextView

    @ViewById
    lateinit var profileAvatar: CircleImageView

    @ViewById
    lateinit var soldValue: TextView

    @ViewById
    lateinit var auctioningValue: TextView

    @ViewById
    lateinit var biddedValue: TextView

    @ViewById
    lateinit var auctionDetailsContainer: View

    @ViewById
    lateinit var profileRole: TextView

    /**
     * Stored by setPersonalProfile; this class does not read it afterwards.
     */
    var profile: PersonalProfile? = null

    /**
     * Stays null until setPersonalProfile runs, so avatar taps are ignored before then.
     */
    private var callback: ProfilePictureCallback? = null

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    interface ProfilePictureCallback {
        fun onRequestImageSelection()
    }

    @AfterViews
    fun init() {
        profilePhone.visibility = VISIBLE
        refreshProfile()
        // Any one true condition hides the auction counts; for example, a Thai user who is not an
        // agent in the regular app sees them.
        if (
            UserHelper.getUserContact()?.countryCode.isSingaporeCode()
            || UserHelper.getUserContact()?.countryCode.isMalaysiaCode()
            || UserHelper.isAgent()
            || ServerEnvironmentConfig.isCarroAgentApp()
        ) {
            auctionDetailsContainer.visibility = GONE
        } else {
            auctionDetailsContainer.visibility = VISIBLE
        }
    }

    @Click
    fun onUploadProfilePictureClicked() {
        if (callback != null) {
            callback?.onRequestImageSelection()
        }
    }

    fun refreshProfile() {
        // With no stored user every text field keeps its current value, but the membership click
        // listener below is still attached.
        val user = UserHelper.getUserContact()
        user?.let {
            profileName.text = it.name
            // For Malaysian users the guest check comes before the agent check, and only when both
            // fail is the role display name shown.
            if (user.countryCode.isMalaysiaCode()) {
                if (UserHelper.isMYGuest()) {
                    profileRole.text = context.getString(R.string.status_guest)
                } else if (UserHelper.isMYAgent()) {
                    profileRole.text = context.getString(R.string.status_agent)
                } else {
                    profileRole.text = it.getRoleDisplayName()
                }
            } else {
                profileRole.text = it.getRoleDisplayName()
            }

            profilePhone.text = it.phone

            // The avatar loads only when both the picture and its URL are non-null; otherwise the
            // current image is left in place.
            val profilePicture = it.profilePicture
            profilePicture?.let {
                val originalPictureUrl = it.url
                originalPictureUrl?.let {
                    ImageService.loadImage(context,
                        originalPictureUrl,
                        ImageService.getCirclePictureOptions(),
                        profileAvatar)
                }
            }
            // Tier matching is case-sensitive; for example, gold sets the badge text to Gold, puts
            // the gold circle border around the avatar and gives the badge a gold background,
            // while Gold or any unknown tier hides the badge.
            if (user.countryCode.isThaiCode()) {
                if (it.getMemberShipTier() == null) {
                    findViewById<CustomFont>(R.id.profile_role_membership).visibility = View.GONE
                } else if (it.getMemberShipTier().equals("platinum")) {
                    findViewById<CustomFont>(R.id.profile_role_membership).text = "Platinum"
                    findViewById<RelativeLayout>(R.id.image_border_profile).background = ContextCompat.getDrawable(findViewById<RelativeLayout>(R.id.image_border_profile).context, R.drawable.rounded_button_platinum_circle)
                    findViewById<CustomFont>(R.id.profile_role_membership).background =
                        ContextCompat.getDrawable(findViewById<CustomFont>(R.id.profile_role_membership).context,
                            R.drawable.rounded_button_platinum)
                } else if (it.getMemberShipTier().equals("gold")) {
                    findViewById<CustomFont>(R.id.profile_role_membership).text = "Gold"
                    findViewById<RelativeLayout>(R.id.image_border_profile).background = ContextCompat.getDrawable(findViewById<RelativeLayout>(R.id.image_border_profile).context, R.drawable.rounded_button_gold_circle)
                    findViewById<CustomFont>(R.id.profile_role_membership).background =
                        ContextCompat.getDrawable(profileRole.context,
                            R.drawable.rounded_button_gold)
                } else if (it.getMemberShipTier().equals("silver")) {
                    findViewById<CustomFont>(R.id.profile_role_membership).text = "Silver"
                    findViewById<RelativeLayout>(R.id.image_border_profile).background = ContextCompat.getDrawable(findViewById<RelativeLayout>(R.id.image_border_profile).context, R.drawable.rounded_button_silver_circle)
                    findViewById<CustomFont>(R.id.profile_role_membership).background =
                        ContextCompat.getDrawable(findViewById<CustomFont>(R.id.profile_role_membership).context,
                            R.drawable.rounded_button_silver)
                } else {
                    findViewById<CustomFont>(R.id.profile_role_membership).visibility = View.GONE
                }
            } else {
                findViewById<CustomFont>(R.id.profile_role_membership).visibility = View.GONE
            }
        }
        // Each refresh replaces the badge's listener; a tap opens the Membership screen with a
        // slide-in transition.
        findViewById<CustomFont>(R.id.profile_role_membership).setOnClickListener(View.OnClickListener {
            Membership_.intent(context).start()
                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
        })
    }

    /**
     * Stores the profile and the avatar callback, then fills the three auction counts.
     */
    fun setPersonalProfile(profile: PersonalProfile, callback: ProfilePictureCallback) {
        this.profile = profile
        this.callback = callback

        val auctions = profile.auctions
        // With null auctions the counts keep their previous text; a single null count passes null
        // to its TextView.
        if (auctions != null) {
            soldValue.text = auctions.soldAuction?.toString()
            auctioningValue.text = auctions.auctioningAuction?.toString()
            biddedValue.text = auctions.biddedAuction?.toString()
        }
    }
}
