/*
 * Keeps the CoordinatorLayout root of the search-user layout and binds no children. inflate builds
 * the view tree, attaches it to a parent only on request, and passes it to bind, which stores the
 * root for getRoot.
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

public final class ActivityrSearchUserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityrSearchUserBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityrSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityrSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the addView below does so only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activityr_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityrSearchUserBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView; a root of any type
    // other than CoordinatorLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityrSearchUserBinding((CoordinatorLayout) rootView);
  }
}
