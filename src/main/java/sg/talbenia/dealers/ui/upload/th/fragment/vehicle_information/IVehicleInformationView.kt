/*
 * Declares the callbacks the vehicle-information presenter uses to push car and city lists and
 * toggle the car-detail button.
 */
package sg.talbenia.dealers.ui.upload.th.fragment.vehicle_information

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.CarData

interface IVehicleInformationView : BaseView {
    fun loadCarMake(makeList: List<CarData?>?)
    fun loadCarModel(modelList: List<CarData?>?)
    fun loadCarSubModel(subModelList: List<CarData?>?)
    fun loadCityList(cityList: List<CarData?>?)
    fun enableCarDetailBtn(enable: Boolean)
}
