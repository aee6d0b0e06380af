/*
 * Fetches lookup lists and photo annotation data through UploadApi and hands the results to an
 * IAnnotationView. Each call builds a new UploadApi client, runs the request on the io scheduler
 * and delivers it on the Android main thread through a BaseObserver wrapping the view. The three
 * lookup calls take the country code from the stored user and make no request when there is none.
 * The detail and submit calls show loading, address the image by auction and file id, and dismiss
 * loading when a result arrives.
 */
package sg.talbenia.dealers.ui.upload.image.annotation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import sg.talbenia.base.base.BaseObserver;
import sg.talbenia.base.base.BasePayloadData;
import sg.talbenia.base.store.User;
import sg.talbenia.base.store.UserHelper;
import sg.talbenia.dealers.models.objects.CarData;
import sg.talbenia.dealers.models.objects.UploadImageResult;
import sg.talbenia.dealers.network.UploadApi;
import sg.talbenia.lib_network.ApiUrlConfig;

public class AnnotationPresenter {

    /**
     * Every request callback writes into this view.
     */
    private final IAnnotationView annotationView;

    public AnnotationPresenter(IAnnotationView annotationView) {
        this.annotationView = annotationView;
    }

    public void getCarParts() {
        final String url = ApiUrlConfig.getCarPartsUrl();
        final User user = UserHelper.getUserContact();
        // Without a stored user no request is made, so loadCarParts is never called and the
        // spinner stays empty.
        if (user != null) {
            new UploadApi().getUploadApi()
                    .getCarParts(url, user.getCountryCode())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<BasePayloadData<List<CarData>>>(annotationView) {
                        @Override
                        public void onNext(BasePayloadData<List<CarData>> carDataPayloadData) {
                            // A null payload or null data is dropped. A non-null empty list is
                            // still passed to the view.
                            if (carDataPayloadData != null && carDataPayloadData.data != null) {
                                annotationView.loadCarParts(carDataPayloadData.data);
                            }
                        }

                        // This override does nothing, so a failed lookup produces no callback on
                        // the view. The same holds for the two lookups below.
                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    public void getDefectType() {
        final String url = ApiUrlConfig.getDefectTypesUrl();
        final User user = UserHelper.getUserContact();
        if (user != null) {
            new UploadApi().getUploadApi()
                    .getDefectTypes(url, user.getCountryCode())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<BasePayloadData<List<CarData>>>(annotationView) {
                        @Override
                        public void onNext(BasePayloadData<List<CarData>> carDataPayloadData) {
                            if (carDataPayloadData != null && carDataPayloadData.data != null) {
                                // Defect types arrive in the same payload shape as car parts, a
                                // list of CarData.
                                annotationView.loadDefectTypes(carDataPayloadData.data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    public void getDocumentTypes() {
        final String url = ApiUrlConfig.getDocumentTypesUrl();
        final User user = UserHelper.getUserContact();
        if (user != null) {
            new UploadApi().getUploadApi()
                    .getDocumentTypes(url, user.getCountryCode())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<BasePayloadData<List<CarData>>>(annotationView) {
                        @Override
                        public void onNext(BasePayloadData<List<CarData>> carDataPayloadData) {
                            if (carDataPayloadData != null && carDataPayloadData.data != null) {
                                // Document types also use CarData elements and go to the document
                                // spinner.
                                annotationView.loadDocumentTypes(carDataPayloadData.data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    public void getPhotoDetails(final String auctionId, final String fileId) {
        annotationView.showLoading();
        // The image is addressed by the URL from getDeleteImageUrl with the auction and file id.
        // submitPhotoAnnotation uses the same URL for the update.
        final String url = ApiUrlConfig.getDeleteImageUrl(auctionId, fileId);
        new UploadApi().getUploadApi().getImage(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<UploadImageResult>(annotationView) {
                    @Override
                    public void onNext(UploadImageResult imageResult) {
                        // Loading is dismissed only in onNext here. The error path is left to
                        // BaseObserver, since onError is not overridden.
                        annotationView.dismissLoading();
                        if (imageResult != null && imageResult.data != null) {
                            annotationView.loadPhotoDetail(imageResult.data);
                        }
                    }
                });
    }

    /**
     * Every field goes out as a string, including the coordinates posX and posY, and is passed
     * unchanged to updatePhotoAnnotation.
     */
    public void submitPhotoAnnotation(final String auctionId, final String fileId,
                                      final String carPartId, final String defectTypeId,
                                      final String docId, final String description,
                                      final String posX, final String posY, final String label) {
        annotationView.showLoading();
        final String url = ApiUrlConfig.getDeleteImageUrl(auctionId, fileId);
        new UploadApi().getUploadApi().updatePhotoAnnotation(url,
                carPartId, defectTypeId, docId, description, posX, posY, label)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<UploadImageResult>(annotationView) {
                    @Override
                    public void onNext(UploadImageResult imageResult) {
                        annotationView.dismissLoading();
                        // Unlike getPhotoDetails, data is not checked, so
                        // onUpdateAnnotationSuccess can receive null.
                        if (imageResult != null) {
                            annotationView.onUpdateAnnotationSuccess(imageResult.data);
                        }
                    }
                });
    }

}
