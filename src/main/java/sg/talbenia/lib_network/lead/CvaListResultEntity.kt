/*
 * Wraps the CVA listing request in a lambda that starts an async job when it is run inside a
 * CoroutineScope.
 */
package sg.talbenia.lib_network.lead

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import sg.talbenia.lib_network.lead.entity.CvaListingEntity

/**
 * <pre>
 *     desc   : CVA 评估项请求处理
 * </pre>
 */
fun getCvaListResultEntity(): suspend CoroutineScope.() -> Deferred<BaseResultEntity<ArrayList<CvaListingEntity>>> =
    {
        async {
            // A null response throws here, and await rethrows that exception.
            HttpUtil.getInstance().cvaListing()!!
        }
    }
