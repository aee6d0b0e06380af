/*
 * Binds the content_detail_bottom_bar layout, a LinearLayout root with two required RelativeLayout
 * children, btn_add_to_fav and btn_submit_bid. inflate creates the tree, optionally attaches it
 * and passes it to bind. bind resolves the two ids in that order and builds the binding or throws
 * naming the first missing one.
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

public final class ContentDetailBottomBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both controls are typed RelativeLayout, so callers get the containers themselves rather than
     * any views inside them.
     */
    @NonNull
    public final RelativeLayout btnAddToFav;

    @NonNull
    public final RelativeLayout btnSubmitBid;

    private ContentDetailBottomBarBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout btnAddToFav, @NonNull RelativeLayout btnSubmitBid) {
        this.rootView = rootView;
        this.btnAddToFav = btnAddToFav;
        this.btnSubmitBid = btnSubmitBid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no container layout params; the caller decides where it
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_detail_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentDetailBottomBarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_add_to_fav;
            RelativeLayout btnAddToFav = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToFav == null) {
                break missingId;
            }

            id = R.id.btn_submit_bid;
            // Reached only after btn_add_to_fav was found. If both are absent, the message names
            // btn_add_to_fav.
            RelativeLayout btnSubmitBid = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitBid == null) {
                break missingId;
            }

            // Casting here requires the root to be a LinearLayout, matching what getRoot returns.
            return new ContentDetailBottomBarBinding((LinearLayout) rootView, btnAddToFav,
                    btnSubmitBid);
        }
        // The resource name ends in id/btn_submit_bid when only the second control is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
