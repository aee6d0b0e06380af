/*
 * Mutable record for one photo in an upload flow. It carries a local Uri or bitmap, a remote URL
 * and file id, optional base64 data, and a status string taken from the constants below. Each
 * constructor gives the photo a fresh random id and sets category to that same value.
 */
package sg.talbenia.base.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

public class UploadPhoto {
    /**
     * Values stored in uploadStatus. They are compared as strings, so spelling and case must match
     * exactly.
     */
    public final static String STATUS_NOT_UPLOADED = "not_uploaded";
    public final static String UPLOADING = "UPLOADING";
    public final static String UPLOADED = "uploaded";
    public final static String UPLOADED_NO_DELETE = "no_delete";
    public final static String FAILED_UPLOAD = "failed_upload";
    public final static String ADD_STATE = "add_state";

    public Uri imageUri;

    public String imageFilePath;

    public String imageFileName;

    public String imageUrl;

    public String category;

    public String fileId;

    public String id;

    public String uploadStatus;

    public String base64;

    public boolean hasAnnotation = false;

    public Bitmap bitmap;

    public UploadPhoto(Uri imageUri, String uploadStatus) {
        this.imageUri = imageUri;
        this.uploadStatus = uploadStatus;
        // Chained assignment: id and category both get the single string returned by one
        // randomizeCategoryString call.
        this.id = this.category = ImageUtil.randomizeCategoryString();
    }

    public UploadPhoto(Uri imageUri, String uploadStatus, Bitmap bitmap) {
        this.imageUri = imageUri;
        this.bitmap = bitmap;
        this.uploadStatus = uploadStatus;
        this.id = category = ImageUtil.randomizeCategoryString();
    }

    public UploadPhoto(String uploadStatus) {
        this.uploadStatus = uploadStatus;
        this.id = category = ImageUtil.randomizeCategoryString();
    }

    /**
     * Builds a photo that is already on the server; a null or empty status falls back to UPLOADED.
     */
    public UploadPhoto(String imageUrl, String fileId, boolean hasAnnotation, String uploadStatus) {
        this.imageUrl = imageUrl;
        this.fileId = fileId;
        if (!TextUtils.isEmpty(uploadStatus)) {
            this.uploadStatus = uploadStatus;
        } else {
            this.uploadStatus = UPLOADED;
        }
        this.hasAnnotation = hasAnnotation;
        this.id = category = ImageUtil.randomizeCategoryString();
    }

    /**
     * Same as the four-argument form, plus the base64 payload.
     */
    public UploadPhoto(String imageUrl, String fileId, boolean hasAnnotation, String uploadStatus, String base64) {
        this.imageUrl = imageUrl;
        this.fileId = fileId;
        if (!TextUtils.isEmpty(uploadStatus)) {
            this.uploadStatus = uploadStatus;
        } else {
            this.uploadStatus = UPLOADED;
        }
        this.base64 = base64;
        this.hasAnnotation = hasAnnotation;
        this.id = category = ImageUtil.randomizeCategoryString();
    }
    public enum Type {AUCTION, DOCUMENT, DEFECT, NONE};
}
