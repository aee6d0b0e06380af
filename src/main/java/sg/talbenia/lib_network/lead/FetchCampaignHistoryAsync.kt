/*
 * Fetches one page of campaign history asynchronously; unlike the rewards fetch, only the page
 * number is passed, with no URL.
 */
package sg.talbenia.lib_network.lead

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import sg.talbenia.lib_network.lead.entity.CampaignHistoryEntity

fun CoroutineScope.fetchCampaignHistoryAsync(
    page: Int
): Deferred<BaseResultEntity<ArrayList<CampaignHistoryEntity>>> = async {
    HttpUtil.instance.campaignHistory(page)!!
}
