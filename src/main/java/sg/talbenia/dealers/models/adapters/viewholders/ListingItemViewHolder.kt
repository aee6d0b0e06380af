/*
 * Binds one auction to a list row. setAuctionData casts the item to Auction and stores it in the
 * auction field. It then fills the price, bid type, labels, subtitle and title, and passes the
 * stored auction to the photo list view. A null item instead greys the title and description areas
 * through showLoadingState; a non-null item first clears that grey with dismissLoadingState.
 * handleCountrySpecific and updateCountDown read the stored auction, so they see data only after a
 * non-null bind, and subclasses may override these open methods.
 */
package sg.talbenia.dealers.models.adapters.viewholders

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.Auction
import sg.talbenia.dealers.models.objects.BaseAuction
import sg.talbenia.dealers.ui.auction.list.PhotoListView
import sg.talbenia.dealers.utils.FormatUtil
import sg.talbenia.dealers.utils.isIndonesiaCode
import sg.talbenia.dealers.utils.isSingaporeCode

open class ListingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set only by setAuctionData. It keeps its previous value when a null item is bound, so
     * updateCountDown goes on using the last auction.
     */
    var auction: Auction? = null

    var title: TextView? = itemView.findViewById(R.id.title)
    var price: TextView? = itemView.findViewById(R.id.price)
    var bidingType: TextView? = itemView.findViewById(R.id.biding_type)
    var desc: TextView? = itemView.findViewById(R.id.desc)
    var subtitle: TextView? = itemView.findViewById(R.id.subtitle)
    var titleView: LinearLayout? = itemView.findViewById(R.id.title_view)
    var descView: LinearLayout? = itemView.findViewById(R.id.desc_view)
    var photoListView: PhotoListView? = itemView.findViewById(R.id.photo_list_view)
    var labelAuctionType: TextView? = itemView.findViewById(R.id.label_auction_type)
    var labelPartnerSeller: TextView? = itemView.findViewById(R.id.label_partner_seller)

    // The function form some subclasses write; Java sees the property getters.
    @JvmName("auctionOf") fun getAuction() = auction
    @JvmName("priceOf") fun getPrice() = price
    @JvmName("descOf") fun getDesc() = desc
    @JvmName("photoListViewOf") fun getPhotoListView() = photoListView

    open fun setAuctionData(auc: BaseAuction?) {
        if (auc != null) {
            this.dismissLoadingState()

            // The unchecked cast throws ClassCastException for any BaseAuction that is not an
            // Auction. The local is used for inventory and photos, while the other reads go
            // through the field.
            val auction = auc as Auction
            this.auction = auction

            // Open auctions show bid text built from the highest bid and the start price. Other
            // auctions show the currency symbol followed by the latest price, formatted for that
            // currency.
            price?.text = if (this.auction?.auctionTypeOpen() == true) {
                FormatUtil.getBidText(
                    itemView.context,
                    this.auction?.currencyCode,
                    this.auction?.getHighestBidAmount(),
                    this.auction?.startPrice
                )
            } else {
                "${sg.talbenia.base.utils.FormatUtil.getCurrencySymbol(this.auction?.currencyCode)}${this.auction?.getLatestPrice()
                    ?.let { FormatUtil.getPartnerBidNumberFormat(it, this.auction?.currencyCode) }}"
            }

            // Open auctions get an empty bid type. Otherwise the text is body-only only when the
            // user's bid type equals "body_only", and whole-car for any other value, including a
            // missing userBid.
            bidingType?.text =
                if (this.auction?.auctionTypeOpen() == true) {
                    ""
                } else {
                    if (this.auction?.userBid?.type == "body_only") {
                        "(${itemView.context.getString(R.string.partner_biding_body_only)})"
                    } else {
                        "(${itemView.context.getString(R.string.partner_biding_whole_car)})"
                    }
                }

            // The auction-type and partner-seller labels appear only for Singapore currency codes;
            // any other code hides both labels.
            if (this.auction?.currencyCode.isSingaporeCode()) {
                labelAuctionType?.let {
                    it.visibility = View.VISIBLE
                    val type = if (this.auction?.auctionTypeOpen() == true) {
                        itemView.context.getString(R.string.partner_open_auction)
                    } else {
                        itemView.context.getString(R.string.partner_closed_auction)
                    }
                    it.text = type
                }

                labelPartnerSeller?.let {
                    // A null or empty auctionSource hides the seller label instead of showing a
                    // blank one.
                    if (this.auction?.auctionSource.isNullOrEmpty()) {
                        it.visibility = View.GONE
                    } else {
                        it.visibility = View.VISIBLE
                        it.text = this.auction?.auctionSource
                    }
                }
            } else {
                labelAuctionType?.visibility = View.GONE
                labelPartnerSeller?.visibility = View.GONE
            }

            subtitle?.text =
                if (this.auction?.auctionTypeOpen() == true) itemView.context.getString(R.string.bid_result) else itemView.context.getString(
                    R.string.partner_my_latest_bid
                )

            val inventory = auction.inventory

            // A non-empty auction title wins; otherwise the title is composed from the inventory
            // by carMakeModelFormat.
            if (!TextUtils.isEmpty(this@ListingItemViewHolder.auction?.title)) {
                this@ListingItemViewHolder.title?.text = this@ListingItemViewHolder.auction?.title
            } else {
                this@ListingItemViewHolder.title?.text = FormatUtil.carMakeModelFormat(inventory)
            }

            // Called after the stored auction is set, so overrides can read it.
            handleCountrySpecific()

            // Called on the stored auction before the photo list view receives it and before
            // getPhotos(true) reads its photos.
            this@ListingItemViewHolder.auction?.splitAssociateImages()

            photoListView?.setFlags(this@ListingItemViewHolder.auction)
            photoListView?.setBidRibbon(this@ListingItemViewHolder.auction)
            photoListView?.loadPhotoData(auction.getPhotos(true))
        }
        // This is a separate check rather than an else. The null path only applies the grey
        // placeholders, and it leaves the previous auction and texts in place.
        if (auc == null) {
            showLoadingState()
        }
    }

    /**
     * Only Indonesia currency codes show the start price as a base price on the photo list; other
     * codes leave the photo view untouched here.
     */
    open fun handleCountrySpecific() {
        if (auction?.currencyCode.isIndonesiaCode()) {
            photoListView?.setBasePrice(auction?.currencyCode, auction?.startPrice)
        }
    }

    /**
     * The placeholder applies the same gray to the title, description and title containers.
     * dismissLoadingState resets exactly these three views to transparent.
     */
    fun showLoadingState() {
        title?.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.bg_gray
            )
        )
        descView?.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.bg_gray
            )
        )
        titleView?.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.bg_gray
            )
        )
    }

    fun dismissLoadingState() {
        title?.setBackgroundColor(Color.TRANSPARENT)
        descView?.setBackgroundColor(Color.TRANSPARENT)
        titleView?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Forwards the last stored auction, which is null before the first non-null bind.
     */
    open fun updateCountDown() {
        photoListView?.updateCountDown(this@ListingItemViewHolder.auction)
    }
}
