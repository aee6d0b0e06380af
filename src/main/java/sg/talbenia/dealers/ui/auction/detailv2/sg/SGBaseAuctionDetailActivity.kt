package sg.talbenia.dealers.ui.auction.detailv2.sg

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import sg.talbenia.dealers.ui.auction.detailv2.BaseAuctionDetailActivity
import sg.talbenia.dealers.ui.auction.detailv2.sg.dialog.SGDetailBiddingView
import sg.talbenia.dealers.ui.auction.detailv2.sg.dialog.SGDetailBiddingView_
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGBottomFloatingLayout
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGBottomFloatingLayout_
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailAwardMessageView
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailAwardMessageView_
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailFinancingView
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailFinancingView_
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailInspectionSummaryView
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailInspectionSummaryView_
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailMetaDataView
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailMetaDataView_
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailPhotosView
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailPhotosView_
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailReviewView
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailReviewView_
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailTitleView
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailTitleView_
import sg.talbenia.dealers.ui.auction.detailv2.th.view.IndonesiaDetailInspectionView
import sg.talbenia.dealers.ui.auction.detailv2.th.view.IndonesiaDetailInspectionView_
import sg.talbenia.dealers.ui.auction.listingv2.CustomCountDownTimer
import sg.talbenia.dealers.ui.partner.view.PartnerBiding
import sg.talbenia.dealers.ui.partner.view.PartnerBiding_
import sg.talbenia.dealers.ui.partner.view.PartnerSgcmView
import sg.talbenia.dealers.ui.partner.view.PartnerSgcmView_
import sg.talbenia.dealers.ui.partner.view.PartnerStorefrontView
import sg.talbenia.dealers.ui.partner.view.PartnerStorefrontView_

/**
 * Builds the detail page under the toolbar: the sections in a scroll view, the bottom bar, and
 * the bidding sheets (open auctions get the bid sheet, partner auctions the offer sheet). The
 * extras are filled by the generated subclass before init() runs.
 */
abstract class SGBaseAuctionDetailActivity : BaseAuctionDetailActivity() {

    @JvmField
    var isOwnAuction: Boolean = false

    @JvmField
    var fromPartnerAuctions: Boolean = false

    var titleView: SGDetailTitleView? = null
    var photosView: SGDetailPhotosView? = null
    var awardView: SGDetailAwardMessageView? = null
    var sgFinancingPrice: SGDetailFinancingView? = null
    var partnerStorefront: PartnerStorefrontView? = null
    var reviewView: SGDetailReviewView? = null
    var metadataView: SGDetailMetaDataView? = null
    var inspectionSummaryView: SGDetailInspectionSummaryView? = null
    var inspectionView: IndonesiaDetailInspectionView? = null
    var partnerSgcm: PartnerSgcmView? = null
    var bottomFloatingLayout: SGBottomFloatingLayout? = null

    var biddingView: SGDetailBiddingView? = null
    var partnerBidingView: PartnerBiding? = null
    var bidViewBSBehavior: BottomSheetBehavior<View>? = null
    private var partnerBidViewBSBehavior: BottomSheetBehavior<View>? = null

    var countDownTimer: WeakReference<CustomCountDownTimer>? = null
    var confirmBidDialog: MaterialDialog? = null
    var overBiddingDialog: MaterialDialog? = null

    private var auctionParent: CoordinatorLayout? = null

    val biddingViewBtnCloseClick = View.OnClickListener {
        bidViewBSBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private val partnerCloseClick = View.OnClickListener {
        partnerBidViewBSBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    open fun init() {
        setUpToolbar()
        auctionParent = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? CoordinatorLayout
        val sections = LinearLayout(this)
        sections.orientation = LinearLayout.VERTICAL

        photosView = SGDetailPhotosView_.build(this).also { sections.addView(it) }
        titleView = SGDetailTitleView_.build(this).also { sections.addView(it) }
        awardView = SGDetailAwardMessageView_.build(this).also { sections.addView(it) }
        sgFinancingPrice = SGDetailFinancingView_.build(this).also { sections.addView(it) }
        partnerStorefront = PartnerStorefrontView_.build(this).also { sections.addView(it) }
        reviewView = SGDetailReviewView_.build(this).also { sections.addView(it) }
        metadataView = SGDetailMetaDataView_.build(this).also { sections.addView(it) }
        inspectionSummaryView = SGDetailInspectionSummaryView_.build(this).also { sections.addView(it) }
        inspectionView = IndonesiaDetailInspectionView_.build(this).also { sections.addView(it) }
        partnerSgcm = PartnerSgcmView_.build(this).also { sections.addView(it) }

        val scrollView = NestedScrollView(this)
        scrollView.addView(sections)
        bottomFloatingLayout = SGBottomFloatingLayout_.build(this)

        // The sections fill the column under the toolbar; the bottom bar floats over their end.
        val column = toolbar?.parent as? LinearLayout
        if (column != null) {
            column.addView(scrollView, LinearLayout.LayoutParams(MATCH, 0, 1f))
        } else {
            auctionParent?.addView(scrollView, CoordinatorLayout.LayoutParams(MATCH, MATCH))
        }
        auctionParent?.addView(bottomFloatingLayout, CoordinatorLayout.LayoutParams(MATCH, WRAP).apply { gravity = Gravity.BOTTOM })
        bottomFloatingLayout?.post {
            scrollView.setPadding(0, 0, 0, bottomFloatingLayout?.height ?: 0)
            scrollView.clipToPadding = false
        }
    }

    /**
     * Adds the bid sheet the first time an open auction is shown; later calls keep it.
     */
    protected fun setupBiddingView() {
        if (biddingView != null) return
        val view = SGDetailBiddingView_.build(this)
        biddingView = view
        bidViewBSBehavior = addSheet(auctionParent, view)
    }

    /**
     * Adds the offer sheet the first time a partner auction is shown, with its close buttons.
     */
    protected fun setupPartnerBidingView() {
        if (partnerBidingView != null) return
        val view = PartnerBiding_.build(this)
        partnerBidingView = view
        view.btnPartnerClose?.setOnClickListener(partnerCloseClick)
        view.btnPartnerClose2?.setOnClickListener(partnerCloseClick)
        partnerBidViewBSBehavior = addSheet(auctionParent, view)
    }

    protected fun expandBidViewDialog() {
        setupBiddingView()
        bidViewBSBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    protected fun expandPartnerBidViewDialog() {
        setupPartnerBidingView()
        partnerBidViewBSBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
