/*
 * Binds one auction to a wide list card made of a DetailTitleView and the detail-screen
 * PhotoListView. setAuctionData stores the auction, sets up the photo view for a list card
 * (ribbon, status, page indicator, non-detail mode) and loads its photos. It then has the title
 * view check permission and load the auction. A null item is ignored, so the card keeps whatever
 * it showed before.
 */
package sg.talbenia.dealers.models.adapters.viewholders

import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.ui.auction.detail.DetailTitleView
import sg.talbenia.dealers.ui.auction.detail.PhotoListView
import sg.talbenia.dealers.utils.IntentUtil

class WideListingItemV2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var auction: Auction? = null

    private var titleView: DetailTitleView? = itemView.findViewById(R.id.title_view)
    private var additionalInfo: TextView? = itemView.findViewById(R.id.additional_info)
    private var additionalView = itemView.findViewById<LinearLayout>(R.id.additional_info_view)
    var photoListView: PhotoListView? = itemView.findViewById(R.id.photo_list_view)

    var res: Resources? = null

    /**
     * The cast to Auction throws for any other BaseAuction type.
     */
    fun setAuctionData(auc: BaseAuction?) {
        auc?.let {
            val auction = auc as Auction
            this@WideListingItemV2ViewHolder.auction = auction

            // Tapping the photos opens the V2 detail result screen for this auction's id. The
            // listener captures the bound auction, so each rebind replaces it.
            photoListView?.setClickListener(View.OnClickListener {
                IntentUtil.toV2DetailResult(
                    it.context,
                    auction.auctionId,
                    null,
                    false,
                    1
                )
            })

            photoListView?.setBidRibbon(auc)
            photoListView?.showAuctionStatus(auc)
            photoListView?.showPageIndicator(true)
            photoListView?.isDetailPage(false)
            photoListView?.loadPhotoData(auction.getPhotos(true))
            photoListView?.showAuctionStatusLayoutOnTop()

            titleView?.checkPermissionAndRemoveMask(auction)
            titleView?.loadData(
                auction,
                false,
                false,
                true
            )

        }
    }

    /**
     * Uses the stored auction, which stays null until the first non-null bind.
     */
    fun updateCountDown() {
        photoListView?.updateCountDown(auction)
    }
}
