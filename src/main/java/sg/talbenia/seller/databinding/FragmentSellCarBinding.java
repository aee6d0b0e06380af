/*
 * Binds the fragment_sell_car layout, whose CoordinatorLayout root holds a floating action view, a
 * seller-state view and a ViewPager. Callers inflate through either inflate overload or pass an
 * existing root to bind. bind demands all three child IDs, in order, and throws a
 * NullPointerException naming the first one that is absent. The fields are final and are set once.
 */
package sg.talbenia.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import sg.talbenia.components.view.SellCarStatusHorizontal;
import sg.talbenia.seller.R;
import sg.talbenia.seller.ui.sell.view.SellPageFloatingActionView;

public final class FragmentSellCarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SellPageFloatingActionView layoutFloatingAction;

  @NonNull
  public final SellCarStatusHorizontal layoutSellerState;

  @NonNull
  public final ViewPager viewPageNav;

  /**
   * Private, so every instance comes from a bind call in which all three views were found.
   */
  private FragmentSellCarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SellPageFloatingActionView layoutFloatingAction,
      @NonNull SellCarStatusHorizontal layoutSellerState, @NonNull ViewPager viewPageNav) {
    this.rootView = rootView;
    this.layoutFloatingAction = layoutFloatingAction;
    this.layoutSellerState = layoutSellerState;
    this.viewPageNav = viewPageNav;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which is what bind expects;
    // attaching is done by the following addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sell_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellCarBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw after this block, leaving id set to that view's ID.
    missingId: {
      id = R.id.layout_floating_action;
      SellPageFloatingActionView layoutFloatingAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatingAction == null) {
        break missingId;
      }

      // Checked second, so it is reported only if layout_floating_action was found.
      id = R.id.layout_seller_state;
      SellCarStatusHorizontal layoutSellerState = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellerState == null) {
        break missingId;
      }

      id = R.id.view_page_nav;
      ViewPager viewPageNav = ViewBindings.findChildViewById(rootView, id);
      if (viewPageNav == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentSellCarBinding((CoordinatorLayout) rootView, layoutFloatingAction,
          layoutSellerState, viewPageNav);
    }
    // Example: with view_page_nav missing, id holds R.id.view_page_nav and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
