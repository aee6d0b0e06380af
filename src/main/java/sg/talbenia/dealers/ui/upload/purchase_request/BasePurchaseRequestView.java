package sg.talbenia.dealers.ui.upload.purchase_request;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.TextFields;

/**
 * One section of the purchase request form. Subclasses map their section model to and from their
 * fields; the section's fields sit under parentGroupView when the layout has one, else under this
 * view.
 */
public class BasePurchaseRequestView extends LinearLayout {

    public static final String PR_TAG_REQUESTER_INFORMATION = "requester_information";
    public static final String PR_TAG_VEHICLE_INFORMATION = "vehicle_information";
    public static final String PR_TAG_SELLER_INFORMATION = "seller_information";
    public static final String PR_TAG_LEASING_INFORMATION = "leasing_information";
    public static final String PR_TAG_REFERRAL_INFORMATION = "referral_information";
    public static final String PR_TAG_DOCUMENT_INFORMATION = "document_information";
    public static final String PR_TAG_PHYSICAL_CHECK = "physical_check";
    public static final String PR_TAG_PRICING_INFORMATION = "pricing_information";
    public static final String PR_TAG_TRANSFER_INFORMATION = "transfer_information";

    protected LinearLayout parentGroupView;
    private String prTag;

    public BasePurchaseRequestView(Context context) {
        super(context);
    }

    public BasePurchaseRequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePurchaseRequestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getPrTag() {
        return prTag;
    }

    public void setPrTag(String prTag) {
        this.prTag = prTag;
    }

    /**
     * Fills the fields from the section model; a model of another type is ignored.
     */
    public void loadData(Object data) {
    }

    /**
     * The section model built from the fields, or null when the section has none.
     */
    public Object getData() {
        return null;
    }

    /**
     * Marks every required text field left empty and returns false if there was one.
     */
    public boolean checkForError() {
        return checkRequiredFields(parentGroupView != null ? parentGroupView : this);
    }

    /**
     * Makes the section read-only.
     */
    public void disableAllFields() {
        disableFields(parentGroupView != null ? parentGroupView : this);
    }

    private boolean checkRequiredFields(ViewGroup group) {
        boolean valid = true;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextFields) {
                TextFields field = (TextFields) child;
                if (field.getVisibility() == View.VISIBLE && field.isRequired() && field.isEmpty()) {
                    field.setError(getContext().getString(R.string.required));
                    valid = false;
                }
            } else if (child instanceof ViewGroup) {
                valid &= checkRequiredFields((ViewGroup) child);
            }
        }
        return valid;
    }

    private void disableFields(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setEnabled(false);
            if (child instanceof ViewGroup && !(child instanceof TextFields)) {
                disableFields((ViewGroup) child);
            }
        }
    }
}
