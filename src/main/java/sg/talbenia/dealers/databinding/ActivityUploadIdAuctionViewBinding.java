/*
 * Holds the CoordinatorLayout root of R.layout.activity_upload_id_auction_view; no children are
 * bound, so no id lookup can fail. Either inflate overload inflates the layout and passes the
 * result through bind, and getRoot returns the stored root.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import sg.talbenia.dealers.R;

public final class ActivityUploadIdAuctionViewBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    private ActivityUploadIdAuctionViewBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityUploadIdAuctionViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the view; attaching happens only through addView here, so parent
     * must be non-null when attachToParent is true.
     */
    public static ActivityUploadIdAuctionViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_upload_id_auction_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with NullPointerException on a null view and with ClassCastException on a root that is
     * not a CoordinatorLayout.
     */
    public static ActivityUploadIdAuctionViewBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
        return new ActivityUploadIdAuctionViewBinding(coordinatorLayout);
    }
}
