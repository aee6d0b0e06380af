/*
 * Upload response whose data holds one uploaded image. That image carries an id, a collection
 * name, a URL and a custom properties block with document, car part and defect names and ids plus
 * a description. UploadImageResultData is also the element type of the Inventory image lists.
 */
package sg.talbenia.dealers.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.talbenia.base.base.BaseResponse;

public class UploadImageResult extends BaseResponse implements Serializable {

    @SerializedName("data")
    public UploadImageResultData data;

    /**
     * Inner class in which every field is a string, ids included.
     */
    public class ImageCustomProperties implements Serializable {
        @SerializedName("document_type_name")
        public String documentTypeName;

        @SerializedName("document_type_id")
        public String documentTypeId;

        @SerializedName("car_part_name")
        public String carPartName;

        @SerializedName("car_part_id")
        public String carPartId;

        @SerializedName("defect_type_name")
        public String defectTypeName;

        @SerializedName("defect_type_id")
        public String defectTypeId;

        @SerializedName("image_description")
        public String imageDescription;
    }

    /**
     * Static nested class, so it exists without an enclosing UploadImageResult, as in the
     * Inventory image lists.
     */
    public static class UploadImageResultData implements Serializable {
        @SerializedName("id")
        public String id;

        @SerializedName("collection_name")
        public String collectionName;

        @SerializedName("custom_properties")
        public ImageCustomProperties customProperties;

        @SerializedName("url")
        public String url;

        /**
         * Both getters return null instead of throwing when custom_properties was absent.
         */
        public String getDocumentTypeName() {
            if (customProperties == null) return null;
            return customProperties.documentTypeName;
        }

        public String getImageDescription() {
            if (customProperties == null) return null;
            return customProperties.imageDescription;
        }
    }
}
