/*
 * Binds the Thailand auction detail layout, whose CoordinatorLayout root is exposed both by
 * getRoot and by the public auctionParent field. inflate creates the tree from
 * R.layout.activity_thailand_auction_detail, optionally adds it to a parent and then calls bind,
 * which does no child lookups.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import sg.talbenia.dealers.R;

public final class ActivityThailandAuctionDetailBinding implements ViewBinding {
    public final CoordinatorLayout auctionParent;
    private final CoordinatorLayout rootView;

    private ActivityThailandAuctionDetailBinding(CoordinatorLayout rootView, CoordinatorLayout auctionParent) {
        this.rootView = rootView;
        this.auctionParent = auctionParent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityThailandAuctionDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, since addView is called on it
     * directly after inflation.
     */
    public static ActivityThailandAuctionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_thailand_auction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws NullPointerException with the message "rootView", and a root that is
     * not a CoordinatorLayout throws ClassCastException. The same instance is passed for both
     * constructor arguments.
     */
    public static ActivityThailandAuctionDetailBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
        return new ActivityThailandAuctionDetailBinding(coordinatorLayout, coordinatorLayout);
    }
}
