/*
 * Turns a caught exception into the error state of an inspection booking call: invoke copies the
 * given state, storing the exception, turning loading off and marking it Error, while keeping any
 * earlier data.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.entity.SubmitInspectionBookingEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class InspectionBookingErrorUpdate(private val e: Exception): (SellCarApiInfo<SubmitInspectionBookingEntity>) -> SellCarApiInfo<SubmitInspectionBookingEntity> {

	override fun invoke(info: SellCarApiInfo<SubmitInspectionBookingEntity>): SellCarApiInfo<SubmitInspectionBookingEntity> {
		return info.copy(error = e, isLoading = false, state = ViewState.Error.state)
	}
}
