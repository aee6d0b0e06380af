/*
 * Binding for the cva_listing_empty layout, whose root LinearLayout is itself the only exposed
 * view, so layoutEmpty and getRoot return the same object. With no child lookups, bind cannot
 * report a missing ID; it only checks for a null root before casting it.
 */
package sg.talbenia.cva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.talbenia.cva.R;

public final class CvaListingEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  private CvaListingEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvaListingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvaListingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cva_listing_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvaListingEmptyBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and be stored, since casting null
    // succeeds. Here it throws at once, naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layoutEmpty = (LinearLayout) rootView;

    return new CvaListingEmptyBinding((LinearLayout) rootView, layoutEmpty);
  }
}
