/*
 * Fetches car makes, models or sub-models from the upload API and drives an ICarSelectView through
 * loading, data, empty and offline states. Each of the three methods takes its URL from
 * ApiUrlConfig and shows loading. It then subscribes, so the request runs on the IO scheduler and
 * results arrive on the Android main thread. A payload with non-null data goes to loadData. Errors
 * go first to BaseObserver's handling and then to showNoInternetState. The presenter holds only
 * the view reference and no subscription, so overlapping calls each deliver to the same view in
 * the order they complete.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.car_picker.fragment.view;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import sg.talbenia.base.base.BaseObserver;
import sg.talbenia.base.base.BasePayloadData;
import sg.talbenia.dealers.models.objects.CarData;
import sg.talbenia.dealers.network.UploadApi;
import sg.talbenia.lib_network.ApiUrlConfig;

public class CarSelectPresenter {
    /**
     * Fixed for the presenter's lifetime; every callback below reports to this one view.
     */
    private final ICarSelectView carPickerView;
    public CarSelectPresenter(ICarSelectView carPickerView) {
        this.carPickerView = carPickerView;
    }

    public void getCarMakeList(String carName) {
        String url = ApiUrlConfig.getCarMakeUrl();
        carPickerView.showLoading();
        // subscribeOn applies to the upstream source wherever it sits in the chain, so the request
        // runs on Schedulers.io() while observeOn moves onNext and onError to the main thread.
        new UploadApi().getUploadApi().getCarMakeList(url, carName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<BasePayloadData<List<CarData>>>(carPickerView) {
                    @Override
                    public void onNext(BasePayloadData<List<CarData>> receivedPayloadData) {
                        carPickerView.dismissLoading();
                        // A null payload or null data list counts as empty; an empty but non-null
                        // list still goes to loadData.
                        if (receivedPayloadData != null && receivedPayloadData.data != null) {
                            carPickerView.loadData(receivedPayloadData.data);
                        } else {
                            carPickerView.showEmptyState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The superclass handler runs first, then the view is switched to its
                        // no-internet state regardless of the error type.
                        carPickerView.showNoInternetState();
                    }
                });
    }


    /**
     * Same flow as getCarMakeList, but the request carries both carMake and carModelName.
     */
    public void getCarModelList(String carMake, String carModelName) {
        String url = ApiUrlConfig.getCarModelUrl();
        carPickerView.showLoading();
        new UploadApi().getUploadApi().getCarModelList(url, carMake, carModelName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<BasePayloadData<List<CarData>>>(carPickerView) {
                    @Override
                    public void onNext(BasePayloadData<List<CarData>> receivedPayloadData) {
                        carPickerView.dismissLoading();
                        if (receivedPayloadData != null && receivedPayloadData.data != null) {
                            carPickerView.loadData(receivedPayloadData.data);
                        } else {
                            carPickerView.showEmptyState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        carPickerView.showNoInternetState();
                    }
                });
    }

    /**
     * Same flow again, with the request keyed by id and carModelName.
     */
    public void getCarSubModelList(String id, String carModelName) {
        String url = ApiUrlConfig.getCarSubModelUrl();
        carPickerView.showLoading();
        new UploadApi().getUploadApi().getCarSubModelList(url, id, carModelName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<BasePayloadData<List<CarData>>>(carPickerView) {
                    @Override
                    public void onNext(BasePayloadData<List<CarData>> receivedPayloadData) {
                        carPickerView.dismissLoading();
                        // Unlike the other two methods, a null payload or data here only dismisses
                        // loading; showEmptyState is not called.
                        if (receivedPayloadData != null && receivedPayloadData.data != null) {
                            carPickerView.loadData(receivedPayloadData.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        carPickerView.showNoInternetState();
                    }
                });
    }
}
