/*
 * Binds a BaseAuction's flags onto four optional TextViews in a LinearLayout. setFlags sets each
 * view's visibility on every call and uses GONE, so a hidden flag frees its space. The views stay
 * null until assigned, and the safe calls turn an unassigned view into a no-op.
 */
package sg.talbenia.dealers.ui.auction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import sg.talbenia.dealers.models.objects.BaseAuction

/**
 * The flags of a (v1) auction: certified, consignment, tender, and the user's bid status. Every
 * call shows or hides each flag, so nothing lingers from an auction bound before.
 */
open class LabelsFlexView : LinearLayout {
    @JvmField
    var certifiedFlag: TextView? = null
    @JvmField
    var consignmentFlag: TextView? = null
    @JvmField
    var tenderFlag: TextView? = null
    @JvmField
    var bidStatusFlag: TextView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Three flags follow getFlags directly. The bid status flag also needs showBidStatus, a
     * non-null bidStatus and a non-empty display name.
     */
    fun setFlags(auction: BaseAuction, showBidStatus: Boolean) {
        certifiedFlag?.visibility = visibleIf(auction.getFlags(BaseAuction.FLAGS_IS_CERTIFIED))
        consignmentFlag?.visibility = visibleIf(auction.getFlags(BaseAuction.FLAGS_IS_CONSIGNMENT))
        tenderFlag?.visibility = visibleIf(auction.getFlags(BaseAuction.FLAGS_IS_TENDER))
        // The bid status flag carries the server's display name of the user's status.
        val status = auction.bidStatus
        // All three must hold. With showBidStatus true and a displayName of "", the flag is
        // hidden, just as it is for a null status or a null name.
        if (showBidStatus && status != null && !status.displayName.isNullOrEmpty()) {
            // Text is set only on the shown branch, so a hidden flag keeps its earlier text but
            // isn't displayed.
            bidStatusFlag?.text = status.displayName
            bidStatusFlag?.visibility = View.VISIBLE
        } else {
            bidStatusFlag?.visibility = View.GONE
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the LinearLayout lays out the remaining flags without a
     * gap.
     */
    private fun visibleIf(show: Boolean) = if (show) View.VISIBLE else View.GONE
}
