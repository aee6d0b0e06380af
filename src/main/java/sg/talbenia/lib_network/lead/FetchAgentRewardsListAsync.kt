/*
 * Loads one page of agent rewards from the given URL in a new coroutine of the caller's scope.
 */
package sg.talbenia.lib_network.lead

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import sg.talbenia.lib_network.lead.entity.AgentRewardsEntity

fun CoroutineScope.fetchAgentRewardsListAsync(
    url: String,
    page: Int
): Deferred<BaseResultEntity<ArrayList<AgentRewardsEntity>>> = async {
    // A null result fails the Deferred, and await rethrows it.
    HttpUtil.instance.getAgentRewardsList(url, page)!!
}
