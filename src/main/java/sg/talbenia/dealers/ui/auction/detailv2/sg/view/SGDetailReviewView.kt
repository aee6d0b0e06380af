/*
 * Wraps a profile summary for an auction's seller and opens that seller's review list when tapped.
 * The view starts hidden and becomes visible only when loadData receives an auction that has a
 * user.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.BaseThAuction
import sg.talbenia.dealers.ui.review.ReviewListActivity_
import sg.talbenia.dealers.utils.AnalyticsHelper

@EViewGroup(R.layout.sg_detail_user_review_view)
open class SGDetailReviewView : LinearLayout {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    @JvmField
    @ViewById
    var summaryView: SGDetailProfileSummaryView? = null

    @AfterViews
    open fun init() {
        visibility = View.GONE
    }

    @Suppress("DEPRECATION")
    open fun loadData(auction: BaseThAuction) {
        if (auction.user == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        // A picture is loaded here only for non-individual sellers; individual sellers get no
        // picture load from this view.
        if (auction.user.profilePicture != null && !auction.user.isIndividual) {
            summaryView?.loadProfilePicture(auction.user.profilePicture.url)
        }
        // Without a review count, the summary's name, role and rating are not filled.
        auction.reviewCount?.let {
            summaryView?.loadSummaryDataReview(auction.user, it)
        }

        // Each call replaces the click listener. A tap logs an analytics event, then starts the
        // review list with the seller serialized to JSON, and both counts default to 0 when
        // reviewCount is null.
        setOnClickListener {
            AnalyticsHelper.getInstance().sendRudderTrack("clicked_seller_review", "auction_listing_detail", auction.auctionId, auction.title, null, null, null, null, null, null)
            ReviewListActivity_
                    .intent(context)
                    .userString(JsonHelper.serialize(auction.user))
                    .negativeCount(auction.reviewCount?.negative ?: 0)
                    .positiveCount(auction.reviewCount?.positive ?: 0)
                    .start()
                    .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }
}
