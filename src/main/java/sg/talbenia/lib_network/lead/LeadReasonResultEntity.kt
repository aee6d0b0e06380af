/*
 * Packages the reject-reason request as a lambda that starts it with async in the caller's
 * CoroutineScope.
 */
package sg.talbenia.lib_network.lead

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import sg.talbenia.lib_network.lead.entity.RejectReasonEntity

/**
 * <pre>
 *     desc   : Lead 拒绝原因请求处理
 * </pre>
 */
fun getLeadReasonResultEntity(): suspend CoroutineScope.() -> Deferred<BaseResultEntity<ArrayList<RejectReasonEntity>>> = {
    async {
        // The !! turns a null reply into an exception that surfaces on await.
        HttpUtil.getInstance().getLeadReason()!!
    }
}
