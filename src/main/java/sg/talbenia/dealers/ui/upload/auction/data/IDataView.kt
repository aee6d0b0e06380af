/*
 * View contract driven by DataPresenter: one callback per fetched list of cities, makes, models
 * and sub-models, plus toggling the car-detail button.
 */
package sg.talbenia.dealers.ui.upload.auction.data

import sg.talbenia.base.base.BaseView
import sg.talbenia.dealers.models.objects.CarData

interface IDataView : BaseView {
    fun loadCityList(cityList: List<CarData?>?)
    fun loadCarMake(makeList: List<CarData?>?)
    fun loadCarModel(modelList: List<CarData?>?)
    fun loadCarSubModel(subModelList: List<CarData?>?)
    fun enableCarDetailBtn(enable: Boolean)
}
