/*
 * Shows an auction title in one of two label pairs, chosen by whether the stored user contact's
 * country code passes isIndonesiaCode. The TextView fields start null and nothing here sets them,
 * so until a caller assigns them the safe calls in initClick and loadData do nothing.
 */
package sg.talbenia.dealers.ui.auction.detailv2.th.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.utils.isIndonesiaCode

open class RevokeUnFollowView : LinearLayout {

    @JvmField
    var txtName: TextView? = null
    @JvmField
    var titleAuction: TextView? = null

    @JvmField
    var indonesiaName: TextView? = null
    @JvmField
    var indonesiaTitleAuction: TextView? = null

    @JvmField
    var revoke: TextView? = null

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    fun init() {
    }

    /**
     * Replaces any listener set earlier on revoke; while revoke is still null, the listener is
     * dropped.
     */
    fun initClick(revokeClick: OnClickListener) {
        revoke?.setOnClickListener(revokeClick)
    }

    fun loadData(auctionTitle: String?) {
        // Exactly one pair ends up visible, and the title goes only into that pair, so the hidden
        // title keeps any older text.
        if (UserHelper.getUserContact()?.countryCode.isIndonesiaCode()) {
            txtName?.visibility = View.GONE
            titleAuction?.visibility = View.GONE
            indonesiaName?.visibility = View.VISIBLE
            indonesiaTitleAuction?.visibility = View.VISIBLE
            indonesiaTitleAuction?.text = auctionTitle
        } else {
            txtName?.visibility = View.VISIBLE
            titleAuction?.visibility = View.VISIBLE
            indonesiaName?.visibility = View.GONE
            indonesiaTitleAuction?.visibility = View.GONE
            titleAuction?.text = auctionTitle
        }
        invalidate()
    }
}
