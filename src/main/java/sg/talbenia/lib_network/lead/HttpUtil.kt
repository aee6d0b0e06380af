/*
 * Wraps the lead, campaign and financing-form endpoints of a Retrofit service behind a lazily
 * created singleton. Every public method first gets a new RequestInterface proxy from mService,
 * which calls the inherited initialize and then asks the shared NetworkUtil Retrofit instance to
 * create it. Most methods turn ids or relative urls into request paths with LeadApiUrl before
 * calling the service. A null anywhere in that chain makes the method return null without making a
 * request. All endpoints are suspend functions except onDocumentViewed, which returns an
 * unexecuted Call.
 */
package sg.talbenia.lib_network.lead

import retrofit2.Call

import sg.talbenia.lib_network.BaseApi
import sg.talbenia.lib_network.NetworkUtil
import sg.talbenia.lib_network.lead.entity.AgentRewardsEntity
import sg.talbenia.lib_network.lead.entity.CampaignBanner
import sg.talbenia.lib_network.lead.entity.CampaignDetail
import sg.talbenia.lib_network.lead.entity.CampaignHistoryEntity
import sg.talbenia.lib_network.lead.entity.CvaDeleteImageEntity
import sg.talbenia.lib_network.lead.entity.CvaDetailEntity
import sg.talbenia.lib_network.lead.entity.CvaListingEntity
import sg.talbenia.lib_network.lead.entity.CvaUploadImageEntity
import sg.talbenia.lib_network.lead.entity.FeedbackEntity
import sg.talbenia.lib_network.lead.entity.LeadDetailEntity
import sg.talbenia.lib_network.lead.entity.LeadEntity
import sg.talbenia.lib_network.lead.entity.LeadReject
import sg.talbenia.lib_network.lead.entity.LeadStatusEntity
import sg.talbenia.lib_network.lead.entity.MYLeadDetailEntity
import sg.talbenia.lib_network.lead.entity.MYLeadStatusEntity
import sg.talbenia.lib_network.lead.entity.RejectReasonEntity
import sg.talbenia.lib_network.lead.entity.SubmitInspectionBookingEntity

class HttpUtil : BaseApi() {
    companion object {
        /**
         * Volatile, so a thread that sees a non-null reference outside the lock also sees a fully
         * constructed instance.
         */
        @Volatile
        private var httpUtil: HttpUtil? = null

        /**
         * Double-checked locking: the unlocked check skips synchronization once the instance
         * exists, and the second check inside the lock stops two threads that both saw null from
         * each building one.
         */
        fun getInstance(): HttpUtil {
            if (httpUtil == null) {
                synchronized(this) {
                    if (httpUtil == null) {
                        httpUtil = HttpUtil()
                    }
                }
            }
            return httpUtil!!
        }

        val instance: HttpUtil
            /**
             * JvmName gives Java callers an instance() accessor, because the default getter name
             * getInstance() would clash with the function above.
             */
            @JvmName("instance") get() = getInstance()
    }

    /**
     * Runs on every request, so initialize and Retrofit.create are invoked each time; returns null
     * when NetworkUtil has no instance or no retrofit.
     */
    private fun mService(): RequestInterface? {
        initialize()
        return NetworkUtil.getInstance()?.retrofit?.create(RequestInterface::class.java)
    }

    suspend fun getLeadStatus(): BaseResultEntity<ArrayList<LeadStatusEntity>>? {
        return mService()?.getLeadStatus()
    }

    suspend fun getLeadReason(): BaseResultEntity<ArrayList<RejectReasonEntity>>? {
        return mService()?.getLeadReasons()
    }

    /**
     * The url is passed through unchanged, unlike in getLeadList, so the caller supplies the whole
     * path; LeadApiUrl.getCampaignBannerApi can build it.
     */
    suspend fun getCampaignBanner(url: String): BaseResultEntity<CampaignBanner>? {
        return mService()?.getCampaignBanner(url)
    }

    suspend fun getLeadList(url: String, page: Int): BaseResultEntity<ArrayList<LeadEntity>>? {
        // The relative url gets the environment prefix from LeadApiUrl.getLeadListApi, and page is
        // forwarded for paging.
        return mService()?.getLeadList(LeadApiUrl.getLeadListApi(url), page)
    }

