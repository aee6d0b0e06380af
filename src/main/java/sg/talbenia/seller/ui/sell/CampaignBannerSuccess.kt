/*
 * Wraps a campaign banner response and writes it into the banner state as a success.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.BaseResultEntity
import sg.talbenia.lib_network.lead.entity.CampaignBanner
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class CampaignBannerSuccess(
    private val campaignBanner: BaseResultEntity<CampaignBanner>
) : Update<CampaignBanner> {

    /**
     * The parameter shadows the field, so this.campaignBanner is the response held by the class,
     * while the bare name is the incoming state whose statusName is carried over.
     */
    override fun invoke(campaignBanner: SellCarApiInfo<CampaignBanner>) =
        campaignBanner.copy(
            data = this.campaignBanner,
            loading = false,
            state = ViewState.Success.state,
            statusName = campaignBanner.statusName
        )
}
