/*
 * A LinearLayout that shows a profile header in one of four modes: the signed-in user's own
 * profile, another user's profile with member-since and last-active dates, a review summary with
 * positive and negative counts, and a dealership. Each load method first puts back the placeholder
 * avatar and sets the visibility of the phone, edit button and review section, then fills the text
 * views from its source. Only loadData(callback) stores the callback and sets isPersonalProfile,
 * which is what lets upload clicks reach the callback. The child views are lateinit, so they must
 * be assigned before any load method runs.
 */
package sg.talbenia.dealers.ui.profile

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.Calendar
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.control.CircleImageView
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.models.objects.DealerProfile
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.utils.DateUtil
import sg.talbenia.dealers.utils.isIndonesiaCode

open class ProfileSummaryView : LinearLayout {
    private var callback: ProfilePictureCallback? = null
    /**
     * Only loadData(callback) sets this to true, and no method here sets it back to false, so
     * upload clicks stay enabled after a later load in another mode.
     */
    private var isPersonalProfile = false

    constructor(context: Context) : super(context)

    fun init() {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun onEditProfileClicked() {}
    /**
     * Does nothing until loadData(callback) has run with a non-null callback.
     */
    fun onUploadProfilePictureClicked() {
        if (this.isPersonalProfile) {
            if (this.callback != null) {
                this.callback!!.onRequestImageSelection()
            }
        }
    }

    /**
     * Loads the image into profileAvatar with ImageService's circle-picture options, replacing the
     * placeholder that the load methods set.
     */
    fun loadProfilePicture(url: String?) {
        ImageService.loadImage(this.context, url, ImageService.getCirclePictureOptions(), profileAvatar)
    }

    /**
     * Own-profile mode: reads the current user from UserHelper rather than taking it as a
     * parameter.
     */
    fun loadData(callback: ProfilePictureCallback?) {
        this.callback = callback

        // The placeholder is set first, so a user without a profilePicture shows the default icon
        // instead of an image from an earlier load.
        profileAvatar.setImageResource(R.mipmap.ic_detail_profile)
        profilePhone.setVisibility(View.VISIBLE)
        btnEditProfile.setVisibility(View.GONE)
        reviewSectionView.setVisibility(View.GONE)
        editIcon.setVisibility(View.VISIBLE)

        this.isPersonalProfile = true

        // With no stored user only the visibility changes above apply, and the text views keep
        // whatever they showed before.
        val user = UserHelper.getUserContact()

        if (user != null) {
            profileName.setText(user.display_name)
            if (user.getRoleDisplayName() != null) {
                profileRole.setText(user.getRoleDisplayName())
            } else {
                profileRole.setText("")
            }
            // Points are shown only when both checks pass; otherwise profilePoint's visibility is
            // left unchanged here.
            if (isIndonesiaCode(user.getCountryCode()) && user.points != null) {
                profilePoint.setText(getResources().getString(R.string.point_text, user.points))
                profilePoint.setVisibility(View.VISIBLE)
            }

            val pictureProfile: User.ProfilePicture? = user.profilePicture
            if (pictureProfile != null) {
                loadProfilePicture(pictureProfile.url)
            }

            profilePhone.setText(user.phone)
        }
    }

    /**
     * Mode for another user's profile: the phone is hidden and profileRole is built from the
     * active group name plus formatted date lines.
     */
    fun loadDataReview(userProfile: BaseAuction.UserProfile?) {
        profileAvatar.setImageResource(R.mipmap.ic_detail_profile)
        profilePhone.setVisibility(View.GONE)
        btnEditProfile.setVisibility(View.GONE)
        reviewSectionView.setVisibility(View.GONE)

        if (userProfile != null) {
            if (userProfile.isIndividual) {
                if (userProfile.display_name == null) {
                    profileName.setText(userProfile.roleDisplayName)
                } else {
                    profileName.setText(userProfile.name)
                }
            } else {
                profileName.setText(userProfile.name)
            }

            // The text is the group display name, then one newline-prefixed "label : date" line
            // for each timestamp that converts, so with no active group the text starts with a
            // newline.
            val builder = StringBuilder()
            if (userProfile.activeGroup != null) {
                builder.append(userProfile.activeGroup.groupDisplayName)
            }

            // Timestamps are in seconds; a missing or unparseable one is left out
            try {
                val createdAt = userProfile.createdAt
                // The conversion runs before anything is appended, so a null value or one toLong
                // rejects throws and adds no label.
                val time = createdAt!!.toLong()
                builder.append("\n").append(context.getString(R.string.member_since_txt))
                builder.append(" : ")
                val calendar = Calendar.getInstance()
                // Seconds become milliseconds, for example 90 becomes 90000.
                calendar.setTimeInMillis(time * 1000)
                val formatter = DateUtil.getProfileDateFormat()
                builder.append(formatter!!.format(calendar.getTime()))
            } catch (ex: Exception) {
            }

            try {
                val lastLoginApp = userProfile.lastLoginApp
                val time = lastLoginApp!!.toLong()
                builder.append("\n").append(context.getString(R.string.last_active_txt))
                builder.append(" : ")
                val calendar = Calendar.getInstance()
                calendar.setTimeInMillis(time * 1000)
                val formatter = DateUtil.getProfileDateFormat()
                builder.append(formatter!!.format(calendar.getTime()))
            } catch (ex: Exception) {
            }

            // When nothing was appended, profileRole keeps its earlier text.
            if (!TextUtils.isEmpty(builder.toString())) {
                profileRole.setText(builder.toString())
            }
        }
    }

    /**
     * Review-summary mode: shows the review section and picks the face icons by comparing the two
     * scores.
     */
    fun loadSummaryDataReview(userProfile: BaseAuction.UserProfile?, positiveScore: Int, negativeScore: Int) {
        profileAvatar.setImageResource(R.mipmap.ic_detail_profile)
        profilePhone.setVisibility(View.GONE)
        btnEditProfile.setVisibility(View.GONE)
        reviewSectionView.setVisibility(View.VISIBLE)

        if (userProfile != null) {
            if (userProfile.isIndividual) {
                profileName.setText(userProfile.roleDisplayName)
            } else {
                profileName.setText(userProfile.name)
            }

            if (userProfile.activeGroup != null) {
                profileRole.setText(userProfile.activeGroup.groupDisplayName)
            }
        }
        positiveCount.setText(positiveScore.toString())
        negativeCount.setText(negativeScore.toString())

        // For example, 5 to 3 gives a green happy face and a grey sad face, 2 to 2 gives two grey
        // faces, and 1 to 4 gives a grey happy face and a red sad face.
        if (positiveScore > negativeScore) {
            positiveIcon.setImageResource(R.mipmap.ic_happy_l_green)
            negativeIcon.setImageResource(R.mipmap.ic_sad_l_grey)
        } else if (positiveScore == negativeScore) {
            positiveIcon.setImageResource(R.mipmap.ic_happy_l_grey)
            negativeIcon.setImageResource(R.mipmap.ic_sad_l_grey)
        } else {
            positiveIcon.setImageResource(R.mipmap.ic_happy_l_grey)
            negativeIcon.setImageResource(R.mipmap.ic_sad_l_red)
        }
    }

    /**
     * The views below are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileAvatar: CircleImageView

    lateinit var profileName: TextView

    lateinit var profileRole: TextView

    lateinit var profilePoint: TextView

    lateinit var profilePhone: TextView

    lateinit var btnEditProfile: RelativeLayout

    lateinit var positiveIcon: ImageView

    lateinit var negativeIcon: ImageView

    lateinit var editIcon: ImageView

    lateinit var positiveCount: TextView

    lateinit var negativeCount: TextView

    lateinit var reviewSectionView: LinearLayout

    /**
     * Implemented by the host, which opens image selection when the personal profile's upload
     * button is clicked.
     */
    interface ProfilePictureCallback {
        fun onRequestImageSelection()
    }

    /**
     * Dealership mode: uses the dealership icon and shows the title and location, leaving the
     * callback and isPersonalProfile as they were.
     */
    fun loadData(dealerProfile: DealerProfile) {
        profileAvatar.setImageResource(R.mipmap.ic_dealership)
        profilePhone.setVisibility(View.VISIBLE)
        reviewSectionView.setVisibility(View.GONE)
        btnEditProfile.setVisibility(View.GONE)
        profileName.setText(dealerProfile.title)
        profileRole.setText(dealerProfile.location)
    }
}
