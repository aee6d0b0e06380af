/*
 * Gives typed access to the dialog_storefronts_permission layout, whose root is a LinearLayout and
 * whose single required child is a close ImageView. The inflate overloads create the tree and hand
 * it to bind, which fails with an exception if the close view is absent. getRoot returns the
 * LinearLayout for showing in a dialog.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;

@SuppressWarnings("UnusedDeclaration")
public final class DialogStorefrontsPermissionBinding implements ViewBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  private final LinearLayout rootView;

  private DialogStorefrontsPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStorefrontsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStorefrontsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_storefronts_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStorefrontsPermissionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means btn_close was not found among rootView's
    // descendants, so the message always names that ID.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new DialogStorefrontsPermissionBinding((LinearLayout) rootView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
