/*
 * Fetches the list of time limits from the server and hands it to the view, showing a loading
 * state while the request runs.
 */
package sg.talbenia.dealers.ui.upload.auction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import sg.talbenia.base.base.BaseObserver;
import sg.talbenia.base.base.BasePayloadData;
import sg.talbenia.dealers.models.objects.CarData;
import sg.talbenia.dealers.network.UploadApi;
import sg.talbenia.lib_network.ApiUrlConfig;

class TimeLimitPresenter {

    private final ITimeLimitView dataView;

    public TimeLimitPresenter(ITimeLimitView dataView) {
        this.dataView = dataView;
    }

    public void getTimeLimits() {
        String url = ApiUrlConfig.getTimeLimitsUrl();
        // Loading is shown before the request starts; both the success path and the error path
        // dismiss it.
        dataView.showLoading();
        // The request runs on an io thread and its callbacks run on the main thread, where the
        // view can be touched.
        new UploadApi().getUploadApi().getTimeLimits(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new BaseObserver<BasePayloadData<List<CarData>>>(dataView) {
                @Override
                public void onNext(BasePayloadData<List<CarData>> entity) {
                    dataView.dismissLoading();
                    dataView.loadTimeLimits(entity.data);
                }

                @Override
                public void onError(Throwable e) {
                    dataView.dismissLoading();
                    // A failed request reports null rather than an empty list, so loadTimeLimits
                    // has to handle null.
                    dataView.loadTimeLimits(null);
                }
            });
    }

}
