/*
 * Shows a rating summary from a ReviewCount and, when clickable, opens the review list for the
 * current user. The caller sets the review count and auction data, then calls loadData, which
 * fills the rating bar and score texts and records the positive and negative counts. A click
 * builds a user profile from the stored contact, attaches the saved review count and sends it with
 * those counts to ReviewListActivity_.
 */
package sg.talbenia.dealers.ui.profile.personal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import org.androidannotations.annotations.EViewGroup
import sg.talbenia.base.store.ReviewCount
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.control.ExactRatingBar
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.models.objects.PersonalProfile
import sg.talbenia.dealers.ui.review.ReviewListActivity_

@EViewGroup(R.layout.view_profile_review)
open class ProfileReviewView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Hidden by hideArrowIcon when loadData runs in non-clickable mode. The safe call skips it
     * when it is unset.
     */
    var arrowIndicatorView: View? = null

    /**
     * Kept from setReviewCount so that a later click can attach it to the profile sent to the
     * review list. loadData's own argument is not stored here.
     */
    private var reviewCount: ReviewCount? = null

    private var auctionsListData: BaseAuction.Auctions? = null

    private var positive: Int = 0

    private var negative: Int = 0

    fun setReviewCount(reviewCount: ReviewCount) {
        this.reviewCount = reviewCount
    }

    fun setAuctionsListData(auctions: PersonalProfile.Auctions) {
        // Copies the sold and auctioning counts from the profile's auction shape into a new
        // BaseAuction.Auctions.
        auctionsListData = BaseAuction.Auctions().also {
            it.sold = auctions.soldAuction
            it.auctioning = auctions.auctioningAuction    }
    }

    fun loadData(reviewCount: ReviewCount, clickable: Boolean) {
        positive = reviewCount.positive
        negative = reviewCount.negative
        // The rating bar is display-only here. setStar shows averageRating, so 4.5 fills the stars
        // and also appears as the text 4.5.
        findViewById<ExactRatingBar>(R.id.reviewRatingStar).enableAndDisableRating(false)
        findViewById<ExactRatingBar>(R.id.reviewRatingStar).setStar(reviewCount.averageRating)
        findViewById<CustomFont>(R.id.reviewsCountForRating).text = reviewCount.averageRating.toString()
        // base_on_rating is a format string that takes totalReview, so 12 becomes part of a line
        // such as a count of 12 ratings.
        findViewById<CustomFont>(R.id.totalUserRating).text = String.format(resources.getString(R.string.base_on_rating), reviewCount.totalReview)
        findViewById<CustomFont>(R.id.priceRating).text = reviewCount.priceSatisfaction.toString()
        findViewById<CustomFont>(R.id.serviceRating).text = reviewCount.serviceManner.toString()
        findViewById<CustomFont>(R.id.timelinessRating).text = reviewCount.timeliness.toString()
        // Non-clickable mode only hides the arrow. It does not remove a click listener set by an
        // earlier clickable call.
        if (clickable) setClickListener() else hideArrowIcon()
    }

    private fun setClickListener() {
        setOnClickListener { startReviewListActivity() }
    }

    private fun startReviewListActivity() {
        // The profile is built from the contact stored at click time, not from the one current
        // when loadData ran.
        val userProfile = BaseAuction.UserProfile.create(UserHelper.getUserContact())
        userProfile.reviews = reviewCount
        ReviewListActivity_
                .intent(context)
                .userString(JsonHelper.serialize(userProfile))
                .positiveCount(positive)
                .negativeCount(negative)
                .start()
                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    private fun hideArrowIcon() {
        arrowIndicatorView?.visibility = View.INVISIBLE
    }

}
