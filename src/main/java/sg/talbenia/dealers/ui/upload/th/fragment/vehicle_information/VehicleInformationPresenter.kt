/*
 * Fetches city, make, model and sub-model lists and passes each result to the view. Every method
 * gets its URL from ApiUrlConfig, shows loading and creates a new UploadApi client. It then
 * subscribes through RxJava, so the request runs on the io scheduler and onNext runs on the
 * Android main thread. The make, model and sub-model calls disable the car-detail button first,
 * and onNext decides whether to enable it again.
 */
package sg.talbenia.dealers.ui.upload.th.fragment.vehicle_information

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.talbenia.base.base.BaseObserver
import sg.talbenia.base.base.BasePayloadData
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.network.UploadApi
import sg.talbenia.lib_network.ApiUrlConfig

class VehicleInformationPresenter(private val dataView: IVehicleInformationView) {

    fun getCityList(countryId: Int) {
        val url = ApiUrlConfig.getCityList()
        dataView.showLoading()
        val client = UploadApi().uploadApi!!
        // subscribeOn moves the request to the io scheduler wherever it sits in the chain.
        // observeOn makes onNext run on the main thread, where the view can be touched.
        client.getCityList(url, countryId)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<BasePayloadData<List<CarData>>>(dataView) {
                override fun onNext(t: BasePayloadData<List<CarData>>) {
                    dataView.dismissLoading()
                    // A null payload leaves the city list untouched, and loading is dismissed
                    // either way.
                    t?.data?.let {
                        dataView.loadCityList(it)
                    }
                }
            })
    }

    fun getCarMakeList(countryCode: String?) {
        val url = ApiUrlConfig.getCarMakeUrl()
        dataView.showLoading()
        // The button is disabled so the user cannot go on while the make list loads.
        dataView.enableCarDetailBtn(false)
        val client = UploadApi().uploadApi!!
        client.getCarMakeList(
            url,
            countryCode
        )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<BasePayloadData<List<CarData>>>(dataView) {
                override fun onNext(t: BasePayloadData<List<CarData>>) {
                    dataView.dismissLoading()
                    // An empty or missing make list enables the button again so the user is not
                    // blocked. For example, [] calls loadCarMake([]) and then enables the button.
                    // A list of three makes is shown, and the button stays disabled here.
                    if (t?.data != null) {
                        dataView.loadCarMake(t.data!!)
                        if (t.data!!.isEmpty())
                            dataView.enableCarDetailBtn(true)
                    } else {
                        dataView.enableCarDetailBtn(true)
                    }
                }
            })
    }

    fun getCarModelList(countryCode: String?, makeId: String?) {
        val url = ApiUrlConfig.getCarModelUrl()
        dataView.showLoading()
        dataView.enableCarDetailBtn(false)
        val client = UploadApi().uploadApi!!
        client.getCarModelList(
            url,
            countryCode,
            makeId
        )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<BasePayloadData<List<CarData>>>(dataView) {
                override fun onNext(t: BasePayloadData<List<CarData>>) {
                    dataView.dismissLoading()
                    // Same rule as for makes: only a null or empty model list enables the button
                    // in this callback.
                    if (t?.data != null) {
                        dataView.loadCarModel(t.data!!)
                        if (t.data!!.isEmpty())
                            dataView.enableCarDetailBtn(true)
                    } else {
                        dataView.enableCarDetailBtn(true)
                    }
                }
            })
    }

    fun getCarSubModelList(
        countryCode: String?,
        modelId: String?
    ) {
        val url = ApiUrlConfig.getCarSubModelUrl()
        dataView.showLoading()
        dataView.enableCarDetailBtn(false)
        val client = UploadApi().uploadApi!!
        client.getCarSubModelList(
            url,
            countryCode,
            modelId
        )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : BaseObserver<BasePayloadData<List<CarData>>>(dataView) {
                override fun onNext(t: BasePayloadData<List<CarData>>) {
                    dataView.dismissLoading()
                    t?.data?.let {
                        dataView.loadCarSubModel(it)
                    }
                    // Unlike make and model, every sub-model response enables the button again,
                    // whether the list arrived, was empty or was null.
                    dataView.enableCarDetailBtn(true)
                }
            })
    }
}
