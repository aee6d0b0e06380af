/*
 * Wraps each lead, auction, CVA image, feedback and campaign request in its own coroutineScope and
 * returns the outcome as a Deferred. Some methods call HttpUtil inside async and force the
 * nullable response with !!. Others get a block from one of the aliased factories and invoke it
 * inside the scope, or hand off to a fetch or submit helper. Because coroutineScope waits for its
 * children, the caller stays suspended until the request has finished. Repository holds no fields,
 * so its methods can be called in any order.
 */
package sg.talbenia.lib_network.lead

import java.util.ArrayList

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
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
// The block factories beside this class share their names with its methods, so they are called
// here under these names.
import sg.talbenia.lib_network.lead.getCvaListResultEntity as cvaListResultEntityBlock
import sg.talbenia.lib_network.lead.getLeadDetailResultEntity as leadDetailResultEntityBlock
import sg.talbenia.lib_network.lead.getLeadListResultEntity as leadListResultEntityBlock
import sg.talbenia.lib_network.lead.getLeadReasonResultEntity as leadReasonResultEntityBlock
import sg.talbenia.lib_network.lead.getLeadRejectResultEntity as leadRejectResultEntityBlock

/**
 * Each call suspends in coroutineScope, which returns only after every child coroutine started in
 * that scope has finished. A Deferred created by async inside it is already complete when handed
 * back, so awaiting it does not wait on the request again. The requests run on the caller's
 * dispatcher, since async gets no other context. A null response throws NullPointerException
 * through !!; nothing is caught or retried.
 */
class Repository {

    /**
     * Fetch the bid status data.
     *
     * [BaseResultEntity.data] is the list of [LeadStatusEntity].
     */
    suspend fun getLeadStatusResultEntity(): Deferred<BaseResultEntity<ArrayList<LeadStatusEntity>>> =
        coroutineScope {
            // If getLeadStatus returns null, !! throws inside the async child. That failure
            // cancels the scope, and coroutineScope rethrows it from this method, so the caller
            // sees it here and not later at await.
            async { HttpUtil.getInstance().getLeadStatus()!! }
        }

    /**
     * Fetch the bid status data for user.
     *
     * [BaseResultEntity.data] is the list of [MYLeadStatusEntity].
     */
    suspend fun getMyLeadStatusResultEntity(): Deferred<BaseResultEntity<ArrayList<MYLeadStatusEntity>>> =
        coroutineScope {
            // Same pattern as getLeadStatusResultEntity, but for the user's own statuses. A null
            // response fails this call in the same way.
            async { HttpUtil.getInstance().getMyLeadStatus()!! }
        }

    suspend fun getLeadReasonResultEntity(): Deferred<BaseResultEntity<ArrayList<RejectReasonEntity>>> =
        coroutineScope {
            // The first call builds the block and the second pair of parentheses runs it within
            // this scope. Whatever Deferred the block yields is passed back to the caller
            // unchanged.
            leadReasonResultEntityBlock()()
        }
    suspend fun getCampaignBanner(url: String): Deferred<BaseResultEntity<CampaignBanner>> =
        coroutineScope {
            // The url is forwarded as given. Any child the helper starts in this scope finishes
            // before this method returns.
            fetchCampaignBannerAsync(url)
        }
    suspend fun getLeadListResultEntity(url:String,page: Int): Deferred<BaseResultEntity<ArrayList<LeadEntity>>> =
        coroutineScope {
            // Both url and page go into the block unchanged. Nothing at this level checks page for
            // zero or negative values.
            leadListResultEntityBlock(url, page)()
        }

    suspend fun getAgentRewardsListResultEntity(url: String,page: Int): Deferred<BaseResultEntity<ArrayList<AgentRewardsEntity>>> =
        coroutineScope {
            // Same shape as the lead list, with url and page forwarded unchanged, but it goes
            // through a helper instead of a factory block.
            fetchAgentRewardsListAsync(url, page)
        }

    suspend fun getLeadDetailResultEntity(id: String): Deferred<BaseResultEntity<LeadDetailEntity>> =
        coroutineScope {
           // Same two-step call as the reasons list, with the lead id bound into the block before
           // it runs.
           leadDetailResultEntityBlock(id)()
        }

