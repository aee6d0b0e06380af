/*
 * Returns a lambda that, when run in a CoroutineScope, submits a reject for the given id
 * asynchronously.
 */
package sg.talbenia.lib_network.lead

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import sg.talbenia.lib_network.lead.entity.LeadReject

/**
 * <pre>
 *     desc   : Lead Reject 请求处理
 * </pre>
 */
fun getLeadRejectResultEntity(id: String, reasonId: String?, targetPrice: String?, remarks: String?): suspend CoroutineScope.() -> Deferred<BaseResultEntity<LeadReject>> = {
    async {
        // The nullable arguments go through as given, and only the response is null-checked.
        HttpUtil.getInstance().getLeadReject(id,reasonId,targetPrice, remarks)!!
    }
}
