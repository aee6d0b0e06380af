package sg.talbenia.lib_network.lead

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

/**
 * Each call suspends in coroutineScope, which returns only after every child coroutine started in
 * that scope has finished. A Deferred created by async inside it is already complete when handed
 * back, so awaiting it does not wait on the request again.
 */
class Repository {


    suspend fun getLeadStatusResultEntity(): Deferred<BaseResultEntity<ArrayList<LeadStatusEntity>>> =
        coroutineScope {
            leadStatusResultEntityBlock()
        }

    suspend fun getMyLeadStatusResultEntity(): Deferred<BaseResultEntity<ArrayList<MYLeadStatusEntity>>> =
        coroutineScope {
            myLeadStatusResultEntityBlock()
        }

    suspend fun getLeadReasonResultEntity(): Deferred<BaseResultEntity<ArrayList<RejectReasonEntity>>> =
        coroutineScope {
            leadReasonResultEntityBlock()
        }
    suspend fun getCampaignBanner(url: String): Deferred<BaseResultEntity<CampaignBanner>> =
        coroutineScope {
            campaignBannerBlock(url)
        }
    suspend fun getLeadListResultEntity(url:String,page: Int): Deferred<BaseResultEntity<ArrayList<LeadEntity>>> =
        coroutineScope {
            leadListResultEntityBlock(url, page)
        }

    suspend fun getAgentRewardsListResultEntity(url: String,page: Int): Deferred<BaseResultEntity<ArrayList<AgentRewardsEntity>>> =
        coroutineScope {
            agentRewardsListResultEntityBlock(url, page)
        }

    suspend fun getLeadDetailResultEntity(id: String): Deferred<BaseResultEntity<LeadDetailEntity>> =
        coroutineScope {
           leadDetailResultEntityBlock(id)
        }

    suspend fun getMYLeadDetailResultEntity(id: String): Deferred<BaseResultEntity<MYLeadDetailEntity>> =
        coroutineScope {
           myLeadDetailResultEntityBlock(id)
        }

    suspend fun getLeadRejectResultEntity(
        id: String,
        reasonId: String,
        targetPrice: String,
        remarks: String
    ): Deferred<BaseResultEntity<LeadReject>> =
        coroutineScope {
            leadRejectResultEntityBlock(id,reasonId,targetPrice,remarks)
        }

    suspend fun rejectAuction(
        id: String,
        targetPrice: String,
        remarks: String
    ): Deferred<BaseResultEntity<LeadReject>> =
        coroutineScope {
           rejectAuctionBlock(id,targetPrice,remarks)
        }

    suspend fun rejectCounterOffer(id: String): Deferred<BaseResultEntity<LeadReject>> =
        coroutineScope {
            rejectCounterOfferBlock(id = id)
        }

    suspend fun submitInspectionBookingEntity(id: String): Deferred<BaseResultEntity<SubmitInspectionBookingEntity>> =
        coroutineScope {
            submitInspectionBookingEntityBlock(id = id)
        }

    suspend fun feedbackEntity(
        content: String,
        appVersion: String,
        deviceOs: String
    ): Deferred<BaseResultEntity<FeedbackEntity>> =
        coroutineScope {
            // The !! turns a null response into a NullPointerException. Since async is a child of
            // coroutineScope, that failure cancels the scope and is rethrown by feedbackEntity
            // itself, so the caller never receives the Deferred.
            async {
                HttpUtil.instance.feedback(content,
                    appVersion,
                    deviceOs)!!
            }
        }

    suspend fun getCvaListResultEntity(): Deferred<BaseResultEntity<ArrayList<CvaListingEntity>>> =
        coroutineScope {
           cvaListResultEntityBlock()
        }

    suspend fun getCvaDetailResultEntity(id: String): Deferred<BaseResultEntity<CvaDetailEntity>> =
        coroutineScope {
            cvaDetailResultEntityBlock(id = id)
        }

    suspend fun cvaUploadImageEntity(
        fromId: String,
        file: String,
        fileName: String
    ): Deferred<BaseResultEntity<CvaUploadImageEntity>> =
        coroutineScope {
            // Same rule as feedback: a null upload result throws here, and the exception surfaces
            // from cvaUploadImageEntity rather than from await.
            async {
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
                // A null delete result throws here as well, and the exception surfaces from
                // cvaDeleteImageEntity before any Deferred is returned.
                HttpUtil.instance.cvaDeletePaymentImage(fromId,
                    fileId)!!
            }
        }

    suspend fun submitProofOfTransfer(
        fromId: String
    ): Deferred<BaseResultEntity<CvaDetailEntity>> =
        coroutineScope {
       submitProofOfTransferBlock(fromId)
        }
    suspend fun getCampaignHistoryResultEntity(page:Int): Deferred<BaseResultEntity<ArrayList<CampaignHistoryEntity>>> =
        coroutineScope {
            campaignHistoryResultEntityBlock(page)
        }

    suspend fun getCampaignDetail(id: String): Deferred<BaseResultEntity<CampaignDetail>> =
        coroutineScope {
            campaignDetailBlock(id)
        }
}
