/*
 * Binds the upload-leads layout, exposing its CoordinatorLayout root together with an ImageView
 * named timeline and a NonSwipeableViewPager. inflate builds the tree from
 * R.layout.activity_upload_leads and passes it to bind. bind resolves both children and throws if
 * either is missing, so a built binding never has null fields.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.NonSwipeableViewPager;

public final class ActivityUploadLeadsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final ImageView timeline;
    public final NonSwipeableViewPager viewpager;

    private ActivityUploadLeadsBinding(CoordinatorLayout rootView, ImageView timeline, NonSwipeableViewPager viewpager) {
        this.rootView = rootView;
        this.timeline = timeline;
        this.viewpager = viewpager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityUploadLeadsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. Attaching happens after inflation, so
     * bind receives the layout root rather than parent.
     */
    public static ActivityUploadLeadsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_upload_leads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * timeline is looked up first, and the viewpager lookup runs only if timeline was found.
     */
    public static ActivityUploadLeadsBinding bind(View rootView) {
        // i tracks the id being looked up. If timeline is absent, the message names R.id.timeline;
        // if only the viewpager is missing, i is left at the viewpager id.
        int i = R.id.timeline;
        ImageView timeline = (ImageView) ViewBindings.findChildViewById(rootView, R.id.timeline);
        if (timeline != null) {
            // This id comes from sg.talbenia.cva.R rather than this package's R, so a missing
            // viewpager is reported under that resource name.
            i = sg.talbenia.cva.R.id.viewpager;
            NonSwipeableViewPager viewpager = (NonSwipeableViewPager) ViewBindings.findChildViewById(rootView, sg.talbenia.cva.R.id.viewpager);
            if (viewpager != null) {
                // The root must be a CoordinatorLayout, or this cast throws ClassCastException
                // even though both children were found.
                return new ActivityUploadLeadsBinding((CoordinatorLayout) rootView, timeline, viewpager);
            }
        }
        // getResourceName converts i into its full resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
