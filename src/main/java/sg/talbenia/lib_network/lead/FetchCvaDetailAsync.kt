/*
 * Fetches the Cva detail for an id in the caller's scope, passing the id straight to HttpUtil
 * without building a URL.
 */
package sg.talbenia.lib_network.lead

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import sg.talbenia.lib_network.lead.entity.CvaDetailEntity

fun CoroutineScope.fetchCvaDetailAsync(
    id: String
): Deferred<BaseResultEntity<CvaDetailEntity>> = async {
    HttpUtil.instance.cvaDetail(id)!!
}
