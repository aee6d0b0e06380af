package sg.talbenia.dealers.ui.offline.detail

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sg.talbenia.dealers.R
import sg.talbenia.dealers.ui.auction.detailv2.BaseAuctionDetailActivity
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailInspectionSummaryView
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailInspectionSummaryView_
import sg.talbenia.dealers.ui.auction.detailv2.th.view.IndonesiaDetailInspectionView
import sg.talbenia.dealers.ui.auction.detailv2.th.view.IndonesiaDetailInspectionView_
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THDetailAwardMessageView
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THDetailAwardMessageView_
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THDetailDefectsView
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THDetailDefectsView_
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THDetailDocumentView
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THDetailDocumentView_
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THDetailMetaDataView
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THDetailMetaDataView_
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THDetailPhotosView
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THDetailPhotosView_
import sg.talbenia.dealers.ui.offline.detail.dialog.OfflineDetailBiddingView
import sg.talbenia.dealers.ui.offline.detail.dialog.OfflineDetailBiddingView_
import sg.talbenia.dealers.ui.offline.detail.view.OfflineBottomFloatingLayout
import sg.talbenia.dealers.ui.offline.detail.view.OfflineBottomFloatingLayout_
import sg.talbenia.dealers.ui.offline.detail.view.OfflineDetailTitleView
import sg.talbenia.dealers.ui.offline.detail.view.OfflineDetailTitleView_

/**
 * Frame of the offline auction detail screen: reads the auction id and status extras, lays the
 * section views in a scroll view over the bottom bar, and keeps the bidding view in a bottom sheet
 * that the bid button expands. The subclass loads the auction into them.
 */
abstract class BaseOfflineAuctionDetailActivity : BaseAuctionDetailActivity() {

    var countDownTimer: CountDownTimer? = null

    var photosView: THDetailPhotosView? = null
    var titleView: OfflineDetailTitleView? = null
    var awardView: THDetailAwardMessageView? = null
    var offlineDetailInspectionSummaryView: SGDetailInspectionSummaryView? = null
    var metadataView: THDetailMetaDataView? = null
    var inspectionView: IndonesiaDetailInspectionView? = null
    var cacatView: THDetailDefectsView? = null
    var documentView: THDetailDocumentView? = null
    var bottomFloatingLayout: OfflineBottomFloatingLayout? = null

    var biddingView: OfflineDetailBiddingView? = null
    private var bidViewBSBehavior: BottomSheetBehavior<View>? = null

    val biddingViewBtnCloseClick = View.OnClickListener {
        bidViewBSBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        auctionId = intent.getStringExtra(AUCTION_ID_EXTRA)
        auctionStatus = intent.getStringExtra(AUCTION_STATUS_EXTRA)
        setContentView(R.layout.activity_auction_offline_detail)
        init()
    }

    open fun init() {
        val parent = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? CoordinatorLayout
        val sections = LinearLayout(this)
        sections.orientation = LinearLayout.VERTICAL
        photosView = THDetailPhotosView_.build(this).also { sections.addView(it) }
        titleView = OfflineDetailTitleView_.build(this).also { sections.addView(it) }
        awardView = THDetailAwardMessageView_.build(this).also { sections.addView(it) }
        offlineDetailInspectionSummaryView = SGDetailInspectionSummaryView_.build(this).also { sections.addView(it) }
        metadataView = THDetailMetaDataView_.build(this).also { sections.addView(it) }
        inspectionView = IndonesiaDetailInspectionView_.build(this).also { sections.addView(it) }
        cacatView = THDetailDefectsView_.build(this).also { sections.addView(it) }
        documentView = THDetailDocumentView_.build(this).also { sections.addView(it) }

        val scrollView = NestedScrollView(this)
        scrollView.addView(sections)
        val bottom = OfflineBottomFloatingLayout_.build(this)
        bottomFloatingLayout = bottom
        parent?.addView(scrollView, CoordinatorLayout.LayoutParams(MATCH, MATCH))
        parent?.addView(bottom, CoordinatorLayout.LayoutParams(MATCH, WRAP).apply { gravity = Gravity.BOTTOM })
        bottom.post {
            scrollView.setPadding(0, 0, 0, bottom.height)
            scrollView.clipToPadding = false
        }

        // The bidding view lives in a hidden sheet from the start, so the live updates keep it
        // current before it is first shown.
        val bidding = OfflineDetailBiddingView_.build(this)
        biddingView = bidding
        bidViewBSBehavior = addSheet(parent, bidding)
    }

    protected fun expandBidViewDialog() {
        bidViewBSBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        const val AUCTION_ID_EXTRA = "auctionId"
        const val AUCTION_STATUS_EXTRA = "auctionStatus"
    }
}
