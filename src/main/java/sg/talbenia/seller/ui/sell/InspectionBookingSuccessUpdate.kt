/*
 * Applies a finished inspection booking response to the state: invoke copies it with that response
 * as data, loading off and the Success state. The error field is left as it was, so it is null
 * only when a loading update ran first.
 */
package sg.talbenia.seller.ui.sell

import sg.talbenia.lib_network.lead.BaseResultEntity
import sg.talbenia.lib_network.lead.entity.SubmitInspectionBookingEntity
import sg.talbenia.seller.entity.api.SellCarApiInfo
import sg.talbenia.seller.entity.api.ViewState

class InspectionBookingSuccessUpdate(private val inspectionBookingEntity: BaseResultEntity<SubmitInspectionBookingEntity>): (SellCarApiInfo<SubmitInspectionBookingEntity>) -> SellCarApiInfo<SubmitInspectionBookingEntity> {

	override fun invoke(info: SellCarApiInfo<SubmitInspectionBookingEntity>): SellCarApiInfo<SubmitInspectionBookingEntity> {
		return info.copy(data = inspectionBookingEntity, isLoading = false, state = ViewState.Success.state)
	}
}
