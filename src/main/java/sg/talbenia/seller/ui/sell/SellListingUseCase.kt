/*
 * Wraps each repository call in its own producer coroutine, which reports progress as a stream of
 * state-changing actions. Every method first sends a loading change, then awaits the repository's
 * deferred result. It then sends either a success change carrying that result or a failure change
 * carrying the exception, so a normal run yields two actions before the channel closes. The
 * actions are functions of the previous state, not new states, so whoever reads the channel must
 * apply them in order to its own copy. Each call starts a separate coroutine, so calls can
 * overlap.
 */
package sg.talbenia.seller.ui.sell

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

import sg.talbenia.lib_network.lead.Action

import java.util.ArrayList
import sg.talbenia.lib_network.lead.LeadApiUrl
import sg.talbenia.lib_network.lead.Repository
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

// Runs the block in a new main scope and exposes the actions it sends as a channel
fun <T> produceActions(f: suspend ProducerScope<Action<T>>.() -> Unit): ReceiveChannel<Action<T>> {
	// MainScope() builds a fresh scope on the main dispatcher for every call, so the producer is
	// not tied to the caller's scope. produce keeps its default rendezvous channel, so each send
	// suspends until the consumer takes that action. The channel closes when the block returns or
	// fails.
	return MainScope().produce(block = f)
}

// Wraps a state transformation in an Action and sends it to the channel
suspend fun <T> ProducerScope<Action<T>>.send(f: (T) -> T) {
	send(Action(f))
}

/**
 * Holds only the repository. Each method returns its channel at once, and the work inside moves
 * forward only as the channel is read.
 */
class SellListingUseCase(private val repository: Repository) {

    // The receiver form, so loading() / success() / failure() apply to the current state.
    private suspend fun <T> ProducerScope<Action<T>>.send(f: T.() -> T) {
        // A T.() -> T lambda is also a (T) -> T, so it fits into the same Action as the plain
        // top-level form.
        send(Action(f))
    }

    fun getLeadStatusInfo() : ReceiveChannel<Action<SellCarApiInfo<ArrayList<LeadStatusEntity>>>> = produceActions {
        // Loading goes out before the request starts, so the consumer sees progress even if await
        // fails at once.
        send { loading() }
        try{
            // await suspends this producer until the repository's deferred call finishes, and
            // rethrows its exception for the catch below to turn into a failure action.
            val resultEntity = repository.getLeadStatusResultEntity().await()
            send { success(resultEntity) }
        }catch (e: Exception) {
            send { failure(e) }
        }
    }

    fun getMyLeadStatusInfo() : ReceiveChannel<Action<SellCarApiInfo<ArrayList<MYLeadStatusEntity>>>> = produceActions {
        send { loading() }
        try{
            val resultEntity = repository.getMyLeadStatusResultEntity().await()
            send { success(resultEntity) }
        }catch (e: Exception) {
            send { failure(e) }
        }
    }

    fun getRejectReasonInfo() : ReceiveChannel<Action<SellCarApiInfo<ArrayList<RejectReasonEntity>>>> = produceActions {
        send { loading() }
        try{
            val resultEntity = repository.getLeadReasonResultEntity().await()
            send { success(resultEntity) }
        }catch (e: Exception) {
            send { failure(e) }
        }
    }

    fun getCampaignBanner(url : String) : ReceiveChannel<Action<SellCarApiInfo<CampaignBanner>>> = produceActions {
        send { loading() }
        try{
            // The full address is built by LeadApiUrl.getCampaignBannerApi from the url argument
            // before the repository is called.
            val resultEntity = repository.getCampaignBanner(LeadApiUrl.getCampaignBannerApi(url)).await()
            send { success(resultEntity) }
        }catch (e: Exception) {
            send { failure(e) }
        }
    }

    fun getLeadListInfo(url: String, page: Int, statusName: String?) : ReceiveChannel<Action<SellCarApiInfo<ArrayList<LeadEntity>>>>  = produceActions {
        // The same statusName goes to all three steps, so the loading, success and failure changes
        // all receive the value the caller asked with.
        send { loading(statusName) }
        try{
            // The url and page go straight to the repository; no page count is kept here, so the
            // caller tracks which page it requested.
            val resultEntity = repository.getLeadListResultEntity(url, page).await()
            send { success(resultEntity, statusName) }
        }catch (e: Exception) {
            send { failure(e, statusName) }
        }
    }

