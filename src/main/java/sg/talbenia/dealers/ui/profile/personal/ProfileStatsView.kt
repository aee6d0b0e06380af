/*
 * Fills three stat slots with numbers formatted by FormatUtil, in two modes. The PersonalProfile
 * mode shows the sold, auctioning and bidded counts. The BaseAuction mode relabels the slots and
 * puts the share of positive reviews in the third. The text views are bound by AndroidAnnotations
 * and must exist before either loadStats runs.
 */
package sg.talbenia.dealers.ui.profile.personal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById
import sg.talbenia.base.store.ReviewCount
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.models.objects.PersonalProfile
import sg.talbenia.dealers.utils.FormatUtil

@EViewGroup(R.layout.view_profile_stats)
open class ProfileStatsView : LinearLayout {

    @ViewById
    @JvmField
    var firstStatic: TextView? = null

    @ViewById
    @JvmField
    var secondStatic: TextView? = null

    @ViewById
    @JvmField
    var thirdStatic: TextView? = null

    @ViewById
    @JvmField
    var firstStaticBottomTxt: TextView? = null

    @ViewById
    @JvmField
    var firstStaticUpperTxt: TextView? = null

    @ViewById
    @JvmField
    var secondStaticBottomTxt: TextView? = null

    @ViewById
    @JvmField
    var secondStaticUpperTxt: TextView? = null

    @ViewById
    @JvmField
    var thirdStaticUpperTxt: TextView? = null

    @ViewById
    @JvmField
    var thirdStaticBottomtxt: TextView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @AfterViews
    fun init() {

    }

    fun loadStats(auctions: PersonalProfile.Auctions?) {
        // Null auctions leave all three slots unchanged.
        auctions?.let { auctionData ->
            firstStatic!!.text = FormatUtil.formatSuffix(auctionData.soldAuction.toLong())
            secondStatic!!.text = FormatUtil.formatSuffix(auctionData.auctioningAuction.toLong())
            thirdStatic!!.text = FormatUtil.formatSuffix(auctionData.biddedAuction.toLong())
        }
    }

    fun loadStats(auctions: BaseAuction.Auctions?, reviews: ReviewCount) {
        // The labels switch before the null check, so they change even when auctions is null. In
        // that case the third slot's rate is not computed either.
        showLabelForReviewList()
        auctions?.let { auction ->
            auction.sold?.let {
                firstStatic!!.text = FormatUtil.formatSuffix(it.toLong())
            }
            auction.auctioning?.let {
                secondStatic!!.text = FormatUtil.formatSuffix(it.toLong())
            }
            // When there are no reviews at all, the slot shows the nil sign instead of dividing by
            // zero.
            if (reviews.positive + reviews.negative == 0){
                thirdStatic!!.text =  resources.getString(R.string.nil_sign)
            } else {
                // The positive share as a percentage: 7 positive and 3 negative give 700.0 / 10 =
                // 70.0, which is then rounded to one decimal digit.
                val transactionRate = FormatUtil.roundToOneDecimalDigit((reviews.positive * 100).toDouble()/(reviews.positive + reviews.negative))
                thirdStatic!!.text = resources.getString(R.string.percentage_sign, transactionRate)
            }
        }
    }

    private fun showLabelForReviewList() {
        firstStaticUpperTxt!!.setText(R.string.profile_stats_sold_vehicles_label)
        secondStaticUpperTxt!!.setText(R.string.profile_stats_listed_vehicles_label)
        thirdStaticUpperTxt!!.setText(R.string.profile_stats_good_review_label)
        // In this mode the third slot's lower caption is removed from the layout.
        thirdStaticBottomtxt!!.visibility = View.GONE
    }
}
