/*
 * Profile screen view group that owns a PersonalPresenter and passes its results to the summary,
 * review and stats child views. Once views are bound, init creates the presenter and loads the
 * profile, and refresh can reload it later. A picture upload arrives as an UploadPhoto, is turned
 * into a base64 data URI and is sent through the presenter. On success the summary view shows the
 * picture now stored in UserHelper. Loading is shown as a modal dialog built on first use, and
 * errors are shown as long toasts.
 */
package sg.talbenia.dealers.ui.profile.personal

import android.content.Context
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.store.ReviewCount
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.PersonalProfile
import sg.talbenia.dealers.ui.profile.ProfileSummaryView

@EViewGroup(R.layout.view_profile_personal)
open class PersonalProfileView : RelativeLayout, IPersonalView {

    @ViewById(R.id.summaryView)
    @JvmField
    var summaryView: ProfileSummaryView? = null

    @ViewById(R.id.statsView)
    @JvmField
    var statsView: ProfileStatsView? = null

    @ViewById(R.id.reviewView)
    @JvmField
    var reviewView: ProfileReviewView? = null

    @ViewById
    @JvmField
    var prefsView: ProfilePreferencesView? = null

    /**
     * Set in init. refresh and uploadProfilePicture assert it non-null, so they must not be called
     * before the views are bound.
     */
    private var presenter: PersonalPresenter? = null

    /**
     * Built on the first showLoading and reused for every later request.
     */
    private var progressDialog: MaterialDialog? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    @AfterViews
    fun init() {
        presenter = PersonalPresenter(this)
        refresh()
    }

    fun refresh() {
        presenter!!.personalProfile
    }

    fun addCallbackListener(callback: ProfileSummaryView.ProfilePictureCallback) {
        // Hands the callback to the summary view, which must already be bound.
        summaryView!!.loadData(callback)
    }

    fun uploadProfilePicture(photo: UploadPhoto?) {
        // A null photo is ignored and no request is made.
        if (photo != null) {
            val photoBitmap = photo.bitmap
            val imageUri = photo.imageUri
            // The upload body is a data URI: the text data:image/jpg;base64, followed by the
            // encoded image from ImageUtil.
            var base64Image: String? = ImageUtil.getBase64Image(photoBitmap, context, imageUri)
            base64Image = "data:image/jpg;base64,$base64Image"
            presenter!!.uploadProfilePicture(base64Image)
        }
    }

    /**
     * Loading View
     */
    override fun showLoading() {
        if (progressDialog == null){
            // Non-cancelable, so the user cannot close it and only dismissLoading hides it.
            progressDialog = MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_loading, true)
                    .cancelable(false)
                    .build()
        }
        progressDialog?.show()
    }

    override fun dismissLoading() {
        progressDialog?.dismiss()
    }

    override fun showEmptyState() {

    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }


    override fun loadData(profile: PersonalProfile) {
        // Reviews are optional. Without them the review view is left untouched, while the stats
        // below are still loaded from the auctions.
        profile.reviews?.let { reviews ->
            val reviewCount = ReviewCount(reviews.positive,
                    reviews.negative,
            reviews.serviceManner,
            reviews.priceSatisfaction,
            reviews.timeliness,
            reviews.totalReview,
            reviews.totalReviewer,
            reviews.averageRating)
            reviewView!!.setReviewCount(reviewCount)
            reviewView!!.setAuctionsListData(profile.auctions)
            // Passing true makes the review block clickable, opening the review list for the
            // current user.
            reviewView!!.loadData(reviewCount, true)
        }
        statsView!!.loadStats(profile.auctions)
    }


    override fun onUploadProfilePictureSuccess() {
        // Reads the contact the presenter saved just before this call. Nothing changes if that
        // contact has no profile picture.
        UserHelper.getUserContact()?.profilePicture?.let { profilePicture ->
            summaryView!!.loadProfilePicture(profilePicture.url)
        }
    }


    /**
     * Menu Context
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
    }


}
