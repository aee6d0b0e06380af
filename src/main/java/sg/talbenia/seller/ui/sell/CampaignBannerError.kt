/*
 * Puts the campaign banner state into error with the caught exception, keeping its banner data.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.CampaignBanner
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class CampaignBannerError(
    private val e: Exception
) : Update<CampaignBanner> {

    /**
     * statusName is copied from the incoming value, so it stays unchanged, unlike the agent
     * rewards and lead list updates that take one from outside.
     */
    override fun invoke(campaignBanner: SellCarApiInfo<CampaignBanner>) =
        campaignBanner.copy(
            loading = false,
            error = e,
            state = ViewState.Error.state,
            statusName = campaignBanner.statusName
        )
}
