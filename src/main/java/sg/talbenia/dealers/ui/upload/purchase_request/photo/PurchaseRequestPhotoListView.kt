package sg.talbenia.dealers.ui.upload.purchase_request.photo

import android.content.Context
import android.util.AttributeSet

import com.google.gson.reflect.TypeToken

import org.json.JSONObject

import sg.talbenia.base.utils.JsonHelper
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.R
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.ui.upload.purchase_request.BasePurchaseRequestView
import sg.talbenia.dealers.ui.upload.image.AuctionPhotoView
import sg.talbenia.dealers.ui.upload.image.DefectsPhotoView
import sg.talbenia.dealers.ui.upload.image.DocumentPhotoView

/**
 * Last page of the purchase request: car, document and defect photos. Its data is the list of
 * the uploaded photos' file ids.
 */
open class PurchaseRequestPhotoListView : BasePurchaseRequestView {

    lateinit var carPhoto: PRPhotoView
    lateinit var documentPhoto: PRPhotoView
    lateinit var defectsPhoto: PRPhotoView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The three grids use the collection keys of the auction photo views.
     */
    fun init() {
        carPhoto.key = AuctionPhotoView.KEY
        carPhoto.title.setText(R.string.upload_picture_title)
        documentPhoto.key = DocumentPhotoView.KEY
        documentPhoto.title.setText(R.string.documents_title)
        defectsPhoto.key = DefectsPhotoView.KEY
        defectsPhoto.title.setText(R.string.defects_title)
    }

    /**
     * The approval detail passes a JSONObject whose three keys each hold a serialized image list.
     */
    override fun loadData(data: Any?) {
        if (data is JSONObject) {
            carPhoto.loadPhotos(images(data, "default_images"))
            documentPhoto.loadPhotos(images(data, "document_images"))
            defectsPhoto.loadPhotos(images(data, "defect_images"))
        }
    }

    private fun images(data: JSONObject, key: String): List<UploadImageResult.UploadImageResultData>? {
        val json = data.optString(key)
        if (json.isEmpty() || json == "null") return null
        return JsonHelper.parse(json, object : TypeToken<List<UploadImageResult.UploadImageResultData>>() {}.type)
    }

    /**
     * Adds the picked photo to the grid of the collection key and uploads it.
     */
    fun uploadNewPhoto(key: String?, photo: UploadPhoto) {
        listOf(carPhoto, documentPhoto, defectsPhoto).firstOrNull { it.key == key }?.uploadNewPhoto(photo)
    }

    override fun getData(): Any {
        val imageIds: MutableList<String> = ArrayList()
        imageIds.addAll(carPhoto.getImageIds())
        imageIds.addAll(documentPhoto.getImageIds())
        imageIds.addAll(defectsPhoto.getImageIds())
        return imageIds
    }
}
