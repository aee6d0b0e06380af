/*
 * Builds the campaign detail URL from an id via LeadApiUrl, then fetches that detail
 * asynchronously in the caller's scope.
 */
package sg.talbenia.lib_network.lead

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import sg.talbenia.lib_network.lead.entity.CampaignDetail

fun CoroutineScope.fetchCampaignDetailAsync(
    id: String
): Deferred<BaseResultEntity<CampaignDetail>> = async {
    HttpUtil.instance.getCampaignDetail(LeadApiUrl.getCampaignDetailUrl(id))!!
}
