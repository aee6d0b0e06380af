/*
 * Builds the error state for the agent rewards list from a caught exception and a status name.
 */
package sg.talbenia.seller.ui.sell

import java.util.ArrayList

import sg.talbenia.lib_network.lead.entity.AgentRewardsEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class AgentRewardsError(
        private val e: Exception,
        private val statusName : String?
): Update<ArrayList<AgentRewardsEntity>> {
    /**
     * Data is not passed to copy, so rows loaded earlier stay in the returned value beside the
     * error.
     */
    override fun invoke(agentRewardsListEntity: SellCarApiInfo<ArrayList<AgentRewardsEntity>>) =
        agentRewardsListEntity.copy(
            loading = false,
            error = e,
            state = ViewState.Error.state,
            statusName = statusName
        )
}
