/*
 * Defers fetching one page of leads from the given url until the returned lambda runs in a scope.
 */
package sg.talbenia.lib_network.lead

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import sg.talbenia.lib_network.lead.entity.LeadEntity

/**
 * <pre>
 *     desc   : 请求列表数据处理
 * </pre>
 */
fun getLeadListResultEntity(url: String, page: Int): suspend CoroutineScope.() -> Deferred<BaseResultEntity<ArrayList<LeadEntity>>> = {
    async {
        // A null result throws, which fails the Deferred.
        HttpUtil.getInstance().getLeadList(url, page)!!
    }
}
