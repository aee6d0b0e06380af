/*
 * Fetches the campaign banner from the given URL in a coroutine of the caller's scope, returned as
 * a Deferred.
 */
package sg.talbenia.lib_network.lead

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import sg.talbenia.lib_network.lead.entity.CampaignBanner

fun CoroutineScope.fetchCampaignBannerAsync(
    url: String
): Deferred<BaseResultEntity<CampaignBanner>> = async {
    HttpUtil.instance.getCampaignBanner(url)!!
}
