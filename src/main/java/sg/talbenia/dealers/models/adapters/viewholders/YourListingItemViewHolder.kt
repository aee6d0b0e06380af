/*
 * Binds one auction row: it sets the description to the creation time and shows a "more" button
 * that opens a popup menu of auction actions. Each menu item is shown only after checks on
 * permissions, country code and auction state. Chosen items start the edit, upload or download
 * screens, share a text, or send a local broadcast that carries the auction id. `showPopup` reads
 * the `auction` that `super.setAuctionData` stores, so the popup only works after data has been
 * bound.
 */
package sg.talbenia.dealers.models.adapters.viewholders

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import sg.talbenia.base.store.Permissions
import sg.talbenia.base.store.User
import sg.talbenia.base.store.UserHelper
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.custom.IconizedMenu
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.services.shareItem
import sg.talbenia.dealers.ui.downloader.FileDownloaderActivity_
import sg.talbenia.dealers.ui.upload.auction.UploadActivity_
import sg.talbenia.dealers.ui.upload.th.UploadThaiAuctionActivity_
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.IntentUtil
import sg.talbenia.dealers.utils.isThaiCode

class YourListingItemViewHolder : ListingItemViewHolder {

    /**
     * Null when the layout has no `more_btn`, because the nullable cast lets a missing view
     * through.
     */
    private var moreBtn: RelativeLayout? = null

    constructor(itemView: View) : super(itemView) {
        this.moreBtn = itemView.findViewById<View>(R.id.more_btn) as RelativeLayout?
    }

    /**
     * The photo listener captures the `auc` parameter rather than the inherited field. The
     * description tries the timestamp format first, then the `createdAt` string, and shows a dash
     * when both are empty.
     */
    override fun setAuctionData(auc: BaseAuction?) {
        photoListView?.setClickListener { IntentUtil.toV2DetailResult(itemView.context, auc?.auctionId, null, true, 1) }
        super.setAuctionData(auc)
        if (!TextUtils.isEmpty(auction?.createdAtTimestamp)) {
            if (desc != null)
                desc!!.text = FormatUtil.createdAtTimestampFormat(itemView.context, auction?.createdAtTimestamp, true);
        } else if (!TextUtils.isEmpty(auction?.createdAt)) {
            if (desc != null)
                desc!!.text = FormatUtil.createdAtFormat(getString(R.string.created_at), auction?.createdAt);
        } else {
            if (desc != null)
                desc!!.text = getString(R.string.dash)
        }

        if (moreBtn != null)
            moreBtn!!.visibility = View.VISIBLE
        if (moreBtn != null)
            moreBtn!!.setOnClickListener({ itemView -> showPopup(itemView) })
    }

    /**
     * Each check below can only make an item visible and never hides one, so an item nobody turns
     * on keeps the visibility set in `popup_options`.
     */
    private fun showPopup(v: View) {
        val popup = IconizedMenu(itemView.context, v)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.popup_options, popup.menu)

        // Edit rights are checked per organization for non-Thai auctions, and by the creator's
        // active group and creator id for Thai ones.
        if (!isThaiCode(auction?.getCountryCode())) {
            if (Permissions.allowedToEditAuctions(auction?.organizationId))
                popup.menu.findItem(R.id.action_edit_auction).isVisible = true
        } else {
            if (Permissions.allowedToShowEditAuctions(auction?.creator?.activeGroup?.id, auction?.getCreatorId()))
                popup.menu.findItem(R.id.action_edit_auction).isVisible = true
        }

        if (auction?.isAuctionCanBeRestarted() == true) {
            // Restart needs zero bids as well as permission. Null assignee or organization ids are
            // passed as empty strings.
            if (auction?.getBidCount() == 0 && Permissions.allowedToRestartAuction(auction?.getAssigneeId() ?: "", auction?.organizationId ?: ""))
                popup.menu.findItem(R.id.action_restart_auction).isVisible = true
        }

        if (auction?.isDraft() == true) {
            if (Permissions.isAssignee(auction?.getAssigneeId() ?: "") && Permissions.allowToPublishAuction()) {
                if (isThaiCode(auction?.getCountryCode()))
                    popup.menu.findItem(R.id.action_publish_auction).isVisible = true
            }
        }