    suspend fun getAgentRewardsList(url: String, page: Int): BaseResultEntity<ArrayList<AgentRewardsEntity>>? {
        // Reuses the lead-list URL builder, so rewards paths get the same prefix as lead lists.
        return mService()?.getAgentRewardsList(LeadApiUrl.getLeadListApi(url), page)
    }

    suspend fun getLeadDetail(id: String): BaseResultEntity<LeadDetailEntity>? {
        return mService()?.getLeadDetail(LeadApiUrl.getLeadDetailApi(id))
    }

    suspend fun getMYLeadDetail(id: String): BaseResultEntity<MYLeadDetailEntity>? {
        // Same detail path as getLeadDetail; only the expected response type differs.
        return mService()?.getMYLeadDetail(LeadApiUrl.getLeadDetailApi(id))
    }

    suspend fun getLeadReject(id: String, reasonId: String?, targetPrice: String?, remarks: String?): BaseResultEntity<LeadReject>? {
        return mService()?.getLeadReject(LeadApiUrl.getLeadReject(id), reasonId, targetPrice, remarks)
    }

    suspend fun rejectAuction(id: String, targetPrice: String?, remarks: String?): BaseResultEntity<LeadReject>? {
        return mService()?.rejectAuction(LeadApiUrl.rejectAuctionUrl(id), targetPrice, remarks)
    }

    suspend fun rejectCounterOffer(id: String): BaseResultEntity<LeadReject>? {
        return mService()?.rejectCounterOffer(LeadApiUrl.rejectCounterOfferUrl(id))
    }

    suspend fun submitInspectionBooking(id: String): BaseResultEntity<SubmitInspectionBookingEntity>? {
        return mService()?.submitInspectionBooking(LeadApiUrl.submitInspectionBooking(id))
    }

    suspend fun getMyLeadStatus(): BaseResultEntity<ArrayList<MYLeadStatusEntity>>? {
        return mService()?.getMyLeadStatus()
    }

    suspend fun feedback(content: String?, appVersion: String?, deviceOs: String?): BaseResultEntity<FeedbackEntity>? {
        return mService()?.feedback(LeadApiUrl.FEEDBACK_API, content, appVersion, deviceOs)
    }

    suspend fun cvaListing(): BaseResultEntity<ArrayList<CvaListingEntity>>? {
        return mService()?.getCvaListing()
    }

    suspend fun cvaDetail(id: String): BaseResultEntity<CvaDetailEntity>? {
        return mService()?.getCvaDetail(LeadApiUrl.getCvaDetailApi(id))
    }

    suspend fun cvaUploadPaymentImage(fromId: String, file: String, fileName: String): BaseResultEntity<CvaUploadImageEntity>? {
        return mService()?.cvaUploadPaymentImage(LeadApiUrl.uploadCvaPaymentImage(fromId), file, fileName)
    }

    suspend fun cvaDeletePaymentImage(fromId: String, fileId: String): BaseResultEntity<CvaDeleteImageEntity>? {
        return mService()?.cvaDeletePaymentImage(LeadApiUrl.deleteCvaPaymentImage(fromId, fileId))
    }

    suspend fun submitProofOfTransfer(fromId: String): BaseResultEntity<CvaDetailEntity>? {
        return mService()?.submitProofOfTransfer(LeadApiUrl.submitProofOfTransfer(fromId))
    }

    /**
     * Not suspend: returns a Retrofit Call that sends nothing until the caller executes or
     * enqueues it.
     */
    fun onDocumentViewed(url: String): Call<String>? {
        return mService()?.onDocumentViewed(url)
    }

    suspend fun getCampaignDetail(url: String): BaseResultEntity<CampaignDetail>? {
        return mService()?.getCampaignDetail(url)
    }

    /**
     * The only paged method without a caller-supplied path; the fixed campaign-history path comes
     * from LeadApiUrl.
     */
    suspend fun campaignHistory(page: Int): BaseResultEntity<ArrayList<CampaignHistoryEntity>>? {
        return mService()?.getCampaignHistory(LeadApiUrl.campaignHistory(), page)
    }

}
