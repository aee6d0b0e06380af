/*
 * Defines Update as a function from one SellCarApiInfo state to the next. For each request kind it
 * adds three extension helpers on that state type: loading, success with the response, and failure
 * with the exception. success and failure build their update and apply it to the receiver at once,
 * returning the next state. Most loading helpers instead pass the receiver to the update's
 * constructor. The helpers share names and differ only by receiver type, so each carries its own
 * JvmName; otherwise their JVM signatures would clash, because every SellCarApiInfo receiver
 * erases to the same type.
 */
package sg.talbenia.seller.ui.sell

import java.util.ArrayList

import sg.talbenia.lib_network.lead.BaseResultEntity
import sg.talbenia.lib_network.lead.entity.AgentRewardsEntity
import sg.talbenia.lib_network.lead.entity.CampaignBanner
import sg.talbenia.lib_network.lead.entity.CampaignHistoryEntity
import sg.talbenia.lib_network.lead.entity.FeedbackEntity
import sg.talbenia.lib_network.lead.entity.LeadDetailEntity
import sg.talbenia.lib_network.lead.entity.LeadEntity
import sg.talbenia.lib_network.lead.entity.LeadReject
import sg.talbenia.lib_network.lead.entity.LeadStatusEntity
import sg.talbenia.lib_network.lead.entity.MYLeadDetailEntity
import sg.talbenia.lib_network.lead.entity.MYLeadStatusEntity
import sg.talbenia.lib_network.lead.entity.RejectReasonEntity
import sg.talbenia.lib_network.lead.entity.SubmitInspectionBookingEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo

/**
 * One state change of a request's SellCarApiInfo.
 */
interface Update<T> : (SellCarApiInfo<T>) -> SellCarApiInfo<T>

// loading() / success() / failure() apply the update of the request whose result type the state holds.
@JvmName("leadStatusLoading") fun SellCarApiInfo<ArrayList<LeadStatusEntity>>.loading() = LeadStatusLoadingUpdate(this)
/**
 * Lead status lists: the response or exception builds the update, which is then invoked on this
 * state, while loading hands this state itself to LeadStatusLoadingUpdate.
 */
@JvmName("leadStatusSuccess") fun SellCarApiInfo<ArrayList<LeadStatusEntity>>.success(r: BaseResultEntity<ArrayList<LeadStatusEntity>>) = LeadStatusSuccessUpdate(r)(this)
@JvmName("leadStatusFailure") fun SellCarApiInfo<ArrayList<LeadStatusEntity>>.failure(e: Exception) = LeadStatusErrorUpdate(e)(this)

/**
 * MYLeadStatusEntity lists follow the same pattern; without the separate JvmName values these
 * would collide with the lead status helpers above after erasure.
 */
@JvmName("myLeadStatusLoading") fun SellCarApiInfo<ArrayList<MYLeadStatusEntity>>.loading() = MyLeadStatusLoadingUpdate(this)
@JvmName("myLeadStatusSuccess") fun SellCarApiInfo<ArrayList<MYLeadStatusEntity>>.success(r: BaseResultEntity<ArrayList<MYLeadStatusEntity>>) = MyLeadStatusSuccessUpdate(r)(this)
@JvmName("myLeadStatusFailure") fun SellCarApiInfo<ArrayList<MYLeadStatusEntity>>.failure(e: Exception) = MyLeadStatusErrorUpdate(e)(this)

/**
 * Reject reason lists follow the same pattern as the status lists.
 */
@JvmName("rejectReasonLoading") fun SellCarApiInfo<ArrayList<RejectReasonEntity>>.loading() = RejectReasonLoadingUpdate(this)
@JvmName("rejectReasonSuccess") fun SellCarApiInfo<ArrayList<RejectReasonEntity>>.success(r: BaseResultEntity<ArrayList<RejectReasonEntity>>) = RejectReasonSuccessUpdate(r)(this)
@JvmName("rejectReasonFailure") fun SellCarApiInfo<ArrayList<RejectReasonEntity>>.failure(e: Exception) = RejectReasonErrorUpdate(e)(this)

/**
 * The campaign banner state holds a single CampaignBanner rather than a list; the update classes
 * here lack the Update suffix, but the pattern is the same.
 */
@JvmName("campaignBannerLoading") fun SellCarApiInfo<CampaignBanner>.loading() = CampaignBannerLoading(this)
@JvmName("campaignBannerSuccess") fun SellCarApiInfo<CampaignBanner>.success(r: BaseResultEntity<CampaignBanner>) = CampaignBannerSuccess(r)(this)
@JvmName("campaignBannerFailure") fun SellCarApiInfo<CampaignBanner>.failure(e: Exception) = CampaignBannerError(e)(this)

/**
 * Unlike the helpers above, loading here takes a status name and applies its built update to the
 * receiver; all three pass statusName on, so the update can tell which status the list belongs to.
 */
