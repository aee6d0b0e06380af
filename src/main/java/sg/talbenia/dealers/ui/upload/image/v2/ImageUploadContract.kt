/*
 * Defines the two sides of the photo upload screen: the View that shows loading, errors and photo
 * changes, and the Presenter that starts uploads and deletions for a user.
 */
package sg.talbenia.dealers.ui.upload.image.v2

import sg.talbenia.base.utils.UploadPhoto

class ImageUploadContract
{
    interface View {
        fun showErrorMessage(errorMessage: String?)
        fun showLoading()
        fun dismissLoading()
        fun setPhotos(data: ArrayList<UploadPhoto>?)
        fun showDeletePhotoSuccess(category: String?)
        fun showDeletePhotoFailed(errorMessage: String?)
        fun photoUploaded(photo: UploadPhoto)
        fun photoDeleted(photo: UploadPhoto)
    }

    interface Presenter {
        fun uploadImage(userId: String, photo: UploadPhoto)
        fun deleteImage(userId: String, photo: UploadPhoto)
    }
}
