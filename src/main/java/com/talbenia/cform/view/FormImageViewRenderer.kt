/*
 * Renders a form field for photo attachments as nested horizontal lists: one row per file option
 * from the model, each row listing picked photos followed by a camera slot. viewRenderer binds the
 * field and installs ItemRecyclerAdapter, which gives each row an ImageAdapter backed by a per-row
 * list whose last entry is the option itself. Picking posts an ImagePickerEvent; returned images
 * are inserted before that last entry, compressed and sent as base64 JSON, and their status moves
 * through the UploadStatus codes as the request succeeds or fails. Removal posts an
 * ImageDeleteEvent and calls the delete endpoint only when its callback fires, and upload and
 * delete results both update the model's value and secondValue.
 */
package com.talbenia.cform.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbenia.cform.R
import com.talbenia.cform.api.FormApi
import com.talbenia.cform.entity.FileResult
import com.talbenia.cform.entity.FormEntity.Data.Item.TypeConfig.File
import com.talbenia.cform.entity.event.DeleteImageSuccessEvent
import com.talbenia.cform.helper.FormBuildHelper
import com.talbenia.cform.helper.FormViewFinder
import com.talbenia.cform.model.BaseFormElement
import com.talbenia.cform.model.FormImageElement
import com.talbenia.cform.ui.cva.CvaRequestActivity
import com.esafirm.imagepicker.model.Image
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer
import id.zelory.compressor.Compressor
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import sg.talbenia.base.base.BaseResponse
import sg.talbenia.base.base.ImageCallBack
import sg.talbenia.base.entity.FormPoto
import sg.talbenia.base.event.ImageDeleteEvent
import sg.talbenia.base.event.ImagePickerEvent
import sg.talbenia.base.route.SellerRouterPath
import sg.talbenia.base.utils.ImageUtil
import sg.talbenia.base.utils.getContentOfCountry
import sg.talbenia.components.glide.ImageService
import sg.talbenia.lib_network.ApiUrlConfig

/**
 * When layoutID is null, viewRenderer falls back to R.layout.form_element_image; the nested
 * adapters and UploadStatus below do the per-photo work.
 */
