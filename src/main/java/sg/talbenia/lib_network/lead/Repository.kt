package sg.talbenia.lib_network.lead

import java.util.ArrayList

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import sg.talbenia.lib_network.lead.entity.LeadReject
import sg.talbenia.lib_network.lead.entity.LeadStatusEntity
import sg.talbenia.lib_network.lead.entity.MYLeadDetailEntity
import sg.talbenia.lib_network.lead.entity.MYLeadStatusEntity

/**
 * Each method awaits its HttpUtil call inside coroutineScope, so the call finishes before the
 * method returns and runs on the caller's dispatcher, since async gets no other context. A null
 * response throws NullPointerException through !!, and any exception from the call reaches the
 * caller; nothing is caught or retried.
 */
class Repository {

    /**
     * Fetch the bid status data.
     *
     * [BaseResultEntity.data] is the list of [LeadStatusEntity].
     */
    suspend fun getLeadStatusResultEntity(): BaseResultEntity<ArrayList<LeadStatusEntity>> =
        coroutineScope { async { HttpUtil.getInstance().getLeadStatus()!! } }.await()

    /**
     * Fetch the bid detail of user, [id] is lead id.
     */
    suspend fun getMYLeadDetailResultEntity(id: String): BaseResultEntity<MYLeadDetailEntity> =
        coroutineScope { async { HttpUtil.getInstance().getMYLeadDetail(id)!! } }.await()

    /**
     * Fetch the bid status data for user.
     *
     * [BaseResultEntity.data] is the list of [MYLeadStatusEntity].
     */
    suspend fun getMyLeadStatusResultEntity(): BaseResultEntity<ArrayList<MYLeadStatusEntity>> =
        coroutineScope { async { HttpUtil.getInstance().getMyLeadStatus()!! } }.await()

    /**
     * Reject the auction for user.
     */
    suspend fun rejectAuction(
        id: String,
        targetPrice: String,
        remarks: String,
    ): BaseResultEntity<LeadReject> =
        coroutineScope { async { HttpUtil.getInstance().rejectAuction(id, targetPrice, remarks)!! } }.await()

    /**
     * Reject the counter offer.
     */
    suspend fun rejectCounterOffer(id: String): BaseResultEntity<LeadReject> =
        coroutineScope { async { HttpUtil.getInstance().rejectCounterOffer(id)!! } }.await()
}
