/*
 * Shows an uploaded photo and lets the user tag it with a car part, defect type, document type and
 * free-text description, each offered only when the photo type allows it. `init` sizes the image,
 * creates the presenter and calls `loadData`, which sets up each field and asks the presenter for
 * the photo details. Lookup lists come from the companion cache, and the presenter is asked to
 * fetch a list only when its cache is empty. The presenter answers through the `IAnnotationView`
 * callbacks in any order, and both the lookup-list path and the photo-detail path end in
 * `loadSelections`, so saved values are applied whichever arrives last. Submitting maps spinner
 * positions back to lookup values, and a successful update returns the category and an annotation
 * flag to the caller through `setResult`.
 */
package sg.talbenia.dealers.ui.upload.image.annotation

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast

import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.R
import sg.talbenia.dealers.base.BaseActivity
import sg.talbenia.dealers.configs.Annotations
import sg.talbenia.dealers.configs.isAnnotationTypeAllowed
import sg.talbenia.dealers.custom.SpinnerFields
import sg.talbenia.dealers.custom.TextFields
import sg.talbenia.dealers.models.objects.CarData
import sg.talbenia.dealers.models.objects.UploadImageResult
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.ui.upload.image.FragmentUploadImage
import sg.talbenia.dealers.utils.DeviceUtil

open class AnnotationDetailActivity : BaseActivity(), IAnnotationView {
    /**
     * `loadData` closes the screen only when both this and `fileId` are empty; either one alone is
     * enough to go on.
     */
    @JvmField
    var auctionId: String? = null
    @JvmField
    var fileId: String? = null
    @JvmField
    var category: String? = null
    private var presenter: AnnotationPresenter? = null
    /**
     * Must be set before `init` runs, because every `is…ViewAllowed` check dereferences it with
     * `!!` and throws if it is null.
     */
    @JvmField
    var photoType: UploadPhoto.Type? = null

    @JvmField
    var imageView: ImageView? = null

    @JvmField
    var spinnerCarPart: SpinnerFields? = null
    @JvmField
    var spinnerDefectType: SpinnerFields? = null
    @JvmField
    var spinnerDocType: SpinnerFields? = null
    @JvmField
    var editDescription: TextFields? = null

    /**
     * Each adapter stays null until its dropdown is first built, and the selection helpers skip
     * their spinner while it is null.
     */
    private var carPartAdapter: ArrayAdapter<String>? = null
    private var defectAdapter: ArrayAdapter<String>? = null
    private var docAdapter: ArrayAdapter<String>? = null

    /**
     * Holds the photo details once `loadPhotoDetail` runs; while null, `loadSelections` does
     * nothing, so saved values wait for the photo details.
     */
    private var imageResultData: UploadImageResult.UploadImageResultData? = null

    /**
     * The views and `photoType` must already be assigned, and the presenter is created before
     * `loadData` because the setup methods call into it.
     */
    fun init() {
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }

        title!!.setText(R.string.description)

