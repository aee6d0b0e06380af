package sg.talbenia.dealers.models.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import sg.talbenia.base.utils.UploadPhoto;
import sg.talbenia.dealers.R;
import sg.talbenia.dealers.services.ImageService;
import sg.talbenia.dealers.ui.upload.image.FragmentUploadImage;
import sg.talbenia.dealers.ui.upload.image.annotation.AnnotationDetailActivity_;

/**
 * A tile of an upload grid: the "add_state" tile, or a photo with its upload state (spinner while
 * uploading, retry overlay after a failure). The delete button goes to the item click listener
 * when one is set, else it is broadcast as a delete request with the photo's category and file id.
 * Uploaded photos of an editable grid that allows annotations show the annotate button, which
 * opens the annotation screen for the photo.
 */
public class UploadPhotoItem extends AbstractItem<UploadPhotoItem.UploadPhotoAdapterViewHolder> {

    public interface ItemClickListener {
        void onClick(int position, UploadPhoto photo);
    }

    public final UploadPhoto photo;
    private final String id;
    private final boolean canAnnotate;
    private final boolean isEditable;
    private final UploadPhoto.Type type;
    private boolean displayOnlyMode = false;
    private ItemClickListener itemClickListener;

    /**
     * @param id the auction or user the photo belongs to
     */
    public UploadPhotoItem(UploadPhoto photo, String id, boolean canAnnotate, boolean isEditable, UploadPhoto.Type type) {
        this.photo = photo;
        this.id = id;
        this.canAnnotate = canAnnotate;
        this.isEditable = isEditable;
        this.type = type;
    }

    public UploadPhoto getPhoto() {
        return photo;
    }

    public void setHasAnnotation(boolean hasAnnotation) {
        photo.hasAnnotation = hasAnnotation;
    }

    public void changeStatus(String uploadStatus) {
        photo.uploadStatus = uploadStatus;
    }

    public void setFileId(String fileId) {
        photo.fileId = fileId;
    }

    /**
     * Display-only tiles have no delete or annotate button.
     */
    public void setDisplayOnlyMode(boolean displayOnlyMode) {
        this.displayOnlyMode = displayOnlyMode;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getType() {
        return R.layout.view_upload_photo_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_upload_photo_item;
    }

    @Override
    public UploadPhotoAdapterViewHolder getViewHolder(View v) {
        return new UploadPhotoAdapterViewHolder(v);
    }

    @Override
    public void bindView(UploadPhotoAdapterViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        boolean isAddState = UploadPhoto.ADD_STATE.equals(photo.uploadStatus);
        boolean isUploading = UploadPhoto.UPLOADING.equals(photo.uploadStatus);
        boolean isFailed = UploadPhoto.FAILED_UPLOAD.equals(photo.uploadStatus);
        boolean isUploaded = UploadPhoto.UPLOADED.equals(photo.uploadStatus)
                || UploadPhoto.UPLOADED_NO_DELETE.equals(photo.uploadStatus);

        holder.loadingView.setVisibility(isUploading ? View.VISIBLE : View.GONE);
        holder.tryAgainView.setVisibility(isFailed ? View.VISIBLE : View.GONE);
        boolean canDelete = isEditable && !displayOnlyMode && !isAddState && !isUploading
                && !UploadPhoto.UPLOADED_NO_DELETE.equals(photo.uploadStatus);
        holder.deleteBtn.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        boolean canAnnotateNow = canAnnotate && isEditable && !displayOnlyMode && isUploaded;
        holder.btnAnnotate.setVisibility(canAnnotateNow ? View.VISIBLE : View.GONE);
        holder.btnAnnotate.setSelected(photo.hasAnnotation);

        if (isAddState) {
            holder.picture.setImageResource(R.mipmap.ic_add_new_pic_square);
        } else if (photo.imageUrl != null) {
            ImageService.loadImage(holder.itemView.getContext(), photo.imageUrl, ImageService.getSquarePictureOptions(), holder.picture);
        } else if (photo.imageUri != null) {
            ImageService.loadImage(holder.itemView.getContext(), photo.imageUri, ImageService.getSquarePictureOptions(), holder.picture);
        } else {
            holder.picture.setImageResource(0);
        }

        holder.deleteBtn.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(holder.getAdapterPosition(), photo);
            } else {
                Intent intent = new Intent(FragmentUploadImage.REQUEST_DELETE_PHOTO);
                intent.putExtra(FragmentUploadImage.DELETE_PHOTO_CATEGORY, photo.category);
                intent.putExtra(FragmentUploadImage.DELETE_PHOTO_ID, photo.fileId);
                LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
            }
        });
        holder.btnAnnotate.setOnClickListener(v -> AnnotationDetailActivity_.intent(v.getContext())
                .auctionId(id)
                .fileId(photo.fileId)
                .category(photo.category)
                .photoType(type)
                .startForResult(FragmentUploadImage.REQUEST_ANNOTATION));
    }

    public static class UploadPhotoAdapterViewHolder extends RecyclerView.ViewHolder {
        final ImageView deleteBtn;
        final ImageView picture;
        final RelativeLayout loadingView;
        final RelativeLayout tryAgainView;
        final TextView btnAnnotate;

        public UploadPhotoAdapterViewHolder(View view) {
            super(view);
            deleteBtn = view.findViewById(R.id.delete_btn);
            picture = view.findViewById(R.id.picture);
            loadingView = view.findViewById(R.id.loading_overlay_view);
            tryAgainView = view.findViewById(R.id.try_again_view);
            btnAnnotate = view.findViewById(R.id.btn_annotate);
        }
    }
}