        if (auction?.isNotCancelAndSold() == true) {
            if (Permissions.isAssignee(auction?.getAssigneeId() ?: "") && Permissions.allowToPublishAuction()) {
                if (isThaiCode(auction?.getCountryCode()))
                    popup.menu.findItem(R.id.action_cancel_auction).isVisible = true
            }
        }

        // Downloading images is only offered for Thai auctions.
        if (isThaiCode(auction?.country?.countryCode)) {
            popup.menu.findItem(R.id.action_download_images).isVisible = true
        }

        if (!TextUtils.isEmpty(auction?.additionalData?.bidHistoryUrl)) {
            popup.menu.findItem(R.id.action_share_bid_history).isVisible = true
        }

        // The listener returns false for every item, and any id not handled here does nothing.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_edit_auction -> {
                    // The edit screen is chosen by the signed-in user's country code, not the
                    // auction's; both screens get the auction serialized to JSON.
                    if (isThaiCode(user?.getCountryCode()))
                        UploadThaiAuctionActivity_.intent(itemView.context)
                                .isEditable(true)
                                .auctionString(JsonHelper.serialize(auction))
                                .start()
                                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
                    else
                        UploadActivity_.intent(itemView.context)
                                .auctionString(JsonHelper.serialize(auction))
                                .start()
                                .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
                }
                R.id.action_restart_auction -> {
                    // Each broadcast uses the same string as its action and as the extra key that
                    // holds the auction id.
                    val intent = Intent("request_restart_auction")
                    intent.putExtra("request_restart_auction", auction?.auctionId)
                    LocalBroadcastManager.getInstance(itemView.context).sendBroadcast(intent)
                }
                R.id.action_share_bid_history -> {
                    if (!TextUtils.isEmpty(auction?.additionalData?.bidHistoryUrl)) {
                        // The link and title placeholders in the template are replaced with the
                        // bid history URL and the auction title, and a null value becomes an empty
                        // string.
                        val shareText = itemView.context.getString(R.string.share_bid_history_desc).replace(itemView.context.getString(R.string.share_link_key), auction?.additionalData?.bidHistoryUrl?: "", false).replace(itemView.context.getString(R.string.share_title_key), auction?.title() ?: "", false)
                        shareItem(itemView.context, shareText)
                    }
                }
                R.id.action_publish_auction -> {
                    val intent = Intent("request_publish_auction")
                    intent.putExtra("request_publish_auction", auction?.auctionId)
                    LocalBroadcastManager.getInstance(itemView.context).sendBroadcast(intent)
                }
                R.id.action_cancel_auction -> {
                    val intent = Intent("request_cancel_auction")
                    intent.putExtra("request_cancel_auction", auction?.auctionId)
                    LocalBroadcastManager.getInstance(itemView.context).sendBroadcast(intent)
                }
                R.id.action_download_images -> {
                    onDownloadImagesClicked(auction)
                }
            }
            false
        }

        popup.show()
    }

    /**
     * URLs are gathered in a fixed order: default images, then documents, then defects. For
     * example, 2 images, 1 document and no defects give a list of 3 URLs. An empty list starts
     * nothing.
     */
    private fun onDownloadImagesClicked(auction: Auction?) {
        val list = ArrayList<String>()
        auction?.defaultImages?.let { list.addAll(it) }
        auction?.documents?.let { list.addAll(it) }
        auction?.defects?.let { list.addAll(it) }
        if (list.size > 0)
            FileDownloaderActivity_.intent(itemView.context)
                    .auctionId(auction?.auctionId)
                    .urlList(list)
                    .start()
    }

    /**
     * Read again from `UserHelper` on every access, so the edit branch sees the current user at
     * click time.
     */
    protected val user: User? get() = UserHelper.getUserContact()

    /**
     * Resolves against the item view's context, so it needs a view that has been inflated.
     */
    fun getString(resourceId: Int): String {
        return itemView.context.getString(resourceId)
    }
}
