/*
 * Binds activity_car_metadata, a CoordinatorLayout root with no child fields; inflate builds the
 * tree and bind checks it for null, casts it and stores it for getRoot.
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

public final class ActivityCarMetadataBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityCarMetadataBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root, with parent used only for layout params;
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarMetadataBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException naming rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCarMetadataBinding((CoordinatorLayout) rootView);
  }
}
