/*
 * Binds the content_car_metadata layout, a LinearLayout root holding one required
 * DetailMetadataNewView_ child exposed as metadateView. inflate builds the view tree and passes it
 * to bind, which either finds metadate_view and builds the instance or throws naming that id.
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
import sg.talbenia.dealers.ui.auction.detail.DetailMetadataNewView_;

public final class ContentCarMetadataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DetailMetadataNewView_ metadateView;

    private ContentCarMetadataBinding(@NonNull LinearLayout rootView,
            @NonNull DetailMetadataNewView_ metadateView) {
        this.rootView = rootView;
        this.metadateView = metadateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentCarMetadataBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, the one combination in which a null
        // parent can never reach addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentCarMetadataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_car_metadata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentCarMetadataBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.metadate_view;
            // The lookup goes by id and the type comes from the assignment. A view of another
            // class under metadate_view therefore fails with ClassCastException rather than with
            // the missing-view exception.
            DetailMetadataNewView_ metadateView = ViewBindings.findChildViewById(rootView, id);
            if (metadateView == null) {
                break missingId;
            }

            return new ContentCarMetadataBinding((LinearLayout) rootView, metadateView);
        }
        // Reached only when metadate_view is absent; the resource name makes the message readable
        // instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
