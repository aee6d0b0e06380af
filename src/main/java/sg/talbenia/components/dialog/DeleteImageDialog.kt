/*
 * Shows a dialog previewing a local image file, with cancel, close and delete controls. Every
 * control closes the dialog, but only delete reports back: it hands the callback an empty list so
 * the caller drops its image path.
 */
package sg.talbenia.components.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import java.io.File

import sg.talbenia.base.base.ImageCallBack
import sg.talbenia.components.R
import sg.talbenia.components.glide.ImageService
import sg.talbenia.components.view.CommonDialog
import sg.talbenia.components.view.font.CustomFont

class DeleteImageDialog {
    private var btnCancel: CustomFont? = null
    private var btnDelete: CustomFont? = null
    private var commonDialog: CommonDialog? = null
    private var icClose: ImageView? = null
    private var ivImage: ImageView? = null

    fun showDeleteImageDialog(
        context: Context, path: String, imageCallBack: ImageCallBack?
    ) {
        commonDialog = CommonDialog(context = context)
        commonDialog?.setContentView(
            LayoutInflater.from(context).inflate(R.layout.component_dialog_delete_image, null)
        )
        ivImage = commonDialog?.findViewById(R.id.iv_image)
        btnCancel = commonDialog?.findViewById(R.id.btn_cancel)
        btnDelete = commonDialog?.findViewById(R.id.btn_delete)
        icClose = commonDialog?.findViewById(R.id.ic_close)
        btnCancel?.setOnClickListener { commonDialog?.dismiss() }
        icClose?.setOnClickListener { commonDialog?.dismiss() }
        // ImageService loads path into ivImage as a File, so the preview reads from local storage.
        ImageService.loadLocalImage(context, File(path), ivImage)
        btnDelete?.setOnClickListener {
            // An empty list stands for no image. With a null callback, delete only dismisses the
            // dialog.
            imageCallBack?.onChangeImagePath(arrayListOf())
            commonDialog?.dismiss()
        }
        commonDialog?.show()
    }
}
