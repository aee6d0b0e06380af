/*
 * Fetches vehicle sources on the io scheduler and hands the response's data list to the view on
 * the main thread. A null data list skips the view call. Because subscribe has no observer, errors
 * never reach the view.
 */
package sg.talbenia.dealers.ui.upload.th.fragment.owner_information

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import sg.talbenia.dealers.network.UploadApi
import sg.talbenia.lib_network.ApiUrlConfig

class OwnerInformationPresenter(private val dataView : OwnerInformationView) {

    fun getVehicleSources(){

        val endPoint = ApiUrlConfig.getVechicleSource()

        UploadApi().uploadApi
                ?.getVechicleSoruces(endPoint)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnNext{
                    it.data?.let { vehicleSource -> dataView.loadVehicleSources(vehicleSource)}
                }
                ?.subscribe()
    }

}