    /**
     * Fetch the bid detail of user, [id] is lead id.
     */
    suspend fun getMYLeadDetailResultEntity(id: String): Deferred<BaseResultEntity<MYLeadDetailEntity>> =
        coroutineScope {
           // The lead id goes straight to getMYLeadDetail. A null response throws through !! like
           // every other direct HttpUtil call in this class.
           async { HttpUtil.getInstance().getMYLeadDetail(id)!! }
        }

    suspend fun getLeadRejectResultEntity(
        id: String,
        reasonId: String?,
        targetPrice: String?,
        remarks: String?
    ): Deferred<BaseResultEntity<LeadReject>> =
        coroutineScope {
            // Only id is non-null. reasonId, targetPrice and remarks may each be null and are
            // bound into the block exactly as received.
            leadRejectResultEntityBlock(id,reasonId,targetPrice,remarks)()
        }

    /**
     * Reject the auction for user.
     */
    suspend fun rejectAuction(
        id: String,
        targetPrice: String?,
        remarks: String?
    ): Deferred<BaseResultEntity<LeadReject>> =
        coroutineScope {
           // Takes no reason id, unlike getLeadRejectResultEntity. Only targetPrice and remarks
           // are passed, and both may be null.
           async { HttpUtil.getInstance().rejectAuction(id, targetPrice, remarks)!! }
        }

    /**
     * Reject the counter offer.
     */
    suspend fun rejectCounterOffer(id: String): Deferred<BaseResultEntity<LeadReject>> =
        coroutineScope {
            // Only the lead id is sent, and the response has the same LeadReject type as the other
            // two reject calls.
            async { HttpUtil.getInstance().rejectCounterOffer(id)!! }
        }

    suspend fun submitInspectionBookingEntity(id: String): Deferred<BaseResultEntity<SubmitInspectionBookingEntity>> =
        coroutineScope {
            // The id is passed by name to the helper. Any child it starts in this scope completes
            // before the method returns.
            submitInspectionBookingEntityAsync(id = id)
        }

    suspend fun feedbackEntity(
        content: String?,
        appVersion: String?,
        deviceOs: String?
    ): Deferred<BaseResultEntity<FeedbackEntity>> =
        coroutineScope {
            async {
                // content, appVersion and deviceOs may each be null and are forwarded unchanged.
                // Only the response is forced non-null.
                HttpUtil.instance.feedback(content,
                    appVersion,
                    deviceOs)!!
            }
        }

    suspend fun getCvaListResultEntity(): Deferred<BaseResultEntity<ArrayList<CvaListingEntity>>> =
        coroutineScope {
           // The CVA list factory takes no arguments, so nothing is bound before its block runs in
           // this scope.
           cvaListResultEntityBlock()()
        }

    suspend fun getCvaDetailResultEntity(id: String): Deferred<BaseResultEntity<CvaDetailEntity>> =
        coroutineScope {
            fetchCvaDetailAsync(id = id)
        }

    suspend fun cvaUploadImageEntity(
        fromId: String,
        file: String,
        fileName: String
    ): Deferred<BaseResultEntity<CvaUploadImageEntity>> =
        coroutineScope {
            async {
                // fromId, file and fileName go straight to cvaUploadPaymentImage. This layer
                // neither reads nor checks the file value.
                HttpUtil.instance.cvaUploadPaymentImage(fromId,
                    file,
                    fileName)!!
            }
        }

    suspend fun cvaDeleteImageEntity(
        fromId: String,
        fileId: String,
    ): Deferred<BaseResultEntity<CvaDeleteImageEntity>> =
        coroutineScope {
            async {
                // Both ids are forwarded unchanged, and the result comes back as a
                // CvaDeleteImageEntity.
                HttpUtil.instance.cvaDeletePaymentImage(fromId,
                    fileId)!!
            }
        }

    suspend fun submitProofOfTransfer(
        fromId: String
    ): Deferred<BaseResultEntity<CvaDetailEntity>> =
        coroutineScope {
       // The result has the same CvaDetailEntity type that getCvaDetailResultEntity returns.
       submitProofOfTransferAsync(fromId)
        }
    suspend fun getCampaignHistoryResultEntity(page:Int): Deferred<BaseResultEntity<ArrayList<CampaignHistoryEntity>>> =
        coroutineScope {
            // Only a page number is passed, with no url, unlike the lead and rewards lists.
            fetchCampaignHistoryAsync(page)
        }

    suspend fun getCampaignDetail(id: String): Deferred<BaseResultEntity<CampaignDetail>> =
        coroutineScope {
            fetchCampaignDetailAsync(id)
        }
}
