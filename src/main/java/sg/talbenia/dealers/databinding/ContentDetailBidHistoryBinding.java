/*
 * Binds the content_detail_bid_history layout, a LinearLayout root with one required CustomFont
 * child under the id title. bind looks that child up and either returns the binding or throws
 * naming title.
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
import sg.talbenia.dealers.custom.font.CustomFont;

public final class ContentDetailBidHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Other layouts in this package also use the id title. The lookup in bind searches only
     * beneath this binding's own root, so it resolves to this layout's title view.
     */
    @NonNull
    public final CustomFont title;

    private ContentDetailBidHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull CustomFont title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentDetailBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentDetailBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached and then added by hand if requested, so a null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.content_detail_bid_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentDetailBidHistoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.title;
            // Null here means no view with this id exists under rootView. An existing view of
            // another class throws ClassCastException instead.
            CustomFont title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ContentDetailBidHistoryBinding((LinearLayout) rootView, title);
        }
        // The message carries the resource name, ending in id/title, rather than the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