        val layoutParams = imageView!!.layoutParams
        // Sets a 3:2 frame from the screen width. For example, a width of 1080 gives a height of
        // 1080 * 2 / 3 = 720.
        layoutParams.height = DeviceUtil.SCREEN_WIDTH * 2 / 3
        imageView!!.layoutParams = layoutParams
        presenter = AnnotationPresenter(this)
        loadData()
    }

    private fun loadData() {
        if (TextUtils.isEmpty(fileId) && TextUtils.isEmpty(auctionId)) {
            finish()
            return
        }
        setupCarPartView()
        setupDefectTypeView()
        setupDocumentTypeView()
        setupDescriptionView()
        // Requested after the field setup, so the visibility of each field is already decided when
        // the details come back.
        presenter!!.getPhotoDetails(auctionId, fileId)
    }

    override fun showEmptyState() {}

    private fun setupCarPartView() {
        if (isCarPartViewAllowed()) {
            spinnerCarPart!!.visibility = View.VISIBLE
            // An empty cache triggers a fetch whose result arrives in `loadCarParts`; a filled
            // cache, for example from an earlier opening of this screen, builds the dropdown at
            // once.
            if (carPartList.size == 0) {
                presenter!!.getCarParts()
            } else {
                loadCarPartDropDownList()
            }
        } else {
            spinnerCarPart!!.visibility = View.GONE
        }
    }

    private fun setupDefectTypeView() {
        if (isDefectTypeViewAllowed()) {
            spinnerDefectType!!.visibility = View.VISIBLE
            if (defectTypeList.size == 0) {
                presenter!!.getDefectType()
            } else {
                loadDefectTypesDropDownList()
            }
        } else {
            spinnerDefectType!!.visibility = View.GONE
        }
    }

    private fun setupDocumentTypeView() {
        if (isDocumentTypeViewAllowed()) {
            spinnerDocType!!.visibility = View.VISIBLE
            if (docTypeList.size == 0) {
                presenter!!.getDocumentTypes()
            } else {
                loadDocumentTypeDropDownList()
            }
        } else {
            spinnerDocType!!.visibility = View.GONE
        }
    }

    private fun setupDescriptionView() {
        if (isDescriptionViewAllowed()) {
            editDescription!!.visibility = View.VISIBLE
        } else {
            editDescription!!.visibility = View.GONE
        }
    }

    /**
     * An empty result is ignored, so the previous cache and dropdown stay as they were.
     */
    override fun loadCarParts(carParts: List<CarData>) {
        if (carParts.isNotEmpty()) {
            carPartList.clear()
            carPartList.addAll(carParts)
            loadCarPartDropDownList()
        }
    }

    private fun loadCarPartDropDownList() {
        val adapterData = ArrayList<String>()
        for (value in carPartList) {
            // Each entry's title becomes one dropdown row in list order, so adapter positions
            // match `carPartList` indices; an entry with a null title throws here.
            adapterData.add(value.title!!)
        }
        carPartAdapter = ArrayAdapter(this, R.layout.simple_spinner_item, adapterData)
        carPartAdapter!!.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerCarPart!!.spinner.adapter = carPartAdapter
        // Photo details may already be loaded, so the saved car part is applied as soon as the
        // rows exist.
        loadSelections()
    }

    /**
     * An empty result is ignored; otherwise it replaces the shared cache and rebuilds the defect
     * dropdown.
     */
    override fun loadDefectTypes(defectTypes: List<CarData>) {
        if (defectTypes.isNotEmpty()) {
            defectTypeList.clear()
            defectTypeList.addAll(defectTypes)
            loadDefectTypesDropDownList()
        }
    }

    private fun loadDefectTypesDropDownList() {
        val adapterData = ArrayList<String>()
        for (value in defectTypeList) {
            adapterData.add(value.title!!)
        }
        defectAdapter = ArrayAdapter(this, R.layout.simple_spinner_item, adapterData)
        defectAdapter!!.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerDefectType!!.spinner.adapter = defectAdapter
        loadSelections()
    }

    /**
     * An empty result is ignored; otherwise it replaces the shared cache and rebuilds the document
     * dropdown.
     */
    override fun loadDocumentTypes(documentTypes: List<CarData>) {
        if (documentTypes.isNotEmpty()) {
            docTypeList.clear()
            docTypeList.addAll(documentTypes)
            loadDocumentTypeDropDownList()
        }
    }

    private fun loadDocumentTypeDropDownList() {
        val adapterData = ArrayList<String>()
        for (value in docTypeList) {
            adapterData.add(value.title!!)
        }
        docAdapter = ArrayAdapter(this, R.layout.simple_spinner_item, adapterData)
        docAdapter!!.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        spinnerDocType!!.spinner.adapter = docAdapter
        loadSelections()
    }

    override fun loadPhotoDetail(data: UploadImageResult.UploadImageResultData) {
        imageResultData = data
        ImageService.loadImage(
            this, data.url, ImageService.getBannerOptions(), imageView,
            ImageService.getBannerThumbnail(this)
        )
        // Dropdowns that finished loading before the details get their saved values here;
        // dropdowns that load later apply them from their own builders.
        loadSelections()
    }

    // Selections can only be applied once both the photo details and the dropdown data are loaded
    private fun loadSelections() {
        val imageResultData = this.imageResultData
        if (imageResultData != null) {
            // Without `customProperties` there is nothing saved to show, so every field keeps its
            // default.
            if (imageResultData.customProperties != null) {
                setSelectionForCarPartList()
                setSelectionForDefectTypeList()
                setSelectionForDocumentTypeList()
                setInputForDescription()
            }
        }
    }

    private fun setSelectionForCarPartList() {
        // Searches for the list entry whose value equals the saved id. For example, if the id
        // matches the entry at index 2, the spinner is set to 2; with no match, `position` stays
        // -1 and the spinner is left alone.
        if (isCarPartViewAllowed() && carPartList.size > 0 && !TextUtils.isEmpty(imageResultData!!.customProperties.carPartId)) {
            var position = -1
            for (i in 0 until carPartList.size) {
                if (carPartList[i].value == imageResultData!!.customProperties.carPartId) {
                    position = i
                    break
                }
            }
            if (position != -1 && carPartAdapter != null) {
                if (carPartAdapter!!.count > 0) {
                    spinnerCarPart!!.setSelection(position)
                }
            }
        }
    }

    private fun setSelectionForDefectTypeList() {
        // Same lookup as for car parts, matching `defectTypeId` against the cached defect types.
        if (isDefectTypeViewAllowed() && defectTypeList.size > 0 && !TextUtils.isEmpty(imageResultData!!.customProperties.defectTypeId)) {
            var position = -1
            for (i in 0 until defectTypeList.size) {
                if (defectTypeList[i].value == imageResultData!!.customProperties.defectTypeId) {
                    position = i
                    break
                }
            }
            if (position != -1 && defectAdapter != null) {
                if (defectAdapter!!.count > 0) {
                    spinnerDefectType!!.setSelection(position)
                }
            }
        }
    }

    private fun setSelectionForDocumentTypeList() {
        // Same lookup as for car parts, matching `documentTypeId` against the cached document
        // types.
        if (isDocumentTypeViewAllowed() && docTypeList.size > 0 && !TextUtils.isEmpty(imageResultData!!.customProperties.documentTypeId)) {
            var position = -1
            for (i in 0 until docTypeList.size) {
                if (docTypeList[i].value == imageResultData!!.customProperties.documentTypeId) {
                    position = i
                    break
                }
            }
            if (position != -1 && docAdapter != null) {
                if (docAdapter!!.count > 0) {
                    spinnerDocType!!.setSelection(position)
                }
            }
        }
    }

    private fun setInputForDescription() {
        // An empty saved description leaves whatever the field already holds.
        if (isDescriptionViewAllowed() && !TextUtils.isEmpty(imageResultData!!.customProperties.imageDescription)) {
            editDescription!!.text = imageResultData!!.customProperties.imageDescription
        }
    }

    /**
     * Fields hidden for this photo type send null, except the description, which sends an empty
     * string.
     */
    fun onSubmitClicked() {
        var carPartValue: String? = null
        var carPartCustomValue: String? = null
        if (isCarPartViewAllowed()) {
            // `getOrNull` turns an out-of-range position, such as -1 or any index into an empty
            // cache, into a null value instead of throwing. The custom value is the spinner's own
            // selection, sent alongside it.
            carPartValue = carPartList.getOrNull(spinnerCarPart!!.selectionPosition)?.value
            carPartCustomValue = spinnerCarPart!!.selection
        }

        var defectTypeValue: String? = null
        var defectTypeCustomValue: String? = null
        if (isDefectTypeViewAllowed()) {
            defectTypeValue = defectTypeList.getOrNull(spinnerDefectType!!.selectionPosition)?.value
            defectTypeCustomValue = spinnerDefectType!!.selection
        }

        var documentTypeValue: String? = null
        var documentTypeCustomValue: String? = null
        if (isDocumentTypeViewAllowed()) {
            documentTypeValue = docTypeList.getOrNull(spinnerDocType!!.selectionPosition)?.value
            documentTypeCustomValue = spinnerDocType!!.selection
        }

        var imageDescription = ""
        if (isDescriptionViewAllowed()) {
            imageDescription =
                if (!TextUtils.isEmpty(editDescription!!.text)) editDescription!!.getText() else ""
        }
        presenter!!.submitPhotoAnnotation(
            auctionId,
            fileId,
            carPartValue,
            carPartCustomValue,
            defectTypeValue,
            defectTypeCustomValue,
            documentTypeValue,
            documentTypeCustomValue,
            imageDescription
        )
    }

    override fun onUpdateAnnotationSuccess(data: UploadImageResult.UploadImageResultData) {
        val intent = Intent()
        // The caller gets the category under the `REQUEST_ANNOTATION` key, turned into a string,
        // so it knows which entry was annotated.
        intent.putExtra(FragmentUploadImage.REQUEST_ANNOTATION.toString(), category)
        // The flag is worked out from the data the server returned, not from the form fields.
        intent.putExtra(FragmentUploadImage.HAS_ANNOTATION, hasAnnotation(data))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showErrorMessage(errorMessage: String?) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Returns true as soon as any field allowed for this photo type holds a non-empty value. For
     * example, a defect id saved on a photo type that does not allow defect types counts as no
     * annotation.
     */
    private fun hasAnnotation(image: UploadImageResult.UploadImageResultData): Boolean {
        if (image.customProperties != null) {
            if (isCarPartViewAllowed()) {
                if (!TextUtils.isEmpty(image.customProperties.carPartId)) {
                    return true
                }
            }

            if (isDefectTypeViewAllowed()) {
                if (!TextUtils.isEmpty(image.customProperties.defectTypeId)) {
                    return true
                }
            }

            if (isDocumentTypeViewAllowed()) {
                if (!TextUtils.isEmpty(image.customProperties.documentTypeId)) {
                    return true
                }
            }

            if (isDescriptionViewAllowed()) {
                if (!TextUtils.isEmpty(image.customProperties.imageDescription)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Each of these four checks asks `isAnnotationTypeAllowed` about one annotation kind for the
     * current `photoType`.
     */
    private fun isCarPartViewAllowed(): Boolean {
        return isAnnotationTypeAllowed(photoType!!, Annotations.Carpart)
    }

    private fun isDefectTypeViewAllowed(): Boolean {
        return isAnnotationTypeAllowed(photoType!!, Annotations.DefectType)
    }

    private fun isDocumentTypeViewAllowed(): Boolean {
        return isAnnotationTypeAllowed(photoType!!, Annotations.DocumentType)
    }

    private fun isDescriptionViewAllowed(): Boolean {
        return isAnnotationTypeAllowed(photoType!!, Annotations.Description)
    }

    /**
     * Because these lists live in the companion, they last across instances in the same process. A
     * later non-empty fetch replaces them, and an empty fetch leaves them as they are.
     */
    companion object {
        // Lookup lists are cached across activity instances
        private val carPartList: MutableList<CarData> = ArrayList()
        private val defectTypeList: MutableList<CarData> = ArrayList()
        private val docTypeList: MutableList<CarData> = ArrayList()
    }
}
