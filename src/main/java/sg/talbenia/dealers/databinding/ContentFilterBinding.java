/*
 * Gives typed access to the content_filter layout: the btn_apply_filter RelativeLayout and the
 * filter_parent_view LinearLayout, both under a LinearLayout root. inflate creates the tree and
 * optionally attaches it. bind then finds both children in that order and builds the binding, or
 * throws a NullPointerException naming the first id it failed to find.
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

public final class ContentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnApplyFilter;

  @NonNull
  public final LinearLayout filterParentView;

  private ContentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnApplyFilter, @NonNull LinearLayout filterParentView) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.filterParentView = filterParentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so parent contributes only layout params. A true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.content_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_apply_filter;
      RelativeLayout btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.filter_parent_view;
      LinearLayout filterParentView = ViewBindings.findChildViewById(rootView, id);
      if (filterParentView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ContentFilterBinding((LinearLayout) rootView, btnApplyFilter, filterParentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
