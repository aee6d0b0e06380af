/*
 * Binds the fragment_my_sell_car layout, whose CoordinatorLayout root holds a floating action
 * view, a tab layout and a ViewPager. inflate always goes through bind, which requires all three
 * child IDs and throws a NullPointerException that names the first one it cannot find. The fields
 * are final, so one instance always refers to the same views.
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

import com.google.android.material.tabs.TabLayout;

import sg.talbenia.seller.R;
import sg.talbenia.seller.ui.sell.view.SellPageFloatingActionView;

public final class FragmentMySellCarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SellPageFloatingActionView layoutFloatingAction;

  @NonNull
  public final TabLayout tabLayoutView;

  @NonNull
  public final ViewPager viewMyPageNav;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private FragmentMySellCarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SellPageFloatingActionView layoutFloatingAction, @NonNull TabLayout tabLayoutView,
      @NonNull ViewPager viewMyPageNav) {
    this.rootView = rootView;
    this.layoutFloatingAction = layoutFloatingAction;
    this.tabLayoutView = tabLayoutView;
    this.viewMyPageNav = viewMyPageNav;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySellCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching so that bind gets the layout root; a true
   * attachToParent then adds it through addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentMySellCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_sell_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySellCarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor call to the throw.
    missingId: {
      // Checked first, so if this view and a later one are both missing, this one is reported.
      id = R.id.layout_floating_action;
      SellPageFloatingActionView layoutFloatingAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatingAction == null) {
        break missingId;
      }

      id = R.id.tab_layout_view;
      TabLayout tabLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutView == null) {
        break missingId;
      }

      id = R.id.view_my_page_nav;
      ViewPager viewMyPageNav = ViewBindings.findChildViewById(rootView, id);
      if (viewMyPageNav == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentMySellCarBinding((CoordinatorLayout) rootView, layoutFloatingAction,
          tabLayoutView, viewMyPageNav);
    }
    // id still holds whichever ID failed, such as R.id.tab_layout_view, so its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
