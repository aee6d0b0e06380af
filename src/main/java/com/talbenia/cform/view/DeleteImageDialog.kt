/*
 * Shows a CommonDialog that previews a local image file with cancel, close and delete controls.
 * The views are looked up once in init and stay null if the layout lacks them. Cancel and close
 * only dismiss, while each show call loads the image and rebinds delete to the caller's callback.
 */
package com.talbenia.cform.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.talbenia.cform.R
import sg.talbenia.base.base.ImageCallBack
import sg.talbenia.components.glide.ImageService
import sg.talbenia.components.view.CommonDialog
import sg.talbenia.components.view.font.CustomFont
import java.io.File

class DeleteImageDialog(private val mContext: Context) {
    private lateinit var commonDialog: CommonDialog
    private var ivImage: ImageView? = null
    private var btnCancel: CustomFont? = null
    private var btnDelete: CustomFont? = null
    private var icClose: ImageView? = null

    init {
        initView()
    }

    private fun initView() {
        commonDialog = CommonDialog(mContext)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_image, null)
        commonDialog.setContentView(view)
        ivImage = commonDialog.findViewById(R.id.iv_image)
        btnCancel = commonDialog.findViewById(R.id.btn_cancel)
        btnDelete = commonDialog.findViewById(R.id.btn_delete)
        icClose = commonDialog.findViewById(R.id.ic_close)

        btnCancel?.setOnClickListener {
            closeDialog()
        }

        icClose?.setOnClickListener {
            closeDialog()
        }

    }

    fun showDeleteImageDialog(path: String, imageCallBack: ImageCallBack?) {
        ImageService.loadLocalImage(mContext,File(path),ivImage)

        // Rebound on every show, so delete always reports to the most recent callback, which may
        // be null.
        btnDelete?.setOnClickListener {
            // Deletion is reported as an empty path list; this dialog itself does not remove the
            // file.
            imageCallBack?.onChangeImagePath(ArrayList())
            closeDialog()
        }

        commonDialog.show()
    }

    fun closeDialog() {
        // Dismisses only when showing, so repeated calls do nothing.
        if (commonDialog.isShowing) commonDialog.dismiss()
    }
}
