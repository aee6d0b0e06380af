/*
 * Callbacks through which the presenter hands lookup lists and photo data to the annotation
 * screen, on top of the loading methods of BaseView.
 */
package sg.talbenia.dealers.ui.upload.image.annotation;

import java.util.List;

import sg.talbenia.base.base.BaseView;
import sg.talbenia.dealers.models.objects.CarData;
import sg.talbenia.dealers.models.objects.UploadImageResult;

public interface IAnnotationView extends BaseView {

    void loadCarParts(List<CarData> carParts);
    void loadDefectTypes(List<CarData> defectTypes);
    void loadDocumentTypes(List<CarData> documentTypes);

    void loadPhotoDetail(UploadImageResult.UploadImageResultData photoDetail);
    /**
     * Receives the result's data unchecked, so it may be null.
     */
    void onUpdateAnnotationSuccess(UploadImageResult.UploadImageResultData data);

}
