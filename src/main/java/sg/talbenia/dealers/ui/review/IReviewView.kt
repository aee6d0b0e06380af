/*
 * Declares the callbacks a review screen implements so a presenter can drive loading indicators,
 * the review list, membership tier, dealer profile and submission success.
 */
package sg.talbenia.dealers.ui.review

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.models.objects.MemberShipReturnObject
import sg.talbenia.dealers.models.objects.Review

interface IReviewView : BaseView {
    fun showLoadMore(isShown: Boolean)
    fun clearAdapter()
    fun loadData(reviewList: List<Review>?)
    fun showMemberShipTier(memberShipReturnObject: MemberShipReturnObject)
    fun showSubmitReviewSuccessful()
    fun showDealerInfo(profile: BaseAuction.UserProfile?)
}
