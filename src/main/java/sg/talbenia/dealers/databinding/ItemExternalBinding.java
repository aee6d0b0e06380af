/*
 * Binds the item_external layout, a LinearLayout root holding one ExternalPhysicalCheck_ view, to
 * a typed holder. inflate builds the tree and passes it to bind, which either returns a holder
 * with a non-null reference or throws naming the missing id.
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
import sg.talbenia.dealers.ui.upload.purchase_request.physical_check.ExternalPhysicalCheck_;

public final class ItemExternalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExternalPhysicalCheck_ externalPhysicalCheck;

  private ItemExternalBinding(@NonNull LinearLayout rootView,
      @NonNull ExternalPhysicalCheck_ externalPhysicalCheck) {
    this.rootView = rootView;
    this.externalPhysicalCheck = externalPhysicalCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root rather than parent.
    // It is added by hand below when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_external, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExternalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.external_physical_check;
      // The lookup's result type is inferred from this variable, so the layout must declare an
      // ExternalPhysicalCheck_, or a subclass of it, under this id.
      ExternalPhysicalCheck_ externalPhysicalCheck = ViewBindings.findChildViewById(rootView, id);
      if (externalPhysicalCheck == null) {
        break missingId;
      }

      return new ItemExternalBinding((LinearLayout) rootView, externalPhysicalCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
