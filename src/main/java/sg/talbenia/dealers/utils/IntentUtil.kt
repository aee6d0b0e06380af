/*
 * Opens auction screens with a right-to-left slide animation. toV2Detail and toV2DetailResult pick
 * the detail screen from the stored user contact's country code. A Singapore code opens
 * SGAuctionDetailActivity_, a Thai or Indonesian code opens AuctionThDetailActivity_, and any
 * other or missing code opens nothing. The Result variants start the screen for a result under the
 * given request code. toPartnerAuctions passes a store-front object as an extra.
 */
package sg.talbenia.dealers.utils

import android.content.Context
import sg.talbenia.base.store.UserHelper
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.PartnerStoreFronts
import sg.talbenia.dealers.ui.auction.detailv2.sg.SGAuctionDetailActivity_
import sg.talbenia.dealers.ui.auction.detailv2.th.AuctionThDetailActivity_
import sg.talbenia.dealers.ui.partner.listing.PartnerAuctionsActivity_
import java.io.Serializable

object IntentUtil {
    /**
     * Only this path forwards fromPartnerAuctions, and the SG result variant does not set it.
     */
    private fun toSgV2Detail(
        context: Context?,
        auctionId: String?,
        auctionStatus: String?,
        isOwnAuction: Boolean,
        fromPartnerAuctions: Boolean
    ) {
        SGAuctionDetailActivity_.intent(context)
            .auctionId(auctionId)
            .auctionStatus(auctionStatus)
            .isOwnAuction(isOwnAuction)
            .fromPartnerAuctions(fromPartnerAuctions)
            .start().withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Serves both Thai and Indonesian users, so both markets share one detail screen.
     */
    private fun toThAndIdV2Detail(
        context: Context?,
        id: String?,
        auctionStatus: String?,
        isOwnAuction: Boolean
    ) {
        AuctionThDetailActivity_.intent(context)
            .auctionId(id)
            .auctionStatus(auctionStatus)
            .isOwnAuction(isOwnAuction)
            .start().withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    private fun toSgV2DetailResult(
        context: Context?,
        auctionId: String?,
        auctionStatus: String?,
        isOwnAuction: Boolean,
        reqCode: Int
    ) {
        // Carries the same extras as toSgV2Detail except fromPartnerAuctions, and startForResult
        // returns the outcome to the caller under reqCode.
        SGAuctionDetailActivity_.intent(context)
            .auctionId(auctionId)
            .auctionStatus(auctionStatus)
            .isOwnAuction(isOwnAuction)
            .startForResult(reqCode)
            .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    private fun toThAndIdV2DetailResult(
        context: Context?,
        id: String?,
        auctionStatus: String?,
        isOwnAuction: Boolean,
        reqCode: Int
    ) {
        AuctionThDetailActivity_.intent(context)
            .auctionId(id)
            .auctionStatus(auctionStatus)
            .isOwnAuction(isOwnAuction)
            .startForResult(reqCode)
            .withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * fromPartnerAuctions defaults to false and reaches only the Singapore screen.
     */
    fun toV2Detail(
        context: Context?,
        auctionId: String?,
        auctionStatus: String?,
        isOwnAuction: Boolean,
        fromPartnerAuctions: Boolean = false
    ) {
        // The checks run in order and the contact is read again for each one. The first matching
        // code wins, and a null contact or an unmatched code starts nothing.
        if (isSingaporeCode(UserHelper.getUserContact()?.countryCode)) {
            toSgV2Detail(context, auctionId, auctionStatus, isOwnAuction, fromPartnerAuctions)
        } else if (isThaiCode(UserHelper.getUserContact()?.countryCode)) {
            toThAndIdV2Detail(context, auctionId, auctionStatus, isOwnAuction)
        }else if (isIndonesiaCode(UserHelper.getUserContact()?.countryCode)) {
            toThAndIdV2Detail(context, auctionId, auctionStatus, isOwnAuction)
        }
    }

    /**
     * result is the request code given to startForResult, so the caller's result handling must use
     * the same value.
     */
    fun toV2DetailResult(
        context: Context?,
        auctionId: String?,
        auctionStatus: String?,
        isOwnAuction: Boolean,
        result: Int
    ) {
        if (isSingaporeCode(UserHelper.getUserContact()?.countryCode)) {
            toSgV2DetailResult(context, auctionId, auctionStatus, isOwnAuction, result)
        } else if (isThaiCode(UserHelper.getUserContact()?.countryCode)) {
            toThAndIdV2DetailResult(context, auctionId, auctionStatus, isOwnAuction, result)
        }else if (isIndonesiaCode(UserHelper.getUserContact()?.countryCode)) {
            toThAndIdV2DetailResult(context, auctionId, auctionStatus, isOwnAuction, result)
        }

    }

    /**
     * The receiving screen must read the extra under the same "storeFronts" key, and a null
     * storeFronts is still put as the extra.
     */
    fun toPartnerAuctions(context: Context?, storeFronts: PartnerStoreFronts.StoreFrontsData?) {
        PartnerAuctionsActivity_.intent(context)
            .extra("storeFronts", storeFronts as Serializable?)
            .start().withAnimation(R.anim.slide_from_right, R.anim.slide_to_left)
    }
}
