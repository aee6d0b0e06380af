/*
 * Callbacks UploadImagePresenter drives on top of BaseView: upload status as an UploadPhoto,
 * loaded photo lists, and delete outcomes, with success carrying the category and failure an error
 * text.
 */
package sg.talbenia.dealers.ui.upload.image;

import java.util.List;

import sg.talbenia.base.base.BaseView;
import sg.talbenia.base.utils.UploadPhoto;
import sg.talbenia.dealers.models.objects.UploadImageResult;

public interface IUploadImageView extends BaseView {
    void showUploadStatusChange(UploadPhoto uploadPhoto);
    void loadPhotos(List<UploadImageResult.UploadImageResultData> uploadPhotos);
    void showDeletePhotoSuccess(String category);
    void showDeletePhotoFailed(String errorString);
}
