/*
 * Typed view references for the cva_activity_main layout: the ConstraintLayout root, exposed both
 * by getRoot and as the container field, and the included layout_cva_main, which is wrapped in its
 * own CvaViewContentMainBinding. The inflate overloads inflate the layout and pass its root to
 * bind, which resolves the child or throws.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.cva.R;

public final class CvaActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CvaViewContentMainBinding layoutCvaMain;

  private CvaActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CvaViewContentMainBinding layoutCvaMain) {
    this.rootView = rootView;
    this.container = container;
    this.layoutCvaMain = layoutCvaMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cva_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaActivityMainBinding bind(@NonNull View rootView) {
    // Any missing child view ends in an exception naming its ID.
    int id;
    missingId: {
      // container is the root itself, so it needs no lookup and can never be the missing view. The
      // cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown before any ID check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.layout_cva_main;
      View layoutCvaMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutCvaMain == null) {
        break missingId;
      }
      CvaViewContentMainBinding binding_layoutCvaMain = CvaViewContentMainBinding.bind(layoutCvaMain);

      return new CvaActivityMainBinding((ConstraintLayout) rootView, container,
          binding_layoutCvaMain);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
