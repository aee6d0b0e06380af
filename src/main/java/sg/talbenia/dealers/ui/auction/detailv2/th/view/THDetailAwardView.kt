/*
 * Shows a coloured banner with an icon and message for rejected auctions and for ended auctions
 * with no bids, and otherwise hides itself. loadData stores the auction and user and asks
 * shouldShowAwardTip whether to show the banner. Because that check returns false, loadData always
 * hides the view, and showAwardTip takes effect only when called directly.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import sg.talbenia.base.store.User
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.font.CustomFont
import sg.talbenia.dealers.models.objects.BaseThAuction

open class THDetailAwardView : LinearLayout {

    @JvmField
    var awardLayout:  RelativeLayout?=null
    @JvmField
    var awardImg: ImageView? =null
    @JvmField
    var awardText: CustomFont? = null
    var auction: BaseThAuction? = null
    var user: User? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Starts the view hidden, so it appears only after showAwardTip matches a status.
     */
    fun init() {
        visibility = View.GONE
    }

    fun loadData(auction: BaseThAuction, user: User?) {
        this.auction = auction
        this.user = user
        if (shouldShowAwardTip()) {
            showAwardTip(auction)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Only a rejected auction, or an ended auction whose bidCount is exactly 0, fills in and shows
     * the banner. A null or positive bidCount, the awarded status and every other status leave
     * content and visibility as they were.
     */
    fun showAwardTip(auction: BaseThAuction) {
        when (auction.statusName) {
            "auctions-rejected" -> {
                setAwardMessageView(ContextCompat.getColor(context, R.color.award_red),
                        R.drawable.ic_icon_cross,
                        resources.getString(R.string.award_reject_tip),
                        ContextCompat.getColor(context, R.color.award_text_red))
                this.visibility = View.VISIBLE
            }
            "auctions-ended" -> if (auction.bidCount != null && auction.bidCount == 0) {
                setAwardMessageView(ContextCompat.getColor(context, R.color.award_grey),
                        R.drawable.ic_icon_nobid,
                        resources.getString(R.string.award_no_bid_tip),
                        ContextCompat.getColor(context, R.color.award_text_grey))
                this.visibility = View.VISIBLE
            }
            "auctions-awarded" -> {
            }
        }
    }

    /**
     * bgResource is a resolved colour value from ContextCompat.getColor, not a resource id, which
     * is why setBackgroundColor is used.
     */
    private fun setAwardMessageView(bgResource: Int, iconResource: Int, message: String, textColor: Int) {
        awardLayout?.setBackgroundColor(bgResource)
        awardImg?.setImageResource(iconResource)

        awardText?.text = message
        awardText?.setTextColor(textColor)
    }

    fun shouldShowAwardTip(): Boolean {
        return false
    }


}
