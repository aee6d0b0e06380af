/*
 * Binds activity_auction_v2, a CoordinatorLayout root that must contain a NonSwipeableViewPager.
 * Both inflate overloads feed the new tree into bind, which looks up the pager and builds the
 * binding, or throws naming the id it could not find.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.NonSwipeableViewPager;

public final class ActivityAuctionV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The only child field; bind never constructs the binding without it.
   */
  @NonNull
  public final NonSwipeableViewPager viewpager;

  private ActivityAuctionV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuctionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auction_v2, parent, false);
    // Attaching here instead of through LayoutInflater keeps the returned view as the layout root;
    // a null parent with true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuctionV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The pager id is read from sg.talbenia.cva.R; if the layout's pager carries a different id,
      // bind throws.
      id = sg.talbenia.cva.R.id.viewpager;
      NonSwipeableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityAuctionV2Binding((CoordinatorLayout) rootView, viewpager);
    }
    // Only the failed lookup reaches this point; getResourceName converts the id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
