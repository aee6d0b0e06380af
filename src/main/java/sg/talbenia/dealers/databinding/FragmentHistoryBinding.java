/*
 * Binds the history layout, a LinearLayout root with a single required ViewPager. Inflating
 * creates the root detached, adds it to a parent on request, and hands it to bind. bind returns
 * the binding or throws a NullPointerException naming the missing pager ID.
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
import androidx.viewpager.widget.ViewPager;

import sg.talbenia.dealers.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager listingViewpager;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager listingViewpager) {
    this.rootView = rootView;
    this.listingViewpager = listingViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent must be non-null when attachToParent is true, because of the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Only listing_viewpager is looked up, so a break always reports that ID.
    missingId: {
      id = R.id.listing_viewpager;
      ViewPager listingViewpager = ViewBindings.findChildViewById(rootView, id);
      if (listingViewpager == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new FragmentHistoryBinding((LinearLayout) rootView, listingViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
