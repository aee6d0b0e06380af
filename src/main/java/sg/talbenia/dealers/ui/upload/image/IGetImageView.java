/*
 * View contract for GetImagePresenter: on top of BaseView, it receives the fetched image list
 * through loadImages.
 */
package sg.talbenia.dealers.ui.upload.image;

import java.util.List;

import sg.talbenia.base.base.BaseView;
import sg.talbenia.dealers.models.objects.UploadImageResult;

public interface IGetImageView extends BaseView {
    void loadImages(List<UploadImageResult.UploadImageResultData> data);
}