class FormImageViewRenderer(private val formBuilder: FormBuildHelper, private val layoutID: Int?) :
        BaseFormViewRenderer() {
    /**
     * Outer adapter: one row per File option in data, each row hosting its own horizontal
     * RecyclerView. mode is the form element whose value uploads and deletes update, and
     * textViewError is shared by all rows for the failure tip.
     */
    class ItemRecyclerAdapter(
            var context: Context,
            var data: MutableList<File>,
            var mode: BaseFormElement<*>,
            var textViewError: AppCompatTextView
    ) :
            RecyclerView.Adapter<ItemRecyclerAdapter.ItemVH>() {

        /**
         * Keyed by row position; holds the list that each row's ImageAdapter reads and grows. It
         * lives as long as this adapter, which viewRenderer only replaces when the options list
         * instance changes.
         */
        private val rowItems = HashMap<Int, MutableList<File>>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.form_element_image_item_recycler, parent, false)
            return ItemVH(view)
        }

        override fun onBindViewHolder(holder: ItemVH, position: Int) {
            // Each row's list is kept per position, so photos a row's ImageAdapter
            // appended are carried over when the row is rebound.
            var item = rowItems.getOrPut(position) { ArrayList<File>() }
            // A max of 0 is raised to 1 so that ImageAdapter.getItemCount, which caps at the first
            // entry's max, still shows the camera slot; this changes the option object itself.
            if (data[position].max == 0) {
                data[position].max = 1
            }
            // The option itself becomes the trailing camera slot; on later binds the list already
            // holds it and any photos, so nothing is added again.
            if (item.isEmpty()) item.add(data[position])
            holder.recFormImageItem.isFocusableInTouchMode = false
            holder.recFormImageItem.requestFocus()
            holder.recFormImageItem.layoutManager =
                    LinearLayoutManager(
                            holder.recFormImageItem.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                    )
            // A fresh ImageAdapter is made on every bind, so its delete lock and photo list start
            // over, while the row's list from rowItems carries the photos.
            holder.recFormImageItem.adapter =
                    ImageAdapter(
                            holder.recFormImageItem.context,
                            data,
                            item,
                            mode,
                            textViewError,
                            position
                    )
        }

        override fun getItemCount(): Int {
            return data.size
        }

        class ItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var recFormImageItem: RecyclerView = itemView.findViewById(R.id.rec_form_image_item)
        }
    }

    /**
     * Inner adapter for one row. data starts with the option entry as the camera slot at the end,
     * and picked photos are inserted in front of it, so once any exist data[0] is the oldest
     * photo. isDelete allows one delete request per adapter at a time.
     */
    class ImageAdapter(
            var context: Context,
            var options: MutableList<File>,
            var data: MutableList<File>,
            var mode: BaseFormElement<*>,
            var textViewError: AppCompatTextView,
            var itemPosition: Int
    ) :
            RecyclerView.Adapter<ImageAdapter.VH>() {

        private var isDelete = true
        private var photoList: MutableList<FormPoto> = arrayListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.form_element_image_item, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // The camera icon is set first because views are recycled; photo entries cover it with
            // the loaded image.
            holder.ivImage.setImageResource(R.drawable.ic_form_camera)
            var name = data[position].displayName
            if (!data[position].localPath.isNullOrEmpty()) {
                ImageService.loadLocalImage(
                        holder.itemView.context,
                        java.io.File(data[position].localPath),
                        holder.image
                )
                holder.image.visibility = View.VISIBLE
                holder.ivRemove.visibility = View.VISIBLE
            } else {
                holder.image.visibility = View.GONE
            }
            val max = data[position].max
            // Example: max 3 gives the localized label plus a second line "(Max 3)"; max 1 shows
            // the label alone.
            holder.tvImageName.text = name.getContentOfCountry() + if (max > 1) "\n(Max $max)" else ""
            // Status decides the overlay: uploading shows only the spinner, success shows the
            // photo with its remove button, failure shows the retry overlay and red label, and any
            // other code, such as PREPARE, shows the label without spinner or remove button.
            if (data[position].uploadStatus == UploadStatus.UPLOADING.statusCode) {
                holder.progressBar.visibility = View.VISIBLE
                holder.failed.visibility = View.INVISIBLE
                holder.bg.visibility = View.GONE
                holder.ivRemove.visibility = View.GONE

                holder.retry.visibility = View.INVISIBLE
                holder.tvImageName.visibility = View.GONE
                holder.tvImageName.setTextColor(Color.parseColor("#424242"))
            } else if (data[position].uploadStatus == UploadStatus.UPLOAD_SUCCESS.statusCode) {
                holder.progressBar.visibility = View.GONE
                holder.failed.visibility = View.INVISIBLE
                holder.bg.visibility = View.GONE
                holder.ivRemove.visibility = View.VISIBLE

                holder.retry.visibility = View.INVISIBLE
                holder.tvImageName.visibility = View.GONE
                holder.tvImageName.setTextColor(Color.parseColor("#424242"))
            } else if (data[position].uploadStatus == UploadStatus.UPLOAD_FAIL.statusCode) {
                holder.progressBar.visibility = View.GONE
                holder.failed.visibility = View.VISIBLE
                holder.bg.visibility = View.VISIBLE
                holder.ivRemove.visibility = View.GONE

                holder.retry.visibility = View.VISIBLE
                holder.tvImageName.visibility = View.VISIBLE
                holder.tvImageName.setTextColor(Color.parseColor("#CE2500"))
                // A failed entry keeps no server url.
                data[position].url = ""

                // The tip goes to the field-level error view that every row of this field shares.
                textViewError.text = holder.itemView.context.getString(R.string.photo_fail_tip)
                textViewError.visibility = View.VISIBLE
            } else {
                holder.tvImageName.visibility = View.VISIBLE
                holder.ivRemove.visibility = View.GONE
                holder.progressBar.visibility = View.GONE
            }
            // What a click does depends on status: nothing while uploading, a retry for a failed
            // upload, the viewer for an uploaded photo, and otherwise the entry is treated as the
            // camera slot and the picker opens.
            holder.itemView.setOnClickListener {
                if (data[position].uploadStatus == UploadStatus.UPLOADING.statusCode) return@setOnClickListener
                if (data[position].uploadStatus == UploadStatus.UPLOAD_FAIL.statusCode) {
                    data[position].uploadStatus = UploadStatus.UPLOADING.statusCode
                    notifyItemChanged(position)
                    // Each upload runs in its own MainScope, passed into uploadFile so that scope
                    // can be cancelled once the response arrives.
                    MainScope().launch {
                        uploadFile(
                                holder.itemView.context,
                                mode.formData?.id!!,
                                data[position],
                                data[position].localPath,
                                position,
                                this
                        )
                    }
                } else if (data[position].uploadStatus == UploadStatus.UPLOAD_SUCCESS.statusCode) {
                    // The viewer gets every entry with a local path, in list order, and starts at
                    // the clicked position.
                    photoList.clear()
                    data.forEach {
                        if (!it.localPath.isNullOrEmpty()) photoList.add(FormPoto(it.localPath))
                    }
                    SellerRouterPath.launchSellerPhoto(
                            photoList as ArrayList<FormPoto>,
                            position,
                            true
                    )
                } else {
                    // Remaining picks are this entry's max minus the entries already holding a
                    // local path, floored at 0. Example: max 5 with 2 photos gives 3; max 1 with 1
                    // photo gives 0.
                    var imageSize = 0
                    data.forEach { if (!it.localPath.isNullOrEmpty()) imageSize++ }
                    val maxCount = data[position].max
                    var maxImage = maxCount - imageSize
                    if (maxImage < 0) maxImage = 0

                    EventBus.getDefault()
                            .post(
                                    ImagePickerEvent(
                                            object : ImageCallBack {
                                                override fun onChangeImagePath(imageList: List<Image>) {
                                                    if (imageList.isEmpty()) {
                                                        return
                                                    }
                                                    // firstNew is the camera slot's index before
                                                    // insertion; each image goes in just before the
                                                    // slot, so the new entries end up at firstNew
                                                    // through firstNew+count-1 and the slot stays last.
                                                    // Example: [A, B, slot] with 2 picks becomes [A, B,
                                                    // N1, N2, slot], and indices 2 and 3 are uploaded.
                                                    val firstNew = data.size - 1
                                                    for (image in imageList) {
                                                        // Each new entry copies type, name, upload and
                                                        // delete config, url and id from the current last
                                                        // entry, the slot, takes the row's display name and
                                                        // max, and starts as UPLOADING.
                                                        val file = data[data.size - 1]
                                                        data.add(data.size - 1,
                                                                File(
                                                                        name,
                                                                        file.fileType,
                                                                        file.name,
                                                                        file.uploadConfig,
                                                                        file.deleteConfig,
                                                                        maxCount,
                                                                        image.path,
                                                                        file.url,
                                                                        file.id,
                                                                        UploadStatus.UPLOADING.statusCode
                                                                ))

                                                    }
                                                    // Uploads only the entries just inserted for this pick.
                                                    // Earlier entries, whether uploaded, uploading or failed,
                                                    // are skipped.
                                                    data.forEachIndexed { index, file ->
                                                        if (index >= firstNew && index < firstNew + imageList.size &&
                                                                !file.localPath.isNullOrEmpty() && file.id.isNullOrEmpty()) {
                                                            notifyItemChanged(index)
                                                            // The entry is passed by its index; uploadFile
                                                            // writes its result back through data[index].
                                                            MainScope().launch {
                                                                uploadFile(
                                                                        holder.itemView.context,
                                                                        mode.formData?.id!!,
                                                                        data[index],
                                                                        file.localPath,
                                                                        index,
                                                                        this
                                                                )
                                                            }
                                                        }
                                                    }
                                                }

                                            },
                                            position, maxImage
                                    )
                            )
                }
            }

            // The remove button first posts an ImageDeleteEvent carrying the entry's local path;
            // the server delete runs only when that event's callback is invoked, and nothing
            // happens while another delete is still pending.
            holder.ivRemove.setOnClickListener {
                if (isDelete) {
                    EventBus.getDefault()
                            .post(ImageDeleteEvent(object : ImageCallBack {
                                override fun onChangeImagePath(imageList: List<Image>) {
                                    // Reusing UPLOADING here shows the spinner and hides the
                                    // remove button during the delete; deleteFile's error path
                                    // restores UPLOAD_SUCCESS.
                                    data[position].uploadStatus = UploadStatus.UPLOADING.statusCode
                                    notifyItemChanged(position)
                                    isDelete = false
                                    deleteFile(data[position], position, itemPosition)
                                }

                            }, data[position].localPath))
                }
            }
        }


        /**
         * Shows at most data[0].max items. Example: max 3 with 3 photos plus the slot (size 4)
         * shows 3, hiding the camera slot; with 1 photo (size 2) both show.
         */
        override fun getItemCount(): Int =
                if (data.size < (data[0].max)) data.size else data[0].max

        /**
         * call API delete item
         */
        private fun deleteFile(fileConfig: File, index: Int, itemPosition: Int) {
            // The delete URL is deleteConfig.url with {file_id} replaced by the entry's server id
            // and {request_id} by CvaRequestActivity.requestId; the call runs on the io scheduler
            // and reports on the main thread. If getFormApi() returns null, no request is made and
            // isDelete stays false.
            FormApi().getFormApi()?.requestDelete(
                            fileConfig.deleteConfig?.url?.replace(
                                    "{file_id}",
                                    fileConfig.id!!
                            ).toString().replace(
                            "{request_id}",
                            CvaRequestActivity.requestId.toString()
                    )
            )
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : Observer<BaseResponse> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: BaseResponse) {
                            // The entry is removed and the whole row redrawn, since every position
                            // after it shifts down by one.
                            data.remove(fileConfig)
                            notifyDataSetChanged()
                            isDelete = true
                            // If the row's first remaining entry has no url, the model's value is
                            // cleared and secondValue set to "no data"; otherwise both are left as
                            // they were.
                            if (data.size > 0 && (data[0].url == null)) {
                                mode.value = ""
                                mode.secondValue = "no data"
                            }
                            // Other listeners learn of the deletion through
                            // DeleteImageSuccessEvent.
                            EventBus.getDefault().post(DeleteImageSuccessEvent())
                        }

                        override fun onError(e: Throwable) {
                            // The photo is still on the server, so it goes back to UPLOAD_SUCCESS
                            // and its remove button returns.
                            fileConfig.uploadStatus = UploadStatus.UPLOAD_SUCCESS.statusCode
                            notifyItemChanged(index)
                            isDelete = true
                        }

                        override fun onComplete() {}
                    })
        }

        /**
         * call API upload file
         */
        private suspend fun uploadFile(context: Context, itemId: Int, fileConfig: File, path: String?, index: Int, mScope : CoroutineScope) {
            // The picked file is compressed before encoding, so the base64 sent is of the
            // compressed copy; this call is why uploadFile suspends.
            var bitmap = Compressor.compress(context, java.io.File(path))
            val base64 = ImageUtil.fileToBase64(bitmap)
            val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()
            val jsonObject = JSONObject()
            jsonObject.put("collection", fileConfig.uploadConfig.collection)
            jsonObject.put("file_item_name", fileConfig.name)
            jsonObject.put("item_id", itemId)
            jsonObject.put("file", base64)
            // order_column carries the entry's index within the row list.
            jsonObject.put("order_column", index)
            val body = jsonObject.toString().toRequestBody(mediaType)
            // The endpoint is the environment base plus the upload URL, with "upload-image"
            // replaced by "files" and {request_id} filled in.
            FormApi().getFormApi()?.requestPost(
                    ApiUrlConfig.getEnvironment() + fileConfig.uploadConfig.url.replace("upload-image", "files").replace(
                            "{request_id}",
                            CvaRequestActivity.requestId.toString()
                    ),
                            body
                    )
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())

                    ?.subscribe(object : Observer<FileResult> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        // Results are written through data[index], the position given at launch,
                        // not through fileConfig. A response with null data changes nothing and
                        // leaves the entry UPLOADING.
                        override fun onNext(t: FileResult) {
                            if (t.data != null) {
                                data[index].url = t.data?.url!!
                                data[index].id = t.data?.id!!
                                data[index].uploadStatus =
                                        UploadStatus.UPLOAD_SUCCESS.statusCode
                                notifyItemChanged(index)
                                // When data[0] has a non-null url, the model takes the new file id
                                // as value and secondValue "upload"; otherwise its value becomes
                                // "no data". The error is cleared either way.
                                if (data.size <= 0 || (data[0].url != null)) {
                                    mode.error = null
                                    mode.value = t.data?.id
                                    mode.secondValue = "upload"
                                } else {
                                    mode.error = null
                                    mode.value = "no data"
                                }
                            }
                            // Cancelling ends the MainScope created for this upload.
                            mScope.cancel()
                        }

                        override fun onError(e: Throwable) {
                            // Marking failure and rebinding shows the retry overlay and the shared
                            // error tip; a click on the entry then retries.
                            data[index].uploadStatus = UploadStatus.UPLOAD_FAIL.statusCode
                            notifyItemChanged(index)
                            mScope.cancel()
                        }

                        override fun onComplete() {}
                    })
        }

        /**
         * image shows the loaded photo over ivImage, which holds the camera icon; failed, bg and
         * retry form the failure overlay.
         */
        class VH(itemVieW: View) : RecyclerView.ViewHolder(itemVieW) {

            var tvImageName: AppCompatTextView = itemVieW.findViewById(R.id.tv_img_name)
            var ivImage: AppCompatImageView = itemVieW.findViewById(R.id.iv_image)
            var image: ImageView = itemVieW.findViewById(R.id.image)
            var progressBar: ProgressBar = itemVieW.findViewById(R.id.progress_bar)
            var failed: View = itemVieW.findViewById(R.id.failed)
            var bg: View = itemVieW.findViewById(R.id.photo_bg)
            var retry: View = itemVieW.findViewById(R.id.retry)
            var ivRemove: ImageView = itemVieW.findViewById(R.id.iv_remove)
        }

    }

    /**
     * statusCode is the value File.uploadStatus holds; bind and click logic compare against these
     * codes, and a code outside them falls to the default branch.
     */
    enum class UploadStatus(var statusCode: Int) {
        PREPARE(1),
        UPLOADING(2),
        UPLOAD_SUCCESS(3),
        UPLOAD_FAIL(-1)
    }

    /**
     * Binds a FormImageElement with layoutID, or the default image layout when it is null.
     */
    val viewRenderer: ViewRenderer<FormImageElement<*, *>, FormViewFinder> =
                ViewRenderer(layoutID
                                ?: R.layout.form_element_image, FormImageElement::class.java) { model, finder, _ ->
                    val formName = finder.find<AppCompatTextView>(R.id.tv_form_title)
                    val recFormValue = finder.find<RecyclerView>(R.id.rec_form_image_values)
                    val formError = finder.find<AppCompatTextView>(R.id.form_element_error)
                    val root = finder.getRootView<View>()
                    baseSetup(model, null, formName, formError, root)
                    model.options?.let {
                        recFormValue.isFocusableInTouchMode = false
                        recFormValue.requestFocus()
                        recFormValue.layoutManager =
                                LinearLayoutManager(
                                        formName.context,
                                        LinearLayoutManager.HORIZONTAL,
                                        false
                                )
                        // The adapter is replaced only when the options list is a different
                        // instance, so photos held in the existing adapter's rowItems survive
                        // rebinds of the same model.
                        if ((recFormValue.adapter as? ItemRecyclerAdapter)?.data !== it) {
                            recFormValue.adapter =
                                    ItemRecyclerAdapter(
                                            formName.context,
                                            it as MutableList<File>,
                                            model,
                                            formError
                                    )
                        }
                    }
                    // secondValue depends on the number of option rows, not photos. Example: two
                    // options give "upload"; one option gives "no data", and a missing adapter
                    // counts as 0.
                    model.secondValue =
                            if ((recFormValue.adapter?.itemCount ?: 0) > 1) "upload" else "no data"
                }
}
