/*
 * Fills a profile header (avatar, name, role, phone, points, review section, edit button) from one
 * of three sources: the signed-in user's contact, an auction user's profile with its review
 * rating, or a dealer profile. The @ViewById fields are bound by AndroidAnnotations, so a loader
 * can only be called after binding. Each loader first puts back a placeholder avatar and sets
 * which rows are shown, then copies fields into the text views. Only the signed-in user loader
 * stores a callback and marks the view as personal, which lets an avatar tap ask the host for a
 * new image.
 */
package sg.talbenia.dealers.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import org.androidannotations.annotations.Click
import org.androidannotations.annotations.ViewById

import sg.talbenia.base.store.ReviewCount
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.control.ExactRatingBar
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.models.objects.DealerProfile
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.utils.isIndonesiaCode

open class DetailProfileSummaryView : LinearLayout {
    @ViewById
    lateinit var profileAvatar: ImageView

    @ViewById
    lateinit var profileName: TextView

    @ViewById
    lateinit var profileRole: TextView

    @ViewById
    lateinit var profilePhone: TextView

    @ViewById
    lateinit var profilePoint: TextView

    @ViewById
    lateinit var reviewSectionView: LinearLayout

    @ViewById
    lateinit var btnEditProfile: RelativeLayout

    @ViewById
    lateinit var editIcon: ImageView

    /**
     * Becomes true in loadData(callback) and is not cleared by the other loaders.
     * onUploadProfilePictureClicked forwards taps only while it is true.
     */
    private var isPersonalProfile: Boolean = false
    /**
     * Host supplied in loadData(callback). While it is null, avatar taps do nothing.
     */
    private var callback: ProfileSummaryView.ProfilePictureCallback? = null


    interface ProfilePictureCallback {
        fun onRequestImageSelection()
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    open fun init() {

    }


    /**
     * Loads url into the avatar through ImageService with its circle-picture options.
     */
    fun loadProfilePicture(url: String?) {
        ImageService.loadImage(context, url, ImageService.getCirclePictureOptions(), profileAvatar)
    }

    fun loadData(callback: ProfileSummaryView.ProfilePictureCallback?) {
        this.callback = callback

        // Placeholder comes first, so a user without a profilePicture still gets the default
        // avatar and not an earlier image.
        profileAvatar.setImageResource(R.mipmap.ic_detail_profile)
        profilePhone.visibility = View.VISIBLE
        btnEditProfile.visibility = View.GONE
        reviewSectionView.visibility = View.VISIBLE
        editIcon.visibility = View.VISIBLE

        this.isPersonalProfile = true
        val userContact: User? = UserHelper.getUserContact()
        userContact?.run {
            profileName.text = display_name
            // Role falls back to empty text when name is null, so no role text from an earlier
            // load remains.
            if (userContact.name != null) {
                profileRole.text = name
            } else {
                profileRole.text = ""
            }
            // The points row appears only when countryCode passes isIndonesiaCode() and points is
            // non-null. For example, points 120 is formatted through R.string.point_text with 120.
            // Otherwise the row's visibility is left as it was.
            if (userContact.countryCode.isIndonesiaCode() && userContact.points != null) {
                profilePoint.text = this@DetailProfileSummaryView.resources
                        .getString(R.string.point_text, userContact.points)
                profilePoint.visibility = View.VISIBLE
            }
            if (userContact.profilePicture != null) {
                loadProfilePicture(userContact.profilePicture!!.url)
            }
            profilePhone.text = phone
        }
    }

    /**
     * Shows another user's header for reviews. The phone row is hidden and the stars come from
     * positive.averageRating. A null user leaves name and role untouched.
     */
    fun loadSummaryDataReview(user: BaseAuction.UserProfile?, positive: ReviewCount) {
        profileAvatar.setImageResource(R.mipmap.ic_detail_profile)
        profilePhone.visibility = View.GONE
        btnEditProfile.visibility = View.GONE
        reviewSectionView.visibility = View.VISIBLE

        // The rating bar is looked up by id under this view instead of being injected.
        var starRating : ExactRatingBar = findViewById(R.id.user_rating_detail)
        var rating = positive.averageRating

        starRating.setStar(rating)
        user?.run {
            // Individuals show display_name and fall back to name when it is null or empty. Other
            // accounts always show name.
            if (isIndividual) {
                if(!user.display_name.isNullOrEmpty()){
                    profileName.text = user.display_name
                }else{ // make sure always show name ( could be sometimes display_name is null)
                    profileName.text = user.name
                }
            } else {
                profileName.text = user.name
            }
            // Role is set only when the user has an activeGroup. Otherwise any earlier role text
            // remains.
            user.activeGroup?.apply {
                profileRole.text = groupDisplayName
            }
        }
    }


    /**
     * Dealer header uses the dealership icon, with title as the name and location as the role. The
     * phone row stays visible with whatever text it already had.
     */
    fun loadData(profile: DealerProfile) {
        profileAvatar.setImageResource(R.mipmap.ic_dealership)
        profilePhone.visibility = View.VISIBLE
        reviewSectionView.visibility = View.VISIBLE
        btnEditProfile.visibility = View.GONE
        profileName.text = profile.title
        profileRole.text = profile.location
    }

    @Click
    open fun onEditProfileClicked() {

    }

    @Click
    fun onUploadProfilePictureClicked() {
        // Forwards the tap only for the personal profile with a callback set. Otherwise the tap is
        // ignored.
        if (isPersonalProfile) callback?.run {
            onRequestImageSelection()
        }
    }

}
