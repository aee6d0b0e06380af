/*
 * Shows one document photo tile in a FastAdapter list, driven by the upload status string on the
 * wrapped UploadPhoto. On each bind it chooses which overlays and which delete button are visible
 * for that status. It loads the picture from a URL or URI, or falls back to an add placeholder. It
 * also wires the delete button to post a DeleteDocumentEvent on the default EventBus.
 */
package sg.talbenia.dealers.models.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import org.greenrobot.eventbus.EventBus
import sg.talbenia.base.utils.UploadPhoto
import sg.talbenia.dealers.R
import sg.talbenia.dealers.services.ImageService
import sg.talbenia.dealers.ui.forms.user_upload_document.event.DeleteDocumentEvent

class UploadDocumentItem(val photo: UploadPhoto) : AbstractItem<UploadDocumentItem.UploadPhotoAdapterViewHolder>() {
    /**
     * Every item reports the same type, so all tiles share one view type.
     */
    override val type: Int
        get() = 0

    /**
     * Writes into the wrapped UploadPhoto, so later delete events carry the new id.
     */
    fun setFileId(fileId: String?) {
        photo.fileId = fileId
    }

    class UploadPhotoAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var deleteBtn: ImageView = view.findViewById(R.id.delete_btn)
        var picture: ImageView = view.findViewById(R.id.picture)
        var loadingView: RelativeLayout = view.findViewById(R.id.loading_overlay_view)
        var tryAgainView: RelativeLayout = view.findViewById(R.id.try_again_view)
        var btnAnnotate: TextView = view.findViewById(R.id.btn_annotate)
    }

    override fun getViewHolder(v: View): UploadPhotoAdapterViewHolder {
        return UploadPhotoAdapterViewHolder(v)
    }

    override fun bindView(holder: UploadPhotoAdapterViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // The annotate button is hidden for every status.
        holder.btnAnnotate.visibility = View.GONE

        if ("add_state" == photo.uploadStatus) {
            holder.deleteBtn.visibility = View.GONE
            holder.tryAgainView.visibility = View.GONE
            holder.loadingView.visibility = View.GONE
        } else {
            // Statuses outside these three leave the overlays and delete button as the recycled
            // holder last had them.
            when (photo.uploadStatus) {
                "uploaded" -> {
                    holder.tryAgainView.visibility = View.GONE
                    holder.loadingView.visibility = View.GONE
                    holder.deleteBtn.visibility = View.VISIBLE
                }
                "UPLOADING" -> {
                    holder.tryAgainView.visibility = View.GONE
                    holder.loadingView.visibility = View.VISIBLE
                    holder.deleteBtn.visibility = View.GONE
                }
                "failed_upload" -> {
                    holder.tryAgainView.visibility = View.VISIBLE
                    holder.loadingView.visibility = View.GONE
                    holder.deleteBtn.visibility = View.VISIBLE
                }
            }
        }

        // The URL takes precedence over the local URI, and both use the same square picture
        // options.
        if (photo.imageUrl != null) {
            ImageService.loadImage(holder.itemView.context, photo.imageUrl, ImageService.getSquarePictureOptions(), holder.picture)
        } else if (photo.imageUri != null) {
            ImageService.loadImage(holder.itemView.context, photo.imageUri, ImageService.getSquarePictureOptions(), holder.picture)
        } else {
            if ("add_state" == photo.uploadStatus) {
                holder.picture.setImageResource(R.mipmap.ic_add_new_pic_square)
                // Hidden again here, the same as in the add_state branch above.
                holder.deleteBtn.visibility = View.GONE
            } else {
                // Resource 0 clears any previous picture from a recycled view.
                holder.picture.setImageResource(0)
            }
        }

        holder.deleteBtn.setOnClickListener {
            // fileId and category are read when the button is clicked, so a setFileId call made
            // after binding is reflected in the event.
            EventBus.getDefault().post(DeleteDocumentEvent(photo.fileId, photo.category))
        }
    }

    override val layoutRes: Int
        get() = R.layout.view_upload_photo_item
}
