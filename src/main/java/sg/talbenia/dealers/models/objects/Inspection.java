/*
 * Gson model of one inspection: an overall pass rate, a list of report sections that each hold
 * typed items, and two lists of photo entries. Photos are not nested under items. Item.getValues
 * links them by matching an item's id against each photo's inspection_item_id. getLabelAndValue
 * builds the item's display text. Every class here is Serializable, so a whole inspection can be
 * passed as one object.
 */
package sg.talbenia.dealers.models.objects;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Inspection implements Serializable {
    /**
     * Values that an item's type field is compared against, covering number, radio, text, and
     * single or multiple photos.
     */
    public static final String TYPE_ITEM_NUMBER = "number";
    public static final String TYPE_ITEM_RADIO  = "radio";
    public static final String TYPE_ITEM_TEXT   = "text";
    public static final String TYPE_ITEM_PHOTO  = "photo";
    public static final String TYPE_ITEM_PHOTOS = "photos";

    @SerializedName("id")
    public int id;
    @SerializedName("scores")
    public Scores scores;
    @SerializedName("reports")
    public List<Report> reports;
    /**
     * Two photo lists under different JSON keys; either one can be passed to Item.getValues to
     * pull the photos for one item.
     */
    @SerializedName("inspection_default_images")
    public List<InspectionDefectItem> inspectionDefaultItems;
    @SerializedName("inspection_defect_images")
    public List<InspectionDefectItem> inspectionDefectItems;


    /**
     * One report section, with its title, label, name, pass and fail counts, and its items.
     */
    public static class Report implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("section_label")
        public String label;
        @SerializedName("section_name")
        public String name;
        @SerializedName("item_summary")
        public SummaryItem summaryItem;
        @SerializedName("items")
        public List<Item> items;

        public static class Item implements Serializable {
            /**
             * Possible answers of a radio item, compared as plain strings.
             */
            public static final String TYPE_ITEM_RADIO_NA = "n/a";
            public static final String TYPE_ITEM_RADIO_PASS = "pass";
            public static final String TYPE_ITEM_RADIO_FAIL = "fail";
            public static final String TYPE_ITEM_RADIO_YES = "yes";
            public static final String TYPE_ITEM_RADIO_NO = "no";

            /**
             * Name of the item that carries extra damage photos.
             */
            public static final String NAME_ITEM_EXTRA_DAMAGE_PHOTOS = "extra_damage_photos";

            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
            @SerializedName("label")
            public String label;
            /**
             * Typed as Object because its JSON form varies; Gson gives a String, a Double, a
             * Boolean, a list or a map depending on what arrives.
             */
            @SerializedName("value")
            public Object value;
            @SerializedName("notes")
            public String notes;
            @SerializedName("status")
            public String status;
            @SerializedName("type")
            public String type;

            /**
             * Has no SerializedName, so Gson fills it only from a key spelled
             * otherInformationPhotos; otherwise it stays null unless code sets it.
             */
            public List<InspectionDefectItem> otherInformationPhotos;

            /**
             * Example: label Mileage with value 12000.0 gives Mileage 12000.0. With no label only
             * the value text is returned, and with neither the result is an empty string. A
             * present label always leaves a trailing space, even when there is no value.
             */
            public String getLabelAndValue() {
                StringBuilder labelAndValue = new StringBuilder();

                if (!TextUtils.isEmpty(label)) {
                    labelAndValue.append(label).append(" ");
                }

                if (value != null && !TextUtils.isEmpty(value.toString())) {
                    labelAndValue.append(value.toString());
                }

                return labelAndValue.toString();
            }

            /**
             * Returns the photos whose inspection_item_id equals this item's id, in list order. It
             * returns null when the input is null or nothing matches, never an empty list. Each
             * photo needs non-null customProperties and this item needs a non-null id, or the call
             * throws.
             */
            public List<InspectionDefectItem> getValues(List<InspectionDefectItem> inspectionDefectItems) {
                if (inspectionDefectItems == null) {
                    return null;
                }

                List<InspectionDefectItem> inspectionDefaultItems = new ArrayList<>();
                for (int i = 0; i < inspectionDefectItems.size(); i++) {
                    if (this.id.equals(inspectionDefectItems.get(i).customProperties.inspectionItemId)) {
                        inspectionDefaultItems.add(inspectionDefectItems.get(i));
                    }
                }

                if (inspectionDefaultItems.size() > 0) {
                    return inspectionDefaultItems;
                } else {
                    return null;
                }
            }
        }
    }

    public static class SummaryItem implements Serializable {
        /**
         * Boxed Integers, so a missing count stays null rather than becoming 0.
         */
        @SerializedName("pass")
        public Integer pass;

        @SerializedName("fail")
        public Integer fail;
    }

    public static class Scores implements Serializable {
        /**
         * A primitive float, so a missing pass_rate reads as 0.
         */
        @SerializedName("pass_rate")
        public float passRate;
    }

    public static class CustomProperties implements Serializable {
        @SerializedName("type")
        public String type;
        @SerializedName("inspection_item_id")
        public String inspectionItemId;

        /**
         * Has no SerializedName, so it maps only from a key named notes.
         */
        public String notes;
    }

    public static class InspectionDefectItem implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("file")
        public String file;
        @SerializedName("name")
        public String name;

        @SerializedName("custom_properties")
        public CustomProperties customProperties;
    }
}
