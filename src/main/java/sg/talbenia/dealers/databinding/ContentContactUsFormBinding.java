/*
 * Binds the content_contact_us_form layout: a LinearLayout root with a CustomFont submit control
 * and four TextFields for contact number, email, name and notes. inflate builds the tree,
 * optionally adds it to a parent and passes it to bind. bind resolves btn_submit, edit_contact_no,
 * edit_email, edit_name and edit_notes in that order, then returns a binding holding all five or
 * throws. The fields are final and set once, so a binding keeps pointing at the views it was built
 * from.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.TextFields;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentContactUsFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomFont btnSubmit;

    @NonNull
    public final TextFields editContactNo;

    @NonNull
    public final TextFields editEmail;

    @NonNull
    public final TextFields editName;

    @NonNull
    public final TextFields editNotes;

    private ContentContactUsFormBinding(@NonNull LinearLayout rootView,
            @NonNull CustomFont btnSubmit, @NonNull TextFields editContactNo,
            @NonNull TextFields editEmail, @NonNull TextFields editName,
            @NonNull TextFields editNotes) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.editContactNo = editContactNo;
        this.editEmail = editEmail;
        this.editName = editName;
        this.editNotes = editNotes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentContactUsFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentContactUsFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only shapes layout params here. Attaching is done separately
        // below, so the attached and detached paths both return the same root through bind.
        View root = inflater.inflate(R.layout.content_contact_us_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentContactUsFormBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_submit;
            CustomFont btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // Ids are checked in this order. If both edit_email and edit_notes are missing, the
            // exception names edit_email and the later lookups never run.
            id = R.id.edit_contact_no;
            TextFields editContactNo = ViewBindings.findChildViewById(rootView, id);
            if (editContactNo == null) {
                break missingId;
            }

            id = R.id.edit_email;
            TextFields editEmail = ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.edit_name;
            TextFields editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.edit_notes;
            TextFields editNotes = ViewBindings.findChildViewById(rootView, id);
            if (editNotes == null) {
                break missingId;
            }

            // ClassCastException is thrown here if the root is not a LinearLayout, and only after
            // all five children were found.
            return new ContentContactUsFormBinding((LinearLayout) rootView, btnSubmit,
                    editContactNo, editEmail, editName, editNotes);
        }
        // id still holds the last value assigned before the break, which is the id that failed.
        // For example, when only edit_name is absent the message ends in id/edit_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
