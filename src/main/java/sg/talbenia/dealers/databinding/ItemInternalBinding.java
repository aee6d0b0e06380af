/*
 * Binds the item_internal layout to a holder with its LinearLayout root and one
 * InternalPhysicalCheck_ child. Both inflate overloads end in bind, which checks that single id
 * and throws a NullPointerException with its resource name when the view is absent.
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
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check.InternalPhysicalCheck_;

public final class ItemInternalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InternalPhysicalCheck_ internalPhysicalCheck;

  private ItemInternalBinding(@NonNull LinearLayout rootView,
      @NonNull InternalPhysicalCheck_ internalPhysicalCheck) {
    this.rootView = rootView;
    this.internalPhysicalCheck = internalPhysicalCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from one and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.internal_physical_check;
      // The view under this id must be an InternalPhysicalCheck_ or a subclass of it. The generic
      // lookup infers that type from the variable, and a mismatch fails with ClassCastException.
      InternalPhysicalCheck_ internalPhysicalCheck = ViewBindings.findChildViewById(rootView, id);
      if (internalPhysicalCheck == null) {
        break missingId;
      }

      return new ItemInternalBinding((LinearLayout) rootView, internalPhysicalCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
