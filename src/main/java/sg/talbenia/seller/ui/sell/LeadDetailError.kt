/*
 * Puts the lead detail state into error with the caught exception.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.LeadDetailEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class LeadDetailError(
    private val e: Exception
) : Update<LeadDetailEntity> {

    /**
     * Any detail loaded earlier remains in data, since copy is not given a new value for it.
     */
    override fun invoke(leadDetailEntity: SellCarApiInfo<LeadDetailEntity>) =
        leadDetailEntity.copy(
            loading = false,
            error = e,
            state = ViewState.Error.state
        )
}
