package sg.talbenia.dealers.ui.auction.detailv2.th

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.lang.ref.WeakReference
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.TextViewWithImages
import sg.talbenia.dealers.ui.auction.detailv2.BaseAuctionDetailActivity
import sg.talbenia.dealers.ui.auction.detailv2.contract.IThDetailView
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailInspectionSummaryView
import sg.talbenia.dealers.ui.auction.detailv2.sg.view.SGDetailInspectionSummaryView_
import sg.talbenia.dealers.ui.auction.detailv2.th.view.IndonesiaDetailInspectionView
import sg.talbenia.dealers.ui.auction.detailv2.th.view.IndonesiaDetailInspectionView_
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THCommonBottomFloatingLayout
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THCommonBottomFloatingLayout_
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
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THDetailTitleView
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THDetailTitleView_
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THPriorityPurchaseExplainView
import sg.talbenia.dealers.ui.auction.detailv2.th.view.THPriorityPurchaseExplainView_
import sg.talbenia.dealers.ui.auction.listingv2.CustomCountDownTimer

/**
 * Frame of the TH auction detail screen: the extras, the section views under the toolbar in a
 * pull-to-refresh scroll, the bottom bar with its bidding sheet and the priority purchase explain
 * overlay. The subclass loads the auction into them.
 */
abstract class ThBaseAuctionDetailActivity : BaseAuctionDetailActivity(), IThDetailView {

    @JvmField
    var isOwnAuction = false

    var countDownTimer: WeakReference<CustomCountDownTimer>? = null

    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var purchaseSuccess: TextViewWithImages? = null
    var photosView: THDetailPhotosView? = null
    var titleView: THDetailTitleView? = null
    var awardView: THDetailAwardMessageView? = null
    var thInspectionSummaryView: SGDetailInspectionSummaryView? = null
    var metadataView: THDetailMetaDataView? = null
    var inspectionView: IndonesiaDetailInspectionView? = null
    var cacatView: THDetailDefectsView? = null
    var documentView: THDetailDocumentView? = null
    var bottomFloatingLayout: THCommonBottomFloatingLayout? = null
    var priorityPurchaseExplain: THPriorityPurchaseExplainView? = null

    open fun init() {
        setUpToolbar()
        title?.setText(R.string.auction_detail_title)

        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        purchaseSuccess = TextViewWithImages(this).apply { visibility = View.GONE }
        photosView = THDetailPhotosView_.build(this)
        titleView = THDetailTitleView_.build(this)
        awardView = THDetailAwardMessageView_.build(this)
        thInspectionSummaryView = SGDetailInspectionSummaryView_.build(this)
        metadataView = THDetailMetaDataView_.build(this)
        inspectionView = IndonesiaDetailInspectionView_.build(this)
        cacatView = THDetailDefectsView_.build(this)
        documentView = THDetailDocumentView_.build(this)
        listOf(purchaseSuccess, photosView, titleView, awardView, thInspectionSummaryView, metadataView,
            inspectionView, cacatView, documentView).forEach { content.addView(it) }

        swipeRefreshLayout = SwipeRefreshLayout(this).apply {
            addView(NestedScrollView(this@ThBaseAuctionDetailActivity).apply { addView(content) })
            setOnRefreshListener {
                isRefreshing = false
                refreshData()
            }
        }
        bottomFloatingLayout = THCommonBottomFloatingLayout_.build(this)
        (toolbar?.parent as? ViewGroup)?.let { column ->
            column.addView(swipeRefreshLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            column.addView(bottomFloatingLayout)
        }

        priorityPurchaseExplain = THPriorityPurchaseExplainView_.build(this).apply { visibility = View.GONE }
        findViewById<CoordinatorLayout>(R.id.auction_parent)?.addView(
            priorityPurchaseExplain,
            CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * The first load; the presenter closes the loading dialog when the auction arrives.
     */
    override fun checkUser() {
        showLoading()
        refreshData()
    }
}
