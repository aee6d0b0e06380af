/*
 * Binds the content_detail_bid_view layout: a LinearLayout root with ten required children. Among
 * them are an offer field of type BidTextFields, a depreciation field with its labels, an admin
 * fee label, terms text, and a submit control with its RelativeLayout. bind checks the ids in the
 * order of the constructor's parameters and stops at the first absent one, so the exception
 * reports one missing id even when several are gone. The binding is built only after all ten
 * lookups succeed, and its fields are final, so none is left null.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.BidTextFields;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentDetailBidViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomFont adminFee;

    /**
     * depreLayout is a container, while depreTitle, depreValue and editDepre are separate fields.
     * The group can be reached through this one view, or each part on its own.
     */
    @NonNull
    public final LinearLayout depreLayout;

    @NonNull
    public final CustomFont depreTitle;

    @NonNull
    public final CustomFont depreValue;

    @NonNull
    public final TextFields editDepre;

    /**
     * The only field typed BidTextFields; editDepre is a plain TextFields.
     */
    @NonNull
    public final BidTextFields editOffer;

    @NonNull
    public final CustomFont submitBidBtn;

    /**
     * submitBidBtn and submitBidLayout are looked up separately by id; nothing here checks that
     * one is nested in the other.
     */
    @NonNull
    public final RelativeLayout submitBidLayout;

    @NonNull
    public final CustomFont title;

    @NonNull
    public final CustomFont tnc;

    private ContentDetailBidViewBinding(@NonNull LinearLayout rootView,
            @NonNull CustomFont adminFee, @NonNull LinearLayout depreLayout,
            @NonNull CustomFont depreTitle, @NonNull CustomFont depreValue,
            @NonNull TextFields editDepre, @NonNull BidTextFields editOffer,
            @NonNull CustomFont submitBidBtn, @NonNull RelativeLayout submitBidLayout,
            @NonNull CustomFont title, @NonNull CustomFont tnc) {
        this.rootView = rootView;
        this.adminFee = adminFee;
        this.depreLayout = depreLayout;
        this.depreTitle = depreTitle;
        this.depreValue = depreValue;
        this.editDepre = editDepre;
        this.editOffer = editOffer;
        this.submitBidBtn = submitBidBtn;
        this.submitBidLayout = submitBidLayout;
        this.title = title;
        this.tnc = tnc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentDetailBidViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentDetailBidViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching happens in the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.content_detail_bid_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentDetailBidViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.admin_fee;
            CustomFont adminFee = ViewBindings.findChildViewById(rootView, id);
            if (adminFee == null) {
                break missingId;
            }

            // Layouts are looked up by id like any other view, so a depre_layout that is not a
            // LinearLayout throws ClassCastException on this assignment.
            id = R.id.depre_layout;
            LinearLayout depreLayout = ViewBindings.findChildViewById(rootView, id);
            if (depreLayout == null) {
                break missingId;
            }

            id = R.id.depre_title;
            CustomFont depreTitle = ViewBindings.findChildViewById(rootView, id);
            if (depreTitle == null) {
                break missingId;
            }

            id = R.id.depre_value;
            CustomFont depreValue = ViewBindings.findChildViewById(rootView, id);
            if (depreValue == null) {
                break missingId;
            }

            id = R.id.edit_depre;
            TextFields editDepre = ViewBindings.findChildViewById(rootView, id);
            if (editDepre == null) {
                break missingId;
            }

            // A view under edit_offer that is not a BidTextFields fails on this assignment with
            // ClassCastException, not with the missing-view message.
            id = R.id.edit_offer;
            BidTextFields editOffer = ViewBindings.findChildViewById(rootView, id);
            if (editOffer == null) {
                break missingId;
            }

            id = R.id.submit_bid_btn;
            CustomFont submitBidBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBidBtn == null) {
                break missingId;
            }

            id = R.id.submit_bid_layout;
            RelativeLayout submitBidLayout = ViewBindings.findChildViewById(rootView, id);
            if (submitBidLayout == null) {
                break missingId;
            }

            // Example: if title and tnc are both absent, the eight earlier lookups succeed and id
            // holds R.id.title when the block breaks, so tnc is never looked up.
            id = R.id.title;
            CustomFont title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tnc;
            CustomFont tnc = ViewBindings.findChildViewById(rootView, id);
            if (tnc == null) {
                break missingId;
            }

            // The root cast happens only here, after every child was found. A root that is not a
            // LinearLayout therefore throws ClassCastException and never the missing-view
            // exception.
            return new ContentDetailBidViewBinding((LinearLayout) rootView, adminFee, depreLayout,
                    depreTitle, depreValue, editDepre, editOffer, submitBidBtn, submitBidLayout,
                    title, tnc);
        }
        // Converting the id to its resource name lets the message say which of the ten views is
        // missing, for instance ending in id/depre_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
