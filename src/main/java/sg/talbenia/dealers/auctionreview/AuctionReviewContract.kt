/*
 * Defines the review screen's two sides: the presenter drives the view's setup, list display,
 * dismissal and toasts, and the view asks the presenter to fetch, skip or submit.
 */
package sg.talbenia.dealers.auctionreview

import sg.talbenia.base.base.BasePresenter
import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.Review

interface AuctionReviewContract {
    interface View : BaseView {

        fun initView()

        fun showAuctionReviewRequests(announcementList: List<Review>)

        fun dismiss()

        fun showToast(msg: String)
    }

    interface Presenter : BasePresenter {

        fun fetchAllReviewRequests()

        fun skipReview()

        fun submitReview()

    }
}
