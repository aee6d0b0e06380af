package sg.talbenia.dealers.ui.upload.purchase_request.photo

import sg.talbenia.base.base.BaseView
import sg.talbenia.base.utils.UploadPhoto

/**
 * Results of PrPhotoPresenter: a photo's new upload status (with its file id once uploaded) and
 * the category of a deleted photo.
 */
interface IPrUploadView : BaseView {
    fun showUploadStatusChange(photo: UploadPhoto)
    fun showDeletePhotoSuccess(category: String?)
}
