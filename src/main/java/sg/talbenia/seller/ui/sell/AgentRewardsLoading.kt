/*
 * Marks the agent rewards list as loading for a given status name, leaving its data untouched.
 */
package sg.talbenia.seller.ui.sell

import java.util.ArrayList

import sg.talbenia.lib_network.lead.entity.AgentRewardsEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

/**Loading state for the agent rewards list*/
class AgentRewardsLoading(
        private val statusName : String?
): Update<ArrayList<AgentRewardsEntity>> {
    /**
     * Clears any earlier error so a retry does not carry the old failure forward; statusName is
     * replaced, even by null.
     */
    override fun invoke(agentRewardsListEntity: SellCarApiInfo<ArrayList<AgentRewardsEntity>>) =
        agentRewardsListEntity.copy(loading = true, error = null, state = ViewState.Loading.state,statusName = statusName)
}
