/*
 * Fetches the city, make, model and sub-model lists for the auction upload form and passes each
 * one to an IDataView. Each request shows the view's loading state, runs on the IO scheduler and
 * delivers its result on the Android main thread. onNext dismisses loading before handing the list
 * to the view. The three car requests also disable the car-detail button while loading and
 * re-enable it based on the response. Errors go to BaseObserver, which is built with the same
 * view.
 */
package sg.talbenia.dealers.ui.upload.auction.data

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.network.UploadApi
import sg.talbenia.lib_network.ApiUrlConfig

class DataPresenter(private val dataView: IDataView) {

    /**
     * Cities are keyed by the numeric countryId, not a country code; a response with null data
     * dismisses loading but leaves the view's list unchanged.
     */
    fun getCityList(countryId: Int) {
        val url = ApiUrlConfig.getCityList()
        dataView.showLoading()
        UploadApi().uploadApi!!
            .getCityList(url, countryId)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<BasePayloadData<List<CarData>>>(dataView) {
                override fun onNext(t: BasePayloadData<List<CarData>>) {
                    dataView.dismissLoading()
                    if (t?.data != null) {
                        val cityList = t.data
                        dataView.loadCityList(cityList)
                    }
                }
            })
    }

    fun getCarMakeList(countryCode: String?) {
        val url = ApiUrlConfig.getCarMakeUrl()
        dataView.showLoading()
        // The button stays disabled until the response decides: a non-empty make list keeps it
        // off, while an empty list or missing data turns it back on; for example, 0 makes enables
        // it and 12 makes leaves it disabled.
        dataView.enableCarDetailBtn(false)
        UploadApi().uploadApi!!
            .getCarMakeList(url, countryCode)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<BasePayloadData<List<CarData>>>(dataView) {
                override fun onNext(t: BasePayloadData<List<CarData>>) {
                    dataView.dismissLoading()
                    if (t?.data != null) {
                        val carMakeList = t.data!!
                        dataView.loadCarMake(carMakeList)
                        if (carMakeList.isEmpty()) {
                            dataView.enableCarDetailBtn(true)
                        }
                    } else {
                        dataView.enableCarDetailBtn(true)
                    }
                }
            })
    }

    fun getCarModelList(countryCode: String?, makeId: String?) {
        val url = ApiUrlConfig.getCarModelUrl()
        dataView.showLoading()
        // The same rule as for makes applies: the button stays disabled when models arrive and is
        // enabled only when none come back.
        dataView.enableCarDetailBtn(false)
        UploadApi().uploadApi!!
            .getCarModelList(url, countryCode, makeId)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<BasePayloadData<List<CarData>>>(dataView) {
                override fun onNext(t: BasePayloadData<List<CarData>>) {
                    dataView.dismissLoading()
                    if (t?.data != null) {
                        val carModelList = t.data!!
                        dataView.loadCarModel(carModelList)
                        if (carModelList.isEmpty()) {
                            dataView.enableCarDetailBtn(true)
                        }
                    } else {
                        dataView.enableCarDetailBtn(true)
                    }
                }
            })
    }

    fun getCarSubModelList(countryCode: String?, modelId: String?) {
        val url = ApiUrlConfig.getCarSubModelUrl()
        dataView.showLoading()
        dataView.enableCarDetailBtn(false)
        UploadApi().uploadApi!!
            .getCarSubModelList(url, countryCode, modelId)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<BasePayloadData<List<CarData>>>(dataView) {
                override fun onNext(t: BasePayloadData<List<CarData>>) {
                    dataView.dismissLoading()
                    if (t?.data != null) {
                        val carSubModelList = t.data
                        dataView.loadCarSubModel(carSubModelList)
                    }
                    // Unlike make and model, the button is re-enabled after every sub-model
                    // response, whether or not it carried data.
                    dataView.enableCarDetailBtn(true)
                }
            })
    }
}