    /**
     * Follows the same flow as getLeadListInfo, passing statusName to every step.
     */
    fun getAgentRewardsListInfo(url: String, page: Int, statusName: String?) : ReceiveChannel<Action<SellCarApiInfo<ArrayList<AgentRewardsEntity>>>> = produceActions {
        send { loading(statusName) }
        try{
            val resultEntity = repository.getAgentRewardsListResultEntity(url, page).await()
            send { success(resultEntity, statusName) }
        }catch (e: Exception) {
            send { failure(e, statusName) }
        }
    }

    fun getLeadDetailInfo(id: String) : ReceiveChannel<Action<SellCarApiInfo<LeadDetailEntity>>> = produceActions {
        send { loading() }
        try{
            val resultEntity = repository.getLeadDetailResultEntity(id).await()
            send { success(resultEntity) }
        }catch (e: Exception) {
            send { failure(e) }
        }
    }

    fun getMYLeadDetailInfo(id: String) : ReceiveChannel<Action<SellCarApiInfo<MYLeadDetailEntity>>> = produceActions {
        send { loading() }
        try{
            val resultEntity = repository.getMYLeadDetailResultEntity(id).await()
            send { success(resultEntity) }
        }catch (e: Exception) {
            send { failure(e) }
        }
    }

    /**
     * The three optional fields reach the repository as given, nulls included.
     */
    fun getLeadRejectInfo(id: String,  reasonId:String?, targetPrice:String?, remarks:String?) : ReceiveChannel<Action<SellCarApiInfo<LeadReject>>> = produceActions {
            send { loading() }
            try{
                val resultEntity = repository.getLeadRejectResultEntity(id, reasonId, targetPrice, remarks ).await()
                send { success(resultEntity) }
            }catch (e: Exception) {
                send { failure(e) }
            }
        }

    /**
     * Produces the same LeadReject state type as getLeadRejectInfo and rejectCounterOffer; the
     * view model keeps each of these in its own store.
     */
    fun rejectAuction(id: String, targetPrice: String?, remarks: String?) : ReceiveChannel<Action<SellCarApiInfo<LeadReject>>> = produceActions {
        send { loading() }
        try{
            val resultEntity = repository.rejectAuction(id,targetPrice,remarks).await()
            send { success(resultEntity) }
        }catch (e: Exception) {
            send { failure(e) }
        }
    }

    fun rejectCounterOffer(id: String) : ReceiveChannel<Action<SellCarApiInfo<LeadReject>>> = produceActions {
        send { loading() }
        try{
            val resultEntity = repository.rejectCounterOffer(id).await()
            send { success(resultEntity) }
        }catch (e: Exception) {
            send { failure(e) }
        }
    }

    fun submitInspectionBookingInfo(id: String) : ReceiveChannel<Action<SellCarApiInfo<SubmitInspectionBookingEntity>>> = produceActions {
        send { loading() }
        try{
            val resultEntity = repository.submitInspectionBookingEntity(id).await()
            send { success(resultEntity) }
        }catch (e: Exception) {
            send { failure(e) }
        }
    }

    /**
     * All three fields may be null and are passed on unchanged.
     */
    fun feedback(content : String?, appVersion : String?, deviceOs : String?) : ReceiveChannel<Action<SellCarApiInfo<FeedbackEntity>>> = produceActions {
        send { loading() }
        try{
            val resultEntity = repository.feedbackEntity(content, appVersion, deviceOs).await()
            send { success(resultEntity) }
        }catch (e: Exception) {
            send { failure(e) }
        }
    }

    /**
     * Unlike the lead list calls, this paged call takes no url or statusName, so its state changes
     * get neither.
     */
    fun getCampaignHistory(page : Int) : ReceiveChannel<Action<SellCarApiInfo<ArrayList<CampaignHistoryEntity>>>> = produceActions {
        send { loading() }
        try{
            val resultEntity = repository.getCampaignHistoryResultEntity(page).await()
            send { success(resultEntity) }
        }catch (e: Exception) {
            send { failure(e) }
        }
    }


}
