/*
 * Shows pending auction reviews one per page in a side-peeking pager, each page built by the
 * nested adapter. A subclass sets pendingReviewList and totalPage, then calls init. Skip and
 * submit are both passed to ShowingDialogsOnMainPagePresenter, after which the pager moves to the
 * next page. On the last page the activity asks for more reviews while page is below totalPage,
 * and otherwise finishes. Extra reviews arrive through showMorePendingReviews and are appended to
 * the same list the adapter reads.
 */
package sg.talbenia.dealers.auctionreview

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import sg.talbenia.base.store.ReviewCount
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.models.objects.Review
import sg.talbenia.dealers.utils.ShowingDialogsOnMainPagePresenter

open class AuctionReviewPopupActivity : BaseActivity(),
    ShowingDialogsOnMainPagePresenter.MainPageView,
    AuctionReviewView.ActionListener {

    lateinit var viewpager: ViewPager
    /**
     * Both this field and currentItem are refreshed from the pager on each button click before the
     * last-page check.
     */
    private var totalCount: Int = 0
    private var currentItem: Int = 0
    /**
     * Counts loaded pages starting from 1 and is compared against totalPage to decide whether more
     * can be requested.
     */
    private var page: Int = 1
    @JvmField
    protected var totalPage = 1
    @JvmField
    protected var pendingReviewList: ArrayList<Review>? = null
    private lateinit var mDialogsPresenter: ShowingDialogsOnMainPagePresenter
    private var reviewsViewPagerAdapter: ReviewsViewPagerAdapter? = null

    /**
     * Needs viewpager assigned and pendingReviewList set beforehand. A null or empty list finishes
     * the activity at once.
     */
    fun init() {
        mDialogsPresenter = ShowingDialogsOnMainPagePresenter(
            this,
            this
        )
        if (pendingReviewList == null) {
            finishTheActivity()
        } else {
            if (pendingReviewList?.size ?: 0 <= 0) {
                finishTheActivity()
            } else {
                reviewsViewPagerAdapter =
                    ReviewsViewPagerAdapter(
                        pendingReviewList!!,
                        this
                    )
                // Side padding with clipToPadding off lets parts of the neighbouring pages show,
                // with 40 px between pages.
                viewpager.setPageMargin(40)
                viewpager.setPadding(80, 0, 80, 0)
                viewpager.setClipToPadding(false)
                viewpager.adapter = reviewsViewPagerAdapter
            }
        }
    }

    override fun showPendingReviews(reviewList: List<Review>, totalPage: Int) {

    }

    /**
     * Example: with 3 pages and currentItem 2 the user is on the last page. If totalPage is 2 and
     * page is 1, page becomes 2 and more reviews are requested; otherwise the activity finishes.
     */
    override fun onSkipButtonClicked(reviewId: String) {
        mDialogsPresenter.skipReview(reviewId)
        totalCount = viewpager.adapter!!.count
        currentItem = viewpager.currentItem
        if (currentItem < totalCount - 1) {
            viewpager.setCurrentItem(currentItem + 1, true)
        } else {
            if (totalPage > page) {
                page++
                mDialogsPresenter.requestMorePendingReviews(1)
            } else {
                finishTheActivity()
            }
        }
    }

    /**
     * Follows the same advance, load-more or finish steps as skip, after sending the review.
     */
    override fun onSubmitButtonClicked(
        reviewId: String,
        feedback: String,
        reviewCount: ReviewCount
    ) {
        mDialogsPresenter.submitReview(reviewId, feedback, reviewCount)
        totalCount = viewpager.adapter!!.count
        currentItem = viewpager.currentItem
        if (currentItem < totalCount - 1) {
            viewpager.setCurrentItem(currentItem + 1, true)
        } else {
            if (totalPage > page) {
                page++
                mDialogsPresenter.requestMorePendingReviews(1)
            } else {
                finishTheActivity()
            }
        }
    }

    /**
     * Leaving out the super call means the back key does nothing.
     */
    override fun onBackPressed() {
        // nothing
    }

    /**
     * Swaps in fade animations for the closing transition.
     */
    fun finishTheActivity() {
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Items are added to the list the adapter holds, so each notifyDataSetChanged makes them
     * pageable.
     */
    override fun showMorePendingReviews(reviewList: List<Review>) {
        for (review in reviewList) {
            pendingReviewList?.add(review)
            reviewsViewPagerAdapter?.notifyDataSetChanged()
            viewpager.setCurrentItem(currentItem + 1, true)
        }
    }

    /**
     * Receives the activity's pendingReviewList object itself, so appends made by the activity
     * appear here.
     */
    class ReviewsViewPagerAdapter(
        var list: List<Review>,
        val listener: AuctionReviewView.ActionListener
    ) : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val review = list[position]
            // Each page is a freshly built review view whose buttons report back through the given
            // listener.
            val view = AuctionReviewView_
                .build(container.context)
            view.setActionListener(listener)
            view.setReview(review)
            if (view != null) {
                container.addView(view)
            }
            return view
        }

        /**
         * The page key returned by instantiateItem is the view itself, so identity equality
         * matches pages.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return list.size
        }

        /**
         * Any exception from the cast or the removal is caught and ignored.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            try {
                (container as ViewPager).removeView(`object` as View)
            } catch (e: Exception) {
            }

        }
    }
}
