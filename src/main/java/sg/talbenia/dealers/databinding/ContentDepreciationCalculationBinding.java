/*
 * Binds the content_depreciation_calculation layout, which exposes no child references: the
 * binding only holds and returns the LinearLayout root. inflate creates the tree, and bind wraps
 * it without any id lookups.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.talbenia.dealers.R;

public final class ContentDepreciationCalculationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ContentDepreciationCalculationBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentDepreciationCalculationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentDepreciationCalculationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null or the addView below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.content_depreciation_calculation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentDepreciationCalculationBinding bind(@NonNull View rootView) {
        // This is the only check bind makes. A non-null root of another type still fails, with
        // ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ContentDepreciationCalculationBinding((LinearLayout) rootView);
    }
}
