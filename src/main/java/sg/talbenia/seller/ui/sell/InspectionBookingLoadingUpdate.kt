/*
 * Marks an inspection booking call as in progress: invoke copies the state with loading on, any
 * earlier error cleared and the Loading state, while leaving data untouched.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.SubmitInspectionBookingEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

object InspectionBookingLoadingUpdate: (SellCarApiInfo<SubmitInspectionBookingEntity>) -> SellCarApiInfo<SubmitInspectionBookingEntity> {

	override fun invoke(info: SellCarApiInfo<SubmitInspectionBookingEntity>): SellCarApiInfo<SubmitInspectionBookingEntity> {
		return info.copy(isLoading = true, error = null, state = ViewState.Loading.state)
	}
}
