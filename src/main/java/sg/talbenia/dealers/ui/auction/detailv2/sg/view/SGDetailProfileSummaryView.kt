/*
 * Fills a profile header (avatar, name, role, phone, points, rating, edit icon) from one of three
 * sources: the signed-in user's contact, an auction seller with review counts, or a dealership.
 * Each loader resets the avatar to a placeholder and toggles which rows show, then writes whatever
 * text it has. Only the signed-in variant stores a callback and marks the profile as personal,
 * which lets a tap on the avatar ask the host to pick a new image. The loaders dereference the
 * bound views with !!, so they must run after the annotation framework has bound them.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.store.ReviewCount
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.control.ExactRatingBar
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.models.objects.DealerProfile
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.utils.isIndonesiaCode

@EViewGroup(R.layout.sg_detail_profile_summary)
open class SGDetailProfileSummaryView : LinearLayout {


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    @JvmField
    @ViewById
    var profileAvatar: ImageView? = null
    @JvmField
    @ViewById
    var profileName: TextView? = null
    @JvmField
    @ViewById
    var profileRole: TextView? = null
    @JvmField
    @ViewById
    var profilePhone: TextView? = null
    @JvmField
    @ViewById
    var profilePoint: TextView? = null
    @JvmField
    @ViewById
    var btnEditProfile: RelativeLayout? = null
    @JvmField
    @ViewById
    var reviewSectionView: LinearLayout? = null
    @JvmField
    @ViewById
    var editIcon: ImageView? = null

    /**
     * Set only by loadData(callback); it gates the avatar tap so that image selection is requested
     * only for the signed-in profile.
     */
    private var isPersonalProfile: Boolean = false

    @AfterViews
    open fun init() {

    }

    @Click(R.id.btnEditProfile)
    open fun onEditProfileClicked() {
    }

    @Click(R.id.profileAvatar)
    open fun onUploadProfilePictureClicked() {
        if (isPersonalProfile && callback != null) {
            callback?.onRequestImageSelection()
        }
    }

    open fun loadProfilePicture(url: String?) {
        ImageService.loadImage(context, url, ImageService.getCirclePictureOptions(), profileAvatar)
    }

    private var callback: ProfilePictureCallback? = null

    /**
     * The data comes from UserHelper's stored contact; when none is stored, only the placeholder
     * avatar and row visibility change, and the text views keep their earlier contents.
     */
    open fun loadData(callback: ProfilePictureCallback?) {
        this.callback = callback

        profileAvatar!!.setImageResource(R.mipmap.ic_detail_profile)
        profilePhone!!.visibility = View.VISIBLE
        btnEditProfile!!.visibility = View.GONE
        reviewSectionView!!.visibility = View.VISIBLE
        editIcon!!.visibility = View.VISIBLE
        isPersonalProfile = true

        val user = UserHelper.getUserContact()

        user?.let {
            profileName!!.text = it.display_name
            if (it.name != null) {
                profileRole!!.text = it.name
            } else {
                profileRole!!.text = ""
            }
            // Points appear only when the country code passes isIndonesiaCode and points is
            // non-null; otherwise the row keeps the visibility set by the layout or an earlier
            // call.
            if (isIndonesiaCode(it.countryCode) && it.points != null) {
                profilePoint!!.text = resources.getString(R.string.point_text, it.points)
                profilePoint!!.visibility = View.VISIBLE
            }
            if (it.profilePicture != null) {
                loadProfilePicture(it.profilePicture!!.url)
            }
            profilePhone!!.text = it.phone
        }
    }

    /**
     * Rating stars take positive.averageRating even when user is null, and the role keeps its
     * earlier text when the user has no active group.
     */
    open fun loadSummaryDataReview(user: BaseThAuction.UserProfile?, positive: ReviewCount) {
        profileAvatar!!.setImageResource(R.mipmap.ic_detail_profile)

        profilePhone!!.visibility = View.GONE
        btnEditProfile!!.visibility = View.GONE
        reviewSectionView!!.visibility = View.VISIBLE
        findViewById<ExactRatingBar>(R.id.user_rating_detail).setStar(positive.averageRating)
        user?.let {
            // Individual users show display_name, falling back to name when it is null or empty;
            // other users show name.
            if (it.isIndividual) {
                if (user.display_name.isNullOrEmpty()) {
                    profileName!!.text = user.name
                } else {
                    profileName!!.text = user.display_name
                }
            } else {
                profileName!!.text = user.name
            }
            it.activeGroup?.let {
                profileRole!!.text = it.groupDisplayName
            }
        }



    }

    /**
     * The dealer variant shows title and location as name and role, and leaves the phone text and
     * editIcon untouched.
     */
    open fun loadData(profile: DealerProfile) {
        profileAvatar!!.setImageResource(R.mipmap.ic_dealership)

        profilePhone!!.visibility = View.VISIBLE
        reviewSectionView!!.visibility = View.VISIBLE

        btnEditProfile!!.visibility = View.GONE

        profileName!!.text = profile.title
        profileRole!!.text = profile.location
    }

    interface ProfilePictureCallback {
        fun onRequestImageSelection()
    }
}
