/*
 * Binds the item_tyre layout, a LinearLayout root holding one TyreInspectionCheck_ view. Both
 * inflate overloads end in bind. bind throws a NullPointerException naming tyre_inspection_check
 * when that child is absent, and otherwise wraps the root and the child.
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
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check.TyreInspectionCheck_;

public final class ItemTyreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's only bound child. It is found anywhere below the root, not only as a direct
   * child.
   */
  @NonNull
  public final TyreInspectionCheck_ tyreInspectionCheck;

  private ItemTyreBinding(@NonNull LinearLayout rootView,
      @NonNull TyreInspectionCheck_ tyreInspectionCheck) {
    this.rootView = rootView;
    this.tyreInspectionCheck = tyreInspectionCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTyreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater. The root is added to it explicitly
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemTyreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tyre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTyreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tyre_inspection_check;
      TyreInspectionCheck_ tyreInspectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (tyreInspectionCheck == null) {
        break missingId;
      }

      // The root cast runs after the child lookup, so a missing child is reported first. A root of
      // another type throws ClassCastException here.
      return new ItemTyreBinding((LinearLayout) rootView, tyreInspectionCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
