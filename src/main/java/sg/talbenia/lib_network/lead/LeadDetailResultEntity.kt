/*
 * Returns a lambda that runs with a CoroutineScope receiver and starts an async job to fetch one
 * lead's details by id.
 */
package sg.talbenia.lib_network.lead

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import sg.talbenia.lib_network.lead.entity.LeadDetailEntity

/**
 * <pre>
 *     desc   : lead 详情页请求处理
 * </pre>
 */
fun getLeadDetailResultEntity(id: String): suspend CoroutineScope.() -> Deferred<BaseResultEntity<LeadDetailEntity>> = {
    async {
        // The id is passed as given, and a null response fails the Deferred.
        HttpUtil.getInstance().getLeadDetail(id)!!
    }
}
