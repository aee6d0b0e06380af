/*
 * Gson-built auction that adds validity checks and image sorting on top of BaseAuction. After
 * deserialization, isValid decides whether the record can be used. splitAssociateImages then sorts
 * associated_files into defect, document and default lists. The defect and document getters
 * reflect that sorting only after the split has run.
 */
package sg.talbenia.dealers.models.objects;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import sg.talbenia.dealers.utils.FormatUtil;

public class Auction extends BaseAuction {

    /**
     * Raw file list from the server. It is final, set once by the constructor, and it is the only
     * input splitAssociateImages reads.
     */
    @SerializedName("associated_files")
    private final List<UploadImageResult.UploadImageResultData> associatedFiles;

    /**
     * Filled by splitAssociateImages: the image lists keep whole file entries, while defects and
     * documents keep only the URLs.
     */
    private List<UploadImageResult.UploadImageResultData> defectImages = new ArrayList<>();
    private List<UploadImageResult.UploadImageResultData> documentsImages = new ArrayList<>();

    private List<String> defects = new ArrayList<>();
    private List<String> documents = new ArrayList<>();

    public Auction(List<UploadImageResult.UploadImageResultData> associateFiles) {
        this.associatedFiles = associateFiles;
    }


    //region Getter modifiers

    @Override
    public String title() {
        // A non-empty title from the record wins; otherwise a name is built from the inventory's
        // make, model and sub model.
        if (!TextUtils.isEmpty(title)) {
            return title;
        }

        return FormatUtil.carMakeModelFormat(getInventory().make, getInventory().model, getInventory().subModel);

    }

    /**
     * A record is valid only when it has a non-empty auction id, at least one inventory (the
     * single one or the list), and that inventory passes its own isValid.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(this.auctionId))
            return false;

        // This is checked before getInventory is called below, so the inventory check runs only
        // when one of the two sources is present.
        if (this.inventory == null && (this.inventories == null || this.inventories.size() == 0))
            return false;

        if (!getInventory().isValid()) {
            return false;
        }

        return true;
    }

    public List<String> getDefects() {
        return defects;
    }

    public List<String> getDocuments() {
        return documents;
    }

    /**
     * Sorts each associated file by collectionName: "defects" and "documents" go to their own
     * lists, and any other name goes to the default lists. Each call starts from new empty lists, so
     * calling it again (as each bind of a list row does) gives the same entries.
     */
    public void splitAssociateImages() {

        // A null file list returns before any reset, so the lists keep whatever they held before.
        if (associatedFiles == null) return;

        defects = new ArrayList<>();
        defectImages = new ArrayList<>();
        documents = new ArrayList<>();
        documentsImages = new ArrayList<>();
        defaultImages = new ArrayList<>();
        auctionImages = new ArrayList<>();

        for (UploadImageResult.UploadImageResultData uploadImageResultData : associatedFiles) {

            // A file with an empty collection name goes into none of the lists.
            if (uploadImageResultData.collectionName.isEmpty()) continue;

            // Example: files named defects, documents and gallery go one each into defects with
            // defectImages, documents with documentsImages, and defaultImages with auctionImages.
            switch (uploadImageResultData.collectionName) {
                case "defects":
                    if (defects == null) {
                        defects = new ArrayList<>();
                    }
                    defects.add(uploadImageResultData.url);
                    if (defectImages == null) {
                        defectImages = new ArrayList<>();
                    }
                    defectImages.add(uploadImageResultData);
                    break;
                case "documents":
                    if (documents == null) {
                        documents = new ArrayList<>();
                    }
                    documents.add(uploadImageResultData.url);
                    if (documentsImages == null) {
                        documentsImages = new ArrayList<>();
                    }
                    documentsImages.add(uploadImageResultData);
                    break;
                // Every other name feeds defaultImages and auctionImages, which are inherited from
                // BaseAuction.
                default:
                    if (defaultImages == null) {
                        defaultImages = new ArrayList<>();
                    }
                    defaultImages.add(uploadImageResultData.url);
                    if (auctionImages == null) {
                        auctionImages = new ArrayList<>();
                    }
                    auctionImages.add(uploadImageResultData);
            }
        }
    }

    public List<UploadImageResult.UploadImageResultData> getDefectImages() {
        return defectImages;
    }

    public List<UploadImageResult.UploadImageResultData> getDocumentsImages() {
        return documentsImages;
    }

    // endregion
}
