/*
 * Starts purchase-request photo uploads and deletions through UploadApi and reports each outcome
 * to the IPrUploadView given at construction. Both calls build their endpoint from ApiUrlConfig,
 * subscribe on the io scheduler and observe on the Android main thread, so the network work runs
 * off the UI thread while every view callback runs on it. Upload outcomes reach the view as
 * UploadPhoto status objects tagged with the caller's category. Deletion wraps the request in
 * showLoading and dismissLoading and reports either success or the server's error text.
 */
package sg.talbenia.dealers.ui.upload.purchase_request.photo;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import retrofit2.Response;

import sg.talbenia.base.base.BaseObserver;
import sg.talbenia.base.utils.LogUtil;
import sg.talbenia.base.utils.UploadPhoto;
import sg.talbenia.dealers.models.objects.UploadImageResult;
import sg.talbenia.dealers.network.UploadApi;
import sg.talbenia.lib_network.ApiUrlConfig;

public class PrPhotoPresenter {

    /**
     * Receives every status callback and is also handed to each BaseObserver.
     */
    private final IPrUploadView uploadView;

    public PrPhotoPresenter(IPrUploadView uploadView) {
        this.uploadView = uploadView;
    }

    public void uploadImage(String imagePart, String imageUrl, String category) {
        String purchaseRequestUploadPhotoUrl = ApiUrlConfig.getPurchaseRequestUploadPhotoUrl();

        // Current time in whole seconds, sent as the placeType argument; for example 12345678 ms
        // divides to 12345 and becomes "12345".
        String placeType = Long.valueOf(Calendar.getInstance().getTimeInMillis() / 1000).toString();

        UploadApi uploadApi = new UploadApi();
        uploadApi.getUploadApi().uploadImage(purchaseRequestUploadPhotoUrl, imagePart, imageUrl, placeType)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<UploadImageResult>(uploadView) {
                    @Override
                    public void onNext(UploadImageResult result) {

                        // A result with no data or an empty url reports nothing, so the view gets
                        // no status at all for that upload.
                        if (result != null && result.data != null && !TextUtils.isEmpty(result.data.url)) {
                            UploadPhoto uploadPhoto = new UploadPhoto("uploaded");
                            uploadPhoto.category = category;
                            // The server-issued id travels with the uploaded status.
                            uploadPhoto.fileId = result.data.id;

                            PrPhotoPresenter.this.uploadView.showUploadStatusChange(uploadPhoto);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the view gets a failed_upload status
                        // for the same category.
                        super.onError(e);
                        UploadPhoto uploadPhoto = new UploadPhoto("failed_upload");
                        uploadPhoto.category = category;
                        PrPhotoPresenter.this.uploadView.showUploadStatusChange(uploadPhoto);
                    }

                });
    }

    public void deleteImage(String photoId, String category) {

        // In this class the loading state is dismissed only in onNext; a failed request goes to
        // BaseObserver's onError instead.
        uploadView.showLoading();

        String purchaseRequestDeletePhotoUrl = ApiUrlConfig.getPurchaseRequestDeletePhotoUrl(photoId);

        UploadApi uploadApi = new UploadApi();
        uploadApi.getUploadApi().deleteImage(purchaseRequestDeletePhotoUrl)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Response<Void>>(uploadView) {
                    @Override
                    public void onNext(Response<Void> response) {
                        PrPhotoPresenter.this.uploadView.dismissLoading();

                        if (response.isSuccessful()) {
                            PrPhotoPresenter.this.uploadView.showDeletePhotoSuccess(category);
                        } else {
                            // Reading the error body can throw, and a null error body also fails
                            // inside this block, so either case is logged rather than shown.
                            try {
                                String error = response.errorBody().string();
                                PrPhotoPresenter.this.uploadView.showErrorMessage(error);
                            } catch (Exception e) {
                                LogUtil.e(e);
                            }
                        }
                    }
                });

    }
}
