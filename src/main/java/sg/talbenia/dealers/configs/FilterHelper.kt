/*
 * Caches the auction bid increment, partner storefronts and the live and preview filter states as
 * JSON strings in shared preferences, one key each. Each save serializes its object under
 * saveLock, and each read parses it back under accessLock. Saves exclude other saves, and reads
 * exclude other reads. Getters return null when nothing is stored or a key has been cleared, so a
 * value exists only after the matching save.
 */
package sg.talbenia.dealers.configs

import android.text.TextUtils

import sg.talbenia.base.store.SPUtils
import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.dealers.models.objects.AuctionBidIncrement
import sg.talbenia.dealers.models.objects.PartnerStoreFronts
import sg.talbenia.dealers.ui.filter.update.FilterCacheObject

object FilterHelper {

    /**
     * Held by the getters so that reads run one at a time.
     */
    private val accessLock = Any()
    /**
     * Held by saves and clears so that writes run one at a time.
     */
    private val saveLock = Any()

    private const val PARTNER_STORE_FRONTS = "partner_store_fronts"
    private const val AUCTION_BIDDING_INCREMENT = "auction_bidding_increment"

    private const val PRE_VIEW_FILTER = "preview_filter"
    private const val LIVE_VIEW_FILTER = "live_filter"

    @JvmStatic
    fun saveAuctionBidIncrement(incrementData: AuctionBidIncrement){
        synchronized(saveLock) {
            val json = JsonHelper.serialize(incrementData)
            SPUtils.setString(AUCTION_BIDDING_INCREMENT, json)
        }
    }

    @JvmStatic
    fun savePartnerStoreFronts(storeFronts: PartnerStoreFronts){
        synchronized(saveLock) {
            val json = JsonHelper.serialize(storeFronts)
            SPUtils.setString(PARTNER_STORE_FRONTS, json)
        }
    }

    @JvmStatic
    fun getAuctionBidIncrement(): AuctionBidIncrement? {
        synchronized(accessLock) {
            val json = SPUtils.getString(AUCTION_BIDDING_INCREMENT, "")
            // An unset key comes back as the empty default, which maps to null instead of a parse
            // attempt.
            return if (TextUtils.isEmpty(json)) {
                null
            } else {
                JsonHelper.parse(json!!, AuctionBidIncrement::class.java)
            }
        }
    }

    @JvmStatic
    fun getPartnerStoreFronts(): PartnerStoreFronts? {
        synchronized(accessLock) {
            val json = SPUtils.getString(PARTNER_STORE_FRONTS, "")
            return if (TextUtils.isEmpty(json)) {
                null
            } else {
                JsonHelper.parse(json!!, PartnerStoreFronts::class.java)
            }
        }
    }

    /**
     * Live and preview filters use separate keys, so saving one leaves the other untouched.
     */
    fun saveLiveFilter(filterCacheObject: FilterCacheObject) {
        synchronized(saveLock) {
            val json = JsonHelper.serialize(filterCacheObject)
            SPUtils.setString(LIVE_VIEW_FILTER, json)
        }
    }

    fun savePreviewFilter(filterCacheObject: FilterCacheObject) {
        synchronized(saveLock) {
            val json = JsonHelper.serialize(filterCacheObject)
            SPUtils.setString(PRE_VIEW_FILTER, json)
        }
    }


    @JvmStatic
    fun getLiveFilter(): FilterCacheObject? {
        synchronized(accessLock) {
            // Filters default to null instead of the empty string, and isNullOrEmpty covers both,
            // including keys written as null by clearLiveFilter.
            val json = SPUtils.getString(LIVE_VIEW_FILTER, null)
            return if (json.isNullOrEmpty()) {
                null
            } else {
                JsonHelper.parse(json, FilterCacheObject::class.java)
            }
        }
    }


    @JvmStatic
    fun getPreviewFilter(): FilterCacheObject? {
        synchronized(accessLock) {
            val json = SPUtils.getString(PRE_VIEW_FILTER, null)
            return if (json.isNullOrEmpty()) {
                null
            } else {
                JsonHelper.parse(json, FilterCacheObject::class.java)
            }
        }
    }

    @JvmStatic
    fun hasStoreFrontsAccess(): Boolean {
        val partnerStoreFronts = getPartnerStoreFronts()
        // True only when storefronts are stored and their data is non-empty, so an empty data list
        // counts as no access.
        return partnerStoreFronts != null && getPartnerStoreFronts()?.data.isNullOrEmpty().not()
    }

    fun clearPreviewFilter(){
        synchronized(saveLock) {
            // Writes null under the key, which getPreviewFilter treats as no filter because it
            // checks for null or empty.
            SPUtils.setString(PRE_VIEW_FILTER, null)
        }
    }

    fun clearLiveFilter(){
        synchronized(saveLock) {
            SPUtils.setString(LIVE_VIEW_FILTER, null)
        }
    }
}
