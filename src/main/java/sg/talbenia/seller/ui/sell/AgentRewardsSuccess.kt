/*
 * Stores a finished agent rewards response in the list state and marks it successful.
 */
package sg.talbenia.seller.ui.sell

import java.util.ArrayList

import sg.talbenia.lib_network.lead.BaseResultEntity
import sg.talbenia.lib_network.lead.entity.AgentRewardsEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class AgentRewardsSuccess(
        private val agentRewardsList: BaseResultEntity<ArrayList<AgentRewardsEntity>>,
        private val statusName : String?
): Update<ArrayList<AgentRewardsEntity>> {
    /**
     * The whole BaseResultEntity replaces the data held before; error is not set here, so it keeps
     * whatever the incoming state carried, which AgentRewardsLoading sets to null. statusName is
     * overwritten with the value passed in, so a null clears it.
     */
    override fun invoke(agentRewardsListEntity: SellCarApiInfo<ArrayList<AgentRewardsEntity>>) =
        agentRewardsListEntity.copy(
            data = agentRewardsList,
            loading = false,
            state = ViewState.Success.state,
            statusName = statusName
        )
}
