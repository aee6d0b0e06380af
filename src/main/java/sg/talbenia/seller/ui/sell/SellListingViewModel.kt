/*
 * Keeps one view state store per sell-listing request and fills each store from the matching use
 * case channel. Each public method asks the use case for a fresh channel of actions and hands it
 * to that store's dispatchActions. Applying the loading, success and failure changes is therefore
 * left to the store. Every store starts from a default SellCarApiInfo, and onCleared cancels each
 * store when the view model is discarded.
 */
package sg.talbenia.seller.ui.sell

import androidx.lifecycle.ViewModel

import java.util.ArrayList

import sg.talbenia.lib_network.lead.ViewStateStore
import sg.talbenia.lib_network.lead.entity.AgentRewardsEntity
import sg.talbenia.lib_network.lead.entity.CampaignBanner
import sg.talbenia.lib_network.lead.entity.LeadEntity
import sg.talbenia.lib_network.lead.entity.LeadReject
import sg.talbenia.lib_network.lead.entity.LeadStatusEntity
import sg.talbenia.lib_network.lead.entity.MYLeadStatusEntity
import sg.talbenia.lib_network.lead.entity.RejectReasonEntity
import sg.talbenia.lib_network.lead.entity.SubmitInspectionBookingEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo

class SellListingViewModel(private val sellListingUseCase: SellListingUseCase): ViewModel() {

	val leadStatusStore: ViewStateStore<SellCarApiInfo<ArrayList<LeadStatusEntity>>> = ViewStateStore(SellCarApiInfo())
	val rejectReason: ViewStateStore<SellCarApiInfo<ArrayList<RejectReasonEntity>>> = ViewStateStore(SellCarApiInfo())
	val leadList: ViewStateStore<SellCarApiInfo<ArrayList<LeadEntity>>> = ViewStateStore(SellCarApiInfo())

	val campaignBanner: ViewStateStore<SellCarApiInfo<CampaignBanner>> = ViewStateStore(SellCarApiInfo())

	/**
	 * These three stores share the LeadReject type but stay separate, so a lead reject, an auction
	 * reject and a counter offer reject each keep their own loading, error and data.
	 */
	val leadReject: ViewStateStore<SellCarApiInfo<LeadReject>> = ViewStateStore(SellCarApiInfo())
	val rejectAuction: ViewStateStore<SellCarApiInfo<LeadReject>> = ViewStateStore(SellCarApiInfo())
	val rejectCounterOffer: ViewStateStore<SellCarApiInfo<LeadReject>> = ViewStateStore(SellCarApiInfo())
	val inspectionBooking: ViewStateStore<SellCarApiInfo<SubmitInspectionBookingEntity>> = ViewStateStore(SellCarApiInfo())

	val myLeadStatusStore: ViewStateStore<SellCarApiInfo<ArrayList<MYLeadStatusEntity>>> = ViewStateStore(SellCarApiInfo())
	val agentRewardsList: ViewStateStore<SellCarApiInfo<ArrayList<AgentRewardsEntity>>> = ViewStateStore(SellCarApiInfo())

	/**
	 * Each call builds a new channel, so calling twice dispatches two streams of actions into the
	 * same store.
	 */
	fun getLeadStatusInfo() {
		leadStatusStore.dispatchActions(sellListingUseCase.getLeadStatusInfo())
	}

	fun rejectCounterOffer(id: String) {
		rejectCounterOffer.dispatchActions(sellListingUseCase.rejectCounterOffer(id))
	}

	fun rejectAuction(id: String, targetPrice: String?, remarks: String?) {
		rejectAuction.dispatchActions(sellListingUseCase.rejectAuction(id, targetPrice, remarks))
	}

	fun getMyLeadStatusInfo() {
		myLeadStatusStore.dispatchActions(sellListingUseCase.getMyLeadStatusInfo())
	}

	fun getRejectReasonInfo() {
		rejectReason.dispatchActions(sellListingUseCase.getRejectReasonInfo())
	}

	/**
	 * currentPage and statusName pass through unchanged to the use case, which gives statusName to
	 * each state change.
	 */
	fun getLeadList(url: String, currentPage: Int, statusName: String?) {
		leadList.dispatchActions(sellListingUseCase.getLeadListInfo(url, currentPage, statusName))
	}

	fun getAgentRewardsList(url: String, page: Int, statusName: String?) {
		agentRewardsList.dispatchActions(sellListingUseCase.getAgentRewardsListInfo(url, page, statusName))
	}

	fun getCampaignBanner(url: String) {
		campaignBanner.dispatchActions(sellListingUseCase.getCampaignBanner(url))
	}

	fun getLeadReject(id: String, reasonId: String?, targetPrice: String?, remarks: String?) {
		leadReject.dispatchActions(sellListingUseCase.getLeadRejectInfo(id, reasonId, targetPrice, remarks))
	}

	fun submitInspectionBooking(id: String) {
		inspectionBooking.dispatchActions(sellListingUseCase.submitInspectionBookingInfo(id))
	}

	/**
	 * All ten stores declared above are cancelled here. A newly added store needs a matching
	 * cancel line, or it is never cancelled.
	 */
	override fun onCleared() {
		leadStatusStore.cancel()
		rejectReason.cancel()
		campaignBanner.cancel()
		leadList.cancel()
		leadReject.cancel()
		inspectionBooking.cancel()
		myLeadStatusStore.cancel()
		rejectCounterOffer.cancel()
		rejectAuction.cancel()
		agentRewardsList.cancel()
	}
}
