/*
 * Binds the content_detail_description layout, a LinearLayout root holding a desc text, an icon
 * ImageView and a title text. bind checks desc, icon and title in that order. It returns a binding
 * only when all three exist, and otherwise throws with the resource name of the first one missing.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentDetailDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomFont desc;

    /**
     * icon is a plain ImageView, unlike the two text views, which are CustomFont.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final CustomFont title;

    private ContentDetailDescriptionBinding(@NonNull LinearLayout rootView,
            @NonNull CustomFont desc, @NonNull ImageView icon, @NonNull CustomFont title) {
        this.rootView = rootView;
        this.desc = desc;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent after inflation, so parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.content_detail_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentDetailDescriptionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.desc;
            CustomFont desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            // Looked up only after desc was found. If desc and icon are both absent, the message
            // names desc.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            CustomFont title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All three children exist at this point, so the only remaining failure is a
            // ClassCastException from a root that is not a LinearLayout.
            return new ContentDetailDescriptionBinding((LinearLayout) rootView, desc, icon, title);
        }
        // Example: with only title absent, id holds R.id.title here and the message ends in
        // id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
