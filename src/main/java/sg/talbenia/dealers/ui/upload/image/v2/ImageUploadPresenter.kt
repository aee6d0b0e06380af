/*
 * Sends photo uploads and deletions to the upload service and reports each outcome to the view.
 * Every request shows the loading dialog first and dismisses it on each callback path. A
 * successful upload writes the server file id and URL into the same UploadPhoto object the view
 * holds, so the view only needs a refresh.
 */
package sg.talbenia.dealers.ui.upload.image.v2

import retrofit2.Response

import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.network.v2.Callback
import sg.talbenia.dealers.network.v2.UploadApiService

class ImageUploadPresenter(var view: ImageUploadContract.View) : ImageUploadContract.Presenter
{
    override fun uploadImage(userId: String, photo: UploadPhoto)
    {
        view.showLoading()

        UploadApiService.getInstance().uploadImage(userId, photo.id, photo.base64, object : Callback<UploadImageResult>
        {
            override fun onSuccess(result: UploadImageResult)
            {
                view.dismissLoading()

                // This status is what the view's hasUploadedPhotos looks for.
                photo.uploadStatus = "uploaded"
                photo.fileId = result.data.id
                photo.imageUrl = result.data.url

                view.photoUploaded(photo)
            }

            override fun onFail(exception: Throwable)
            {
                view.dismissLoading()

                // The "failed_upload" status lets the view retry this photo when it is tapped.
                photo.uploadStatus = "failed_upload"
                view.showErrorMessage(exception.message)
            }
        })
    }

    override fun deleteImage(userId: String, photo: UploadPhoto)
    {
        view.showLoading()

        UploadApiService.getInstance().deleteFile(userId, photo.fileId, object : Callback<Response<Void>>
        {
            override fun onSuccess(result: Response<Void>)
            {
                view.dismissLoading()

                // A delivered response can still carry an error status, so deletion counts as done
                // only for a successful HTTP code.
                if (result.isSuccessful)
                {
                    view.photoDeleted(photo)
                    view.showDeletePhotoSuccess(photo.id)
                }
                else
                {
                    view.showDeletePhotoFailed("${result.errorBody()}")
                }
            }

            override fun onFail(exception: Throwable)
            {
                view.dismissLoading()
                view.showDeletePhotoFailed(exception.message)
            }
        })
    }
}
