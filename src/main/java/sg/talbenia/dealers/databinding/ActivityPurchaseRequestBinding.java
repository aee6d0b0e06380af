/*
 * Binding for activity_purchase_request that exposes just its CoordinatorLayout root, with no
 * child view fields to resolve. inflate builds the tree and passes the root to bind, which checks
 * it for null and wraps it.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import sg.talbenia.dealers.R;

public final class ActivityPurchaseRequestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityPurchaseRequestBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind's cast; attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchase_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseRequestBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than CoordinatorLayout fails here with ClassCastException.
    return new ActivityPurchaseRequestBinding((CoordinatorLayout) rootView);
  }
}
