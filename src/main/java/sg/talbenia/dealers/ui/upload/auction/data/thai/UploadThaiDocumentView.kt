package sg.talbenia.dealers.ui.upload.auction.data.thai

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout

import sg.talbenia.dealers.custom.SpinnerFields

/**
 * Document section of the Thai form: whether the car is under financing and has its bluebook,
 * each as the key "1" or "0".
 */
open class UploadThaiDocumentView : LinearLayout {

    @JvmField
    var spinnerFinancing: SpinnerFields? = null
    @JvmField
    var spinnerBlueBook: SpinnerFields? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun init() {}

    /**
     * A key missing from the map leaves its spinner as it is.
     */
    fun loadData(map: HashMap<String, String>) {
        map[FIELDS_FINANCING]?.let { spinnerFinancing?.setSelection(it) }
        map[FIELDS_BLUEBOOK]?.let { spinnerBlueBook?.setSelection(it) }
    }

    /**
     * Empty or unknown fields give FragmentThaiUploadFields.defaultFillValue.
     */
    fun getData(field: String?): String? {
        val value = when (field) {
            FIELDS_FINANCING -> spinnerFinancing?.selectionKey
            FIELDS_BLUEBOOK -> spinnerBlueBook?.selectionKey
            else -> null
        }
        return if (TextUtils.isEmpty(value)) FragmentThaiUploadFields.defaultFillValue else value
    }

    companion object {
        const val FIELDS_FINANCING = "financing"
        const val FIELDS_BLUEBOOK = "bluebook"
    }
}
