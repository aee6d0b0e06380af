/*
 * Shows a profile summary for an auction's user and opens that user's review list on tap. loadData
 * hides the view for a null user; otherwise it fills the summary view and sets the click listener,
 * each call replacing the listener set before.
 */
package sg.talbenia.dealers.ui.auction.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EView
import org.androidannotations.annotations.ViewById

import sg.talbenia.base.store.ReviewCount
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.ui.profile.DetailProfileSummaryView
import sg.talbenia.dealers.ui.review.ReviewListActivity_

@EView
open class DetailReviewView : LinearLayout {

    @JvmField
    @ViewById(R.id.summary_view)
    var summaryView: DetailProfileSummaryView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    @AfterViews
    fun init() {

    }

    fun loadData(user: BaseAuction.UserProfile?, count: ReviewCount?) {

        if (user == null) {
            this.visibility = View.GONE
            return
        } else {
            this.visibility = View.VISIBLE
        }




        // Individual profiles never get a picture loaded here, even when one is set.
        if (user.profilePicture != null && !user.isIndividual) {
            summaryView!!.loadProfilePicture(user.profilePicture.url)
        }

        // Without counts the summary is left as it was, and the review list opens without counts.
        if (count != null) {
            summaryView!!.loadSummaryDataReview(user, count)
        }


        // Opens the review list with the user passed as JSON, along with both review counts when known.
        this.setOnClickListener {
            // Serialization happens on each tap, using the user captured by this loadData call.
            val builder = ReviewListActivity_.intent(context).userString(JsonHelper.serialize(user))
            if (count != null) {
                builder.negativeCount(count.negative).positiveCount(count.positive)
            }
            builder.start().withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
        }

    }


}
