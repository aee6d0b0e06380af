/*
 * Shows one pending review of an awarded auction, with the reviewee name, the auction title, the
 * awarded bid with its currency, the avatar and the auction photo, and collects three star ratings
 * plus free-text feedback. setReview must run before either button is tapped, because mReview is
 * lateinit and both click handlers read its id. A change on any of the three bars enables the
 * submit button. Tapping submit packs the bar values into a ReviewCount and passes it, with the
 * feedback and the review id, to the ActionListener, while skip passes only the id. Views are
 * bound through @BindView, so binding must happen before showReview runs.
 */
package sg.talbenia.dealers.auctionreview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import sg.talbenia.base.store.ReviewCount
import sg.talbenia.dealers.R
import sg.talbenia.dealers.control.ExactRatingBar
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.Review
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.utils.FormatUtil

open class AuctionReviewView : FrameLayout {
    @BindView(R.id.profile_avator)
    lateinit var profileAvator: ImageView
    @BindView(R.id.auction_photo)
    lateinit var auctionPhoto: ImageView
    @BindView(R.id.bid_amount)
    lateinit var bidAmount: TextView
    @BindView(R.id.auction_title)
    lateinit var auctionTitle: TextView
    @BindView(R.id.review_title)
    lateinit var reviewTitle: TextView
    @BindView(R.id.price_rating)
    lateinit var priceRating: ExactRatingBar
    @BindView(R.id.service_rating)
    lateinit var serviceRating: ExactRatingBar
    @BindView(R.id.timeliness)
    lateinit var timeLiness: ExactRatingBar
    @BindView(R.id.review_feedback)
    lateinit var reviewFeedback: TextFields
    @BindView(R.id.submit_btn)
    lateinit var submitBtn: CustomFont

    /**
     * Null until a listener is set, here or through setActionListener; both button handlers use a
     * safe call, so taps with no listener do nothing.
     */
    var mActionListener: ActionListener? = null
    private lateinit var mReview: Review
    /**
     * Overwritten on every submit tap; it only holds the last value sent.
     */
    private lateinit var reviewCount: ReviewCount

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    fun setReview(review: Review) {
        mReview = review
        showReview()
    }

    @OnClick(R.id.skip_btn)
    fun onSkipButtonClicked() {
        mActionListener?.onSkipButtonClicked(mReview.id)
    }

    @OnClick(R.id.submit_btn)
    fun onSubmitButtonClicked() {
        // Built fresh from the bars on each tap. Only the service, price and timeliness bars are
        // read; every other slot is a fixed constant. A price bar left unrated sends 1.0.
        reviewCount = ReviewCount(0, 0, serviceRating.getRatingValue(), priceRating.getRatingValue().takeIf { it > 0F } ?: 1.0F,
                timeLiness.getRatingValue(), 0, 0, 0.0F)
        mActionListener?.onSubmitButtonClicked(mReview.id,
                reviewFeedback.getText().toString(), reviewCount)
    }

    /**
     * Only enables submit. Nothing in this view disables the button again, so once enabled it
     * stays enabled.
     */
    fun onCheckRating() {
        enableSubmitBtn()
    }

    private fun enableSubmitBtn() {
        submitBtn.setEnabled(true)
        // Swaps the background to the primary rounded drawable to match the enabled state; the
        // drawable is resolved with no theme.
        submitBtn.background = resources.getDrawable(R.drawable.button_rounded_corner_primary, null)
    }

    fun setActionListener(listener: ActionListener?) {
        mActionListener = listener
    }

    /**
     * Called by setReview, and public so it can redraw from the current mReview; it throws if no
     * review has been set yet.
     */
    fun showReview() {
        showReviewTitle(mReview.revieweeName)
        showAuctionTitle(mReview.auctionTitle)
        val bidAmount = mReview.awardedBidAmount
        val currencyCode = mReview.currencyCode
        showBidAmount(bidAmount, currencyCode)
        showRevieweeAvator(mReview.revieweeAvator)
        showAuctionPhoto(mReview.auctionPhoto)
    }

    private fun showReviewTitle(revieweeName: String?) {
        // The rating setup lives here, so every showReview call re-enables the three bars and sets
        // their change listeners again. Each listener ignores the rate it is given, so any
        // reported change enables submit.
        priceRating.enableAndDisableRating(true)
        serviceRating.enableAndDisableRating(true)
        timeLiness.enableAndDisableRating(true)

        priceRating.setOnRatingBarChanged(object : ExactRatingBar.OnRatingBarChanged {
            override fun newRate(rate: Float) {
                enableSubmitBtn()
            }
        })

        serviceRating.setOnRatingBarChanged(object : ExactRatingBar.OnRatingBarChanged {
            override fun newRate(rate: Float) {
                enableSubmitBtn()
            }
        })

        timeLiness.setOnRatingBarChanged(object : ExactRatingBar.OnRatingBarChanged {
            override fun newRate(rate: Float) {
                enableSubmitBtn()
            }
        })


        // A null or empty name gives a blank title instead of the formatted string with a missing
        // name.
        if (!revieweeName.isNullOrEmpty())
            reviewTitle.text = context.getString(R.string.review_title, revieweeName)
        else
            reviewTitle.text = ""
    }

    private fun showAuctionTitle(title: String?) {
        if (!title.isNullOrEmpty())
            auctionTitle.text = title
        else
            auctionTitle.text = ""
    }

    /**
     * The amount is a Long; the currency symbol and number formatting are left to FormatUtil.
     */
    private fun showBidAmount(amount: Long, currencyCode: String?) {
        bidAmount.text = FormatUtil.getTextWithCurrency(currencyCode, amount)
    }

    private fun showRevieweeAvator(url: String?) {
        ImageService.loadImage(context, url, ImageService.getCircleProfileOptions(), profileAvator)
    }

    private fun showAuctionPhoto(url: String?) {
        // Loaded with the same circle profile options as the avatar, so the auction photo gets
        // that styling too.
        ImageService.loadImage(context, url, ImageService.getCircleProfileOptions(), auctionPhoto);
    }

    /**
     * reviewId is always mReview.id of the review currently shown.
     */
    interface ActionListener {
        fun onSkipButtonClicked(reviewId: String)
        fun onSubmitButtonClicked(reviewId: String, feedback: String,
            reviewCount: ReviewCount)
    }
}
