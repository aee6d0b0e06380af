/*
 * Runs the upload and delete document requests for a user and reports the results to the view.
 * Each call shows loading, builds the endpoint URL from the ids, runs the request on the io
 * scheduler and delivers callbacks on the Android main thread. There the observer dismisses
 * loading and maps the response to a success or failure callback on the view.
 */
package sg.talbenia.dealers.ui.forms.user_upload_document;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.Response;

import sg.talbenia.base.base.BaseObserver;
import sg.talbenia.base.utils.LogUtil;
import sg.talbenia.base.utils.UploadPhoto;
import sg.talbenia.dealers.models.objects.UploadImageResult;
import sg.talbenia.dealers.network.OauthApi;
import sg.talbenia.lib_network.ApiUrlConfig;

class UserVerifyUploadDocumentPresenter {
  IUserVerifyUploadDocumentView userVerifyUploadDocumentView;

  UserVerifyUploadDocumentPresenter(IUserVerifyUploadDocumentView userVerifyUploadDocumentView) {
    this.userVerifyUploadDocumentView = userVerifyUploadDocumentView;
  }

  void uploadDocument(String userId, String fileUrl, String category) {
    userVerifyUploadDocumentView.showLoading();
    String url = ApiUrlConfig.getUserVerifyUploadDocumentUrl(userId);

    OauthApi.oAuthApi()
        .uploadDocument(url, fileUrl)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
            new BaseObserver<UploadImageResult>(userVerifyUploadDocumentView) {
              @Override
              public void onNext(UploadImageResult uploadImageResult) {
                userVerifyUploadDocumentView.dismissLoading();
                // Success is reported only when the result carries a non-empty url; otherwise
                // loading is dismissed and the view gets no further callback. The new UploadPhoto
                // keeps the caller's category and the server's file id.
                if (uploadImageResult != null && uploadImageResult.data != null && !TextUtils.isEmpty(uploadImageResult.data.url)) {
                  UploadPhoto uploadPhoto = new UploadPhoto("uploaded");
                  uploadPhoto.category = category;
                  uploadPhoto.fileId = uploadImageResult.data.id;
                  userVerifyUploadDocumentView.uploadDocumentSuccess(uploadPhoto);
                }
              }

              @Override
              public void onError(Throwable e) {
                // Errors produce an UploadPhoto with status failed_upload that carries the same
                // category the caller passed in.
                super.onError(e);
                UploadPhoto uploadPhoto = new UploadPhoto("failed_upload");
                uploadPhoto.category = category;
                userVerifyUploadDocumentView.uploadDocumentFail(uploadPhoto);
              }
            });
  }

  public void deleteImage(String imageId, String userId) {
    userVerifyUploadDocumentView.showLoading();
    String url = ApiUrlConfig.getUserVerifyDeleteDocumentUrl(imageId, userId);
    OauthApi.oAuthApi()
        .deleteDocument(url)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
            new BaseObserver<Response<Void>>(userVerifyUploadDocumentView) {
              @Override
              public void onNext(Response<Void> voidResponse) {
                userVerifyUploadDocumentView.dismissLoading();
                if (voidResponse.isSuccessful()) {
                  // Reports the id the caller passed in, not anything from the response, which has
                  // no body.
                  userVerifyUploadDocumentView.deleteDocumentSuccess(imageId);
                } else {
                  try {
                    // On a non-2xx status the raw error body text becomes the failure message; if
                    // reading it throws, the exception is only logged and the view receives no
                    // failure callback.
                    String deleteErrorMessage = voidResponse.errorBody().string();
                    userVerifyUploadDocumentView.deleteDocumentFail(deleteErrorMessage);
                  } catch (IOException e) {
                    LogUtil.e(e);
                  }
                }
              }
            });
  }

}
