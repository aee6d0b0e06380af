/*
 * Callback through which the presenter delivers the fetched vehicle source list.
 */
package sg.talbenia.dealers.ui.upload.th.fragment.owner_information

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.VehicleSource

interface OwnerInformationView : BaseView {

    fun loadVehicleSources(vehicleSources : List<VehicleSource>)

}
