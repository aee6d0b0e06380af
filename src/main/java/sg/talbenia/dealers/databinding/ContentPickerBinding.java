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
import sg.talbenia.dealers.custom.NonSwipeableViewPager;

/**
 * The type Content picker binding.
 */
public final class ContentPickerBinding implements ViewBinding {
    /**
     * Root of content_picker; its single required child is the pager below.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Viewpager.
     */
    @NonNull
    public final NonSwipeableViewPager viewpager;

    /**
     * Private; built only by bind once the pager was found.
     */
    private ContentPickerBinding(@NonNull LinearLayout rootView, @NonNull NonSwipeableViewPager viewpager) {
        this.rootView = rootView;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate content picker binding.
     *
     * @param inflater the inflater
     * @return the content picker binding
     */
    @NonNull
    public static ContentPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied until it is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate content picker binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the content picker binding
     */
    @NonNull
    public static ContentPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.content_picker, parent, false);
        // Throws a NullPointerException if attachToParent is true and parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind content picker binding.
     *
     * @param rootView the root view
     * @return the content picker binding
     */
    @NonNull
    public static ContentPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Same sg.talbenia.cva.R ID as the photo pager. The view found here must also be a
            // NonSwipeableViewPager, or the assignment throws ClassCastException.
            id = sg.talbenia.cva.R.id.viewpager;
            NonSwipeableViewPager viewpager = ViewBindings.findChildViewById(rootView, sg.talbenia.cva.R.id.viewpager);
            if (viewpager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ContentPickerBinding((LinearLayout) rootView, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
