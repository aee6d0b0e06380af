/*
 * Presenter that keeps the review view and calls its initView on start. Fetching delegates to an
 * empty private method, and skip and submit have empty bodies.
 */
package sg.talbenia.dealers.auctionreview

class AuctionReviewPresenter(view: AuctionReviewContract.View) : AuctionReviewContract.Presenter {

    private var reviewView: AuctionReviewContract.View? = null

    init {
        reviewView = view
    }

    override fun fetchAllReviewRequests() {
        requestAllAuctionReviewRequests()
    }

    override fun start() {
        reviewView?.initView()
    }

    private fun requestAllAuctionReviewRequests() {
    }

    override fun skipReview() {

    }

    override fun submitReview() {

    }

}
