/*
 * A single stateless object that switches the campaign banner state to loading.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.CampaignBanner
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

object CampaignBannerLoading : Update<CampaignBanner> {

    /**
     * It holds no fields, so one shared instance serves every call; error is reset to null while
     * data and statusName carry over.
     */
    override fun invoke(campaignBanner: SellCarApiInfo<CampaignBanner>) =
        campaignBanner.copy(
            loading = true,
            error = null,
            state = ViewState.Loading.state,
            statusName = campaignBanner.statusName
        )
}
