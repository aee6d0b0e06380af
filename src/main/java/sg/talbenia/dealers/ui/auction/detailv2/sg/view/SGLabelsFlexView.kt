/*
 * Switches flag labels on or off for an auction: certified, consignment and tender come from named
 * flags, the partner label shows auctionSource, and two bid flags show top or outbid status for
 * the current user. Every flag view is lateinit, so calling setFlags before the views are bound
 * throws. Some branches change only one of the two bid flags, so the other keeps its state from an
 * earlier call.
 */
package sg.talbenia.dealers.ui.auction.detailv2.sg.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.BaseThAuction

open class SGLabelsFlexView : LinearLayout {
  @BindView(R.id.is_certified_flag)
  open lateinit var certifiedFlag: TextView

  @BindView(R.id.on_top_flag)
  open lateinit var bidStatusFlag: TextView

  @BindView(R.id.out_top_flag)
  open lateinit var bidOutTopFlag: TextView

  @BindView(R.id.consignment_flag)
  open lateinit var consignmentFlag: TextView

  @BindView(R.id.tender_flag)
  open lateinit var tenderFlag: TextView

  @BindView(R.id.partner_seller)
  open lateinit var partnerSeller: TextView

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  /**
   * Each flag key is a fixed string passed to getFlags, and each result becomes VISIBLE or GONE.
   */
  open fun setFlags(auction: BaseThAuction) {
    setIsCertified(auction.getFlags("is_carro_certified"))
    setIsConsignment(auction.getFlags("is_consignment"))
    setIsTender(auction.getFlags("is_tender"))
    showBidStatus(auction)
  }

  open fun showBidStatus(auction: BaseThAuction) {
    if (auction.auctionSource == null) {
      partnerSeller.visibility = GONE
    } else {
      partnerSeller.visibility = VISIBLE
      partnerSeller.text = auction.auctionSource
    }
    if (auction.auctionTypeOpen) {
      if (auction.highestBid != null) {
        // Compares against the signed-in user's id; with no contact the id is null, and the flag
        // then matches only a highest bid whose userId is also null.
        if (auction.highestBid!!.userId == UserHelper.getUserContact()?.userId) {
          setBidStatus(true, context.getString(R.string.top_bidder))
          setBidOutTop(false)
        } else {
          setBidStatus(false, null)
          // Outbid is shown only when one of the auction's bids belongs to this user; with no such
          // bid, bidOutTopFlag keeps whatever an earlier call set.
          val bidsThAuction =auction.bids
                    ?.filter { it.userId == UserHelper.getUserContact()?.userId }

          if (!bidsThAuction.isNullOrEmpty()) {
            setBidOutTop(true)
          }
        }
      } else {
        if (auction.statusMessage != null) {
          val rank = auction.statusMessage!!.rank
          // With no highest bid, the rank decides: a null rank or any rank other than 1 (for
          // example 2) counts as outbid.
          if (rank == null || rank != 1) {
            setBidStatus(false, null)
            setBidOutTop(true)
          } else {
            setBidStatus(true, context.getString(R.string.top_bidder))
            setBidOutTop(false)
          }
        } else {
          // With no status message, only the top flag is hidden and the outbid flag keeps its
          // earlier state.
          setBidStatus(false, null)
        }
      }
    } else {
      // For closed auctions, 0 shows neither flag, any other value below 4 (for example 2, and
      // negatives too) shows the top-three label, and 4 or higher shows outbid.
      if (auction.partnerBidState == 0) {
        setBidStatus(false, null)
        setBidOutTop(false)
      } else if (auction.partnerBidState < 4) {
            setBidOutTop(false)
        setBidStatus(true, context.getString(R.string.partner_top3_bidder))
      } else {
        setBidStatus(false, null)
        setBidOutTop(true)
      }
    }
  }

  private fun setIsCertified(isCertified: Boolean) {
      certifiedFlag.visibility = if (isCertified) VISIBLE else GONE
      }

  private fun setIsConsignment(isConsignment: Boolean) {
      consignmentFlag.visibility = if (isConsignment) VISIBLE else GONE
      }

  private fun setIsTender(isTender: Boolean) {
      tenderFlag.visibility = if (isTender) VISIBLE else GONE
      }

  /**
   * The text is applied only when showing, and hiding keeps the old text in place.
   */
  open fun setBidStatus(display: Boolean, textStr: String?) {
    if (display) {
      bidStatusFlag.text = textStr
      bidStatusFlag.visibility = VISIBLE
    } else {
      bidStatusFlag.visibility = GONE
    }
  }

    open fun setBidOutTop(display: Boolean) {
        bidOutTopFlag.visibility = if (display) VISIBLE else GONE
        }

}
