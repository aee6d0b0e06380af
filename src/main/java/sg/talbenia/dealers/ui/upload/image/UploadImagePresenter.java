/*
 * Uploads and deletes photos, either for an auction or for a user, and reports each outcome to an
 * IUploadImageView. Each call builds its endpoint through ApiUrlConfig and makes a new UploadApi.
 * The request runs on the io scheduler, and the reply is handled on the Android main thread. An
 * upload reports an UploadPhoto with status "uploaded" or "failed_upload", carrying the caller's
 * category so the view can tell which group changed. A delete shows loading first, then reports
 * success with the category or shows the server's error body.
 */
package sg.talbenia.dealers.ui.upload.image;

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

class UploadImagePresenter {

    private final IUploadImageView uploadView;

    UploadImagePresenter(IUploadImageView uploadView) {
        this.uploadView = uploadView;
    }

    /**
     * container and filePath go to the upload request unchanged. category is only echoed back on
     * the UploadPhoto that is reported.
     */
    void uploadImage(final String container, String auctionId, String filePath, final String category) {
        // A null auction id is reported at once as failed_upload for this category, and no request
        // is sent.
        if(auctionId == null){
            UploadPhoto photo = new UploadPhoto("failed_upload");
            photo.category = category;
            uploadView.showUploadStatusChange(photo);
            return;
        }
        String url = ApiUrlConfig.getUploadImageUrl(auctionId);
        // current time in seconds
        String expire = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000);

        UploadApi uploadApi = new UploadApi();

        uploadApi.getUploadApi().uploadImage(url, container, filePath, expire)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<UploadImageResult>(uploadView){
                    @Override
                    public void onNext(UploadImageResult uploadResult) {
                        // Success needs a result whose data has a non-empty url. A reply without
                        // one reports nothing at all. The server's data.id becomes the photo's
                        // fileId.
                        if(uploadResult != null && uploadResult.data != null && !TextUtils.isEmpty(uploadResult.data.url)){
                            UploadPhoto photo = new UploadPhoto("uploaded");
                            photo.category = category;
                            photo.fileId = uploadResult.data.id;
                            uploadView.showUploadStatusChange(photo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own error handling runs first. Then the view gets a
                        // failed_upload for the same category.
                        super.onError(e);
                        UploadPhoto photo = new UploadPhoto("failed_upload");
                        photo.category = category;
                        uploadView.showUploadStatusChange(photo);
                    }
                });

    }

    public void deleteUserImage(String userId, String photoId, final String category){
        // Loading is shown before the request and hidden at the start of onNext, whatever the
        // response code.
        uploadView.showLoading();
        String url = ApiUrlConfig.getUserDeleteImageUrl(userId, photoId);
        UploadApi uploadApi = new UploadApi();

        uploadApi.getUploadApi().deleteImage(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Response<Void>>(uploadView){
                    @Override
                    public void onNext(Response<Void> response) {
                        uploadView.dismissLoading();
                        // isSuccessful is true for 2xx codes. Any other code has its error body
                        // read as text and shown as is, and an exception while reading is only
                        // logged.
                        if(response.isSuccessful()){
                            uploadView.showDeletePhotoSuccess(category);
                        }else {
                            try {
                                String errorMessage = response.errorBody().string();
                                uploadView.showErrorMessage(errorMessage);
                            } catch (Exception e) {
                                LogUtil.e(e);
                            }
                        }
                    }
                });
    }

    /**
     * container here selects only the user upload URL, while the request always sends "documents"
     * as its container value. The reply is handled as in uploadImage, plus debug logs for each
     * outcome.
     */
    void uploadUserImage(final String container, String filePath, final String category){

        String url = ApiUrlConfig.getUserUploadImageUrl(container);
        // current time in seconds
        String expire = Long.toString(Calendar.getInstance().getTimeInMillis() / 1000);

        UploadApi uploadApi = new UploadApi();

        uploadApi.getUploadApi().uploadImage(url, "documents", filePath, expire)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<UploadImageResult>(uploadView){
                    @Override
                    public void onNext(UploadImageResult uploadResult) {
                        LogUtil.d("uploading success");
                        if(uploadResult != null && uploadResult.data != null && !TextUtils.isEmpty(uploadResult.data.url)){
                            UploadPhoto photo = new UploadPhoto("uploaded");
                            photo.category = category;
                            photo.fileId = uploadResult.data.id;
                            uploadView.showUploadStatusChange(photo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.d("uploading fail");
                        UploadPhoto photo = new UploadPhoto("failed_upload");
                        photo.category = category;
                        uploadView.showUploadStatusChange(photo);
                    }
                });

    }

    /**
     * Works like deleteUserImage, but the URL is keyed by auction id and photo id. category is
     * passed unchanged to showDeletePhotoSuccess.
     */
    void deleteImage(final String auctionId, String photoId, final String category){
        uploadView.showLoading();
        String url = ApiUrlConfig.getDeleteImageUrl(auctionId, photoId);
        UploadApi uploadApi = new UploadApi();

        uploadApi.getUploadApi().deleteImage(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Response<Void>>(uploadView){
                    @Override
                    public void onNext(Response<Void> response) {
                        uploadView.dismissLoading();
                        if(response.isSuccessful()){
                            uploadView.showDeletePhotoSuccess(category);
                        }else {
                            // read the error body as a plain string
                            try {
                                String errorMessage = response.errorBody().string();
                                uploadView.showErrorMessage(errorMessage);
                            } catch (Exception e) {
                                // Loading was already dismissed at the top of onNext, so a failed
                                // read leaves only the log entry and no message on screen.
                                LogUtil.e(e);
                            }
                        }
                    }
                });
    }

}
