/*
 * Wraps the content_detail_admin_feature layout's LinearLayout root and nothing else, so callers
 * reach its children only through getRoot. Both inflate overloads funnel into bind, which does no
 * lookups.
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

public final class ContentDetailAdminFeatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ContentDetailAdminFeatureBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentDetailAdminFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentDetailAdminFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added as the parent's last child, and parent must
        // then be non-null or addView throws.
        View root = inflater.inflate(R.layout.content_detail_admin_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentDetailAdminFeatureBinding bind(@NonNull View rootView) {
        // Null is guarded explicitly because no child lookup follows that would fail on it; the
        // cast below is the only type check.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ContentDetailAdminFeatureBinding((LinearLayout) rootView);
    }
}
