/*
 * Base fragment for the auction upload screens that gives subclasses one helper to report a
 * successful auction creation to analytics.
 */
package sg.talbenia.dealers.ui.upload.auction.data

import androidx.fragment.app.Fragment
import sg.talbenia.dealers.utils.AnalyticsHelper

open class BaseUploadAuctionFragment : Fragment() {

    protected fun trackCreateAuctionSuccessfully(auctionId: String?) {
        val params = mutableMapOf<String, Any?>()
        params["auction_id"] = auctionId
        AnalyticsHelper.instance.screen("auction_creation_successful", params)
    }
}