@JvmName("leadListLoading") fun SellCarApiInfo<ArrayList<LeadEntity>>.loading(statusName: String?) = LeadListLoading(statusName)(this)
@JvmName("leadListSuccess") fun SellCarApiInfo<ArrayList<LeadEntity>>.success(r: BaseResultEntity<ArrayList<LeadEntity>>, statusName: String?) = LeadListSuccess(r, statusName)(this)
@JvmName("leadListFailure") fun SellCarApiInfo<ArrayList<LeadEntity>>.failure(e: Exception, statusName: String?) = LeadListError(e, statusName)(this)

/**
 * Agent rewards take a status name and apply every update to the receiver, the same way the lead
 * list helpers do.
 */
@JvmName("agentRewardsLoading") fun SellCarApiInfo<ArrayList<AgentRewardsEntity>>.loading(statusName: String?) = AgentRewardsLoading(statusName)(this)
@JvmName("agentRewardsSuccess") fun SellCarApiInfo<ArrayList<AgentRewardsEntity>>.success(r: BaseResultEntity<ArrayList<AgentRewardsEntity>>, statusName: String?) = AgentRewardsSuccess(r, statusName)(this)
@JvmName("agentRewardsFailure") fun SellCarApiInfo<ArrayList<AgentRewardsEntity>>.failure(e: Exception, statusName: String?) = AgentRewardsError(e, statusName)(this)

/**
 * Lead detail holds one LeadDetailEntity; loading passes the receiver to the constructor, while
 * success and failure apply their update.
 */
@JvmName("leadDetailLoading") fun SellCarApiInfo<LeadDetailEntity>.loading() = LeadDetailLoading(this)
@JvmName("leadDetailSuccess") fun SellCarApiInfo<LeadDetailEntity>.success(r: BaseResultEntity<LeadDetailEntity>) = LeadDetailSuccess(r)(this)
@JvmName("leadDetailFailure") fun SellCarApiInfo<LeadDetailEntity>.failure(e: Exception) = LeadDetailError(e)(this)

/**
 * MYLeadDetailEntity has its own helpers, kept apart from the lead detail ones by JvmName.
 */
@JvmName("myLeadDetailLoading") fun SellCarApiInfo<MYLeadDetailEntity>.loading() = MyLeadDetailLoadingUpdate(this)
@JvmName("myLeadDetailSuccess") fun SellCarApiInfo<MYLeadDetailEntity>.success(r: BaseResultEntity<MYLeadDetailEntity>) = MyLeadDetailSuccessUpdate(r)(this)
@JvmName("myLeadDetailFailure") fun SellCarApiInfo<MYLeadDetailEntity>.failure(e: Exception) = MyLeadDetailErrorUpdate(e)(this)

/**
 * Lead reject follows the same shape, with success and failure built from the Update-suffixed
 * classes.
 */
@JvmName("leadRejectLoading") fun SellCarApiInfo<LeadReject>.loading() = LeadRejectLoading(this)
@JvmName("leadRejectSuccess") fun SellCarApiInfo<LeadReject>.success(r: BaseResultEntity<LeadReject>) = LeadRejectSuccessUpdate(r)(this)
@JvmName("leadRejectFailure") fun SellCarApiInfo<LeadReject>.failure(e: Exception) = LeadRejectErrorUpdate(e)(this)

/**
 * Submitting an inspection booking tracks its SubmitInspectionBookingEntity result through the
 * same three steps.
 */
@JvmName("inspectionBookingLoading") fun SellCarApiInfo<SubmitInspectionBookingEntity>.loading() = InspectionBookingLoadingUpdate(this)
@JvmName("inspectionBookingSuccess") fun SellCarApiInfo<SubmitInspectionBookingEntity>.success(r: BaseResultEntity<SubmitInspectionBookingEntity>) = InspectionBookingSuccessUpdate(r)(this)
@JvmName("inspectionBookingFailure") fun SellCarApiInfo<SubmitInspectionBookingEntity>.failure(e: Exception) = InspectionBookingErrorUpdate(e)(this)

/**
 * Feedback holds a single FeedbackEntity, following the pattern of the campaign banner.
 */
@JvmName("feedbackLoading") fun SellCarApiInfo<FeedbackEntity>.loading() = FeedbackLoading(this)
@JvmName("feedbackSuccess") fun SellCarApiInfo<FeedbackEntity>.success(r: BaseResultEntity<FeedbackEntity>) = FeedbackSuccess(r)(this)
@JvmName("feedbackFailure") fun SellCarApiInfo<FeedbackEntity>.failure(e: Exception) = FeedbackError(e)(this)

/**
 * Campaign history lists follow the same pattern as the other list states, with no status name.
 */
@JvmName("campaignHistoryLoading") fun SellCarApiInfo<ArrayList<CampaignHistoryEntity>>.loading() = CampaignHistoryLoading(this)
@JvmName("campaignHistorySuccess") fun SellCarApiInfo<ArrayList<CampaignHistoryEntity>>.success(r: BaseResultEntity<ArrayList<CampaignHistoryEntity>>) = CampaignHistorySuccess(r)(this)
@JvmName("campaignHistoryFailure") fun SellCarApiInfo<ArrayList<CampaignHistoryEntity>>.failure(e: Exception) = CampaignHistoryError(e)(this)
